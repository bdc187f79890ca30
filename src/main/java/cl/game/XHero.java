package cl.game;

public class XHero extends XActiveOBJ {
	public static boolean[] skillIsBuy = new boolean[22];
	public static boolean[] weaponIsBuy = new boolean[9];
	public static boolean[] loricaeIsBuy = new boolean[13];
	public static boolean[] goodsIsBuy = new boolean[9];
	public static int[][] SKILL_ID = new int[44][4];
	public static int[][] showSKILL_ID_TRUE3 = new int[20][3];
	public static int[][] showSKILL_ID_TRUE4 = new int[24][4];
	public static int skillNum;
	public static int nengliang;
	public static int Tnengliang = 100;
	public static boolean is_xuanyunST, is_shimingST, is_fenluST, is_fuchouST, is_guzheST, is_jianshouST,
			is_liuxueST, is_s_pofangST, is_tiebiST, is_tishenST;
	public static final byte xuanyunST = 0, shimingST = 1, pofangST = 2, guzheST = 3, liuxueST = 4, tiebiST = 5,
			jianshouST = 6, fenluST = 7, fuchouST = 8, tishenST = 9;
	public static int poisonTime;
	public static int poisonPower;
	public static boolean isLianzhao, isLow, isYun, isFinveAttack, xinZeng0, isTili, isFangyu;
	public static int suigu;

	public int attackNumber;
	public int attackIntervel;

	public void initProperty() {
		property = new int[79];
		super.initProperty();
	}

	public void setAction() {
	}

	public int getAttack() {
		return property[8];
	}

	public void setFenlu() {
	}

	public void setGuzhe() {
	}

	public void setliuxue() {
	}

	public void setShiming() {
	}

	public void setXuanyun() {
	}

	public void addPhy(int phy) {
	}

	public void clearSkill() {
	}

	public void getGoodsEnemyDroped(XObject obj) {
	}

	public boolean putOnEquip(int equipId) {
		return false;
	}

	public boolean putOnEquip(ShopItem item) {
		return false;
	}

	public void putOffEquip(ShopItem item) {
	}

	public short[] getEquipAddInfo(ShopItem item) {
		return new short[12];
	}

	public void addMoney(int money) {
	}
}
