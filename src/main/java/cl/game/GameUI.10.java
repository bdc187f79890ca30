package cl.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameUI {
	
	public static byte modeIndex															= 0 ;
	
	/**
	 * Runs only once CGame.teacheIsOver is set; otherwise no pass state is reset.
	 */
	private static final void init_gameMenu_Pass() {
		if(CGame.teacheIsOver){
			MusicSound.stopSound(MusicSound.curMusic);
			int i = 4;
			MusicSound.playSound(MusicSound.loadMusic(MusicSound.MUSIC_NAME[i]), -1);
			pointx = 0;
			pointy = 0;

			// Level 0 always starts with a stake of 100, whatever quanzhuJin held.
			if(CGame.curLevelID == 0){
				CGame.quanZhuMoney = 100;
			}
			// Levels 40 and up count wins at index curLevelID-40, so level 40 uses slot 0.
			if(CGame.curLevelID >= 40 && CGame.is_over == 0){
				CGame.xunlianCount[CGame.curLevelID-40] ++ ; 
			}
			CGame.fengRen1Dis = 0;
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
			// Forced to at least 1 so the division on the next ratio cannot divide by zero.
			if(heroAttackNum == 0){
				heroAttackNum = 1;
			}
			// Percentage of emenyHurtNum to heroAttackNum, rounded down. For example, 19 of 20
			// gives 95, which scores 3, because tier 4 needs more than 95.
			i = emenyHurtNum*100/heroAttackNum;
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
			if(enmeyAttakNum == 0){
				enmeyAttakNum = 1;
			}
			// property[5] must be nonzero here; unlike heroAttackNum it is not clamped first.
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
			// Cleared after scoring so the next level counts skills from zero.
			XHero.skillNum = 0;
			// Each score tier pays a share of quanZhuMoney: 1/40, 1/20, 15/200, 25/200. All use
			// integer division, so with 100 the tiers pay 2, 5, 7 and 12.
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
			// Only levels below 40 pay the stake itself: double when is_over is 0, single when 1.
			// For example, 100 with three tier-4 scores gives 36 + 200 = 236.
			if(CGame.curLevelID < 40){
				if(CGame.is_over == 0){
					passMoney += CGame.quanZhuMoney*2; 
				}else if(CGame.is_over == 1){
					passMoney += CGame.quanZhuMoney;
				}
			}
			CGame.moneys += passMoney;
			i = ((CGame.curLevelID * 20) + 100 )*3;
			int j = passMoney*100/i;
			// Scores 0..4 map to animation ids 11..15 in UI set 3, drawn by show_game_Pass.
			passNum0 = (byte) (attackFen + 11);
			passNum1 = (byte) (fangyuFen + 11);
			passNum2 = (byte) (skillFen + 11);
			if(CGame.is_over == 0){
				int k;
				switch(modeIndex){
				case 0:
					k=CGame.curLevelID;
					// Progress advances only when the furthest unlocked level is cleared. A replay
					// of an earlier level leaves it unchanged.
					if(k >= CGame.passLevel[CGame.heroIndex]){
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
						CGame.passLevel[CGame.heroIndex] = 4;
						CGame.passLevel0[CGame.heroIndex] = 5;
					}
					break;
				}
				// The stake for the next level comes from quanzhuJin; the guard keeps the index
				// below 40.
				if(CGame.xiaolevelIndex < 40){
					CGame.quanZhuMoney = CGame.quanzhuJin[CGame.xiaolevelIndex];
				}
    		}
			if(CGame.curLevelID == 40){
				CGame.heroSkillPoint[CGame.heroIndex][0] ++;
			}
			if(CGame.curLevelID == 41){
				// Level 41 grants one point to slot 1 or slot 2, chosen by Tools.isHappened(50).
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
			// Reaching tier 3 with one hero sets heroIsbuy for the next hero.
			if(CGame.passLevel0[0] == 3){
				CGame.heroIsbuy[1] = true;
			}
			if(CGame.passLevel0[1] == 3){
				CGame.heroIsbuy[2] = true;
			}
			if(CGame.passLevel0[2] == 3){
				CGame.heroIsbuy[3] = true;
			}
			// Saved last, so money, progress and skill points go into the same write.
			CGame.saveToRMS("qj2_Name",1);
			yaodaiActionIndex = 0 ;
			baozhaIndex = 0 ;
		}
	}
	
	private static final void do_gameMenu_Passr() {
						
	}

	/**
	 * init_gameMenu_Pass recreates the array, so it must run before show_game_Pass draws the
	 * buttons.
	 */
	private static final void exit_gameMenu_Passr() {
		passMenuTouch = null;
	}
	
    public static final void showNengliang(Graphics g) {
		int i = XHero.nengliang;
		int j = XHero.Tnengliang;
		g.setClip(0 , 0 , 480 , 320);
		tempBlock = UIdata.getBlock(5, 25);
		short sx = tempBlock[0];
		short sy = tempBlock[1];
		int width = tempBlock[2];
		int hight = tempBlock[3];
		// Bar width in proportion to energy. For example, 50 of 100 over 120 pixels gives
		// 50*120*10/100/10 = 60. Tnengliang must be nonzero.
		int w = XHero.nengliang*width*10/XHero.Tnengliang/10;
		// the hero bar fills from its right edge
		g.setClip(tempBlock[0]+width-w, tempBlock[1], w, hight);
		UIdata.drawBlock(g, 5, 25, 0);
		g.setClip(0, 0, 480, 320);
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
			short ox = tempBlock[0];
			short oy = tempBlock[1];
			width = tempBlock[2];
			hight = tempBlock[3];
			w = XEnemy.nengliang * width * 10 / XEnemy.Tnengliang / 10;
			// The enemy bar fills from its left edge.
			g.setClip(tempBlock[0], tempBlock[1], w, hight);
			UIdata.drawBlock(g, 5, 26, 0);
			g.setClip(0, 0, 480, 320);
			}
		if(CGame.curEnemy != null){
			// While dialog 21 is shown, or dialog 22 before xinzen1 is set, enemy energy is capped
			// at 92. This keeps setFenlu below from firing whenever Tnengliang is above 92.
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
	 * fengRen1Dis is the panel phase: 0 slides in, 1 stays put, 2 slides out. After sliding out it
	 * replays the stored point and sets 240.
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
			// The panel accelerates by 8 each frame. From -320 it moves 8, 16, 24 and so on,
			// reaching 0 after nine frames.
			CGame.addSpeed += 8;
			CGame.fengRen0Dis += CGame.addSpeed;
			if(CGame.fengRen0Dis >= 0){
				CGame.fengRen0Dis = 0;
				CGame.addSpeed = 0;
				CGame.fengRen1Dis = 1;
				moveVs = 1;
			}
		}
		// The badge bounces: it drops to 6, rises to -4, then settles at 0. addSpeed restarts at
		// zero for each leg.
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
		// 15 degrees per frame, so one full turn takes 24 frames.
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
		// Touch slots 3 and 4 are the buttons when is_over is 1 or 2; slots 0 to 2 are used when
		// it is 0.
		UIdata.drawUIAni(g, 4, 4, tempBlock, passMenuTouch[3]?1:0);
		tempBlock = UIdata.getBlock(4, 5);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 4, 5, tempBlock, passMenuTouch[4]?1:0);
	}
	
	if(CGame.is_over == 0){
		tempBlock = UIdata.getBlock((short) 3, (short) 2);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 3, 2, tempBlock, passMenuTouch[0]?1:0);
		tempBlock = UIdata.getBlock(3, 21);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 3, 21, tempBlock, passMenuTouch[1]?1:0);
		tempBlock = UIdata.getBlock(3, 19);
		tempBlock[1] += CGame.fengRen0Dis;
		UIdata.drawUIAni(g, 3, 19, tempBlock, passMenuTouch[2]?1:0);
		tempBlock = UIdata.getBlock((short) 3, (short) 10);
		tempBlock[1] += 8;
		tempBlock[0] -= 15;
		tempBlock[1] += CGame.fengRen0Dis;
		g.drawImage(CGame.jinImg, tempBlock[0]-30, tempBlock[1]+5+CGame.fengRen0Dis, 3);
	
		// the three scores are revealed one after another
		if(CGame.fengRen1Dis >= 1){
			if(isPassNum0){
				tempBlock = UIdata.getBlock((short) 3, (short) 5);
				tempBlock[1] += CGame.fengRen0Dis;
				UIdata.drawUIAni(g, 3,  passNum0, tempBlock, 0);
				if(isPassNum1){
					tempBlock = UIdata.getBlock((short) 3, (short) 6);
					tempBlock[1] += CGame.fengRen0Dis;
					UIdata.drawUIAni(g, 3,  passNum1, tempBlock, 0);
					if(isPassNum2){
						tempBlock = UIdata.getBlock((short) 3, (short) 7);
						tempBlock[1] += CGame.fengRen0Dis;
						UIdata.drawUIAni(g, 3,  passNum2, tempBlock, 0);
						if(isPassOver){
							tempBlock = UIdata.getBlock((short) 3, (short) 10);
							tempBlock[1] += 8;
							tempBlock[0] -= 15;
							tempBlock[1] += CGame.fengRen0Dis;
							Tools.drawImageNumber(g, CGame.hImgNuber1, 
									passMoney+"", tempBlock);
							if(isPassOver1){
								tempBlock = UIdata.getBlock((short) 3, (short) 8);
								tempBlock[1] += CGame.fengRen0Dis;
							}else{
								tempBlock = UIdata.getBlock((short) 3, (short) 8);
								tempBlock[1] += CGame.fengRen0Dis;
								isPassOver1 = true;
								tempBlock = UIdata.getBlock((short) 3, (short) 8);
								tempBlock[1] += CGame.fengRen0Dis;
							}
						}else{
							// Set one frame after the last score, so the money figure appears on
							// the following frame.
							isPassOver = true;
							yaodaiActionIndex++;
							tempBlock = UIdata.getBlock((short) 3, (short) 8);
							tempBlock[1] += CGame.fengRen0Dis;
						}
					}else{
						tempBlock = UIdata.getBlock((short) 3, (short) 7);
						tempBlock[1] += CGame.fengRen0Dis;
						UIdata.drawUIAni(g, 3,  passNum2, tempBlock, -1);
					}
					// Each score starts only after the previous score's animation has finished.
					// This gives the reveal order attack, defence, skill, then money.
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
					tempBlock = UIdata.getBlock((short) 3, (short) 6);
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
				tempBlock = UIdata.getBlock((short) 3, (short) 5);
				tempBlock[1] += CGame.fengRen0Dis;
				UIdata.drawUIAni(g, 3,  passNum0, tempBlock, -1);
			}
			if(UIdata.isActionOver(3, passNum0)){
				isPassNum0 = true;
			}
		}
	}
	if(CGame.tishiGoumai){
		g.drawImage(CGame.xinMeinvImg, 340, 70, 20);
		g.drawImage(CGame.xinDialogKuang, 30, 215, 20);
	}
	}
	
	public static byte passNum0												= 0;
	public static byte passNum1												= 0;
	public static byte passNum2												= 0;
	public static short[] tempBlock ;
	public static int heroAttackNum;
	public static int enmeyAttakNum;
	public static int emenyHurtNum;
	public static int attackFen;
	public static int fangyuFen;
	public static int skillFen;
	public static boolean isPassNum0 = false;
	public static boolean isPassNum1 = false;
	public static boolean isPassNum2 = false;
	public static boolean isPassOver = false;
	public static boolean isPassOver1 = false;
	public static int moveVSDis = 0;
	public static int moveVs = 0;
	public static int passMoney;
	public static int pointx;
	public static int pointy;

	public static void doPointPass(int x, int y){
		
	}
	
	public static int yaodaiActionIndex;
	public static int baozhaIndex;
	public static int numTime;
	public static boolean[] passMenuTouch;

}
