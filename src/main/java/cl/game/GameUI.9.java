package cl.game;

import javax.microedition.lcdui.Graphics;

public class GameUI {
	
	/**
	 * Shared scratch block. Each getBlock call overwrites it, and the VS drawing writes its x
	 * offset into it before drawing.
	 */
	public static short[] tempBlock;
	
	
	/**
	 * Handles a touch release on the shop screen. The checks run in a fixed order and each early
	 * return blocks everything below it: the open coin purchase, then guide step 53, then the coin
	 * warning countdown.
	 */
	public static void doChargeEquip (int px, int py){
		int selectID;
		
		// While a coin purchase is open, every release is ignored here.
		if (isBuyJin) {
			return;
		}
		if(CGame.teacheIsOver){
			// No return after opening the purchase, so the same release still goes through the
			// checks below.
			if(CGame.buyjinMenu[0].pointRelease(px, py)){
				MusicSound.playSound(5);
				isBuyJin = true;
			}
		}
		// At guide step 53 only the single shopMenuxin item responds. Its item 0 moves the guide
		// to step 54 and sets main menu 800; any other touch is dropped.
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
		
		
		// While the warning counter is positive, each release only counts it down by one and does
		// nothing else. The floor keeps it at zero.
		if(jinbibuzuTime>0){
			jinbibuzuTime--;
			if(jinbibuzuTime<=0)jinbibuzuTime=0;
			return;
		}
		int i; 
		if(CGame.teacheIsOver){
			if(teacheIndex==-1){
				// Blocks 37 and 36 set fast key bits 2 and 1. beginy is set from curenty so that
				// later movement is measured from this touch.
				if(Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, 37))){
					Key.m_fastCurrentKey |= 2;
					CGame.beginy = CGame.curenty;
				}
				if(Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, 36))){
					Key.m_fastCurrentKey |= 1;
					CGame.beginy = CGame.curenty;
				}
			}
			// Tutorial steps. Step 1 accepts only block 4 (tab 1) and moves to step 2. Step 3
			// accepts only block 5 (tab 2) and moves to step 4. Step 5 accepts only block 6 (tab
			// 3) and moves to step 6. Touches anywhere else are ignored while a step is waiting.
			if(teacheIndex == 1){
				// The loop runs once, with i == 1, so only the tab 1 branch below can execute.
				for(i=1; i<2; i++){
					if(Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, i+3))){
						teacheIndex = 2;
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
							// With shopType at 0, list 9 is opened whichever branch is taken.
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
			if(teacheIndex == 3){
				for(i=2; i<3; i++){
					if(Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, i+3))){
						teacheIndex = 4;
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
			if(teacheIndex == 5){
				for(i=3; i<4; i++){
					if(Tools.isPointInRect_XYWH(px, py, UIdata.getBlock(0, i+3))){
						teacheIndex = 6;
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
			// Free use after the tutorial. Blocks 3 to 6 map to tabs 0 to 3, and the tab number
			// becomes CGame.shopID.
			if(teacheIndex==-1){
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
						// Puts back the item last picked on this tab for the current hero. A value
						// of -1 means nothing was picked, so the list keeps its own position. Tab
						// 0 has no saved item.
						if(i!=0){
							//恢复此前选中的列表项
							if(i==1){
									if (wepean[CGame.heroIndex] != -1) {
										curList.setCurListDown(wepean[CGame.heroIndex]);
									} 
							}else if(i==2){
								if (locical[CGame.heroIndex] != -1) {
									curList.setCurListDown(locical[CGame.heroIndex]);
								} 
							}else if(i==3){
								if (goodID[CGame.heroIndex] != -1) {
									curList.setCurListDown(goodID[CGame.heroIndex]);
								} 
							}
						}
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
							curList.setCursorIndex((byte) (i - 9));
						}
						return;
					}
				}
			}
		}
		// shopMenuxin is hit-tested on every release that gets this far, but it only acts once the
		// tutorial is over.
		selectID = MenuItem.pointReleased(shopMenuxin, px, py);
		if(CGame.teacheIsOver){
			switch (selectID) {
			case 0:
				CGame.mainMenuID = 800;
				MusicSound.playSound(59);
				break;
			}
		}
	}
	
	//选择画面类型
		public static byte shopType = 0;
		
		//购物车选中地址
		public static int wepean[] = {-1, -1,-1,-1};
		public static int locical[] = {-1, -1,-1,-1};
		public static int goodID[] = {-1, -1,-1,-1};
		
		public static MenuItem[] shopMenuxin = new MenuItem[1];
		
		//显示商店列表
		public static List curList = List.listInstance;
	
	public static boolean[] modeMenuTouch;
	
	private static final void init_gameMenu_Mode(){
		
	}
	private static final void do_gameMenu_Mode(){
		
		
	}
	private static final void exit_gameMenuMode(){
		modeMenuTouch = null;
	}
	
	public static int teacheIndex = -1;
	
	public static void doPointReleaseMode(int px,int py){
		
	}
	private static final void show_game_Mode(Graphics g){
		
	}
	
	public static void doPointMode(int px,int py){
		
	}
	public static void doPointMoveMode(int px, int py){
		if (!Tools.isPointInRect(px, py, 0, 75,480, 265)) {
		} 
	}
	
	
	
	public static int frameVs;
	private static final void init_gameMenu_VS(){
		// Starting with isVsOver true makes show_game_VS go straight to the sliding banner branch.
		isVsOver=true;
		moveVSDis=0;
		frameVs=0;
		moveVs =0;
		vsBaozhaIndex=0;
		CGame.tongyong[0] = Tools.loadImage("fight");
	}
	public static int moveVSDis=0;
	private static final void do_gameMenu_VS(){
		// Moves 25 per tick and is clamped at 210. 8 ticks give 200, and the 9th would give 225,
		// so it is clamped to 210.
		moveVSDis+=25;
		if(moveVSDis>210)moveVSDis=210;
	}
	public static int moveVs=0;
	private static final void exit_gameMenuVS(){
		
	}
	public static int vsBaozhaIndex;
	public static boolean isVsOver=false;
	/**
	 * Banner phase. It moves 80 per frame until it passes screen centre plus half its width, then
	 * holds there until frameVs exceeds 5, then slides on. After it has moved past S_WIDTH plus
	 * its width, the flash effect plays. When the effect ends, the fight starts in state 4 with
	 * the timer at 1:30 and one break used.
	 */
	private static final void show_game_VS(Graphics g){
		CGame.drawMap(g);
		if(isVsOver){
			moveVs+=80;
		tempBlock = UIdata.getBlock((short)7, (short)5);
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
					   // Anchor 3 is HCENTER | VCENTER, so the image is centred on (240, 120).
					   g.drawImage(CGame.tongyong[0], 240, 120, 3);
					   if(!CGame.shanAni.isShowAct){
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
				   // Holds the banner at the centre until the hold frames run out.
				   moveVs=dConfig.S_WIDTH_HALF+tempBlock[2]/2;
			   }
			    
		   }
			tempBlock[0] = (short) (tempBlock[0] + moveVs);		
			UIdata.drawUIAni(g, 7, 5, tempBlock, 0);		
		}else {
			tempBlock = UIdata.getBlock((short)7, (short)2);
			// The player portrait slides right by moveVSDis and the opponent's slides left by the
			// same amount, so the two stay symmetric.
			tempBlock[0] = (short) (tempBlock[0] + moveVSDis);	
		
			UIdata.drawUIIndex(g, CGame.vsYouImg, tempBlock, 0);
			UIdata.drawUIIndex(g, CGame.vsHeroImg, tempBlock, 0);
		
			tempBlock = UIdata.getBlock((short)7, (short)3);
			tempBlock[0] = (short) (tempBlock[0] - moveVSDis);	
			UIdata.drawUIIndex(g, CGame.vsZuoImg, tempBlock, 0);
			// vsRenImg is indexed by curLevelID, so it needs one entry per level.
			UIdata.drawUIIndex(g, CGame.vsRenImg[CGame.curLevelID], tempBlock, 0);
			
			tempBlock = UIdata.getBlock((short)7, (short)4);		
			// The check runs before the increment. The value first exceeds 24 on the 26th frame,
			// and that is when the banner phase is switched on.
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
	
	public static boolean[] overMenuTouch;
	
	private static final void init_gameMenu_Over(){
		// Reuses the existing array and only clears both highlight flags.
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
	private static final void show_game_Over(Graphics g){
		CGame.drawMap(g);
		if (CGame.defeatImage != null) {
			g.drawImage(CGame.defeatImage, dConfig.S_WIDTH_HALF, dConfig.S_HEIGHT_HALF
					, Graphics.HCENTER | Graphics.VCENTER);
		}
		
			UIdata.drawBlock(g, 4, 1, -1);
			// show_game_Over reads overMenuTouch, so init_gameMenu_Over must run after any
			// exit_gameMenu_Over call, which sets it to null.
			UIdata.drawBlock(g, 4, 2, ( overMenuTouch[0])?1:0);
			UIdata.drawBlock(g, 4, 3, ( overMenuTouch[1])?1:0);
		g.drawImage(CGame.tongyongImg, 240, 30, 3);
	}
	
	
	

	public static void doPointOver(int px,int py){
		
	}
	
	public static boolean isBuyJin;
	public static int jinbibuzuTime;

}
