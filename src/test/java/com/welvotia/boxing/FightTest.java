package com.welvotia.boxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cl.game.CGame;
import cl.game.GameUI;
import cl.game.XEnemy;
import cl.game.XHero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** A story fight as a user fights it, from the VS intro to the result, with pause. */
@RunWith(GameTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class FightTest {
	private final Play play = new Play();

	/** Title, tutorial done, start, the next fight on the career screen: the VS intro runs into it. */
	private void fight() {
		play.run("wait 12");
		CGame.teachIsOver = true;
		play.run("tap 240 280\nwait 2\ntap 240 160\nwait 1");
		assertEquals(GameUI.FRAME_NAME_VS, GameUI.getCurrentFrame());
		assertFalse(GameUI.isVsOver); // the portraits come before the banner
		until(4, 200);
	}

	/** Punches (a right straight) until the enemy has lost HP, at most n times. */
	private void punchUntilHit(int n) {
		int hp = CGame.curEnemy.property[4];
		for (int i = 0; i < n && CGame.curEnemy.property[4] == hp; i++)
			play.run("tap 300 160\nwait 8");
		assertTrue(CGame.curEnemy.property[4] < hp);
	}

	/** Runs ticks until the game reaches the state, at most n. */
	private void until(int state, int n) {
		for (int i = 0; i < n && CGame.gameState != state; i++)
			play.ticks(1);
		assertEquals(state, CGame.gameState);
	}

	@Test
	public void theVsIntroEndsInTheFightWithTheClockAtOneThirty() {
		fight();
		assertEquals(1, CGame.timeFen);
		assertTrue(CGame.timeMiao >= 28);
	}

	@Test
	public void punchesWinTheFightAndTheResultPaysTheStake() {
		fight();
		punchUntilHit(10);
		// the enemy has used up its revives, so it stays down
		XEnemy.fuhuoNum = 3;
		CGame.curEnemy.property[4] = 3;
		for (int i = 0; i < 30 && CGame.gameState == 4; i++)
			play.run("tap 300 160\nwait 8");
		until(6, 400);
		assertEquals(0, CGame.is_over);
		assertEquals(GameUI.FRAME_NAME_PASS, GameUI.getCurrentFrame());
		assertTrue(CGame.moneys >= 200);
	}

	@Test
	public void aHeroThatStaysDownLosesTheFight() {
		fight();
		CGame.curHero.property[4] = 1;
		until(5, 2000);
		assertEquals(GameUI.FRAME_NAME_OVER, GameUI.getCurrentFrame());
		assertEquals(2, CGame.is_over);
	}

	@Test
	public void twoFingersHeldGuardAndReleasingEndsIt() {
		fight();
		play.run("hold2 150 160 330 160\nwait 2");
		// a punch that landed just before goes back into the guard once its hurt is over
		for (int i = 0; i < 30 && CGame.curHero.baseInfo[3] != 3; i++)
			play.ticks(1);
		assertEquals(3, CGame.curHero.baseInfo[3]);
		assertTrue(XHero.isFangyu);
		play.run("up\nwait 2");
		assertFalse(XHero.isFangyu);
	}

	@Test
	public void theDodgeButtonsDodgeAndADodgedPunchMisses() {
		fight();
		for (int i = 0; i < 20 && CGame.curHero.baseInfo[3] != 1; i++)
			play.run("tap 40 280");
		assertEquals(1, CGame.curHero.baseInfo[3]);
		int hp = CGame.curHero.property[4];
		assertFalse(CGame.curHero.hurtBy(CGame.curEnemy));
		assertEquals(hp, CGame.curHero.property[4]);
	}

	@Test
	public void theRageButtonSpendsAChargeForRage() {
		fight();
		CGame.dazhaoNumber = 1;
		play.run("tap 438 182");
		assertTrue(XHero.is_fenluST);
		assertEquals(0, CGame.dazhaoNumber);
	}

	@Test
	public void whenTimeIsUpTheLargerShareOfHpWins() {
		fight();
		CGame.curEnemy.property[4] = CGame.curEnemy.property[5] / 2;
		CGame.timeFen = 0;
		CGame.timeMiao = 2;
		until(6, 60);
		assertEquals(0, CGame.is_over);
	}

	@Test
	public void theRefusedPaidReviveLosesTheFight() {
		fight();
		CGame.fuhuoNum = 5;
		CGame.curHero.property[4] = 1;
		for (int i = 0; i < 2000 && !(CGame.saveHeroUp && GameUI.heroShownHp <= 0); i++)
			play.ticks(1);
		for (int i = 0; i < 12; i++)
			play.run("tap 240 160");
		play.ticks(20);
		assertTrue(play.run("state").contains("dialog [死亡复活]"));
		play.run("dialog cancel\nwait 1");
		assertEquals(5, CGame.gameState);
		assertEquals(GameUI.FRAME_NAME_OVER, GameUI.getCurrentFrame());
	}

	@Test
	public void pauseOpensItsMenuAndResumeReturnsToTheFight() {
		fight();
		play.run("tap 203 22\nwait 10");
		assertEquals(39, CGame.gameState);
		assertEquals(GameUI.FRAME_NAME_GAMEMENU_SYSTEM, GameUI.getCurrentFrame());
		play.run("tap 240 80\nwait 10");
		assertEquals(4, CGame.gameState);
	}

	@Test
	public void retryOnTheResultStartsTheSameFightAgain() {
		fight();
		XEnemy.fuhuoNum = 3;
		CGame.curEnemy.property[4] = 1;
		for (int i = 0; i < 30 && CGame.gameState == 4; i++)
			play.run("tap 300 160\nwait 8");
		until(6, 400);
		play.run("wait 30\ntap 240 274");
		until(4, 100);
		assertEquals(CGame.curEnemy.property[5], CGame.curEnemy.property[4]);
		assertEquals(0, CGame.curLevelID);
	}
}
