package cl.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A flash effect played from a horizontal strip of equal frames, drawn centred on the given point.
 * setActStart plays it from frame 0; after the set number of loops (default 1, 0 or less = loop
 * until restarted elsewhere) isShowAct turns false and nothing more is drawn.
 */
public class CLEffect {
	public boolean isShowAct;

	private Image strip;
	private final int frames;
	private final int delayTicks;
	private int loops = 1;
	private int loopsDone;
	private int frame;
	private int tick;

	/** strip holds `frames` frames side by side; each frame shows for delayTicks logic() calls. */
	public CLEffect(Image strip, int frames, int delayTicks) {
		this.strip = strip;
		this.frames = frames;
		this.delayTicks = delayTicks;
	}

	public void setActStart() {
		frame = 0;
		tick = 0;
		loopsDone = 0;
		isShowAct = true;
	}

	public void setActionCountNum(int loops) {
		this.loops = loops;
	}

	public void paintEffect(Graphics g, int x, int y) {
		if (!isShowAct)
			return;
		int w = strip.getWidth() / frames;
		g.drawRegion(strip, frame * w, 0, w, strip.getHeight(), Graphics.TRANS_NONE, x, y,
				Graphics.HCENTER | Graphics.VCENTER);
	}

	public void logic() {
		if (!isShowAct || ++tick < delayTicks)
			return;
		tick = 0;
		if (++frame < frames)
			return;
		frame = 0;
		if (loops > 0 && ++loopsDone >= loops)
			isShowAct = false;
	}

	/** Drops the strip (it may be shared with other effects, so it is not recycled). */
	public void destroy() {
		isShowAct = false;
		strip = null;
	}
}
