package cl.game;

public class ShopItem {
	public int getPrice() {
		return 0;
	}

	public String getDescParticular() {
		return "";
	}

	public int getDataID() {
		return 0;
	}
}
