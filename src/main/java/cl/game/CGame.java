package cl.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.HashMap;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.cl.sms.SmsSDK;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * The static game core: the game state machine, the tick (logic, then paint into the 480x320
 * screen), touch input, the title menu, help texts, the fight round, progress and its save.
 */
public class CGame {
	public static int[] actorEnemyTeam;
	public static int[] actorMyTeam;
	public static int addSpeed;
	public static int beginy;
	public static int breakNum;
	public static int buyGoodIndex;
	public static int curLevelID;
	public static int currentX;
	public static int currentY;
	public static int dazhaoNumber;
	public static int dialogIndex;
	public static int dialogIndex2;
	public static int dlgTextID;
	public static int enemyID;
	public static int enemyShuxing;
	public static int enemyNengliang;
	public static int enemySpeed;
	public static int equipIconAniID;
	public static int fengRen0Dis;
	public static int fengRen1Dis;
	/** Title curtains: the title takes releases once either has reached 0. */
	public static int fengdiDis;
	public static int fengshangDis;
	public static int frameVs;
	public static int fuhuoNum;
	public static int fuhuoPoint;
	public static int helpIndex;
	public static int heroIndex;
	public static int herostate;
	public static int is_over;
	public static int isXinrenHuang;
	public static int logicTime;
	public static int m_currentTrailerCameraActorID;
	public static int m_currentTrailerFrame;
	public static int m_currentTrailerFrameX3;
	public static int m_currentTrailerIndex;
	public static int mainMenuID;
	public static int menuIndex;
	public static int moneys;
	public static int moveDown;
	public static int moveH;
	public static int moveVs;
	public static int new_dir;
	public static int new_level;
	public static int new_x;
	public static int new_y;
	public static int pActorEnemyTeam;
	public static int pActorMyTeam;
	public static int quanZhuMoney;
	public static int rotation;
	public static int shouIndex;
	public static int shouTimeFrame;
	public static int systemFlag;
	public static int timeFen;
	public static int timeMiao;
	public static int vsFrameDelay;
	public static int xiaolevelIndex;
	public static int xinDialogIndex;
	public static int xinDialogIndex00;
	public static int xinIndex;
	public static int xinrenDis;
	public static int zhongActionIndex;
	public static int baoshis;
	public static boolean MainMenuExit;
	public static boolean attackPause;
	public static boolean breakBlack;
	public static boolean duihaoOK;
	public static boolean isBao;
	public static boolean isBaonvPress;
	public static boolean isDialogOpen;
	public static boolean isExit;
	public static boolean isFuhuo;
	public static boolean isHurt;
	public static boolean isKo;
	public static boolean isOK;
	public static boolean isPass;
	public static boolean isPause;
	public static boolean isRunning;
	public static boolean is_show_about_info;
	public static boolean is_show_help_info;
	public static boolean is_show_set_info;
	public static boolean moreMenuTouch;
	public static boolean onlyDrawSomeBody;
	public static boolean payGuank;
	public static boolean rateMenuTouch;
	public static boolean saveHeroUp;
	public static boolean shop0;
	public static boolean shop1;
	public static boolean shop2;
	public static boolean shop3;
	public static boolean showDialog;
	public static boolean teachIsOver;
	public static boolean tishiGoumai;
	public static boolean xinzen0;
	public static boolean xinzen1;
	public static boolean xinzen2;
	public static Image aboutImg;
	public static Image buyImg;
	public static Image dazhaoNumber1;
	public static Image defeatImage;
	public static Image dianjiImg;
	public static Image ditu0;
	public static Image fangqiImg0;
	public static Image fangqiImg1;
	public static Image fengImg10;
	public static Image fengImg11;
	public static Image fengImg12;
	public static Image fengImg13;
	public static Image fengImg8;
	public static Image fengImg9;
	public static Image gouImg;
	public static Image hImgNumber1;
	public static Image jiantouDownImg;
	public static Image jiantouUpImg;
	public static Image jinImg;
	public static Image jinbibuzu;
	public static Image lunImg;
	public static Image nengliangImg;
	public static Image pauseImage;
	public static Image shezhiImg;
	public static Image tongyongImg;
	public static Image toumingImg;
	public static Image vsBaozhaImg;
	public static Image vsHeroImg;
	public static Image vsImage;
	public static Image vsYouImg;
	public static Image vsZuoImg;
	public static Image xinDialogKuang;
	public static Image xinExit0;
	public static Image xinExit00;
	public static Image xinJin0;
	public static Image xinJin11;
	public static Image xinJinbiBg;
	public static Image xinMeinvImg;
	public static Image xinjin00;
	public static Image xinjin1;
	public static Image xinjin2;
	public static Image xinjin22;
	public static Image xinteachShou1;
	public static Image xinteachShou0;
	public static Image[] chaituImg;
	public static Image[] shopBgImg;
	public static Image[] loricaeImg;
	public static Image[] goodsImg;
	public static Image[] skillImg;
	public static Image[] tongyong;
	public static Image[] vsRenImg;
	public static Image[] weaponImg;
	public static Image[] xiaoStateImg;
	public static byte gameState;
	public static byte shopID;
	/** Milliseconds per tick: 60, raised by XEnemy for hit-stop and slow motion. */
	public static short FPS_RATE = dConfig.FPS_RATE;
	public static long FPS_SLOWLY_RATE;
	public static float scaleDitu;
	public static MenuItem[] MainMenu;
	public static MenuItem[] buyjinMenu;
	public static Animation[] animations;
	public static short[] classAIIDs;
	public static byte[] classFlags;
	public static XHero curHero;
	public static XEnemy curEnemy;
	public static XDaoju curDaoju;
	public static XHero[] heros;
	public static XObject[] objList;
	public static short[] dialogBlock;
	public static short[] roledialogBlock;
	public static boolean[] heroIsbuy;
	public static int[][] heroSkillPoint;
	public static int[] passLevel;
	public static int[] passLevel0;
	public static int[] quanzhuJin;
	public static int[] skillPoint;
	public static int[] xunlianCount;
	public static int[] systemVariables;
	public static int[] weizhiDis;
	/** [0..3] item highlight, [4] close, [5] music off, [6] sound off, [7] previous page, [8] next page. */
	public static boolean[] mainMenuTouch;
	public static short[] loadAsc0;
	public static CLEffect shanAni;
	public static XSystemObject m_currentTrailerCamera;
	public static byte[][][] m_trailers;

	private static final String RMS_NAME = "qj2_Name";
	private static Image screen;
	private static Graphics screenG;
	/** Lines of the text prepared by initHelp (the about text). */
	private static String[] helpLines;
	/** menuIndex to go back to after the title's "more games" button. */
	private static int menuIndexBeforeMore = -1;
	private static final HashMap<Image, HashMap<Float, Image>> scaled = new HashMap<Image, HashMap<Float, Image>>();

	/** Builds the game once the activity exists, reads the saved progress and opens the title. */
	public static void init() {
		loadImages();
		UIdata.initUIdata();
		animations = Animation.initAnimations();
		equipIconAniID = AnimationData.EQUIP_ICON_ANI_ID;
		screen = Image.createImage(dConfig.S_WIDTH, dConfig.S_HEIGHT);
		screenG = screen.getGraphics();
		mainMenuTouch = new boolean[9];
		weizhiDis = new int[8];
		dialogBlock = new short[4];
		roledialogBlock = new short[4];
		loadAsc0 = new short[2];
		GameUI.runUIMenu = new boolean[4];
		shanAni = new CLEffect(Tools.loadImage("eff_flash"), 4, 2);
		Map.initObjDrawTable();
		MainMenu = new MenuItem[] {
				MenuItem.initWithImg(arrowImg[0][0], arrowImg[0][1]),
				MenuItem.initWithImg(arrowImg[1][0], arrowImg[1][1]) };
		buyjinMenu = new MenuItem[] { MenuItem.initWithImg(buyjinImg[0], buyjinImg[1]) };
		MainMenu[0].setPosition(70, 280);
		MainMenu[1].setPosition(410, 280);
		resetProgress();
		loadFromRMS();
		stopTutorial();
		menuIndex = 0;
		isExit = false;
		isRunning = true;
		setState((byte) 2);
	}

	/** Progress of a new game, before anything is read back from the save. */
	private static void resetProgress() {
		moneys = 0;
		heroIndex = 0;
		teachIsOver = false;
		dazhaoNumber = 0;
		xiaolevelIndex = 0;
		curLevelID = 0;
		quanZhuMoney = 0;
		skillPoint = new int[4];
		heroSkillPoint = new int[4][4];
		passLevel = new int[4];
		passLevel0 = new int[] { 1, 1, 1, 1 };
		quanzhuJin = new int[40];
		for (int i = 0; i < 40; i++)
			quanzhuJin[i] = 150 + i * 50;
		heroIsbuy = new boolean[] { true, false, false, false };
		xunlianCount = new int[3];
		MusicSound.isMusicOn = MusicSound.isSoundOn = true;
		GameUI.weaponID = new int[] { -1, -1, -1, -1 };
		GameUI.loricaeID = new int[] { -1, -1, -1, -1 };
		GameUI.goodID = new int[] { -1, -1, -1, -1 };
		boolean[][] flags = { XHero.skillIsBuy, XHero.weaponIsBuy, XHero.loricaeIsBuy, XHero.goodsIsBuy };
		for (int f = 0; f < flags.length; f++)
			java.util.Arrays.fill(flags[f], false);
	}

	public static Image getScreen() {
		return screen;
	}

	/** One game tick: logic, then paint into the screen image. */
	public static void tick() {
		logic();
		paint(screenG);
	}

	private static void logic() {
		logicTime++;
		if (!teachIsOver && xinIndex > 0)
			tutorialTick();
		switch (gameState) {
		case 4:
		case 19:
			fightLogic();
			break;
		case 2:
			if (fengshangDis < 0)
				fengshangDis = Math.min(0, fengshangDis + 16);
			if (fengdiDis > 0)
				fengdiDis = Math.max(0, fengdiDis - 16);
			if (MainMenuExit) {
				MainMenuExit = false;
				startGame();
			}
			break;
		}
		GameUI.doLogic();
		Key.InitKey();
	}

	private static void paint(Graphics g) {
		g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
		cls(g, 0);
		if (gameState == 4 || gameState == 19 || gameState == 45 || gameState == 9)
			paintFight(g);
		GameUI.paint(g);
		if (gameState == 9)
			paintTrainingDialog(g);
		if (!teachIsOver && xinIndex > 0)
			paintTutorial(g);
		g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
	}

	/** Leaves the title for the game: the tutorial first, then the career screen. */
	private static void startGame() {
		if (!teachIsOver) {
			startTutorial();
			return;
		}
		setState((byte) 31);
	}

	public static void setState(byte state) {
		if (!teachIsOver && xinIndex > 0 && tutorialState(state))
			return;
		isPause = false;
		gameState = state;
		switch (state) {
		case 2:
			clearFrames();
			GameUI.setCurrent(GameUI.FRAME_NAME_startMainMenu);
			is_show_about_info = is_show_help_info = is_show_set_info = false;
			fengshangDis = -160;
			fengdiDis = 160;
			playMusic(MusicSound.MUSIC_MENUBG_INDEX);
			break;
		case 16:
			clearFrames();
			loadFight();
			shanAni.setActStart();
			GameUI.setCurrent(GameUI.FRAME_NAME_VS);
			playMusic(MusicSound.MUSIC_GAMEBG_INDEX);
			break;
		case 4:
			clearFrames();
			FPS_RATE = dConfig.FPS_RATE;
			trainingStart();
			break;
		case 9:
			clearFrames();
			if (curLevelID == 40)
				dlgTextID = dialogIndex;
			break;
		case 39:
			fengRen0Dis = -350;
			fengRen1Dis = 0;
			GameUI.setCurrent(GameUI.FRAME_NAME_GAMEMENU_SYSTEM);
			break;
		case 45:
			// The enemy went down: the KO count, or the result once the fight is won.
			setState(GameUI.gameIsPass ? (byte) 6 : (byte) 19);
			break;
		case 6:
			if (curLevelID >= 40 && !isPass)
				break; // training: XDaoju opens its last dialog (state 9) first, the result follows it
			if (GameUI.getCurrentFrame() != GameUI.FRAME_NAME_PASS) {
				if (GameUI.gameIsPass)
					is_over = 0;
				clearFrames();
				FPS_RATE = dConfig.FPS_RATE;
				tongyong[0] = resultTitleImg;
				GameUI.setCurrent(GameUI.FRAME_NAME_PASS);
			}
			break;
		case 5:
			if (GameUI.getCurrentFrame() != GameUI.FRAME_NAME_OVER) {
				is_over = 2;
				clearFrames();
				FPS_RATE = dConfig.FPS_RATE;
				GameUI.setCurrent(GameUI.FRAME_NAME_OVER);
			}
			break;
		case 10:
			openShop();
			break;
		case 31:
		case 32:
			openCareer();
			break;
		}
	}

	private static void clearFrames() {
		while (GameUI.getCurrentFrame() != -1)
			GameUI.hideCurrent();
	}

	private static void playMusic(int index) {
		MusicSound.stopSound(MusicSound.curMusic);
		MusicSound.playSound(MusicSound.loadMusic(MusicSound.MUSIC_NAME[index]), -1);
	}

	// ---------------------------------------------------------------- touch

	public static void pointerPressed(int x, int y) {
		if (!teachIsOver && xinIndex > 0 && tutorialPressed())
			return;
		isPause = false;
		currentX = x;
		currentY = y;
		beginy = y;
		if (coinOverlayPressed(x, y))
			return;
		if (gameState == 2 && !is_show_about_info && !is_show_help_info && !is_show_set_info
				&& Tools.isPointInRect_XYWH(x, y, MORE_RECT)) {
			menuIndexBeforeMore = menuIndex;
			menuIndex = 4;
		}
		if (gameState == 4)
			fightPressed(x, y);
		trainingPress = gameState == 9;
		GameUI.doMenuPoint(x, y);
		GameUI.doPointAction(x, y);
	}

	public static void pointerDragged(int x, int y) {
		currentX = x;
		currentY = y;
		GameUI.doPointMoveAction(x, y);
	}

	public static void pointerReleased(int x, int y) {
		if (!teachIsOver && xinIndex > 0 && tutorialReleased(x, y))
			return;
		currentX = x;
		currentY = y;
		if (coinOverlayReleased(x, y))
			return;
		if (gameState == 4)
			fightReleased(x, y);
		GameUI.doMenuPointRelease(x, y);
		GameUI.doPointReleaseAction(x, y);
		if (gameState == 9 && trainingPress)
			trainingTap();
		if (menuIndexBeforeMore >= 0) {
			moreMenuTouch = false;
			menuIndex = menuIndexBeforeMore;
			menuIndexBeforeMore = -1;
		}
	}

	/** The number of fingers on the screen changed (a second finger came or went). */
	public static void setPointerCount(int count) {
		if (gameState == 4 && curHero != null) {
			curHero.guard(count >= 2);
			guarded |= count >= 2;
		}
	}

	// ---------------------------------------------------------------- title

	/** The title's "more games" button, top left. */
	private static final short[] MORE_RECT = { 10, 10, 50, 50 };
	/** The title item in the centre: start, help, settings, about, more games, exit. */
	private static final short[] ITEM_RECT = { 190, 250, 100, 60 };

	/** Frame 0: the title menu, its curtains and its overlays. */
	static void paintTitle(Graphics g) {
		g.drawImage(titleImg, 0, 0, Graphics.TOP | Graphics.LEFT);
		boolean pressed = menuIndex == 4 ? moreMenuTouch : menuIndex == 5 ? isExit : mainMenuTouch[menuIndex];
		g.drawImage(menuItemImg[menuIndex][pressed ? 1 : 0], ITEM_RECT[0] + ITEM_RECT[2] / 2,
				ITEM_RECT[1] + ITEM_RECT[3] / 2 + fengdiDis, Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(moreImg[moreMenuTouch ? 1 : 0], MORE_RECT[0], MORE_RECT[1] + fengshangDis,
				Graphics.TOP | Graphics.LEFT);
		MenuItem.paint(g, MainMenu);
		GameUI.showMenuOverlay(g);
	}

	// ---------------------------------------------------------------- help and about texts

	/** Prepares a text panel from a string whose lines are separated by '&'. */
	public static void initHelp(String text) {
		helpLines = text.split("&");
	}

	/** Draws the text prepared by initHelp inside the about panel. */
	public static void drawHelp(Graphics g, Object unused) {
		drawLines(g, helpLines, 130, 215);
	}

	/** The help overlay: page helpIndex of the help text, close, previous and next. */
	public static void showHelp(Graphics g) {
		String[] pages = dConfig.isEnglish ? dConfig.STR_HELPE : dConfig.STR_HELP;
		int page = Math.min(helpIndex, pages.length - 1);
		g.drawImage(panelImg, 240, 160, Graphics.HCENTER | Graphics.VCENTER);
		drawLines(g, pages[page].split("&"), 95, 45);
		g.setColor(0xffffff);
		g.drawString((page + 1) + "/" + pages.length, 240, 285, Graphics.HCENTER | Graphics.TOP);
		g.drawImage(mainMenuTouch[4] ? fengImg9 : fengImg8, 425, 45, Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(arrowImg[0][mainMenuTouch[7] ? 1 : 0], 65, 165, Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(arrowImg[1][mainMenuTouch[8] ? 1 : 0], 425, 165, Graphics.HCENTER | Graphics.VCENTER);
	}

	/** Draws text lines from (x, y) down, wrapped to the width between x and 480 - x. */
	private static void drawLines(Graphics g, String[] lines, int x, int y) {
		if (lines == null)
			return;
		g.setFont(dConfig.F_SMALL_DEFAULT);
		g.setColor(0xffffff);
		int width = dConfig.S_WIDTH - 2 * x;
		for (int i = 0; i < lines.length; i++) {
			String rest = lines[i];
			while (rest.length() > 0) {
				int n = rest.length();
				while (n > 1 && dConfig.F_SMALL_DEFAULT.stringWidth(rest.substring(0, n)) > width)
					n--;
				int space = rest.lastIndexOf(' ', n);
				if (n < rest.length() && space > 0)
					n = space + 1;
				g.drawString(rest.substring(0, n), x, y, Graphics.TOP | Graphics.LEFT);
				y += dConfig.SF_HEIGHT + 2;
				rest = rest.substring(n);
			}
		}
	}

	// ---------------------------------------------------------------- images

	/** Title art: the background, the six items (normal, pressed), the arrows and more games. */
	private static Image titleImg, panelImg, resultTitleImg;
	private static Image[][] menuItemImg, arrowImg;
	private static Image[] moreImg;
	/** "Buy coins" button of the shop bottom bar (for buyjinMenu[0]): [normal, pressed]. */
	private static Image[] buyjinImg;

	/** Loads every image of the game core once, at start-up. */
	static void loadImages() {
		aboutImg = Tools.loadImage("img_about_title");
		shezhiImg = Tools.loadImage("img_settings_title");
		tongyongImg = Tools.loadImage("img_banner");
		pauseImage = Tools.loadImage("img_pause_veil");
		defeatImage = Tools.loadImage("img_defeat_veil");
		fengImg8 = Tools.loadImage("img_close");
		fengImg9 = Tools.loadImage("img_close_on");
		fengImg10 = Tools.loadImage("img_music_on");
		fengImg11 = Tools.loadImage("img_music_off");
		fengImg12 = Tools.loadImage("img_sound_on");
		fengImg13 = Tools.loadImage("img_sound_off");

		// shop
		shopBgImg = new Image[] { Tools.loadImage("img_shop_bg") };
		toumingImg = Tools.loadImage("img_shop_veil");
		ditu0 = Tools.loadImage("img_map_bg");
		// only 0 (top bar), 1 (bottom bar), 3 (right panel) and 5 (tab bar) are drawn
		chaituImg = new Image[6];
		chaituImg[0] = Tools.loadImage("img_shop_top");
		chaituImg[1] = Tools.loadImage("img_shop_bottom");
		chaituImg[3] = Tools.loadImage("img_shop_panel");
		chaituImg[5] = Tools.loadImage("img_shop_tabbar");
		buyImg = Tools.loadImage("img_bought");
		gouImg = Tools.loadImage("img_tick");
		jinbibuzu = Tools.loadImage("img_no_coins");
		hImgNumber1 = Tools.loadImage("img_digits");
		weaponImg = cutStrip(Tools.loadImage("img_weapons"), 9, 60);
		loricaeImg = cutStrip(Tools.loadImage("img_armours"), 13, 60);
		goodsImg = cutStrip(Tools.loadImage("img_goods"), 9, 60);
		// skill icons at 10..19, names at 22..31, the tutorial picture at 3; the rest are never drawn
		skillImg = new Image[32];
		Image[] icons = cutStrip(Tools.loadImage("img_skill_icons"), 11, 60);
		Image[] names = cutStrip(Tools.loadImage("img_skill_names"), 10, 150);
		for (int i = 0; i < 10; i++) {
			skillImg[10 + i] = icons[i];
			skillImg[22 + i] = names[i];
		}
		skillImg[3] = icons[10];
		buyjinImg = new Image[] { Tools.loadImage("img_buycoins"), Tools.loadImage("img_buycoins_on") };

		// coin purchase overlay and shop tutorial
		xinJinbiBg = Tools.loadImage("img_coins_bg");
		xinJin0 = Tools.loadImage("img_coins0");
		xinjin00 = Tools.loadImage("img_coins0_on");
		xinjin1 = Tools.loadImage("img_coins1");
		xinJin11 = Tools.loadImage("img_coins1_on");
		xinjin2 = Tools.loadImage("img_coins2");
		xinjin22 = Tools.loadImage("img_coins2_on");
		xinExit0 = Tools.loadImage("img_coins_exit");
		xinExit00 = Tools.loadImage("img_coins_exit_on");
		xinMeinvImg = Tools.loadImage("img_guide");
		xinDialogKuang = Tools.loadImage("img_dialog");
		xinteachShou0 = Tools.loadImage("img_hand0");
		xinteachShou1 = Tools.loadImage("img_hand1");
		jiantouUpImg = Tools.loadImage("img_arrow_up");
		jiantouDownImg = Tools.loadImage("img_arrow_down");
		dianjiImg = Tools.loadImage("img_tap");

		// fight HUD
		xiaoStateImg = cutStrip(Tools.loadImage("img_status"), 11, 36);
		dazhaoNumber1 = Tools.loadImage("img_digits_rage");
		nengliangImg = Tools.loadImage("img_stamina");
		fangqiImg0 = Tools.loadImage("img_giveup_on");
		fangqiImg1 = Tools.loadImage("img_giveup");

		// VS screen: one portrait per enemy type (0..12, level L < 40 fights type L*13/40),
		// the training levels 40..42 show the dummy (cell 13)
		vsYouImg = Tools.loadImage("img_vs_you");
		vsHeroImg = Tools.loadImage("img_vs_hero");
		vsZuoImg = Tools.loadImage("img_vs_rival");
		vsBaozhaImg = Tools.loadImage("img_vs_burst");
		Image[] rivals = cutStrip(Tools.loadImage("img_vs_enemies"), 14, 140);
		vsRenImg = new Image[43];
		for (int l = 0; l < 43; l++) {
			vsRenImg[l] = rivals[l < 40 ? l * 13 / 40 : 13];
		}

		// result screen; the VS intro puts the "fight" banner in tongyong[0], state 6 puts this back
		resultTitleImg = Tools.loadImage("img_result_title");
		tongyong = new Image[] { resultTitleImg };
		vsImage = Tools.loadImage("img_win_panel");
		lunImg = Tools.loadImage("img_wheel");
		jinImg = Tools.loadImage("img_coin");

		// title screen
		titleImg = Tools.loadImage("title_bg");
		String[] items = { "start", "help", "settings", "about", "more", "exit" };
		menuItemImg = new Image[6][];
		for (int i = 0; i < 6; i++) {
			menuItemImg[i] = new Image[] { Tools.loadImage("menu_" + items[i]), Tools.loadImage("menu_" + items[i] + "_on") };
		}
		arrowImg = new Image[][] {
			{ Tools.loadImage("menu_prev"), Tools.loadImage("menu_prev_on") },
			{ Tools.loadImage("menu_next"), Tools.loadImage("menu_next_on") } };
		moreImg = new Image[] { Tools.loadImage("menu_more_small"), Tools.loadImage("menu_more_small_on") };
		panelImg = Tools.loadImage("panel_bg");
	}

	/** Cuts a strip of n cells of width w (side by side, full height) into images. */
	private static Image[] cutStrip(Image strip, int n, int w) {
		Image[] cells = new Image[n];
		for (int i = 0; i < n; i++) {
			cells[i] = Image.createImage(strip, i * w, 0, w, strip.getHeight(), 0);
		}
		return cells;
	}

	public static void cls(Graphics g, int color) {
		g.setColor(color);
		g.fillRect(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
	}

	/** A scaled copy, kept, since the callers ask for the same one every frame. */
	public static Image createScaleImage(Image img, float scale) {
		HashMap<Float, Image> byScale = scaled.get(img);
		if (byScale == null) {
			byScale = new HashMap<Float, Image>();
			scaled.put(img, byScale);
		}
		Image out = byScale.get(scale);
		if (out == null) {
			int w = Math.max(1, (int) (img.getWidth() * scale));
			int h = Math.max(1, (int) (img.getHeight() * scale));
			out = new Image(Bitmap.createScaledBitmap(img.getBitmap(), w, h, true));
			byScale.put(scale, out);
		}
		return out;
	}

	/** A copy turned clockwise by degrees about its centre. */
	public static Image createRotationImg(Image img, int degrees) {
		Matrix m = new Matrix();
		m.setRotate(degrees, img.getWidth() / 2f, img.getHeight() / 2f);
		return new Image(Bitmap.createBitmap(img.getBitmap(), 0, 0, img.getWidth(), img.getHeight(), m, true));
	}

	// ---------------------------------------------------------------- save

	/** Writes all that the game keeps between runs as record 1 of the store. */
	public static void saveToRMS(String name, int id) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeInt(moneys);
			dos.writeInt(heroIndex);
			dos.writeBoolean(teachIsOver);
			dos.writeInt(dazhaoNumber);
			dos.writeInt(xiaolevelIndex);
			dos.writeInt(quanZhuMoney);
			dos.writeBoolean(MusicSound.isMusicOn);
			dos.writeBoolean(MusicSound.isSoundOn);
			Tools.saveArrayInt1(skillPoint, dos);
			for (int h = 0; h < heroSkillPoint.length; h++)
				Tools.saveArrayInt1(heroSkillPoint[h], dos);
			Tools.saveArrayInt1(passLevel, dos);
			Tools.saveArrayInt1(passLevel0, dos);
			Tools.saveArrayInt1(xunlianCount, dos);
			Tools.saveArrayInt1(GameUI.weaponID, dos);
			Tools.saveArrayInt1(GameUI.loricaeID, dos);
			Tools.saveArrayInt1(GameUI.goodID, dos);
			boolean[][] flags = { heroIsbuy, XHero.skillIsBuy, XHero.weaponIsBuy, XHero.loricaeIsBuy, XHero.goodsIsBuy };
			for (int f = 0; f < flags.length; f++)
				for (int i = 0; i < flags[f].length; i++)
					dos.writeBoolean(flags[f][i]);
			dos.writeInt(baoshis);
			dos.close();
			byte[] data = baos.toByteArray();
			RecordStore rs = RecordStore.openRecordStore(name, true);
			if (rs.getNumRecords() < id)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(id, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Reads back what saveToRMS wrote; a new game has no store yet. */
	private static void loadFromRMS() {
		RecordStore rs = RecordStore.openRecordStore(RMS_NAME, false);
		if (rs == null)
			return;
		try {
			DataInputStream dis = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
			moneys = dis.readInt();
			heroIndex = dis.readInt();
			teachIsOver = dis.readBoolean();
			dazhaoNumber = dis.readInt();
			xiaolevelIndex = dis.readInt();
			quanZhuMoney = dis.readInt();
			MusicSound.isMusicOn = dis.readBoolean();
			MusicSound.isSoundOn = dis.readBoolean();
			mainMenuTouch[5] = !MusicSound.isMusicOn;
			mainMenuTouch[6] = !MusicSound.isSoundOn;
			skillPoint = Tools.readArrayInt1(dis);
			for (int h = 0; h < heroSkillPoint.length; h++)
				heroSkillPoint[h] = Tools.readArrayInt1(dis);
			passLevel = Tools.readArrayInt1(dis);
			passLevel0 = Tools.readArrayInt1(dis);
			xunlianCount = Tools.readArrayInt1(dis);
			GameUI.weaponID = Tools.readArrayInt1(dis);
			GameUI.loricaeID = Tools.readArrayInt1(dis);
			GameUI.goodID = Tools.readArrayInt1(dis);
			boolean[][] flags = { heroIsbuy, XHero.skillIsBuy, XHero.weaponIsBuy, XHero.loricaeIsBuy, XHero.goodsIsBuy };
			for (int f = 0; f < flags.length; f++)
				for (int i = 0; i < flags[f].length; i++)
					flags[f][i] = dis.readBoolean();
			baoshis = dis.readInt();
			dis.close();
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ---------------------------------------------------------------- fight

	/** Class flags by class id: hero 10 (hero, own team), enemy 45, training object 46. */
	private static final int CLASS_SIMPLE = 3, CLASS_DAOJU = 46;
	/** Where the fighters stand: the hero's gloves at the bottom, the enemy in the ring. */
	private static final short HERO_X = 240, HERO_Y = 320, ENEMY_X = 240, ENEMY_Y = 270;
	/**
	 * One row a story level 0-39: enemy type (0-12, its animation and portrait), HP, defence,
	 * no-move time, the three punch powers, dizzy time, punch speed, spirit, trait (0 iron wall,
	 * 1 firm defence, 2 stand-in, 3 heavy punch, -1 none). Strength rises with the level.
	 */
	static final short[][] LEVELS = new short[40][];
	static {
		for (int l = 0; l < 40; l++) {
			LEVELS[l] = new short[] { (short) (l * 13 / 40), (short) (300 + l * 40), (short) (5 + l * 2),
					(short) (20 - l / 4), (short) (20 + l * 3), (short) (28 + l * 4), (short) (36 + l * 5),
					40, (short) (l / 8), (short) (100 + l * 5), (short) (l < 10 ? -1 : l % 4) };
		}
	}
	/** Ticks of the fight clock so far in the current second. */
	private static int clockTicks;
	private static int shakeTicks, shakeAmplitude;
	/** The fight's touch: where the press began, and whether two fingers guarded. */
	private static int pressX, pressY;
	private static boolean guarded;

	/** Builds the fight of new_level: scene, fighters, HUD values, then the VS intro. */
	private static void loadFight() {
		curLevelID = new_level;
		xiaolevelIndex = curLevelID;
		GameUI.modeIndex = (byte) (curLevelID < 40 ? 0 : curLevelID == 40 ? 1 : 2);
		Map.loadLevel(curLevelID);
		short[] lv = LEVELS[Math.min(curLevelID, 39)];
		XEnemy.enmeyID = lv[0];
		enemyID = curLevelID;
		enemySpeed = lv[8];
		enemyNengliang = lv[9];
		enemyShuxing = lv[10];
		isBao = false;
		classFlags = new byte[50];
		classFlags[dActorClass.CLASS_ID_HERO] = XObject.FL_CLASS_IS_HERO | XObject.FL_CLASS_IS_MYTEAM;
		classFlags[dActorClass.CLASS_ID_ENEMY] = XObject.FL_CLASS_IS_ENEMY;
		classFlags[CLASS_DAOJU] = XObject.FL_CLASS_IS_ENEMY;
		classAIIDs = new short[50];
		curHero = new XHero();
		short[] heroInfo = XHero.createBaseInfo(heroIndex, new_x != 0 ? new_x : HERO_X, new_y != 0 ? new_y : HERO_Y);
		heroInfo[1] = 1;
		curHero.init(heroInfo);
		heros = new XHero[] { curHero };
		curEnemy = new XEnemy();
		curEnemy.init(new short[] { dActorClass.CLASS_ID_ENEMY, 2, XObject.FL_DO_LOGIC | XObject.FL_VISIBLE, 0, 50, -1, AnimationData.ENEMY_ANIMATION_ID[lv[0]], 0,
				ENEMY_X, ENEMY_Y, 0, 0, 480, 320, 0, 0, lv[1], lv[2], lv[3], lv[4], lv[5], lv[6], lv[7] });
		objList = new XObject[] { curHero, curEnemy, simpleObject(4, 31 + lv[0] % 3), simpleObject(5, 34) };
		actorEnemyTeam = new int[] { 1 };
		pActorEnemyTeam = 1;
		actorMyTeam = new int[0];
		pActorMyTeam = 0;
		GameUI.setCurrentHero(curHero);
		GameUI.heroShownHp = curHero.property[XObject.PRO_OBJ_HP];
		GameUI.enemyShownHp = curEnemy.property[XObject.PRO_OBJ_HP];
		GameUI.heroAttackNum = GameUI.enemyHurtNum = GameUI.enemyAttackNum = GameUI.heroHurtNum = 0;
		GameUI.gameIsPass = GameUI.gameIsOver = GameUI.enemynumIsOver = GameUI.heronumIsOver = false;
		GameUI.enemyFuhuoFrame = 0;
		XEnemy.fuhuoNum = 0;
		XEnemy.saveFuhuo = XEnemy.isFuhuo = false;
		XHero.nengliang = 0;
		breakNum = 3;
		breakBlack = false;
		fuhuoPoint = fuhuoNum = 0;
		isFuhuo = saveHeroUp = isKo = false;
		is_over = 0;
		timeFen = 1;
		timeMiao = 30;
		clockTicks = 0;
		quanZhuMoney = curLevelID == 0 ? 100 : curLevelID < 40 ? quanzhuJin[curLevelID - 1] : 0;
		FPS_RATE = dConfig.FPS_RATE;
		FPS_SLOWLY_RATE = 0;
		if (curLevelID >= 40)
			loadTraining();
	}

	private static XSimpleObject simpleObject(int id, int model) {
		XSimpleObject o = new XSimpleObject();
		o.init(new short[] { CLASS_SIMPLE, (short) id, XObject.FL_DO_LOGIC | XObject.FL_VISIBLE, 0, 100, -1, (short) model, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
		return o;
	}

	/** The fight's logic for one tick in states 4 (fighting) and 19 (the KO count). */
	private static void fightLogic() {
		// A purchase under way holds the fight until its answer changes the state or a touch comes.
		if (isPause)
			return;
		if (!teachIsOver && tutorialTalking())
			return;
		if (curLevelID >= 40) {
			trainingLogic();
			return;
		}
		if (gameState == 19) {
			GameUI.enemyFuhuoFrame++;
			return;
		}
		if (attackPause)
			return;
		for (int i = 0; i < objList.length; i++) {
			objList[i].action();
			objList[i].updateAnimation();
		}
		if (gameState == 4 && GameUI.gameIsOver) {
			setState((byte) 5);
			return;
		}
		if (gameState != 4 || curLevelID >= 40 || saveHeroUp && GameUI.heroShownHp <= 0)
			return;
		if (++clockTicks * dConfig.FPS_RATE >= 1000) {
			clockTicks = 0;
			if (--timeMiao < 0) {
				timeMiao = 59;
				timeFen--;
			}
			if (timeFen == 0 && timeMiao == 0)
				timeOver();
		}
	}

	/** Time is up: the fighter with the larger share of HP left wins; equal shares draw. */
	private static void timeOver() {
		int hero = curHero.property[XObject.PRO_OBJ_HP] * 100 / curHero.property[XObject.PRO_OBJ_MAXHP];
		int enemy = curEnemy.property[XObject.PRO_OBJ_HP] * 100 / curEnemy.property[XObject.PRO_OBJ_MAXHP];
		is_over = hero > enemy ? 0 : hero == enemy ? 1 : 2;
		MusicSound.playSound(MusicSound.SOUND_LING);
		setState((byte) 6);
	}

	/** Draws the current fight scene: the ring, the fighters and their overlays. */
	public static void drawMap(Graphics g) {
		if (curHero == null)
			return;
		int dx = shakeTicks > 0 ? (shakeTicks % 2 == 0 ? shakeAmplitude : -shakeAmplitude) : 0;
		Map.clearObjDrawTable();
		Map.paint(g, dx, 0);
	}

	/** The fight screen of states 4, 19 and 45: scene, then the HUD. */
	private static void paintFight(Graphics g) {
		if (shakeTicks > 0)
			shakeTicks--;
		drawMap(g);
		if (onlyDrawSomeBody) {
			cls(g, 0);
			curHero.paint(g, curHero.baseInfo[8] - XCamera.getCameraX(), curHero.baseInfo[9] - XCamera.getCameraY());
		}
		GameUI.showGameRunUI(g, 0);
		g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
	}

	private static void fightPressed(int x, int y) {
		pressX = x;
		pressY = y;
		if (saveHeroUp && GameUI.heroShownHp <= 0) {
			GameUI.runUIMenu[3] = Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(5, 16));
			return;
		}
		GameUI.runUIMenu[0] = Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(5, 9));
		GameUI.runUIMenu[1] = Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(5, 10));
		isBaonvPress = Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(5, 27));
	}

	/** A release in the fight: a HUD button, or a punch read from the gesture since the press. */
	private static void fightReleased(int x, int y) {
		boolean[] ui = GameUI.runUIMenu;
		if (saveHeroUp && GameUI.heroShownHp <= 0) {
			if (ui[3] && Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(5, 16)))
				GameUI.gameIsOver = true;
			else
				fuhuoPoint += 10;
			ui[3] = false;
			return;
		}
		if (ui[0] || ui[1]) {
			if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(5, ui[0] ? 9 : 10)))
				curHero.dodge(ui[0] ? 0 : 1);
		} else if (isBaonvPress) {
			if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(5, 27)))
				curHero.useRage();
		} else if (guarded) {
			guarded = false;
		} else if (!Tools.isPointInRect_XYWH(pressX, pressY, UIdata.getBlock(5, 8))) {
			int dx = x - pressX, dy = y - pressY;
			if (Math.abs(dx) < 20 && Math.abs(dy) < 20)
				curHero.punch(0, pressX < dConfig.S_WIDTH_HALF ? 0 : 1);
			else if (dy <= -30 && Math.abs(dx) >= 20)
				curHero.punch(2, dx > 0 ? 0 : 1);
			else if (Math.abs(dx) >= Math.abs(dy))
				curHero.punch(1, dx > 0 ? 0 : 1);
		}
		ui[0] = ui[1] = isBaonvPress = false;
	}

	/** The fight's object with this actor id; none while the fight is being built. */
	public static XObject getObject(int id) {
		for (int i = 0; objList != null && i < objList.length; i++)
			if (objList[i].baseInfo[1] == id)
				return objList[i];
		return null;
	}

	public static short CombineShort(byte high, byte low) {
		return (short) (((high & 0xFF) << 8) | (low & 0xFF));
	}

	public static int GetTrailerIDByCameraID(short id) {
		return 0;
	}

	public static void doScriptDialogPoint(int x, int y) {
		if (storyLines != null)
			nextStoryLine();
		if (!teachIsOver && xinIndex > 0)
			tutorialDialogNext();
	}

	public static void drawPublicFrame(Graphics g, byte anim, int frame, int x, int y, boolean flip) {
	}

	public static void initObjectScript(XObject o) {
	}

	/** Opens story dialog xinDialogIndex00 (callers pick it by xiaolevelIndex and the outcome). */
	public static void initScriptDialog() {
		storyLines = xinDialogIndex00 < STORY.length ? STORY[xinDialogIndex00] : null;
		dlgTextID = 0;
		showDialog = storyLines != null;
	}

	/** The speakers of the story dialog: the hero and the opponent of the last story fight. */
	public static void nameCall() {
		storyNames[0] = HERO_NAMES[heroIndex];
		storyNames[1] = ENEMY_NAMES[LEVELS[xiaolevelIndex][0]];
	}

	public static void setEffectOnlyDrawSomebodyOff() {
		onlyDrawSomeBody = false;
	}

	public static void setEffectOnlyDrawSomebodyOn(XObject[] objs, int mode) {
		onlyDrawSomeBody = true;
	}

	/** Shakes the scene for time ms by amplitude pixels. */
	public static void setEffectShakeScreen(int amplitude, int time) {
		shakeAmplitude = amplitude;
		shakeTicks = time / dConfig.FPS_RATE;
	}

	public static void drawGameZhuangtai(Graphics g, int state) {
	}

	// ---- shop

	/** The coin packs of the shop's coin overlay (purchases 4-6) and its exit, where GameUI draws them. */
	private static final short[][] COIN_RECTS = { { 155, 42, 160, 60 }, { 155, 118, 160, 60 }, { 155, 189, 160, 60 },
			{ 320, 23, 36, 36 } };

	/** A new hero object of heroIndex, wearing its saved equipment, for the shop and the properties. */
	static void newMenuHero() {
		if (classFlags == null) {
			classFlags = new byte[50];
			classAIIDs = new short[50];
		}
		curHero = new XHero();
		curHero.init(XHero.createBaseInfo(heroIndex, HERO_X, HERO_Y));
		GameUI.setCurrentHero(curHero);
	}

	/** State 10: the shop (frame 12) slides in; its exit slide leads to state 31. */
	private static void openShop() {
		clearFrames();
		newMenuHero();
		mainMenuID = 111;
		addSpeed = 0;
		// start offsets: the bars above and below, the panels left and right, the guide off screen
		weizhiDis[0] = 0;
		weizhiDis[1] = -100;
		weizhiDis[2] = 100;
		weizhiDis[3] = -250;
		weizhiDis[4] = 300;
		weizhiDis[5] = 0;
		weizhiDis[6] = 0;
		weizhiDis[7] = 300;
		xinrenDis = 480;
		shop0 = shop1 = shop2 = shop3 = false;
		GameUI.setCurrent(GameUI.FRAME_NAME_EQUIP_SHOP);
	}

	/** A press while the coin overlay is open: highlights the pack or exit under it. */
	private static boolean coinOverlayPressed(int x, int y) {
		if (gameState != 10 || !GameUI.isBuyJin)
			return false;
		shop0 = Tools.isPointInRect_XYWH(x, y, COIN_RECTS[0]);
		shop1 = Tools.isPointInRect_XYWH(x, y, COIN_RECTS[1]);
		shop2 = Tools.isPointInRect_XYWH(x, y, COIN_RECTS[2]);
		shop3 = Tools.isPointInRect_XYWH(x, y, COIN_RECTS[3]);
		if (shop0 || shop1 || shop2 || shop3)
			MusicSound.playSound(MusicSound.SOUND_BT_INDEX);
		return true;
	}

	/** A release while the coin overlay is open: buys the pressed pack, or closes the overlay. */
	private static boolean coinOverlayReleased(int x, int y) {
		if (gameState != 10 || !GameUI.isBuyJin)
			return false;
		boolean[] pressed = { shop0, shop1, shop2 };
		for (int i = 0; i < 3; i++)
			if (pressed[i] && Tools.isPointInRect_XYWH(x, y, COIN_RECTS[i]))
				SmsSDK.into_Message(SmsSDK.TYPE_BUY_MONEY0 + i, true);
		if (shop3 && Tools.isPointInRect_XYWH(x, y, COIN_RECTS[3]))
			GameUI.isBuyJin = false;
		shop0 = shop1 = shop2 = shop3 = false;
		return true;
	}

	// ---- training
	// Levels 40-42 drill on a training object (XDaoju, id 2) instead of a rival; its dialogs are game
	// state 9. Level 40 teaches the moves step by step (dialogIndex: the lesson, its hint drawn by the
	// helper, model 27), 41 is a dummy that punches back (XDaoju.daojuID 2), 42 moving targets
	// (daojuID 3: all XDaoju.hp targets before the clock runs out, else the defeat frame).

	/** The training object's model on levels 40, 41, 42: dummy, counter-punching dummy, target. */
	private static final short[] TRAINING_MODEL = { 24, 25, 26 };
	/** Intro pages of levels 41 and 42; dialogIndex2 4 means the drill is on. */
	private static final int[] TRAINING_PAGES = { 0, 4, 1 };
	/**
	 * Dialog texts by level. Level 40 by dialogIndex: 1 intro, 2-7 the punch lessons (a hit ends
	 * them), 8 guard, 9 dodge, 14 combo, 15 the knock-down, 16 its end (10-13 are not used).
	 * Level 41 by dlgTextID: 0-3 intro, 4-6 the grade by HP left. Level 42: 0 intro, 1 the end.
	 */
	static final String[][] TRAINING_TEXT = {
		{ null, "Welcome to the gym! The dummy will not hit back. Learn your punches on it.",
			"Tap the left side of the screen: left straight.", "Tap the right side: right straight.",
			"Swipe from left to right: left hook.", "Swipe from right to left: right hook.",
			"Swipe up and to the right: left uppercut.", "Swipe up and to the left: right uppercut.",
			"Hold two fingers on the screen to guard.", "Tap a button in a bottom corner to dodge.",
			null, null, null, null,
			"Four punches in a row make a combo. Throw one!", "Great combo! Now knock the dummy down.",
			"Well done! Lesson complete." },
		{ "This dummy punches back.", "Each time you hit it, it punches back.",
			"Dodge with the corner buttons or guard with two fingers.", "Knock it down and keep your HP!",
			"Perfect! Not a scratch.", "Good! Only a few bruises.", "Done, but watch your guard." },
		{ "Hit the moving targets as they pass. Knock them all down before the clock runs out!",
			"All targets down. Great speed!" },
	};
	/** A dialog takes the release of a press made on it (not the end of a guard that opened it). */
	private static boolean trainingPress;
	/** The hero's potential points when the training began (the result shows the slot that grew). */
	private static int[] trainingPoints;

	/** Builds the training object of levels 40-42 and their overlays; the hero exists already. */
	private static void loadTraining() {
		// after XEnemy.initProperty (it clears daojuID), before XDaoju.initProperty (it reads it)
		XDaoju.daojuID = curLevelID == 41 ? 2 : curLevelID == 42 ? 3 : -1;
		XDaoju.strikeBackDir = 0;
		XDaoju.hpFrame = 0;
		XSimpleObject.isVisible = false;
		curDaoju = new XDaoju();
		curDaoju.init(new short[] { CLASS_DAOJU, 2, XObject.FL_DO_LOGIC | XObject.FL_VISIBLE, 0, 50, -1, TRAINING_MODEL[curLevelID - 40], 0,
				ENEMY_X, ENEMY_Y, 0, 0, 480, 320, 0, 0, 0 });
		// the rival built above stays off the list: the VS intro and the HUD only read it
		objList = curLevelID == 42
				? new XObject[] { curHero, curDaoju, simpleObject(6, 27), simpleObject(7, 34) }
				: new XObject[] { curHero, curDaoju, simpleObject(4, 27), simpleObject(5, 34) };
		GameUI.daojuShownHp = curLevelID == 42 ? XDaoju.hp : curDaoju.property[XObject.PRO_OBJ_HP];
		GameUI.enemyBeingHit = GameUI.enemyBarDraining = false;
		dialogIndex = curLevelID == 40 ? 1 : 0;
		dialogIndex2 = dlgTextID = 0;
		isPass = isOK = showDialog = false;
		isHurt = curLevelID == 40; // lesson hits take 1 HP (XDaoju.hurt's least); XDaoju.doHurt ends that
		XHero.suigu = 0;
		trainingPoints = heroSkillPoint[heroIndex].clone();
	}

	/** The fight began (or a dialog closed): the intro dialog comes first. */
	private static void trainingStart() {
		if (curLevelID >= 40 && (curLevelID == 40 ? dialogIndex == 1 : dialogIndex2 != 4))
			setState((byte) 9);
	}

	/** One tick of a training level in states 4 and 19. */
	private static void trainingLogic() {
		if (attackPause)
			return;
		for (int i = 0; i < objList.length; i++) {
			objList[i].action();
			objList[i].updateAnimation();
		}
		if (gameState == 4 && GameUI.gameIsOver) {
			setState((byte) 5);
			return;
		}
		if (curLevelID == 42 && gameState == 19 && !isPass) {
			// XDaoju.doDie: the last target is down
			isPass = true;
			dlgTextID = 1;
			setState((byte) 9);
		}
		if (gameState != 4)
			return;
		if (curLevelID == 40) {
			// punch lessons end on a hit (XDaoju.doHurt), guard and dodge on the move itself
			int st = curHero.baseInfo[3];
			if (dialogIndex == 8 && st == XObject.ST_OBJ_DEFENCE || dialogIndex == 9 && st == XObject.ST_OBJ_SHANBI)
				isOK = true;
			showDialog = dialogIndex == 14; // XDaoju.doHurt ends the combo lesson
			if (isOK) {
				isOK = false;
				dialogIndex = dialogIndex == 9 ? 14 : dialogIndex + 1;
				setState((byte) 9);
			}
		} else if (curLevelID == 42 && ++clockTicks * dConfig.FPS_RATE >= 1000) {
			clockTicks = 0;
			if (--timeMiao < 0) {
				timeMiao = 59;
				timeFen--;
			}
			if (timeFen == 0 && timeMiao == 0)
				setState((byte) 5);
		}
	}

	/** A tap on a training dialog: the next page, back to the drill, or the result after the last. */
	private static void trainingTap() {
		MusicSound.playSound(MusicSound.SOUND_BT_INDEX);
		curHero.guard(false); // the guard that ended a lesson is over once the dialog is tapped
		if (isPass) {
			GameUI.gameIsPass = true;
			setState((byte) 6);
		} else if (curLevelID == 40) {
			if (dialogIndex == 1) {
				dlgTextID = dialogIndex = 2;
				return;
			}
			if (dialogIndex == 15)
				dialogIndex = 16;
			setState((byte) 4);
		} else if (++dialogIndex2 < TRAINING_PAGES[curLevelID - 40]) {
			dlgTextID++;
		} else {
			dialogIndex2 = 4; // on level 42 the clock (1:30 from the VS intro) runs from here
			setState((byte) 4);
		}
	}

	/** State 9: the trainer and the dialog text over the dimmed gym. */
	private static void paintTrainingDialog(Graphics g) {
		Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x66000000);
		g.drawImage(xinMeinvImg, 340, 70, Graphics.TOP | Graphics.LEFT);
		g.drawImage(xinDialogKuang, 30, 215, Graphics.TOP | Graphics.LEFT);
		drawLines(g, new String[] { TRAINING_TEXT[curLevelID - 40][dlgTextID] }, 50, 230);
	}

	/** The result of a training level: the potential point it earned (GameUI.init_gameMenu_Pass). */
	static void drawTrainingReward(Graphics g, int dy) {
		int[] now = heroSkillPoint[heroIndex];
		int slot = 0;
		while (slot < 3 && now[slot] <= trainingPoints[slot])
			slot++;
		g.setFont(dConfig.F_SMALL_DEFAULT);
		g.setColor(0xffeb3b);
		g.drawString("Potential point +1: " + POINT_NAMES[slot], 240, 232 + dy, Graphics.HCENTER | Graphics.TOP);
	}

	private static final String[] POINT_NAMES = { "attack", "defence", "HP", "speed" };

	// ---- career

	/** Hero names by heroIndex, opponents' names by enemy type (LEVELS column 0). */
	static final String[] HERO_NAMES = { "Hank", "Rock", "Tony", "Tap" };
	static final String[] ENEMY_NAMES = { "Bruno", "Kid Cobra", "Iron Ivan", "Mad Dog", "Sly Lee", "Big Tom", "Razor",
			"The Wall", "Doc Fury", "Viper", "Titan", "Ghost", "The Champ" };
	/**
	 * Story dialogs by xinDialogIndex00 = xiaolevelIndex * 3 + 1 (won) or + 2 (lost or drawn), for
	 * the story levels 0-17; each line starts with its speaker: H the hero, E the opponent.
	 */
	static final String[][] STORY = new String[54][];
	static {
		STORY[1] = new String[] { "EBeginner's luck, rookie.", "HLuck had nothing to do with it.", "EWe'll see in the next ring." };
		STORY[2] = new String[] { "EGo home, rookie. This ring is not for you.", "HI'll be back, and I'll be ready." };
		STORY[4] = new String[] { "HTwo down. Who's next?", "EYou punch harder than you look." };
		STORY[5] = new String[] { "EToo slow! Watch my hands next time.", "HNext time I will." };
		STORY[7] = new String[] { "EHow did you dodge that?", "HI watch your shoulders, not your fists." };
		STORY[8] = new String[] { "EKeep your guard up, kid.", "HThanks for the lesson." };
		STORY[10] = new String[] { "EThe gym talks about you now.", "HLet them talk. I keep training." };
		STORY[11] = new String[] { "EYou're not tired already, are you?", "HJust warming up. Again!" };
		STORY[13] = new String[] { "EMy hook never misses... until today.", "HI saw it coming a mile away." };
		STORY[14] = new String[] { "EOne hook and you're out. Classic.", "HI'll learn to slip it." };
		STORY[16] = new String[] { "HYour guard has holes.", "EAnd you found every one of them." };
		STORY[17] = new String[] { "EYou hit like a pillow.", "HThen I'll hit harder." };
		STORY[19] = new String[] { "EI've never lost on this street.", "HThere's a first time for everything." };
		STORY[20] = new String[] { "EThis street is mine.", "HNot for long." };
		STORY[22] = new String[] { "EYou're quick. Too quick.", "HSpeed is my weapon.", "EThen sharpen it. The big names are waiting." };
		STORY[23] = new String[] { "EQuick feet, weak chin.", "HI'll toughen up." };
		STORY[25] = new String[] { "HIs that all you've got?", "EI'll remember this fight." };
		STORY[26] = new String[] { "EStay down next time.", "HNever." };
		STORY[28] = new String[] { "EThe city title is yours.", "HThe first of many.", "EThe real fighters start now. Be ready." };
		STORY[29] = new String[] { "EThe city title stays with me.", "HI'll take it from you." };
		STORY[31] = new String[] { "EYou broke my wall!", "HEvery wall has a crack." };
		STORY[32] = new String[] { "ENobody gets through my guard.", "HI'll find a way." };
		STORY[34] = new String[] { "EYou keep getting up. Why?", "HBecause I have a title to win." };
		STORY[35] = new String[] { "EYou should have stayed home.", "HI'll come back stronger." };
		STORY[37] = new String[] { "HYour uppercut is slow.", "EAnd your mouth is fast. Well fought." };
		STORY[38] = new String[] { "EFeel that uppercut?", "HI felt it. I won't feel it again." };
		STORY[40] = new String[] { "EI trained for years for this.", "HSo did I." };
		STORY[41] = new String[] { "EYears of training beat talent.", "HThen I'll train harder." };
		STORY[43] = new String[] { "EWho taught you to fight like that?", "HThe ones who beat me." };
		STORY[44] = new String[] { "EGet some rest, champ.", "HI'm not a champ yet." };
		STORY[46] = new String[] { "EYou're heading for the top.", "HThat's the plan." };
		STORY[47] = new String[] { "EThe top is far away, kid.", "HOne step at a time." };
		STORY[49] = new String[] { "EThey said you were good. They were wrong.", "HOh?", "EYou're better." };
		STORY[50] = new String[] { "EYou fought well. Not well enough.", "HNext time." };
		STORY[52] = new String[] { "EThe national ring waits for you.", "HThen let's not keep it waiting." };
		STORY[53] = new String[] { "EThe nationals are not for you. Yet.", "HYet. I like that word." };
	}
	/** The story dialog being shown (null: none) and its speakers' names. */
	private static String[] storyLines;
	static final String[] storyNames = new String[2];
	/** Levels from this one on (the second tier) need the level unlock, purchase 0. */
	static final int FIRST_PAID_LEVEL = 10;

	/** States 31 and 32: the career screen (frame 16) with the selected hero; 32 may show a story dialog. */
	private static void openCareer() {
		if (gameState == 31)
			storyLines = null;
		showDialog = storyLines != null;
		FPS_RATE = dConfig.FPS_RATE;
		clearFrames();
		buildCareerHero();
		GameUI.setCurrent(GameUI.FRAME_NAME_MODE);
		playMusic(MusicSound.MUSIC_MENUBG_INDEX);
	}

	/** curHero as the selected hero with his points and equipment, for the properties and purchases. */
	private static void buildCareerHero() {
		curHero = new XHero();
		short[] heroInfo = XHero.createBaseInfo(heroIndex, HERO_X, HERO_Y);
		heroInfo[1] = 1;
		curHero.init(heroInfo);
		GameUI.setCurrentHero(curHero);
	}

	/** The hero's next story level (the furthest open one); 39 once all forty are cleared. */
	static int nextStoryLevel() {
		return passLevel0[heroIndex] == 5 ? 39 : Math.min(passLevel[heroIndex], 39);
	}

	/** Whether story level 0-39 still needs the level unlock. */
	static boolean levelNeedsUnlock(int level) {
		return level >= FIRST_PAID_LEVEL && level < 40 && !SmsSDK.isHaveBuy[SmsSDK.TYPE_BUY_LEVEL];
	}

	/**
	 * Starts a story level (a cleared one or the next) or a training level 40-42. A level past
	 * the first tier asks for the level unlock first: unpaid, SmsSDK sends the player to the title.
	 */
	static void startCareerLevel(int level) {
		new_level = level;
		new_x = new_y = new_dir = 0;
		if (levelNeedsUnlock(level)) {
			payGuank = true;
			SmsSDK.into_MessageDialog(SmsSDK.TYPE_BUY_LEVEL, false);
			return;
		}
		setState((byte) 16);
	}

	/** The career screen's logic each tick: a level unlock that went through opens its level. */
	static void careerLogic() {
		if (payGuank && SmsSDK.isHaveBuy[SmsSDK.TYPE_BUY_LEVEL]) {
			payGuank = false;
			saveToRMS(RMS_NAME, 1);
			startCareerLevel(new_level);
		}
	}

	/** The next unlocked hero in direction dir (-1 or 1); each keeps his own progress. */
	static void selectHero(int dir) {
		int h = heroIndex;
		do {
			h = (h + dir + heroIsbuy.length) % heroIsbuy.length;
		} while (!heroIsbuy[h]);
		if (h == heroIndex)
			return;
		heroIndex = h;
		buildCareerHero();
		saveToRMS(RMS_NAME, 1);
	}

	/** A tap on the story dialog: its next line, or its end. */
	private static void nextStoryLine() {
		if (++dlgTextID >= storyLines.length) {
			storyLines = null;
			showDialog = false;
		}
	}

	/** The story dialog over the career screen: the speaker's portrait, the box, his name and line. */
	static void paintStoryDialog(Graphics g) {
		String line = storyLines[dlgTextID];
		boolean hero = line.charAt(0) == 'H';
		if (hero)
			g.drawImage(vsHeroImg, 20, 30, Graphics.TOP | Graphics.LEFT);
		else
			g.drawImage(vsRenImg[xiaolevelIndex], 320, 30, Graphics.TOP | Graphics.LEFT);
		g.drawImage(xinDialogKuang, 30, 215, Graphics.TOP | Graphics.LEFT);
		dialogBlock[0] = roledialogBlock[0] = 50;
		roledialogBlock[1] = 222;
		dialogBlock[1] = 245;
		g.setFont(dConfig.F_SMALL_DEFAULT);
		g.setColor(0xffd54f);
		g.drawString(storyNames[hero ? 0 : 1], roledialogBlock[0], roledialogBlock[1], Graphics.TOP | Graphics.LEFT);
		drawLines(g, new String[] { line.substring(1) }, dialogBlock[0], dialogBlock[1]);
	}

	// ---- tutorial

	/**
	 * What each step xinIndex 1..31 of the practice bout waits for: a tap on the guide's box, a
	 * landed punch (attackID 0 straight, 1 hook, 2 uppercut, 3 any; XEnemy counts these steps on),
	 * a dodge, a guard or a skill (CGame counts these on). Step 32 is the real round (lines 21-23),
	 * 40..54 the guided shop visit.
	 */
	private static final byte T_TAP = -1, T_PUNCH = 3, T_DODGE = 4, T_GUARD = 5, T_SKILL = 6;
	private static final byte[] TUTOR_WAIT = { T_TAP,
			T_TAP, T_TAP, 0, 0, 0, T_TAP, 1, 1, 1, T_TAP, 2, 2, 2, T_TAP, T_DODGE, T_TAP, T_GUARD,
			T_TAP, T_TAP, T_PUNCH, T_PUNCH, T_PUNCH, T_TAP, T_SKILL, T_TAP, T_TAP,
			T_PUNCH, T_PUNCH, T_PUNCH, T_PUNCH, T_TAP };
	/** The guide's line at each step 1..31; null keeps the line before (a run of punches). */
	private static final String[] TUTOR_TEXT = { null,
			"Hi, I'm Lily, your coach! Tap this box to go on.",
			"This is practice: he won't hit back, and he can't get hurt yet.",
			"Tap the left or right half of the screen: a straight.", null, null,
			"Good! Swipe left or right for a hook.",
			"Swipe sideways: a hook.", null, null,
			"Now swipe up and to the side for an uppercut.",
			"Swipe up and sideways: an uppercut.", null, null,
			"The buttons in the bottom corners make you duck left or right.",
			"Duck: tap a bottom corner.",
			"Hold two fingers on the screen to guard.",
			"Guard: hold two fingers down.",
			"Punches cost stamina. It comes back while you rest.",
			"Three punches in a row make a combo. Its last punch hits hardest.",
			"Land three punches in a row.", null, null,
			"Four punches in the right order make a skill. Try one!",
			"Skill: tap left, tap right, swipe right, swipe left.",
			"Great! More skills are sold in the shop.",
			"Last practice round.",
			"Land four punches.", null, null, null,
			"Practice is over. From now on your punches hurt him!" };
	/** Lines 21-23 of the real round (step 32). */
	private static final String[] TUTOR_ROUND_TEXT = {
			"Hit him three times! He may guard or duck, but won't punch yet.",
			"Hits fill his rage bar. He's close: fill it up!",
			"He's in a rage and punches back! Duck or guard, and knock him out." };
	/** The guide's line at shop steps 40..54 (null: none). */
	private static final String[] TUTOR_SHOP_TEXT = {
			"You won! Here are 200 coins. Let's visit the shop.",
			"It sells skills, weapons, armour and goods.",
			"Gear you buy is put on at once and makes you stronger.",
			"You win coins in every fight.",
			"Your coins are shown at the bottom left.",
			"Skills unlock four-punch combos.",
			"Weapons raise your attack. Tap the weapons tab.",
			"Buy the hand wraps: tap Buy.", null,
			"Armour raises defence and HP. Tap the armour tab.",
			"Buy the cloth shirt: tap Buy.", null,
			"Goods give special powers. That's all for now!",
			"Tap the button at the bottom right to leave.", null };
	/** Where the blinking hand points in the fight, by what the step waits for (a skill as a guard). */
	private static final short[][] TUTOR_HAND = { { 110, 150 }, { 260, 150 }, { 260, 110 }, { 220, 150 }, { 20, 230 }, { 220, 150 } };
	/** The guide's box at rest: a tap on it goes on to her next line. */
	private static final short[] TUTOR_BOX = { 30, 215, 420, 100 };
	/** Coins the guide hands over after the practice bout: enough for the two purchases she asks for. */
	private static final int TUTOR_PRIZE = 200;
	/** His rage bar when line 22 starts, so that a few hits fill it. */
	private static final int TUTOR_RAGE = 90;
	/** The step whose line is shown; a tap that began on the guide's box; hurt count when line 21 began. */
	private static int tutorStep;
	private static boolean tutorTap;
	private static int tutorHurtMark;

	/** The title's start on the first run: the practice bout (level 0) with the guide. */
	static void startTutorial() {
		stopTutorial();
		new_level = 0;
		new_x = new_y = new_dir = 0;
		xinIndex = 1;
		xinrenDis = 0;
		weizhiDis[7] = 0;
		setState((byte) 16);
	}

	/** Clears the guide's steps and flags (the enemy AI reads some of them in every fight). */
	private static void stopTutorial() {
		xinIndex = xinDialogIndex = tutorStep = 0;
		xinzen0 = xinzen1 = xinzen2 = duihaoOK = tutorTap = false;
		XHero.xinZeng0 = false;
		isXinrenHuang = -1;
	}

	/** A new step began (by a tap, a punch in XEnemy or a purchase in GameUI): its line and the guide. */
	private static void enterTutorialStep() {
		tutorStep = xinIndex;
		duihaoOK = false;
		shouIndex = shouTimeFrame = 0;
		if (xinIndex >= 40) {
			xinDialogIndex = xinIndex;
			if (xinIndex == 47 || xinIndex == 50 || xinIndex == 53) {
				// the guide steps aside to show the shop
				addSpeed = 0;
				isXinrenHuang = 10;
			}
			return;
		}
		if (xinIndex > 31) {
			xinDialogIndex = 21;
			xinzen0 = true;
			tutorHurtMark = GameUI.enemyHurtNum;
		} else {
			if (TUTOR_TEXT[xinIndex] != null)
				curHero.clearSkill(); // a new lesson starts a new chain of punches
			xinDialogIndex = 0;
			for (int i = 1; i <= xinIndex; i++)
				if (TUTOR_TEXT[i] != null)
					xinDialogIndex++;
		}
		slideGuide(tutorialTalking());
	}

	/** The guide comes in (to talk) or steps aside (while the player acts). */
	private static void slideGuide(boolean in) {
		if (in ? xinrenDis > 0 : xinrenDis < 280) {
			addSpeed = 0;
			isXinrenHuang = in ? 12 : 10;
		}
	}

	/** The guide's next line: a step GameUI moved on, or the next line of the real round. */
	private static void tutorialDialogNext() {
		if (xinIndex != tutorStep) {
			enterTutorialStep();
		} else if (xinIndex > 31 && xinIndex < 40 && xinDialogIndex < 23) {
			xinDialogIndex++;
			duihaoOK = false;
			if (xinDialogIndex == 22) {
				xinzen1 = true;
				XEnemy.nengliang = Math.max(XEnemy.nengliang, TUTOR_RAGE);
			} else {
				slideGuide(true);
			}
		}
	}

	/** The guide is talking: the bout stands still until a tap. */
	private static boolean tutorialTalking() {
		if (xinIndex <= 0 || xinIndex >= 40)
			return false;
		return xinIndex <= 31 ? TUTOR_WAIT[xinIndex] == T_TAP : xinDialogIndex == 23 && !xinzen2;
	}

	/** Each tick while the tutorial runs. */
	private static void tutorialTick() {
		if (xinIndex != tutorStep)
			enterTutorialStep();
		if (gameState != 4)
			return;
		moveGuide();
		// the practice clock stands still, and the coach keeps the hero on his feet
		timeFen = 1;
		timeMiao = 30;
		if (curHero.property[XObject.PRO_OBJ_HP] < curHero.property[XObject.PRO_OBJ_MAXHP] / 2)
			curHero.property[XObject.PRO_OBJ_HP] = curHero.property[XObject.PRO_OBJ_MAXHP] / 2;
		int wait = xinIndex <= 31 ? TUTOR_WAIT[xinIndex] : T_TAP;
		// only the punch this step asks for is counted by XEnemy
		XHero.xinZeng0 = wait != T_PUNCH && wait != curHero.attackID;
		boolean done = wait == T_DODGE && curHero.baseInfo[3] == XObject.ST_OBJ_SHANBI
				|| wait == T_GUARD && curHero.baseInfo[3] == XObject.ST_OBJ_DEFENCE
				|| wait == T_SKILL && XHero.isLianzhao;
		if (done)
			xinIndex++;
		if (xinDialogIndex == 21 && GameUI.enemyHurtNum - tutorHurtMark >= 3)
			tutorialDialogNext();
	}

	/** The guide's slide in the fight (GameUI does it in the shop): 10 out, 12 (and XEnemy's 99) in. */
	private static void moveGuide() {
		if (isXinrenHuang != 10 && isXinrenHuang != 12 && isXinrenHuang != 99)
			return;
		addSpeed += 30;
		int d = isXinrenHuang == 10 ? addSpeed : -addSpeed;
		xinrenDis = Math.max(0, Math.min(280, xinrenDis + d));
		weizhiDis[7] = Math.max(0, Math.min(120, weizhiDis[7] + d));
		if (xinrenDis == 0 || xinrenDis == 280) {
			isXinrenHuang = xinrenDis == 0 ? -1 : 11;
			addSpeed = 0;
		}
	}

	/** A press while the guide waits for a tap (or for a shop tab) is hers. */
	private static boolean tutorialPressed() {
		tutorTap = tutorialTalking() || gameState == 10 && xinIndex != 47 && xinIndex != 50 && xinIndex != 53;
		return tutorTap;
	}

	/** The release of a press that was the guide's: the next step. */
	private static boolean tutorialReleased(int x, int y) {
		if (!tutorTap)
			return false;
		tutorTap = false;
		boolean onBox = Tools.isPointInRect_XYWH(x, y, TUTOR_BOX);
		if (gameState == 4) {
			if (!onBox)
				return true;
			if (xinDialogIndex == 23) {
				xinzen2 = true;
				slideGuide(false);
			} else {
				xinIndex++;
			}
		} else if (xinIndex == 46 || xinIndex == 49) {
			// the tab she points at: weapons, then armour
			if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(0, xinIndex == 46 ? 4 : 5))) {
				MusicSound.playSound(MusicSound.SOUND_BT_INDEX);
				shopID = (byte) (xinIndex == 46 ? 1 : 2);
				GameUI.curList.setCurrent(9, true);
				xinIndex++;
			}
		} else if (onBox && xinIndex < 54 && TUTOR_SHOP_TEXT[xinIndex - 40] != null) {
			xinIndex++;
		}
		return true;
	}

	/**
	 * The tutorial's turns of the state machine: the won practice bout goes to the shop instead of
	 * the KO count and result, whether his fall (45) or the knockout animation (6) ends first;
	 * leaving the shop (to 31) ends the tutorial and saves.
	 */
	private static boolean tutorialState(byte state) {
		if ((state == 45 || state == 6 && GameUI.gameIsPass) && xinIndex < 40) {
			curHero.addMoney(TUTOR_PRIZE);
			FPS_RATE = dConfig.FPS_RATE;
			XHero.xinZeng0 = false;
			xinzen0 = xinzen1 = xinzen2 = false;
			xinIndex = 40;
			xinrenDis = 0;
			weizhiDis[7] = 0;
			isXinrenHuang = -1;
			setState((byte) 10);
			return true;
		}
		if (state == 31) {
			teachIsOver = true;
			stopTutorial();
			saveToRMS(RMS_NAME, 1);
		}
		return false;
	}

	/** The guide's line: in her box while she talks, else as a hint (the fight also draws her). */
	private static void paintTutorial(Graphics g) {
		String text;
		boolean box;
		if (gameState == 10 && xinIndex >= 40 && xinIndex <= 54) {
			text = TUTOR_SHOP_TEXT[xinIndex - 40];
			box = xinIndex != 47 && xinIndex != 50 && xinIndex != 53;
		} else if (gameState == 4 && xinIndex > 0 && xinIndex < 40) {
			g.drawImage(xinMeinvImg, 340 + xinrenDis, 70, Graphics.TOP | Graphics.LEFT);
			g.drawImage(xinDialogKuang, 30, 215 + weizhiDis[7], Graphics.TOP | Graphics.LEFT);
			text = xinIndex > 31 ? TUTOR_ROUND_TEXT[xinDialogIndex - 21] : TUTOR_TEXT[tutorLineStep()];
			box = tutorialTalking();
			if (!box && xinIndex <= 31) {
				// the blinking hand where to act
				short[] hand = TUTOR_HAND[Math.min(TUTOR_WAIT[xinIndex], 5)];
				shouIndex += ++shouTimeFrame % 5 == 0 ? 1 : 0;
				g.drawImage(shouIndex % 2 == 0 ? xinteachShou0 : xinteachShou1, hand[0], hand[1], Graphics.TOP | Graphics.LEFT);
			}
		} else {
			return;
		}
		if (text == null)
			return;
		if (box) {
			drawLines(g, new String[] { text }, 45, 225 + weizhiDis[7]);
			return;
		}
		int y = gameState == 4 ? 46 : 244;
		int left = xinIndex <= 31 ? tutorLeft() : 0;
		g.setColor(0x202040);
		g.fillRect(0, y, dConfig.S_WIDTH, dConfig.SF_HEIGHT + 4);
		g.setColor(0xffff80);
		g.setFont(dConfig.F_SMALL_DEFAULT);
		g.drawString(left > 1 ? text + " (" + left + " to go)" : text, dConfig.S_WIDTH_HALF, y + 2, Graphics.HCENTER | Graphics.TOP);
	}

	/** The step whose line is shown at step xinIndex (the first of its run of punches). */
	private static int tutorLineStep() {
		int i = xinIndex;
		while (TUTOR_TEXT[i] == null)
			i--;
		return i;
	}

	/** Punches still to land in this run of punch steps. */
	private static int tutorLeft() {
		if (TUTOR_WAIT[xinIndex] == T_TAP)
			return 0;
		int n = 1;
		while (xinIndex + n <= 31 && TUTOR_TEXT[xinIndex + n] == null)
			n++;
		return n;
	}
}
