package cl.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UIdataTest {
	@Test
	public void blocksAreFreshAndPresentForHitTestedPairs() {
		int[][] pairs = {{10, 1}, {10, 2}, {10, 4}, {10, 12}, {5, 8}, {2, 2}, {2, 3}, {2, 4}, {2, 5}, {2, 6}};
		for (int[] p : pairs) {
			short[] b = UIdata.getBlock(p[0], p[1]);
			assertTrue(p[0] + "," + p[1], b[2] > 0 && b[3] > 0);
			short y = b[1];
			b[1] += 100;
			assertEquals(y, UIdata.getBlock(p[0], p[1])[1]);
		}
	}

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
