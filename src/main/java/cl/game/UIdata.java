package cl.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UIdata {
	public static short[] getBlock(int form, int element) {
		return new short[4];
	}

	public static void drawBlock(Graphics g, int form, int element, int frame) {
	}

	public static void drawBlock(Graphics g, int form, int element, int frame, boolean keepClip) {
	}

	public static void drawUIAni(Graphics g, int form, int element, short[] block, int frame) {
	}

	public static void drawUIIndex(Graphics g, Image img, short[] block, int idx) {
	}

	public static void drawImageNumber(Graphics g, String s, short[] block, int type) {
	}

	public static boolean isActionOver(int form, int element) {
		return true;
	}
}
