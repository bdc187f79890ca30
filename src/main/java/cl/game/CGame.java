package cl.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CGame {
	public static int[] actorEnemyTeam;
	public static int[] actorMyTeam;
	public static int addSpeed;
	public static int beginy;
	public static int breakNum;
	public static int buyGoodIndex;
	public static int curLevelID;
	public static int curentX;
	public static int curenty;
	public static int dazhaoNumber;
	public static int dialogIndex;
	public static int dialogIndex2;
	public static int dlgTextID;
	public static int enemyID;
	public static int enemyShuxing;
	public static int enmeyNenglign;
	public static int enmeySpeed;
	public static int equipIconAniID;
	public static int fengRen0Dis;
	public static int fengRen1Dis;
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
	public static int zhongAcitonIndex;
	public static int baoshis;
	public static boolean MainMenuExit;
	public static boolean attackPause;
	public static boolean breakBalck;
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
	public static boolean teacheIsOver;
	public static boolean tishiGoumai;
	public static boolean xinzen0;
	public static boolean xinzen1;
	public static boolean xinzen2;
	public static Image abouttImg;
	public static Image buyImg;
	public static Image dazhaoNuber1;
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
	public static Image hImgNuber1;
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
	public static Image xinteacheShou0;
	public static Image[] chaituImg;
	public static Image[] heroName;
	public static Image[] lorigeImg;
	public static Image[] posionImg;
	public static Image[] skillImg;
	public static Image[] tongyong;
	public static Image[] vsRenImg;
	public static Image[] wepenImg;
	public static Image[] xiaoStateImg;
	public static byte gameState;
	public static byte shopID;
	public static short FPS_RATE = dConfig.FPS_RATE;
	public static long FPS_SLOWLY_RATE;
	public static float sacleDitu;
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
	public static int[] systemVariates;
	public static int[] weizhiDis;
	public static boolean[] mainMenuTouch;
	public static short[] loadAsc0;
	public static CLEffect shanAni;
	public static XSystemObject m_currentTrailerCamera;
	public static byte[][][] m_trailers;

	public static void setState(byte s) {
	}

	public static XObject getObject(int id) {
		return null;
	}

	public static short CombineShort(byte a, byte b) {
		return 0;
	}

	public static int GetTrailerIDByCameraID(short id) {
		return 0;
	}

	public static void cls(Graphics g, int color) {
	}

	public static void doScriptDialogPoiont(int x, int y) {
	}

	public static void drawHelp(Graphics g, Object o) {
	}

	public static void drawMap(Graphics g) {
	}

	public static void drawPublicFrame(Graphics g, byte anim, int frame, int x, int y, boolean flip) {
	}

	public static void initHelp(String text) {
	}

	public static void initObjectScript(XObject o) {
	}

	public static void initScriptDialog() {
	}

	public static void nameCall() {
	}

	public static void saveToRMS(String name, int id) {
	}

	public static void setEffectOnlyDrawSomebodyOff() {
	}

	public static void setEffectOnlyDrawSomebodyOn(XObject[] objs, int mode) {
	}

	public static void setEffectShakeScreen(int amplitude, int time) {
	}

	public static void showHelp(Graphics g) {
	}

	public static Image createScaleImage(Image img, float scale) {
		return img;
	}

	public static Image createRotationImg(Image img, int degrees) {
		return img;
	}

	public static void drawGameZhuangtai(Graphics g, int state) {
	}
}
