package com.welvotia.boxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cl.game.CGame;
import cl.game.GameUI;
import cl.game.List;
import cl.game.UIdata;
import cl.game.XHero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The shop (state 10) and the hero's properties (frame 3), worked through the touch screen. */
@RunWith(GameTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class ShopTest {
	private final Play play = new Play();

	/** Opens the title, then the shop with this money, and waits for its panels to settle. */
	private void shop(int money) {
		play.run("wait 12");
		CGame.teachIsOver = true;
		CGame.moneys = money;
		CGame.setState((byte) 10);
		play.ticks(30);
	}

	/** Taps the centre of a shop element (form 0). */
	private void tap(int element) {
		short[] b = UIdata.getBlock(0, element);
		play.run("tap " + (b[0] + b[2] / 2) + " " + (b[1] + b[3] / 2));
	}

	private static final int TAB_WEAPONS = 4, BUY = 18, WEAPON_SLOT = 14;

	@Test
	public void buyingAWeaponTakesItsPriceAndPutsItOn() {
		shop(1000);
		int bare = CGame.curHero.property[8];
		tap(TAB_WEAPONS);
		tap(BUY);
		assertEquals(900, CGame.moneys);
		assertTrue(XHero.weaponIsBuy[0]);
		assertEquals(0, GameUI.weaponID[0]);
		assertEquals(0, CGame.curHero.property[28]);
		// leave the shop; the properties show the higher attack
		play.run("tap 415 296\nwait 30");
		assertEquals(31, CGame.gameState);
		GameUI.setCurrent(GameUI.FRAME_NAME_GAMEMENU_PROPERTY);
		assertEquals(String.valueOf(bare + 4), GameUI.str_hero_property[GameUI.HERO_PRO_ATTACK]);
	}

	@Test
	public void aPurchasePastTheMoneyOpensTheCoinPacks() {
		shop(50);
		tap(TAB_WEAPONS);
		tap(BUY);
		assertEquals(50, CGame.moneys);
		assertFalse(XHero.weaponIsBuy[0]);
		assertTrue(GameUI.isBuyJin);
	}

	@Test
	public void putOnAndTakeOffChangeTheStatsByTheItemsBonus() {
		shop(1000);
		tap(TAB_WEAPONS);
		tap(BUY);
		int worn = CGame.curHero.property[8];
		tap(BUY); // the equip button, same place: takes off the worn weapon
		assertEquals(-1, GameUI.weaponID[0]);
		short[] add = CGame.curHero.getEquipAddInfo(List.listInstance.curItem());
		assertEquals(worn, CGame.curHero.property[8] + add[0]);
		tap(BUY);
		assertEquals(worn, CGame.curHero.property[8]);
		tap(WEAPON_SLOT);
		assertEquals(-1, CGame.curHero.property[28]);
		assertEquals(worn - add[0], CGame.curHero.property[8]);
		// what is worn is saved
		tap(BUY);
		play.run("restart\nwait 12");
		assertEquals(0, GameUI.weaponID[0]);
	}

	@Test
	public void aBoughtSkillFiresInAFight() {
		shop(1000);
		tap(BUY); // skills tab, the first skill: straight L, straight R, hook L, hook R
		assertTrue(XHero.skillIsBuy[10]);
		assertEquals(-1, CGame.curHero.property[29]); // a skill is not worn as armour
		CGame.new_level = 0;
		CGame.setState((byte) 16);
		for (int i = 0; i < 200 && CGame.gameState != 4; i++)
			play.ticks(1);
		CGame.curEnemy.setFlag(1024); // the enemy stands still
		String[] gestures = { "tap 100 150", "tap 380 150", "drag 100 150 380 150", "drag 380 150 100 150" };
		// a punch that landed before the enemy stood still may break the chain: then it starts over
		for (int tries = 0; tries < 4 && !XHero.isLianzhao; tries++) {
			play.ticks(30);
			for (int i = 0; i < gestures.length; i++) {
				play.run(gestures[i]);
				for (int t = 0; t < 40 && i < 3 && !canPunch(); t++)
					play.ticks(1);
			}
		}
		assertTrue(XHero.isLianzhao);
	}

	private static boolean canPunch() {
		return CGame.curHero.baseInfo[3] == 0;
	}

	@Test
	public void anUnpaidCoinPackChangesNothing() {
		shop(0);
		play.run("tap 180 300");
		assertTrue(GameUI.isBuyJin);
		play.run("tap 235 72\nwait 2");
		assertEquals(0, CGame.moneys);
		assertTrue(GameUI.isBuyJin);
		play.run("tap 338 41");
		assertFalse(GameUI.isBuyJin);
	}

	@Test
	public void aPotentialPointBecomesAttackAndIsSaved() {
		play.run("wait 12");
		CGame.skillPoint[0] = 1;
		GameUI.setCurrent(GameUI.FRAME_NAME_GAMEMENU_PROPERTY);
		play.ticks(1);
		int attack = CGame.curHero.property[8];
		play.run("tap 228 111");
		assertEquals(0, CGame.skillPoint[0]);
		assertEquals(1, CGame.heroSkillPoint[0][0]);
		assertEquals(String.valueOf(attack + 3), GameUI.str_hero_property[GameUI.HERO_PRO_ATTACK]);
		play.run("tap 228 111"); // no point left
		assertEquals(1, CGame.heroSkillPoint[0][0]);
		play.run("restart\nwait 12");
		assertEquals(1, CGame.heroSkillPoint[0][0]);
	}
}
