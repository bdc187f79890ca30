/*
 * Holds a rectangle as short corners and size, and returns one of its nine anchor points.
 */
package cl.game;

public class Rect {
	short x0, y0, x1, y1, w, h;

	public Rect(int x, int y, int w, int h) {
		this.x0 = (short) x;
		this.y0 = (short) y;
		this.x1 = (short) (x + w);
		this.y1 = (short) (y + h);
		this.w = (short) w;
		this.h = (short) h;
	}

	/**
	 * Any code not listed gives the top-left corner. For example, Rect(10,20,30,40) with code 3
	 * gives the centre (25,40); odd sizes halve downward.
	 */
	public short[] getXY(int anchor) {
		short[] point = new short[] { this.x0, this.y0 };
		switch (anchor) {
		case 3:
			point[0] += this.w >> 1;
			point[1] += this.h >> 1;
			break;
		case 6:
			point[1] += this.h >> 1;
			break;
		case 10:
			point[0] += this.w;
			point[1] += this.h >> 1;
			break;
		case 17:
			point[0] += this.w >> 1;
			break;
		case 24:
			point[0] += this.w;
			break;
		case 33:
			point[0] += this.w >> 1;
			point[1] += this.h;
			break;
		case 36:
			point[1] += this.h;
			break;
		case 40:
			point[0] += this.w;
			point[1] += this.h;
			break;
		}
		return point;
	}
}
