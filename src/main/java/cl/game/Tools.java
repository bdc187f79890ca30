package cl.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Tools {
	public static boolean isPointInRect_XYWH(int x, int y, short[] r) {
		return false;
	}

	public static boolean isPointInRect_XYXY(int x, int y, short[] box) {
		return false;
	}

	public static boolean isPointInRect(int px, int py, int x0, int y0, int x1, int y1) {
		return false;
	}

	public static boolean isRectIntersect(short[] b1, short[] b2) {
		return false;
	}

	public static boolean isPointInSector(int dirAngle, int cx, int cy, int sectorAngle, int radius, int px, int py) {
		return false;
	}

	public static int arcTan(int dx, int dy) {
		return 0;
	}

	public static int lenSin(int len, int angle) {
		return 0;
	}

	public static int lenCos(int len, int angle) {
		return 0;
	}

	public static int getDistance(int dx, int dy) {
		return 0;
	}

	public static boolean testConnectivity(int x0, int y0, int x1, int y1) {
		return true;
	}

	public static void translate2MapCoordinate(short[] box, int x, int y) {
	}

	public static boolean isHappened(int percent) {
		return false;
	}

	public static int getRandomInt(int n) {
		return 0;
	}

	public static int getRandomIntInRegion(int min, int max) {
		return min;
	}

	public static void fillPolygon(Graphics g, int x, int y, int w, int h, int argb) {
	}

	public static void fillPolygon(Graphics g, int x, int y, int w, int h, int argb, boolean b) {
	}

	public static void drawImageNumber(Graphics g, Image digits, String s, short[] block) {
	}

	public static Image loadImage(String name) {
		return null;
	}

	public static void saveArrayShort1(short[] a, DataOutputStream dos) throws IOException {
	}

	public static void saveArrayInt1(int[] a, DataOutputStream dos) throws IOException {
	}

	public static short[] readArrayShort1(DataInputStream dis) throws IOException {
		return null;
	}

	public static int[] readArrayInt1(DataInputStream dis) throws IOException {
		return null;
	}
}
