package cl.game;

import javax.microedition.lcdui.Graphics;

public class Animation {
	public int actionCount;

	public short[] getDefaultMLGInfo() {
		return new short[0];
	}

	public void drawFrame(Graphics g, int action, int seq, int x, int y, boolean flipX, short[] suit) {
	}

	public void drawFrame(Graphics g, int action, int seq, int x, int y, boolean flipX) {
	}

	public void drawFrameWithNoSuit(Graphics g, int action, int seq, int x, int y, boolean flipX) {
	}

	public void drawAction(Graphics g, int action, short[] asc, int x, int y, boolean flipX) {
	}

	public void updateActionSquenceController(int action, short[] asc) {
	}

	public int getSquenceCount(int action) {
		return 1;
	}

	public int getDelayCount(int action, int seq) {
		return 1;
	}

	public short[] getBoxesInfo(byte type, int action, int seq) {
		return new short[4];
	}

	public boolean isAttackFrame(int action, int seq) {
		return false;
	}

	public int getAttackFrameHurtID(int action, int seq) {
		return 0;
	}

	public int getAttackFrameSkipNum(int action, int seq) {
		return 0;
	}

	public int getAttackFrameMoveDistance(int action, int seq) {
		return 0;
	}

	public int getAttackFrameReserve(int action, int seq) {
		return 0;
	}
}
