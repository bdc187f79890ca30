package cl.game;

import javax.microedition.lcdui.Graphics;

public class ContractionMLG {
	public void drawModule(Graphics g, int module, int x, int y, int anchor, int flip) {
	}
}
