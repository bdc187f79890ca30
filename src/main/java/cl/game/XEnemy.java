/*
 * Runs one fighting-game opponent: each frame, action() counts down status timers, adds energy,
 * applies poison and checks for death before handing the current state to the inherited dispatcher
 * or to the extra states declared here. Every state change goes through setState, which can refuse
 * or rewrite the request (combo lock, tutorial stage, hero combo) and then calls setAction to
 * choose the sound and the animation cell from ACTION_ID_MAP. The stop, dodge, attack and defence
 * handlers choose the next state from one row of enmeyShuxing, picked by CGame.heroIndex and the
 * static enmeyID. Status flags, timers and energy are static, so every XEnemy instance shares
 * them, and hurt() combines them with XHero's flags when it scales incoming damage.
 */
package cl.game;

import javax.microedition.lcdui.Graphics;

public class XEnemy extends XActiveOBJ {
    /**
     * Extra states numbered after the inherited ones. ST_LENGTH has the same value as ST_GET_UP.
     * When super.action() returns false, action() handles 13, 14 and 16 and returns true, but
     * returns false after handling 15.
     */
    public static final byte ST_JUNENG = 13;
    public static final byte ST_ESCAPE = 14;
    public static final byte ST_PURSUE_WAY_MARK = 15;
    public static final byte ST_GET_UP = 16;
    public static final byte ST_LENGTH = 16;

	/**
	 * Indexed [heroIndex][enmeyID][column]: four tables of 13 rows and 7 columns each. In every
	 * row, columns 0–3 add up to 100. Across the four tables, column 0 steps 30, 20, 10, 0 and
	 * column 3 steps 34, 41, 48, 55. The AI reads columns 0 and 1 as a stop/defend pair, columns 2
	 * and 3 as a dodge ratio, and columns 4 and 5 as the split between attack 0 and attack 1.
	 */
	public short [][][]enmeyShuxing;
	/**
	 * doDefence sets this from defenceCounter < 10 and clears it again in the same call, so it
	 * only signals within that call.
	 */
	public boolean leaveGuard;
	public boolean enemy3;
	/**
	 * Frames of stiffness. setJiangzhi loads it from PRO_ENEMY_NOMOVE_TIME, and doJiang counts it
	 * down.
	 */
	public int noMoveTimer;
	/**
	 * setXuanyun sets it to 75 and doXuanyun counts it down. action() zeroes it whenever the state
	 * is not ST_OBJ_XUAN.
	 */
	public int xuanyunTimer;

	/**
	 * Static, so all enemies share one row index into enmeyShuxing.
	 */
	public static int enmeyID;

	public XEnemy()
	{
		// One table per value of CGame.heroIndex (0–3). No entry in columns 1, 3 or 4 is zero, so
		// the divisions in the AI rolls always have a non-zero divisor.
		enmeyShuxing = new short[4][][];
		short [][] wuqi = new short [13][];
		wuqi[0] = new short[]{    30,	    17,	         19,		   34,    50,        25,        25   };
		wuqi[1] = new short[]{    30, 	    7,	         29,		   34,    35,        30,        35   };
		wuqi[2] = new short[]{    30,	    25,	         11,		   34,    40,        30,        30   };
		wuqi[3] = new short[]{    30,	    20,	         16,		   34,    55,        25,        20   };
		wuqi[4] = new short[]{    30,	    21,	         15,		   34,    34,        33,        33   };
		wuqi[5] = new short[]{    30,	    10,	         26,		   34,    30,        35,        35   };
		wuqi[6] = new short[]{    30,	    14,	         22,		   34,    45,        40,        15   };
		wuqi[7] = new short[]{    30,	    21,	         15,		   34,    40,        50,        10   };
		wuqi[8] = new short[]{    30,	    26,	         10,		   34,    60,        30,        10   };
		wuqi[9] = new short[]{    30,	    29,	         7,		       34,    60,        20,        20   };
		wuqi[10]= new short[]{    30,	    17,	         19,		   34,    50,        30,        20   };
		wuqi[11]= new short[]{    30,	    35,	         1,		       34,    65,        20,        15   };
		wuqi[12]= new short[]{    30,	    0,	         36,		   34,    55,        10,        35   };
		enmeyShuxing[0] = wuqi;
		wuqi = new short [][]{
				 {20,	 19,	      20,	 41,	       50,   25,  25   },
				 {20,	  9,	      30,	 41,	       35,   30,  35   },
				 {20,	 27,	      12,	 41,	       40,   30,  30   },
				 {20,	 22,	      17,	 41,	       55,   25,  20   },
				 {20,	 23,	      16,	 41,	       34,   33,  33   },
				 {20,	 12,	      27,	 41,	       30,   35,  35   },
				 {20,	 16,	      23,	 41,	       45,   40,  15   },
				 {20,	 23,	      16,	 41,	       40,   50,  10   },
				 {20,	 28,	      11,	 41,	       60,   30,  10   },
				 {20,	 31,	       8,	 41,	       60,   20,  20   },
				 {20,	 19,	      20,	 41,	       50,   30,  20   },
				 {20,	 37,	       2,	 41,	       65,   20,  15   },
				 {20,	  2,	      37,	 41,	       55,   10,  35   },
	        };
		enmeyShuxing[1] = wuqi;

		wuqi = new short [][]{
        		 {10,	 21,	      21,	48,	       50,   25,  25},
        		 {10,	 11,	      31,	48,	       70,   20,  10},
        		 {10,	 29,	      13,	48,	       40,   30,  30},
        		 {10,	 24,	      18,	48,	       55,   25,  20},
        		 {10,	 25,	      17,	48,	       60,   35,  5 },
        		 {10,	 14,	      28,	48,	       60,   35,  25},
        		 {10,	 18,	      24,	48,	       50,   40,  10},
        		 {10,	 25,	      17,	48,	       40,   50,  10},
        		 {10,	 30,	      12,	48,	       60,   30,  10},
        		 {10,	 33,	       9,	48,	       40,   40,  20},
        		 {10,	 21,	      21,	48,	       60,   30,  10},
        		 {10,	 39,	       3,	48,	       25,   35,  40},
        		 {10,	 4,	          38,	48,	       85,   10,   5}
        	};
		enmeyShuxing[2] = wuqi;

		wuqi = new short [13][];
		wuqi[0] = new short[]{    0,	    23,	         22,		55,    50,        25,        25   };
		wuqi[1] = new short[]{    0, 	    13,	         32,		55,    70,        20,        10   };
		wuqi[2] = new short[]{    0,	    31,	         14,		55,    40,        30,        30   };
		wuqi[3] = new short[]{    0,	    26,	         19,		55,    55,        25,        20   };
		wuqi[4] = new short[]{    0,	    27,	         18,		55,    60,        35,        5    };
		wuqi[5] = new short[]{    0,	    16,	         29,		55,    60,        35,        25   };
		wuqi[6] = new short[]{    0,	    20,	         25,		55,    50,        40,        10   };
		wuqi[7] = new short[]{    0,	    27,	         18,		55,    40,        50,        10   };
		wuqi[8] = new short[]{    0,	    32,	         13,		55,    60,        30,        10   };
		wuqi[9] = new short[]{    0,	    35,	         10,		55,    40,        40,        20   };
		wuqi[10]= new short[]{    0,	    25,	         20,		55,    60,        30,        10   };
		wuqi[11]= new short[]{    0,	    41,	          4,		55,    25,        35,        40   };
		wuqi[12]= new short[]{    0,	    6,            39,		55,    85,        10,        5    };
		enmeyShuxing[3] = wuqi;

	}

	@Override
	public void initProperty()
	{
		// Builds a fresh array sized by PRO_LENGTH and loads it from baseInfo fields 16–22 before
		// the superclass initialises its own part.
		property = new int[PRO_LENGTH]; // 初始化属性
		property[4] = property[5] = baseInfo[16];
		property[9] = baseInfo[17];
		property[23] = 0;
		property[PRO_ENEMY_ATTACK0_POWER] = baseInfo[19];
		property[PRO_ENEMY_ATTACK1_POWER] = baseInfo[20];
		property[PRO_ENEMY_ATTACK2_POWER] = baseInfo[21];
		property[PRO_ENEMY_NOMOVE_TIME] = baseInfo[18];
		property[PRO_ENEMY_XUANYUN_TIME] = baseInfo[22];
		xuanyunTimer = 0;
		noMoveTimer = 0;
		property[PRO_HERO_MAXPHY] = property[PRO_HERO_PHY] = baseInfo[18];


		// super.initProperty() runs after the values above, and property[23] and property[12] are
		// overwritten from CGame after it, so any values the superclass puts there are replaced.
		super.initProperty();
		leaveGuard = false;
		attackInterval = 0;
		attackNumber = 0;
		XDaoju.daojuID = -1;
		property[23] = CGame.enemySpeed;
		property[12] = CGame.enemyNengliang;
		// The compound assignment casts the double back to int, so each stat grows by 2.1, 2.2 or
		// 2.3 times. For example, HP 100 with heroIndex 1 becomes 100 + 110 = 210. property[5] is
		// then set equal to the scaled HP. heroIndex 0 leaves the stats unchanged.
		if (CGame.heroIndex==1)
		{
			property[PRO_ENEMY_ATTACK0_POWER] += property[PRO_ENEMY_ATTACK0_POWER] * 1.1;
			property[PRO_ENEMY_ATTACK1_POWER] += property[PRO_ENEMY_ATTACK1_POWER] * 1.1;
			property[PRO_ENEMY_ATTACK2_POWER] += property[PRO_ENEMY_ATTACK2_POWER] * 1.1;

			property[4] += property[4] * 1.1;
			property[5] = property[4];
			property[9] += property[9] * 1.1;
		}
		else  if (CGame.heroIndex==2)
		{
			property[PRO_ENEMY_ATTACK0_POWER] += property[PRO_ENEMY_ATTACK0_POWER] * 1.2;
			property[PRO_ENEMY_ATTACK1_POWER] += property[PRO_ENEMY_ATTACK1_POWER] * 1.2;
			property[PRO_ENEMY_ATTACK2_POWER] += property[PRO_ENEMY_ATTACK2_POWER] * 1.2;

			property[4] += property[4] * 1.2;
			property[5] = property[4];
			property[9] += property[9] * 1.2;
		}
		else	if (CGame.heroIndex==3)
		{
			property[PRO_ENEMY_ATTACK0_POWER] += property[PRO_ENEMY_ATTACK0_POWER] * 1.3;
			property[PRO_ENEMY_ATTACK1_POWER] += property[PRO_ENEMY_ATTACK1_POWER] * 1.3;
			property[PRO_ENEMY_ATTACK2_POWER] += property[PRO_ENEMY_ATTACK2_POWER] * 1.3;

			property[4] += property[4] * 1.3;
			property[5] = property[4];
			property[9] += property[9] * 1.3;
		}
	}

	@Override
	public void setState(short state)
	{
		// 出招中的连招不能被随意打断
		if (baseInfo[3] == ST_OBJ_ATTACK)
		{
			// Combo lock: during attack 3 only another attack is accepted, and during attack 4
			// only stop or attack is accepted. Any other request returns before prev_state or the
			// animation is touched.
			if (attackID == 3 && state != ST_OBJ_ATTACK)
			{
				return;
			}

			if (attackID == 4 && state != ST_OBJ_STOP && state != ST_OBJ_ATTACK)
			{
				return;
			}
		}


		//教学模式
		if (CGame.teachIsOver==false)
		{
			// The tutorial rewrites the request instead of rejecting it. Below dialog 21 only stop
			// and hurt get through. At dialogs 21 and 22 the enemy may move but not attack once
			// the matching xinzen flag is set, and at dialog 23 it stays stopped until xinzen2 is
			// set.
			if (CGame.xinDialogIndex < 21)
			{

					if (state!=ST_OBJ_STOP&&state!=ST_OBJ_HURT)
					{
						state=ST_OBJ_STOP;
					}

			}
			else if(CGame.xinDialogIndex == 21)
			{
				if (CGame.xinzen0)
				{
					if (state==ST_OBJ_ATTACK)
					{
						state=ST_OBJ_STOP;
					}
				}
				else
				{
					state=ST_OBJ_STOP;
				}
			}
			else if(CGame.xinDialogIndex == 22)
			{
				if (CGame.xinzen1)
				{
					if (state==ST_OBJ_ATTACK)
					{
						state=ST_OBJ_STOP;
					}
				}
				else
				{
					state=ST_OBJ_STOP;
				}
			}
			else if(CGame.xinDialogIndex == 23)
			{
				if (CGame.xinzen2==false)
				{
					state=ST_OBJ_STOP;
				}
			}
		}

		// While the hero's combo runs, attack, dodge and defence requests become stop, so the
		// combo can't be interrupted.
		if (XHero.isLianzhao)
		{
			if (state==ST_OBJ_ATTACK || state==ST_OBJ_SHANBI ||state==ST_OBJ_DEFENCE)
			{
				state=ST_OBJ_STOP;
			}
		}
		prev_state = baseInfo[3]; // baseInfo[3] is about to be updated, so prev_state keeps the last state
		baseInfo[3] = state;

		logicRunTime = 0; // 重置逻辑帧

		// Every state change re-arms attackHit, which stops doAttack from skipping attack frames
		// until attack() runs again.
		attackHit = true;

		// setAction reads baseInfo[3], so it must run after the state is stored. It also resets
		// the frame-rate ramp and the dodge frame count.
		setAction();

		// 胜利时放慢速度
		if (state == ST_OBJ_DIE  && havePlayWinScript == true)
		{
			// Death after the win script has played slows the game down, using the delay and
			// slow-rate values set here.
			PlayerWinDelay = 50;
			CGame.FPS_SLOWLY_RATE = 10;
		}

		// Records the entered and left states. These come after the rewrites above, so they hold
		// the state actually applied.
		cutInState = state;
		cutOutState = prev_state;
	}

	//子状态
	public static byte xuanyunST = 0;
	public static byte shimingST = 1;
	public static byte pofangST = 2;
	public static byte guzheST = 3;
	public static byte liuxueST = 4;
	public static byte tiebiST = 5;
	public static byte jianshouST = 6;
	public static byte fenluST = 7;
	public static byte fuchouST = 8;
	public static byte tishenST = 9;
	public static byte zhongquanST = 10;

	/**
	 * Flags for the sub-states listed above. Each one pairs with a timer below and is cleared by
	 * xiaoStLogic when that timer drops below zero. They are static, so they are shared with every
	 * other instance.
	 */
	public static boolean is_xuanyunST = false;
	public static boolean is_shimingST = false;
	public static boolean is_s_pofangST = false;
	public static boolean is_guzheST = false;
	public static boolean is_liuxueST = false;
	public static boolean is_tiebiST = false;
	public static boolean is_jianshouST = false;
	public static boolean is_fenluST = false;
	public static boolean is_fuchouST = false;
	public static boolean is_tishenST = false;
	public static boolean is_zhongquanST = false;

	/**
	 * Set by setliuxue and consumed frame by frame in doPoison.
	 */
	public static int poisonTime;
	public static int poisonPower;

	/**
	 * The enemy's own energy, separate from XHero.nengliang. setFenlu, doShanbi and hurt() raise
	 * it, and while fenlu is active xiaoStLogic sets it from the remaining fenlu time.
	 */
	public static int Tnengliang = 100;
	public static int nengliang;
	public static short nengliangTime;
	public static int xiaoState = -1;

	/**
	 * A timer of -1 means inactive. These start at 0 (fenluTime at -1), so the first xiaoStLogic
	 * pass moves each to -1 and clears its flag.
	 */
	public static short pofangTime;
	public static short shimingTimer;
	public static short guzheTime;
	public static short liuxueTime;
	public static short jianshouTime;
	public static short tiebiTime;
	public static short fuchouTime;
	public static short fenluTime=-1;
	public static short tishenTime;
	public static short zhongquanTime;


	/**
	 * Speed (property[23]) saved when fenlu starts, written back when fenluTime expires.
	 */
	public static short oldSpeed;
	public static short oldMax;

	/**
	 * Gates the frame-rate ramp in doHurt. setAction clears it on every state change.
	 */
	public static boolean isLow;
	public static boolean isYin;

	//添加小状态的逻辑判定
	public void xiaoStLogic(){
		// Same pattern for each timer: a value of 0 or more counts down, and on passing below zero
		// it is pinned to -1 and its flag is cleared. Example: setShiming sets 75, and the flag
		// clears on the 76th call.
		if (pofangTime>=0)
		{
			pofangTime--;
			if (pofangTime<0)
			{
				pofangTime=-1;
				is_s_pofangST=false;
			}
		}
		if (shimingTimer>=0)
		{
			shimingTimer--;
			if (shimingTimer<0)
			{
				shimingTimer=-1;
				is_shimingST=false;
			}
		}
		if (guzheTime>=0)
		{
			guzheTime--;
			if (guzheTime<0)
			{
				is_guzheST=false;
				guzheTime=-1;
			}
		}
		if (liuxueTime>= 0)
		{
			liuxueTime--;
			if (liuxueTime<0)
			{
				is_liuxueST=false;
				liuxueTime=-1;
			}
		}
		if (jianshouTime>=0)
		{
			jianshouTime--;
			if (jianshouTime<0)
			{
				jianshouTime=-1;
				is_jianshouST=false;
				// When jianshou expires, the max-HP field loses 10% (210 → 189), and addHP is then
				// called with a zero change.
				property[5]=property[5]-property[5]*10/100;
				addHP(0);
			}
		}
		if (fuchouTime>=0)
		{
			fuchouTime--;
			if (fuchouTime<0)
			{
				fuchouTime=-1;
				is_fuchouST=false;
			}
		}
		if (tiebiTime>=0)
		{
			tiebiTime--;
			if (tiebiTime<0)
			{
				tiebiTime=-1;
				is_tiebiST=false;
			}
		}
		if (tishenTime>=0)
		{
			tishenTime--;
			if (tishenTime<0)
			{
				tishenTime=-1;
				is_tishenST=false;
			}
		}
		if (fenluTime>=0)
		{
			// The fenlu timer only counts down once the tutorial is over, so during the tutorial
			// fenlu stays active.
			if (CGame.teachIsOver)
			{
				if (is_fenluST)
				{
					// Energy tracks the remaining time, read before the decrement: 160 gives 100
					// and 80 gives 50.
					nengliang=fenluTime*100/160;
				}
				fenluTime--;
			}
			// Right after setFenlu the line above yields 100. Since fenluTime is then 159 (above
			// 5), it is lowered to 99 here, so 100 is reached only near the end.
			if (is_fenluST)
			{
				if (fenluTime>5&&nengliang==100)
				{
					nengliang=99;
				}
			}
			//教学
			if (fenluTime > 20)
			{
				// At tutorial dialog 22, an active fenlu with more than 20 frames left fires the
				// dialog script once. duihaoOK blocks repeats.
				if (CGame.xinDialogIndex == 22)
				{
					if (CGame.duihaoOK == false)
					{
						CGame.isXinrenHuang = 99;
						CGame.duihaoOK = true;
						CGame.doScriptDialogPoint(0, 0);
					}
				}
			}
			// setFenlu saves the speed it starts with. Slow speeds (10 or less) are raised to 12,
			// and the saved speed is restored on expiry.
			if (property[23] <= 10)
			{
				// Runs only while the speed is 10 or less. After raising it to 12 the test fails,
				// so the speed saved on the first pass is the one kept.
				oldSpeed = (short) property[23];
				property[23] = 12;
			}

			// On expiry the saved speed is written back, even if the speed was never raised.
			if (fenluTime<0)
			{
				fenluTime=-1;
				property[23] = oldSpeed;
				is_fenluST=false;
			}
		}
		if (zhongquanTime>=0)
		{
			zhongquanTime--;
			if (zhongquanTime<0)
			{
				zhongquanTime=-1;
				is_zhongquanST=false;
			}
		}

	}

	public void setShiming()
	{
		// Stun-like timers are frame counts: 75 here; pofang and tiebi use 160, guzhe and tishen
		// 200, liuxue 150.
		shimingTimer=75;
		is_shimingST=true;
	}
	public void setPofang()
	{
		pofangTime=160;
		is_s_pofangST=true;
	}
	public void setGuzhe()
	{
		guzheTime=200;
		is_guzheST=true;
	}
	public void setliuxue()
	{
		liuxueTime=150;
		is_liuxueST=true;
		poisonTime=150;
		poisonPower=1;
	}
	public void setTiebi()
	{
		// setTiebi, setJianshou, setTishen and setZhongquan each act only for one value of
		// CGame.enemyShuxing (0, 1, 2 and 3 respectively), so for a given value at most one of
		// them has any effect.
		if (CGame.enemyShuxing==0)
		{
			tiebiTime=160;
			is_tiebiST=true;
			if (Tools.isHappened(20))
			{
				CGame.curHero.setGuzhe();
			}
		}
	}
	public void setJianshou()
	{
		if (CGame.enemyShuxing==1)
		{
			// 20500 frames; fuchou uses the same length and zhongquan 7500. All of them fit in a
			// short.
			jianshouTime=20500;
			is_jianshouST=true;
		}
	}
	public void setFenlu()
	{
		// Both branches set the same timer, flag and energy. Only the first activation saves
		// oldSpeed, so re-triggering while active keeps the speed from before fenlu began.
		if (is_fenluST)
		{
			fenluTime=160;
			is_fenluST = true;
			nengliang = 99;
		}
		else
		{
			oldSpeed = (short) property[23];
			fenluTime=160;
			is_fenluST = true;
			nengliang = 99;
		}
	}
	public void setFuchou()
	{
		// Unlike the element-gated setters, this one applies whatever enemyShuxing is, and it may
		// pass liuxue to the hero.
		fuchouTime=20500;
		is_fuchouST=true;
		if (Tools.isHappened(20))
		{
			CGame.curHero.setliuxue();
		}
	}
	public void setTishen()
	{
		if (CGame.enemyShuxing==2)
		{
			tishenTime=200;
			is_tishenST=true;
		}
	}
	public void setZhongquan() {
		if (CGame.enemyShuxing==3)
		{
			zhongquanTime=7500;
			is_zhongquanST=true;
			if (Tools.isHappened(20))
			{
				if (Tools.isHappened(50))
				{
					CGame.curHero.setXuanyun();
				}
				else
				{
					CGame.curHero.setShiming();
				}
			}
		}
	}
	@Override
	public void setXuanyun()
	{
		// An active tishen lets the Tools.isHappened(20) roll cancel the stun outright.
		if (is_tishenST)
		{
			if (Tools.isHappened(20))
			{
				return;
			}
		}

		// A stun on an enemy with no HP left becomes death instead, with hurtID 0 for the
		// animation.
		if (this.property[4]<=0)
		{
			hurtID=0;
			setState(ST_OBJ_DIE);
			return;
		}
		xuanyunTimer = 75;
		setState(ST_OBJ_XUAN);
		GameUI.heroHurtNum++;
		is_xuanyunST = true;
	}

	void setJiangzhi() {
		// The timer is loaded before setState so that doJiang sees a non-zero count on its first
		// call.
		noMoveTimer = property[PRO_ENEMY_NOMOVE_TIME];
		setState(ST_OBJ_JIANG);
	}

	@Override
	public void setAction()
	{
		// Every state change resets the doHurt frame-rate ramp and returns FPS_RATE to 60.
		fpsHi = 0;
		fpsLow = 0;
		CGame.FPS_RATE = 60;
		shanbiFrame = 0;
		isLow = false;
		int id = 0;
		switch (baseInfo[3])
		{
		case ST_OBJ_SHANBI:
			MusicSound.playSound(21);
			break;

		case ST_OBJ_HURT:
			if (hurtID == 0)
			{
				MusicSound.playSound(MusicSound.SOUND_enemyHurt);
			}
			else if (hurtID == 1)
			{
				MusicSound.playSound(61);
			}
			else if (hurtID == 2)
			{
				MusicSound.playSound(62);
			}
			else if (hurtID == 4)
			{
				MusicSound.playSound(62);
			}
			else if (hurtID == 3)
			{
				MusicSound.playSound(20);
			}
			// id selects the animation variant. For hurt it is hurtID, and for attack it is
			// attackID.
			id = hurtID;
			GameUI.enemyHurtNum++;
			if (hurtID == 4)
			{
				GameUI.enemyHurtNum++;
			}
			else
			{
				// The hero gains 1 + hurtID energy (hurtID 2 gives +3). hurtID 4 gives no energy
				// and counts as a second hit instead.
				XHero.nengliang = XHero.nengliang + 1 + hurtID;
			}
			switch (hurtID)
			{
				default:
				{
					hurtOgg = 0;
				}
				break;
			}
			break;

			case ST_OBJ_ATTACK:
				// Attacks 0–2 can be upgraded to the combo opener 3 after the tutorial, if the
				// juquanHappen roll passes and the hero is alive. doAttack then chains 3 → 4 →
				// stop.
				if (attackID < 3 && Tools.isHappened(100) && CGame.teachIsOver
					&&  Tools.isHappened(juquanHappen)
					&&  CGame.curHero.property[4] > 0)
					{
						attackID = 3;
					}

				id = attackID;
				GameUI.enemyAttackNum++;
				break;

			default:
			break;
		}

		// Column = id * 2 + baseInfo[15]. For example, hurtID 2 facing 1 gives column 5.
		super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][(id << 1) + baseInfo[15]]);
		// If object 4 has a type in 31–33, its animation counters restart and it copies this
		// enemy's baseInfo[7].
		XObject obj = CGame.getObject(4);
		if ((obj != null) && (obj.baseInfo[6] >= 31) && (obj.baseInfo[6] <= 33))
		{
			obj.asc[1] = 0;
			obj.asc[0] = 0;

			obj.baseInfo[7] = baseInfo[7];

		}
	}

	@Override
	public boolean action()
	{
		// The enemy feeds the hero's energy over time, except while fenlu is active.
		if (is_fenluST==false)
		{
			if (property[12]>0)
			{
				// Frames per point fall as property[12] rises, with a floor of 5. For example, 105
				// gives (355 − 105) / 10 = 25, and anything at 305 or above gives 5.
				int regenPeriod=(355-property[12])/10;
				if (regenPeriod<5)
				{
					regenPeriod=5;
				}
				nengliangjia++;
				if (nengliangjia==regenPeriod)
				{
					nengliangjia=0;
					XHero.nengliang++;
				}
			}
		}


		// 主角出招时有几率闪避
		if (CGame.teachIsOver)
		{
		// After the tutorial, a hero attack can make a standing enemy switch to defence through
		// two chained rolls (50, then 20). A stunned, dead or hurt enemy never switches here.
		if (baseInfo[3] != ST_OBJ_XUAN && baseInfo[3] != ST_OBJ_DIE && CGame.curHero.baseInfo[3] == ST_OBJ_ATTACK)
		{
			if (baseInfo[3] != ST_OBJ_HURT)
			{
				if (Tools.isHappened(50))
				{
					if (Tools.isHappened(20))
					{
						setState(ST_OBJ_DEFENCE);
					}
				}
			}
		}
		}
		// Leaving the stun state by any route clears the stun timer and flag here.
		if (baseInfo[3] != ST_OBJ_XUAN)
		{
			xuanyunTimer = 0;
			is_xuanyunST = false;
		}


		xiaoStLogic();
		// doDefence and doHurt set hpFrame to 8, so the hit indicator stays on for 8 frames after
		// the last hit.
		hpFrame--;
		if (hpFrame < 0)
		{
			hpFrame = 0;
			GameUI.enemyBeingHit = false;
		}

		// doAttack keeps this at 15. Fifteen frames after the last attack frame, the attack count
		// resets.
		attackInterval--;
		if (attackInterval < 0)
		{
			attackInterval = 0;
			attackNumber = 0;
		}

		doPoison();

		setMyAim(); // 获取主要攻击对象...

		// The death check comes before super.action(), so the die state is already set when the
		// state handler runs.
		if (property[4] <= 0 && baseInfo[3] != ST_OBJ_DIE)
		{
			setState(ST_OBJ_DIE);
		}
		// Returns true for the states handled here. ST_PURSUE_WAY_MARK runs its handler but still
		// falls through to return false.
		if (super.action() == false)
		{
			switch (baseInfo[3])
			{
				case ST_GET_UP:
					doGetup();
				return true;

				case ST_JUNENG:
					doPursue();
					return true;

				case ST_ESCAPE:
					doEscape();
				return true;

				case ST_PURSUE_WAY_MARK:
					doPursueWayMark();
					break;

				default:
					break;
			}
			return false;
		}
		return true;
	}

	// 敌人AI
	public void enemyAI(int enemyID)
	{
		switch (enemyID)
		{
			default:
			break;
		}
		return;
	}

	@Override
	public void doStop()
	{
		// After the tutorial, an idle or defending hero gives a small chance (rolls of 50, then 5)
		// of an immediate random attack 0–2.
		if (CGame.teachIsOver)
		{
			if ((CGame.curHero.baseInfo[3] == ST_OBJ_STOP ||  CGame.curHero.baseInfo[3] == ST_OBJ_DEFENCE)
					&& Tools.isHappened(50) && Tools.isHappened(5))
			{
				attackID = (byte) Tools.getRandomInt(3);
				setState(ST_OBJ_ATTACK);
			}
		}

		// While isLow is set the frame rate is left to the doHurt ramp.
		if (isLow==false)
		{
			CGame.FPS_RATE = 60;
		}
		GameUI.enemyYun = false;
		// waitCounter delays the next decision by a set number of frames.
		if (waitCounter > 0)
		{
			waitCounter--;
			return;
		}

		if (isActionOver())
		{
			// These setState calls don't return, so the rolls below can replace the chosen state
			// in the same call.
			if (CGame.xinIndex >= 31)
			{
				setState(ST_OBJ_ATTACK);
			}
			if (CGame.isBao)
			{
				setState(ST_OBJ_ATTACK);
			}
			// 进行下一轮的判断
			if (Tools.isHappened(100))
			{
				// Both counters are rerolled before each decision: defence lasts 20–50 and the
				// wait 10–15.
				defenceCounter = (short) Tools.getRandomIntInRegion(20, 50);
				waitCounter = (short) Tools.getRandomIntInRegion(10, 15);
			}
			else
			{
				return;
			}

			// Decision from the table row. For heroIndex 0 and row 0, the first gate gets 30 + 17
			// = 47, and inside it stop gets 30 * 100 / 47 = 63 (integer division) against defence.
			// Otherwise dodge is tried with 19 * 100 / 53 = 35. Otherwise an attack is chosen:
			// isHappened(75), then 5000 / 75 = 66 for attack 0 over attack 1, else attack 2.
			if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][0] + enmeyShuxing[CGame.heroIndex][enmeyID][1]))
			{

				if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][0] * 100
					/ (enmeyShuxing[CGame.heroIndex][enmeyID][0] + enmeyShuxing[CGame.heroIndex][enmeyID][1])))
				{
					setState(ST_OBJ_STOP);
				}
				else
				{
					setState(ST_OBJ_DEFENCE);
				}
			}
			else if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][2] * 100
				/ (enmeyShuxing[CGame.heroIndex][enmeyID][2] + enmeyShuxing[CGame.heroIndex][enmeyID][3])))
			{
				setState(ST_OBJ_SHANBI);
				// The random side, 0 or 1, becomes the low bit of the ACTION_ID_MAP column.
				baseInfo[15] = (short) Tools.getRandomInt(2);
			}
			else
			{
				if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][4] + enmeyShuxing[CGame.heroIndex][enmeyID][5]))
				{
					if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][4] * 100
						/ (enmeyShuxing[CGame.heroIndex][enmeyID][4] + enmeyShuxing[CGame.heroIndex][enmeyID][5])))
					{
						attackID = 0;
					}
					else
					{
						attackID = 1;
					}
				}
				else
				{
					attackID = 2;
				}
				baseInfo[15] = (short) Tools.getRandomInt(2);
				setState(ST_OBJ_ATTACK);
			}


		}
	}

	@Override
	public void doMove()
	{}

	public int attackInterval;
	public int attackNumber;

	public void doPursue()
	{}

	public void doEscape()
	{}

	public void doPursueWayMark()
	{}

	@Override
	public void doJiang()
	{
		// With a count of 3 the enemy returns to stop on the third call. A count of 0 returns it
		// on the first call.
		if (noMoveTimer >= 0)
		{
			noMoveTimer--;
		}

		if (noMoveTimer <= 0)
		{
			noMoveTimer = 0;
			setState(ST_OBJ_STOP);
		}
	}

	@Override
	public void doXuanyun()
	{
		// Starting from 75 the stun ends on the 75th call, and the stun display flag is cleared
		// then.
		if (xuanyunTimer >= 0)
		{
			xuanyunTimer--;
		}

		if (xuanyunTimer <= 0)
		{
			xuanyunTimer = 0;
			setState(ST_OBJ_STOP);
			GameUI.enemyYun = false;
		}
	}

	@Override
	public void doShanbi()
	{
		if (isActionOver())
		{
			CGame.FPS_RATE = 60;
			// A finished dodge earns the enemy 2 energy. The next state then follows the same
			// table-driven choice as in doStop, with defence lasting 10–30 frames.
			nengliang += 2;
			if (Tools.isHappened(100))
			{
				defenceCounter = (short) Tools.getRandomIntInRegion(10, 30);
				waitCounter = (short) Tools.getRandomIntInRegion(10, 15);
			}
			else
			{
				return;
			}
			//闪避变招
			if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][0] + enmeyShuxing[CGame.heroIndex][enmeyID][1]))
			{
				if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][0] * 100
					/ (enmeyShuxing[CGame.heroIndex][enmeyID][0] + enmeyShuxing[CGame.heroIndex][enmeyID][1])))
				{
					setState(ST_OBJ_STOP);
				}
				else
				{
					setState(ST_OBJ_DEFENCE);
				}
			}
			else if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][2] * 100
				/ (enmeyShuxing[CGame.heroIndex][enmeyID][2] + enmeyShuxing[CGame.heroIndex][enmeyID][3])))
			{
				setState(ST_OBJ_SHANBI);
				baseInfo[15] = (short) Tools.getRandomInt(2);
			}
			else
			{
				if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][4] + enmeyShuxing[CGame.heroIndex][enmeyID][5]))
				{
					if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][4] * 100
						/ (enmeyShuxing[CGame.heroIndex][enmeyID][4] + enmeyShuxing[CGame.heroIndex][enmeyID][5])))
					{
						attackID = 0;
					}
					else
					{
						attackID = 1;
					}
				}
				else
				{
					attackID = 2;
				}
				baseInfo[15] = (short) Tools.getRandomInt(2);
				setState(ST_OBJ_ATTACK);
			}


		}
	}

	@Override
	public void doAttack()
	{
		// Refreshed on every attack frame, so the decay in action() only starts once attacking
		// stops.
		attackInterval = 15; // 出招间隔

		// attackHit is false only after a missed attack() call, and in that case the animation
		// skips ahead. setState re-arms it.
		if (!attackHit && (getAttackFrameSkipNum() > 0))
		{
			asc[1] += getAttackFrameSkipNum();
		}

		// Hits are tested only on the key attack frame.
		if (isKeyFrame() && isAttackFrame())
		{
			switch (hurtID)
			{
				default:
					attackHit = attack();

					// A hit sets XHero.isLow. A miss below level 40 against a dodging hero starts
					// the lowShanbi freeze and gives the hero 10 physical points.
					if (attackHit)
					{
						XHero.isLow = true;
					}
					else
					{
						// Only levels below 40 use the dodge freeze.
						if (CGame.curLevelID < 40)
						{
							if (CGame.curHero.baseInfo[3] == ST_OBJ_SHANBI)
							{
								lowShanbi = true;
								shanbiFrame = 6;

								CGame.curHero.addPhy(10);
							}

						}
					}
				break;
			}
		}

		// shanbiFrame only counts down while the freeze flag is set. From 6 it takes 7 frames to
		// go below zero, then the flag and lowShanbi are cleared.
		if (CGame.curLevelID < 40)
		{
			if (lowShanbi)
			{
				if (CGame.curEnemy.checkFlag(FL_FREEZE_SEQUENCE))
				{
					shanbiFrame--;
					if (shanbiFrame < 0)
					{
						CGame.curEnemy.clearFlag(FL_FREEZE_SEQUENCE);
						lowShanbi = false;
						shanbiFrame = 0;
					}
				}
			}
		}
		if (isActionOver())
		{
			if (CGame.teachIsOver == false)//在教学的过程中
			{
				if (CGame.xinIndex >= 1)
				{
					setState(ST_OBJ_ATTACK);
				}
			}

			// The combo chain: attack 3 starts attack 4, and attack 4 ends in stop.
			if (attackID == 3)
			{
				attackID = 4;
				setState(ST_OBJ_ATTACK);
				return;
			}
			if (attackID == 4)
			{
				setState(ST_OBJ_STOP);
				return;
			}
			// While the dodge freeze is active the animation is held at its end and no new
			// decision is made.
			if (CGame.curLevelID < 40)
			{
				if (lowShanbi)
				{
					setASC2End(true);
					return;
				}
			}


			// Every early return above also skips super.doAttack() at the end.
			if (Tools.isHappened(100))
			{
				defenceCounter = (short) Tools.getRandomIntInRegion(10, 30);
				waitCounter = (short) Tools.getRandomIntInRegion(10, 20);
			}
			else
			{
				return;
			}

			if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][0] + enmeyShuxing[CGame.heroIndex][enmeyID][1]))
			{
				if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][0] * 100
					/ (enmeyShuxing[CGame.heroIndex][enmeyID][0] + enmeyShuxing[CGame.heroIndex][enmeyID][1])))
				{
					setState(ST_OBJ_STOP);
				}
				else
				{
					setState(ST_OBJ_DEFENCE);
				}
			}
			else if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][2] * 100
				/ (enmeyShuxing[CGame.heroIndex][enmeyID][2] + enmeyShuxing[CGame.heroIndex][enmeyID][3])))
			{
				setState(ST_OBJ_SHANBI);
				baseInfo[15] = (short) Tools.getRandomInt(2);
			}
			else
			{
				if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][4] + enmeyShuxing[CGame.heroIndex][enmeyID][5]))
				{
					if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][4] * 100
						/ (enmeyShuxing[CGame.heroIndex][enmeyID][4] + enmeyShuxing[CGame.heroIndex][enmeyID][5])))
					{
						attackID = 0;
					}
					else
					{
						attackID = 1;
					}
				}
				else
				{
					attackID = 2;
				}
				baseInfo[15] = (short) Tools.getRandomInt(2);
				setState(ST_OBJ_ATTACK);
			}

		}
		// Runs only when no branch above returned.
		super.doAttack();
	}

	@Override
	public void doDefence()
	{

		// Defending keeps the enemy's health bar marked as being hit, the same as taking damage.
		GameUI.enemyBeingHit = true;
		hpFrame = 8;
		// The flag and the counterattack are applied to CGame.curEnemy rather than this. A counter
		// below 10 breaks guard at once into attack 0. Example: 25 counts down through 16 calls,
		// and the 17th sees 9.
		CGame.curEnemy.leaveGuard = defenceCounter < 10;

		if (CGame.curEnemy.leaveGuard)
		{
			CGame.curEnemy.leaveGuard = false;
			CGame.curEnemy.attackID = 0;
			defenceCounter = (short) Tools.getRandomIntInRegion(10, 30);
			waitCounter = (short) Tools.getRandomIntInRegion(10, 20);
			CGame.curEnemy.baseInfo[15] = (short) Tools.getRandomInt(2);
			CGame.curEnemy.setState(ST_OBJ_ATTACK);
		}
		else if (defenceCounter > 0)
		{
			defenceCounter--;
		}
		// 如果<=0 则进行下一轮的判断
		else if (Tools.isHappened(100))
		{
			defenceCounter = (short) Tools.getRandomIntInRegion(10, 30);
			waitCounter = (short) Tools.getRandomIntInRegion(10, 20);

			if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][0] + enmeyShuxing[CGame.heroIndex][enmeyID][1]))
			{
				if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][0] * 100
					/ (enmeyShuxing[CGame.heroIndex][enmeyID][0] + enmeyShuxing[CGame.heroIndex][enmeyID][1])))
				{
					setState(ST_OBJ_STOP);
				}
				else
				{
					setState(ST_OBJ_DEFENCE);
				}
			}
			else if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][2] * 100
				/ (enmeyShuxing[CGame.heroIndex][enmeyID][2] + enmeyShuxing[CGame.heroIndex][enmeyID][3])))
			{
				setState(ST_OBJ_SHANBI);
				baseInfo[15] = (short) Tools.getRandomInt(2);
			}
			else
			{
				if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][4] + enmeyShuxing[CGame.heroIndex][enmeyID][5]))
				{
					if (Tools.isHappened(enmeyShuxing[CGame.heroIndex][enmeyID][4] * 100
						/ (enmeyShuxing[CGame.heroIndex][enmeyID][4] + enmeyShuxing[CGame.heroIndex][enmeyID][5])))
					{
						attackID = 0;
					}
					else
					{
						attackID = 1;
					}
				}
				else
				{
					attackID = 2;
				}
				baseInfo[15] = (short) Tools.getRandomInt(2);
				setState(ST_OBJ_ATTACK);
			}
		}

	}

	/**
	 * nengliangjia counts frames for the energy regen in action(). hpFrame keeps the being-hit
	 * indicator alive.
	 */
	public static int logicHurtTime;
	public static int nengliangjia;
	public int hpFrame;

	public static int hurtOgg;
	@Override
	public void doHurt()
	{
		// setAction zeroes this on entering hurt, so the check below fires on the first hurt
		// frame.
		hurtOgg++;
		if (hurtOgg == 1)
		{
			if (CGame.curLevelID == 0)
			{
			}
		}
		GameUI.enemyBeingHit = true;
		hpFrame = 8;
		GameUI.enemyYun = false;

		// Ramp while isLow: calls 1–3 set FPS_RATE to 70, 80, 90. Each later call leaves it at 60,
		// and the second of these finds 60 − 10 below 60 and clears isLow.
		if (isLow)
		{
			if (fpsLow<3)
			{
				fpsLow++;
				CGame.FPS_RATE = (short) (60+fpsLow*10);
			}
			else if (fpsHi<3)
			{
				fpsHi++;
				CGame.FPS_RATE -= 10;
				if (CGame.FPS_RATE < 60)
				{
					CGame.FPS_RATE = 60;
					isLow = false;
				}

				CGame.FPS_RATE = 60;
			}
		}

		logicRunTime++;
		logicHurtTime++;
		boolean bExitHurt = false;

		switch (hurtID)
		{
			default:
			{
				// logicRunTime restarts at 0 in setState, so the hurt state lasts at least two
				// frames and until the animation ends.
				if (bExitHurt || (logicRunTime > 1) && isActionOver())
				{
					// XHero.isYun is set by a roll in hurt(). Below level 40 it turns the end of
					// this hurt into a stun.
					if (CGame.curLevelID < 40 && XHero.isYun)
					{
						XHero.isYun = false;
						setXuanyun();
					}
					else
					{
						CGame.FPS_RATE = 60;
						isLow = false;

						// This call doesn't return, so the branches below may pick another state
						// in the same call.
						if (CGame.xinIndex >= 31)
						{
							setState(ST_OBJ_ATTACK);
						}
						if (CGame.teachIsOver==false && CGame.xinIndex >= 1)
						{
							setState(ST_OBJ_STOP);
							if (XHero.xinZeng0==false)
							{
								if (XHero.isLianzhao==false)
								{
									CGame.xinIndex++;
								}
							}
						}
						else
						{

							// Hit type 3 recovers more defensively: a Tools.isHappened(30) roll
							// gives the weighted choice below, and otherwise the enemy defends.
							if (hurtID == 3)
							{
								if (Tools.isHappened(30))
								{
									defenceCounter = (short) Tools.getRandomIntInRegion(10, 30);
									waitCounter = 10;

									// Values 0 → stand, 1–4 → state 3, 5–7 → state 1, 8–9 →
									// attack. Within the attack branch, attackId 0–1 picks attack
									// 0, 2 picks attack 1 and 3 picks attack 2.
									int roll = Tools.getRandomInt(10);
									if (roll < 1)
									{
										setState(ST_OBJ_STOP);
									}
									else
									{
										if (roll < 5)
										{
											setState(ST_OBJ_DEFENCE);
										}
										else
										{
											if (roll < 8)
											{
												setState(ST_OBJ_SHANBI);
												baseInfo[15] = (short) Tools.getRandomInt(2);
											}
											else
											{
												if (roll < 10)
												{
													int attackId = Tools.getRandomInt(4);
													if (attackId < 2)
													{
														attackID = 0;
													}
													else
													{
														if (attackId < 3)
														{
															attackID = 1;
														}
														else
														{
															if (attackId < 4)
															{
																attackID = 2;
															}
														}
													}
													baseInfo[15] = (short) Tools.getRandomInt(2);
													setState(ST_OBJ_ATTACK);
												}
											}
										}
									}
								}
								else
								{
									// Defence with a fresh 10–30 counter.
									defenceCounter = (short) Tools.getRandomIntInRegion(10, 30);
									setState(ST_OBJ_DEFENCE);
								}

							}
							else
							{

								//添加主角僵直的时候怪静等
								if (CGame.curHero.property[75] != 0)
								{
									// A non-zero hero flag 75 is consumed here and makes the enemy
									// stand still for PRO_ENEMY_NOMOVE_TIME frames.
									CGame.curHero.property[75] = 0;
									setJiangzhi();
								}
								else
								{


									// Same ten-way weighted choice as for hit type 3, with a wait
									// of 10–15 instead of a fixed 10.
									defenceCounter = (short) Tools.getRandomIntInRegion(10, 30);
									waitCounter = (short) Tools.getRandomIntInRegion(10, 15);

									int roll = Tools.getRandomInt(10);
									if (roll < 1)
									{
										setState(ST_OBJ_STOP);
									}
									else
									{
										if (roll < 5)
										{
											setState(ST_OBJ_DEFENCE);
										}
										else
										{
											if (roll < 8)
											{
												setState(ST_OBJ_SHANBI);
												baseInfo[15] = (short) Tools.getRandomInt(2);
											}
											else
											{
												if (roll < 10)
												{
													int attackId = Tools.getRandomInt(4);
													if (attackId < 2)
													{
														attackID = 0;
													}
													else
													{
														if (attackId < 3)
														{
															attackID = 1;
														}
														else
														{
															if (attackId < 4)
															{
																attackID = 2;
															}
														}
													}
													baseInfo[15] = (short) Tools.getRandomInt(2);
													setState(ST_OBJ_ATTACK);
												}
											}
										}
									}
								}
							}
							// Resets the hit type so that later hurt() scaling and setAction start
							// from type 0.
							hurtID = 0;
							// For CGame.enemyID 20 an attack is forced again after the choice
							// above, replacing it.
							if (CGame.enemyID == 20)
							{
								if (Tools.isHappened(100))
								{
									// Values below 3 give attack 0, 3–4 attack 1 and 5–6 attack 2,
									// a 3 : 2 : 2 weighting.
									int attackId = Tools.getRandomInt(7);
									if (attackId < 3)
									{
										attackID = 0;
									}
									else
									{
										if (attackId < 5)
										{
											attackID = 1;
										}
										else
										{
											if (attackId < 7)
											{
												attackID = 2;
											}
										}
									}
									baseInfo[15] = (short) Tools.getRandomInt(2);
									setState(ST_OBJ_ATTACK);
								}
							}

						}
					}
				}
			}
			break;
		}
	}

	public void doGetup()
	{
		// Getting up ends with stop and clears bIntoLianji.
		if (isActionOver())
		{
			setState(ST_OBJ_STOP);
			bIntoLianji = false;
		}
	}

	public static int dropHpFrame;
	public void doDropHp()
	{
		// Every 30th call deals damage through the two-argument hurt(), so all the modifiers and
		// the floor near 5 apply. During the early tutorial that hurt() returns 0 and nothing is
		// shown.
		dropHpFrame++;
		if (dropHpFrame%30 == 0)
		{
			dropHpFrame = 0;
			// The damage shown is the negated value, e.g. 7 is shown as "-7".
			int deltaHP = hurt(1,0);

		    if (deltaHP > 0)
		    {
			   String strShow = String.valueOf(-deltaHP);
		      addSubHPShow(0, strShow);
		     }
		}
	}

	public static boolean isScale;
	public static boolean lowShanbi;
	public static int shanbiFrame;

	public static boolean isFuhuo;
	public static int fuhuoFrame;
	public static int fuhuoNum;
	public static boolean saveFuhuo;

	@Override
	public void doDie()
	{
		// The first die frame is skipped, so the states set alongside death settle first.
		logicRunTime++;

		if (logicRunTime > 1)
		{
			// Speeds frames up and flags scaling while the death animation plays. A hero whose
			// animation has finished is held on its last frame.
			CGame.FPS_RATE = 200;
			isScale = true;

			if (CGame.curHero.isActionOver())
			{
				CGame.curHero.setASC2End(true);
			}

			if (isActionOver())
			{
				int cellX = baseInfo[8] / Map.getCellWidth() * Map.getCellWidth() + 1;
				int cellY = baseInfo[9] / Map.getCellHeight() * Map.getCellHeight() + 1;

				MusicSound.playSound(MusicSound.SOUND_enemySiwang);
				xuanyunTimer = 3;
				// A negative breakNum ends in a plain stun pose. Otherwise doFuhuo decides between
				// revival and the result screen.
				if (CGame.breakNum < 0)
				{
					CGame.curEnemy.setState(ST_OBJ_XUAN);
					CGame.curHero.setState(ST_OBJ_STOP);
				}
				else
				{
					doFuhuo();
				}
				// Runs after either branch, so game state 45 is set last and replaces the 6 or 19
				// that doFuhuo may set.
				CGame.setState((byte) 45);
			}
		}
	}

	public void doFuhuo()
	{
		// If the game is already passed, the revive logic is skipped for game state 6.
		if (GameUI.gameIsPass)
		{
			CGame.setState((byte) 6);

		}
		else
		{
			// After more than three revives the enemy stays down. saveFuhuo is set so that no
			// later death rolls again.
			if (fuhuoNum>3)
			{
				CGame.curEnemy.setState(ST_OBJ_XUAN);
				CGame.curHero.setState(ST_OBJ_STOP);
				CGame.setState((byte) 19);
				saveFuhuo=true;
				GameUI.enemyBeingHit=false;
			}
			else
			{
				// saveFuhuo allows only one revive decision until something clears it.
				if (saveFuhuo==false)
				{
					int happen=0;
					// Revive chance falls with each use: 60, 30, then 10. At fuhuoNum 3 and during
					// the tutorial it is 0.
					if (fuhuoNum==0)
					{
						happen=60;
					}
					else if (fuhuoNum==1)
					{
						happen=30;
					}
					else if (fuhuoNum==2)
					{
						happen=10;
					}
					//做教学修改
					if (CGame.teachIsOver==false)
					{
						happen=0;
					}
					// Both outcomes show the same stun pose and game state 19. Only success sets
					// isFuhuo, picks fuhuoFrame and counts the revive.
					if (Tools.isHappened(happen))
					{
						saveFuhuo=true;
						GameUI.enemyBeingHit=false;
						fuhuoFrame=Tools.getRandomIntInRegion(0, 3);
						isFuhuo=true;
						CGame.curEnemy.setState(ST_OBJ_XUAN);
						CGame.curHero.setState(ST_OBJ_STOP);
						fuhuoNum++;
						CGame.setState((byte) 19);
					}
					else
					{
						CGame.curEnemy.setState(ST_OBJ_XUAN);
						CGame.curHero.setState(ST_OBJ_STOP);
						CGame.setState((byte) 19);
						saveFuhuo=true;
						GameUI.enemyBeingHit=false;
					}
				}

			}
		}
	}

	/**
	 * Enemy-only indices into property, after the inherited ones. PRO_LENGTH sizes the array built
	 * in initProperty.
	 */
	public static final byte PRO_CAMP = 31; // 表示阵营
	public static final byte PRO_VIEW_A = 32;
	public static final byte PRO_VIEW_R = 33; // 视野的范围
	public static final byte PRO_ATTACK_A = 34; // 攻击角度
	public static final byte PRO_ATTACK_R = 35; // 攻击半径
	public static final byte PRO_ATTACK_INTERVAL = 37;
	public static final byte PRO_DEFENCE_RATE = 38;
	public static final byte PRO_RETORT_RATE = 39;
	public static final byte PRO_CHANGE_DIR_TIME = 40;
	public static final byte PRO_PURSUE_RATE = 41;
	public static final byte PRO_IS_REMOTE_ATT = 42; // 是否是远程攻击
	public static final byte PRO_REMOTE_ATT_A = 43; // 远程攻击角度
	public static final byte PRO_REMOTE_ATT_R = 44;
	public static final byte PRO_ENEMY_NOMOVE_TIME = 50;
	public static final byte PRO_ENEMY_ATTACK0_POWER = 51;
	public static final byte PRO_ENEMY_ATTACK1_POWER = 52;
	public static final byte PRO_ENEMY_ATTACK2_POWER = 53;
	public static final byte PRO_ENEMY_XUANYUN_TIME = 54;
	public static final byte PRO_HERO_PHY = 55;
	public static final byte PRO_HERO_MAXPHY = 56;
	public static final byte PRO_LENGTH = 57;

	public boolean isInViewArea()
	{
		// An enemy-team object chasing the hero first needs a connected path from
		// Tools.testConnectivity. Without one the answer is false before the sector test.
		if (isEnemyTeam() && (myAim instanceof XHero))
		{
			if (Tools.testConnectivity(baseInfo[8], baseInfo[9], myAim.baseInfo[8], myAim.baseInfo[9]) == false)
			{
				return false;
			}
		}

		// A my-team object whose aim is the hero always gets false. Otherwise the aim must lie in
		// the view sector around the facing angle.
		return (!isMyTeam() || !(myAim instanceof XHero)) && Tools.isPointInSector(XObject.getDirectionAngle(baseInfo[15]), baseInfo[8],
			baseInfo[9], property[PRO_VIEW_A], property[PRO_VIEW_R], getMyAim().baseInfo[8], getMyAim().baseInfo[9]);
	}

	public boolean isInRemoteAttArea()
	{
		if (isEnemyTeam())
		{
			if (myAim instanceof XHero)
			{}
		}

		// Same team rule as isInViewArea, but with the remote-attack angle and radius and no
		// connectivity check.
		return isMyTeam() && (myAim instanceof XHero) ? false : Tools.isPointInSector(XObject.getDirectionAngle(baseInfo[15]), baseInfo[8],
			baseInfo[9], property[PRO_REMOTE_ATT_A], property[PRO_REMOTE_ATT_R], getMyAim().baseInfo[8], getMyAim().baseInfo[9]);
	}

	public boolean isInCircleAttArea()
	{
		// Distance only, with no facing: inside means strictly less than the remote-attack radius.
		int dis = Tools.getDistance(getMyAim().baseInfo[8] - baseInfo[8], getMyAim().baseInfo[9] - baseInfo[9]);
		return property[PRO_REMOTE_ATT_R] > dis;
	}

	public boolean amIInActiveArea()
	{
		// buf supplies the four rectangle values passed to Tools.isPointInRect in order.
		short []buf = getActivateBox();
		return (Tools.isPointInRect(baseInfo[8], baseInfo[9], buf[0], buf[1],
			buf[2], buf[3]));
	}

	public boolean isInAttackArea()
	{
		// Same checks as isInViewArea, using the melee attack angle and radius.
		if (isEnemyTeam() && (myAim instanceof XHero))
		{
			if (Tools.testConnectivity(baseInfo[8], baseInfo[9], myAim.baseInfo[8], myAim.baseInfo[9]) == false)
			{
				return false;
			}
		}

		return (!isMyTeam() || !(myAim instanceof XHero)) && Tools.isPointInSector(XObject.getDirectionAngle(baseInfo[15]), baseInfo[8],
			baseInfo[9], property[PRO_ATTACK_A], property[PRO_ATTACK_R], getMyAim().baseInfo[8], getMyAim().baseInfo[9]);
	}

	public boolean IsMyTeamInViewArea()
	{
		// The way mark is always CGame.curHero, and the view radius is widened by 30 for this
		// check.
		XObject aim = getWayMark();
		if (aim == null)
		{
			return false;
		}
		return (Tools.isPointInSector(XObject.getDirectionAngle(baseInfo[15]), baseInfo[8], baseInfo[9], property[PRO_VIEW_A],
			property[PRO_VIEW_R] + 30, aim.baseInfo[8], aim.baseInfo[9]));
	}

	public boolean isMyTeamInRemoteAttArea()
	{
		XObject aim = getWayMark();
		if (aim == null)
		{
			return false;
		}

		// Uses a fixed angle argument of 256 and the attack radius plus 20.
		return (Tools.isPointInSector(XObject.getDirectionAngle(baseInfo[15]), baseInfo[8], baseInfo[9], 256, property[PRO_ATTACK_R] + 20,
			aim.baseInfo[8], aim.baseInfo[9]));
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////////
	// other AI-related helper functions
	public boolean checkPursueWay()
	{
		boolean isPursue = false;
		// Only my-team objects pursue. They turn toward the way mark, then chase a hero seen in
		// the widened view but still outside the widened attack range, and always chase a non-hero
		// mark.
		if (isMyTeam())
		{
			XObject obj = getWayMark();
			setDirection(getDirFaceWith(obj));

			if (obj instanceof XHero)
			{
				if (IsMyTeamInViewArea() == true)
				{
					if (isMyTeamInRemoteAttArea() == false)
					{
						isPursue = true;
					}
				}
			}
			else
			{
				isPursue = true;
			}
		}

		return isPursue;

	}

	public XObject getWayMark()
	{
		// All way-mark checks therefore target the current hero.
		return CGame.curHero;
	}

	/* 攻击动画各种操作函数 */
	public boolean attack()
	{
		boolean bAttackSucc = false;
		// Each live enemy-team actor other than this one that can be hurt gets hurtBy, with no box
		// test here. The result is true if any of them reports a hit.
		if (isMyTeam())
		{
			int id = CGame.pActorEnemyTeam;
			while (--id >= 0)
			{
				XObject obj = CGame.objList[CGame.actorEnemyTeam[id]];
				if (obj == null || obj == this)
				{
					continue;
				}

				if (obj.canBeHurt())
				{
					if (obj.hurtBy(this) == true)
					{
						bAttackSucc = true;
					}

				}

			}
		}
		else if (isEnemyTeam())
		{
			// Every hero gets hurtBy and decides the hit itself. My-team actors also need the
			// attack box to overlap their collision box.
			for (int i = 0; i < CGame.heros.length; i++)
			{
				if (CGame.heros[i].hurtBy(this) == true)
				{
					bAttackSucc = true;
				}
			}

			// Counts down from the team size, so indices pCount − 1 down to 0 are visited.
			int id = CGame.pActorMyTeam;
			while (--id >= 0)
			{
				XObject obj = CGame.objList[CGame.actorMyTeam[id]];
				if (obj == null || obj == this)
				{
					continue;
				}

				if (obj.canBeHurt() && Tools.isRectIntersect(getAttackBox(), obj.getCollisionBox()))
				{
					if (obj.hurtBy(this) == true)
					{
						bAttackSucc = true;
					}

				}

			}

		}
		return bAttackSucc;
	}

	@Override
	public boolean hurtBy(XObject attacker)
	{
		boolean ret = false;

		// Invisible or waiting enemies can't be hit.
		if (checkFlag(FL_VISIBLE) && baseInfo[3] != ST_OBJ_WAIT)
		{
			// While already hurt, a new hit lands only once hurt_timer has run out.
			if (baseInfo[3] != ST_OBJ_HURT || hurt_timer <= 0)
			{
				ret = super.hurtBy(attacker);
			}

		}
		return ret;
	}

	@Override
	public int hurt(int attack, int defence)
	{

		// At tutorial dialog 21 every hit uses attack 1.
		if (CGame.xinDialogIndex == 21)
		{
			attack = 1;
		}

		// Early in the tutorial no damage is dealt, and none of the side effects below happen.
		if (CGame.teachIsOver == false && CGame.xinIndex <= 31)
		{
			return 0;
		}
		else
		{
			// In the tutorial this is reached only with xinIndex above 31, so defence becomes 999
			// unless the dialog > 22 override below replaces both values.
			if (CGame.teachIsOver == false && CGame.xinIndex >= 1)
			{
				defence = 999;
			}

			if (CGame.teachIsOver == false && CGame.xinDialogIndex > 22)
			{
				attack = 80;
				defence = 0;
			}

			if (CGame.buyGoodIndex == 8)
			{
				if (Tools.isHappened(5))
				{
					CGame.curHero.setShiming();
				}
			}

			// Defence changes stack on the running value: pofang −30%, jianshou +20%, fenlu −30%.
			// For example, 100 with pofang and fenlu gives 70, then 49.
			if (is_s_pofangST)
			{
				defence = defence - defence * 30 / 100;
			}
			if (is_jianshouST)
			{
				defence = defence + defence * 20 / 100;
			}
			if (XEnemy.is_fenluST == true)
			{
				defence = defence - defence * 30 / 100;
			}
			// Attack changes from the hero's flags stack the same way. For example, 100 with guzhe
			// and then fenlu gives 50, then 65.
			if (XHero.is_guzheST)
			{
				attack = attack - attack * 50 / 100;
			}
			if (XHero.is_tiebiST)
			{
				attack = attack + attack * 50 / 100;
			}
			if (XHero.is_jianshouST)
			{
				attack = attack - attack * 10 / 100;
			}
			if (XHero.is_fenluST)
			{
				attack = attack + attack * 30 / 100;
			}
			if (XHero.is_fuchouST)
			{
				attack = attack + attack * 40 / 100;
			}

			// Item bonuses of 10%, 20% or 30% depend on buyGoodIndex. Index 8 also gave the hero a
			// shiming chance above.
			if (CGame.buyGoodIndex == 1)
			{
				attack = attack + attack * 10 / 100;
			}

			if (CGame.buyGoodIndex == 5)
			{
				attack = attack + attack * 20 / 100;
			}
			if (CGame.buyGoodIndex == 8)
			{
				attack = attack + attack * 30 / 100;
			}

			if (XHero.isFinveAttack)
			{
				XHero.isFinveAttack=false;
			}
			// Four separate Tools.isHappened(5) rolls on every hit: a hero stun flag, and pofang,
			// guzhe and liuxue on the current enemy.
			if (CGame.curEnemy != null)
			{
				if (Tools.isHappened(5))
				{
					XHero.isYun = true;
				}
				if (Tools.isHappened(5))
				{
					CGame.curEnemy.setPofang();
				}
				if (Tools.isHappened(5))
				{
					CGame.curEnemy.setGuzhe();
				}
				if (Tools.isHappened(5))
				{
					CGame.curEnemy.setliuxue();
				}
			}

			// Scaling by hit type: 0 → 50%, 1 → 70%, and other types unchanged. For example,
			// attack 60 and defence 20 with type 0 gives 20.
			int hurt = (attack - defence);
			if (hurtID == 0)
			{
				hurt = hurt * 50 / 100;
			}
			else if (hurtID == 1)
			{
				hurt = hurt  * 70 / 100;
			}
			else if (hurtID == 2)
			{
				hurt = hurt  * 100/ 100;
			}
			else if (hurtID == 4)
			{
				hurt = hurt  * 100 / 100;
			}
			// A non-positive result becomes 5, and a positive one gains 5, before a random ±0–6.
			// The example's 20 becomes 25 ± the roll.
			if (hurt<=0)
			{
				hurt=5;
				if (Tools.isHappened(50))
				{
					hurt += Tools.getRandomIntInRegion(0, 6);
				}
				else
				{
					hurt -= Tools.getRandomIntInRegion(0, 6);
				}
			}
			else
			{
				hurt += 5;
				if (Tools.isHappened(50))
				{
					hurt += Tools.getRandomIntInRegion(0, 6);
				}
				else
				{
					hurt -= Tools.getRandomIntInRegion(0, 6);
				}
			}

			if (CGame.curEnemy != null)
			{
				// Energy gain is the hit as a percent of max HP, plus 1. For example, 21 against
				// 210 gives 10 + 1 = 11.
				int hitPercent = hurt * 100 / property[5];
				nengliang += hitPercent;
				nengliang ++;
			}
			addHP(-hurt);

			if (CGame.curEnemy != null)
			{

				// The health bar drains the shown gap over about seven frames, at least 1 per
				// frame. For example, shown 210 and actual 189 gives 3.
				GameUI.dropEnemyhpFrame = (GameUI.enemyShownHp - CGame.curEnemy.property[4]) / 7;
				if (GameUI.dropEnemyhpFrame <= 0)
				{
					GameUI.dropEnemyhpFrame = 1;
				}
			}


			GameUI.dropHerohpFrame = (GameUI.heroShownHp - CGame.curHero.property[4]) / 7;
			if (GameUI.dropHerohpFrame <= 0)
			{
				GameUI.dropHerohpFrame = 1;
			}
			return hurt;
		}
	}

	public int hurt(int attack, int defence, boolean bt)
	{
		// Plain damage: attack minus defence, at least 1, with no modifiers, energy or random
		// spread. doPoison uses this version.
		int hurt = (attack - defence);
		if (hurt <= 0)
		{
			hurt = 1;
		}

		addHP(-hurt);
		if (CGame.curEnemy != null)
		{
			GameUI.dropEnemyhpFrame = (GameUI.enemyShownHp - CGame.curEnemy.property[4]) / 7;
			if (GameUI.dropEnemyhpFrame <= 0)
			{
				GameUI.dropEnemyhpFrame = 1;
			}
		}

		GameUI.dropHerohpFrame = (GameUI.heroShownHp - CGame.curHero.property[4]) / 7;
		if (GameUI.dropHerohpFrame <= 0)
		{
			GameUI.dropHerohpFrame = 1;
		}
		return hurt;
	}

	public void doPoison()
	{
		// Decrement first, then hit on multiples of 10. setliuxue's 150 gives ticks at 140, 130, …
		// 0, fifteen hits of 1.
		if (poisonTime > 0)
		{
			poisonTime--;
			// The amount shown is the negated damage returned by the three-argument hurt().
			if (poisonTime % 10 == 0)
			{
				int deltaHP = hurt(poisonPower, 0, true);
			    if (deltaHP > 0)
			     {
				    String strShow = String.valueOf(-deltaHP);
			            addSubHPShow(0, strShow);
			     }
			}
		}
	}
	public void clearState(boolean bt)
	{
		// This overload clears only six flags. Neither version touches the timers, so a running
		// fenluTime keeps counting and still writes oldSpeed back on expiry.
		is_fenluST = false;
		is_guzheST = false;
		is_liuxueST = false;
		is_s_pofangST = false;
		is_shimingST = false;
		is_xuanyunST = false;
	}

	public void clearState()
	{
		// Clears all eleven sub-state flags. The timers keep their values.
		is_fenluST = false;
		is_fuchouST = false;
		is_guzheST = false;
		is_jianshouST = false;
		is_liuxueST = false;
		is_s_pofangST = false;
		is_shimingST = false;
		is_tiebiST = false;
		is_tishenST = false;
		is_xuanyunST = false;
		is_zhongquanST = false;
	}
	public static boolean bGetup;
	public static short juquanHappen;
	@Override
	public void paint(Graphics g, int camX, int camY)
	{
		// The fenlu overlay is drawn only in the listed game states and not while breakBlack is
		// set. It is painted before the actor, so the actor appears over it.
		if (((CGame.gameState == 4) || (CGame.gameState == 8) || (CGame.gameState == 9) || (CGame.gameState == 11) || (CGame.gameState == 16) || (CGame.gameState == 17)) && (!CGame.breakBlack) && (is_fenluST))
		{
			CGame.animations[30].drawAction(g, 2, CGame.loadAsc0, dConfig.S_WIDTH_HALF, 220, false);
		}

		super.paint(g, camX, camY);

	}

	/**
	 * The two halves of the doHurt frame-rate ramp: fpsLow counts the raises and fpsHi the steps
	 * back.
	 */
	public static int fpsHi=0;
	public static int fpsLow=0;
	
	/**
	 * Rows are indexed by state and columns by id * 2 + facing. The ten-entry rows allow ids 0–4,
	 * the two-entry rows only id 0, and the last row only column 0.
	 */
	public static final short ACTION_ID_MAP[][] = {
			{0, 0},
			{1, 2},
			{3, 4, 5, 6, 7,8,10,10,11,11},
			{9, 9},
			{12, 12},
			{13,14,15,16,17,18,21,22,23,24},
			{7, 8},
			{0, 0},
			{0}
		};
}
