/*
 * Stands in for the J2ME platform on Android: javax.microedition.lcdui.Graphics drawn on an
 * android.graphics.Canvas. Anchors keep the MIDP values; setClip replaces the clip, as in MIDP.
 */
package javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;
	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR = 2;

	private final Canvas canvas;
	private final int baseSave;
	private final Paint paint = new Paint();

	public Graphics(Canvas canvas) {
		this.canvas = canvas;
		this.baseSave = canvas.save();
		paint.setColor(0xFF000000);
	}

	public Canvas getCanvas() {
		return canvas;
	}

	/** Replaces the clip with the given rectangle (MIDP semantics, not Canvas' intersection). */
	public void setClip(int x, int y, int w, int h) {
		canvas.restoreToCount(baseSave);
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}

	/** MIDP colours are 0xRRGGBB and always draw opaque. */
	public void setColor(int rgb) {
		paint.setColor(0xFF000000 | rgb);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	/** A translucent fill: unlike setColor, the top byte of argb is the alpha. */
	public void fillAlphaRect(int x, int y, int w, int h, int argb) {
		Paint p = new Paint();
		p.setColor(argb);
		canvas.drawRect(x, y, x + w, y + h, p);
	}

	/** MIDP's drawRegion for TRANS_NONE (0) and TRANS_MIRROR (2). */
	public void drawRegion(Image src, int xSrc, int ySrc, int w, int h, int transform, int xDest, int yDest,
			int anchor) {
		int left = left(xDest, w, anchor);
		int top = top(yDest, h, anchor);
		canvas.save();
		if (transform == TRANS_MIRROR) {
			canvas.scale(-1, 1, left + w / 2f, 0);
		}
		canvas.drawBitmap(src.getBitmap(), new Rect(xSrc, ySrc, xSrc + w, ySrc + h),
				new Rect(left, top, left + w, top + h), null);
		canvas.restore();
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		int left = left(x, img.getWidth(), anchor);
		int top = top(y, img.getHeight(), anchor);
		// an image wholly off the canvas draws nothing (Robolectric's bitmap copy throws on it)
		if (left >= canvas.getWidth() || top >= canvas.getHeight() || left + img.getWidth() <= 0
				|| top + img.getHeight() <= 0)
			return;
		canvas.drawBitmap(img.getBitmap(), left, top, null);
	}

	public void setFont(Font font) {
		paint.setTextSize(font.getPaint().getTextSize());
	}

	public void drawString(String s, int x, int y, int anchor) {
		paint.setStyle(Paint.Style.FILL);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		int w = (int) paint.measureText(s);
		int h = fm.descent - fm.ascent;
		int top = (anchor & BASELINE) != 0 ? y + fm.ascent : top(y, h, anchor);
		canvas.drawText(s, left(x, w, anchor), top - fm.ascent, paint);
	}

	static int left(int x, int w, int anchor) {
		if ((anchor & HCENTER) != 0)
			return x - w / 2;
		if ((anchor & RIGHT) != 0)
			return x - w;
		return x;
	}

	static int top(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0)
			return y - h / 2;
		if ((anchor & BOTTOM) != 0)
			return y - h;
		return y;
	}
}
