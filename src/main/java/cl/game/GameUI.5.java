package cl.game;

import com.cl.sms.SmsSDK;
import com.welvotia.boxing.dwxyCMIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * Static UI helpers for the fight screen: status icons under each fighter, and the revive flow for
 * the enemy and the hero.
 */
public class GameUI{

	
	

	public static int  heroHpw,enmeyHpw,dropEnmeyhpFrame,dropHerohpFrame,enmeyFuhuoFrame;
    static boolean runUIMenu[];
	public static boolean enmeynumIsover,heronumIsOver;
	public static boolean gameIsPass;
	public static boolean gameIsOver;
  
	
	public static void init_load() {
	}
	public static void exit_load() {}
	public static void do_load() {}//加载中
	public static void show_load(Graphics g) {}
	public static void showBaolu(Graphics g) {}
	

	
	private static XHero curHero;
	/**
	 * Draws status icons for the hero, then for the enemy below level 40, then the big status via
	 * CGame.
	 */
	public static void showYun(Graphics g){
		tempBlock = UIdata.getBlock(5, 20);
		short px = tempBlock[0];
		short py = tempBlock[1];
		short pw = tempBlock[2];
		short ph = tempBlock[3];
		//主角
		px=tempBlock[0];
		py = tempBlock[1];
		int disy=py;
		int length=0;
		int disID=-1;
		if (!XHero.is_xuanyunST) {
			// A slot holds its status value plus 1, so 0 means empty. It is cleared only if it
			// still holds this status's own value; otherwise the slot is left alone.
			if (xiaoST[0]==(short)(XHero.xuanyunST+1)) {
				xiaoST[0]=0;
			}
		}
	      if (!XHero.is_shimingST) {
	    	  if (xiaoST[1]==(short)(XHero.shimingST+1)) {
	    		  xiaoST[1]=0;
			}
	      }
	      if (!XHero.is_fenluST) {
	    	  if (xiaoST[2]==(short)(XHero.fenluST+1)) {
	    		  xiaoST[2]=0;
			}
	      }
	      if (!XHero.is_fuchouST) {
			if (xiaoST[3]==(short)(XHero.fuchouST+1)) {
				xiaoST[3]=0;
			}
	      }
	      if (!XHero.is_guzheST) {
	    	  if (xiaoST[4]==(short)(XHero.guzheST+1)) {
	    		  xiaoST[4]=0;
			}
	      }
	      if (!XHero.is_jianshouST) {
	    	  if (xiaoST[5]==(short)(XHero.jianshouST+1)) {
	    		  xiaoST[5]=0;
			}
	      }
	      if (!XHero.is_liuxueST) {
	    	  if (xiaoST[6]==(short)(XHero.liuxueST+1)) {
	    		  xiaoST[6]=0;
			}
	      }
	      if (!XHero.is_s_pofangST) {
	    	  if (xiaoST[7]==(short)(XHero.pofangST+1)) {
	    		  xiaoST[7]=0;
			}
	      }
	      if (!XHero.is_tiebiST) {
	    	  if (xiaoST[8]==(short)(XHero.tiebiST+1)) {
	    		  xiaoST[8]=0;
			}
	      }
	      if (!XHero.is_tishenST) {
	    	  if (xiaoST[9]==(short)(XHero.tishenST+1)) {
	    		  xiaoST[9]=0;
			}
	      }
	      // Setting runs after all clears, so a status active this frame always ends up in its
	      // slot.
	      if (XHero.is_xuanyunST)  {xiaoST[0]=(short)(XHero.xuanyunST+1);length++;}
	      if (XHero.is_shimingST) {xiaoST[1]=(short)(XHero.shimingST+1);length++;}
	      if (XHero.is_fenluST){xiaoST[2]=(short)(XHero.fenluST+1);length++;}
	      if (XHero.is_fuchouST){xiaoST[3]=(short)(XHero.fuchouST+1);length++;}
	      if (XHero.is_guzheST) {xiaoST[4]=(short)(XHero.guzheST+1);length++;}
	      if (XHero.is_jianshouST){xiaoST[5]=(short)(XHero.jianshouST+1);length++;}
	      if (XHero.is_liuxueST) {xiaoST[6]=(short)(XHero.liuxueST+1);length++;}
	      if (XHero.is_s_pofangST) {xiaoST[7]=(short)(XHero.pofangST+1);length++;}
	      if (XHero.is_tiebiST){xiaoST[8]=(short)(XHero.tiebiST+1);length++;}
	      if (XHero.is_tishenST){xiaoST[9]=(short)(XHero.tishenST+1);length++;}
		// Slots are walked in fixed order. Only non-zero slots are drawn, and disID counts how
		// many have been drawn so far. The loop stops before the last index, so slot 10 is never
		// drawn.
		for (int i = 0; i < xiaoST.length-1; i++) {
			if (xiaoST[i]!=0) {
				disID++;
				for (int j = disID; j < disID+1; j++) {
					if (XHero.is_xuanyunST) {
						
					}
					// Three icons per row, 40 px apart. Icon j is 0-based. The row is chosen by
					// the slot index i, not by j. For example, the fourth icon (j=3) from slot 4
					// goes to x=base, y=base+50. From slot 7 it would be placed at (j-6)*40, which
					// is -120 px, on row base+100.
					if (j<3) {
						px=(short) (tempBlock[0]+j*40);
					}else {
						if (i<6) {
							py=(short) (tempBlock[1]+50);
							px=(short) (tempBlock[0]+(j-3)*40);	
						}else {
							px=(short) (tempBlock[0]+(j-6)*40);
							py=(short) (tempBlock[1]+100);
						}
					}
					g.drawImage(CGame.xiaoStateImg[xiaoST[i]-1], px, py,Graphics.LEFT|Graphics.TOP);
				}
				}
			}
		//敌人
		if (CGame.curLevelID<40) {
			// Enemy icons reuse the same xiaoST array the hero pass just filled, so any hero value
			// that is not cleared or overwritten here is drawn again for the enemy.
			tempBlock = UIdata.getBlock(5, 21);
			px = tempBlock[0];
			py = tempBlock[1];
			pw = tempBlock[2];
			ph = tempBlock[3];
			 px=tempBlock[0];
				py = tempBlock[1];
				disy=py;
				length=0;
				disID=-1;
				if (!XEnemy.is_xuanyunST) {
					if (xiaoST[0]==(short)(XEnemy.xuanyunST+1)) {
						xiaoST[0]=0;
					}
				}
				// Slot 1 has no enemy status, so it is always emptied before the enemy pass.
				xiaoST[1]=0;
			      if (!XEnemy.is_fenluST) {
			    	  if (xiaoST[2]==(short)(XEnemy.fenluST+1)) {
			    		  xiaoST[2]=0;
					}
			      }
			      if (!XEnemy.is_fuchouST) {
					if (xiaoST[3]==(short)(XEnemy.fuchouST+1)) {
						xiaoST[3]=0;
					}
			      }
			      if (!XEnemy.is_guzheST) {
			    	  if (xiaoST[4]==(short)(XEnemy.guzheST+1)) {
			    		  xiaoST[4]=0;
					}
			      }
			      if (!XEnemy.is_jianshouST) {
			    	  if (xiaoST[5]==(short)(XEnemy.jianshouST+1)) {
			    		  xiaoST[5]=0;
					}
			      }
			      if (!XEnemy.is_liuxueST) {
			    	  if (xiaoST[6]==(short)(XEnemy.liuxueST+1)) {
			    		  xiaoST[6]=0;
					}
			      }
			      if (!XEnemy.is_s_pofangST) {
			    	  if (xiaoST[7]==(short)(XEnemy.pofangST+1)) {
			    		  xiaoST[7]=0;
					}
			      }
			      if (!XEnemy.is_tiebiST) {
			    	  if (xiaoST[8]==(short)(XEnemy.tiebiST+1)) {
			    		  xiaoST[8]=0;
					}
			      }
			      if (!XEnemy.is_tishenST) {
			    	  if (xiaoST[9]==(short)(XEnemy.tishenST+1)) {
			    		  xiaoST[9]=0;
					}
			      }
			      if (!XEnemy.is_zhongquanST) {
			    	  if (xiaoST[10]==(short)(XEnemy.zhongquanST+1)) {
			    		  xiaoST[10]=0;
					}
			      }
			      if (XEnemy.is_xuanyunST)  {xiaoST[0]=(short)(XEnemy.xuanyunST+1);length++;}
			      if (XEnemy.is_fenluST){xiaoST[2]=(short)(XEnemy.fenluST+1);length++;}
			      if (XEnemy.is_fuchouST){xiaoST[3]=(short)(XEnemy.fuchouST+1);length++;}
			      if (XEnemy.is_guzheST) {xiaoST[4]=(short)(XEnemy.guzheST+1);length++;}
			      if (XEnemy.is_jianshouST){xiaoST[5]=(short)(XEnemy.jianshouST+1);length++;}
			      if (XEnemy.is_liuxueST) {xiaoST[6]=(short)(XEnemy.liuxueST+1);length++;}
			      if (XEnemy.is_s_pofangST) {xiaoST[7]=(short)(XEnemy.pofangST+1);length++;}
			      if (XEnemy.is_tiebiST){xiaoST[8]=(short)(XEnemy.tiebiST+1);length++;}
			      if (XEnemy.is_tishenST){xiaoST[9]=(short)(XEnemy.tishenST+1);length++;}
			      if (XEnemy.is_zhongquanST){xiaoST[10]=(short)(XEnemy.zhongquanST+1);length++;}
				for (int i = 0; i < xiaoST.length-1; i++) {
					if (xiaoST[i]!=0) {
						disID++;
						for (int j = disID; j < disID+1; j++) {
							if (XEnemy.is_xuanyunST) {
								
							}
							// The enemy's icons step left from its anchor, mirroring the hero's.
							if (j<3) {
								px=(short) (tempBlock[0]-j*40);
							}else {
								if (i<6) {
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
   
		// The enemy path runs once enmeyHpw is 0 or below. The hero path runs only while the enemy
		// is still standing.
		if (enmeyHpw<=0) {
			Tools.fillPolygon(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
		if (XEnemy.isFuhuo) {
			if (!enmeynumIsover) {
				UIdata.drawBlock(g, 7, 7, -1);
				if (UIdata.isActionOver(7, 7)) { 
                  CGame.setState((byte) 6);
				}
			}
			// Waits until more than fuhuoFrame+1 frames have passed before starting the refill.
			if (enmeyFuhuoFrame>XEnemy.fuhuoFrame+1) {
				enmeynumIsover=true;
				XEnemy.saveFuhuo=false;
				int fuhuoHp=1;
				// Revive HP shrinks with each enemy revive: 1 gives max/2, 2 gives max/4, 3 to 5
				// give max/8, and any other count gives 1.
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
				// Refills HP in steps of fuhuoHp/8 (minimum 1) per call. For example, 400 needs 8
				// calls at 50 each. The revive finishes on the first call after HP reaches
				// fuhuoHp.
				if (CGame.curEnemy.property[4]<fuhuoHp) {
					dropEnmeyhpFrame=fuhuoHp/8;
					if (dropEnmeyhpFrame<=0) {
						dropEnmeyhpFrame=1;
					}
					CGame.curEnemy.property[4]+=dropEnmeyhpFrame;
				}else {
				
			        // Hero at or below half max gets fuhuoHp/2, capped at max.
			        if (CGame.curHero!=null) {
			        	if (CGame.curHero.property[4]<=CGame.curHero.property[5]/2) {
			        		CGame.curHero.property[4]+=fuhuoHp/2;
			        		if (CGame.curHero.property[4]>=CGame.curHero.property[5]) {CGame.curHero.property[4]=CGame.curHero.property[5];}
						}
			        	}
				CGame.curEnemy.clearFlag(128);
				CGame.curEnemy.clearFlag(256);
				CGame.curEnemy.setFlag(8);
				CGame.curEnemy.setFlag(16);
				CGame.curEnemy.setState((short) 0);
				XEnemy.isFuhuo=false;
				enmeyFuhuoFrame=0;
				enmeynumIsover=false;
				XEnemy.poisonTime = 0 ; // 中毒-每隔x帧掉血
				XEnemy.poisonPower = 0 ;
				enmeyHpw=CGame.curEnemy.property[4];
				CGame.setState((byte) 4);
				// The hero revive below resets the same fields. Keep the two lists matched.
				if (CGame.breakNum>=0) {
					CGame.breakBalck=true;
					CGame.moveDown=0;
					CGame.timeFen=1;
					CGame.timeMiao=30*1;
					CGame.frameVs=0;
					CGame.vsFrameDelay=0;
					CGame.moveVs=0;
					CGame.zhongAcitonIndex=0;
					CGame.moveH=0;
				}
				}
			}
		}else {
			UIdata.drawBlock(g, 7, 7, -1);
			if (UIdata.isActionOver(7, 7)) {
	            gameIsPass=true;
	            XEnemy.saveFuhuo=false;
	            XEnemy.isFuhuo=false;
				enmeyFuhuoFrame=0;
				enmeynumIsover=false;
				XEnemy.poisonTime = 0 ; // 中毒-每隔x帧掉血
				XEnemy.poisonPower = 0 ;
				CGame.setState((byte) 6);
			}
		}
	} else {
		if (CGame.saveHeroUp) {
			if (heroHpw<=0) {
				Tools.fillPolygon(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
				if (heroHpw<=0) {
					tempBlock = UIdata.getBlock((short)5,(short)16);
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
					int x=tempBlock[0],y=tempBlock[1],width=tempBlock[2],hight=tempBlock[3];
				    // fuhuoPoint runs 0 to 100. The bar width is fuhuoPoint*width/100, truncated.
				    // For example, 50 with width 120 gives 60 px. The clip limits the fill image
				    // to that width.
				    int w=CGame.fuhuoPoint*width*10/100/10;
					g.setClip(x, y, w, hight);
					UIdata.drawBlock(g, 7, 10,0,true);
				}
				// Clamps fuhuoPoint at 100 so the bar never overdraws and the check below fires
				// once.
				if (CGame.fuhuoPoint>=100) {
					CGame.fuhuoPoint=100; 
				}
				if (CGame.fuhuoPoint>=100) {
					CGame.isFuhuo=true;
					
					heronumIsOver=true;
				if (CGame.isFuhuo) {
					int fuhuoHp=1;
					// Hero revive HP: 0 gives max/2, 1 gives max/4, 2 to 4 give max/8. A negative
					// result falls back to 10.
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
					// Same per-call refill as the enemy's: fuhuoHp/8, minimum 1.
					if (CGame.curHero.property[4]<fuhuoHp) {
						dropHerohpFrame=fuhuoHp/8;
						if (dropHerohpFrame<=0) {
							dropHerohpFrame=1;
						}
						CGame.curHero.property[4]+=dropHerohpFrame;
					}else {
						
				   	CGame.fuhuoNum+=1;
				   	
				   	// After the sixth revive, the dialog is shown instead of resetting the fight,
				   	// and fuhuoPoint stays at 100.
				   	if (CGame.fuhuoNum>5) {
				   		SmsSDK.into_MessageDialog(dwxyCMIDlet.midlet,8,true);
					}else {
				    CGame.fuhuoPoint=0;
				    if (CGame.curEnemy!=null) {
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
				    heroHpw=CGame.curHero.property[4];
				    CGame.isFuhuo=false;
				    XHero.poisonTime = 0 ; // 中毒-每隔x帧掉血
				    XHero.poisonPower = 0 ;
				    heronumIsOver=false;
				    CGame.setState((byte) 4);
				    if (CGame.breakNum>=0) {
				    	CGame.breakBalck=true;
						CGame.moveDown=0;
						CGame.timeFen=1;
				    	CGame.timeMiao=30*1;
				    	CGame.frameVs=0;
				    	CGame.vsFrameDelay=0;
				    	CGame.moveVs=0;
				    	CGame.zhongAcitonIndex=0;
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
	 * One slot per status. The value is the image index plus 1; 0 means empty.
	 */
	public static short[]xiaoST=new short[11];
	public static short []tempBlock;
}
