/*
 * Stands in for the J2ME platform on Android: javax.microedition.lcdui.Font as a text size of an
 * android.graphics.Paint. It needs no Context, so it works while dConfig loads.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;

public class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int STYLE_PLAIN = 0;
	public static final int SIZE_SMALL = 8;

	private final Paint paint = new Paint();

	private Font(int size) {
		paint.setTextSize(size == SIZE_SMALL ? 14 : 16);
	}

	public static Font getFont(int face, int style, int size) {
		return new Font(size);
	}

	public Paint getPaint() {
		return paint;
	}

	public int stringWidth(String s) {
		return (int) paint.measureText(s);
	}

	/** Distance from the top of the text to its baseline. */
	public int getBaselinePosition() {
		return -paint.getFontMetricsInt().ascent;
	}
}
