package cl.game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import android.graphics.Canvas;

public class UITools {
	/* Scroll state of the one description shown at a time; a new text starts over. */
	private static String scrollText;
	private static int scrollCalls;

	/**
	 * Draws text in the small font and colour rgb inside r, vertically centred and clipped to r.
	 * Text that fits is drawn from the left edge. Wider text holds still for `hold` calls, then
	 * moves `step` pixels left per call, leaves at the left edge and comes back in from the right
	 * (a ticker). Every caller passes hold 0 and step 1. The caller's clip is kept.
	 */
	public static void drawHScrollString(Graphics g, String text, Rect r, int rgb, int hold, int step) {
		if (!text.equals(scrollText)) {
			scrollText = text;
			scrollCalls = 0;
		}
		Font font = dConfig.F_SMALL_DEFAULT;
		int textW = font.stringWidth(text);
		int x = r.x0;
		if (textW > r.w) {
			int shift = Math.max(scrollCalls - hold, 0) * step % (textW + r.w);
			x = shift <= textW ? r.x0 - shift : r.x0 + textW + r.w - shift;
			scrollCalls++;
		}
		Canvas canvas = g.getCanvas();
		canvas.save();
		canvas.clipRect(r.x0, r.y0, r.x1, r.y1);
		g.setFont(font);
		g.setColor(rgb);
		g.drawString(text, x, r.y0 + (r.h >> 1), Graphics.LEFT | Graphics.VCENTER);
		canvas.restore();
	}
}
