package cl.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UIdataTest {
	/** play is what drawBlock and drawUIAni run for frame -1. */
	@Test
	public void koCountIsOverOnlyAfterAFullCycleAndThenStartsOver() {
		int ko = UIdata.find(7, 7);
		int ticks = 0;
		do {
			CGame.logicTime++;
			ticks++;
			// drawn twice in one tick, as the HUD does with (5,8): still one step
			UIdata.play(ko);
			UIdata.play(ko);
		} while (!UIdata.isActionOver(7, 7) && ticks < 1000);
		// the revive flow needs about 3 s at 60 ms a tick
		assertTrue("ticks " + ticks, ticks * 60 >= 2500 && ticks * 60 <= 4000);
		CGame.logicTime++;
		UIdata.play(ko);
		assertFalse(UIdata.isActionOver(7, 7));
	}
}
