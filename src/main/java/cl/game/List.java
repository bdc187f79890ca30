package cl.game;

public class List {
	public static final List listInstance = new List();
	public static final List listInstance0 = new List();
	public int startIndex;

	public void setCurrent(int listId, boolean reset) {
	}

	public int size() {
		return 0;
	}

	public int showRow() {
		return 0;
	}

	public int startIndex() {
		return startIndex;
	}

	public int cursorIndex() {
		return 0;
	}

	public void setCursorIndex(int row) {
	}

	public int index() {
		return 0;
	}

	public void navigate() {
	}

	public ShopItem curItem() {
		return null;
	}

	public ShopItem elementAt(int i) {
		return null;
	}

	public void setCurListDown(int i) {
	}
}
