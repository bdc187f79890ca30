package cl.game;

import javax.microedition.lcdui.Graphics;

public class CLEffect {
	public boolean isShowAct;

	public void setActStart() {
	}

	public void setActionCountNum(int n) {
	}

	public void paintEffect(Graphics g, int x, int y) {
	}

	public void logic() {
	}

	public void destory() {
	}
}
