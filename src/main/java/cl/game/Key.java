/*
 * Keeps the pressed keys as one shared bitmask that readers test, and may clear, bit by bit.
 */
package cl.game;

public class Key {
	public static int m_fastCurrentKey;

	public static boolean IsKeyPressed(int mask) {
		// True when any bit of mask is set, so mask 3 matches either key.
		return (m_fastCurrentKey & mask) != 0;
	}

	public static void InitKey() {
		m_fastCurrentKey = 0;
	}
}
