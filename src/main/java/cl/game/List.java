package cl.game;

/**
 * The shop list (listInstance, list id 9: the items of tab CGame.shopID) and the current hero's
 * equipment (listInstance0, list id 0: weapon, armour, treasure slots, null when empty). Up to three
 * rows are visible: startIndex is the first, the cursor the selected row inside them.
 */
public class List {
	/* Created here and never replaced: GameUI copies them into static fields as it loads. */
	public static final List listInstance = new List();
	public static final List listInstance0 = new List();

	private static final int ROWS = 3;

	public int startIndex;
	private int cursor;
	private ShopItem[] items = new ShopItem[0];

	public void setCurrent(int listId, boolean reset) {
		if (listId == 0) {
			items = new ShopItem[3];
			for (int slot = 0; slot < 3; slot++)
				items[slot] = ShopItem.find(slot + 1, CGame.curHero.property[28 + slot]);
		} else {
			items = ShopItem.ITEMS[CGame.shopID];
		}
		if (reset) {
			startIndex = 0;
			cursor = 0;
		}
	}

	public int size() {
		return items.length;
	}

	public int showRow() {
		return Math.min(ROWS, items.length);
	}

	public int startIndex() {
		return startIndex;
	}

	public int cursorIndex() {
		return cursor;
	}

	public void setCursorIndex(int row) {
		cursor = row;
	}

	public int index() {
		return startIndex + cursor;
	}

	/** Key bit 1 selects the previous item, bit 2 the next; both bits are consumed. */
	public void navigate() {
		int i = index();
		if (Key.IsKeyPressed(1))
			i--;
		if (Key.IsKeyPressed(2))
			i++;
		Key.m_fastCurrentKey &= ~3;
		select(i);
	}

	public ShopItem curItem() {
		return items.length == 0 ? null : items[index()];
	}

	public ShopItem elementAt(int i) {
		return items[i];
	}

	public void setCurListDown(int i) {
		select(i);
	}

	/* Selects item i (clamped to the list), scrolling the fewest rows that keep it visible. */
	private void select(int i) {
		if (i >= items.length)
			i = items.length - 1;
		if (i < 0)
			i = 0;
		if (i < startIndex)
			startIndex = i;
		else if (i >= startIndex + showRow())
			startIndex = i - showRow() + 1;
		cursor = i - startIndex;
	}
}
