/*
 * Checks the animation tables built by Animation.initAnimations. Stepping action 13's sequence
 * controller must bring it back to its start after exactly as many ticks as the action's delays
 * add up to. An object set one step from its end must report the action over after a single
 * update. Each hero straight must carry exactly one attack frame.
 */
package cl.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnimationTest {
	private final Animation[] anims = Animation.initAnimations();

	@Test
	public void sequenceControllerWrapsToStartAfterTheLastDelayAndRightAfterSetASC2End() {
		CGame.animations = anims;
		// 1 = an enemy and 13 = hero gloves take different paths in XObject.updateAnimation.
		for (short id : new short[] { 1, 13 }) {
			Animation a = anims[id];
			int ticks = 0;
			// The cycle length is the sum of the delay counts of every sequence of action 13; for
			// example, sequences with delays 2, 3 and 4 give 9 ticks.
			for (int s = 0; s < a.getSequenceCount(13); s++)
				ticks += a.getDelayCount(13, s);
			short[] asc = new short[2];
			// Each of the first ticks - 1 steps must leave the controller off the start pair {0,
			// 0}, and the next step must land on it.
			for (int t = 1; t < ticks; t++) {
				a.updateActionSequenceController(13, asc);
				assertFalse(asc[0] == 0 && asc[1] == 0);
			}
			a.updateActionSequenceController(13, asc);
			assertArrayEquals(new short[2], asc);

			// The anonymous subclass gives initProperty and setAction empty bodies, so only the
			// animation calls act on the object.
			XObject o = new XObject() {
				public void initProperty() {
				}

				public void setAction() {
				}
			};
			o.baseInfo = new short[16];
			o.property = new int[80];
			// Slot 6 of baseInfo picks the entry of CGame.animations the object plays, which is
			// why CGame.animations is set before the loop.
			o.baseInfo[6] = id;
			o.setAnimationAction((short) 13);
			o.setASC2End(false);
			assertFalse(o.isActionOver());
			o.updateAnimation();
			assertTrue(o.isActionOver());
		}
	}

	@Test
	public void aHeroStraightHasExactlyOneAttackFrameWithHurtIdZero() {
		// Actions 13 and 14 of animation 13 each need exactly one attack frame, with hurt id 0 and
		// bit 0 of its reserve value set.
		for (int action = 13; action <= 14; action++) {
			int hits = 0;
			for (int s = 0; s < anims[13].getSequenceCount(action); s++) {
				if (anims[13].isAttackFrame(action, s)) {
					hits++;
					assertEquals(0, anims[13].getAttackFrameHurtID(action, s));
					assertEquals(1, anims[13].getAttackFrameReserve(action, s) & 1);
				}
			}
			assertEquals(1, hits);
		}
	}
}
