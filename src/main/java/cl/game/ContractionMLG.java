package cl.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A module group: one image plus a table of module rectangles {x, y, w, h}. The image is loaded
 * through Tools.loadImage on the first draw and kept.
 */
public class ContractionMLG {
	private final String imageName;
	private final short[] modules;
	private Image image;

	public ContractionMLG(String imageName, short[] modules) {
		this.imageName = imageName;
		this.modules = modules;
	}

	/**
	 * Draws module number module at (x, y) with a Graphics anchor. flip: 0 none, 1 mirror X (only
	 * bit 0 is read).
	 */
	public void drawModule(Graphics g, int module, int x, int y, int anchor, int flip) {
		if (image == null)
			image = Tools.loadImage(imageName);
		int i = module << 2;
		g.drawRegion(image, modules[i], modules[i + 1], modules[i + 2], modules[i + 3],
				(flip & 1) != 0 ? Graphics.TRANS_MIRROR : Graphics.TRANS_NONE, x, y, anchor);
	}
}
