package cl.game;

/**
 * One entry of the shop. The tables are indexed [tab][position], tabs as CGame.shopID: 0 skills,
 * 1 weapons, 2 armour, 3 goods. Data IDs: skills use their XHero.skillIsBuy slot, weapons the
 * equip IDs 0..7 and 42, armour 8..20, goods 21..29 (GameUI derives images from these).
 */
public class ShopItem {
	static final short[][] DATA_ID = {
			{ 10, 11, 12, 13, 15, 16, 17, 18, 19, 21 },
			{ 0, 1, 2, 3, 4, 5, 6, 7, 42 },
			{ 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 },
			{ 21, 22, 23, 24, 25, 26, 27, 28, 29 } };

	static final short[][] PRICE = {
			{ 100, 150, 200, 300, 400, 500, 650, 800, 1000, 1500 },
			{ 100, 200, 300, 450, 600, 800, 1000, 1500, 2000 },
			{ 80, 120, 160, 220, 280, 350, 430, 520, 620, 740, 880, 1050, 1500 },
			{ 100, 200, 300, 400, 500, 650, 800, 1000, 1200 } };

	static final String[][] NAME = {
			{ "Combo", "Double Hook", "Swing Rush", "Uppercut Chain", "Body Blow", "Storm Fist",
					"Cross Counter", "Tornado", "Thunder Punch", "Final Strike" },
			{ "Wraps", "Leather Gloves", "Pro Gloves", "Iron Gloves", "Steel Knuckles", "Spiked Gloves",
					"Fire Gloves", "Dragon Gloves", "Golden Gloves" },
			{ "Cloth Shirt", "Padded Vest", "Leather Vest", "Thick Vest", "Chain Vest", "Iron Vest",
					"Steel Vest", "Guard Vest", "Knight Vest", "Titan Vest", "Dragon Vest", "Royal Vest",
					"Legend Vest" },
			{ "Lucky Charm", "Red Band", "Jade Ring", "Silver Belt", "Tiger Tooth", "Gold Belt",
					"Eagle Feather", "Wolf Fang", "Dark Mask" } };

	static final String[][] DESC = {
			{ "A fast chain of straights.", "Two hooks in a row.", "A wide swinging rush.",
					"Uppercuts that lift the foe.", "Heavy blows to the body.", "A storm of quick punches.",
					"Strike back through his attack.", "A spinning flurry of hooks.",
					"A punch that can stun the foe.", "The strongest finishing combo." },
			{ "Plain hand wraps. A small attack bonus.", "Light gloves for beginners.",
					"Gloves used by professionals.", "Heavy gloves that hit harder.", "Hard knuckles for strong punches.",
					"Spikes can make both fighters bleed.", "Gloves that burn with every hit.",
					"Rare gloves with great power.", "The champion's gloves. The best attack." },
			{ "Thin cloth. A little defence.", "A padded vest.", "A sturdy leather vest.",
					"A thick vest that softens blows.", "Chain links under cloth.", "An iron plated vest.",
					"A steel vest for hard fights.", "Built to guard the body.", "A knight's heavy vest.",
					"Very strong, very heavy.", "Scales of a dragon.", "Worn by kings of the ring.",
					"The best defence there is." },
			{ "Brings a little luck.", "Attack +10%.", "A ring that calms the mind.", "A belt for stamina.",
					"A fighter's lucky tooth.", "Attack +20%.", "Light as a feather.", "A fierce wolf fang.",
					"Attack +30%, but 5% chance to blind yourself." } };

	/** All items, built once; lists share them. */
	static final ShopItem[][] ITEMS = new ShopItem[4][];

	static {
		for (int tab = 0; tab < 4; tab++) {
			ITEMS[tab] = new ShopItem[DATA_ID[tab].length];
			for (int i = 0; i < ITEMS[tab].length; i++)
				ITEMS[tab][i] = new ShopItem(tab, DATA_ID[tab][i], PRICE[tab][i], NAME[tab][i], DESC[tab][i]);
		}
	}

	private final int tab;
	private final int dataID;
	private final int price;
	private final String name;
	private final String desc;

	ShopItem(int tab, int dataID, int price, String name, String desc) {
		this.tab = tab;
		this.dataID = dataID;
		this.price = price;
		this.name = name;
		this.desc = desc;
	}

	/** The item of a tab with this data ID, or null (e.g. -1 for an empty slot). */
	static ShopItem find(int tab, int dataID) {
		for (int i = 0; i < ITEMS[tab].length; i++)
			if (ITEMS[tab][i].dataID == dataID)
				return ITEMS[tab][i];
		return null;
	}

	public int getPrice() {
		return price;
	}

	/** Name and description, the text shown under the list. */
	public String getDescParticular() {
		return name + ": " + desc;
	}

	public int getDataID() {
		return dataID;
	}

	/** The slot the item is worn in (XHero.equipSlot); -1 for a skill, which is not worn. */
	int equipSlot() {
		return tab == 0 ? -1 : XHero.equipSlot(dataID);
	}
}
