package com.welvotia.boxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cl.game.CGame;
import cl.game.XDaoju;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Training levels 40-42 played through touch to their result, and what the result pays and saves. */
@RunWith(GameTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class TrainingTest {
	private final Play play = new Play();

	/** Opens the title and starts a training level the way the career screen does; its first dialog opens. */
	private void start(int level) {
		play.run("wait 12");
		CGame.teachIsOver = true;
		CGame.new_level = level;
		CGame.setState((byte) 16);
		waitFor(9, 200);
	}

	/** Ticks until the game is in state s; fails after max ticks. */
	private void waitFor(int s, int max) {
		for (int i = 0; i < max && CGame.gameState != s; i++)
			play.ticks(1);
		assertEquals("state after " + max + " ticks, dialog " + CGame.dialogIndex, s, CGame.gameState);
	}

	/** Repeats a move in the drill until a dialog opens. */
	private void until9(String move, int max) {
		for (int i = 0; i < max && CGame.gameState == 4; i++)
			play.run(move);
		waitFor(9, 300);
	}

	/** The last dialog is tapped away: the result frame, which paid the hero's potential point. */
	private void result() {
		assertTrue(CGame.isPass);
		play.run("tap 240 160\nwait 20");
		assertEquals(6, CGame.gameState);
		assertEquals(1, CGame.skillPoint[0]);
	}

	@Test
	public void level40TeachesEachMoveThenPaysAnAttackPoint() {
		start(40);
		play.run("tap 240 160");
		// dialogIndex 2-9: the lesson each dialog announces, ended by its move
		String[] moves = { "tap 100 160", "tap 380 160", "drag 100 160 300 160", "drag 380 160 180 160",
				"drag 150 200 250 100", "drag 330 200 230 100", "hold2 200 160 280 160\nwait 3\nup", "tap 40 280" };
		for (int i = 0; i < moves.length; i++) {
			assertEquals(2 + i, CGame.dialogIndex);
			play.run("tap 240 160");
			until9(moves[i] + "\nwait 8", 10);
		}
		assertEquals(14, CGame.dialogIndex);
		play.run("tap 240 160");
		until9("tap 100 160\nwait 2\ntap 380 160\nwait 2\ntap 100 160\nwait 2\ntap 380 160\nwait 20", 20);
		assertEquals(15, CGame.dialogIndex);
		play.run("tap 240 160");
		until9("tap 100 160\nwait 6", 100);
		result();
		assertEquals(1, CGame.heroSkillPoint[0][0]);
		assertEquals(1, CGame.xunlianCount[0]);
	}

	@Test
	public void level41DummyPunchesBackAndGradesTheHpLeft() {
		start(41);
		assertEquals(2, XDaoju.daojuID);
		play.run("tap 240 160\ntap 240 160\ntap 240 160");
		assertEquals(9, CGame.gameState);
		play.run("tap 240 160");
		assertEquals(4, CGame.dialogIndex2);
		int hp = CGame.curHero.property[4];
		// a punch, then time for the dummy's counter to land
		until9("tap 100 160\nwait 30", 100);
		int left = CGame.curHero.property[4], max = CGame.curHero.property[5];
		assertTrue("the dummy hit back", left < hp);
		assertEquals(left >= max ? 4 : left >= max * 9 / 10 ? 5 : 6, CGame.dlgTextID);
		result();
		assertEquals(1, CGame.heroSkillPoint[0][1] + CGame.heroSkillPoint[0][2]);
		assertEquals(1, CGame.xunlianCount[1]);
		// the result's Next goes straight to the career screen: a story dialog follows story fights only
		for (int i = 0; i < 100 && CGame.fengRen1Dis != 1; i++)
			play.ticks(1);
		play.run("tap 380 274");
		waitFor(32, 100);
		assertFalse(CGame.showDialog);
	}

	@Test
	public void level42TargetsAgainstTheClockPaySpeedAndTheSaveKeepsIt() {
		start(42);
		assertEquals(3, XDaoju.daojuID);
		play.run("tap 240 160");
		assertEquals(4, CGame.gameState);
		until9("tap 100 160\nwait 4", 1000);
		assertEquals(0, XDaoju.hp);
		result();
		assertEquals(1, CGame.heroSkillPoint[0][3]);
		assertEquals(1, CGame.xunlianCount[2]);
		play.run("restart\nwait 2");
		assertEquals(1, CGame.heroSkillPoint[0][3]);
		assertEquals(1, CGame.skillPoint[0]);
		assertEquals(1, CGame.xunlianCount[2]);
	}
}
