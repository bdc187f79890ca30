/*
 * Checks the Tools helpers at their edges: point-in-rectangle for both rectangle layouts, random
 * ranges, the 256-step angle functions, and the round trip of short and int arrays through Data
 * streams.
 */
package cl.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.Test;

public class ToolsTest {
	@Test
	public void xywhIsHalfOpenAndXyxyInclusive() {
		short[] r = { 10, 20, 5, 4 }; // x 10..14, y 20..23
		assertTrue(Tools.isPointInRect_XYWH(10, 20, r));
		assertTrue(Tools.isPointInRect_XYWH(14, 23, r));
		assertFalse(Tools.isPointInRect_XYWH(15, 20, r));
		assertFalse(Tools.isPointInRect_XYWH(10, 24, r));
		assertFalse(Tools.isPointInRect_XYWH(9, 20, r));

		// The XYXY layout holds two corners, both inside, so this rectangle covers x 10..15 and y
		// 20..24.
		short[] b = { 10, 20, 15, 24 };
		assertTrue(Tools.isPointInRect_XYXY(10, 20, b));
		assertTrue(Tools.isPointInRect_XYXY(15, 24, b));
		assertFalse(Tools.isPointInRect_XYXY(16, 24, b));
		assertFalse(Tools.isPointInRect_XYXY(15, 19, b));
		// Rectangles that share only the corner (15, 24) intersect; one that starts at x 16
		// doesn't.
		assertTrue(Tools.isRectIntersect(b, new short[] { 15, 24, 30, 30 }));
		assertFalse(Tools.isRectIntersect(b, new short[] { 16, 20, 30, 30 }));
	}

	@Test
	public void randomRangesAtTheirEdges() {
		// 200 draws make a missed edge likely to show. Bounds 0 and 1 must both give 0, and region
		// (7, 8) must give only 7. Region (0, 6) must stay in 0..5, and isHappened must be false
		// at 0 and true at 100.
		for (int i = 0; i < 200; i++) {
			assertEquals(0, Tools.getRandomInt(0));
			assertEquals(0, Tools.getRandomInt(1));
			assertEquals(7, Tools.getRandomIntInRegion(7, 8));
			int v = Tools.getRandomIntInRegion(0, 6);
			assertTrue(v >= 0 && v < 6);
			assertFalse(Tools.isHappened(0));
			assertTrue(Tools.isHappened(100));
		}
	}

	@Test
	public void arcTanAgreesWithLenSinAndLenCos() {
		// {dx, dy, angle}: right, down, left, up (screen y grows down) and the down-right diagonal
		int[][] cases = { { 10, 0, 0 }, { 0, 10, 64 }, { -10, 0, 128 }, { 0, -10, 192 }, { 7, 7, 32 } };
		// A turn is 256 steps, so 64 is a quarter turn. At radius 10, lenCos and lenSin must give
		// back the exact dx and dy, including 7, 7 for angle 32.
		for (int[] c : cases) {
			int angle = Tools.arcTan(c[0], c[1]);
			assertEquals(c[2], angle);
			assertEquals(c[0], Tools.lenCos(10, angle));
			assertEquals(c[1], Tools.lenSin(10, angle));
		}
	}

	@Test
	public void arraysRoundTripIncludingNull() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bytes);
		// A null array of either kind must read back as null. The reads must also use up the
		// stream exactly, so available ends at 0.
		Tools.saveArrayShort1(new short[] { -1, 0, 32767 }, dos);
		Tools.saveArrayInt1(null, dos);
		Tools.saveArrayInt1(new int[] { Integer.MIN_VALUE, 5 }, dos);
		Tools.saveArrayShort1(null, dos);
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		assertArrayEquals(new short[] { -1, 0, 32767 }, Tools.readArrayShort1(dis));
		assertNull(Tools.readArrayInt1(dis));
		assertArrayEquals(new int[] { Integer.MIN_VALUE, 5 }, Tools.readArrayInt1(dis));
		assertNull(Tools.readArrayShort1(dis));
		assertEquals(0, dis.available());
	}
}
