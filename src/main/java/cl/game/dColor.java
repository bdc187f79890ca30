/*
 * Holds colors as ints in 0xRRGGBB form with a zero top byte; WORDEDGECOLOR and COLOR_WHITE share
 * the value 0x00ffffff.
 */
package cl.game;

public class dColor {
	public static final int WORDEDGECOLOR = 0x00ffffff;
	public static final int WORDCOLOR = 0x006a3900;
	
	public static final int COLOR_YELLOW_BRIGHT = 0x00f3c54d;
	public static final int COLOR_BLACK_BRIGHT = 0x00090908;
	
	public static final int COLOR_RED = 0x00ff0000;
	public static final int COLOR_WHITE = 0x00ffffff;
	public static final int COLOR_AQUA = 0x0000ffff;
	public static final int COLOR_BLACK = 0x00000000;
}
