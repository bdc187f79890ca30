package com.welvotia.boxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cl.game.CGame;
import cl.game.GameUI;
import cl.game.XHero;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The first start's tutorial, played by the taps of plays/tutorial.txt section by section (blank
 * lines part them): the guide's step after each, then the end and a restart.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class TutorialTest {
	/** CGame.xinIndex after the opening and each following section, up to the shop's last tab. */
	private static final int[] STEPS = { 1, 3, 7, 11, 15, 17, 20, 24, 27, 32, 32, 40, 46, 49, 52 };

	/** The sections of plays/tutorial.txt, parted by blank lines. */
	private static String[] sections() throws Exception {
		return new String(Files.readAllBytes(Paths.get("plays/tutorial.txt")), "UTF-8").split("\n\n");
	}

	@Test
	public void tapsFollowTheGuideToTheEndAndARestartSkipsHer() throws Exception {
		String[] sections = sections();
		Play play = new Play();
		play.run(sections[0]);
		assertEquals(4, CGame.gameState);
		play.run("tap 120 160\nwait 20");
		assertEquals("a punch does not pass the talking guide", 1, CGame.xinIndex);
		for (int i = 1; i < STEPS.length; i++) {
			play.run(sections[i]);
			assertEquals(sections[i].split("\n")[0], STEPS[i], CGame.xinIndex);
			if (i == 10)
				assertEquals("his rage brought the last line", 23, CGame.xinDialogIndex);
		}
		play.run(sections[STEPS.length]);
		assertTrue(CGame.teachIsOver);
		assertEquals(0, CGame.xinIndex);
		assertEquals(20, CGame.moneys);

		play.run(sections[STEPS.length + 1]);
		assertTrue("saved", CGame.teachIsOver && XHero.weaponIsBuy[0] && XHero.loricaeIsBuy[0]);
		assertEquals(0, CGame.xinIndex);
		assertTrue("start goes on", CGame.gameState != 2);
	}

	@Test
	public void aKnockoutAnimationEndingFirstStillOpensTheGuidedShop() throws Exception {
		String[] sections = sections();
		Play play = new Play();
		for (int i = 0; i <= 10; i++)
			play.run(sections[i]);
		// what GameUI.showGameFuHuo does when the knockout animation ends before his fall
		GameUI.gameIsPass = true;
		CGame.setState((byte) 6);
		play.run("wait 10");
		assertEquals(10, CGame.gameState);
		assertEquals(40, CGame.xinIndex);
		assertEquals(200, CGame.moneys);
	}
}
