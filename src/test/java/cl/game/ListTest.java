/*
 * Checks List navigation over the list of shop 1. It sets key bits in Key.m_fastCurrentKey and
 * calls navigate, which must consume both low bits and keep the selection inside the visible
 * window.
 */
package cl.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ListTest {
	private static void press(List list, int bit, int times) {
		for (int i = 0; i < times; i++) {
			// Bit 1 moves up and bit 2 moves down; two ups from index 0 stay at 0, so both ends
			// clamp.
			Key.m_fastCurrentKey |= bit;
			list.navigate();
			assertEquals(0, Key.m_fastCurrentKey & 3);
			assertTrue(list.index() >= list.startIndex() && list.index() < list.startIndex() + list.showRow());
		}
	}

	@Test
	public void navigateClampsAndKeepsTheSelectionVisible() {
		CGame.shopID = 1;
		List list = List.listInstance;
		list.setCurrent(9, true);
		assertEquals(9, list.size());
		assertEquals(3, list.showRow());

		press(list, 1, 2);
		assertEquals(0, list.index());
		// Four downs from 0 reach 4 in a three-row window, so the window starts at 2 with the
		// selection on its last row.
		press(list, 2, 4);
		assertEquals(4, list.index());
		assertEquals(2, list.startIndex());
		press(list, 2, 10);
		assertEquals(8, list.index());
		assertEquals(42, list.curItem().getDataID());
		// Three ups from 8 reach 5, and the window start follows it to 5.
		press(list, 1, 3);
		assertEquals(5, list.index());
		assertEquals(5, list.startIndex());

		list.setCurListDown(1);
		assertEquals(1, list.startIndex());
		assertEquals(0, list.cursorIndex());
	}
}
