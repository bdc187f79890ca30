package cl.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static UI controller: keeps a stack of open frames, routes logic to the top frame, paints every
 * open frame and maps touches to menu flags. All state is static, so only one UI exists.
 */
public class GameUI
{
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
	public static int attackFen;
	public static int baozhaIndex;
	public static int curFrame;
	private static XHero curHero;
	private static byte curShopId;
	public static int daojuHpw;
	public static int dropEnmeyhpFrame;
	public static int dropHerohpFrame;
	public static int emenyHurtNum;
	public static int enmeyAttakNum;
	public static int enmeyFuhuoFrame;
	public static int enmeyHpw;
	public static boolean enmeyLowHp;
	public static boolean enmeyYun;
	public static boolean enmeyho;
	public static boolean enmeynumIsover;
	public static int fangyuFen;
	public static int frameVs;
	public static boolean gameIsOver;
	public static boolean gameIsPass;
	public static int heroAttackNum;
	public static int heroHpw;
	public static int heroHurtNum;
	public static boolean heroLowHp;
	public static boolean heroYun;
	public static boolean herohp;
	public static boolean heronumIsOver;
	public static boolean isBuyJin;
	public static boolean isBuyQianenng;
	public static boolean isLiwu;
	public static boolean isModeMove;
	public static boolean isSkilSame;
	public static int jinbibuzuTime;
	public static boolean[] modeMenuTouch;
	private static Image money_buy;
	public static MenuItem[] money_buy_BTs;
	public static int nextFrame;
	public static int numTime;
	public static boolean once;
	public static boolean[] overMenuTouch;
	public static int p;
	public static boolean[] passMenuTouch;
	public static int passMoney;
	public static byte passNum0;
	public static byte passNum1;
	public static byte passNum2;
	public static byte passTotal;
	public static boolean pauseMenu;
	public static int pointx;
	public static int pointy;
	public static int preFrame;
	static boolean[] runUIMenu;
	public static int shanshuo;
	public static int shanshuoFrame;
	public static boolean[] shopMenu;
	public static int skillCount;
	public static int skillFen;
	public static int skillPower;
	public static short[] tempBlock;
	public static short[][] tempBlock0;
	public static int vsBaozhaIndex;
	public static int yaodaiActionIndex;
	public static List curList = List.listInstance;
	public static List curList0 = List.listInstance0;
	// stack of open frames; fmPointer is the index of the top one
	private static int[] frameManager = new int[15];
	private static int fmPointer = -1;
	/**
	 * Sized to HERO_PRO_LENGTH (13). Slots 10 and 11 are not filled by updateHeroProInfo, so they
	 * stay null until set elsewhere.
	 */
	public static String[] str_hero_property = new String[13];
	private static short[] heroAnimASC = new short[2];
	public static boolean[] pauseMenuIsTouch = null;
	public static byte shopType = 0;
	private static boolean good_isBuy = false;
	public static boolean noEnoughMoney = false;
	private static String strnoEnoughMoney = "\u91d1\u5e01\u4e0d\u8db3";
	public static int[] wepean = {-1, -1, -1, -1};
	public static int[] locical = {-1, -1, -1, -1};
	public static int[] goodID = {-1, -1, -1, -1};
	private static int good_BuyCount = 1;
	public static MenuItem[] shopMenuxin = new MenuItem[1];
	static short[] weaponDifference = new short[12];
	public static int teacheIndex = -1;
	public static boolean is_set_clip = false;
	public static short[] xiaoST = new short[11];
	public static int[] skillID = new int[5];
	public static short[] promptLB = null;
	public static short[] promptRB = null;
	public static boolean moveIsOver = true;
	public static byte modeIndex = 0;
	public static short modePosX = 0;
	public static short modeSlectPos = 0;
	public static final String[] MAP_SHOW = new String[0];
	public static int moveDIR = 0;
	public static boolean isVsOver = false;
	public static int moveVSDis = 0;
	public static int moveVs = 0;
	public static int[] yaodaiLevel = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	public static boolean isPassNum0 = false;
	public static boolean isPassNum1 = false;
	public static boolean isPassNum2 = false;
	public static boolean isPassOver = false;
	public static boolean isPassOver1 = false;

	public static void setCurrentHero(XHero h)
	{
		curHero = h;
	}

	public static void setBuyMoney(boolean f)
	{
	}

	private static void drawMoneyBuy(Graphics g)
	{
	}

	/**
	 * Needs curHero to be set beforehand. Paired values are formatted as "a/b", for example
	 * property[10]=3 and property[25]=10 give "3/10".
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
	 * Only the top frame runs logic. Lower frames are painted but stay frozen.
	 */
	public static void doLogic()
	{
		doFrame(curFrame);
	}

	/**
	 * Draws from the bottom of the stack up, so the top frame is painted last, over the frames
	 * beneath it.
	 */
	public static void paint(Graphics g)
	{
		for (int i = 0; i <= fmPointer; i++)
		{
			show(g, frameManager[i]);
		}
	}

	/**
	 * Opens a frame. If it is already on the stack, everything above it is dropped, so a frame is
	 * never stacked twice. Example: on [0,14,3], setCurrent(14) leaves [0,14] with curFrame 14 and
	 * preFrame 0. On [0,14], setCurrent(9) gives [0,14,9] with preFrame 14.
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
		// A new frame is pushed with no bound check. At most 15 frames fit, and a 16th distinct
		// push indexes past frameManager.
		if (!exist)
		{
			// On an empty stack this takes whatever curFrame held, -1 after a full hideCurrent,
			// and passes it to exitFrame.
			preFrame = curFrame;
			curFrame = frameName;
			fmPointer++;
			frameManager[fmPointer] = curFrame;
		}
		// exitFrame runs before initFrame, and both run even when the frame was already on top, so
		// re-selecting the top frame re-initialises it.
		exitFrame(preFrame);
		initFrame(curFrame);
	}

	/**
	 * Pops the top frame without calling exitFrame or initFrame, so callers must do any cleanup
	 * themselves.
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
			// On an empty stack preFrame keeps its old value. The clamp keeps repeated calls from
			// pushing fmPointer below -1, so the next push lands at index 0.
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

	private static final void init_gameMenu_property()
	{
	}

	private static final void do_gameMenu_property()
	{
		doZuoyou();
	}

	private static final void show_gameMenu_property(Graphics g)
	{
		CGame.drawMap(g);
	}

	private static void update_gameMenu_property()
	{
		// The hero must be set first so the strings come from the current CGame hero.
		setCurrentHero(CGame.curHero);
		updateHeroProInfo();
	}

	private static final void doSystemHeroEquip()
	{
	}

	private static final void drawSystemHeroEquip(Graphics g)
	{
	}

	private static final void init_gameMenu_system()
	{
		setCurrentHero(CGame.curHero);
		// The flag array is reused across openings and only cleared here. After exit_gamePause
		// sets it to null, touches in state 39 mark no pause buttons until this runs again.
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
			case 2:
			{
				MenuItem.pointPressed(CGame.MainMenu, x, y);
				// Open overlays (about, help, settings) take precedence, and the main menu buttons
				// are tested only when none is showing.
				if (CGame.is_show_about_info)
				{
					if (CGame.mainMenuTouch != null)
					{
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
					// Unlike the help overlay, flags 7 and 8 are only raised here. A touch outside
					// their rectangles leaves them as they were.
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
					// Only the button for the current menuIndex is tested, and all of them share
					// one rectangle. Indexes 4 and 5 set moreMenuTouch and isExit instead of a
					// mainMenuTouch slot.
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
			case 4:
				// pauseMenu is true only while the point is inside the pause button, and this
				// button plays no sound.
				if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 5, (short) 8)))
				{
					pauseMenu = true;
					break;
				}
				pauseMenu = false;
				break;
			case 6:
				// Touches are ignored while tishiGoumai is set.
				if (!CGame.tishiGoumai)
				{
					// When is_over is 0, slots 0 to 2 are used and guarded for null. Otherwise
					// slots 3 and 4 are written with no null check, so passMenuTouch must exist
					// with at least 5 entries.
					if (CGame.is_over == 0)
					{
						if (passMenuTouch != null)
						{
							if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 3, (short) 2)))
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
					// Button 0 responds only when teacheIndex is 7 or -1, and buttons 1 and 3 only
					// when it is -1. A hit that is gated out leaves the flag unchanged rather than
					// clearing it.
					if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, (short) 2)))
					{
						if (teacheIndex == 7 || teacheIndex == -1)
						{
							MusicSound.playSound(2);
							shopMenu[0] = true;
						}
					}
					else
					{
						shopMenu[0] = false;
					}
					if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, (short) 3)))
					{
						if (teacheIndex == -1)
						{
							MusicSound.playSound(2);
							shopMenu[1] = true;
						}
					}
					else
					{
						shopMenu[1] = false;
					}
					// Button 2 is never gated and plays no sound.
					if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, (short) 18)))
					{
						shopMenu[2] = true;
					}
					else
					{
						shopMenu[2] = false;
					}
					if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, (short) 19)))
					{
						if (teacheIndex == -1)
						{
							shopMenu[3] = true;
							// Button 3 uses sound 4 instead of sound 2.
							MusicSound.playSound(4);
						}
						break;
					}
					shopMenu[3] = false;
				}
				break;
			case 39:
				// The overlay handling here matches state 2, except the about close button takes
				// its rectangle from UIdata.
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
				// Pause buttons 0 to 4 map to UIdata blocks (2, 2) through (2, 6). Each is tested
				// independently, so overlapping rectangles can raise more than one flag.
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
}
