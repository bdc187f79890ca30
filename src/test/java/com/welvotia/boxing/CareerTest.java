/*
 * Drives the whole game through Play scripts on a 480x320 landscape screen, covering the career
 * screen between fights. The tests start open and locked levels, switch heroes, page the story
 * dialog after a win, save and reload progress, and pay for the level unlock. The helpers build on
 * each other: title waits out the start, and career taps start to reach the MODE frame. winLevel
 * taps a card and forces a win on time, then returns to the MODE frame.
 */
package com.welvotia.boxing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cl.game.CGame;
import cl.game.GameUI;
import cl.game.MusicSound;
import cl.game.UIdata;
import cl.game.XHero;

import cn.cmgame.billing.api.GameInterface;

import com.cl.sms.SmsSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The career between fights: its screen, the heroes, story dialogs, the save, the level unlock. */
@RunWith(GameTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class CareerTest {
	private final Play play = new Play();

	/** The title open (a new game's progress set), ready for start. */
	private void title() {
		play.run("wait 12");
		CGame.teachIsOver = true;
	}

	/** The title's start with the tutorial done: the career screen. */
	private void career() {
		play.run("tap 240 280\nwait 1");
		assertEquals(GameUI.FRAME_NAME_MODE, GameUI.getCurrentFrame());
	}

	/** Taps the card of story level l on the career screen. */
	private void tapLevel(int l) {
		// Cards sit 100 px apart, starting 20 px past modePosX, and the extra 45 taps inside the
		// card; for example, level 2 with modePosX 0 taps x 265 at y 160.
		play.run("tap " + (20 + GameUI.modePosX + l * 100 + 45) + " 160");
	}

	private void tapBlock(int form, int element) {
		// The block holds x, y, width and height, so the tap hits its centre; for example, {100,
		// 200, 80, 40} taps 140, 220.
		short[] b = UIdata.getBlock(form, element);
		play.run("tap " + (b[0] + b[2] / 2) + " " + (b[1] + b[3] / 2));
	}

	/** Plays level l from the career screen and wins it on time, up to the result's "continue". */
	private void winLevel(int l) {
		tapLevel(l);
		winOnTime();
	}

	/** Wins the level that is starting on time, up to the result's "continue". */
	private void winOnTime() {
		for (int i = 0; i < 200 && CGame.gameState != 4; i++)
			play.ticks(1);
		// The enemy is left a quarter of its maximum HP with one second on the clock, so the round
		// ends on time instead of by knockout.
		CGame.curEnemy.property[4] = CGame.curEnemy.property[5] / 4;
		CGame.timeFen = 0;
		CGame.timeMiao = 1;
		// Waits for state 6 with fengRen1Dis at 1, taps block 19 of form 3, then waits for state
		// 32 back on the career screen.
		for (int i = 0; i < 200 && (CGame.gameState != 6 || CGame.fengRen1Dis != 1); i++)
			play.ticks(1);
		assertEquals(GameUI.FRAME_NAME_PASS, GameUI.getCurrentFrame());
		tapBlock(3, 19);
		for (int i = 0; i < 100 && CGame.gameState != 32; i++)
			play.ticks(1);
		assertEquals(GameUI.FRAME_NAME_MODE, GameUI.getCurrentFrame());
	}

	@Test
	public void careerScreenStartsTheNextFightOrACleared() {
		title();
		// With passLevel 3 for hero 0, card 5 lies past the progress and is refused, while card 1
		// opens its VS frame as level 1.
		CGame.passLevel[0] = 3;
		career();
		assertEquals(31, CGame.gameState);
		tapLevel(5); // not open yet
		assertEquals(GameUI.FRAME_NAME_MODE, GameUI.getCurrentFrame());
		tapLevel(1);
		assertEquals(GameUI.FRAME_NAME_VS, GameUI.getCurrentFrame());
		assertEquals(1, CGame.curLevelID);
	}

	@Test
	public void heroSwitchGoesThroughTheUnlockedHeroesWithTheirOwnProgress() {
		title();
		career();
		// Buying hero 2 lets the tap at 210, 35 pass over hero 1, who is not bought. Another tap
		// wraps back to 0, and 30, 35 steps the other way to 2. Hero 2's passLevel of 4 then lets
		// card 4 start.
		CGame.heroIsbuy[2] = true;
		CGame.passLevel[2] = 4;
		play.run("tap 210 35");
		assertEquals(2, CGame.heroIndex);
		assertEquals(2, CGame.curHero.baseInfo[14]);
		play.run("tap 210 35");
		assertEquals(0, CGame.heroIndex);
		play.run("tap 30 35");
		assertEquals(2, CGame.heroIndex);
		tapLevel(4);
		assertEquals(GameUI.FRAME_NAME_VS, GameUI.getCurrentFrame());
		assertEquals(4, CGame.curLevelID);
	}

	@Test
	public void storyDialogAfterAWinIsPagedToItsEnd() {
		title();
		career();
		winLevel(0);
		assertTrue(CGame.showDialog);
		// After the first win the story dialog has two pages. dlgTextID goes through 0 and 1, one
		// tap each, while the MODE frame stays. The third tap closes the dialog and the game
		// reaches state 32.
		assertEquals(1, CGame.xinDialogIndex00);
		for (int i = 0; i < 2; i++) {
			assertEquals(i, CGame.dlgTextID);
			play.run("tap 240 160");
			assertEquals(GameUI.FRAME_NAME_MODE, GameUI.getCurrentFrame());
		}
		assertTrue(CGame.showDialog);
		play.run("tap 240 160");
		assertFalse(CGame.showDialog);
		assertEquals(32, CGame.gameState);
	}

	@Test
	public void progressIsSavedAndReadBackAfterRestart() {
		title();
		career();
		// Every value changed here must come back after a restart, along with the money won and
		// passLevel 1. The three taps page the story dialog away first.
		CGame.heroIsbuy[1] = true;
		CGame.skillPoint[0] = 3;
		CGame.heroSkillPoint[0][2] = 2;
		XHero.weaponIsBuy[2] = true;
		GameUI.weaponID[0] = 2;
		MusicSound.isMusicOn = false;
		CGame.baoshis = 5;
		winLevel(0);
		play.run("tap 240 160\ntap 240 160\ntap 240 160");
		int money = CGame.moneys;
		assertTrue(money > 0);
		play.run("restart\nwait 12\ntap 240 280\nwait 1");
		assertEquals(GameUI.FRAME_NAME_MODE, GameUI.getCurrentFrame());
		assertEquals(money, CGame.moneys);
		assertEquals(1, CGame.passLevel[0]);
		assertTrue(CGame.heroIsbuy[1]);
		assertEquals(3, CGame.skillPoint[0]);
		assertEquals(2, CGame.heroSkillPoint[0][2]);
		assertTrue(XHero.weaponIsBuy[2]);
		assertEquals(2, GameUI.weaponID[0]);
		assertFalse(MusicSound.isMusicOn);
		assertEquals(5, CGame.baoshis);
		assertEquals(14 + 2, CGame.curHero.baseInfo[6]); // the hero wears his weapon again
		// The hero switch must also survive a restart: hero 1 is selected again and passLevel is
		// unchanged.
		play.run("tap 210 35");
		int[] pass = CGame.passLevel.clone();
		play.run("restart\nwait 12\ntap 240 280\nwait 1");
		assertEquals(1, CGame.heroIndex);
		assertArrayEquals(pass, CGame.passLevel);
	}

	@Test
	public void lockedLevelIsRefusedUnpaidAndOpensWhenThePurchaseSucceeds() {
		play.run("sim 460001234567890");
		title();
		// With the unlock flag cleared, card 10 raises payGuank. An unpaid buy sends the game to
		// state 2 and leaves the flag clear. After reopening the career screen, the paid answer
		// queued on GameInterface sets the flag and starts level 10.
		SmsSDK.isHaveBuy[SmsSDK.TYPE_BUY_LEVEL] = false;
		CGame.passLevel[0] = 10;
		CGame.passLevel0[0] = 2;
		career();
		tapLevel(10);
		assertTrue(CGame.payGuank);
		buy();
		assertEquals(2, CGame.gameState);
		assertFalse(CGame.payGuank);
		assertFalse(SmsSDK.isHaveBuy[SmsSDK.TYPE_BUY_LEVEL]);

		play.run("wait 12\ntap 240 280\nwait 1");
		tapLevel(10);
		GameInterface.answerNextPaymentPaid();
		buy();
		assertTrue(SmsSDK.isHaveBuy[SmsSDK.TYPE_BUY_LEVEL]);
		assertEquals(GameUI.FRAME_NAME_VS, GameUI.getCurrentFrame());
		assertEquals(10, CGame.curLevelID);
	}

	@Test
	public void winningTheLastStoryLevelKeepsTheProgressThere() {
		// Level 39 is paid for and then won; passLevel stays at 39 while passLevel0 goes from 4 to
		// 5.
		play.run("sim 460001234567890");
		title();
		CGame.passLevel[0] = 39;
		CGame.passLevel0[0] = 4;
		career();
		tapLevel(39);
		GameInterface.answerNextPaymentPaid();
		buy();
		winOnTime();
		assertEquals(39, CGame.passLevel[0]);
		assertEquals(5, CGame.passLevel0[0]);
	}

	/** The purchase dialog's buy button, then the billing's answer. */
	private void buy() {
		// The wait of one tick lets the game act on the billing answer before the caller checks
		// it.
		play.run("dialog ok\nwait 1");
	}
}
