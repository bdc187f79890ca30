/*
 * Runs the game's menus, shop, result screens and fight HUD as static code driven by a stack of
 * frame ids. setCurrent pushes a frame, or pops back to one already on the stack, and then calls
 * exitFrame on the previous frame and initFrame on the new one. paint draws every stacked frame
 * from the bottom up, but doLogic and the doPoint*Action dispatchers act only on curFrame.
 * doMenuPoint and doMenuPointRelease instead switch on CGame.gameState and mostly set touch flags
 * or OR bits into Key.m_fastCurrentKey, which doEquipShop later reads with Key.IsKeyPressed. The
 * HUD methods read hero, enemy and item properties and keep lagging bar values in static fields
 * from frame to frame, so CGame.curHero and the related objects must be set before they run.
 */
package cl.game;

import com.cl.sms.SmsSDK;
import com.welvotia.boxing.dwxyCMIDlet;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameUI
{
	/**
	 * Frame ids for setCurrent. The switches in initFrame, exitFrame, doFrame, show and the
	 * pointer dispatchers match on the literal numbers, so changing a constant here does not move
	 * its handler.
	 */
	public static final byte FRAME_NAME_EQUIP_SHOP = 12;
	public static final byte FRAME_NAME_GAMEMENU = 14;
	public static final byte FRAME_NAME_GAMEMENU_PROPERTY = 3;
	public static final byte FRAME_NAME_GAMEMENU_SYSTEM = 9;
	public static final byte FRAME_NAME_HERO_EQUIP = 5;
	public static final byte FRAME_NAME_LOAD = 13;
	public static final byte FRAME_NAME_MODE = 16;
	public static final byte FRAME_NAME_OVER = 17;
	public static final byte FRAME_NAME_PASS = 18;
	public static final byte FRAME_NAME_VS = 15;
	public static final byte FRAME_NAME_startMainMenu = 0;
	public static final byte FRAME_NAME_startMainMenu_about = 2;
	public static final byte FRAME_NAME_startMainMenu_help = 1;
	/**
	 * Slot indices into str_hero_property. updateHeroProInfo fills each slot from a fixed property
	 * index, e.g. slot 0 (attack) from property[8]. It leaves slots 10 and 11 unset, which is why
	 * PROPERTY_LABELS has null there. HERO_PRO_LENGTH is the array size of 13.
	 */
	public static final int HERO_PRO_ATTACK = 0;
	public static final int HERO_PRO_BASH = 4;
	public static final int HERO_PRO_DEFENCE = 1;
	public static final int HERO_PRO_DUCK = 2;
	public static final int HERO_PRO_EXP = 7;
	public static final int HERO_PRO_HP = 8;
	public static final int HERO_PRO_LENGTH = 13;
	public static final int HERO_PRO_LEVEL = 6;
	public static final int HERO_PRO_MONEY = 5;
	public static final int HERO_PRO_MP = 9;
	public static final int HERO_PRO_PEOPLE = 12;
	public static final int HERO_PRO_SPEED = 3;
	/**
	 * attackFen, fangyuFen and skillFen are the pass-screen score tiers 0..4 set in
	 * init_gameMenu_Pass. Each tier adds a share of CGame.quanZhuMoney to passMoney, and tier + 11
	 * picks the animation id shown for it.
	 */
	public static int attackFen;
	public static int baozhaIndex;
	/**
	 * Id of the top frame on the stack, or -1 when the stack is empty. doLogic and the pointer
	 * dispatchers act only on this frame.
	 */
	public static int curFrame;
	/**
	 * Hero read by updateHeroProInfo and charged in doEquipShop's purchase. It is set through
	 * setCurrentHero, which the property screen and the pause menu call with CGame.curHero.
	 */
	private static XHero curHero;
	private static byte curShopId;
	/**
	 * Lagging bar value for the item: curDaoju in modes 1 and 2, or XDaoju.hp on level 42. It
	 * steps down by dropEnemyhpFrame and shares the enemy drain flags.
	 */
	public static int daojuShownHp;
	/**
	 * Per-frame step of the enemy and item lagging bars. During an enemy revive, showGameFuHuo
	 * reuses it as the HP added per frame, set to fuhuoHp/8 with a minimum of 1.
	 */
	public static int dropEnemyhpFrame;
	/**
	 * Per-frame step of the hero lagging bar. During a hero revive it also holds the HP added per
	 * frame, fuhuoHp/8 with a minimum of 1.
	 */
	public static int dropHerohpFrame;
	/**
	 * Count used for the pass score. attackFen is enemyHurtNum as a percentage of heroAttackNum,
	 * and a heroAttackNum of 0 is raised to 1 first.
	 */
	public static int enemyHurtNum;
	public static int enemyAttackNum;
	/**
	 * showGameFuHuo starts restoring the enemy once this exceeds XEnemy.fuhuoFrame+1, and resets
	 * it to 0 when the revive is done.
	 */
	public static int enemyFuhuoFrame;
	/**
	 * Displayed bar values. They trail the real HP (property[4] of the unit) and are only lowered
	 * in showGameRunUI, by dropEnemyhpFrame or dropHerohpFrame per call.
	 */
	public static int enemyShownHp;
	/**
	 * Latched while the enemy or item lagging bar is stepping down. It is set on the first step
	 * and cleared once the shown value is no longer above the real one. Every enemyShownHp and
	 * daojuShownHp branch shares this one flag.
	 */
	public static boolean enemyBarDraining;
	public static boolean enemyYun;
	/**
	 * While true, no new drain of the enemy or item bar can start. A drain that is already running
	 * continues.
	 */
	public static boolean enemyBeingHit;
	/**
	 * Set while the enemy revive restores HP, which stops the defeat animation (block 7,7) from
	 * being drawn. It is cleared when the revive finishes.
	 */
	public static boolean enemynumIsOver;
	public static int fangyuFen;
	/**
	 * Phase counter of the VS banner in show_game_VS. It is 0 while the banner slides to the
	 * centre, then counts the frames of the hold.
	 */
	public static int frameVs;
	/**
	 * Set by the hero revive panel once the defeat animation (block 7,7) ends.
	 */
	public static boolean gameIsOver;
	/**
	 * Set when the enemy is down, has no revive left, and its defeat animation has ended.
	 */
	public static boolean gameIsPass;
	public static int heroAttackNum;
	/**
	 * heroShownHp, enemyShownHp and daojuShownHp are in the same units as property[4] (current hp), not
	 * pixels. They are compared against hp and only converted to pixels when the clip is set.
	 */
	// 主角 敌人血条长度
	public static int heroShownHp;
	public static int heroHurtNum;
	// 正常模式扣血
	public static boolean heroBarDraining;
	public static boolean heroYun;
	/**
	 * Hero counterpart of enemyBeingHit: while true, no new drain of the hero bar can start. The
	 * HUD clears it once the real HP is at or below 0.
	 */
	public static boolean heroBeingHit;
	/**
	 * Set once the revive bar reaches 100, which stops the revive panel from drawing. It is
	 * cleared when the hero revive completes.
	 */
	public static boolean heronumIsOver;
	// 玩家是否要买晶币
	public static boolean isBuyJin;
	public static boolean isBuyQianenng;
	public static boolean isLiwu;
	/**
	 * True once a drag on the career strip has moved more than 10 px from the press. A release
	 * after a drag selects nothing.
	 */
	public static boolean isModeMove;
	public static boolean isSkillSame;
	/**
	 * Frames left on the not-enough-money banner. While it is positive, doEquipShop,
	 * doPointMoveEquip and doChargeEquip only count it down.
	 */
	public static int jinbibuzuTime;
	/**
	 * Pressed state for each MODE_BUTTONS entry. It is null outside frame 16, and also while frame
	 * 3 is pushed over frame 16, because that push exits frame 16.
	 */
	public static boolean[] modeMenuTouch;
	private static Image money_buy;
	public static MenuItem[] money_buy_BTs;
	public static int nextFrame;
	public static int numTime;
	/**
	 * Guards pickedSkill, so that a random bought skill is chosen only once per stretch where
	 * attackNumber is 0.
	 */
	public static boolean isSkillPicked;
	/**
	 * Two pressed flags for the game-over buttons. They are created in init_gameMenu_Over and set
	 * to null on exit.
	 */
	public static boolean[] overMenuTouch;
	public static int pickedSkill;
	/**
	 * Five flags. Slots 0..2 belong to the win buttons (blocks 3,2, 3,21 and 3,19) and slots 3..4
	 * to the other result's buttons (blocks 4,4 and 4,5).
	 */
	public static boolean[] passMenuTouch;
	/**
	 * Reward that init_gameMenu_Pass builds from the three score tiers plus a clear bonus. It has
	 * already been added to CGame.moneys when it is shown.
	 */
	public static int passMoney;
	/**
	 * Animation ids in UI group 3 for the three scores: tier + 11, so tiers 0..4 select ids
	 * 11..15.
	 */
	public static byte passNum0;
	public static byte passNum1;
	public static byte passNum2;
	public static byte passTotal;
	/**
	 * Pressed state of the in-fight pause button (block 5,8) during gameState 4. The action itself
	 * happens on release.
	 */
	public static boolean pauseMenu;
	/**
	 * Release point saved when a result-screen button is first released. show_game_Pass replays
	 * doMenuPointRelease with it after the panel has slid away.
	 */
	public static int pointx;
	public static int pointy;
	/**
	 * Frame just below curFrame on the stack, or -1. setCurrent passes it to exitFrame.
	 */
	public static int preFrame;
	/**
	 * Pressed flags of the in-fight buttons. Entries 0 and 1 pick the frames of blocks 5,9 and
	 * 5,10, and entry 3 picks the give-up image on the revive panel.
	 */
	static boolean[] runUIMenu;
	// 能量值闪烁
	public static int shanshuo;
	/**
	 * Frame count of the energy flash started by XHero.isTili. It grows by 2 per HUD call and ends
	 * the flash once it passes 40, which takes 21 calls.
	 */
	public static int shanshuoFrame;
	//商店的交易菜单项
	public static boolean[] shopMenu;
	public static int skillCount;
	public static int skillFen;
	public static int skillPower;
	/**
	 * Scratch rectangle {x, y, w, h} reused by all the draw code. It is reassigned from
	 * UIdata.getBlock before each use and then shifted by the slide offsets.
	 */
	public static short[] tempBlock;
	public static short[][] tempBlock0;
	public static int vsBaozhaIndex;
	public static int yaodaiActionIndex;
	/**
	 * Shop item list. index() is the item index into the isBuy arrays, cursorIndex() is the
	 * highlighted visible row, and startIndex() is the item shown in row 0.
	 */
	public static List curList = List.listInstance;
	/**
	 * List whose elements 0, 1 and 2 are read as the worn weapon, armour and treasure by
	 * drawEquipShop and by the take-off paths in doEquipShop.
	 */
	public static List curList0 = List.listInstance0;
	// stack of open frames; fmPointer is the index of the top one
	private static int[] frameManager = new int[15];
	/**
	 * -1 means the stack is empty. The array holds 15 entries, so at most 15 frames can be
	 * stacked.
	 */
	private static int fmPointer = -1;
	public static String[] str_hero_property = new String[13];
	private static short[] heroAnimASC = new short[2];
	/**
	 * Pressed flags of the five pause buttons (blocks 2,2 to 2,6). It is null outside frame 9, and
	 * show_gameMenu_Pause indexes it directly, so frame 9 must be initialised first.
	 */
	public static boolean[] pauseMenuIsTouch = null;
	//商店类型
	public static byte shopType = 0;
	private static boolean good_isBuy = false;
	public static boolean noEnoughMoney = false;
	private static String strnoEnoughMoney = "\u91d1\u5e01\u4e0d\u8db3";
	/**
	 * Indexed by CGame.heroIndex, so that index must stay within 0..3. -1 means the slot is empty;
	 * any other value is the shop list index of the worn weapon.
	 */
	//全角色的武器信息
	public static int[] weaponID = {-1, -1, -1, -1};
	/**
	 * Holds the armor list index per hero, or -1. On shop entry it is re-equipped as equip id
	 * index+8, so index 2 becomes id 10.
	 */
	//全角色的甲信息
	public static int[] loricaeID = {-1, -1, -1, -1};
	/**
	 * Holds the treasure list index per hero, or -1. On shop entry it is re-equipped as equip id
	 * index+21.
	 */
	//全角色的宝物信息
	public static int[] goodID = {-1, -1, -1, -1};
	private static int good_BuyCount = 1;
	/**
	 * The single leave-shop button. initEquipShop rebuilds it from the images f01 and f02 on every
	 * shop entry, and exitEquipShop releases it.
	 */
	public static MenuItem[] shopMenuxin = new MenuItem[1];
	/**
	 * Stat change from equipping the highlighted item, filled by getEquipAddInfo. drawEquipShop
	 * shows entries 5, 6, 2 and 0 as signed numbers.
	 */
	static short[] weaponDifference = new short[12];
	/**
	 * Shop tutorial step, or -1 when no tutorial runs. A purchase moves an even step to the next
	 * odd one (0→1, 2→3, 4→5, 6→7). doChargeEquip moves steps 1, 3 and 5 on when the weapon,
	 * armour or treasure tab is tapped.
	 */
	public static int teachIndex = -1;
	/**
	 * True from the start of the HUD's bar drawing until the clip has been restored at the end of
	 * the item or enemy bars.
	 */
	public static boolean is_set_clip = false;
	/**
	 * Status icon slots shared by the hero and enemy passes of showYun. Slot k holds the icon
	 * index of the k-th status plus 1, and 0 means empty. The hero pass uses slots 0..9, the enemy
	 * pass slots 0..10.
	 */
	public static short[] xiaoST = new short[11];
	public static int[] skillID = new int[5];
	public static short[] promptLB = null;
	public static short[] promptRB = null;
	public static boolean moveIsOver = true;
	/**
	 * Fight mode that the result-screen release derives from curLevelID: 0 below level 40, 1 at
	 * level 40, 2 above it. The HUD draws the item bar in modes 1 and 2, and init_gameMenu_Mode
	 * resets the value to 0.
	 */
	public static byte modeIndex = 0;
	/**
	 * Scroll offset of the career strip, kept within MODE_MIN_X..MODE_MAX_X by moveMode.
	 */
	public static short modePosX = 0;
	/**
	 * Card pressed on the career strip, or -1. A drag clears it, and the release consumes it.
	 */
	public static short modeSelectPos = 0;
	public static final String[] MAP_SHOW = new String[0];
	/**
	 * Last per-event drag step of the strip. After the release, do_gameMenu_Mode keeps scrolling
	 * by it and scales it by 3/4 each tick until integer division brings it to 0.
	 */
	public static int glideSpeed = 0;
	/**
	 * False while the VS portraits and burst play, true while the banner slides.
	 */
	public static boolean isVsOver = false;
	/**
	 * Slide offset shared by the VS portraits, which grow by 25 per tick up to 210, and by the
	 * bounce of the result screen's title.
	 */
	public static int moveVSDis = 0;
	/**
	 * On the VS screen, the banner's x offset. On the result screen, the phase of the title
	 * bounce: 1, then 3, then 4, then back to 0.
	 */
	public static int moveVs = 0;
	public static int[] yaodaiLevel = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	/**
	 * Reveal flags of the result screen. Each score plays its animation until the action ends, and
	 * is then held while the next one starts.
	 */
	public static boolean isPassNum0 = false;
	public static boolean isPassNum1 = false;
	public static boolean isPassNum2 = false;
	public static boolean isPassOver = false;
	public static boolean isPassOver1 = false;

	public static void setCurrentHero(XHero hero)
	{
		curHero = hero;
	}

	public static void setBuyMoney(boolean f)
	{
	}

	private static void drawMoneyBuy(Graphics g)
	{
	}

	/**
	 * Builds display strings from curHero's properties. Paired slots show current/maximum, e.g.
	 * slot 8 joins property[4] and property[5] as "hp/max". curHero must be set first, or this
	 * throws.
	 */
	public static void updateHeroProInfo()
	{
		str_hero_property[0] = String.valueOf(curHero.property[8]);
		str_hero_property[1] = String.valueOf(curHero.property[9]);
		str_hero_property[2] = String.valueOf(curHero.property[39]);
		str_hero_property[3] = String.valueOf(curHero.property[2]);
		str_hero_property[4] = String.valueOf(curHero.property[35]);
		str_hero_property[5] = String.valueOf(curHero.property[11]);
		str_hero_property[6] = String.valueOf(curHero.property[0]);
		str_hero_property[7] = String.valueOf(curHero.property[10]) + "/" + String.valueOf(curHero.property[25]);
		str_hero_property[8] = String.valueOf(curHero.property[4]) + "/" + String.valueOf(curHero.property[5]);
		str_hero_property[9] = String.valueOf(curHero.property[6]) + "/" + String.valueOf(curHero.property[7]);
		str_hero_property[12] = String.valueOf(curHero.property[58]) + "/" + String.valueOf(curHero.property[59]);
	}

	/**
	 * Runs logic only for the top frame; frames below it keep painting but are not updated.
	 */
	public static void doLogic()
	{
		doFrame(curFrame);
	}

	/**
	 * Draws from the bottom of the stack up, so a frame opened over another is drawn on top of it.
	 */
	public static void paint(Graphics g)
	{
		for (int i = 0; i <= fmPointer; i++)
		{
			show(g, frameManager[i]);
		}
	}

	/**
	 * A frame already on the stack is not pushed again; the stack is cut back to it. For example,
	 * with stack [16, 3], setCurrent(16) gives fmPointer 0, curFrame 16 and preFrame -1. In both
	 * cases exitFrame runs on preFrame and initFrame on curFrame, so a reopened frame is set up
	 * again.
	 */
	public static void setCurrent(int frameName)
	{
		boolean exist = false;
		int i = 0;
		// if the frame is already on the stack, drop everything above it
		while (i <= fmPointer)
		{
			if (frameManager[i] != frameName)
			{
				i++;
				continue;
			}
			exist = true;
			fmPointer = i;
			curFrame = frameManager[fmPointer];
			if (fmPointer > 0)
			{
				preFrame = frameManager[fmPointer - 1];
			}
			else
			{
				preFrame = -1;
			}
			break;
		}
		if (!exist)
		{
			// The old top becomes preFrame and is exited below, yet it stays on the stack and
			// keeps painting underneath.
			preFrame = curFrame;
			curFrame = frameName;
			fmPointer++;
			frameManager[fmPointer] = curFrame;
		}
		// Also runs when preFrame is -1, which matches no teardown case.
		exitFrame(preFrame);
		initFrame(curFrame);
	}

	/**
	 * Pops the top frame without calling exitFrame or initFrame on either frame. Popping an empty
	 * stack leaves fmPointer at -1 and curFrame at -1.
	 */
	public static void hideCurrent()
	{
		fmPointer--;
		if (fmPointer >= 0)
		{
			curFrame = frameManager[fmPointer];
			if (fmPointer > 0)
			{
				preFrame = frameManager[fmPointer - 1];
			}
			else
			{
				preFrame = -1;
			}
		}
		else
		{
			curFrame = -1;
			if (fmPointer < -1)
			{
				fmPointer = -1;
			}
		}
	}

	private static final void init_startMainMenu()
	{
	}

	private static final void do_startMainMenu()
	{
	}

	private static final void show_startMainMenu(Graphics g)
	{
		CGame.paintTitle(g);
	}

	private static final void init_startMainMenu_help()
	{
	}

	private static final void do_startMainMenu_help()
	{
	}

	private static final void show_startMainMenu_help(Graphics g)
	{
	}

	private static final void init_startMainMenu_about()
	{
	}

	private static final void do_startMainMenu_about()
	{
	}

	private static final void show_startMainMenu_about(Graphics g)
	{
	}

	/**
	 * Frame 3, the hero's properties: the strings of updateHeroProInfo, and a "+" beside attack,
	 * defence, HP and punch speed that turns one potential point (CGame.skillPoint) into it
	 * (CGame.heroSkillPoint[heroIndex][0..3], read by XHero.initProperty). Close returns to the
	 * frame below.
	 */
	private static final String[] PROPERTY_LABELS = { "Attack", "Defence", "Duck %", "Punch speed", "Bash %",
			"Money", "Level", "Exp", "HP", "MP", null, null, "Spirit" };
	/** str_hero_property slots of the rows with a "+", in heroSkillPoint order. */
	private static final int[] PROPERTY_POINT_ROWS = { HERO_PRO_ATTACK, HERO_PRO_DEFENCE, HERO_PRO_HP, HERO_PRO_SPEED };
	/** The other rows, right column. */
	private static final int[] PROPERTY_INFO_ROWS = { HERO_PRO_LEVEL, HERO_PRO_EXP, HERO_PRO_MP, HERO_PRO_DUCK,
			HERO_PRO_BASH, HERO_PRO_MONEY, HERO_PRO_PEOPLE };
	/**
	 * Close button rectangle as x, y, w, h. The close icon is drawn centred at 425, 45, which is
	 * the centre of this rectangle.
	 */
	private static final short[] PROPERTY_CLOSE = { 400, 20, 50, 50 };
	private static Image propertyPanel, propertyPlus;
	/** The button released on frame 3 for doZuoyou: 0..3 a "+", 4 close, -1 none. */
	private static int propertyPick = -1;

	/**
	 * Rectangle of row i's plus button: x 210, y 96 + 40*i, 36 by 30, so row 2 sits at y 176.
	 * Painting and hit-testing share it, so both always agree.
	 */
	private static short[] propertyPlusRect(int row)
	{
		return new short[] { 210, (short) (96 + row * 40), 36, 30 };
	}

	/**
	 * Loads the panel images and rebuilds the hero with CGame.newMenuHero before refreshing the
	 * strings, so the numbers include points spent so far.
	 */
	private static final void init_gameMenu_property()
	{
		propertyPanel = Tools.loadImage("img_property_panel");
		propertyPlus = Tools.loadImage("img_plus");
		propertyPick = -1;
		CGame.newMenuHero();
		update_gameMenu_property();
	}

	/**
	 * Applies the button that doPointProperty recorded, on the next logic tick after the release.
	 */
	private static final void do_gameMenu_property()
	{
		doZuoyou();
	}

	private static final void show_gameMenu_property(Graphics g)
	{
		// over the frame below it (no fight scene: none may be loaded yet)
		g.drawImage(propertyPanel, 240, 160, Graphics.HCENTER | Graphics.VCENTER);
		// Close is drawn pressed while propertyPick is 4, which lasts from the release until
		// doZuoyou clears it.
		g.drawImage(propertyPick == 4 ? CGame.fengImg9 : CGame.fengImg8, 425, 45, Graphics.HCENTER | Graphics.VCENTER);
		g.setFont(dConfig.F_SMALL_DEFAULT);
		g.setColor(0xffffff);
		// Potential points are kept per hero, indexed by CGame.heroIndex.
		g.drawString("Potential points: " + CGame.skillPoint[CGame.heroIndex], 70, 60, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < PROPERTY_POINT_ROWS.length; i++)
		{
			// Rows are 40 px apart from y 100, which puts each label 4 px below the top of its
			// plus button at 96 + 40*i.
			int y = 100 + i * 40;
			int row = PROPERTY_POINT_ROWS[i];
			g.drawString(PROPERTY_LABELS[row] + ": " + str_hero_property[row], 70, y, Graphics.TOP | Graphics.LEFT);
			short[] r = propertyPlusRect(i);
			g.drawImage(propertyPlus, r[0], r[1], Graphics.TOP | Graphics.LEFT);
		}
		for (int i = 0; i < PROPERTY_INFO_ROWS.length; i++)
		{
			int row = PROPERTY_INFO_ROWS[i];
			// Info rows stack 26 px apart from y 90 in the right column; the seventh (Spirit, slot
			// 12) lands at y 246.
			g.drawString(PROPERTY_LABELS[row] + ": " + str_hero_property[row], 280, 90 + i * 26, Graphics.TOP | Graphics.LEFT);
		}
	}

	/** A release on frame 3: which "+" or close is under it, for doZuoyou. */
	public static void doPointProperty(int x, int y)
	{
		// A later match replaces an earlier one. When nothing is hit, propertyPick keeps the value
		// it already had.
		for (int i = 0; i < PROPERTY_POINT_ROWS.length; i++)
		{
			if (Tools.isPointInRect_XYWH(x, y, propertyPlusRect(i)))
			{
				propertyPick = i;
			}
		}
		if (Tools.isPointInRect_XYWH(x, y, PROPERTY_CLOSE))
		{
			propertyPick = 4;
		}
		if (propertyPick >= 0)
		{
			MusicSound.playSound(2);
		}
	}

	/**
	 * Points GameUI's private hero at CGame.curHero before rebuilding the strings, because
	 * updateHeroProInfo reads that private field.
	 */
	private static void update_gameMenu_property()
	{
		setCurrentHero(CGame.curHero);
		updateHeroProInfo();
	}

	private static final void doSystemHeroEquip()
	{
	}

	private static final void drawSystemHeroEquip(Graphics g)
	{
	}

	/**
	 * Reuses the pause flag array when it exists and clears all five flags. CGame.addSpeed is
	 * reset so the curtain in show_gameMenu_Pause starts from rest.
	 */
	private static final void init_gameMenu_system()
	{
		setCurrentHero(CGame.curHero);
		if (pauseMenuIsTouch == null)
		{
			pauseMenuIsTouch = new boolean[5];
		}
		else
		{
			pauseMenuIsTouch[0] = false;
			pauseMenuIsTouch[1] = false;
			pauseMenuIsTouch[2] = false;
			pauseMenuIsTouch[3] = false;
			pauseMenuIsTouch[4] = false;
		}
		CGame.addSpeed = 0;
	}

	/**
	 * With the array gone, doMenuPoint and doMenuPointRelease skip the pause buttons until frame 9
	 * is opened again.
	 */
	public static void exit_gamePause()
	{
		pauseMenuIsTouch = null;
	}

	public static void doPointPause(int x, int y)
	{
	}

	// marks which menu button lies under the touched point for the current game state
	public static void doMenuPoint(int x, int y)
	{
		switch (CGame.gameState)
		{
			// Title screen. The MainMenu arrows get the press first. Then only one overlay is
			// tested, in the order about, help, settings, and the centre button is tested only
			// when no overlay is open.
			case 2:
			{
				MenuItem.pointPressed(CGame.MainMenu, x, y);
				if (CGame.is_show_about_info)
				{
					if (CGame.mainMenuTouch != null)
					{
						// The about overlay's close button is at 310,60, size 50; the help
						// overlay's close sits at 400,20 instead.
						if (Tools.isPointInRect_XYWH(x, y, new short[]{310, 60, 50, 50}))
						{
							CGame.mainMenuTouch[4] = true;
							MusicSound.playSound(2);
							break;
						}
						CGame.mainMenuTouch[4] = false;
					}
					break;
				}
				if (CGame.is_show_help_info)
				{
					if (CGame.mainMenuTouch != null)
					{
						// Help has three buttons: close (flag 4), previous page (flag 7, left) and
						// next page (flag 8, right). Each flag is set on a hit and cleared on a
						// miss.
						if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 20, 50, 50}))
						{
							CGame.mainMenuTouch[4] = true;
							MusicSound.playSound(2);
						}
						else
						{
							CGame.mainMenuTouch[4] = false;
						}
					}
					if (CGame.mainMenuTouch != null)
					{
						if (Tools.isPointInRect_XYWH(x, y, new short[]{40, 140, 50, 50}))
						{
							CGame.mainMenuTouch[7] = true;
							MusicSound.playSound(2);
						}
						else
						{
							CGame.mainMenuTouch[7] = false;
						}
					}
					if (CGame.mainMenuTouch != null)
					{
						if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 140, 50, 50}))
						{
							CGame.mainMenuTouch[8] = true;
							MusicSound.playSound(2);
							break;
						}
						CGame.mainMenuTouch[8] = false;
					}
					break;
				}
				if (CGame.is_show_set_info)
				{
					if (CGame.mainMenuTouch != null)
					{
						if (Tools.isPointInRect_XYWH(x, y, new short[]{310, 60, 50, 50}))
						{
							CGame.mainMenuTouch[4] = true;
							MusicSound.playSound(2);
						}
						else
						{
							CGame.mainMenuTouch[4] = false;
						}
					}
					// In settings, a press sets flags 7 and 8 on a hit but does not clear them on
					// a miss.
					if (CGame.mainMenuTouch != null && Tools.isPointInRect_XYWH(x, y, new short[]{40, 140, 50, 50}))
					{
						MusicSound.playSound(2);
						CGame.mainMenuTouch[7] = true;
					}
					if (CGame.mainMenuTouch != null && Tools.isPointInRect_XYWH(x, y, new short[]{400, 140, 50, 50}))
					{
						CGame.mainMenuTouch[8] = true;
						MusicSound.playSound(2);
					}
					break;
				}
				if (CGame.mainMenuTouch != null)
				{
					// The single centre button at 190,250 (100 by 60) means whichever entry
					// menuIndex shows. Entries 0..3 mark mainMenuTouch[0..3], entry 4 marks
					// moreMenuTouch and entry 5 sets CGame.isExit.
					switch (CGame.menuIndex)
					{
						case 0:
							if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60}))
							{
								CGame.mainMenuTouch[0] = true;
								MusicSound.playSound(2);
								break;
							}
							CGame.mainMenuTouch[0] = false;
							break;
						case 1:
							if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60}))
							{
								CGame.mainMenuTouch[1] = true;
								MusicSound.playSound(2);
								break;
							}
							CGame.mainMenuTouch[1] = false;
							break;
						case 2:
							if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60}))
							{
								CGame.mainMenuTouch[2] = true;
								MusicSound.playSound(2);
								break;
							}
							CGame.mainMenuTouch[2] = false;
							break;
						case 3:
							if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60}))
							{
								CGame.mainMenuTouch[3] = true;
								MusicSound.playSound(2);
								break;
							}
							CGame.mainMenuTouch[3] = false;
							break;
						case 4:
							if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60}))
							{
								CGame.moreMenuTouch = true;
								MusicSound.playSound(2);
								break;
							}
							CGame.moreMenuTouch = false;
							break;
						case 5:
							if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60}))
							{
								CGame.isExit = true;
								MusicSound.playSound(2);
								break;
							}
							CGame.isExit = false;
							break;
						default:
							break;
					}
				}
				if (CGame.mainMenuTouch != null)
				{
					Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 1));
				}
				if (CGame.mainMenuTouch != null)
				{
					Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 2));
				}
				if (CGame.mainMenuTouch != null)
				{
					Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 4));
				}
				break;
			}
			// In the fight state only the pause button's pressed look is tracked here.
			case 4:
				if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(5, 8)))
				{
					pauseMenu = true;
					break;
				}
				pauseMenu = false;
				break;
			case 6:
				// Result screen. Presses are ignored while the purchase prompt (tishiGoumai)
				// shows. A cleared level (is_over 0) uses flags 0..2, any other result uses flags
				// 3 and 4.
				if (!CGame.tishiGoumai)
				{
					if (CGame.is_over == 0)
					{
						if (passMenuTouch != null)
						{
							if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(3, 2)))
							{
								passMenuTouch[0] = true;
								MusicSound.playSound(2);
							}
							else
							{
								passMenuTouch[0] = false;
							}
							if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(3, 21)))
							{
								passMenuTouch[1] = true;
								MusicSound.playSound(2);
							}
							else
							{
								passMenuTouch[1] = false;
							}
							if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(3, 19)))
							{
								passMenuTouch[2] = true;
								MusicSound.playSound(2);
								break;
							}
							passMenuTouch[2] = false;
						}
						break;
					}
					// Unlike the cleared branch, this branch has no null check, so passMenuTouch
					// must exist here.
					if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(4, 4)))
					{
						passMenuTouch[3] = true;
						MusicSound.playSound(2);
					}
					else
					{
						passMenuTouch[3] = false;
					}
					if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(4, 5)))
					{
						passMenuTouch[4] = true;
						MusicSound.playSound(2);
						break;
					}
					passMenuTouch[4] = false;
				}
				break;
			case 10:
				if (shopMenu != null)
				{
					// Button 0 responds only when teachIndex is 7 or -1, and buttons 1 and 3 only
					// when it is -1. A hit that is gated out leaves the flag unchanged rather than
					// clearing it.
					if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 2)))
					{
						if (teachIndex == 7 || teachIndex == -1)
						{
							MusicSound.playSound(2);
							shopMenu[0] = true;
						}
					}
					else
					{
						shopMenu[0] = false;
					}
					if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 3)))
					{
						if (teachIndex == -1)
						{
							MusicSound.playSound(2);
							shopMenu[1] = true;
						}
					}
					else
					{
						shopMenu[1] = false;
					}
					// Button 2 (block 0,18, which buys on release) has no tutorial gate and plays
					// no click.
					if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 18)))
					{
						shopMenu[2] = true;
					}
					else
					{
						shopMenu[2] = false;
					}
					// Button 3 (block 0,19, which equips on release) plays sound 4 rather than the
					// click sound 2.
					if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 19)))
					{
						if (teachIndex == -1)
						{
							shopMenu[3] = true;
							MusicSound.playSound(4);
						}
						break;
					}
					shopMenu[3] = false;
				}
				break;
			// Pause state. It runs the same overlay tests as the title, but the about close uses
			// block 10,10. With no overlay open, the five pause buttons are blocks 2,2 to 2,6.
			case 39:
				if (CGame.is_show_about_info)
				{
					if (CGame.mainMenuTouch != null)
					{
						if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 10)))
						{
							CGame.mainMenuTouch[4] = true;
							MusicSound.playSound(2);
							break;
						}
						CGame.mainMenuTouch[4] = false;
					}
					break;
				}
				if (CGame.is_show_help_info)
				{
					if (CGame.mainMenuTouch != null)
					{
						if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 20, 50, 50}))
						{
							CGame.mainMenuTouch[4] = true;
							MusicSound.playSound(2);
						}
						else
						{
							CGame.mainMenuTouch[4] = false;
						}
					}
					if (CGame.mainMenuTouch != null)
					{
						if (Tools.isPointInRect_XYWH(x, y, new short[]{40, 140, 50, 50}))
						{
							CGame.mainMenuTouch[7] = true;
							MusicSound.playSound(2);
						}
						else
						{
							CGame.mainMenuTouch[7] = false;
						}
					}
					if (CGame.mainMenuTouch != null)
					{
						if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 140, 50, 50}))
						{
							CGame.mainMenuTouch[8] = true;
							MusicSound.playSound(2);
							break;
						}
						CGame.mainMenuTouch[8] = false;
					}
					break;
				}
				if (CGame.is_show_set_info)
				{
					if (CGame.mainMenuTouch != null)
					{
						if (Tools.isPointInRect_XYWH(x, y, new short[]{310, 60, 50, 50}))
						{
							CGame.mainMenuTouch[4] = true;
							MusicSound.playSound(2);
						}
						else
						{
							CGame.mainMenuTouch[4] = false;
						}
					}
					if (CGame.mainMenuTouch != null && Tools.isPointInRect_XYWH(x, y, new short[]{40, 140, 50, 50}))
					{
						MusicSound.playSound(2);
						CGame.mainMenuTouch[7] = true;
					}
					if (CGame.mainMenuTouch != null && Tools.isPointInRect_XYWH(x, y, new short[]{400, 140, 50, 50}))
					{
						CGame.mainMenuTouch[8] = true;
						MusicSound.playSound(2);
					}
					break;
				}
				if (pauseMenuIsTouch != null)
				{
					for (int i = 0; i < 5; i++)
					{
						if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(2, i + 2)))
						{
							pauseMenuIsTouch[i] = true;
							MusicSound.playSound(2);
						}
						else
						{
							pauseMenuIsTouch[i] = false;
						}
					}
				}
				break;
			default:
				break;
		}
	}



    /**
     * Acts on the release for the current game state. In the shop it does not buy or equip
     * directly: it ORs a key bit into Key.m_fastCurrentKey (0x5000 to buy, 0x2000 to equip), and
     * doEquipShop picks that up through Key.IsKeyPressed on its next tick.
     */
    public static void doMenuPointRelease(int x, int y) {
        switch (CGame.gameState) {
            case 10:
                if (shopMenu != null) {
                    // Every shop button loses its pressed look on any release, before the hit
                    // tests run.
                    shopMenu[0] = false;
                    shopMenu[1] = false;
                    shopMenu[2] = false;
                    shopMenu[3] = false;
                    // At tutorial step xinIndex 53, list buys and equips are not accepted.
                    if (!(CGame.xinIndex == 53)) {
                        if (curList.size() > 0) {
                            // Skill list row r maps to skillIsBuy with gaps: rows 0..3 use r+10
                            // (10..13), rows 4..8 use r+11 (15..19) and row 9 uses r+12 (21).
                            // Entries 14 and 20 are skipped, and rows from 10 up get no mapping.
                            switch (CGame.shopID) {
                                case 0:
                                    if (curList.index() < 4) {
                                        if (!XHero.skillIsBuy[curList.index() + 10]) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 18))) {
                                                Key.m_fastCurrentKey |= 0x5000;
                                            }
                                        }
                                        if (XHero.skillIsBuy[curList.index() + 10]) {
                                            // Equipping is accepted only while teachIndex is -1.
                                            if (teachIndex == -1) {
                                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 19))) {
                                                    Key.m_fastCurrentKey |= 0x2000;
                                                }
                                            }
                                        }
                                    } else if (curList.index() < 9) {
                                        if (!XHero.skillIsBuy[curList.index() + 11]) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 18))) {
                                                Key.m_fastCurrentKey |= 0x5000;
                                            }
                                        }
                                        if (XHero.skillIsBuy[curList.index() + 11]) {
                                            if (teachIndex == -1) {
                                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 19))) {
                                                    Key.m_fastCurrentKey |= 0x2000;
                                                }
                                            }
                                        }
                                    } else if (curList.index() < 10) {
                                        if (!XHero.skillIsBuy[curList.index() + 12]) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 18))) {
                                                Key.m_fastCurrentKey |= 0x5000;
                                            }
                                        }
                                        if (XHero.skillIsBuy[curList.index() + 12]) {
                                            if (teachIndex == -1) {
                                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 19))) {
                                                    Key.m_fastCurrentKey |= 0x2000;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                // Weapon tab during teaching: a buy tap counts only at xinIndex
                                // 47, where it advances to 48. At any other step the case ends
                                // before the equip test.
                                case 1:
                                    if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 18))) {
                                        if (!XHero.weaponIsBuy[curList.index()]) {
                                            if (!CGame.teachIsOver) {
                                                if (CGame.xinIndex == 47) {
                                                    CGame.xinIndex = 48;
                                                } else {
                                                    break;
                                                }
                                            }
                                            Key.m_fastCurrentKey |= 0x5000;
                                        }
                                    }
                                    if (XHero.weaponIsBuy[curList.index()]) {
                                        if (teachIndex == -1) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 19))) {
                                                Key.m_fastCurrentKey |= 0x2000;
                                            }
                                        }
                                    }
                                    break;
                                // Armour works the same way, with tutorial step 50 advancing to
                                // 51. Here the ownership check comes before the hit test.
                                case 2:
                                    if (!XHero.loricaeIsBuy[curList.index()]) {
                                        if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 18))) {
                                            if (!CGame.teachIsOver) {
                                                if (CGame.xinIndex == 50) {
                                                    CGame.xinIndex = 51;
                                                } else {
                                                    break;
                                                }
                                            }
                                            Key.m_fastCurrentKey |= 0x5000;
                                        }
                                    }
                                    if (XHero.loricaeIsBuy[curList.index()]) {
                                        if (teachIndex == -1) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 19))) {
                                                Key.m_fastCurrentKey |= 0x2000;
                                            }
                                        }
                                    }
                                    break;
                                // Treasure has no tutorial gate for buying.
                                case 3:
                                    if (!XHero.goodsIsBuy[curList.index()]) {
                                        if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 18))) {
                                            Key.m_fastCurrentKey |= 0x5000;
                                        }
                                    }
                                    if (XHero.goodsIsBuy[curList.index()]) {
                                        if (teachIndex == -1) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, 19))) {
                                                Key.m_fastCurrentKey |= 0x2000;
                                            }
                                        }
                                    }
                                    break;
                            }
                        }

                    }
                }
                break;
            // Result screen release. Nothing happens while CGame.isKo is set. Otherwise all five
            // flags are cleared, modeIndex is derived from the level, and the button under the
            // point acts.
            case 6:
                if (!CGame.tishiGoumai) {
                    if (passMenuTouch != null) {
                        if (!CGame.isKo) {
                            passMenuTouch[0] = false;
                            passMenuTouch[1] = false;
                            passMenuTouch[2] = false;
                            passMenuTouch[3] = false;
                            passMenuTouch[4] = false;
                            if (CGame.curLevelID < 40) {
                                modeIndex = 0;
                            } else {
                                if (CGame.curLevelID == 40) {
                                    modeIndex = 1;
                                } else {
                                    modeIndex = 2;
                                }
                            }

                            // fengRen1Dis gives the release two phases. 1 means the panel is at
                            // rest: the first release stores the point, sets 2 to start the
                            // slide-out, and ends. show_game_Pass later calls this method again
                            // with the stored point while the value is 2, and only then does the
                            // action run. 0 means the panel is still sliding in, so the release is
                            // ignored.
                            if (CGame.is_over == 0) {
                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(3, 2))) {
                                    if (CGame.fengRen1Dis == 1) {
                                        pointx = x;
                                        pointy = y;
                                        CGame.fengRen1Dis = 2;
                                        break;
                                    } else if (CGame.fengRen1Dis != 0) {
                                        // Block 3,2 on a cleared level returns to gameState 2. No
                                        // break follows, so the later tests also run on this
                                        // point.
                                        CGame.setState((byte) 2);
                                    } else {
                                        break;
                                    }
                                }
                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(3, 19))) {
                                    // mainMenuID is set to 103 before the phase check, and to 112
                                    // once the action goes ahead.
                                    CGame.mainMenuID = 103;
                                    if (CGame.fengRen1Dis == 1) {
                                        pointx = x;
                                        pointy = y;
                                        CGame.fengRen1Dis = 2;
                                        break;
                                    } else if (CGame.fengRen1Dis == 0) {
                                        break;
                                    }
                                    // For xiaolevelIndex below 18 a story dialog is prepared from
                                    // dialog index 3*xiaolevelIndex+1 (or +2), e.g. index 5 gives
                                    // 16.
                                    if (CGame.xiaolevelIndex < 18) {
                                        CGame.mainMenuID = 112;
                                        CGame.addSpeed = 0;
                                        CGame.xinrenDis = -220;
                                        CGame.nameCall();
                                        if (CGame.is_over == 0) {
                                            CGame.xinDialogIndex00 = CGame.xiaolevelIndex * 3 + 1;
                                        } else {
                                            CGame.xinDialogIndex00 = CGame.xiaolevelIndex * 3 + 2;
                                        }
                                        CGame.initScriptDialog();
                                    }
                                    CGame.mainMenuID = 112;
                                    // State 32 follows whether or not a dialog was prepared.
                                    CGame.setState((byte) 32);
                                }
                                // Block 3,21 replays the fight. HP and property[61] are restored
                                // from property[5] and property[78], flags 0x80 and 0x100 are
                                // cleared and states reset, and then state 16 reloads new_level at
                                // the hero's start point baseInfo[8], baseInfo[9].
                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(3, 21))) {
                                    if (CGame.fengRen1Dis == 1) {
                                        pointx = x;
                                        pointy = y;
                                        CGame.fengRen1Dis = 2;
                                        break;
                                    } else if (CGame.fengRen1Dis != 0) {
                                        // Mode 2 below level 40 resets the enemy team and loads
                                        // level 0. Otherwise the item curDaoju is reset in place
                                        // of the enemies and the same level reloads.
                                        if (modeIndex == 2) {
                                            if (CGame.curLevelID < 40) {
                                                CGame.new_level = 0;
                                                CGame.new_x = CGame.curHero.baseInfo[8];
                                                CGame.new_y = CGame.curHero.baseInfo[9];
                                                CGame.curHero.property[4] = CGame.curHero.property[5];
                                                CGame.curHero.property[61] = CGame.curHero.property[78];
                                                CGame.curHero.clearFlag(0x80);
                                                CGame.curHero.clearFlag(0x100);
                                                CGame.curHero.setState((short) 0);
                                                CGame.new_dir = 0;
                                                for (int i = CGame.pActorEnemyTeam; --i >= 0;) {
                                                    XObject obj = CGame.objList[CGame.actorEnemyTeam[i]];
                                                    if (obj != null) {
                                                        obj.property[4] = obj.property[5];
                                                        obj.clearFlag(0x80);
                                                        obj.clearFlag(0x100);
                                                        obj.setState((short) 0);
                                                    }
                                                }
                                                CGame.setState((byte) 16);
                                                break;
                                            }
                                            CGame.new_level = CGame.curLevelID;
                                            CGame.new_x = CGame.curHero.baseInfo[8];
                                            CGame.new_y = CGame.curHero.baseInfo[9];
                                            CGame.curHero.property[4] = CGame.curHero.property[5];
                                            CGame.curHero.property[61] = CGame.curHero.property[78];
                                            CGame.curHero.clearFlag(0x80);
                                            CGame.curHero.clearFlag(0x100);
                                            CGame.curHero.setState((short) 0);
                                            CGame.new_dir = 0;
                                            CGame.curDaoju.property[4] = CGame.curDaoju.property[5];
                                            CGame.curDaoju.clearFlag(0x80);
                                            CGame.curDaoju.clearFlag(0x100);
                                            CGame.curDaoju.setState((short) 0);
                                            // Item kind 3 additionally gets baseInfo[6] = 25, a
                                            // setMove call, and 1 of 1 HP after the reset.
                                            if (XDaoju.daojuID == 3) {
                                                CGame.curDaoju.baseInfo[6] = 25 * 1;
                                                CGame.curDaoju.setMove();
                                                CGame.curDaoju.property[4] = 1;
                                                CGame.curDaoju.property[5] = 1;
                                            }
                                            CGame.setState((byte) 16);
                                            break;
                                        } else if (modeIndex == 0) {
                                            if (CGame.curLevelID < 40) {
                                                CGame.new_level = CGame.curLevelID;
                                                CGame.new_x = CGame.curHero.baseInfo[8];
                                                CGame.new_y = CGame.curHero.baseInfo[9];
                                                CGame.curHero.property[4] = CGame.curHero.property[5];
                                                CGame.curHero.property[61] = CGame.curHero.property[78];
                                                CGame.curHero.clearFlag(0x80);
                                                CGame.curHero.clearFlag(0x100);
                                                CGame.curHero.setState((short) 0);
                                                CGame.new_dir = 0;
                                                for (int i = CGame.pActorEnemyTeam; --i >= 0;) {
                                                    XObject obj = CGame.objList[CGame.actorEnemyTeam[i]];
                                                    if (obj != null) {
                                                        obj.property[4] = obj.property[5];
                                                        obj.clearFlag(0x80);
                                                        obj.clearFlag(0x100);
                                                        obj.setState((short) 0);
                                                    }
                                                }
                                                CGame.setState((byte) 16);
                                                break;
                                            }
                                        } else if (modeIndex == 1) {
                                            CGame.new_level = CGame.curLevelID;
                                            CGame.new_x = CGame.curHero.baseInfo[8];
                                            CGame.new_y = CGame.curHero.baseInfo[9];
                                            CGame.curHero.property[4] = CGame.curHero.property[5];
                                            CGame.curHero.property[61] = CGame.curHero.property[78];
                                            CGame.curHero.clearFlag(0x80);
                                            CGame.curHero.clearFlag(0x100);
                                            CGame.curHero.setState((short) 0);
                                            CGame.new_dir = 0;
                                            CGame.curDaoju.property[4] = CGame.curDaoju.property[5];
                                            CGame.curDaoju.clearFlag(0x80);
                                            CGame.curDaoju.clearFlag(0x100);
                                            CGame.curDaoju.setState((short) 0);
                                            if (XDaoju.daojuID == 3) {
                                                CGame.curDaoju.baseInfo[6] = 25 * 1;
                                                CGame.curDaoju.setMove();
                                                CGame.curDaoju.property[4] = 1;
                                                CGame.curDaoju.property[5] = 1;
                                            }
                                            CGame.setState((byte) 16);
                                        }
                                    }
                                }
                            } else {
                                // Any other result offers the same two actions on other blocks:
                                // 4,5 continues to state 32 and 4,4 replays. There is no button
                                // back to state 2.
                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(4, 5))) {
                                    CGame.mainMenuID = 103;
                                    if (CGame.fengRen1Dis == 1) {
                                        pointx = x;
                                        pointy = y;
                                        CGame.fengRen1Dis = 2;
                                        break;
                                    } else if (CGame.fengRen1Dis == 0) {
                                        break;
                                    }
                                    if (CGame.xiaolevelIndex < 18) {
                                        CGame.mainMenuID = 112;
                                        CGame.addSpeed = 0;
                                        CGame.xinrenDis = -220;
                                        CGame.nameCall();
                                        if (CGame.is_over == 0) {
                                            CGame.xinDialogIndex00 = CGame.xiaolevelIndex * 3 + 1;
                                        } else {
                                            CGame.xinDialogIndex00 = CGame.xiaolevelIndex * 3 + 2;
                                        }
                                        CGame.initScriptDialog();
                                    }
                                    CGame.mainMenuID = 112;
                                    CGame.setState((byte) 32);
                                }

                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(4, 4))) {
                                    if (CGame.fengRen1Dis == 1) {
                                        pointx = x;
                                        pointy = y;
                                        CGame.fengRen1Dis = 2;
                                        break;
                                    } else if (CGame.fengRen1Dis != 0) {
                                        if (modeIndex == 2) {
                                            if (CGame.curLevelID < 40) {
                                                CGame.new_level = 0;
                                                CGame.new_x = CGame.curHero.baseInfo[8];
                                                CGame.new_y = CGame.curHero.baseInfo[9];
                                                CGame.curHero.property[4] = CGame.curHero.property[5];
                                                CGame.curHero.property[61] = CGame.curHero.property[78];
                                                CGame.curHero.clearFlag(0x80);
                                                CGame.curHero.clearFlag(0x100);
                                                CGame.curHero.setState((short) 0);
                                                CGame.new_dir = 0;
                                                for (int i = CGame.pActorEnemyTeam; --i >= 0;) {
                                                    XObject obj = CGame.objList[CGame.actorEnemyTeam[i]];
                                                    if (obj != null) {
                                                        obj.property[4] = obj.property[5];
                                                        obj.clearFlag(0x80);
                                                        obj.clearFlag(0x100);
                                                        obj.setState((short) 0);
                                                    }
                                                }
                                                CGame.setState((byte) 16);
                                                break;
                                            }
                                            CGame.new_level = CGame.curLevelID;
                                            CGame.new_x = CGame.curHero.baseInfo[8];
                                            CGame.new_y = CGame.curHero.baseInfo[9];
                                            CGame.curHero.property[4] = CGame.curHero.property[5];
                                            CGame.curHero.property[61] = CGame.curHero.property[78];
                                            CGame.curHero.clearFlag(0x80);
                                            CGame.curHero.clearFlag(0x100);
                                            CGame.curHero.setState((short) 0);
                                            CGame.new_dir = 0;
                                            CGame.curDaoju.property[4] = CGame.curDaoju.property[5];
                                            CGame.curDaoju.clearFlag(0x80);
                                            CGame.curDaoju.clearFlag(0x100);
                                            CGame.curDaoju.setState((short) 0);
                                            if (XDaoju.daojuID == 3) {
                                                CGame.curDaoju.baseInfo[6] = 25 * 1;
                                                CGame.curDaoju.setMove();
                                                CGame.curDaoju.property[4] = 1;
                                                CGame.curDaoju.property[5] = 1;
                                            }
                                            CGame.setState((byte) 16);
                                            break;
                                        } else if (modeIndex == 0) {
                                            if (CGame.curLevelID < 40) {
                                                CGame.new_level = CGame.curLevelID;
                                                CGame.new_x = CGame.curHero.baseInfo[8];
                                                CGame.new_y = CGame.curHero.baseInfo[9];
                                                CGame.curHero.property[4] = CGame.curHero.property[5];
                                                CGame.curHero.property[61] = CGame.curHero.property[78];
                                                CGame.curHero.clearFlag(0x80);
                                                CGame.curHero.clearFlag(0x100);
                                                CGame.curHero.setState((short) 0);
                                                CGame.new_dir = 0;
                                                for (int i = CGame.pActorEnemyTeam; --i >= 0;) {
                                                    XObject obj = CGame.objList[CGame.actorEnemyTeam[i]];
                                                    if (obj != null) {
                                                        obj.property[4] = obj.property[5];
                                                        obj.clearFlag(0x80);
                                                        obj.clearFlag(0x100);
                                                        obj.setState((short) 0);
                                                    }
                                                }
                                                CGame.setState((byte) 16);
                                                break;
                                            }
                                        } else if (modeIndex == 1) {
                                            CGame.new_level = CGame.curLevelID;
                                            CGame.new_x = CGame.curHero.baseInfo[8];
                                            CGame.new_y = CGame.curHero.baseInfo[9];
                                            CGame.curHero.property[4] = CGame.curHero.property[5];
                                            CGame.curHero.property[61] = CGame.curHero.property[78];
                                            CGame.curHero.clearFlag(0x80);
                                            CGame.curHero.clearFlag(0x100);
                                            CGame.curHero.setState((short) 0);
                                            CGame.new_dir = 0;
                                            CGame.curDaoju.property[4] = CGame.curDaoju.property[5];
                                            CGame.curDaoju.clearFlag(0x80);
                                            CGame.curDaoju.clearFlag(0x100);
                                            CGame.curDaoju.setState((short) 0);
                                            if (XDaoju.daojuID == 3) {
                                                CGame.curDaoju.baseInfo[6] = 25 * 1;
                                                CGame.curDaoju.setMove();
                                                CGame.curDaoju.property[4] = 1;
                                                CGame.curDaoju.property[5] = 1;
                                            }
                                            CGame.setState((byte) 16);

                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                break;
            // Pause state release, handled only while fengRen0Dis is 0, that is, with the curtain
            // fully down.
            case 39:
                if (CGame.fengRen0Dis == 0) {
                    if (CGame.is_show_about_info) {
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 10))) {
                                CGame.is_show_about_info = false;
                            }
                        }
                    } else if (CGame.is_show_help_info) {
                        // Help flags 7 and 8 are cleared before the null checks below, so
                        // mainMenuTouch must exist here.
                        CGame.mainMenuTouch[7] = false;
                        CGame.mainMenuTouch[8] = false;
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 20, 50, 50})) {
                                CGame.is_show_help_info = false;
                            }
                        }
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, new short[]{40, 140, 50, 50})) {
                                // The page index is clamped to 0..8 here, while the title's help
                                // clamps it to 0..7.
                                CGame.helpIndex--;
                                if (CGame.helpIndex < 0) {
                                    CGame.helpIndex = 0;
                                }
                            }
                        }
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 140, 50, 50})) {
                                CGame.helpIndex++;
                                if (CGame.helpIndex > 8) {
                                    CGame.helpIndex = 8;
                                }
                            }
                        }
                    } else if (CGame.is_show_set_info) {
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, new short[]{310, 60, 50, 50})) {
                                CGame.is_show_set_info = false;
                            }
                        }
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 7))) {
                                // Flag 5 true means music is muted. Toggling it pauses the sound,
                                // or restarts MusicSound.curMusic.
                                CGame.mainMenuTouch[5] = !CGame.mainMenuTouch[5];
                                if (CGame.mainMenuTouch[5]) {
                                    MusicSound.isMusicOn = false;
                                    MusicSound.pauseSound();
                                } else {
                                    MusicSound.isMusicOn = true;
                                    MusicSound.playSound(MusicSound.curMusic);
                                }
                            }
                        }
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 8))) {
                                // Flag 6 true means sound effects are off.
                                CGame.mainMenuTouch[6] = !CGame.mainMenuTouch[6];
                                if (CGame.mainMenuTouch[6]) {
                                    MusicSound.isSoundOn = false;
                                } else {
                                    MusicSound.isSoundOn = true;

                                }
                            }
                        }
                    } else {
                        if (pauseMenuIsTouch != null) {
                            // Every pause button is tested, and its pressed flag is cleared
                            // whether it was hit or not.
                            for (int i = 0; i < 5; i++) {
                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(2, i + 2))) {
                                    switch (i) {
                                        case 0:
                                            // Item 0 sets fengRen1Dis to 1, which makes
                                            // show_gameMenu_Pause raise the curtain and then go to
                                            // state 4. Item 3 sets it to 2, which raises the
                                            // curtain and goes to state 2.
                                            CGame.fengRen1Dis = 1;
                                            break;
                                        case 1://游戏设置
                                            CGame.is_show_set_info = true;
                                            // Item 1 opens the settings overlay and loads a fixed
                                            // text into the help pager with CGame.initHelp; item 2
                                            // opens the help overlay with the first help text in
                                            // the current language.
                                            String aboutText = "Example Studio" + "  " + "&"
                                                    + "客服：000-0000-0000";
                                            CGame.initHelp(aboutText);
                                            break;
                                        case 2://游戏帮助
                                            CGame.is_show_help_info = true;
                                            CGame.initHelp(dConfig.isEnglish ? dConfig.STR_HELPE[0] : dConfig.STR_HELP[0]);
                                            break;
                                        case 3:
                                            CGame.fengRen1Dis = 2;
                                            break;
                                        case 4:
                                            // With teachIndex at -1, item 4 only sets mainMenuID
                                            // and fengRen1Dis. Otherwise every purchase flag is
                                            // cleared and the state returns to 2.
                                            if (teachIndex == -1) {
                                                CGame.mainMenuID = 112;
                                                // Value 3 raises the curtain, after which
                                                // show_gameMenu_Pause enters state 32.
                                                CGame.fengRen1Dis = 3;
                                            } else {
                                                for (int k = 0; k < XHero.skillIsBuy.length; k++) {
                                                    XHero.skillIsBuy[k] = false;
                                                }
                                                for (int k = 0; k < XHero.weaponIsBuy.length; k++) {
                                                    XHero.weaponIsBuy[k] = false;
                                                }
                                                for (int k = 0; k < XHero.loricaeIsBuy.length; k++) {
                                                    XHero.loricaeIsBuy[k] = false;
                                                }
                                                for (int k = 0; k < XHero.goodsIsBuy.length; k++) {
                                                    XHero.goodsIsBuy[k] = false;
                                                }
                                                CGame.setState((byte) 2);
                                            }
                                            break;
                                    }
                                }
                                pauseMenuIsTouch[i] = false;
                            }
                        }
                    }
                }
                break;
            // A release on the pause button opens pause state 39, but only once teaching is over
            // and while the hero's baseInfo[3] is not 5.
            case 4:
                pauseMenu = false;
                if (CGame.teachIsOver) {
                    if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(5, 8))) {
                        if (CGame.curHero.baseInfo[3] != 5) {
                            CGame.setState((byte) 39);
                        }
                    }
                }
                break;
            // Title releases are ignored while both curtain offsets, fengshangDis and fengdiDis,
            // are nonzero.
            case 2:
                if (CGame.fengshangDis != 0 && CGame.fengdiDis != 0) {
                    break;
                }
                // Arrows 0 and 1 of MainMenu step menuIndex through 0..5 with wrap-around,
                // skipping entry 4 in both directions. Going back from 5 lands on 3, going forward
                // from 3 lands on 5, and forward from 5 wraps to 0.
                int selectID = MenuItem.pointReleased(CGame.MainMenu, x, y);
                if (selectID == 0) {
                    CGame.menuIndex--;
                    if (CGame.menuIndex == 4) {
                        CGame.menuIndex = 3;
                    }
                    if (CGame.menuIndex < 0) {
                        CGame.menuIndex = 5;
                    }
                    break;
                }
                if (selectID == 1) {
                    CGame.menuIndex++;
                    if (CGame.menuIndex == 4) {
                        CGame.menuIndex = 5;
                    }
                    if (CGame.menuIndex > 5) {
                        CGame.menuIndex = 0;
                    }
                    break;
                }
                // entries 5 and 6 hold the music and sound switches
                for (int i = 0; i < 7; i++) {
                    if (i != 6 && i != 5) {
                        CGame.mainMenuTouch[i] = false;
                    }
                }
                if (CGame.is_show_about_info) {
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, new short[]{310, 60, 50, 50})) {
                            CGame.is_show_about_info = false;
                        }
                    }
                } else if (CGame.is_show_help_info) {
                    CGame.mainMenuTouch[7] = false;
                    CGame.mainMenuTouch[8] = false;
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 20, 50, 50})) {
                            CGame.is_show_help_info = false;
                        }
                    }
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, new short[]{40, 140, 50, 50})) {
                            CGame.helpIndex--;
                            if (CGame.helpIndex < 0) {
                                CGame.helpIndex = 0;
                            }
                        }
                    }
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 140, 50, 50})) {
                            CGame.helpIndex++;
                            // Same pager as the pause state, but clamped to 0..7.
                            if (CGame.helpIndex > 7) {
                                CGame.helpIndex = 7;
                            }
                        }
                    }
                } else if (CGame.is_show_set_info) {
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, new short[]{310, 60, 50, 50})) {
                            CGame.is_show_set_info = false;
                        }
                    }
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 7))) {
                            CGame.mainMenuTouch[5] = !CGame.mainMenuTouch[5];
                            if (CGame.mainMenuTouch[5]) {
                                MusicSound.isMusicOn = false;
                                MusicSound.pauseSound();
                            } else {
                                MusicSound.isMusicOn = true;
                                MusicSound.playSound(MusicSound.curMusic);
                            }
                        }
                    }
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 8))) {
                            CGame.mainMenuTouch[6] = !CGame.mainMenuTouch[6];
                            if (CGame.mainMenuTouch[6]) {
                                MusicSound.isSoundOn = false;
                            } else {
                                MusicSound.isSoundOn = true;
                            }
                        }
                    }
                } else {
                    // With no overlay open, the centre button acts on menuIndex. 0 sets
                    // MainMenuExit, 1 opens help, 2 settings, 3 about, and 5 quits by setting
                    // isExit and clearing isRunning. Entry 4 calls moreGame without a hit test;
                    // the arrows above do not leave menuIndex at 4.
                    if (CGame.mainMenuTouch != null) {
                        switch (CGame.menuIndex) {
                            case 0:
                                if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60})) {
                                    CGame.MainMenuExit = true;
                                }
                                break;
                            case 1:
                                if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60})) {
                                    CGame.is_show_help_info = true;
                                    if (dConfig.isEnglish) {
                                        CGame.initHelp(dConfig.STR_HELPE[0]);
                                    } else {
                                        CGame.initHelp(dConfig.STR_HELP[0]);
                                    }
                                }
                                break;
                            case 2:
                                if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60})) {
                                    CGame.is_show_set_info = true;
                                }
                                break;
                            case 3:
                                if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60})) {
                                    CGame.is_show_about_info = true;
                                    String aboutText = "Example Studio" + "  " + "&"
                                            + "客服：000-0000-0000";
                                    CGame.initHelp(aboutText);
                                }
                                break;
                            case 4:
                                SmsSDK.moreGame(dwxyCMIDlet.midlet);
                                break;
                            case 5:
                                if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60})) {
                                    CGame.isExit = true;
                                    CGame.isRunning = false;
                                }
                                break;
                        }
                    }
                    if (CGame.mainMenuTouch != null) {
                        Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 2));
                    }
                    Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 12));
                    if (CGame.mainMenuTouch != null) {
                        Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 4));
                    }
                    if (Tools.isPointInRect_XYWH(x, y, new short[]{80, 300, 50, 50})) {
                        CGame.rateMenuTouch = false;
                    } else {
                        CGame.rateMenuTouch = false;
                    }
                    Tools.isPointInRect_XYWH(x, y, new short[]{10, 10, 50, 50});
                }
                break;
        }
    }


	
	
	
	
	
	
	
	
	
	
	
	/**
	 * 系统的相关处理
	 */
	private static final void do_gameMenu_system(){
	}
	
	/**
	 * 左右移动 时的相应事件
	 */
	public static void doZuoyou(){
		// Consumes the button saved by doPointProperty. The value is cleared first, so one release
		// acts only once.
		int pick = propertyPick;
		propertyPick = -1;
		int h = CGame.heroIndex;
		if (pick == 4) {
			// Opening this frame ran the exit of the frame below, so that one is opened afresh.
			if (preFrame >= 0)
				setCurrent(preFrame);
			else
				hideCurrent();
		} else if (pick >= 0 && CGame.skillPoint[h] > 0) {
			// A plus moves one potential point of the current hero into heroSkillPoint[h][pick],
			// then rebuilds the hero, refreshes the strings and saves. With 0 points the press is
			// dropped.
			CGame.skillPoint[h]--;
			CGame.heroSkillPoint[h][pick]++;
			CGame.newMenuHero();
			update_gameMenu_property();
			// Saved under the same record name and slot as the other saves in this class.
			CGame.saveToRMS("qj2_Name", 1);
		}
	}
	
	/**
	 * 暂停菜单
	 * @param g
	 */
    private static final void show_gameMenu_Pause(Graphics g) {
        // Frame 9's painter also drives the pause curtain. fengRen1Dis 1, 2 and 3 raise it, then
        // switch to state 4, 2 or 32; any other value lowers it. addSpeed grows by 15 each frame,
        // so the offset moves 15, 30, 45 and so on, and passes -350 after 7 frames (total 420).
        if( CGame.fengRen1Dis ==1 ){

    		CGame.addSpeed += 15;			
    		CGame.fengRen0Dis -= (CGame.addSpeed + 0);													
    		if( CGame.fengRen0Dis <=-350 ){//移出边缘，转入下一状态
    			CGame.fengRen1Dis = 0;
    			CGame.addSpeed = 0;
    			
    			CGame.setState( (byte) 4 );						
    			return ;
    		}					
    		
    	}										   
        else if( CGame.fengRen1Dis ==2 ){
        	       		
    		CGame.addSpeed += 15;			
    		CGame.fengRen0Dis -= (CGame.addSpeed + 0);													
    		if( CGame.fengRen0Dis <=-350 ){//移出边缘，转入下一状态
    			CGame.fengRen1Dis = 0;
    			CGame.addSpeed = 0;					
    			
    			CGame.setState( (byte) 2 );						
    			return ;
    		}
    		
    	}		
        else if( CGame.fengRen1Dis ==3 ){
        	    		
    		CGame.addSpeed += 15;			
    		CGame.fengRen0Dis -= (CGame.addSpeed + 0);													
    		if( CGame.fengRen0Dis <=-350 ){//移出边缘，转入下一状态
    			CGame.fengRen1Dis = 0;
    			CGame.addSpeed = 0;					
    			
    			CGame.setState( (byte) 32 );					
    			return ;
    		}
    		
    	}		
      
        else{
          	//天幕 下降
        	CGame.addSpeed += 15;			
        	// Lowering stops at 0 and resets addSpeed, so a later raise starts from rest.
        	CGame.fengRen0Dis += (CGame.addSpeed + 0);													
        	if( CGame.fengRen0Dis >=0 ){	
        		CGame.fengRen0Dis = 0;
        		CGame.addSpeed = 0;
        	}
    	}

		// The map is redrawn under the curtain every frame; then the pause picture and buttons are
		// drawn shifted down by fengRen0Dis.
		CGame.drawMap(g);

		if( CGame.pauseImage!=null	){	
	        g.drawImage(CGame.pauseImage,
	        		240,
	        		160+CGame.fengRen0Dis,
	        		Graphics.HCENTER+Graphics.VCENTER);		
		}
				
        UIdata.drawBlock(g,2,1  ,-1);
		  	
        // Each button block is shifted by the curtain offset and drawn pressed (frame 1) while its
        // pauseMenuIsTouch flag is set.
        tempBlock = UIdata.getBlock(2, 2);
		tempBlock[1] += CGame.fengRen0Dis;
        UIdata.drawUIAni(g, 2, 2, tempBlock, pauseMenuIsTouch[0] ? 1 : 0);
        
        tempBlock = UIdata.getBlock(2, 3);
		tempBlock[1] += CGame.fengRen0Dis;
        UIdata.drawUIAni(g, 2, 3, tempBlock, pauseMenuIsTouch[1] ? 1 : 0);
             
        tempBlock = UIdata.getBlock(2, 4);
		tempBlock[1] += CGame.fengRen0Dis;
        UIdata.drawUIAni(g, 2, 4, tempBlock, pauseMenuIsTouch[2] ? 1 : 0);
        
        tempBlock = UIdata.getBlock(2, 5);
		tempBlock[1] += CGame.fengRen0Dis;
        UIdata.drawUIAni(g, 2, 5, tempBlock, pauseMenuIsTouch[3] ? 1 : 0);
        
        tempBlock = UIdata.getBlock(2, 6);
		tempBlock[1] += CGame.fengRen0Dis;
        UIdata.drawUIAni(g, 2, 6, tempBlock, pauseMenuIsTouch[4] ? 1 : 0);
    
    		g.drawImage(CGame.tongyongImg,
                    240,
                    30+CGame.fengRen0Dis ,
                    Graphics.HCENTER+Graphics.VCENTER);
    			 
    		// The overlays are drawn last, so they cover the pause buttons.
    		showMenuOverlay(g);
    }

    /**
     * The about, help and settings overlays of the title and the pause menu.
     */
    static void showMenuOverlay(Graphics g) {
    			 // Only one overlay is drawn, in the order about, help, settings, which matches
    			 // the hit-test order in doMenuPoint.
    			 if( CGame.is_show_about_info )	{
            		UIdata.drawBlock(g,4 , 3,0);
            		
            		tempBlock = UIdata.getBlock(10, 9);
                    g.drawImage(CGame.aboutImg,
                            tempBlock[0]+ tempBlock[2]/2,
                         tempBlock[1]+ tempBlock[3]/2,
                      Graphics.HCENTER+Graphics.VCENTER);		
                 
    				CGame.drawHelp(g,null);
    				                    
					// The close icon switches to its pressed image while mainMenuTouch[4] is set.
					if( !CGame.mainMenuTouch[4] ){
				        tempBlock = UIdata.getBlock(10, 10);
						
						g.drawImage(CGame.fengImg8,
				    			tempBlock[0]+ tempBlock[2]/2,
				    	         tempBlock[1]+ tempBlock[3]/2,
   	                 Graphics.HCENTER+Graphics.VCENTER);		    								

						
					}else{
						tempBlock = UIdata.getBlock(10, 10);
												
						 g.drawImage(CGame.fengImg9,
			            		(tempBlock[0]+ tempBlock[2]/2),
			            	     (tempBlock[1]+ tempBlock[3]/2),
			           	         Graphics.HCENTER+Graphics.VCENTER);	  
						
					 }
        		 
    		 }
    		 else if( CGame.is_show_help_info )	{    			 
    			CGame.showHelp(g);
    		 }else if( CGame.is_show_set_info )	{
    			 UIdata.drawBlock(g,4 , 3,0);
    			 
    			 tempBlock = UIdata.getBlock(10, 6);
        		 tempBlock = UIdata.getBlock(10, 9);
                 g.drawImage(CGame.shezhiImg,
                    	240,
                        80,
                      Graphics.HCENTER+Graphics.VCENTER);
    						
				if( !CGame.mainMenuTouch[4] ){
															
					 g.drawImage(CGame.fengImg8,   
	                    330,
	                    80,
	                                  Graphics.HCENTER+Graphics.VCENTER);	   		
					
				}else{					
								
					 g.drawImage(CGame.fengImg9,
			                    330,
			                    80,
			                                  Graphics.HCENTER+Graphics.VCENTER);					
				}
				
				// The music toggle uses images 10/11 and the sound toggle images 12/13, chosen by
				// flags 5 and 6, the same flags the release handler flips.
				if( !CGame.mainMenuTouch[5] ){ 
					
					 tempBlock = UIdata.getBlock(10, 7);
					 
					 g.drawImage(CGame.fengImg10,   
		                    (tempBlock[0]+tempBlock[2]/2) ,
		                    (tempBlock[1]+ tempBlock[3]/2) , 
		                                  Graphics.HCENTER+Graphics.VCENTER);	      		
				}else{					
											
					tempBlock = UIdata.getBlock(10, 7);
			
					 g.drawImage(CGame.fengImg11,
			                    (tempBlock[0]+tempBlock[2]/2),
			                    (tempBlock[1]+ tempBlock[3]/2), 
			                                  Graphics.HCENTER+Graphics.VCENTER);	
				}
				
				if( !CGame.mainMenuTouch[6] ){
					tempBlock = UIdata.getBlock(10, 8);
					 g.drawImage(CGame.fengImg12,  
		                    (tempBlock[0]+tempBlock[2]/2),
		                    (tempBlock[1]+ tempBlock[3]/2),
		                                  Graphics.HCENTER+Graphics.VCENTER);		  			
					
				}else{						
					tempBlock = UIdata.getBlock(10, 8);
					 g.drawImage(CGame.fengImg13,
			                    (tempBlock[0]+tempBlock[2]/2),
			                    (tempBlock[1]+ tempBlock[3]/2),
			                                  Graphics.HCENTER+Graphics.VCENTER);					
				}
				
			}
    }
    
   
    
    
    public static void setShopId(byte id){
    	curShopId = id;
    }
    
    public static byte curShopId(){
    	return curShopId;
    }
    
    /**
     * 设置商店类型
     * @param type
     */
    public static void setShopType(byte type){
    	shopType = type;
    }
    
    
  
    
    
    
    /**
     * Shop entry. It resets the money banner and the exchange panel, opens the skill tab (shopID
     * 0), and re-equips the current hero from the saved per-hero slot indices, so the shown stats
     * include worn items.
     */
    public static void initEquipShop(){
    	
    	jinbibuzuTime = 0;
    	
    	CGame.shopID = 0;    	
   	
    	isBuyJin = false;
    
    	MusicSound.playSound(16);
    	
    	// The buy-coins button starts off screen at x -50; drawEquipShop moves it to 180 plus the
    	// list slide offset.
    	CGame.buyjinMenu[0].setPosition(-50, 300);
    	
    	switch(shopType){
    		case 0:
	    		 curList.setCurrent(9, true);
    		break;
    		case 1:
    			curList.setCurrent(9, true);
    		break;
    		case 2:
    			curList.setCurrent(9, true);
    		break;
    	}
    	
    	
    	
    	if(shopMenu  == null)
    		 shopMenu = new boolean[4];
    	 else{
    		 shopMenu[0]=false;
    		 shopMenu[1]=false;
    		 shopMenu[2]=false;
    		 shopMenu[3]=false;
    	 }   	
    	
        
    	
    	 // Weapon list indices above 7 all equip id 42 and set baseInfo[6] to 50. Index k up to 7
    	 // equips id k and sets baseInfo[6] to k+14, so index 3 gives 17.
    	 if(weaponID[CGame.heroIndex]!=-1){//穿上武器
    		 boolean putOn;
    		 if(weaponID[CGame.heroIndex]>7)
    			  putOn =CGame.curHero.putOnEquip(42);
    		 else
    			  putOn =  CGame.curHero.putOnEquip(  weaponID[CGame.heroIndex]);
    		 
    		 if( putOn )
    		 {
    			 if( weaponID[CGame.heroIndex]>7 )
    				 CGame.curHero.baseInfo[6] = 42+8;
    			 else
    			  CGame.curHero.baseInfo[6] = (short)(weaponID[CGame.heroIndex] + 8+6);
    		 }
    	 }
    	 	
    	 if(loricaeID[CGame.heroIndex]!=-1){//穿上体甲
    		 CGame.curHero.putOnEquip(loricaeID[CGame.heroIndex]+8);
    	 }
    	 
    	 if(goodID[CGame.heroIndex]!=-1)//穿上宝物
    	 {
    		 CGame.curHero.putOnEquip(goodID[CGame.heroIndex]+21);
    	 }
    	 	
    	 
    	 	curList0.setCurrent(0, true);
    	 	
    	 // At tutorial step 0 the skill list is scrolled to start at item 3, with the cursor on
    	 // the first visible row.
    	 if(teachIndex==0){
				curList.startIndex = 3;
			curList.setCursorIndex(0);
    	 }
    	 
    	     // Normal and pressed images of the leave button. A new MenuItem is built on every
    	     // shop entry and released in exitEquipShop.
    	     Image normalImg = Tools.loadImage("f01");
    		 Image pressedImg = Tools.loadImage("f02");
    		 
    		shopMenuxin[0] = MenuItem.initWithImg(
    					normalImg,

        				0,
        				0,
        				normalImg.getWidth(), 
        				normalImg.getHeight(),
        				
        				pressedImg, 
        				
        				 0,
        				 0,
        				 pressedImg.getWidth(),
        				 pressedImg.getHeight()
        				);
    		 shopMenuxin[0].setPosition(420, 292);
    		 
    }
    
    
    /**
     * Zeroes the preview, so drawEquipShop shows +0 when no item is highlighted.
     */
    private static void initWeapDifference(){
         for( int i=0;i<weaponDifference.length;i++)
        	 weaponDifference[i]  = 0;    
    }
    
    
    /**
     * With shopMenu null, the shop branches of doMenuPoint and doMenuPointRelease do nothing until
     * the next shop entry.
     */
    public static void exitEquipShop(){
         shopMenu = null;
         MenuItem.Release(shopMenuxin);
       
    }          
    
    /**
     * Shop logic per tick. Nothing runs while the exchange panel is up. mainMenuID 400 leaves to
     * state 31, and a running money banner only counts down. Otherwise the method moves the list,
     * refreshes the stat preview, and handles key bits: 0x5000 buys then equips, 0x2000 equips or
     * takes off, and 32, 64 and 256 take off the weapon, armour or treasure.
     */
    public static void doEquipShop(){
    	if( !isBuyJin ){
	    	  if( CGame.mainMenuID==400 ){
			    		 CGame.setState((byte) 31);
			  }else if( jinbibuzuTime > 0 ){
			    		  jinbibuzuTime--;
			    		  if(jinbibuzuTime <= 0 ) {
			    	  	  		jinbibuzuTime=0;
			    			}
			    	  	} 
			       else{
			    	   
			    	   // The list moves before the preview is computed, so the preview matches the
			    	   // item now highlighted.
			    	   curList.navigate();
			    	   
			    	   if( curList.curItem()!=null ){//计算装备之后的数据变化
			    		  weaponDifference = 
			    			  CGame.curHero.getEquipAddInfo(
			    			  		curList.curItem()
			    			  		);			    		   
			    	   }else  
			    		   initWeapDifference();
			    	   
			    	   // 20480 is 0x5000, the bit doMenuPointRelease sets for the buy button.
			    	   if(   Key.IsKeyPressed( 20480 ) && curList.curItem()!=null ){//购买和装备的相关处理	
			    		   good_isBuy = false;
			    			int shouldMoney = curList.curItem().getPrice();
			    			// Short of money: sound 6 plays and the coin-exchange panel opens
			    			// instead of a purchase, and nothing is charged.
			    			if( CGame.moneys < shouldMoney )// 需要的金钱数量
			    			{								
			    				MusicSound.playSound(6);
			    				
			    				isBuyJin = true;			    				
			    				return;
			    			}	
			    			
			    			/**************购买道具***************/
			    			MusicSound.playSound(5);
			    			
							// During the tutorial each purchase moves an even step to the next odd
							// one, where drawEquipShop points at the next tab.
							if( teachIndex == 0 ){
								teachIndex = 1;
							}
							
							if( teachIndex == 2){
								teachIndex = 3;
							}
							
							if( teachIndex == 4){
								teachIndex = 5;
							}
							
							if( teachIndex == 6){
								teachIndex = 7;
							}
							
				    		// The price is charged as a negative addMoney on the hero held in
				    		// curHero, and CGame.baoshis is then copied from its property[24].
				    		shouldMoney=(  -shouldMoney);			    		
				    		curHero.addMoney( shouldMoney );
				    		CGame.baoshis = 
				    		curHero.property[24];
				    		// Purchase flags use the same skill row gaps as doMenuPointRelease:
				    		// rows 0..3 map to 10..13, rows 4..8 to 15..19, and row 9 to 21.
				    		switch(CGame.shopID){				    			
									
									case 0:
										if(curList.index()<4){
											XHero.skillIsBuy[curList.index()+10]=true;
										}else if( curList.index()<9){
											XHero.skillIsBuy[curList.index()+11]=true;
										}else if( curList.index()<10){
												XHero.skillIsBuy[curList.index()+12]=true;
										}
									break;
									case 1:
										XHero.weaponIsBuy[curList.index()]=true;
									break;
									case 2:
										XHero.loricaeIsBuy[curList.index()]=true;
									break;
									case 3:
										XHero.goodsIsBuy[curList.index()]=true;
										
									break;
									default:
									break;
						    	 } 
						    	
						    	   // The purchase is saved only after teaching, so tutorial
						    	   // purchases are not written here.
						    	   if( CGame.teachIsOver)
				    				CGame.saveToRMS( "qj2_Name",1);
				    		
				    		/**************装备道具***************/  
						    	 switch(CGame.shopID){
									
									case 0:
										// The offset expression repeats the row mapping, so a
										// skill that was just bought is put on at once.
										if(  XHero.skillIsBuy[curList.index()+(curList.index()<4 ? 10 : curList.index()<9 ? 11 : 12)]&&curList.curItem() != null){
											CGame.curHero.putOnEquip(curList.curItem());
										}
									break;
																		
									case 1:
										if(  XHero.weaponIsBuy[curList.index()]&&curList.curItem() != null){
											boolean putOn = CGame.curHero.putOnEquip(curList.curItem());	
										
												// weaponID is recorded even when putOnEquip returns
												// false; baseInfo[6] and curList0 change only on
												// success.
												weaponID[CGame.heroIndex] =curList.index();									
																				
											if( putOn )
						    		 {
										 if( weaponID[CGame.heroIndex]>7 )
											 CGame.curHero.baseInfo[6] = 42+8;
										 else
										  CGame.curHero.baseInfo[6] = (short)(weaponID[CGame.heroIndex] + 8+6);
						    		 
						    			 curList0.setCurrent(0, true);				    			
											}	
											
										}
									break;
									
									case 2:
										if(  XHero.loricaeIsBuy[curList.index()]&&curList.curItem() != null){
											boolean putOn  = 	CGame.curHero.putOnEquip(curList.curItem());
											
											if( putOn  )
						    		 {
			    			 curList0.setCurrent(0, true);
			    			
			    			// Armour and treasure record their index only when putOnEquip
			    			// succeeds.
			    			loricaeID[CGame.heroIndex] =  curList.index();
			    		 }
										}
									break;
									
									case 3:
										if(  XHero.goodsIsBuy[curList.index()]&&curList.curItem() != null)
										{
											boolean putOn =	CGame.curHero.putOnEquip(curList.curItem());
											
											if( putOn  )
						    		 {
			    			 curList0.setCurrent(0, true);
			    			
			    			goodID[CGame.heroIndex] =  curList.index();
			    		 }
										}
									break;
									
									default:
									break;
								 } 			    		
				    		
				    		
			    	    }
				   		    	// 已装备的再选中则卸下，否则装备
			  	   		    	if( CGame.shopID!=0  ){	        			
			    	   		    	// 8192 is 0x2000, the equip bit. Selecting the worn weapon
			    	   		    	// again takes it off, but only while property[28] is not -1;
			    	   		    	// this sets baseInfo[6] back to 13 and the slot to -1. Any
			    	   		    	// other owned weapon is put on instead.
			    	   		    	if(
			    	   		    	 Key.IsKeyPressed( 8192 ) ){
			    	   		    		switch(CGame.shopID){
											
											case 0:
												if(  XHero.skillIsBuy[curList.index()+10]&&curList.curItem() != null){
													CGame.curHero.putOnEquip(curList.curItem());
												}
											break;
											
											case 1:
												if( weaponID[CGame.heroIndex] == curList.index()  ){
			            					if(CGame.curHero.property[28] != -1){
			            						CGame.curHero.putOffEquip(curList0.elementAt(0));

			            						CGame.curHero.baseInfo[6] = 13;			            						
			            						weaponID[CGame.heroIndex] =-1;	

			            					}            		
			            				}else{				            					
	            					if(  XHero.weaponIsBuy[curList.index()]&&curList.curItem() != null){

											boolean putOn  =CGame.curHero.putOnEquip(curList.curItem());
											
											weaponID[CGame.heroIndex] =curList.index();   
				    		 
				    		 if( putOn )
				    		 {
																	    	
						    		 if( weaponID[CGame.heroIndex]>7 )
						    			 CGame.curHero.baseInfo[6] = 42+8;
						    		 else
						    		  CGame.curHero.baseInfo[6] = (short)(weaponID[CGame.heroIndex] + 8+6);
						    		 
						    			 curList0.setCurrent(0, true);				    			
			            		 }
											}
				            		
				            	}																						
									break;
									case 2:
										// Armour and treasure toggle the same way. They check
										// property[29] and property[30], and take off through
										// curList0 elements 1 and 2.
										if(loricaeID[CGame.heroIndex] == curList.index() ){           		
				            		if(CGame.curHero.property[29] != -1){
				            			CGame.curHero.putOffEquip(curList0.elementAt(1));
				            			loricaeID[CGame.heroIndex] =-1;	
				            			}
				            		}else{
				            			if(  XHero.loricaeIsBuy[curList.index()]&&curList.curItem() != null){
												boolean putOn  =CGame.curHero.putOnEquip(curList.curItem());
												
												if( putOn  ){
					    			 curList0.setCurrent(0, true);
					    			
					    			loricaeID[CGame.heroIndex] =  curList.index();
					    		 }	
												
			            	}
	            			}											
										break;
										case 3:
											if(goodID[CGame.heroIndex] == curList.index() ){           		
					            		if(CGame.curHero.property[30] != -1){
					            			CGame.curHero.putOffEquip(curList0.elementAt(2));
					            			goodID[CGame.heroIndex] =-1;	
					            			}
					            		}else{
					            			if(  XHero.goodsIsBuy[curList.index()]&&curList.curItem() != null){
													boolean putOn  =CGame.curHero.putOnEquip(curList.curItem());
													
													if( putOn  ){
						    			 curList0.setCurrent(0, true);
						    			
						    			goodID[CGame.heroIndex] =  curList.index();
						    		 }	
													
				            	}
		            			}											
											break;									
									default:
									break;
			  					   		    	}	
			  	   		    	 }
			  	   		    	
			  	   		    	}		    	   
			    	   		    	// Key 32 takes the weapon off from any tab; doChargeEquip sets
			    	   		    	// it when the weapon slot (block 0,14) is tapped.
			    	   		    	if( Key.IsKeyPressed( 32 )&& CGame.curHero.property[28] != -1/*是否装备了装备*/)
			    	   		    	{	
			    	   		    		CGame.curHero.putOffEquip(curList0.elementAt(0));
			            					
			            					CGame.curHero.baseInfo[6] =13;
			            					
			            					
			            					weaponID[CGame.heroIndex] =-1;	
			  	          	}
			    	   		    	// Keys 64 and 256 do the same for armour (slot block 0,15) and
			    	   		    	// treasure (slot block 0,16).
			    	   		    	if( Key.IsKeyPressed( 64 ) &&CGame.curHero.property[29] != -1/*是否装备了装备*/ )
			    	   		    	{
			    	   		    		 CGame.curHero.putOffEquip(curList0.elementAt(1));	
			    	   		    		 
			   		    				loricaeID[CGame.heroIndex] =-1;		
			    	  	   		    	}
			    	   		    	if( Key.IsKeyPressed( 256 ) &&CGame.curHero.property[30] != -1/*是否装备了装备*/ )
			    	   		    	{
			    	   		    		 CGame.curHero.putOffEquip(curList0.elementAt(2));	
			   		    				goodID[CGame.heroIndex] =-1;	
			    	  	   		    	}
			    	   		    	// what is worn is saved too (a purchase saved before it was put on)
			    	   		    	if (CGame.teachIsOver && Key.IsKeyPressed(0x5000 | 0x2000 | 32 | 64 | 256))
			    	   		    		CGame.saveToRMS("qj2_Name", 1);
			  	   		    	
			         }            	                   
            }                                    
    }



	/**
	 * Paints the shop and also advances its slide animations, so the animation pace follows the
	 * paint rate. mainMenuID steps 111 → 112 (panels slide into place) → 113..115 (a small bounce
	 * of weizhiDis[5]) → 116 at rest. 200 and 800 slide the panels out, 800 ending in state 31 and
	 * 200 moving on to 300. 500 drops the background in and returns to 112.
	 */
	public static void drawEquipShop(Graphics g) {
		if (CGame.mainMenuID == 111) {
			CGame.mainMenuID = 112;

		} else if (CGame.mainMenuID == 112) {
			// addSpeed grows by 2 and then by 8 each frame, so the top and bottom panels (offsets
			// 1 and 2) move less per frame than the side panels (3, 4 and 5).
			CGame.addSpeed += 2;
			CGame.weizhiDis[1] += CGame.addSpeed;
			CGame.weizhiDis[2] -= CGame.addSpeed;
			CGame.addSpeed += 8;
			CGame.weizhiDis[3] += CGame.addSpeed;
			CGame.weizhiDis[4] -= CGame.addSpeed;
			CGame.weizhiDis[5] -= CGame.addSpeed;
			CGame.xinrenDis -= CGame.addSpeed;
			if (CGame.xinrenDis <= 0) {
				CGame.xinrenDis = 0;
			}
			CGame.weizhiDis[7] -= CGame.addSpeed;
			if (CGame.weizhiDis[7] <= 0) {
				CGame.weizhiDis[7] = 0;
			}
			// After teaching, the guide and dialog offsets are pinned off screen (240 and 150) on
			// every frame.
			if (CGame.teachIsOver) {
				CGame.xinrenDis = 240;
				CGame.weizhiDis[7] = 150;
			}
			if (CGame.weizhiDis[1] >= 0) {
				CGame.weizhiDis[1] = 0;
			}
			if (CGame.weizhiDis[2] <= 0) {
				CGame.weizhiDis[2] = 0;
			}
			if (CGame.weizhiDis[3] >= 0) {
				CGame.weizhiDis[3] = 0;
			}
			if (CGame.weizhiDis[4] <= 0) {
				CGame.weizhiDis[4] = 0;
			}
			// Because of the clamps above, this holds exactly when all four offsets have reached
			// 0, and then 113 begins.
			if (CGame.weizhiDis[1] >= 0 && CGame.weizhiDis[2] <= 0 && CGame.weizhiDis[3] >= 0 && CGame.weizhiDis[4] <= 0) {
				CGame.addSpeed = 0;
				CGame.mainMenuID = 113;
			}
		} else if (CGame.mainMenuID == 113) {
			// Bounce: weizhiDis[5] rises to 6, falls to -4, then settles at 0, each leg with its
			// own acceleration.
			CGame.addSpeed += 10;
			CGame.weizhiDis[5] += CGame.addSpeed;
			if (CGame.weizhiDis[5] >= 6) {
				CGame.mainMenuID = 114;
				CGame.weizhiDis[5] = 6;
				CGame.addSpeed = 0;
			}
		} else if (CGame.mainMenuID == 114) {
			CGame.addSpeed += 4;
			CGame.weizhiDis[5] -= CGame.addSpeed;
			if (CGame.weizhiDis[5] <= -4) {
				CGame.mainMenuID = 115;
				CGame.weizhiDis[5] = -4;
				CGame.addSpeed = 0;
			}
		} else if (CGame.mainMenuID == 115) {
			CGame.addSpeed++;
			CGame.weizhiDis[5] += CGame.addSpeed;
			if (CGame.weizhiDis[5] >= 0) {
				CGame.mainMenuID = 116;
				CGame.weizhiDis[5] = 0;
				CGame.addSpeed = 0;
			}
		} else if (CGame.mainMenuID == 200) {
			CGame.addSpeed += 12;
			CGame.xinrenDis += CGame.addSpeed;
			CGame.weizhiDis[7] += CGame.addSpeed;
			CGame.weizhiDis[1] -= CGame.addSpeed;
			CGame.weizhiDis[2] += CGame.addSpeed;
			CGame.weizhiDis[3] -= CGame.addSpeed;
			CGame.weizhiDis[4] += CGame.addSpeed;
			CGame.weizhiDis[5] -= CGame.addSpeed;
			// 200 moves on to 300 once the top bar is 100 px up and the side panel 150 px left.
			// mainMenuID 300 and above also draw the strip ditu0.
			if (CGame.weizhiDis[1] <= -100 && CGame.weizhiDis[3] <= -150) {
				CGame.mainMenuID = 300;
			}
		} else if (CGame.mainMenuID == 500) {

			CGame.addSpeed += 10;
			CGame.weizhiDis[0] += CGame.addSpeed;
			if (CGame.weizhiDis[0] >= 0) {
				CGame.weizhiDis[0] = 0;
				CGame.mainMenuID = 112;
			}
		} else if (CGame.mainMenuID == 800) {
			CGame.addSpeed += 18;
			CGame.xinrenDis += CGame.addSpeed;
			CGame.weizhiDis[7] += CGame.addSpeed;
			CGame.weizhiDis[1] -= CGame.addSpeed;
			CGame.weizhiDis[2] += CGame.addSpeed;
			CGame.weizhiDis[3] -= CGame.addSpeed;
			CGame.weizhiDis[4] += CGame.addSpeed;
			CGame.weizhiDis[5] -= CGame.addSpeed;
			// 800 switches to state 31 once the side panel is 400 px out, and the return skips
			// painting on that frame.
			if (CGame.weizhiDis[1] <= -100 && CGame.weizhiDis[3] <= -400) {
				CGame.mainMenuID = 800;
				CGame.setState((byte) 31);
				return;
			}
		}

		// Each part is drawn at its layout block, shifted by one slide offset: weizhiDis[0] for
		// the background, [1] the top tabs, [2] the bottom bar, [3] the left column and list, [4]
		// the right details, [5] the title layer, [7] the dialog box.
		g.drawImage(CGame.shopBgImg[0], 0, 0 + CGame.weizhiDis[0], 20);
		g.drawImage(CGame.toumingImg, 0, 0 + CGame.weizhiDis[0], 20);
		if (CGame.mainMenuID >= 300) {
			g.drawImage(CGame.ditu0, 0, 320 + CGame.weizhiDis[0], 20);
		}
		g.drawImage(CGame.chaituImg[1], 0, 288 + CGame.weizhiDis[2], 20);
		g.drawImage(CGame.chaituImg[0], 0, CGame.weizhiDis[1], 20);
		// 左侧
		tempBlock = UIdata.getBlock(0, 14);
		tempBlock[0] += CGame.weizhiDis[3];
		UIdata.drawUIAni(g, 0, 14, tempBlock, 0);
		// 中间
		tempBlock = UIdata.getBlock(0, 15);
		tempBlock[0] += CGame.weizhiDis[3];
		UIdata.drawUIAni(g, 0, 15, tempBlock, 0);
		// 右侧
		tempBlock = UIdata.getBlock(0, 16);
		tempBlock[0] += CGame.weizhiDis[3];
		UIdata.drawUIAni(g, 0, 16, tempBlock, 0);

		g.drawImage(CGame.chaituImg[3], 205 + CGame.weizhiDis[4], 70, 20);
		// 图层
		g.drawImage(CGame.chaituImg[5], 5, 10 + CGame.weizhiDis[5], 20);
		// Tabs other than skills draw the four detail-row frames, blocks 0,22 to 0,25.
		if (CGame.shopID != 0) {
			tempBlock = UIdata.getBlock(0, 22);
			tempBlock[0] += CGame.weizhiDis[4];
			UIdata.drawUIAni(g, 0, 22, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 23);
			tempBlock[0] += CGame.weizhiDis[4];
			UIdata.drawUIAni(g, 0, 23, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 24);
			tempBlock[0] += CGame.weizhiDis[4];
			UIdata.drawUIAni(g, 0, 24, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 25);
			tempBlock[0] += CGame.weizhiDis[4];
			UIdata.drawUIAni(g, 0, 25, tempBlock, 0);
		}
		// A -1 in weaponID, loricaeID or goodID for the current hero means that slot is empty, and its
		// icon is skipped.
		if (weaponID[CGame.heroIndex] != -1) {
			tempBlock = UIdata.getBlock(0, 14);
			tempBlock[0] += CGame.weizhiDis[3];
			// Weapon data IDs above 7 all share weaponImg[8].
			if (curList0.elementAt(0).getDataID() > 7) {
				Image newImg = CGame.createScaleImage(CGame.weaponImg[8], 0.5f);
				UIdata.drawUIIndex(g, newImg, tempBlock, 0);
			} else {
				Image newImg = CGame.createScaleImage(CGame.weaponImg[curList0.elementAt(0).getDataID()], 0.5f);
				UIdata.drawUIIndex(g, newImg, tempBlock, 0);
			}
		}
		if (loricaeID[CGame.heroIndex] != -1) {
			tempBlock = UIdata.getBlock(0, 15);
			tempBlock[0] += CGame.weizhiDis[3];
			// Armor data IDs start at 8 and goods IDs at 21, so subtracting the base gives the
			// image index. For example, armor ID 10 gives loricaeImg[2] and goods ID 23 gives
			// goodsImg[2]. An ID below its base gives a negative index, and the array access
			// throws.
			Image newImg = CGame.createScaleImage(CGame.loricaeImg[curList0.elementAt(1).getDataID() - 8], 0.5f);
			UIdata.drawUIIndex(g, newImg, tempBlock, 0);
		}
		if (goodID[CGame.heroIndex] != -1) {
			tempBlock = UIdata.getBlock(0, 16);
			tempBlock[0] += CGame.weizhiDis[3];
			Image newImg = CGame.createScaleImage(CGame.goodsImg[curList0.elementAt(2).getDataID() - 21], 0.5f);
			UIdata.drawUIIndex(g, newImg, tempBlock, 0);
		}

		// 载入商城系统

		switch (CGame.shopID) {
		// Skill tab. Visible row i shows item startIndex()+i, with skillImg[item+10] as its icon
		// and, on the highlighted row, skillImg[item+22] as its name.
		case 0:
			if (curList.size() > 0) {
				for (int i = 0; i < curList.showRow(); i++) {
					if (i == curList.cursorIndex()) {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 1);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIIndex(g, CGame.skillImg[curList.startIndex() + i + 10], tempBlock, i);

						tempBlock = UIdata.getBlock(0, 27);
						tempBlock[0] += CGame.weizhiDis[4];
						UIdata.drawUIAni(g, 0, 27, tempBlock, curList.startIndex() + i);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIIndex(g, CGame.skillImg[curList.startIndex() + i + 10], tempBlock, i);
						// 技能名称
						tempBlock = UIdata.getBlock(0, 34);
						tempBlock[0] += CGame.weizhiDis[4];
						UIdata.drawUIIndex(g, CGame.skillImg[curList.startIndex() + i + 22], tempBlock, i);
						// 判断技能是否已购买
						if (curList.index() < 4) {
							if (!XHero.skillIsBuy[curList.index() + 10]) {
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
							} else {
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIIndex(g, CGame.gouImg, tempBlock, 0);
							}
							if (XHero.skillIsBuy[curList.startIndex() + i + 10]) {
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIIndex(g, CGame.gouImg, tempBlock, 0);
								tempBlock = UIdata.getBlock(0, 34);
								tempBlock[0] += 120;
								tempBlock[1] += 15;
								tempBlock[0] += CGame.weizhiDis[4];
								UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
							}
						} else if (curList.index() < 9) {
							if (!XHero.skillIsBuy[curList.index() + 11]) {
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
							}
							if (XHero.skillIsBuy[curList.startIndex() + i + 11]) {
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIIndex(g, CGame.gouImg, tempBlock, 0);
								tempBlock = UIdata.getBlock(0, 34);
								tempBlock[0] += 120;
								tempBlock[1] += 15;
								tempBlock[0] += CGame.weizhiDis[4];
								UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
							}
						} else if (curList.index() < 10) {
							if (!XHero.skillIsBuy[curList.index() + 12]) {
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
							}
							if (XHero.skillIsBuy[curList.startIndex() + i + 12]) {
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIIndex(g, CGame.gouImg, tempBlock, 0);
								tempBlock = UIdata.getBlock(0, 34);
								tempBlock[0] += 120;
								tempBlock[1] += 15;
								tempBlock[0] += CGame.weizhiDis[4];
								UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
							}
						}
					} else {
						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 0);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIIndex(g, CGame.skillImg[curList.startIndex() + i + 10], tempBlock, i);
					}
				}
				// 技能描述
				tempBlock = UIdata.getBlock(0, 28);
				tempBlock[0] += CGame.weizhiDis[4];
				Rect r = new Rect(tempBlock[0], tempBlock[1], tempBlock[2], tempBlock[3]);
				// The description scrolls sideways inside block 0,28, so curList.curItem() must
				// not be null here.
				UITools.drawHScrollString(g, curList.curItem().getDescParticular(), r, 0xffffff, 0, 1);

				tempBlock = UIdata.getBlock(0, 13);
				tempBlock[0] += CGame.weizhiDis[3];
				tempBlock[1] += 60;
				UIdata.drawUIAni(g, 0, 12, tempBlock, 0);

				tempBlock = UIdata.getBlock(0, 13);
				// Scroll thumb y = index*160/size + block y - 10; item 5 of 10 puts it 70 px below
				// the block top.
				tempBlock[1] = (short) (curList.index() * 160 / curList.size() + tempBlock[1] - 10);
				tempBlock[0] += CGame.weizhiDis[3];
				UIdata.drawUIAni(g, 0, 13, tempBlock, 0);
			}
			break;
		// Weapon tab. Icons are scaled to 0.8 with createScaleImage on every frame. The action
		// button shows buy (block 0,18), equip (animation 0,19) or take off (animation 0,20),
		// depending on ownership and on whether this index is the worn one.
		case 1:
			// 武器选项
			if (curList.size() > 0) {
				int i;
				for (i = 0; i < curList.showRow(); i++) {
					if (i == curList.cursorIndex()) {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 1);
						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.weaponImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
						// 显示武器名称
						tempBlock = UIdata.getBlock(0, 34);
						tempBlock[0] += CGame.weizhiDis[4];
						UIdata.drawUIIndex(g, CGame.weaponImg[curList.startIndex() + i], tempBlock, i);
						// 武器价格
						tempBlock = UIdata.getBlock(0, 35);
						tempBlock[0] += CGame.weizhiDis[4];
						Tools.drawImageNumber(g, CGame.hImgNumber1, String.valueOf(curList.curItem().getPrice()), tempBlock);

						if (!XHero.weaponIsBuy[curList.index()]) {
							tempBlock = UIdata.getBlock(0, 18);
							tempBlock[1] += CGame.weizhiDis[2];
							UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
						} else {
							if (weaponID[CGame.heroIndex] == curList.index()) { // 判断是否有更换武器
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 20, tempBlock, shopMenu[3] ? 1 : 0);
							} else {
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 19, tempBlock, shopMenu[3] ? 1 : 0);
							}
						}

						if (XHero.weaponIsBuy[curList.startIndex() + i]) { // 判断道具是否已购买
							tempBlock = UIdata.getBlock(0, 34);
							tempBlock[0] += 120;
							tempBlock[1] += 15;
							tempBlock[0] += CGame.weizhiDis[4];
							UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
						}
					} else {
						// 选择栏
						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 0);
						// 武器
						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.weaponImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
					}
				}
				// 武器描述
				tempBlock = UIdata.getBlock(0, 28);
				tempBlock[0] += CGame.weizhiDis[4];
				Rect r = new Rect(tempBlock[0], tempBlock[1], tempBlock[2], tempBlock[3]);
				UITools.drawHScrollString(g, curList.curItem().getDescParticular(), r, 0xffffff, 0, 1);
				// 滚动条
				tempBlock = UIdata.getBlock(0, 13);
				tempBlock[0] += CGame.weizhiDis[3];
				tempBlock[1] += 60;
				UIdata.drawUIAni(g, 0, 12, tempBlock, 0);

				tempBlock = UIdata.getBlock(0, 13);
				tempBlock[1] = (short) (curList.index() * 160 / curList.size() + tempBlock[1] - 10);
				tempBlock[0] += CGame.weizhiDis[3];
				UIdata.drawUIAni(g, 0, 13, tempBlock, 0);
				// 详细属性
				for (i = 29; i <= 32; i++) {
					tempBlock = UIdata.getBlock(0, i);
					tempBlock[0] += CGame.weizhiDis[4];
					String value = null;
					byte diffIndex = -1;
					switch (i) {
					case 29:
						value = "";
						diffIndex = 5;
						break;
					case 30:
						value = "";
						diffIndex = 6;
						break;
					case 31:
						value = "";
						diffIndex = 2;
						break;
					case 32:
						value = "";
						diffIndex = 0;
						break;
					default:
						break;
					}
					if (diffIndex != -1) {
						if (weaponDifference[diffIndex] > 0) {
							value += "+" + weaponDifference[diffIndex];
						} else if (weaponDifference[diffIndex] < 0) {
							value += weaponDifference[diffIndex];
						} else {
							value = "+0";
						}
						UIdata.drawImageNumber(g, value, tempBlock, 2);
					}
				}
			}
			break;
		// Armour tab, laid out like the weapon tab but using loricaeImg, loricaeIsBuy and
		// loricaeID.
		case 2:
			if (curList.size() > 0) {
				int i;
				for (i = 0; i < curList.showRow(); i++) {
					if (i == curList.cursorIndex()) {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 1);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.loricaeImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
						// 显示护甲名称
						tempBlock = UIdata.getBlock(0, 34);
						tempBlock[0] += CGame.weizhiDis[4];
						UIdata.drawUIIndex(g, CGame.loricaeImg[curList.startIndex() + i], tempBlock, i);
						// 护甲价格
						tempBlock = UIdata.getBlock(0, 35);
						tempBlock[0] += CGame.weizhiDis[4];
						Tools.drawImageNumber(g, CGame.hImgNumber1, String.valueOf(curList.curItem().getPrice()), tempBlock);

						if (!XHero.loricaeIsBuy[curList.index()]) {
							tempBlock = UIdata.getBlock(0, 18);
							tempBlock[1] += CGame.weizhiDis[2];
							UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
						} else {
							if (loricaeID[CGame.heroIndex] == curList.index()) {//判断是否已装备护甲
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 20, tempBlock, shopMenu[3] ? 1 : 0);
							} else {
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 19, tempBlock, shopMenu[3] ? 1 : 0);
							}
						}

						if (XHero.loricaeIsBuy[curList.startIndex() + i]) { //判断道具是否已购买
							tempBlock = UIdata.getBlock(0, 34);
							tempBlock[0] += 120;
							tempBlock[1] += 15;
							tempBlock[0] += CGame.weizhiDis[4];
							UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
						}
					} else {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 0);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.loricaeImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
					}
				}
				// 护甲描述
				tempBlock = UIdata.getBlock(0, 28);
				tempBlock[0] += CGame.weizhiDis[4];
				Rect r = new Rect(tempBlock[0], tempBlock[1], tempBlock[2], tempBlock[3]);
				UITools.drawHScrollString(g, curList.curItem().getDescParticular(), r, 0xffffff, 0, 1);
				// 滚动条
				tempBlock = UIdata.getBlock(0, 13);
				tempBlock[0] += CGame.weizhiDis[3];
				tempBlock[1] += 60;
				UIdata.drawUIAni(g, 0, 12, tempBlock, 0);

				tempBlock = UIdata.getBlock(0, 13);
				tempBlock[1] = (short) (curList.index() * 160 / curList.size() + tempBlock[1] - 10);
				tempBlock[0] += CGame.weizhiDis[3];
				UIdata.drawUIAni(g, 0, 13, tempBlock, 0);
				// 详细属性
				for (i = 29; i <= 32; i++) {
					tempBlock = UIdata.getBlock(0, i);
					tempBlock[0] += CGame.weizhiDis[4];
					String value = null;
					byte diffIndex = -1;
					switch (i) {
					case 29:
						value = "";
						diffIndex = 5;
						break;
					case 30:
						value = "";
						diffIndex = 6;
						break;
					case 31:
						value = "";
						diffIndex = 2;
						break;
					case 32:
						value = "";
						diffIndex = 0;
						break;
					default:
						break;
					}
					if (diffIndex != -1) {
						if (weaponDifference[diffIndex] > 0) {
							value += "+" + weaponDifference[diffIndex];
						} else if (weaponDifference[diffIndex] < 0) {
							value += weaponDifference[diffIndex];
						} else {
							value = "+0";
						}
						UIdata.drawImageNumber(g, value, tempBlock, 2);
					}
				}
			}
			break;
		// Treasure tab, laid out like the weapon tab but using goodsImg, goodsIsBuy and goodID.
		case 3:
			if (curList.size() > 0) {
				int i;
				for (i = 0; i < curList.showRow(); i++) {
					if (i == curList.cursorIndex()) {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 1);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.goodsImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
						// 显示道具名称
						tempBlock = UIdata.getBlock(0, 34);
						tempBlock[0] += CGame.weizhiDis[4];
						UIdata.drawUIIndex(g, CGame.goodsImg[curList.startIndex() + i], tempBlock, 0);
						// 道具价格
						tempBlock = UIdata.getBlock(0, 35);
						tempBlock[0] += CGame.weizhiDis[4];
						Tools.drawImageNumber(g, CGame.hImgNumber1, String.valueOf(curList.curItem().getPrice()), tempBlock);

						if (!XHero.goodsIsBuy[curList.index()]) {
							tempBlock = UIdata.getBlock(0, 18);
							tempBlock[1] += CGame.weizhiDis[2];
							UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
						} else {
							if (goodID[CGame.heroIndex] == curList.index()) {
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 20, tempBlock, shopMenu[3] ? 1 : 0);
							} else {
								tempBlock = UIdata.getBlock(0, 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 19, tempBlock, shopMenu[3] ? 1 : 0);
							}
						}

						if (XHero.goodsIsBuy[curList.startIndex() + i]) {
							tempBlock = UIdata.getBlock(0, 34);
							tempBlock[0] += 120;
							tempBlock[1] += 15;
							tempBlock[0] += CGame.weizhiDis[4];
							UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
						}
					} else {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 0);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.goodsImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
					}
				}
				// 道具描述
				tempBlock = UIdata.getBlock(0, 28);
				tempBlock[0] += CGame.weizhiDis[4];
				Rect r = new Rect(tempBlock[0], tempBlock[1], tempBlock[2], tempBlock[3]);
				UITools.drawHScrollString(g, curList.curItem().getDescParticular(), r, 0xffffff, 0, 1);
				// 滚动条
				tempBlock = UIdata.getBlock(0, 13);
				tempBlock[0] += CGame.weizhiDis[3];
				tempBlock[1] += 60;
				UIdata.drawUIAni(g, 0, 12, tempBlock, 0);

				tempBlock = UIdata.getBlock(0, 13);
				tempBlock[1] = (short) (curList.index() * 160 / curList.size() + tempBlock[1] - 10);
				tempBlock[0] += CGame.weizhiDis[3];
				UIdata.drawUIAni(g, 0, 13, tempBlock, 0);
				// 详细属性
				for (i = 29; i <= 32; i++) {
					tempBlock = UIdata.getBlock(0, i);
					tempBlock[0] += CGame.weizhiDis[4];
					String value = null;
					byte diffIndex = -1;
					switch (i) {
					case 29:
						value = "";
						diffIndex = 5;
						break;
					case 30:
						value = "";
						diffIndex = 6;
						break;
					case 31:
						value = "";
						diffIndex = 2;
						break;
					case 32:
						value = "";
						diffIndex = 0;
						break;
					default:
						break;
					}
					if (diffIndex != -1) {
						if (weaponDifference[diffIndex] > 0) {
							value += "+" + weaponDifference[diffIndex];
						} else if (weaponDifference[diffIndex] < 0) {
							value += weaponDifference[diffIndex];
						} else {
							value = "+0";
						}
						UIdata.drawImageNumber(g, value, tempBlock, 2);
					}
				}
			}
			break;
		default:
			break;
		}
		// The frames over the list and the leave button are drawn after the tab content.
		tempBlock = UIdata.getBlock(0, 8);
		tempBlock[0] += CGame.weizhiDis[4];
		UIdata.drawUIAni(g, 0, 8, tempBlock, 1);
		tempBlock = UIdata.getBlock(0, 17);
		tempBlock[0] += CGame.weizhiDis[3];
		UIdata.drawUIAni(g, 0, 17, tempBlock, 1);
		shopMenuxin[0].setPosition(415, 296 + CGame.weizhiDis[2]);
		MenuItem.paint(g, shopMenuxin);
		// 侧边栏价格
		tempBlock = UIdata.getBlock(0, 35);
		tempBlock[0] += CGame.weizhiDis[4];
		// The side price reads curList.curItem() on every tab, so the list must not be empty here.
		Tools.drawImageNumber(g, CGame.hImgNumber1, String.valueOf(curList.curItem().getPrice()), tempBlock);
		// 货币
		Tools.drawImageNumber(g, CGame.hImgNumber1, String.valueOf(CGame.moneys), new short[] { (short) (70 + CGame.weizhiDis[3]), 296, 100, 100 });
		MenuItem.paint(g, CGame.buyjinMenu);

		// The buy-coins button is moved after it is painted, so it appears at its new place on the
		// next frame.
		CGame.buyjinMenu[0].setPosition(180 + CGame.weizhiDis[3], 300);
		// The active tab's header (blocks 0,3 to 0,6) is drawn with frame 1, the others with frame
		// 0.
		switch (CGame.shopID) {
		case 0:
			tempBlock = UIdata.getBlock(0, 3);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 3, tempBlock, 1);
			tempBlock = UIdata.getBlock(0, 4);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 4, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 5);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 5, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 6);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 6, tempBlock, 0);
			break;
		case 1:
			tempBlock = UIdata.getBlock(0, 3);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 3, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 4);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 4, tempBlock, 1);
			tempBlock = UIdata.getBlock(0, 5);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 5, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 6);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 6, tempBlock, 0);
			break;
		case 2:
			tempBlock = UIdata.getBlock(0, 3);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 3, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 4);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 4, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 5);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 5, tempBlock, 1);
			tempBlock = UIdata.getBlock(0, 6);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 6, tempBlock, 0);
			break;
		case 3:
			tempBlock = UIdata.getBlock(0, 3);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 3, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 4);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 4, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 5);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 5, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 6);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 6, tempBlock, 1);
			break;
		default:
			break;
		}
		// 新手遮罩层扩展为全屏遮罩
		if (!CGame.teachIsOver) {
			Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x66000000, true);
		}
		// Tutorial steps (xinIndex) redraw the control the guide points at above the mask: 45 the
		// skills tab, 46 and 47 the weapon tab with the first weapon and its buy button, 49 and 50
		// the armour tab with the first armour, 52 and up the treasure tab.
		if (CGame.xinIndex == 45) {
			tempBlock = UIdata.getBlock(0, 3);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 3, tempBlock, 1);
		}
		if (CGame.xinIndex == 46) {
			UIdata.drawBlock(g, 0, 4, 0);
		}
		if (CGame.xinIndex == 47) {
			UIdata.drawBlock(g, 0, 4, 0);
			UIdata.drawBlock(g, 0, 9, 1);
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			tempBlock = UIdata.getBlock(0, 9);
			UIdata.drawUIIndex(g, CGame.weaponImg[0], tempBlock, 0);

		}
		if (CGame.xinIndex == 49) {
			UIdata.drawBlock(g, 0, 5, 0);
		}
		if (CGame.xinIndex >= 52) {
			tempBlock = UIdata.getBlock(0, 6);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 6, tempBlock, 0);
		}
		if (CGame.xinIndex == 50) {
			UIdata.drawBlock(g, 0, 5, 0);
			UIdata.drawBlock(g, 0, 9, 1);
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			tempBlock = UIdata.getBlock(0, 9);
			UIdata.drawUIIndex(g, CGame.loricaeImg[0], tempBlock, 0);
		}
		// 欢灵出现 和显示对话层
		if (CGame.xinIndex >= 40) {
			g.drawImage(CGame.xinMeinvImg, 340 + CGame.xinrenDis, 70, 20);
			g.drawImage(CGame.xinDialogKuang, 30, 215 + CGame.weizhiDis[7], 20);
		}
		// 欢灵退出
		if (CGame.xinIndex == 48 && !CGame.duihaoOK) {
			// At weapon step 48 the guide slides out, the tab switches to armour with a reloaded
			// list, and the tutorial moves to 49. duihaoOK makes this happen once.
			CGame.isXinrenHuang = 12;
			CGame.duihaoOK = true;
			CGame.xinIndex = 49;
			CGame.shopID = 2;
			curList.setCurrent(9, true);
			CGame.doScriptDialogPoint(0, 0);

		}

		// 提示手势闪烁
		if (CGame.xinIndex == 53) {
			// Step 53 shows the leave button with a blinking hand. The hand image swaps every 5
			// frames, following the parity of shouIndex.
			MenuItem.paint(g, shopMenuxin);
			CGame.shouTimeFrame++;
			if (CGame.shouTimeFrame % 5 == 0) {
				CGame.shouIndex++;
			}

			if (CGame.shouIndex % 2 == 0) {
				g.drawImage(CGame.xinteachShou0, 410, 275, 20);
			} else {
				g.drawImage(CGame.xinteachShou1, 410, 275, 20);
			}
		}
		// 欢灵退出
		if (CGame.xinIndex == 51 && !CGame.duihaoOK) {
			// Armour step 51 moves to the treasure tab and step 52 in the same way.
			CGame.isXinrenHuang = 12;
			CGame.duihaoOK = true;
			CGame.xinIndex = 52;
			CGame.shopID = 3;
			curList.setCurrent(9, true);
			CGame.doScriptDialogPoint(0, 0);

		}

		// 欢灵渐入和渐出
		if (CGame.isXinrenHuang == 10) {

			// isXinrenHuang 10 slides the guide in, with addSpeed growing by 30 a frame, until
			// xinrenDis reaches 280; then it becomes 11 and holds. 12 slides the guide out to 0
			// and then sets -1. The dialog blocks follow the box offset: y = weizhiDis[7]+240 and
			// +220.
			CGame.addSpeed += 30;
			CGame.weizhiDis[7] += CGame.addSpeed;
			CGame.xinrenDis += CGame.addSpeed;
			if (CGame.weizhiDis[7] > 120) {
				CGame.weizhiDis[7] = 120;
			}

			CGame.dialogBlock[1] = (short) (CGame.weizhiDis[7] + 240);
			CGame.roledialogBlock[1] = (short) (CGame.weizhiDis[7] + 220);
			if (CGame.xinrenDis >= 280) {
				CGame.xinrenDis = 280;
				CGame.isXinrenHuang = 11;
				CGame.addSpeed = 0;
			}
		} else if (CGame.isXinrenHuang == 12) {
			CGame.addSpeed += 30;
			CGame.weizhiDis[7] -= CGame.addSpeed;
			CGame.xinrenDis -= CGame.addSpeed;
			if (CGame.weizhiDis[7] <= 0) {
				CGame.weizhiDis[7] = 0;
			}

			CGame.dialogBlock[1] = (short) (CGame.weizhiDis[7] + 240);
			CGame.roledialogBlock[1] = (short) (CGame.weizhiDis[7] + 220);
			if (CGame.xinrenDis <= 0) {
				CGame.xinrenDis = 0;
				CGame.isXinrenHuang = -1;
				CGame.addSpeed = 0;
			}
		} else {
			if (!CGame.teachIsOver) {
				CGame.dialogBlock[1] = (short) (CGame.weizhiDis[7] + 240);
				CGame.roledialogBlock[1] = (short) (CGame.weizhiDis[7] + 220);
			}

		}

		if (CGame.teachIsOver) {
			// After teaching the dialog blocks sit at y 460 and 440.
			CGame.dialogBlock[1] = 460;
			CGame.roledialogBlock[1] = 440;
		}
		// 提示手势闪烁
		if (CGame.xinIndex == 50) {
			CGame.shouTimeFrame++;
			if (CGame.shouTimeFrame % 5 == 0) {
				CGame.shouIndex++;
			}

			if (CGame.shouIndex % 2 == 0) {
				g.drawImage(CGame.xinteachShou0, 290, 275, 20);
			} else {
				g.drawImage(CGame.xinteachShou1, 290, 275, 20);
			}
		}
		// 提示手势闪烁
		if (CGame.xinIndex == 47) {
			CGame.shouTimeFrame++;
			if (CGame.shouTimeFrame % 5 == 0) {
				CGame.shouIndex++;
			}

			if (CGame.shouIndex % 2 == 0) {
				g.drawImage(CGame.xinteachShou0, 290, 275, 20);
			} else {
				g.drawImage(CGame.xinteachShou1, 290, 275, 20);
			}
		}
		// Each teachIndex from 0 to 7 redraws one control above the mask, with an arrow and a tap
		// image centred on fixed screen points. -1 draws none.
		if (teachIndex == 0) {
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			UIdata.drawBlock(g, 0, 9, 1);
			tempBlock = UIdata.getBlock(0, 9);
			UIdata.drawUIIndex(g, CGame.skillImg[3], tempBlock, 0);

			tempBlock = UIdata.getBlock(0, 9);
			g.drawImage(CGame.jiantouUpImg, 225, 140, 3);
			g.drawImage(CGame.dianjiImg, 225, 170, 3);

		} else if (teachIndex == 1) {
			UIdata.drawBlock(g, 0, 4, 0);

			g.drawImage(CGame.jiantouUpImg, 90, 60, 3);
			g.drawImage(CGame.dianjiImg, 90, 90, 3);

		}

		else if (teachIndex == 2) {
			UIdata.drawBlock(g, 0, 9, 1);
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			tempBlock = UIdata.getBlock(0, 9);
			UIdata.drawUIIndex(g, CGame.weaponImg[0], tempBlock, 0);

			g.drawImage(CGame.jiantouUpImg, 225, 140, 3);
			g.drawImage(CGame.dianjiImg, 225, 170, 3);
		}

		else if (teachIndex == 3) {
			UIdata.drawBlock(g, 0, 5, 0);

			g.drawImage(CGame.jiantouUpImg, 140, 60, 3);
			g.drawImage(CGame.dianjiImg, 140, 90, 3);
		} else if (teachIndex == 4) {
			UIdata.drawBlock(g, 0, 9, 1);
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			tempBlock = UIdata.getBlock(0, 9);
			UIdata.drawUIIndex(g, CGame.loricaeImg[0], tempBlock, 0);

			g.drawImage(CGame.jiantouUpImg, 225, 140, 3);
			g.drawImage(CGame.dianjiImg, 225, 170, 3);
		} else if (teachIndex == 5) {
			UIdata.drawBlock(g, 0, 6, 0);

			g.drawImage(CGame.jiantouUpImg, 195, 60, 3);
			g.drawImage(CGame.dianjiImg, 195, 90, 3);

		} else if (teachIndex == 6) {
			UIdata.drawBlock(g, 0, 9, 1);
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			tempBlock = UIdata.getBlock(0, 9);
			UIdata.drawUIIndex(g, CGame.goodsImg[0], tempBlock, 0);

			g.drawImage(CGame.jiantouUpImg, 225, 140, 3);
			g.drawImage(CGame.dianjiImg, 225, 170, 3);
		} else if (teachIndex == 7) {
			UIdata.drawBlock(g, 0, 2, shopMenu[0] ? 1 : 0);

			g.drawImage(CGame.jiantouDownImg, 390, 255, 3);
			g.drawImage(CGame.dianjiImg, 390, 225, 3);
		}
		// 金币不足
		if (jinbibuzuTime > 0) {
			g.drawImage(CGame.jinbibuzu, 240, 120, 3);
		}
		// Exchange panel. Each option and the exit draw their pressed image while
		// CGame.shop0..shop3 is set.
		if (isBuyJin) {
			g.drawImage(CGame.xinJinbiBg, 240, 160, 3);
			// 货币转换
			if (!CGame.shop0) {
				g.drawImage(CGame.xinJin0, 155, 42, 20);
			} else {
				g.drawImage(CGame.xinjin00, 155, 42, 20);
			}
			if (!CGame.shop1) {
				g.drawImage(CGame.xinjin1, 155, 118, 20);
			} else {
				g.drawImage(CGame.xinJin11, 155, 118, 20);
			}
			if (!CGame.shop2) {
				g.drawImage(CGame.xinjin2, 155, 189, 20);
			} else {
				g.drawImage(CGame.xinjin22, 155, 189, 20);
			}
			// 退出
			if (!CGame.shop3) {
				g.drawImage(CGame.xinExit0, 320, 23, 20);
			} else {
				g.drawImage(CGame.xinExit00, 320, 23, 20);
			}
		}
	}



	
	

  
	
	public static void init_load() {
	}
	public static void exit_load() {}
	public static void do_load() {}//加载中
	public static void show_load(Graphics g) {}
	public static void showBaolu(Graphics g) {}
	

	
	/**
	 * Draws the status icons: the hero's from block 5,20 growing rightward, and in story levels
	 * the enemy's from block 5,21 growing leftward. A slot is cleared only when its status is off
	 * and it still holds that status's value, and it is set while the status is on.
	 */
	public static void showYun(Graphics g){
		tempBlock = UIdata.getBlock(5, 20);
		short px = tempBlock[0];
		short py = tempBlock[1];
		//主角
		int disID=-1;
		if (!XHero.is_xuanyunST) {
			if (xiaoST[0]==XHero.xuanyunST+1) {
				xiaoST[0]=0;
			}
		}
	      if (!XHero.is_shimingST) {
	    	  if (xiaoST[1]==XHero.shimingST+1) {
	    		  xiaoST[1]=0;
			}
	      }
	      if (!XHero.is_fenluST) {
	    	  if (xiaoST[2]==XHero.fenluST+1) {
	    		  xiaoST[2]=0;
			}
	      }
	      if (!XHero.is_fuchouST) {
			if (xiaoST[3]==XHero.fuchouST+1) {
				xiaoST[3]=0;
			}
	      }
	      if (!XHero.is_guzheST) {
	    	  if (xiaoST[4]==XHero.guzheST+1) {
	    		  xiaoST[4]=0;
			}
	      }
	      if (!XHero.is_jianshouST) {
	    	  if (xiaoST[5]==XHero.jianshouST+1) {
	    		  xiaoST[5]=0;
			}
	      }
	      if (!XHero.is_liuxueST) {
	    	  if (xiaoST[6]==XHero.liuxueST+1) {
	    		  xiaoST[6]=0;
			}
	      }
	      if (!XHero.is_s_pofangST) {
	    	  if (xiaoST[7]==XHero.pofangST+1) {
	    		  xiaoST[7]=0;
			}
	      }
	      if (!XHero.is_tiebiST) {
	    	  if (xiaoST[8]==XHero.tiebiST+1) {
	    		  xiaoST[8]=0;
			}
	      }
	      if (!XHero.is_tishenST) {
	    	  if (xiaoST[9]==XHero.tishenST+1) {
	    		  xiaoST[9]=0;
			}
	      }
	      if (XHero.is_xuanyunST)  {xiaoST[0]=(short)(XHero.xuanyunST+1);}
	      if (XHero.is_shimingST) {xiaoST[1]=(short)(XHero.shimingST+1);}
	      if (XHero.is_fenluST){xiaoST[2]=(short)(XHero.fenluST+1);}
	      if (XHero.is_fuchouST){xiaoST[3]=(short)(XHero.fuchouST+1);}
	      if (XHero.is_guzheST) {xiaoST[4]=(short)(XHero.guzheST+1);}
	      if (XHero.is_jianshouST){xiaoST[5]=(short)(XHero.jianshouST+1);}
	      if (XHero.is_liuxueST) {xiaoST[6]=(short)(XHero.liuxueST+1);}
	      if (XHero.is_s_pofangST) {xiaoST[7]=(short)(XHero.pofangST+1);}
	      if (XHero.is_tiebiST){xiaoST[8]=(short)(XHero.tiebiST+1);}
	      if (XHero.is_tishenST){xiaoST[9]=(short)(XHero.tishenST+1);}
		// The hero pass draws slots 0..9 only.
		for (int i = 0; i < xiaoST.length-1; i++) {
			if (xiaoST[i]!=0) {
				disID++;
				for (int j = disID; j < disID+1; j++) {
					if (XHero.is_xuanyunST) {
						
					}
					// Three icons per row, 40 px apart, by the draw count j: the fourth icon (j=3)
					// goes to x=base, y=base+50, the seventh to row base+100.
					if (j<3) {
						px=(short) (tempBlock[0]+j*40);
					}else {
						if (j<6) {
							py=(short) (tempBlock[1]+50);
							px=(short) (tempBlock[0]+(j-3)*40);	
						}else {
							px=(short) (tempBlock[0]+(j-6)*40);
							py=(short) (tempBlock[1]+100);
						}
					}
					// xiaoST[i]-1 undoes the +1 stored above, giving the icon index.
					g.drawImage(CGame.xiaoStateImg[xiaoST[i]-1], px, py,Graphics.LEFT|Graphics.TOP);
				}
				}
			}
		//敌人
		if (CGame.curLevelID<40) {
			tempBlock = UIdata.getBlock(5, 21);
			px = tempBlock[0];
			py = tempBlock[1];
				disID=-1;
				if (!XEnemy.is_xuanyunST) {
					if (xiaoST[0]==XEnemy.xuanyunST+1) {
						xiaoST[0]=0;
					}
				}
				xiaoST[1]=0;
			      if (!XEnemy.is_fenluST) {
			    	  if (xiaoST[2]==XEnemy.fenluST+1) {
			    		  xiaoST[2]=0;
					}
			      }
			      if (!XEnemy.is_fuchouST) {
					if (xiaoST[3]==XEnemy.fuchouST+1) {
						xiaoST[3]=0;
					}
			      }
			      if (!XEnemy.is_guzheST) {
			    	  if (xiaoST[4]==XEnemy.guzheST+1) {
			    		  xiaoST[4]=0;
					}
			      }
			      if (!XEnemy.is_jianshouST) {
			    	  if (xiaoST[5]==XEnemy.jianshouST+1) {
			    		  xiaoST[5]=0;
					}
			      }
			      if (!XEnemy.is_liuxueST) {
			    	  if (xiaoST[6]==XEnemy.liuxueST+1) {
			    		  xiaoST[6]=0;
					}
			      }
			      if (!XEnemy.is_s_pofangST) {
			    	  if (xiaoST[7]==XEnemy.pofangST+1) {
			    		  xiaoST[7]=0;
					}
			      }
			      if (!XEnemy.is_tiebiST) {
			    	  if (xiaoST[8]==XEnemy.tiebiST+1) {
			    		  xiaoST[8]=0;
					}
			      }
			      if (!XEnemy.is_tishenST) {
			    	  if (xiaoST[9]==XEnemy.tishenST+1) {
			    		  xiaoST[9]=0;
					}
			      }
			      if (!XEnemy.is_zhongquanST) {
			    	  if (xiaoST[10]==XEnemy.zhongquanST+1) {
			    		  xiaoST[10]=0;
					}
			      }
			      if (XEnemy.is_xuanyunST)  {xiaoST[0]=(short)(XEnemy.xuanyunST+1);}
			      if (XEnemy.is_fenluST){xiaoST[2]=(short)(XEnemy.fenluST+1);}
			      if (XEnemy.is_fuchouST){xiaoST[3]=(short)(XEnemy.fuchouST+1);}
			      if (XEnemy.is_guzheST) {xiaoST[4]=(short)(XEnemy.guzheST+1);}
			      if (XEnemy.is_jianshouST){xiaoST[5]=(short)(XEnemy.jianshouST+1);}
			      if (XEnemy.is_liuxueST) {xiaoST[6]=(short)(XEnemy.liuxueST+1);}
			      if (XEnemy.is_s_pofangST) {xiaoST[7]=(short)(XEnemy.pofangST+1);}
			      if (XEnemy.is_tiebiST){xiaoST[8]=(short)(XEnemy.tiebiST+1);}
			      if (XEnemy.is_tishenST){xiaoST[9]=(short)(XEnemy.tishenST+1);}
			      if (XEnemy.is_zhongquanST){xiaoST[10]=(short)(XEnemy.zhongquanST+1);}
				for (int i = 0; i < xiaoST.length; i++) {
					if (xiaoST[i]!=0) {
						disID++;
						for (int j = disID; j < disID+1; j++) {
							if (XEnemy.is_xuanyunST) {
								
							}
							if (j<3) {
								px=(short) (tempBlock[0]-j*40);
							}else {
								if (j<6) {
									py=(short) (tempBlock[1]+50);
									px=(short) (tempBlock[0]-(j-3)*40);	
								}else {
									px=(short) (tempBlock[0]-(j-6)*40);
									py=(short) (tempBlock[1]+100);
								}
							}
							g.drawImage(CGame.xiaoStateImg[xiaoST[i]-1], px, py,Graphics.LEFT|Graphics.TOP);
						}
						}
					}
		}
		//大buff
		CGame.drawGameZhuangtai(g, CGame.herostate);
		
	}
	
	/**
	 * 复活界面
	 * @param g
	 */
    public static void showGameFuHuo(Graphics g) {
   
		// The enemy path runs once enemyShownHp is 0 or below. The hero path runs only while the enemy
		// is still standing.
		if (enemyShownHp<=0) {
			// Darkens the whole screen at 0x99 alpha over the fight.
			Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
		// Enemy revive. Until enemyFuhuoFrame passes fuhuoFrame+1, the defeat animation (block
		// 7,7) plays, and if it finishes first the state goes to 6.
		if (XEnemy.isFuhuo) {
			if (!enemynumIsOver) {
				UIdata.drawBlock(g, 7, 7, -1);
				if (UIdata.isActionOver(7, 7)) { 
                  CGame.setState((byte) 6);
				}
			}
			if (enemyFuhuoFrame>XEnemy.fuhuoFrame+1) {
				enemynumIsOver=true;
				XEnemy.saveFuhuo=false;
				// Revive HP shrinks with each revive: fuhuoNum 1 gives half of property[5], 2 a
				// quarter, 3..5 an eighth, and any other value keeps 1. With a maximum of 800, the
				// second revive gives 200.
				int fuhuoHp=1;
				switch (XEnemy.fuhuoNum) {
				case 1:
					fuhuoHp=CGame.curEnemy.property[5]/2;
					break;
				case 2:
					fuhuoHp=CGame.curEnemy.property[5]/4;
					break;
				case 3:
			        fuhuoHp=CGame.curEnemy.property[5]/8;
					break;
				case 4:
				case 5:
					
					fuhuoHp=CGame.curEnemy.property[5]/8;
					break;
				}
				if (fuhuoHp<0) {
				fuhuoHp=CGame.curEnemy.property[5]/8;
				}
				// HP refills by fuhuoHp/8 per frame (at least 1) until it reaches fuhuoHp; 200
				// takes steps of 25 over 8 frames. Only after that does the rest of the revive
				// run.
				if (CGame.curEnemy.property[4]<fuhuoHp) {
					dropEnemyhpFrame=fuhuoHp/8;
					if (dropEnemyhpFrame<=0) {
						dropEnemyhpFrame=1;
					}
					CGame.curEnemy.property[4]+=dropEnemyhpFrame;
				}else {
				
			        if (CGame.curHero!=null) {
			        	// When the enemy finishes reviving, a hero at half HP or less gains
			        	// fuhuoHp/2, capped at the maximum.
			        	if (CGame.curHero.property[4]<=CGame.curHero.property[5]/2) {
			        		CGame.curHero.property[4]+=fuhuoHp/2;
			        		if (CGame.curHero.property[4]>=CGame.curHero.property[5]) {CGame.curHero.property[4]=CGame.curHero.property[5];}
						}
			        	}
				// Clears flags 128 and 256, sets 8 and 16 and state 0, the same pattern the hero
				// gets on revive.
				CGame.curEnemy.clearFlag(128);
				CGame.curEnemy.clearFlag(256);
				CGame.curEnemy.setFlag(8);
				CGame.curEnemy.setFlag(16);
				CGame.curEnemy.setState((short) 0);
				XEnemy.isFuhuo=false;
				enemyFuhuoFrame=0;
				enemynumIsOver=false;
				XEnemy.poisonTime = 0 ; // 中毒-每隔x帧掉血
				XEnemy.poisonPower = 0 ;
				// The shown bar jumps to the restored HP, so no drain animation follows.
				enemyShownHp=CGame.curEnemy.property[4];
				CGame.setState((byte) 4);
				// While breakNum is not negative, the break sequence is armed again: 1:30 on the
				// clock and the VS counters at 0.
				if (CGame.breakNum>=0) {
					CGame.breakBlack=true;
					CGame.moveDown=0;
					CGame.timeFen=1;
					CGame.timeMiao=30*1;
					CGame.frameVs=0;
					CGame.vsFrameDelay=0;
					CGame.moveVs=0;
					CGame.zhongActionIndex=0;
					CGame.moveH=0;
				}
				}
			}
		}else {
			// No revive left: once the defeat animation ends, gameIsPass is set and state 6 opens.
			UIdata.drawBlock(g, 7, 7, -1);
			if (UIdata.isActionOver(7, 7)) {
	            gameIsPass=true;
	            XEnemy.saveFuhuo=false;
	            XEnemy.isFuhuo=false;
				enemyFuhuoFrame=0;
				enemynumIsOver=false;
				XEnemy.poisonTime = 0 ; // 中毒-每隔x帧掉血
				XEnemy.poisonPower = 0 ;
				CGame.setState((byte) 6);
			}
		}
	} else {
		// The hero side runs only while CGame.saveHeroUp is set and the shown bar has emptied.
		if (CGame.saveHeroUp) {
			if (heroShownHp<=0) {
				Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
				if (heroShownHp<=0) {
					tempBlock = UIdata.getBlock(5, 16);
					// The give-up image (block 5,16) shows while the revive bar is under 100, with
					// its pressed look taken from runUIMenu[3].
					if (CGame.fuhuoPoint<100) {
						if (runUIMenu[3]) {g.drawImage(CGame.fangqiImg0, tempBlock[0], tempBlock[1], Graphics.LEFT|Graphics.TOP);}else {
							g.drawImage(CGame.fangqiImg1, tempBlock[0], tempBlock[1], Graphics.LEFT|Graphics.TOP);}}
				}
				if (!heronumIsOver) {
				UIdata.drawBlock( g, 7,7,-1);
			     UIdata.drawBlock(g, 7, 8,-1);
					if (UIdata.isActionOver(7, 7)) {
		               gameIsOver=true;
		               heronumIsOver=false;
		              }
					UIdata.drawBlock(g, 7, 9,0);
					tempBlock = UIdata.getBlock(7, 10);
					int x=tempBlock[0],y=tempBlock[1],width=tempBlock[2],height=tempBlock[3];
				    // Revive bar width is fuhuoPoint*width/100, truncated; 45 points on a 200 px
				    // bar gives 90 px.
				    int w=CGame.fuhuoPoint*width*10/100/10;
					g.setClip(x, y, w, height);
					UIdata.drawBlock(g, 7, 10,0,true);
				}
				// At 100 the points are capped and the revive starts; heronumIsOver stops the
				// panel from drawing.
				if (CGame.fuhuoPoint>=100) {
					CGame.fuhuoPoint=100; 
				}
				if (CGame.fuhuoPoint>=100) {
					CGame.isFuhuo=true;
					
					heronumIsOver=true;
				if (CGame.isFuhuo) {
					int fuhuoHp=1;
					// Hero revive HP follows fuhuoNum: 0 gives half, 1 a quarter, 2..4 an eighth,
					// and 10 if the result is negative. MP (property[6]) is refilled to
					// property[7].
					switch (CGame.fuhuoNum) {
					case 0:
						fuhuoHp=CGame.curHero.property[5]/2;
						if (fuhuoHp<0) {fuhuoHp=10;} 
						curHero.property[6]=curHero.property[7];
						break;
					case 1:
						fuhuoHp=CGame.curHero.property[5]/4;
						curHero.property[6]=curHero.property[7];
						if (fuhuoHp<0) {fuhuoHp=10;}
						break;
					case 2:
						fuhuoHp=CGame.curHero.property[5]/8;
						curHero.property[6]=curHero.property[7];
						if (fuhuoHp<0) {fuhuoHp=10;}
						break;
					case 3:
					case 4:
						fuhuoHp=CGame.curHero.property[5]/8;
						curHero.property[6]=curHero.property[7];
						if (fuhuoHp<0) {fuhuoHp=10;}
						break;
					}
					// HP climbs by fuhuoHp/8 per frame, as on the enemy side. The finishing steps
					// run on the first frame that HP reaches fuhuoHp.
					if (CGame.curHero.property[4]<fuhuoHp) {
						dropHerohpFrame=fuhuoHp/8;
						if (dropHerohpFrame<=0) {
							dropHerohpFrame=1;
						}
						CGame.curHero.property[4]+=dropHerohpFrame;
					}else {
						
				   	// Each completed revive raises fuhuoNum. Past 5, SmsSDK.into_MessageDialog is
				   	// called with id 8 instead of finishing the revive.
				   	CGame.fuhuoNum+=1;
				   	
				   	if (CGame.fuhuoNum>5) {
				   		SmsSDK.into_MessageDialog(dwxyCMIDlet.midlet,8,true);
					}else {
				    CGame.fuhuoPoint=0;
				    if (CGame.curEnemy!=null) {
				    	// A finished hero revive heals an enemy at half HP or less by fuhuoHp/2,
				    	// mirroring the enemy case.
				    	if (CGame.curEnemy.property[4]<=CGame.curEnemy.property[5]/2) {
				    		CGame.curEnemy.property[4]+=fuhuoHp/2;
		        		if (CGame.curEnemy.property[4]>=CGame.curEnemy.property[5]) {CGame.curEnemy.property[4]=CGame.curEnemy.property[5];}
					}
				    }
				    curHero.clearFlag(128);
				    curHero.clearFlag(256);
				    curHero.setFlag(8);
				    curHero.setFlag(16);
				    curHero.setState((short) 0);
				    heroShownHp=CGame.curHero.property[4];
				    CGame.isFuhuo=false;
				    XHero.poisonTime = 0 ; // 中毒-每隔x帧掉血
				    XHero.poisonPower = 0 ;
				    heronumIsOver=false;
				    CGame.setState((byte) 4);
				    if (CGame.breakNum>=0) {
				    	CGame.breakBlack=true;
						CGame.moveDown=0;
						CGame.timeFen=1;
				    	CGame.timeMiao=30*1;
				    	CGame.frameVs=0;
				    	CGame.vsFrameDelay=0;
				    	CGame.moveVs=0;
				    	CGame.zhongActionIndex=0;
				    	CGame.moveH=0;
					}
					}
				}
				}
				}
		}
	}
	}
	}
	
	


    /**
     * Same HUD as showGameRunUI(Graphics), wrapped in the negation of that method's early-return
     * test. It also draws the big-move buttons (blocks 5,27 to 5,29), the two action buttons or
     * their dialog-9 replacements, and the CGame.dazhaoNumber count.
     */
    public static void showGameRunUI(Graphics g,int type) {
        showGameFuHuo(g);//复活界面

        // The HUD is skipped while a revive screen is up: the enemy is down with a revive pending,
        // or the hero is down with the revive bar under 100.
        if((GameUI.enemyShownHp>0||XEnemy.saveFuhuo==false||GameUI.enemyFuhuoFrame>XEnemy.fuhuoFrame)&&(CGame.saveHeroUp==false||GameUI.heroShownHp>0||CGame.fuhuoPoint>=100)) {
            // Once a drain starts, heroBarDraining latches and the bar keeps stepping down each frame
            // until it is no longer above the real HP. A step can pass the target, e.g. 100
            // stepping by 10 toward 95 stops at 90. This method never raises the bar.
            if (heroBarDraining) {
                if (heroShownHp > CGame.curHero.property[4]) {
                    heroShownHp -= dropHerohpFrame;
                } else {
                    heroBarDraining = false;
                }
            } else {
                // A new drain starts only while heroBeingHit is false. The step taken here counts as the
                // first step of that drain.
                if (heroShownHp > CGame.curHero.property[4] && heroBeingHit == false) {
                    heroShownHp -= dropHerohpFrame;
                    heroBarDraining = true;
                }

            }
            // Real HP at or below zero clears heroBeingHit, so the drain of the last hit can still
            // start.
            if (CGame.curHero.property[4] <= 0) {
                heroBeingHit = false;
            }
            // Frame box first. The clip is then reset to full screen, so the status icons are not
            // cut by an earlier clip.
            UIdata.drawBlock(g, 5, 11, 0);
            is_set_clip=true;
            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);

            showYun(g);

            // Block 5,27 is drawn in every case, with frame 0 while CGame.isBaonvPress. With moves
            // left it adds block 5,29 in rage (is_fenluST) or block 5,28 otherwise.
            if (CGame.dazhaoNumber == 0) {
                UIdata.drawBlock(g, 5, 27, CGame.isBaonvPress?0:1);
            } else if (XHero.is_fenluST) {
                UIdata.drawBlock(g, 5, 27, CGame.isBaonvPress?0:1);
                UIdata.drawBlock(g, 5, 29, -1);
            } else {
                UIdata.drawBlock(g, 5, 27, CGame.isBaonvPress?0:1);
                UIdata.drawBlock(g, 5, 28, -1);
            }
            UIdata.drawBlock(g, 5, 2, -1);
            if ((CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9 || CGame.gameState == 11|| CGame.gameState == 16 || CGame.gameState == 17) && CGame.breakBlack == false && XHero.is_fenluST) {
                UIdata.drawBlock(g, 5, 30, -1);
            }

            tempBlock=UIdata.getBlock(5,3);
            int x = tempBlock[0];
            int y = tempBlock[1];
            int width = tempBlock[2];
            int height = tempBlock[3];
            // The ×10 then /10 truncates to the same result as heroShownHp*width/max for non-negative
            // values. For example 50*120*10/200/10 = 30 of a 120 px bar. property[5] must be
            // nonzero or the division throws.
            int w=GameUI.heroShownHp*width*10/(CGame.curHero.property[5])/10;
            // The hero bar is right-aligned: the clip starts at x+width-w, so the bar shrinks
            // toward its right edge.
            g.setClip(x + width - w, y, w, height);
            UIdata.drawBlock(g, 5, 3, -1,true);

            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
            // In game states 4, 8, 9, 11, 16 and 17, when breakBlack is false, the real-HP bar
            // uses block 22 if XHero.is_fenluST is set. Every other case uses block 7.
            if (CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9 || CGame.gameState == 11|| CGame.gameState == 16 || CGame.gameState == 17) {
                if(!CGame.breakBlack) {
                    if (XHero.is_fenluST) {
                        tempBlock = UIdata.getBlock(5, 22);
                        x = tempBlock[0];
                        y = tempBlock[1];
                        width = tempBlock[2];
                        height = tempBlock[3];
                        w = CGame.curHero.property[4] * width * 10 / (CGame.curHero.property[5]) / 10;
                        g.setClip(x + width - w, y, w, height);
                        UIdata.drawBlock(g, 5, 22, -1, true);
                    } else {
                        tempBlock = UIdata.getBlock(5, 7);
                        x = tempBlock[0];
                        y = tempBlock[1];
                        width = tempBlock[2];
                        height = tempBlock[3];
                        w = CGame.curHero.property[4] * width * 10 / (CGame.curHero.property[5]) / 10;
                        g.setClip(x + width - w, y, w, height);
                        UIdata.drawBlock(g, 5, 7, -1, true);
                    }
                }else{
                    tempBlock = UIdata.getBlock(5, 7);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    height = tempBlock[3];
                    w = CGame.curHero.property[4] * width * 10 / (CGame.curHero.property[5]) / 10;
                    g.setClip(x + width - w, y, w, height);
                    UIdata.drawBlock(g, 5, 7, -1, true);
                }
            }else {
                tempBlock = UIdata.getBlock(5,7);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                height = tempBlock[3];
                w = CGame.curHero.property[4] * width * 10 / (CGame.curHero.property[5]) / 10;
                g.setClip(x + width - w, y, w, height);
                UIdata.drawBlock(g, 5, 7, -1, true);
            }
            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
            // Dialog 9 replaces the two action buttons with blocks 5,23 and 5,22.
            if (CGame.dialogIndex == 9) {
                UIdata.drawBlock(g, 5, 23, -1);
                UIdata.drawBlock(g, 5, 22, -1);
            } else {
                UIdata.drawBlock(g, 5, 9, runUIMenu[0] ? 1 : 0);

                UIdata.drawBlock(g, 5, 10, runUIMenu[1] ? 1 : 0);
            }
            if (XHero.isTili) {
                shanshuoFrame++;
                // shanshuo alternates parity on each call, so the energy image blinks every other
                // frame while the flash lasts.
                if (shanshuo % 2 == 0) {
                    shanshuo = 0;
                    g.drawImage(CGame.nengliangImg, 100, 290, Graphics.TOP | Graphics.LEFT);
                }
                shanshuo++;
                shanshuoFrame++;
                if (shanshuoFrame > 40) {
                    shanshuoFrame = 0;
                    XHero.isTili = false;
                }
            }


            // Mode 1 draws an item bar from curDaoju instead of the enemy bar. It shares the
            // enemyBarDraining and enemyBeingHit flags with the enemy drain.
            if (modeIndex == 1) {
                UIdata.drawBlock(g, 5, 8, -1);
                UIdata.drawBlock(g, 5, 5, -1);
                if (enemyBarDraining) {
                    if (daojuShownHp > CGame.curDaoju.property[4]) {
                        daojuShownHp -= GameUI.dropEnemyhpFrame;
                    } else {
                        enemyBarDraining = false;
                    }
                } else {
                    if (daojuShownHp > CGame.curDaoju.property[4] && enemyBeingHit == false) {
                        daojuShownHp -= GameUI.dropEnemyhpFrame;
                        enemyBarDraining = true;
                    }

                }
                tempBlock = UIdata.getBlock(5, 6);
                int x1 = tempBlock[0];
                int y1 = tempBlock[1];
                int width1 = tempBlock[2];
                int height1 = tempBlock[3];
                // The item bar fills from the left, unlike the hero's: the clip keeps the block's
                // x.
                int w1 = daojuShownHp * width1 * 10 / CGame.curDaoju.property[5] / 10;
                g.setClip(x1, y1, w1, height1);
                UIdata.drawBlock(g, 5, 6, -1, true);

                tempBlock = UIdata.getBlock(5, 19);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                height = tempBlock[3];
                w = CGame.curDaoju.property[4] * width * 10 / (CGame.curDaoju.property[5]) / 10;
                g.setClip(x, y, w, height);
                UIdata.drawBlock(g, 5, 19, -1, true);

                tempBlock = UIdata.getBlock(5, 7);
                 x = tempBlock[0];
                 y = tempBlock[1];
                 width = tempBlock[2];
                 height = tempBlock[3];
                 // A zero-width clip on block 5,7 draws nothing. The full clip is restored before
                 // block 5,8 is drawn again on top.
                 w = 0;
                g.setClip(x, y, w, height);
                is_set_clip=false;
                g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                UIdata.drawBlock(g, 5, 8, -1, true);
                // The clock fields are zeroed just before drawing, so this branch shows 0:00.
                CGame.timeMiao = 0;
                CGame.timeFen = 0;
                // Seconds below 10 get a leading zero, so 1 and 5 give "1:05". The time is drawn
                // in the rectangle 155,-20 (96 by 62) with style 3.
                if (CGame.timeMiao < 10) {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":" + "0" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                } else {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                }
            } else if (modeIndex == 2) {
                // Level 42 reads the item's HP from XDaoju.hp and XDaoju.maxHp instead of
                // curDaoju.
                if (CGame.curLevelID == 42) {
                    UIdata.drawBlock(g, 5, 8, -1);
                    UIdata.drawBlock(g, 5, 5, -1);
                    if (enemyBarDraining) {
                        if (daojuShownHp > XDaoju.hp) {
                            daojuShownHp -= GameUI.dropEnemyhpFrame;
                        } else {
                            enemyBarDraining = false;
                        }
                    } else {
                        if (daojuShownHp > XDaoju.hp && enemyBeingHit == false) {
                            daojuShownHp -= GameUI.dropEnemyhpFrame;
                            enemyBarDraining = true;

                        }
                    }
                    tempBlock = UIdata.getBlock(5, 6);
                     x = tempBlock[0];
                     y = tempBlock[1];
                     width = tempBlock[2];
                     height = tempBlock[3];
                     w = daojuShownHp * width * 10 / XDaoju.maxHp / 10;
                    g.setClip(x, y, w, height);
                    UIdata.drawBlock(g, 5, 6, -1, true);

                    tempBlock = UIdata.getBlock(5, 19);
                     x = tempBlock[0];
                     y = tempBlock[1];
                     width = tempBlock[2];
                     height = tempBlock[3];
                     w = XDaoju.hp * width * 10 / (XDaoju.maxHp) / 10;
                    g.setClip(x, y, w, height);
                    UIdata.drawBlock(g, 5, 19, -1, true);

                    tempBlock = UIdata.getBlock(5, 7);
                     x = tempBlock[0];
                     y = tempBlock[1];
                     width = tempBlock[2];
                     height = tempBlock[3];
                     w = 0;
                    g.setClip(x, y, w, height);
                    is_set_clip=false;
                    g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                    UIdata.drawBlock(g, 5, 8, -1, true);
                    if (CGame.timeMiao < 10) {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + "0" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                    } else {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                    }
                } else if (CGame.curLevelID >= 40) {
                    UIdata.drawBlock(g, 5, 8, -1);
                    UIdata.drawBlock(g, 5, 5, -1);
                    if (enemyBarDraining) {
                        if (daojuShownHp > CGame.curDaoju.property[4]) {
                            daojuShownHp -= GameUI.dropEnemyhpFrame;
                        } else {
                            enemyBarDraining = false;
                        }
                    } else {
                        if (daojuShownHp > CGame.curDaoju.property[4] && enemyBeingHit == false) {
                            daojuShownHp -= GameUI.dropEnemyhpFrame;
                            enemyBarDraining = true;
                        }
                    }
                    tempBlock = UIdata.getBlock(5, 6);
                    int x1 = tempBlock[0];
                    int y1 = tempBlock[1];
                    int width1 = tempBlock[2];
                    int height1 = tempBlock[3];
                    int w1 = daojuShownHp * width1 * 10 / CGame.curDaoju.property[5] / 10;
                    g.setClip(x1, y1, w1, height1);
                    UIdata.drawBlock(g, 5, 6, -1, true);

                    tempBlock = UIdata.getBlock(5, 19);
                     x1 = tempBlock[0];
                     y1 = tempBlock[1];
                     width1 = tempBlock[2];
                     height1 = tempBlock[3];
                     w1 = CGame.curDaoju.property[4] * width1 * 10 / (CGame.curDaoju.property[5]) / 10;
                    g.setClip(x1, y1, w1, height1);
                    UIdata.drawBlock(g, 5, 19, -1, true);

                    CGame.timeMiao = 0;
                    CGame.timeFen = 0;
                    tempBlock = UIdata.getBlock(5, 7);
                     x1 = tempBlock[0];
                     y1 = tempBlock[1];
                     width1 = tempBlock[2];
                     height1 = tempBlock[3];
                     w1 = 0;
                    g.setClip(x1, y1, w1, height1);
                    is_set_clip=false;
                    g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                    UIdata.drawBlock(g, 5, 8, -1, true);
                    if (CGame.timeMiao < 10) {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + "0" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                    } else {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                    }
                } else {
                    // Mode 2 on a level below 40 shows the enemy bars, but still zeroes the clock.
                    if (enemyBarDraining) {
                        if (enemyShownHp > CGame.curEnemy.property[4]) {
                            enemyShownHp -= GameUI.dropEnemyhpFrame;
                        } else {
                            enemyBarDraining = false;
                        }
                    } else {
                        if (enemyShownHp > CGame.curEnemy.property[4] && enemyBeingHit == false) {
                            enemyShownHp -= GameUI.dropEnemyhpFrame;
                            enemyBarDraining = true;
                        }
                    }
                    UIdata.drawBlock(g, 5, 8, -1);
                    UIdata.drawBlock(g, 5, 5, -1);
                    tempBlock = UIdata.getBlock(5, 6);
                    int x1 = tempBlock[0];
                    int y1 = tempBlock[1];
                    int width1 = tempBlock[2];
                    int height1 = tempBlock[3];
                    int w1 = enemyShownHp * width1 * 10 / CGame.curEnemy.property[5] / 10;
                    g.setClip(x1, y1, w1, height1);
                    UIdata.drawBlock(g, 5, 6, -1, true);

                    tempBlock = UIdata.getBlock(5, 19);
                     x1 = tempBlock[0];
                     y1 = tempBlock[1];
                     width1 = tempBlock[2];
                     height1 = tempBlock[3];
                     w1 = CGame.curEnemy.property[4] * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                    g.setClip(x1, y1, w1, height1);
                    UIdata.drawBlock(g, 5, 19, -1, true);


                    tempBlock = UIdata.getBlock(5, 7);
                     x1 = tempBlock[0];
                     y1 = tempBlock[1];
                     width1 = tempBlock[2];
                     height1 = tempBlock[3];
                     w1 = 0;
                    g.setClip(x1, y1, w1, height1);
                    CGame.timeMiao = 0;
                    CGame.timeFen = 0;
                    is_set_clip=false;
                    g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                    UIdata.drawBlock(g, 5, 8, -1, true);
                    if (CGame.timeMiao < 10) {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + "0" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                    } else {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                    }
                }
            } else {

                UIdata.drawBlock(g, 5, 8, -1);
                UIdata.drawBlock(g, 5, 5, -1);
                // Enemy rage overlay (block 5,31), drawn in the same state group while breakBlack
                // is false.
                if ((CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9 || CGame.gameState == 11|| CGame.gameState == 16 || CGame.gameState == 17)&& CGame.breakBlack==false&&CGame.breakBlack==false && XEnemy.is_fenluST) {
                    UIdata.drawBlock(g, 5, 31, -1);
                }
                if (enemyBarDraining) {
                    if (enemyShownHp > CGame.curEnemy.property[4]) {
                        enemyShownHp -= GameUI.dropEnemyhpFrame;
                    } else {
                        enemyBarDraining = false;
                    }
                } else {
                    if (enemyShownHp > CGame.curEnemy.property[4] && enemyBeingHit == false) {
                        enemyShownHp -= GameUI.dropEnemyhpFrame;
                        enemyBarDraining = true;
                    }

                }


                tempBlock = UIdata.getBlock(5, 6);
                int x1 = tempBlock[0];
                int y1 = tempBlock[1];
                int width1 = tempBlock[2];
                int height1 = tempBlock[3];
                int w1 = enemyShownHp * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                g.setClip(x1, y1, w1, height1);
                UIdata.drawBlock(g, 5, 6, -1, true);
                g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                // Same state test as the hero side. Block 23 replaces block 19 only when
                // breakBlack is false and XEnemy.is_fenluST is set.
                if (CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9 || CGame.gameState == 11|| CGame.gameState == 16 || CGame.gameState == 17)
                {
                    if(!CGame.breakBlack) {
                        if (XEnemy.is_fenluST) {
                            tempBlock = UIdata.getBlock(5, 23);
                            x1 = tempBlock[0];
                            y1 = tempBlock[1];
                            width1 = tempBlock[2];
                            height1 = tempBlock[3];
                            w1 = CGame.curEnemy.property[4] * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                            g.setClip(x1, y1, w1, height1);
                            UIdata.drawBlock(g, 5, 23, -1, true);
                        } else {
                            tempBlock = UIdata.getBlock(5, 19);
                            x1 = tempBlock[0];
                            y1 = tempBlock[1];
                            width1 = tempBlock[2];
                            height1 = tempBlock[3];
                            w1 = CGame.curEnemy.property[4] * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                            g.setClip(x1, y1, w1, height1);
                            UIdata.drawBlock(g, 5, 19, -1, true);
                        }
                    }else{
                        tempBlock = UIdata.getBlock(5, 19);
                        x1 = tempBlock[0];
                        y1 = tempBlock[1];
                        width1 = tempBlock[2];
                        height1 = tempBlock[3];
                        w1 = CGame.curEnemy.property[4] * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                        g.setClip(x1, y1, w1, height1);
                        UIdata.drawBlock(g, 5, 19, -1, true);
                    }
                } else {
                    tempBlock = UIdata.getBlock(5, 19);
                    x1 = tempBlock[0];
                    y1 = tempBlock[1];
                    width1 = tempBlock[2];
                    height1 = tempBlock[3];
                    w1 = CGame.curEnemy.property[4] * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                    g.setClip(x1, y1, w1, height1);
                    UIdata.drawBlock(g, 5, 19, -1, true);
                }

                tempBlock = UIdata.getBlock(5, 7);
                x1 = tempBlock[0];
                y1 = tempBlock[1];
                width1 = tempBlock[2];
                height1 = tempBlock[3];
                w1 = 0;
                g.setClip(x1, y1, w1, height1);
                is_set_clip=false;
                g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                UIdata.drawBlock(g, 5, 8, -1, true);
                if (CGame.timeMiao < 10) {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":" + "0" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                } else {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                }
            }
            g.setClip(0, 0, 480, 320);
            g.setClip(0, 0, 480, 320);

            // Skill hints, the big-move count at 425,180 and the energy bars are drawn last, with
            // the full clip.
            showSkill(g);
            Tools.drawImageNumber(g, CGame.dazhaoNumber1, CGame.dazhaoNumber + "", new short[]{425, 180, 100, 100});

            showNengliang(g);//能量条
        }
    }


    // 游戏主程序
    static public void showGameRunUI(Graphics g) {

        // 战斗复活
        showGameFuHuo(g);

        // 死亡
        if ((XEnemy.saveFuhuo && enemyShownHp <= 0 && enemyFuhuoFrame <= XEnemy.fuhuoFrame)
                || (CGame.saveHeroUp && heroShownHp <= 0 && CGame.fuhuoPoint < 100)) { // 战斗复活
            // Nothing else is drawn while a revive screen covers the fight; the call above has
            // already drawn that screen.
            return;
        }

        // 血条下降动画
        if (!heroBarDraining) {
            // 角色大于血量 && 非击中 时
            if (heroShownHp > CGame.curHero.property[4] && !heroBeingHit) {
                // 血条下降长度每帧减少dropHerohpFrame
                heroShownHp -= dropHerohpFrame;
                heroBarDraining = true;
            }
        } else {
            if (heroShownHp > CGame.curHero.property[4]) {
                // 血条下降长度每帧减少dropHerohpFrame
                heroShownHp -= dropHerohpFrame;
            } else {
                heroBarDraining = false;
            }

        }

        // Once the hero is at 0 hp or below, heroBeingHit is cleared so the drop animation is not held
        // back.
        if (CGame.curHero.property[4] <= 0) {
            heroBeingHit = false;
        }

        UIdata.drawBlock(g, 5, 11, 0); // 血框
        is_set_clip = true;
        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
        // Status icons are drawn after the frame box and before the bars.
        showYun(g);
        // -------------------- 血条开始 ---------------------
        UIdata.drawBlock(g, 5, 2, -1); // 红
        // States 4, 8, 9, 11, 16 and 17 form one group. In it, unless breakBlack is set, a fenluST
        // hero gets the extra overlay block 30 and the fill from block 22 instead of block 7. The
        // same set is tested again for the green bar.
        if ((CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9
                || CGame.gameState == 11 || CGame.gameState == 16 || CGame.gameState == 17)
                && !CGame.breakBlack) {
            if (XHero.is_fenluST) {
                UIdata.drawBlock(g, 5, 30, -1);
            }
        }

        tempBlock = UIdata.getBlock(5, 3);
        int x = tempBlock[0], y = tempBlock[1], width = tempBlock[2], height = tempBlock[3], w;
        // 设置裁剪
        w = heroShownHp * width * 10 / CGame.curHero.property[5] / 10;
        // Right-aligned clip, as in the other HUD: w 30 of a 120 px bar starts 90 px in.
        g.setClip(x + width - w, y, w, height);
        UIdata.drawBlock(g, 5, 3, -1, true); // 橙
        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);

        // 绿色
        if (CGame.gameState != 4 && CGame.gameState != 8 && CGame.gameState != 9
                && CGame.gameState != 11 && CGame.gameState != 16 && CGame.gameState != 17) {
            tempBlock = UIdata.getBlock(5, 7);
            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            height = tempBlock[3];
            w = CGame.curHero.property[4] * width * 10 / CGame.curHero.property[5] / 10;
            g.setClip(x + width - w, y, w, height);
            UIdata.drawBlock(g, 5, 7, -1, true);
        } else {
            if (!CGame.breakBlack) { // 防破
                if (XHero.is_fenluST) { // 愤怒
                    tempBlock = UIdata.getBlock(5, 22);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    height = tempBlock[3];
                    w = CGame.curHero.property[4]
                            * width
                            * 10
                            / CGame.curHero.property[5] / 10;
                    g.setClip(x + width - w, y, w, height);
                    UIdata.drawBlock(g, 5, 22, -1, true);
                } else {
                    tempBlock = UIdata.getBlock(5, 7);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    height = tempBlock[3];
                    w = CGame.curHero.property[4]
                            * width
                            * 10
                            / CGame.curHero.property[5] / 10;
                    g.setClip(x + width - w, y, w, height);
                    UIdata.drawBlock(g, 5, 7, -1, true);
                }
            } else {
                tempBlock = UIdata.getBlock(5, 7);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                height = tempBlock[3];
                w = CGame.curHero.property[4]
                        * width
                        * 10
                        / CGame.curHero.property[5] / 10;
                g.setClip(x + width - w, y, w, height);
                UIdata.drawBlock(g, 5, 7, -1, true);
            }

        }

        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
        // ----------------- 血条结束 ------------------ /
        // ---------------- 体力反馈 -------------------- /
        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
        // Energy flash: the same 21-call, every-other-frame blink as in the other HUD, drawn with
        // anchor 20 (TOP|LEFT).
        if (XHero.isTili) {
            shanshuoFrame++;
            if (shanshuo % 2 == 0) {
                shanshuo = 0;
                // 能量条闪烁
                g.drawImage(CGame.nengliangImg, 100, 290, 20);
            }
            shanshuo++;
            shanshuoFrame++;
            if (shanshuoFrame > 40) {
                shanshuoFrame = 0;
                XHero.isTili = false;
            }
        }
        tempBlock = UIdata.getBlock(5, 10);
        tempBlock[1] -= 100;

        // 自己和装备
        if (modeIndex == 1) {

            // ---------------- 血条开始 ---------------------
            UIdata.drawBlock(g, 5, 8, -1);
            // 红
            UIdata.drawBlock(g, 5, 5, -1);
            // 减血动画
            if (!enemyBarDraining) {
                // Same lag animation as the hero bar, driven by daojuShownHp and enemyBeingHit. enemyBarDraining
                // is shared by all the daojuShownHp and enemyShownHp branches.
                if (daojuShownHp > CGame.curDaoju.property[4] && !enemyBeingHit) {
                    daojuShownHp -= dropEnemyhpFrame;
                    enemyBarDraining = true;
                }
            } else {
                if (daojuShownHp > CGame.curDaoju.property[4]) {
                    daojuShownHp -= dropEnemyhpFrame;
                } else {
                    enemyBarDraining = false;
                }
            }

            tempBlock = UIdata.getBlock(5, 6);
            // 护盾
            // 获取当前图像区域信息
            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            height = tempBlock[3];
            // 设置裁剪
            w = daojuShownHp * width * 10 / CGame.curDaoju.property[5] / 10;
            // Item bars fill from the left edge of their block.
            g.setClip(x, y, w, height);
            UIdata.drawBlock(g, 5, 6, -1, true);// 橙

            // 绿
            tempBlock = UIdata.getBlock(5, 19);
            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            height = tempBlock[3];
            w = CGame.curDaoju.property[4] * width * 10 / CGame.curDaoju.property[5] / 10;
            g.setClip(x, y, w, height);
            UIdata.drawBlock(g, 5, 19, -1, true);

            // 减血反馈
            tempBlock = UIdata.getBlock(5, 7);
            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            height = tempBlock[3];
            w = 0;
            // 设置裁剪
            g.setClip(x, y, w, height);

            is_set_clip = false;
            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
            UIdata.drawBlock(g, 5, 8, -1, true);

            // The clock is zeroed just before it is drawn in mode 1, so it reads 0:00.
            CGame.timeMiao = 0;
            CGame.timeFen = 0;

            // 时间
            if (CGame.timeMiao < 10) {
                UIdata.drawImageNumber(g, CGame.timeFen + ":0" + CGame.timeMiao,
                        new short[]{155, -20, 96, 62}, 3);
            } else {
                UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao,
                        new short[]{155, -20, 96, 62}, 3);
            }
        } else if (modeIndex == 2) {
            // Level 42 tracks XDaoju.hp against XDaoju.maxHp, and the clock keeps its running
            // value here.
            if (CGame.curLevelID == 42) {
                UIdata.drawBlock(g, 5, 8, -1); // 血框
                UIdata.drawBlock(g, 5, 5, -1); // 红
                if (!enemyBarDraining) {
                    // 角色小于已损失的血量时
                    if (daojuShownHp > XDaoju.hp && !enemyBeingHit) {
                        // 血条减小每帧长度每帧减少dropEnemyhpFrame
                        daojuShownHp -= dropEnemyhpFrame;
                        // 血条正在减小动画
                        enemyBarDraining = true;
                    }
                } else {
                    if (daojuShownHp > XDaoju.hp) {
                        // 血条减小每帧长度每帧减少dropEnemyhpFrame
                        daojuShownHp -= dropEnemyhpFrame;
                    } else {
                        enemyBarDraining = false;
                    }
                }

                tempBlock = UIdata.getBlock(5, 6);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                height = tempBlock[3];
                // 设置裁剪
                w = daojuShownHp * width * 10 / XDaoju.maxHp / 10;
                g.setClip(x, y, w, height);
                UIdata.drawBlock(g, 5, 6, -1, true); // 橙

                // 绿色
                tempBlock = UIdata.getBlock(5, 19);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                height = tempBlock[3];
                w = XDaoju.hp * width * 10 / XDaoju.maxHp / 10;
                g.setClip(x, y, w, height);
                UIdata.drawBlock(g, 5, 19, -1, true);

                tempBlock = UIdata.getBlock(5, 7);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                height = tempBlock[3];
                w = 0;
                // 设置裁剪
                g.setClip(x, y, w, height);

                is_set_clip = false;
                g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                UIdata.drawBlock(g, 5, 8, -1, true);

                // 时间
                if (CGame.timeMiao < 10) {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":0" + CGame.timeMiao,
                            new short[]{155, -20, 96, 62}, 3);
                } else {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao,
                            new short[]{155, -20, 96, 62}, 3);
                }
            } else {
                // Other levels from 40 up use curDaoju for both item bars, and zero the clock
                // before drawing it.
                if (CGame.curLevelID >= 40) {
                    UIdata.drawBlock(g, 5, 8, -1);
                    UIdata.drawBlock(g, 5, 5, -1); // 红
                    // 减血动画
                    if (!enemyBarDraining) {
                        // 角色小于已损失的血量时
                        if (daojuShownHp > CGame.curDaoju.property[4] && !enemyBeingHit) {
                            // 血条减小每帧长度每帧减少dropEnemyhpFrame
                            daojuShownHp -= dropEnemyhpFrame;
                            // 血条正在减小动画
                            enemyBarDraining = true;
                        }
                    } else {
                        if (daojuShownHp > CGame.curDaoju.property[4]) {
                            // 血条减小每帧长度每帧减少dropEnemyhpFrame
                            daojuShownHp -= dropEnemyhpFrame;
                        } else {
                            enemyBarDraining = false;
                        }
                    }
                    tempBlock = UIdata.getBlock(5, 6);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    height = tempBlock[3];
                    // 设置裁剪
                    w = daojuShownHp * width * 10 / CGame.curDaoju.property[5] / 10;
                    g.setClip(x, y, w, height);
                    UIdata.drawBlock(g, 5, 6, -1, true); // 橙

                    // 绿
                    tempBlock = UIdata.getBlock(5, 19);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    height = tempBlock[3];
                    w = CGame.curDaoju.property[4]
                            * width
                            * 10
                            / CGame.curDaoju.property[5] / 10;
                    g.setClip(x, y, w, height);
                    UIdata.drawBlock(g, 5, 19, -1, true);

                    CGame.timeMiao = (0);

                    CGame.timeFen = (0);
                    // 减血反馈
                    tempBlock = UIdata.getBlock(5, 7);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    height = tempBlock[3];
                    w = 0;
                    // 设置裁剪
                    g.setClip(x, y, w, height);

                    is_set_clip = false;
                    g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                    UIdata.drawBlock(g, 5, 8, -1, true);

                    // 时间
                    if (CGame.timeMiao < 10) {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":0" + CGame.timeMiao,
                                new short[]{155, -20, 96, 62}, 3);
                    } else {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao,
                                new short[]{155, -20, 96, 62}, 3);
                    }
                } else {
                    // ---------------- 血条开始 ---------------------
                    if (!enemyBarDraining) {
                        // 角色小于已损失的血量时
                        if (enemyShownHp > CGame.curEnemy.property[4] && !enemyBeingHit) {
                            // 血条减小每帧长度每帧减少dropEnemyhpFrame
                            enemyShownHp -= dropEnemyhpFrame;
                            // 血条正在减小动画
                            enemyBarDraining = true;
                        }
                    } else {
                        if (enemyShownHp > CGame.curEnemy.property[4]) {
                            // 血条减小每帧长度每帧减少dropEnemyhpFrame
                            enemyShownHp -= dropEnemyhpFrame;
                        } else {
                            enemyBarDraining = false;
                        }
                    }
                    UIdata.drawBlock(g, 5, 8, -1);
                    UIdata.drawBlock(g, 5, 5, -1);
                    tempBlock = UIdata.getBlock(5, 6);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    height = tempBlock[3];
                    // 设置裁剪
                    w = enemyShownHp * width * 10 / CGame.curEnemy.property[5] / 10;
                    g.setClip(x, y, w, height);
                    UIdata.drawBlock(g, 5, 6, -1, true);

                    // 绿
                    tempBlock = UIdata.getBlock(5, 19);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    height = tempBlock[3];
                    w = CGame.curEnemy.property[4]
                            * width
                            * 10
                            / CGame.curEnemy.property[5] / 10;
                    g.setClip(x, y, w, height);
                    UIdata.drawBlock(g, 5, 19, -1, true);
                    // 减血反馈
                    tempBlock = UIdata.getBlock(5, 7);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    height = tempBlock[3];
                    w = 0;
                    // 设置裁剪
                    g.setClip(x, y, w, height);

                    CGame.timeMiao = (0);

                    CGame.timeFen = (0);

                    is_set_clip = false;
                    g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                    UIdata.drawBlock(g, 5, 8, -1, true);

                    // 时间
                    if (CGame.timeMiao < 10) {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":0" + CGame.timeMiao,
                                new short[]{155, -20, 96, 62}, 3);
                    } else {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao,
                                new short[]{155, -20, 96, 62}, 3);
                    }
                }
            }
        } else {

            // ---------------- 血条开始 ---------------------
            UIdata.drawBlock(g, 5, 8, -1);
            UIdata.drawBlock(g, 5, 5, -1);
            if ((CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9
                    || CGame.gameState == 11 || CGame.gameState == 16 || CGame.gameState == 17)
                    && !CGame.breakBlack && !CGame.breakBlack) {
                // Enemy counterpart of the hero overlay: block 31 when the enemy is fenluST,
                // inside the same state group with breakBlack unset.
                if (XEnemy.is_fenluST) {
                    UIdata.drawBlock(g, 5, 31, -1);
                }
            }

            if (!enemyBarDraining) {
                // 角色小于已损失的血量时
                if (enemyShownHp > CGame.curEnemy.property[4] && !enemyBeingHit) {
                    // 血条减小每帧长度每帧减少dropEnemyhpFrame
                    enemyShownHp -= dropEnemyhpFrame;
                    // 血条正在减小动画
                    enemyBarDraining = true;
                }
            } else {
                if (enemyShownHp > CGame.curEnemy.property[4]) {
                    // 血条减小每帧长度每帧减少dropEnemyhpFrame
                    enemyShownHp -= dropEnemyhpFrame;
                } else {
                    enemyBarDraining = false;
                }
            }
            tempBlock = UIdata.getBlock(5, 6);
            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            height = tempBlock[3];

            // 设置裁剪
            w = enemyShownHp * width * 10 / CGame.curEnemy.property[5] / 10;
            // Enemy bars fill from the left, mirroring the hero bar, which shrinks toward its
            // right edge.
            g.setClip(x, y, w, height);
            UIdata.drawBlock(g, 5, 6, -1, true); // 橙

            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);

            // 绿
            if (CGame.gameState != 4 && CGame.gameState != 8 && CGame.gameState != 9
                    && CGame.gameState != 11 && CGame.gameState != 16 && CGame.gameState != 17) {
                tempBlock = UIdata.getBlock(5, 19);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                height = tempBlock[3];
                w = CGame.curEnemy.property[4]
                        * width
                        * 10
                        / CGame.curEnemy.property[5] / 10;
                g.setClip(x, y, w, height);
                UIdata.drawBlock(g, 5, 19, -1, true);

            } else {
                if (!CGame.breakBlack) {
                    if (XEnemy.is_fenluST) {
                        // Enemy rage fill uses block 23 instead of 19. Outside the state group, or
                        // with breakBlack set, block 19 is always used.
                        tempBlock = UIdata.getBlock(5, 23);
                        x = tempBlock[0];
                        y = tempBlock[1];
                        width = tempBlock[2];
                        height = tempBlock[3];
                        w = CGame.curEnemy.property[4]
                                * width
                                * 10
                                / CGame.curEnemy.property[5] / 10;
                        g.setClip(x, y, w, height);
                        UIdata.drawBlock(g, 5, 23, -1, true);
                    } else {
                        tempBlock = UIdata.getBlock(5, 19);
                        x = tempBlock[0];
                        y = tempBlock[1];
                        width = tempBlock[2];
                        height = tempBlock[3];
                        w = CGame.curEnemy.property[4]
                                * width
                                * 10
                                / CGame.curEnemy.property[5] / 10;
                        g.setClip(x, y, w, height);
                        UIdata.drawBlock(g, 5, 19, -1, true);
                    }
                } else {
                    tempBlock = UIdata.getBlock(5, 19);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    height = tempBlock[3];
                    w = CGame.curEnemy.property[4]
                            * width
                            * 10
                            / CGame.curEnemy.property[5] / 10;
                    g.setClip(x, y, w, height);
                    UIdata.drawBlock(g, 5, 19, -1, true);
                }

            }

            tempBlock = UIdata.getBlock(5, 7);

            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            height = tempBlock[3];
            w = 0;
            // 设置裁剪
            g.setClip(x, y, w, height);
            is_set_clip = false;
            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
            // Block 5,8, the frame over both bars, is drawn again after the clip reset so it sits
            // on top.
            UIdata.drawBlock(g, 5, 8, -1, true);

            // 时间
            if (CGame.timeMiao < 10) {
                UIdata.drawImageNumber(g, CGame.timeFen + ":0" + CGame.timeMiao,
                        new short[]{155, -20, 96, 62}, 3);
            } else {
                UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao,
                        new short[]{155, -20, 96, 62}, 3);
            }
        }

        g.setClip(0, 0, 480, 320);
        // 设置清空
        g.setClip(0, 0, 480, 320);
        showSkill(g);
        showNengliang(g);

    }


    /**
     * Draws the combo hint in four key slots (blocks 5,12 to 5,15), from one row of
     * XHero.showSKILL_ID_TRUE4 or, shifted right, from showSKILL_ID_TRUE3. A -1 entry draws the
     * default from XHero.SKILL_ID, and any other entry draws that value + 8. Nothing is drawn in
     * rage.
     */
    public static void showSkill(Graphics g) {
        if(!XHero.is_fenluST) {
            int i;
            int j;
            int skillBuy;
            if(CGame.teachIsOver) {
                for(i = 0; i < skillID.length; ++i) {
                    skillID[i] = -1;
                }

                // While defending, row 23 is shown for attackNumber up to 4 and the method
                // returns; above 4 nothing is drawn.
                if(XHero.isFangyu) {
                    if(CGame.curHero.attackNumber <= 4) {
                        for(i = 23; i < 24; ++i) {
                            for(j = 3; j >= 0; --j) {
                                if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                    tempBlock = UIdata.getBlock(5, 12 + j);
                                    UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                                } else {
                                    tempBlock = UIdata.getBlock(5, 12 + j);
                                    UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                                }
                            }
                        }

                        return;
                    }
                } else {
                    // boughtSkills holds, packed from the front, each k (0..10) with
                    // skillIsBuy[10+k] set, and skillBuy counts them. Owning 10, 13 and 15 gives
                    // {0, 3, 5} and a count of 3.
                    int[] boughtSkills = new int[11];
                    skillBuy = 0;

                    for(i = 0; i < 11; ++i) {
                        if(XHero.skillIsBuy[10 + i]) {
                            ++skillBuy;
                        }
                    }

                    int packed = 0;

                    // indices of the bought skills, packed to the front
                    for(i = 0; i < 11; ++i) {
                        if(XHero.skillIsBuy[10 + i]) {
                            boughtSkills[packed] = i;
                            ++packed;
                        }
                    }

                    if(CGame.curHero.attackNumber == 0) {
                        // pickedSkill is drawn once each time attackNumber drops to 0 and kept until
                        // attackNumber becomes nonzero, where isSkillPicked is cleared. So the combo rows
                        // drawn for attackNumber 1..4 use the same skill that was picked at 0.
                        if(!isSkillPicked) {
                            isSkillPicked = true;
                            // pickedSkill indexes boughtSkills, which holds only skillBuy packed entries, so it
                            // has to stay below skillBuy.
                            pickedSkill = Tools.getRandomInt(skillBuy);
                        }

                        // The loop runs exactly once, on row boughtSkills[pickedSkill]*2: each bought skill k
                        // uses the even row 2k of showSKILL_ID_TRUE4. The check below maps the row
                        // back through i / 2 to skillIsBuy[10 + k].
                        for(i = boughtSkills[pickedSkill] * 2; i <= boughtSkills[pickedSkill] * 2; ++i) {
                            if(XHero.skillIsBuy[10 + i / 2]) {
                                for(j = 3; j >= 0; --j) {
                                    if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                                    } else {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                                    }
                                }
                            }
                        }
                    } else {
                        isSkillPicked = false;
                    }

                    // Mid-combo (attackNumber 1..4), the picked row is drawn only if its entry for
                    // the current step is set, and then the method returns; otherwise the searches
                    // below run.
                    if(CGame.curHero.attackNumber <= 4 && CGame.curHero.attackNumber > 0) {
                        for(i = boughtSkills[pickedSkill] * 2; i <= boughtSkills[pickedSkill] * 2; ++i) {
                            for(j = 3; j >= 0; --j) {
                                if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                    if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                                    } else {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                                    }
                                }
                            }

                            if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                return;
                            }
                        }
                    }

                    // Fallback: the first of rows 0..21 whose entry at step attackNumber-1 is set
                    // is drawn, and the method ends.
                    if(CGame.curHero.attackNumber <= 4 && CGame.curHero.attackNumber > 0) {
                        for(i = 0; i < 22; ++i) {
                            for(j = 3; j >= 0; --j) {
                                if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                    if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                                    } else {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                                    }
                                }
                            }

                            if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                return;
                            }
                        }
                    }

                    // If no four-key row matched, the three-key table is searched the same way
                    // over rows 0..19. Those slots are shifted 15 px right and use SKILL_ID rows
                    // 0..19 as defaults.
                    if(CGame.curHero.attackNumber <= 3 && CGame.curHero.attackNumber > 0) {
                        for(i = 0; i < 20; ++i) {
                            for(j = 2; j >= 0; --j) {
                                if(XHero.showSKILL_ID_TRUE3[i][CGame.curHero.attackNumber - 1] != -1) {
                                    if(XHero.showSKILL_ID_TRUE3[i][j] != -1) {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        tempBlock[0] += 15;
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE3[i][j] + 8);
                                    } else {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        tempBlock[0] += 15;
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i][j]);
                                    }
                                }
                            }

                            if(XHero.showSKILL_ID_TRUE3[i][CGame.curHero.attackNumber - 1] != -1) {
                                return;
                            }
                        }
                    }

                    return;
                }
            } else if(CGame.xinIndex >= 24) {
                if(CGame.curHero.attackNumber <= 4 && CGame.curHero.attackNumber > 0) {
                    if(CGame.curHero.attackNumber <= 4 && CGame.curHero.attackNumber > 0) {
                        for(i = 0; i < 22; ++i) {
                            for(j = 3; j >= 0; --j) {
                                if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                    if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                                    } else {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                                    }
                                }
                            }

                            if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                return;
                            }
                        }
                    }
                } else if(CGame.curHero.attackNumber <= 4) {
                    for(i = 0; i < 1; ++i) {
                        for(j = 3; j >= 0; --j) {
                            if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                tempBlock = UIdata.getBlock(5, 12 + j);
                                UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                            } else {
                                tempBlock = UIdata.getBlock(5, 12 + j);
                                UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs a frame's setup when setCurrent makes it current. Case 16 has no break but falls into
     * the default's break. Frames 5, 10, 11 and 14 have no setup.
     */
    private static void initFrame(int frameName) {
        switch(frameName) {
            case 0:
                init_startMainMenu();
                break;
            case 1:
                init_startMainMenu_help();
                break;
            case 2:
                init_startMainMenu_about();
                break;
            case 3:
                init_gameMenu_property();
                break;
            case 9:
                init_gameMenu_system();
                break;
            case 12:
                initEquipShop();
                break;
            case 13:
                init_load();
                break;
            case 15:
                init_gameMenu_VS();
                break;
            case 16:
                init_gameMenu_Mode();
            case 11:
            case 14:
            default:
                break;
            case 17:
                init_gameMenu_Over();
                break;
            case 18:
                init_gameMenu_Pass();
        }

    }

    /**
     * Teardown of the frame being left, run by setCurrent on preFrame. Only frames 9, 12, 15, 16,
     * 17 and 18 have one; 16 falls into the default's break.
     */
    private static void exitFrame(int frameName) {
        switch(frameName) {
            case 9:
                exit_gamePause();
                break;
            case 12:
                exitEquipShop();
                break;
            case 15:
                exit_gameMenuVS();
                break;
            case 16:
                exit_gameMenuMode();
            case 10:
            case 11:
            case 13:
            case 14:
            default:
                break;
            case 17:
                exit_gameMenu_Over();
                break;
            case 18:
                exit_gameMenu_Pass();
        }

    }

    /**
     * Per-tick logic of the top frame. Cases 5 and 13 fall into breaks after their call.
     */
    private static void doFrame(int frameName) {
        switch(frameName) {
            case 0:
                do_startMainMenu();
                break;
            case 1:
                do_startMainMenu_help();
                break;
            case 2:
                do_startMainMenu_about();
                break;
            case 3:
                do_gameMenu_property();
                break;
            case 5:
                doSystemHeroEquip();
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            default:
                break;
            case 9:
                do_gameMenu_system();
                break;
            case 12:
                doEquipShop();
                break;
            case 13:
                do_load();
            case 14:
                break;
            case 15:
                do_gameMenu_VS();
                break;
            case 16:
                do_gameMenu_Mode();
                break;
            case 17:
                do_gameMenu_Over();
                break;
            case 18:
                do_gameMenu_Pass();
        }

    }

    /**
     * Paints one stacked frame; paint calls it for each stack entry.
     */
    private static void show(Graphics g, int frameName) {
        switch(frameName) {
            case 0:
                show_startMainMenu(g);
                break;
            case 1:
                show_startMainMenu_help(g);
                break;
            case 2:
                show_startMainMenu_about(g);
                break;
            case 3:
                show_gameMenu_property(g);
                break;
            case 5:
                drawSystemHeroEquip(g);
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            default:
                break;
            case 9:
                show_gameMenu_Pause(g);
                break;
            case 12:
                drawEquipShop(g);
                break;
            case 13:
                show_load(g);
            case 14:
                break;
            case 15:
                show_game_VS(g);
                break;
            case 16:
                show_game_Mode(g);
                break;
            case 17:
                show_game_Over(g);
                break;
            case 18:
                show_game_Pass(g);
        }

    }

    public static int getCurrentFrame() {
        return curFrame;
    }

    public static void doEquip(int x, int y) {
    }

    /**
     * Press dispatch by top frame. Game over, pause, shop, VS and career take presses; frame 3
     * reacts only on release.
     */
    public static void doPointAction(int x, int y) {
        int frame = getCurrentFrame();
        switch(frame) {
            case 5:
                doEquip(x, y);
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 13:
            case 14:
            case 18:
            default:
                break;
            case 17:
                doPointOver(x, y);
                break;
            case 9:
                doPointPause(x, y);
                break;
            case 12:
                doPointShop(x, y);
                break;
            case 15:
                doPointVS(x, y);
                break;
            case 16:
                doPointMode(x, y);
        }

    }

    /**
     * Drag dispatch: only the shop and the career screen react.
     */
    public static void doPointMoveAction(int x, int y) {
        int frame = getCurrentFrame();
        switch(frame) {
            case 12:
                doPointMoveEquip(x, y);
                break;
            case 16:
                doPointMoveMode(x, y);
        }

    }

    /**
     * Release dispatch: frame 3's plus and close buttons, shop taps and career taps.
     */
    public static void doPointReleaseAction(int x, int y) {
        int frame = getCurrentFrame();
        switch(frame) {
            case 3:
                doPointProperty(x, y);
                break;
            case 12:
                doChargeEquip(x, y);
                break;
            case 16:
                doPointReleaseMode(x, y);
        }

    }

    /**
     * Press feedback only: the leave button always, and the buy-coins button after teaching. The
     * actions run on release, in doChargeEquip.
     */
    public static void doPointShop(int x, int y) {
        MenuItem.pointPressed(shopMenuxin, x, y);
        if(CGame.teachIsOver) {
            MenuItem.pointPressed(CGame.buyjinMenu, x, y);
        }

    }

    public static void doPointShowEquip(int x, int y) {
    }

    /**
     * Runs only after teaching, with no exchange panel and no tutorial step. A drag down of more
     * than 10 px sets key bit 2 and a drag up sets bit 1, and beginy is reset each time, so every
     * further 10 px gives another step.
     */
    public static void doPointMoveEquip(int x, int y) {
        if(CGame.teachIsOver && !isBuyJin) {
            if(jinbibuzuTime > 0) {
                --jinbibuzuTime;
                if(jinbibuzuTime <= 0) {
                    jinbibuzuTime = 0;
                }
            } else if(teachIndex == -1) {
                // a vertical drag inside the list area is turned into a key press
                if(CGame.currentY - CGame.beginy > 10 && Tools.isPointInRect_XYWH(CGame.currentX, CGame.currentY, new short[]{9, 45, 200, 300})) {
                    Key.m_fastCurrentKey |= 2;
                    CGame.beginy = CGame.currentY;
                }

                if(CGame.currentY - CGame.beginy < -10 && Tools.isPointInRect_XYWH(CGame.currentX, CGame.currentY, new short[]{9, 45, 200, 300})) {
                    Key.m_fastCurrentKey |= 1;
                    CGame.beginy = CGame.currentY;
                }
            }
        }

    }

	
	
	
	/** Key bits that take off the weapon, armour and treasure in doEquipShop. */
	private static final int[] TAKE_OFF_KEYS = { 32, 64, 256 };

	/**
	 * Shop release handler, in this order: exchange panel up → nothing; buy-coins button → panel;
	 * tutorial step 53 → only the leave button, which starts the exit (mainMenuID 800); money
	 * banner → count down only. After teaching it then handles the arrows, tutorial tab taps, tab
	 * switches, take-off slots and row taps, and finally the leave button.
	 */
	public static void doChargeEquip (int px, int py){
		int selectID;
		
		if (isBuyJin) {
			return;
		}
		if(CGame.teachIsOver){
			if(CGame.buyjinMenu[0].pointRelease(px, py)){
				MusicSound.playSound(5);
				isBuyJin = true;
			}
		}
		if(CGame.xinIndex==53){
			selectID = MenuItem.pointReleased(shopMenuxin, px, py);		
				switch (selectID) {
				case 0:
					CGame.xinIndex = 54;
					CGame.mainMenuID = 800;
					MusicSound.playSound(59);
					break;
				}
				return ;		
		}
		
		
		// A release while the banner shows only shortens it by one frame and is otherwise
		// swallowed.
		if(jinbibuzuTime>0){
			jinbibuzuTime--;
			if(jinbibuzuTime<=0)jinbibuzuTime=0;
			return;
		}
		int i; 
		if(CGame.teachIsOver){
			if(teachIndex==-1){
				// Blocks 37 and 36 set fast key bits 2 and 1. beginy is set from currentY so that
				// later movement is measured from this touch.
				if(Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, 37))){
					Key.m_fastCurrentKey |= 2;
					CGame.beginy = CGame.currentY;
				}
				if(Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, 36))){
					Key.m_fastCurrentKey |= 1;
					CGame.beginy = CGame.currentY;
				}
			}
			// Tutorial steps 1, 3 and 5 accept only the weapon, armour or treasure tab (blocks
			// 0,4, 0,5 and 0,6). They advance to 2, 4 or 6, switch the tab and reload the list.
			if(teachIndex == 1){
				for(i=1; i<2; i++){
					if(Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, i+3))){
						teachIndex = 2;
						if (i==0) {
							CGame.shopID = 0;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						} else if (i==1) {
							CGame.shopID = 1;
							MusicSound.playSound(2);
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}else if (i==2) {
							CGame.shopID = 2;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}else {
							CGame.shopID = 3;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}
					}
				}
			}
			if(teachIndex == 3){
				for(i=2; i<3; i++){
					if(Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, i+3))){
						teachIndex = 4;
						if (i==0) {
							CGame.shopID = 0;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						} else if (i==1) {
							CGame.shopID = 1;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}else if (i==2) {
							MusicSound.playSound(2);
							CGame.shopID = 2;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}else {
							CGame.shopID = 3;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}
					}
				}
			}
			if(teachIndex == 5){
				for(i=3; i<4; i++){
					if(Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, i+3))){
						teachIndex = 6;
						if (i==0) {
							CGame.shopID = 0;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						} else if (i==1) {
							CGame.shopID = 1;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}else if (i==2) {
							CGame.shopID = 2;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}else {
							CGame.shopID = 3;
							MusicSound.playSound(2);
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}
					}
				}
			}
			// With no tutorial step, tabs 0..3 are blocks 0,3 to 0,6. Any tab tap plays the click,
			// switches shopID and reloads the list.
			if(teachIndex==-1){
				//点菜单
				for(i=0;i<4;i++){
					if( Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, i+3))){
						MusicSound.playSound(2);
						if (i==0) {
							CGame.shopID = 0;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						} else if (i==1) {
							CGame.shopID = 1;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}else if (i==2) {
							CGame.shopID = 2;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}else {
							CGame.shopID = 3;
							if (CGame.shopID == 0) {
								shopType = 0;
							} else if (CGame.shopID == 1) {
								shopType = 0;
							} else if (CGame.shopID == 2) {
								shopType = 0;
							} else {
								shopType = 0;
							}
							switch (shopType) {
							case 0:
								curList.setCurrent(9, true);
								break;
							case 1:
								curList.setCurrent(9, true);
								break;
							case 2:
								curList.setCurrent(9, true);
								break;
							default:
								break;
							}
						}
						if(i!=0){
							//恢复此前选中的列表项
							if(i==1){
									if (weaponID[CGame.heroIndex] != -1) {
										curList.setCurListDown(weaponID[CGame.heroIndex]);
									} 
							}else if(i==2){
								if (loricaeID[CGame.heroIndex] != -1) {
									curList.setCurListDown(loricaeID[CGame.heroIndex]);
								} 
							}else if(i==3){
								if (goodID[CGame.heroIndex] != -1) {
									curList.setCurListDown(goodID[CGame.heroIndex]);
								} 
							}
						}
					}
						
				}
				// a worn item's slot (weapon, armour, treasure) takes it off
				for (i = 0; i < 3; i++) {
					if (Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, 14 + i))) {
						Key.m_fastCurrentKey |= TAKE_OFF_KEYS[i];
					}
				}
				//移动光标
				for (i = 9; i <= 11; i++) {
					tempBlock = UIdata.getBlock(0, i);
					if (Tools.isPointInRect_XYWH(px, py, tempBlock)) {
						if (curList.cursorIndex() == i - 9) {
							MusicSound.playSound(2);
						} else {
							MusicSound.playSound(2);
							curList.setCursorIndex(i - 9);
						}
						return;
					}
				}
			}
		}
		// The leave button is tested on every release that gets this far, but acts only after
		// teaching: mainMenuID 800 starts the slide-out that ends in state 31.
		selectID = MenuItem.pointReleased(shopMenuxin, px, py);
		if(CGame.teachIsOver){
			switch (selectID) {
			case 0:
				CGame.mainMenuID = 800;
				MusicSound.playSound(59);
				break;
			}
		}
	}
	
		
		
		
	
	
	/**
	 * Frame 16, the career screen (states 31, 32). Top bar: previous/next hero around his plate
	 * (name, money, tier), shop, his properties (frame 3). Middle: the story levels 0-39 as cards
	 * in a strip that scrolls by drags (modePosX, isModeMove, glideSpeed = the glide after a drag);
	 * a tap plays a cleared level or the next one (modeSelectPos = the card pressed). Bottom: the
	 * training levels 40-42. modeMenuTouch[i] marks the pressed button of MODE_BUTTONS.
	 */
	private static final short[][] MODE_BUTTONS = { { 10, 12, 40, 46 }, { 190, 12, 40, 46 }, { 290, 12, 85, 46 },
			{ 385, 12, 85, 46 }, { 30, 266, 120, 50 }, { 180, 266, 120, 50 }, { 330, 266, 120, 50 } };
	/** Level cards: the first card's x, y, width, height, and the step from card to card. */
	private static final int CARD_X = 20, CARD_Y = 90, CARD_W = 90, CARD_H = 140, CARD_STEP = 100;
	/** The strip scrolls from the first card centred (MODE_MAX_X) to the last one centred. */
	private static final int MODE_MAX_X = 240 - CARD_X - CARD_W / 2, MODE_MIN_X = MODE_MAX_X - 39 * CARD_STEP;
	/** bg, cleared card, next card, locked card, unlock badge, prev, next, plate, shop, stats, training, frame 3's panel. */
	private static Image[] modeImg;
	/**
	 * x of the press and of the last drag event. A drag starts once the pointer is more than 10 px
	 * from modePressX.
	 */
	private static int modePressX, modeLastX;

	/**
	 * Loads the twelve mode_ images, clears touches and drag state, and scrolls so the next story
	 * level's card is centred. MODE_MAX_X is 175, so with next level 3, modePosX is -125 and card
	 * 3 spans x 195..284, centred on 240.
	 */
	private static final void init_gameMenu_Mode(){
		String[] names = { "bg", "card_done", "card_next", "card_lock", "pay", "prev", "next", "plate", "shop", "prop", "train", "panel" };
		modeImg = new Image[names.length];
		for (int i = 0; i < names.length; i++) {
			modeImg[i] = Tools.loadImage("mode_" + names[i]);
		}
		modeMenuTouch = new boolean[MODE_BUTTONS.length];
		modeIndex = 0;
		modeSelectPos = -1;
		isModeMove = false;
		glideSpeed = 0;
		// the next level in the middle of the screen
		modePosX = (short) (MODE_MAX_X - CGame.nextStoryLevel() * CARD_STEP);
	}
	/**
	 * CGame.careerLogic runs every tick. After a drag the strip keeps gliding; a last step of 20
	 * gives 15, 11, 8, 6, 4, 3, 2, 1 and then 0.
	 */
	private static final void do_gameMenu_Mode(){
		CGame.careerLogic();
		if (!isModeMove && glideSpeed != 0) {
			moveMode(glideSpeed);
			glideSpeed = glideSpeed * 3 / 4;
		}
	}
	private static final void exit_gameMenuMode(){
		modeMenuTouch = null;
	}

	/**
	 * Clamps to MODE_MIN_X = 175 - 3900 = -3725 and MODE_MAX_X = 175, so neither end card scrolls
	 * past the centre.
	 */
	private static void moveMode(int dx) {
		modePosX = (short) Math.max(MODE_MIN_X, Math.min(MODE_MAX_X, modePosX + dx));
	}

	/** The story card under (px, py), or -1. */
	private static int modeCardAt(int px, int py) {
		// Card index from the strip-relative x, (px-20-modePosX)/100. With modePosX -125 and px
		// 250 that is 355/100 = 3, remainder 55 < 90, so card 3. The sign test is needed because
		// integer division would turn -50 into card 0.
		int i = (px - CARD_X - modePosX) / CARD_STEP;
		if (px - CARD_X - modePosX < 0 || i > 39 || (px - CARD_X - modePosX) % CARD_STEP >= CARD_W || py < CARD_Y || py >= CARD_Y + CARD_H)
			return -1;
		return i;
	}

	/**
	 * Career release. An open story dialog takes the release. Otherwise the touch flags and the
	 * pressed card are consumed first, so a drag release clears them and does nothing. A button
	 * counts only if it was pressed and the release is still on it; a card counts only if the
	 * release is on the same card and that card is not past the next story level.
	 */
	public static void doPointReleaseMode(int px,int py){
		if (CGame.showDialog) {
			CGame.doScriptDialogPoint(px, py);
			return;
		}
		boolean moved = isModeMove;
		isModeMove = false;
		int card = modeSelectPos;
		modeSelectPos = -1;
		int hit = -1;
		for (int i = 0; i < MODE_BUTTONS.length; i++) {
			if (modeMenuTouch[i] && Tools.isPointInRect_XYWH(px, py, MODE_BUTTONS[i]))
				hit = i;
			modeMenuTouch[i] = false;
		}
		if (moved)
			return;
		switch (hit) {
		case 0:
		case 1:
			MusicSound.playSound(2);
			// Buttons 0 and 1 step the hero by -1 and +1. Button 2 opens the shop (state 10).
			// Button 3 pushes frame 3, which exits this frame (modeMenuTouch becomes null) while
			// it keeps painting below. Buttons 4..6 start training levels 40..42.
			CGame.selectHero(hit == 0 ? -1 : 1);
			return;
		case 2:
			MusicSound.playSound(2);
			CGame.setState((byte) 10);
			return;
		case 3:
			MusicSound.playSound(2);
			update_gameMenu_property();
			setCurrent(FRAME_NAME_GAMEMENU_PROPERTY);
			return;
		case 4:
		case 5:
		case 6:
			MusicSound.playSound(2);
			CGame.startCareerLevel(40 + hit - 4);
			return;
		}
		if (card >= 0 && card == modeCardAt(px, py) && card <= CGame.nextStoryLevel()) {
			MusicSound.playSound(2);
			CGame.startCareerLevel(card);
		}
	}
	/**
	 * Draws only the cards that are on screen. A card uses image 1 below the next level or once
	 * the hero's tier is 5, image 2 for the next level, and image 3 for later ones. Enemy names
	 * are shown up to the next level and "?" beyond it.
	 */
	private static final void show_game_Mode(Graphics g){
		g.drawImage(modeImg[0], 0, 0, Graphics.TOP | Graphics.LEFT);
		g.setFont(dConfig.F_SMALL_DEFAULT);
		int next = CGame.nextStoryLevel();
		for (int i = 0; i < 40; i++) {
			int x = CARD_X + modePosX + i * CARD_STEP;
			if (x + CARD_W < 0 || x > 480)
				continue;
			g.drawImage(modeImg[i < next || CGame.passLevel0[CGame.heroIndex] == 5 ? 1 : i == next ? 2 : 3], x, CARD_Y, Graphics.TOP | Graphics.LEFT);
			// The unlock badge marks reachable levels for which CGame.levelNeedsUnlock returns
			// true.
			if (i <= next && CGame.levelNeedsUnlock(i))
				g.drawImage(modeImg[4], x + CARD_W - 44, CARD_Y + 4, Graphics.TOP | Graphics.LEFT);
			g.setColor(0xffffff);
			g.drawString("Level " + (i + 1), x + 8, CARD_Y + 30, Graphics.TOP | Graphics.LEFT);
			g.drawString(i <= next ? CGame.ENEMY_NAMES[CGame.LEVELS[i][0]] : "?", x + 8, CARD_Y + 60, Graphics.TOP | Graphics.LEFT);
			if (i == modeSelectPos)
				g.drawRect(x, CARD_Y, CARD_W - 1, CARD_H - 1);
		}
		g.drawImage(modeImg[5], MODE_BUTTONS[0][0], MODE_BUTTONS[0][1], Graphics.TOP | Graphics.LEFT);
		g.drawImage(modeImg[6], MODE_BUTTONS[1][0], MODE_BUTTONS[1][1], Graphics.TOP | Graphics.LEFT);
		g.drawImage(modeImg[7], 55, 8, Graphics.TOP | Graphics.LEFT);
		g.drawImage(modeImg[8], MODE_BUTTONS[2][0], MODE_BUTTONS[2][1], Graphics.TOP | Graphics.LEFT);
		g.drawImage(modeImg[9], MODE_BUTTONS[3][0], MODE_BUTTONS[3][1], Graphics.TOP | Graphics.LEFT);
		g.setColor(0xffffff);
		// The plate shows the hero's name, tier (passLevel0) and money.
		g.drawString(CGame.HERO_NAMES[CGame.heroIndex] + "  Tier " + CGame.passLevel0[CGame.heroIndex], 62, 12, Graphics.TOP | Graphics.LEFT);
		g.drawString("$ " + CGame.moneys, 62, 36, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < 3; i++) {
			short[] b = MODE_BUTTONS[4 + i];
			g.drawImage(modeImg[10], b[0], b[1], Graphics.TOP | Graphics.LEFT);
			g.setColor(0xffffff);
			g.drawString("Training " + (i + 1), b[0] + 14, b[1] + 16, Graphics.TOP | Graphics.LEFT);
		}
		for (int i = 0; i < MODE_BUTTONS.length; i++) {
			if (modeMenuTouch != null && modeMenuTouch[i]) {
				g.setColor(0xffff00);
				g.drawRect(MODE_BUTTONS[i][0], MODE_BUTTONS[i][1], MODE_BUTTONS[i][2] - 1, MODE_BUTTONS[i][3] - 1);
			}
		}
		if (CGame.showDialog)
			CGame.paintStoryDialog(g);
	}
	
	/**
	 * Press: records the start x, stops any glide, and marks the buttons and the card under the
	 * point.
	 */
	public static void doPointMode(int px,int py){
		if (CGame.showDialog)
			return;
		modePressX = modeLastX = px;
		isModeMove = false;
		glideSpeed = 0;
		for (int i = 0; i < MODE_BUTTONS.length; i++)
			modeMenuTouch[i] = Tools.isPointInRect_XYWH(px, py, MODE_BUTTONS[i]);
		modeSelectPos = (short) modeCardAt(px, py);
	}
	public static void doPointMoveMode(int px, int py){
		// Drags outside the rectangle given to Tools.isPointInRect are ignored. Once moving, each
		// event scrolls by its dx and keeps that dx as glideSpeed.
		if (!Tools.isPointInRect(px, py, 0, 75,480, 265)) {
		} else if (!CGame.showDialog && (isModeMove || Math.abs(px - modePressX) > 10)) {
			isModeMove = true;
			modeSelectPos = -1;
			glideSpeed = px - modeLastX;
			moveMode(glideSpeed);
			modeLastX = px;
		}
	}

	private static final void init_gameMenu_VS(){
		// The portraits and the burst come first; show_game_VS sets isVsOver for the banner.
		isVsOver=false;
		moveVSDis=0;
		frameVs=0;
		moveVs =0;
		vsBaozhaIndex=0;
		// The "fight" image is loaded into CGame.tongyong[0], which the result screen also draws.
		CGame.tongyong[0] = Tools.loadImage("fight");
	}
	private static final void do_gameMenu_VS(){
		// Portraits slide in 25 px per tick, up to 210.
		moveVSDis+=25;
		if(moveVSDis>210)moveVSDis=210;
	}
	private static final void exit_gameMenuVS(){
		
	}
	/**
	 * Two stages. Until isVsOver, the portraits (blocks 7,2 and 7,3) slide in from opposite sides
	 * while the burst counter runs. Then the banner (block 7,5) moves right 80 px a frame, stops
	 * near the centre for 5 frames, and moves on off screen. There the flash effect plays, and
	 * when it ends the fight starts in state 4 with the clock at 1:30.
	 */
	private static final void show_game_VS(Graphics g){
		CGame.drawMap(g);
		if(isVsOver){
			moveVs+=80;
		tempBlock = UIdata.getBlock(7, 5);
		   if(frameVs==0){
			 if(moveVs>dConfig.S_WIDTH_HALF+tempBlock[2]/2){
			    	moveVs=dConfig.S_WIDTH_HALF+tempBlock[2]/2;
			    	frameVs++;
			    }
		   }else {
			   frameVs++;
			   if(frameVs>5){
				   if(moveVs>dConfig.S_WIDTH+tempBlock[2]){
					   CGame.shanAni.paintEffect(g, dConfig.S_WIDTH_HALF,dConfig.S_HEIGHT_HALF );
					   CGame.shanAni.logic();
					   g.drawImage(CGame.tongyong[0], 240, 120, 3);
					   if(!CGame.shanAni.isShowAct){
						    // breakNum drops by one each time a VS intro completes.
						    CGame.breakNum--;
							CGame.setState((byte)4);
							CGame.isDialogOpen = true;
							CGame.curHero.setState((short)0);
							CGame.curEnemy.setState((short)0);
							CGame.timeFen = 1;
							CGame.timeMiao = 30;
						}
					   
				   }
			   }else {
				   moveVs=dConfig.S_WIDTH_HALF+tempBlock[2]/2;
			   }
			    
		   }
			tempBlock[0] = (short) (tempBlock[0] + moveVs);		
			UIdata.drawUIAni(g, 7, 5, tempBlock, 0);		
		}else {
			tempBlock = UIdata.getBlock(7, 2);
			tempBlock[0] = (short) (tempBlock[0] + moveVSDis);	
		
			UIdata.drawUIIndex(g, CGame.vsYouImg, tempBlock, 0);
			UIdata.drawUIIndex(g, CGame.vsHeroImg, tempBlock, 0);
		
			tempBlock = UIdata.getBlock(7, 3);
			tempBlock[0] = (short) (tempBlock[0] - moveVSDis);	
			UIdata.drawUIIndex(g, CGame.vsZuoImg, tempBlock, 0);
			UIdata.drawUIIndex(g, CGame.vsRenImg[CGame.curLevelID], tempBlock, 0);
			
			tempBlock = UIdata.getBlock(7, 4);		
			if(vsBaozhaIndex>19){
				if(vsBaozhaIndex>24){
					 isVsOver=true;
				}
				UIdata.drawUIIndex(g, CGame.vsBaozhaImg, tempBlock, 0);
			}else {
				UIdata.drawUIIndex(g, CGame.vsBaozhaImg, tempBlock, 0);
			}
			vsBaozhaIndex++;
		}
		
	}
	public static void doPointVS(int px,int py){
		
	}
	
	
	private static final void init_gameMenu_Over(){
		if(overMenuTouch==null){
			overMenuTouch = new boolean[2];
		}else {
			overMenuTouch[0]=false;
			overMenuTouch[1]=false;
		}
		
	}
	private static final void do_gameMenu_Over(){
		
	}
	private static final void exit_gameMenu_Over(){
		overMenuTouch=null;
	}
	/**
	 * Draws the map, the defeat image, and the two buttons of UI group 4 (blocks 4,2 and 4,3) with
	 * their pressed looks.
	 */
	private static final void show_game_Over(Graphics g){
		CGame.drawMap(g);
		if (CGame.defeatImage != null) {
			g.drawImage(CGame.defeatImage, dConfig.S_WIDTH_HALF, dConfig.S_HEIGHT_HALF
					, Graphics.HCENTER | Graphics.VCENTER);
		}
		
			UIdata.drawBlock(g, 4, 1, -1);
			UIdata.drawBlock(g, 4, 2, ( overMenuTouch[0])?1:0);
			UIdata.drawBlock(g, 4, 3, ( overMenuTouch[1])?1:0);
		g.drawImage(CGame.tongyongImg, 240, 30, 3);
	}
	
	
	

	/**
	 * Game over: button 0 returns to the title, button 1 (the defeat panel) fights the level again.
	 */
	public static void doPointOver(int px,int py){
		// Acts on the press itself. The flags are recomputed from the point, and button 0 wins
		// when both rectangles match.
		for (int i = 0; i < 2; i++) {
			overMenuTouch[i] = Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(4, 2 + i));
		}
		if (overMenuTouch[0]) {
			MusicSound.playSound(2);
			CGame.setState((byte) 2);
		} else if (overMenuTouch[1]) {
			MusicSound.playSound(2);
			CGame.new_level = CGame.curLevelID;
			CGame.setState((byte) 16);
		}
	}
	

	
	
	/**
	 * Runs only once CGame.teachIsOver is set; otherwise no pass state is reset.
	 */
	private static final void init_gameMenu_Pass() {
		if(CGame.teachIsOver){
			MusicSound.stopSound(MusicSound.curMusic);
			// Stops the current music and loops music 4 (-1).
			MusicSound.playSound(MusicSound.loadMusic(MusicSound.MUSIC_NAME[4]), -1);
			pointx = 0;
			pointy = 0;

			// Level 0 pays from a fixed base of 100 in quanZhuMoney.
			if(CGame.curLevelID == 0){
				CGame.quanZhuMoney = 100;
			}
			// A cleared training level adds one to xunlianCount[level-40].
			if(CGame.curLevelID >= 40 && CGame.is_over == 0){
				CGame.xunlianCount[CGame.curLevelID-40] ++ ; 
			}
			CGame.fengRen1Dis = 0;
			// The panel starts 320 px up, and show_game_Pass drops it in.
			CGame.fengRen0Dis = -320;
			if(passMenuTouch == null){
				passMenuTouch = new boolean[5];
			}else{
				passMenuTouch[0] = false;
				passMenuTouch[1] = false;
				passMenuTouch[2] = false;
				passMenuTouch[3] = false;
				passMenuTouch[4] = false;
			}
			moveVSDis = -80;
			moveVs = 0;

			CGame.addSpeed = 0;
			isPassOver = false;
			isPassOver1 = false;
			isPassNum0 = false;
			isPassNum1 = false;
			isPassNum2 = false;
			numTime = 0;
			passMoney = 0;
			if(heroAttackNum == 0){
				heroAttackNum = 1;
			}
			// Percentage of enemyHurtNum to heroAttackNum, rounded down. For example, 19 of 20
			// gives 95, which scores 3, because tier 4 needs more than 95.
			int i = enemyHurtNum*100/heroAttackNum;
			if(i > 95){
				attackFen = 4;
			}else if(i > 90){
				attackFen = 3;
			}else if(i > 80){
				attackFen = 2;
			}else if(i > 60){
				attackFen = 1;
			}else{
				attackFen = 0;
			}
			if(enemyAttackNum == 0){
				enemyAttackNum = 1;
			}
			// Defence tier from the remaining HP as a percentage of the maximum; 450 of 600 gives
			// 75, which is tier 2 (over 50 but not over 80).
			i = CGame.curHero.property[4]*100/CGame.curHero.property[5];
			if(i > 90){
				fangyuFen = 4;
			}else if(i > 80){
				fangyuFen = 3;
			}else if(i > 50){
				fangyuFen = 2;
			}else if(i > 30){
				fangyuFen = 1;
			}else{
				fangyuFen = 0;
			}
			skillFen = 0;
			// Skill tier from the fight's skill count, which is then reset for the next fight.
			i = XHero.skillNum;
			if(i > 20){
				skillFen = 4;
			}else if(i > 15){
				skillFen = 3;
			}else if(i > 10){
				skillFen = 2;
			}else if(i > 6){
				skillFen = 1;
			}else{
				skillFen = 0;
			}
			XHero.skillNum = 0;
			// Every tier pays the same share of quanZhuMoney: 1 → 1/40, 2 → 1/20, 3 → 15/200, 4 →
			// 25/200. With base 100 and tiers 4, 2 and 1, that is 12 + 5 + 2 = 19, plus 200 for a
			// cleared story level, giving 219.
			if(attackFen == 0){
				passMoney += 0;
			}else if(attackFen == 1){
				passMoney += CGame.quanZhuMoney/40;
			}else if(attackFen == 2){
				passMoney += CGame.quanZhuMoney/20;
			}else if(attackFen == 3){
				passMoney += CGame.quanZhuMoney*15/200;
			}else if(attackFen == 4){
				passMoney += CGame.quanZhuMoney*25/200;
			}
			if(fangyuFen == 0){
				passMoney += 0;
			}else if(fangyuFen == 1){
				passMoney += CGame.quanZhuMoney/40;
			}else if(fangyuFen == 2){
				passMoney += CGame.quanZhuMoney/20;
			}else if(fangyuFen == 3){
				passMoney += CGame.quanZhuMoney*15/200;
			}else if(fangyuFen == 4){
				passMoney += CGame.quanZhuMoney*25/200;
			}
			if(skillFen == 0){
				passMoney += 0;
			}else if(skillFen == 1){
				passMoney += CGame.quanZhuMoney/40;
			}else if(skillFen == 2){
				passMoney += CGame.quanZhuMoney/20;
			}else if(skillFen == 3){
				passMoney += CGame.quanZhuMoney*15/200;
			}else if(skillFen == 4){
				passMoney += CGame.quanZhuMoney*25/200;
			}
			if(CGame.curLevelID < 40){
				if(CGame.is_over == 0){
					passMoney += CGame.quanZhuMoney*2; 
				}else if(CGame.is_over == 1){
					passMoney += CGame.quanZhuMoney;
				}
			}
			CGame.moneys += passMoney;
			passNum0 = (byte) (attackFen + 11);
			passNum1 = (byte) (fangyuFen + 11);
			passNum2 = (byte) (skillFen + 11);
			if(CGame.is_over == 0){
				switch(modeIndex){
				case 0:
					// Career progress (mode 0, cleared). passLevel rises only when the beaten
					// level is at or beyond it, so replays do not advance it. The tier is 1 below
					// 10, 2 below 20, 3 below 30 and 4 below 40; at 40, passLevel is held at 39
					// with tier 5.
					if(CGame.curLevelID >= CGame.passLevel[CGame.heroIndex]){
						CGame.passLevel[CGame.heroIndex]++;
					}
					if(CGame.passLevel[CGame.heroIndex] < 10){
						CGame.passLevel0[CGame.heroIndex] = 1;
					}else if(CGame.passLevel[CGame.heroIndex] < 20){
						CGame.passLevel0[CGame.heroIndex] = 2;
					}else if(CGame.passLevel[CGame.heroIndex] < 30){
						CGame.passLevel0[CGame.heroIndex] = 3;
					}else if(CGame.passLevel[CGame.heroIndex] < 40){
						CGame.passLevel0[CGame.heroIndex] = 4;
					}else{
						CGame.passLevel[CGame.heroIndex] = 39;
						CGame.passLevel0[CGame.heroIndex] = 5;
					}
					break;
				}
				if(CGame.xiaolevelIndex < 40){
					// Next base reward, taken from quanzhuJin by xiaolevelIndex.
					CGame.quanZhuMoney = CGame.quanzhuJin[CGame.xiaolevelIndex];
				}
    		}
			// Training levels grant heroSkillPoint whatever the result: level 40 slot 0, level 41
			// slot 1 or 2 at 50% each, level 42 slot 3, plus one potential point for any level
			// from 40 up.
			if(CGame.curLevelID == 40){
				CGame.heroSkillPoint[CGame.heroIndex][0] ++;
			}
			if(CGame.curLevelID == 41){
				if(Tools.isHappened(50)){
					CGame.heroSkillPoint[CGame.heroIndex][1] ++;
				}else{
					CGame.heroSkillPoint[CGame.heroIndex][2] ++;
				}
			}
			if(CGame.curLevelID == 42){
				CGame.heroSkillPoint[CGame.heroIndex][3]++;
			}
			if(CGame.curLevelID >= 40){
				CGame.skillPoint[CGame.heroIndex]++ ;
			}
			// Reaching tier 3 with hero 0, 1 or 2 unlocks hero 1, 2 or 3.
			if(CGame.passLevel0[0] == 3){
				CGame.heroIsbuy[1] = true;
			}
			if(CGame.passLevel0[1] == 3){
				CGame.heroIsbuy[2] = true;
			}
			if(CGame.passLevel0[2] == 3){
				CGame.heroIsbuy[3] = true;
			}
			CGame.saveToRMS("qj2_Name",1);
			yaodaiActionIndex = 0 ;
			baozhaIndex = 0 ;
		}
	}
	
	private static final void do_gameMenu_Pass() {
						
	}

	private static final void exit_gameMenu_Pass() {
		passMenuTouch = null;
	}
	
    /**
     * Energy bars. The hero's (block 5,25) shrinks toward its right edge like the HP bar; the
     * enemy's (block 5,26, story levels only) fills from the left. A full bar calls setFenlu on
     * its owner.
     */
    public static final void showNengliang(Graphics g) {
		g.setClip(0 , 0 , 480 , 320);
		tempBlock = UIdata.getBlock(5, 25);
		int width = tempBlock[2];
		int height = tempBlock[3];
		int w = XHero.nengliang*width*10/XHero.Tnengliang/10;
		// the hero bar fills from its right edge
		g.setClip(tempBlock[0]+width-w, tempBlock[1], w, height);
		UIdata.drawBlock(g, 5, 25, 0);
		g.setClip(0, 0, 480, 320);
		// setFenlu runs first, and the flash effect starts only if is_fenluST is still false
		// afterwards.
		if(XHero.nengliang>=XHero.Tnengliang && XHero.nengliang>=XHero.Tnengliang){
			CGame.curHero.setFenlu();
			if(!XHero.is_fenluST){
				CGame.shanAni.setActionCountNum(1);
				CGame.shanAni.setActStart();
				CGame.shanAni.isShowAct = true;
			}
		}
		if(CGame.curLevelID < 40){
			tempBlock = UIdata.getBlock(5, 26);
			width = tempBlock[2];
			height = tempBlock[3];
			w = XEnemy.nengliang * width * 10 / XEnemy.Tnengliang / 10;
			g.setClip(tempBlock[0], tempBlock[1], w, height);
			UIdata.drawBlock(g, 5, 26, 0);
			g.setClip(0, 0, 480, 320);
			}
		if(CGame.curEnemy != null){
			// During tutorial dialog 21, and dialog 22 until xinzen1 is set, the enemy's energy is
			// capped at 92.
			if(CGame.xinDialogIndex == 21){
				if(XEnemy.nengliang > 92){
					XEnemy.nengliang = 92;
				}
			}else if(CGame.xinDialogIndex == 22){
				if(CGame.xinzen1 == false){
					if(XEnemy.nengliang > 92){
						XEnemy.nengliang = 92;
					}
				}
			}
			if(XEnemy.nengliang>=XEnemy.Tnengliang){
			CGame.curEnemy.setFenlu();
			}
		}
	}
    
	/**
	 * Result screen painter that also drives its motion. fengRen1Dis 0 drops the panel (addSpeed
	 * +8), then at rest sets 1 and starts the title bounce. 2 raises the panel and title (addSpeed
	 * +20); past -350 it replays the stored release through doMenuPointRelease and parks
	 * fengRen1Dis at 240.
	 */
	private final static void show_game_Pass(Graphics g) {
		if( CGame.fengRen1Dis == 2){
			CGame.addSpeed += 20;
			moveVSDis -= CGame.addSpeed ;
			CGame.fengRen0Dis -= CGame.addSpeed;
			if(CGame.fengRen0Dis <= -350){
				CGame.addSpeed = 0;
				GameUI.doMenuPointRelease(pointx, pointy);
				CGame.fengRen1Dis = 240;
				return;
			}
		}else if(CGame.fengRen1Dis != 1){
			CGame.addSpeed += 8;
			CGame.fengRen0Dis += CGame.addSpeed;
			if(CGame.fengRen0Dis >= 0){
				CGame.fengRen0Dis = 0;
				CGame.addSpeed = 0;
				CGame.fengRen1Dis = 1;
				moveVs = 1;
			}
		}
		// Title bounce: moveVSDis rises to 6, falls to -4 and settles at 0, through phases 1, 3
		// and 4.
		if(moveVs == 1){
			CGame.addSpeed += 20;
			GameUI.moveVSDis += CGame.addSpeed;
			if(GameUI.moveVSDis >= 6){
				moveVs = 3;
				GameUI.moveVSDis = 6;
				CGame.addSpeed = 0;
			}
		}else if(moveVs == 3){
			CGame.addSpeed += 4;
			GameUI.moveVSDis -= CGame.addSpeed;
			if(GameUI.moveVSDis <= -4){
				moveVs = 4;
				GameUI.moveVSDis = -4;
				CGame.addSpeed = 0;
			}
		}else if(moveVs == 4){
			CGame.addSpeed ++;
			GameUI.moveVSDis += CGame.addSpeed;
			if(GameUI.moveVSDis >= 0){
				moveVs = 0;
				GameUI.moveVSDis = 0;
				CGame.addSpeed = 0;
			}
		}
	CGame.drawMap(g);
	UIdata.drawBlock(g, 3, 1, -1);
	// is_over 0 draws the cleared layout with scores and reward; 1 and 2 draw the other layout
	// from blocks 4,3 to 4,5.
	if(CGame.is_over == 2 || CGame.is_over == 1){
		tempBlock = UIdata.getBlock(4, 3);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 4, 3, tempBlock, 0);
	}
	if(CGame.is_over == 0){
		if(CGame.vsImage != null){
			g.drawImage(CGame.vsImage, 240, CGame.fengRen0Dis+160, 3);
		}
	}
	if(CGame.is_over == 0){
		g.drawImage(CGame.tongyong[0], 240, GameUI.moveVSDis+35, 3);
	}else if(CGame.is_over == 1){
		g.drawImage(CGame.tongyong[0], 240, GameUI.moveVSDis+70, 3);
	}else{
		g.drawImage(CGame.tongyong[0], 240, GameUI.moveVSDis+70, 3);
	}
	
	if(CGame.is_over == 0){
		tempBlock = UIdata.getBlock(3, 23);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 3, 23, tempBlock, 0);
		tempBlock = UIdata.getBlock(3, 24);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 3, 24, tempBlock, 0);
		tempBlock = UIdata.getBlock(3, 25);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 3, 25, tempBlock, 0);
		// The wheel turns 15 degrees per frame, with a new rotated image made each frame.
		CGame.rotation += 15;
		if(CGame.rotation >= 360){
			CGame.rotation = 0;
		}
		Image newImg = CGame.createRotationImg(CGame.lunImg, CGame.rotation);
		g.drawImage(newImg, 333, CGame.fengRen0Dis+133, 3);
		tempBlock = UIdata.getBlock(3, 27);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 3, 27, tempBlock, 0);
	}

	if(CGame.is_over == 2 || CGame.is_over == 1){
		tempBlock = UIdata.getBlock(4, 4);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 4, 4, tempBlock, passMenuTouch[3]?1:0);
		tempBlock = UIdata.getBlock(4, 5);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 4, 5, tempBlock, passMenuTouch[4]?1:0);
	}
	
	if(CGame.is_over == 0){
		tempBlock = UIdata.getBlock(3, 2);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 3, 2, tempBlock, passMenuTouch[0]?1:0);
		tempBlock = UIdata.getBlock(3, 21);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 3, 21, tempBlock, passMenuTouch[1]?1:0);
		tempBlock = UIdata.getBlock(3, 19);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 3, 19, tempBlock, passMenuTouch[2]?1:0);
		tempBlock = UIdata.getBlock(3, 10);
		tempBlock[1] += 8;
		tempBlock[0] -= 15;
		tempBlock[1] += CGame.fengRen0Dis;
		g.drawImage(CGame.jinImg, tempBlock[0]-30, tempBlock[1]+5, 3);
	
		// the three scores are revealed one after another
		if(CGame.fengRen1Dis >= 1){
			// Each score plays its animation (frame -1) until UIdata.isActionOver reports it done;
			// it is then held on frame 0 while the next starts. After the third score the reward
			// number appears.
			if(isPassNum0){
				tempBlock = UIdata.getBlock(3, 5);
				tempBlock[1] += CGame.fengRen0Dis;
				UIdata.drawUIAni(g, 3,  passNum0, tempBlock, 0);
				if(isPassNum1){
					tempBlock = UIdata.getBlock(3, 6);
					tempBlock[1] += CGame.fengRen0Dis;
					UIdata.drawUIAni(g, 3,  passNum1, tempBlock, 0);
					if(isPassNum2){
						tempBlock = UIdata.getBlock(3, 7);
						tempBlock[1] += CGame.fengRen0Dis;
						UIdata.drawUIAni(g, 3,  passNum2, tempBlock, 0);
						if(isPassOver){
							tempBlock = UIdata.getBlock(3, 10);
							tempBlock[1] += 8;
							tempBlock[0] -= 15;
							tempBlock[1] += CGame.fengRen0Dis;
							Tools.drawImageNumber(g, CGame.hImgNumber1, 
									passMoney+"", tempBlock);
							if(isPassOver1){
								tempBlock = UIdata.getBlock(3, 8);
								tempBlock[1] += CGame.fengRen0Dis;
							}else{
								tempBlock = UIdata.getBlock(3, 8);
								tempBlock[1] += CGame.fengRen0Dis;
								isPassOver1 = true;
								tempBlock = UIdata.getBlock(3, 8);
								tempBlock[1] += CGame.fengRen0Dis;
							}
						}else{
							isPassOver = true;
							yaodaiActionIndex++;
							tempBlock = UIdata.getBlock(3, 8);
							tempBlock[1] += CGame.fengRen0Dis;
						}
					}else{
						tempBlock = UIdata.getBlock(3, 7);
						tempBlock[1] += CGame.fengRen0Dis;
						UIdata.drawUIAni(g, 3,  passNum2, tempBlock, -1);
					}
					if(UIdata.isActionOver(3, passNum2)){
						isPassNum2 = true;
						if(!isPassNum2){
							GameUI.numTime ++;
							if(GameUI.numTime > 5){
								GameUI.numTime = 0;
									isPassNum2 = true;
							}
						}
					}
				}else{
					tempBlock = UIdata.getBlock(3, 6);
					tempBlock[1] += CGame.fengRen0Dis;
					UIdata.drawUIAni(g, 3,  passNum1, tempBlock, -1);
				}
				if(UIdata.isActionOver(3, passNum1)){
					isPassNum1 = true;
					if(!isPassNum1){
						GameUI.numTime ++;
						if(GameUI.numTime > 5){
							GameUI.numTime = 0;
							isPassNum1 = true;
						}
					}
				}
			}else{
				tempBlock = UIdata.getBlock(3, 5);
				tempBlock[1] += CGame.fengRen0Dis;
				UIdata.drawUIAni(g, 3,  passNum0, tempBlock, -1);
			}
			if(UIdata.isActionOver(3, passNum0)){
				isPassNum0 = true;
			}
		}
	}
	// Cleared training levels also draw the reward panel through CGame.drawTrainingReward.
	if(CGame.is_over == 0 && CGame.curLevelID >= 40){
		CGame.drawTrainingReward(g, CGame.fengRen0Dis);
	}
	// The purchase prompt shows the guide and dialog box at their resting positions.
	if(CGame.tishiGoumai){
		g.drawImage(CGame.xinMeinvImg, 340, 70, 20);
		g.drawImage(CGame.xinDialogKuang, 30, 215, 20);
	}
	}
	

	public static void doPointPass(int x, int y){
		
	}
	
}
