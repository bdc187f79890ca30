package cl.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Data-driven UI forms: the rectangle of every (form, element) the game reads, and the element's art.
 * Forms are numbered as in dFormID; form 10 is the main menu and settings.
 *
 * Frame argument of the draw methods: -1 plays the element's sequence, one step per game tick; 0 and
 * up pick a cell of its art strip (0 normal, 1 pressed or selected; higher cells for strips such as
 * the skill icons (6,6)). The art of element e of form f is the drawable ui_f_e, its cells side by side.
 */
public class UIdata {
	/**
	 * One row per element: {form, element, x, y, w, h, cells, then frame, delay pairs for frame -1}.
	 * cells is the number of frames in the art strip, 0 for an element that is only a rectangle.
	 * Without pairs, frame -1 shows cell 0 and every tick is a full cycle.
	 */
	static final short[][] ELEMENTS = {
		// shop. Panels slide on CGame.weizhiDis; money (70,296), buy coins (180,300), exit item (415,296)
		{0, 2, 382, 282, 66, 28, 2}, // exit button (tutorial step 7)
		{0, 3, 16, 8, 48, 34, 2}, // tabs: skills, weapons, armour, goods; arrows point at x 90/140/195
		{0, 4, 66, 8, 48, 34, 2},
		{0, 5, 116, 8, 48, 34, 2},
		{0, 6, 171, 8, 48, 34, 2},
		{0, 8, 212, 46, 262, 240, 2}, // right panel frame
		{0, 9, 10, 50, 176, 56, 2}, // list rows; all three use row 9's art
		{0, 10, 10, 110, 176, 56, 0},
		{0, 11, 10, 170, 176, 56, 0},
		{0, 12, 195, 45, 6, 180, 1}, // scroll track, drawn at block 13 moved down 60
		{0, 13, 192, 66, 12, 18, 1}, // scroll thumb, moved down by index*160/size-10
		{0, 14, 14, 234, 50, 50, 1}, // equipped weapon, armour, treasure
		{0, 15, 76, 234, 50, 50, 1},
		{0, 16, 138, 234, 50, 50, 1},
		{0, 17, 6, 46, 202, 240, 2}, // left panel frame
		{0, 18, 240, 290, 90, 28, 2}, // buy; equip (19) and unequip (20) share its place
		{0, 19, 240, 290, 90, 28, 2},
		{0, 20, 240, 290, 90, 28, 2},
		{0, 22, 222, 114, 48, 20, 1}, // stat captions beside the deltas 29..32
		{0, 23, 222, 136, 48, 20, 1},
		{0, 24, 222, 158, 48, 20, 1},
		{0, 25, 222, 180, 48, 20, 1},
		{0, 27, 386, 100, 78, 78, 10}, // skill preview, cell = skill index
		{0, 28, 220, 206, 246, 74, 0}, // description text
		{0, 29, 272, 114, 60, 20, 0},
		{0, 30, 272, 136, 60, 20, 0},
		{0, 31, 272, 158, 60, 20, 0},
		{0, 32, 272, 180, 60, 20, 0},
		{0, 34, 220, 52, 160, 30, 0}, // item name; "bought" stamp at +120,+15
		{0, 35, 226, 88, 80, 20, 0}, // price, drawn from its top left
		{0, 36, 186, 46, 24, 30, 0}, // scroll up / down touch areas at the track's ends
		{0, 37, 186, 196, 24, 30, 0},
		// pause; buttons move with CGame.fengRen0Dis, title image at (240,30)
		{2, 1, 0, 0, 480, 320, 1},
		{2, 2, 170, 62, 140, 36, 2}, // resume
		{2, 3, 170, 106, 140, 36, 2}, // settings
		{2, 4, 170, 150, 140, 36, 2}, // help
		{2, 5, 170, 194, 140, 36, 2}, // main menu
		{2, 6, 170, 238, 140, 36, 2}, // map
		// victory; title at (240,35), wheel at (333,133)
		{3, 1, 0, 0, 480, 320, 1},
		{3, 2, 40, 252, 120, 44, 2}, // main menu
		{3, 5, 190, 70, 64, 40, 0}, // grade spots: attack, defence, skill
		{3, 6, 190, 112, 64, 40, 0},
		{3, 7, 190, 154, 64, 40, 0},
		{3, 8, 330, 200, 60, 30, 0},
		{3, 10, 190, 200, 150, 30, 0}, // money: coin at x-45, digits from x-15
		{3, 11, 190, 70, 64, 40, 4, 3, 3, 2, 3, 1, 2}, // grades D..S: falls in, rests on cell 0
		{3, 12, 190, 70, 64, 40, 4, 3, 3, 2, 3, 1, 2},
		{3, 13, 190, 70, 64, 40, 4, 3, 3, 2, 3, 1, 2},
		{3, 14, 190, 70, 64, 40, 4, 3, 3, 2, 3, 1, 2},
		{3, 15, 190, 70, 64, 40, 4, 3, 3, 2, 3, 1, 2},
		{3, 19, 320, 252, 120, 44, 2}, // next
		{3, 21, 180, 252, 120, 44, 2}, // retry
		{3, 23, 70, 72, 110, 36, 1}, // captions of the grades
		{3, 24, 70, 114, 110, 36, 1},
		{3, 25, 70, 156, 110, 36, 1},
		{3, 27, 50, 198, 76, 32, 1}, // caption of the money line
		// defeat; 3 is also the panel behind the pause overlays and the lost/draw result
		{4, 1, 0, 0, 480, 320, 1},
		{4, 2, 170, 282, 140, 34, 2},
		{4, 3, 110, 48, 260, 232, 2},
		{4, 4, 130, 212, 100, 44, 2}, // retry
		{4, 5, 250, 212, 100, 44, 2}, // continue
		// fight HUD; the clock is drawn in {155,-20,96,62}, centred on (203,11)
		{5, 2, 6, 8, 160, 14, 1}, // hero bars: red, orange lag, green, rage; they keep their right end
		{5, 3, 6, 8, 160, 14, 1},
		{5, 7, 6, 8, 160, 14, 1},
		{5, 22, 6, 8, 160, 14, 1},
		{5, 5, 240, 8, 160, 14, 1}, // enemy bars, keeping their left end
		{5, 6, 240, 8, 160, 14, 1},
		{5, 19, 240, 8, 160, 14, 1},
		{5, 23, 240, 8, 160, 14, 1},
		{5, 8, 168, 0, 70, 44, 2, 0, 8, 1, 8}, // clock frame and pause button
		{5, 9, 8, 248, 64, 64, 2}, // dodge L, R
		{5, 10, 408, 248, 64, 64, 2},
		{5, 11, 0, 0, 480, 30, 1}, // top strip under the bars
		{5, 12, 180, 252, 30, 30, 0}, // combo slots (3-slot combos move 15 right)
		{5, 13, 210, 252, 30, 30, 0},
		{5, 14, 240, 252, 30, 30, 0},
		{5, 15, 270, 252, 30, 30, 0},
		{5, 16, 380, 262, 90, 50, 0}, // give up, on the revive screen
		{5, 20, 6, 32, 36, 36, 0}, // status icons: hero's go right, enemy's go left
		{5, 21, 438, 32, 36, 36, 0},
		{5, 25, 96, 294, 130, 10, 1}, // energy: hero's fills from the right, enemy's from the left
		{5, 26, 254, 294, 130, 10, 1},
		{5, 27, 404, 150, 68, 64, 2}, // rage button: cell 0 pressed, 1 up; count at (425,180)
		{5, 28, 400, 146, 76, 72, 2, 0, 4, 1, 4}, // rage ready glow, out of and in rage
		{5, 29, 400, 146, 76, 72, 2, 0, 4, 1, 4},
		{5, 30, 2, 4, 168, 22, 2, 0, 3, 1, 3}, // rage auras round the HP bars
		{5, 31, 236, 4, 168, 22, 2, 0, 3, 1, 3},
		// icons: 0..7 punch icons unlit, k+8 lit
		{6, 6, 0, 0, 24, 24, 16},
		// VS and KO; portraits slide 210 in, the banner slides from x+0 to x+240+w/2
		{7, 2, -150, 50, 120, 200, 0},
		{7, 3, 510, 50, 120, 200, 0},
		{7, 4, 180, 100, 120, 120, 0},
		{7, 5, -260, 124, 260, 72, 1},
		{7, 7, 170, 56, 140, 64, 3, 0, 17, 1, 17, 2, 17}, // KO count 3, 2, 1: about 3 s
		{7, 8, 120, 128, 240, 36, 2, 0, 5, 1, 5}, // revive prompt
		{7, 9, 140, 180, 200, 18, 1}, // revive progress
		{7, 10, 142, 182, 196, 14, 1},
		// main menu and settings; their images are CGame's, centred in these blocks
		{10, 1, 190, 250, 100, 60, 0},
		{10, 2, 120, 255, 50, 50, 0},
		{10, 4, 310, 255, 50, 50, 0},
		{10, 6, 110, 48, 260, 232, 0},
		{10, 7, 170, 116, 140, 44, 0}, // music toggle
		{10, 8, 170, 176, 140, 44, 0}, // sound toggle
		{10, 9, 120, 96, 240, 160, 0}, // about text
		{10, 10, 310, 60, 50, 50, 0}, // close
		{10, 12, 10, 10, 50, 50, 0},
	};

	/**
	 * A play left undrawn for more ticks than this starts over instead of resuming, e.g. the KO count
	 * (7,7) that an early revive cut short.
	 */
	static final int RESTART_TICKS = 4;

	static final Image[] images = new Image[ELEMENTS.length];
	/** Sequence controllers {index, tick} for frame -1, as Animation keeps them. */
	static final short[][] asc = new short[ELEMENTS.length][2];
	static final int[] ascTime = new int[ELEMENTS.length];
	static final short[] ascCell = new short[ELEMENTS.length];

	static final String DIGITS = "0123456789+-:";
	static final String[] NUM_NAMES = {null, "ui_num_small", "ui_num_mid", "ui_num_big"};
	static final Image[] numImages = new Image[4];

	static {
		java.util.Arrays.fill(ascTime, Integer.MIN_VALUE / 2);
	}

	/** Drops the images loaded so far, so a new start loads them afresh; CGame.init calls it. */
	static void initUIdata() {
		java.util.Arrays.fill(images, null);
		java.util.Arrays.fill(numImages, null);
	}

	static int find(int form, int element) {
		for (int i = 0; i < ELEMENTS.length; i++) {
			if (ELEMENTS[i][0] == form && ELEMENTS[i][1] == element)
				return i;
		}
		return -1;
	}

	/** A new {x, y, w, h} on each call (callers edit it); {0,0,0,0} for a pair not in the table. */
	public static short[] getBlock(int form, int element) {
		int i = find(form, element);
		if (i < 0)
			return new short[4];
		short[] e = ELEMENTS[i];
		return new short[] {e[2], e[3], e[4], e[5]};
	}

	public static void drawBlock(Graphics g, int form, int element, int frame) {
		drawUIAni(g, form, element, getBlock(form, element), frame);
	}

	/** Same as the 4-argument form: neither changes the caller's clip, so a bar fill stays clipped. */
	public static void drawBlock(Graphics g, int form, int element, int frame, boolean keepClip) {
		drawUIAni(g, form, element, getBlock(form, element), frame);
	}

	/** Draws the element's frame centred in block, which may be another element's or a moved one. */
	public static void drawUIAni(Graphics g, int form, int element, short[] block, int frame) {
		int i = find(form, element);
		if (i < 0 || ELEMENTS[i][6] == 0)
			return;
		int cell = frame < 0 ? play(i) : frame;
		if (images[i] == null)
			images[i] = Tools.loadImage("ui_" + form + "_" + element);
		Image img = images[i];
		if (img == null)
			return;
		int cells = ELEMENTS[i][6];
		int w = img.getWidth() / cells;
		int h = img.getHeight();
		g.drawRegion(img, cell % cells * w, 0, w, h, Graphics.TRANS_NONE, block[0] + (block[2] - w) / 2,
				block[1] + (block[3] - h) / 2, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Steps element i's sequence once per game tick (CGame.logicTime), however often it is drawn in
	 * that tick, and returns the cell to show. At the end the controller wraps to {0,0}, which is
	 * what isActionOver tests.
	 */
	static int play(int i) {
		short[] e = ELEMENTS[i];
		short[] a = asc[i];
		if (ascTime[i] != CGame.logicTime) {
			if (CGame.logicTime - ascTime[i] > RESTART_TICKS) {
				a[0] = 0;
				a[1] = 0;
			}
			ascTime[i] = CGame.logicTime;
			int steps = (e.length - 7) / 2;
			if (steps == 0) {
				ascCell[i] = 0;
				return 0;
			}
			ascCell[i] = e[7 + a[0] * 2];
			if (++a[1] >= e[8 + a[0] * 2]) {
				a[1] = 0;
				if (++a[0] >= steps)
					a[0] = 0;
			}
		}
		return ascCell[i];
	}

	/** True when the element's sequence stands at its start: before any play and after a full cycle. */
	public static boolean isActionOver(int form, int element) {
		int i = find(form, element);
		return i < 0 || asc[i][0] == 0 && asc[i][1] == 0;
	}

	/** Draws img centred in block; idx is not used. */
	public static void drawUIIndex(Graphics g, Image img, short[] block, int idx) {
		g.drawImage(img, block[0] + block[2] / 2, block[1] + block[3] / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	/**
	 * Draws s ("0".."9", '+', '-', ':') centred in block with the small (1), mid (2) or big (3) UI digits.
	 */
	public static void drawImageNumber(Graphics g, String s, short[] block, int type) {
		if (numImages[type] == null)
			numImages[type] = Tools.loadImage(NUM_NAMES[type]);
		Image img = numImages[type];
		if (img == null)
			return;
		int w = img.getWidth() / DIGITS.length();
		int h = img.getHeight();
		int x = block[0] + (block[2] - s.length() * w) / 2;
		int y = block[1] + (block[3] - h) / 2;
		for (int k = 0; k < s.length(); k++) {
			g.drawRegion(img, DIGITS.indexOf(s.charAt(k)) * w, 0, w, h, Graphics.TRANS_NONE, x + k * w, y,
					Graphics.TOP | Graphics.LEFT);
		}
	}
}
