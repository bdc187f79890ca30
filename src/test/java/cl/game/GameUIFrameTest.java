/*
 * Drives GameUI's static frame stack through setCurrent, hideCurrent and getCurrentFrame, where -1
 * means the stack is empty.
 */
package cl.game;

import static org.junit.Assert.assertEquals;

import com.welvotia.boxing.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** GameUI's frame stack: a frame stands once, and popping an empty stack is harmless. */
@RunWith(GameTestRunner.class)
public class GameUIFrameTest {

	@Test
	public void openingAFrameAlreadyOnTheStackDropsTheFramesAboveIt() {
		GameUI.setCurrent(GameUI.FRAME_NAME_startMainMenu);
		GameUI.setCurrent(GameUI.FRAME_NAME_GAMEMENU);
		GameUI.setCurrent(GameUI.FRAME_NAME_HERO_EQUIP);
		// Reopening GAMEMENU removes HERO_EQUIP above it instead of stacking a second copy, so one
		// hide goes back to the main menu.
		GameUI.setCurrent(GameUI.FRAME_NAME_GAMEMENU);
		assertEquals(GameUI.FRAME_NAME_GAMEMENU, GameUI.getCurrentFrame());
		GameUI.hideCurrent();
		assertEquals(GameUI.FRAME_NAME_startMainMenu, GameUI.getCurrentFrame());
	}

	@Test
	public void hidingOnAnEmptyStackLeavesItEmptyForTheNextFrame() {
		// The stack is static and shared between tests, so it is emptied first.
		while (GameUI.getCurrentFrame() != -1)
			GameUI.hideCurrent();
		// Extra hides on the empty stack must leave it so that a newly pushed frame is the only
		// one, and a single hide empties it again.
		GameUI.hideCurrent();
		GameUI.hideCurrent();
		assertEquals(-1, GameUI.getCurrentFrame());
		GameUI.setCurrent(GameUI.FRAME_NAME_GAMEMENU);
		GameUI.hideCurrent();
		assertEquals(-1, GameUI.getCurrentFrame());
	}
}
