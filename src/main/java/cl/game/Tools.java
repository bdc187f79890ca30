package cl.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.welvotia.boxing.dwxyCMIDlet;

/**
 * Rectangles come in two forms: XYWH {x, y, w, h} for UI blocks and touch areas, half-open
 * ([x, x+w) and [y, y+h)), and XYXY {x0, y0, x1, y1} for sprite and activation boxes, edges
 * inclusive. Angles use a 256-step circle in screen coordinates: right 0, down 64, left 128, up 192.
 */
public class Tools {
	private static final Random random = new Random();

	public static boolean isPointInRect_XYWH(int x, int y, short[] r) {
		return x >= r[0] && x < r[0] + r[2] && y >= r[1] && y < r[1] + r[3];
	}

	public static boolean isPointInRect_XYXY(int x, int y, short[] box) {
		return isPointInRect(x, y, box[0], box[1], box[2], box[3]);
	}

	/** Corner form of the XYXY test, edges inclusive. */
	public static boolean isPointInRect(int px, int py, int x0, int y0, int x1, int y1) {
		return px >= x0 && px <= x1 && py >= y0 && py <= y1;
	}

	/** XYXY boxes with inclusive edges, so boxes sharing only an edge intersect. */
	public static boolean isRectIntersect(short[] boxA, short[] boxB) {
		return boxA[0] <= boxB[2] && boxB[0] <= boxA[2] && boxA[1] <= boxB[3] && boxB[1] <= boxA[3];
	}

	/**
	 * True when (px, py) is at most radius away from (cx, cy) and its angle lies within sectorAngle/2
	 * steps of dirAngle on either side (wrapping mod 256). sectorAngle 256 is the full circle.
	 */
	public static boolean isPointInSector(int dirAngle, int cx, int cy, int sectorAngle, int radius, int px, int py) {
		int dx = px - cx;
		int dy = py - cy;
		if (getDistance(dx, dy) > radius)
			return false;
		if (dx == 0 && dy == 0)
			return true;
		int diff = (arcTan(dx, dy) - dirAngle) & 0xff;
		if (diff > 128)
			diff = 256 - diff;
		return diff <= sectorAngle / 2;
	}

	/** Direction of (dx, dy) in 0..255; (0, 0) gives 0. */
	public static int arcTan(int dx, int dy) {
		return (int) Math.round(Math.atan2(dy, dx) * 128 / Math.PI) & 0xff;
	}

	/**
	 * The y part of len in direction angle, consistent with arcTan (down is +y). Rounded rather than
	 * truncated, so a 1-pixel step on a diagonal still moves.
	 */
	public static int lenSin(int len, int angle) {
		return (int) Math.round(len * Math.sin(angle * Math.PI / 128));
	}

	/** The x part of len in direction angle. */
	public static int lenCos(int len, int angle) {
		return (int) Math.round(len * Math.cos(angle * Math.PI / 128));
	}

	public static int getDistance(int dx, int dy) {
		return (int) Math.sqrt((double) dx * dx + (double) dy * dy);
	}

	/** Line of sight on the map. Map.isCollision is a constant stub (nothing blocks), so always true. */
	public static boolean testConnectivity(int x0, int y0, int x1, int y1) {
		return true;
	}

	/** Moves an anchor-relative XYXY box to (x, y), in place. */
	public static void translate2MapCoordinate(short[] box, int x, int y) {
		box[0] += x;
		box[2] += x;
		box[1] += y;
		box[3] += y;
	}

	/** percent 0 never happens, 100 always does. */
	public static boolean isHappened(int percent) {
		return random.nextInt(100) < percent;
	}

	/** In [0, n); 0 when n <= 0 (callers pass counts that can be 0). */
	public static int getRandomInt(int n) {
		return n <= 0 ? 0 : random.nextInt(n);
	}

	/**
	 * In [min, max), max excluded: damage is 5 +- getRandomIntInRegion(0, 6), which then stays >= 0.
	 * Returns min when max <= min.
	 */
	public static int getRandomIntInRegion(int min, int max) {
		return min + getRandomInt(max - min);
	}

	/** Translucent rectangle: the top byte of argb is the alpha. */
	public static void fillAlphaRect(Graphics g, int x, int y, int w, int h, int argb) {
		g.fillAlphaRect(x, y, w, h, argb);
	}

	/** The flag has no known meaning; this draws the same as the 6-argument form. */
	public static void fillAlphaRect(Graphics g, int x, int y, int w, int h, int argb, boolean b) {
		fillAlphaRect(g, x, y, w, h, argb);
	}

	/**
	 * Draws the digits of s from a strip of ten equal cells '0'..'9'. The number starts at block[0]
	 * and is vertically centred on block[1]; block[2] and block[3] are not used (callers pass 100,
	 * e.g. money at {70, 296, 100, 100}, level with the buttons centred at y 296-300).
	 */
	public static void drawImageNumber(Graphics g, Image digits, String s, short[] block) {
		int w = digits.getWidth() / 10;
		int h = digits.getHeight();
		int x = block[0];
		for (int i = 0; i < s.length(); i++) {
			int d = s.charAt(i) - '0';
			if (d < 0 || d > 9)
				continue;
			g.drawRegion(digits, d * w, 0, w, h, Graphics.TRANS_NONE, x, block[1], Graphics.LEFT | Graphics.VCENTER);
			x += w;
		}
	}

	/** A drawable resource of the app by its bare name, e.g. "f01" for res/drawable-nodpi/f01.png. */
	public static Image loadImage(String name) {
		Resources res = dwxyCMIDlet.midlet.getResources();
		int id = res.getIdentifier(name, "drawable", dwxyCMIDlet.midlet.getPackageName());
		if (id == 0)
			throw new IllegalArgumentException("no image " + name);
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inScaled = false;
		return new Image(BitmapFactory.decodeResource(res, id, opts));
	}

	/* Arrays are saved as their length, then the elements; null is saved as length -1. */

	public static void saveArrayShort1(short[] a, DataOutputStream dos) throws IOException {
		if (a == null) {
			dos.writeInt(-1);
			return;
		}
		dos.writeInt(a.length);
		for (int i = 0; i < a.length; i++)
			dos.writeShort(a[i]);
	}

	public static void saveArrayInt1(int[] a, DataOutputStream dos) throws IOException {
		if (a == null) {
			dos.writeInt(-1);
			return;
		}
		dos.writeInt(a.length);
		for (int i = 0; i < a.length; i++)
			dos.writeInt(a[i]);
	}

	public static short[] readArrayShort1(DataInputStream dis) throws IOException {
		int n = dis.readInt();
		if (n < 0)
			return null;
		short[] a = new short[n];
		for (int i = 0; i < n; i++)
			a[i] = dis.readShort();
		return a;
	}

	public static int[] readArrayInt1(DataInputStream dis) throws IOException {
		int n = dis.readInt();
		if (n < 0)
			return null;
		int[] a = new int[n];
		for (int i = 0; i < n; i++)
			a[i] = dis.readInt();
		return a;
	}
}
