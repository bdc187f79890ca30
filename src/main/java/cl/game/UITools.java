package cl.game;

import javax.microedition.lcdui.Graphics;

public class UITools {
	public static void drawHScrollString(Graphics g, String text, Rect r, int rgb, int a, int b) {
	}
}
