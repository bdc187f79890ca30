/*
 * An active object whose behaviour is chosen by the static daojuID, which is shared by every
 * instance. With daojuID 3 it keeps auto-moving off-screen from its spawn point under a random
 * model (24 to 27), and each finished die action takes property[5] from the shared static hp until
 * hp reaches zero and CGame.setState(19) is called. With daojuID 2 it strikes back after being
 * hurt. The current state sits in baseInfo[3] and the facing in baseInfo[15]; setAction turns both
 * into an animation through ACTION_ID_MAP. The hurt and die handlers also move CGame's dialogue
 * flags forward.
 */
package cl.game;

import javax.microedition.lcdui.Graphics;

public class XDaoju extends XActiveOBJ
{
	/**
	 * Facing value that a daojuID 2 object copies into baseInfo[15] when it strikes back in
	 * doHurt.
	 */
	public static int strikeBackDir = 0;
	public byte standID;
	public byte breakID;
	public static int hurtDialogIndex;
	/**
	 * Highlight countdown. doHurt sets it to 8 and action() lowers it by one per call. Once it
	 * drops below zero, GameUI.enemyBeingHit is cleared, which takes nine calls from 8 with no new
	 * hurt.
	 */
	public static int hpFrame;
	public static int maxHp;
	/**
	 * Shared hit points, reset to 50 by initProperty. Only the daojuID 3 path of doDie lowers
	 * them.
	 */
	public static int hp;
	public static int daojuType;
	public static int Once=0;

	/**
	 * Starts at -1. Because it is static, all live instances follow the same branch.
	 */
	public static int daojuID = -1;

	public static final byte PRO_OBJ_ATTACK_INTERVAL = 31;
	public static final byte PRO_OBJ_BULLET_TYPE = 32;
	public static final byte PRO_OBJ_ATT_AREA = 33;
	/**
	 * Size of the property array, so PRO_OBJ_ATT_AREA (33) is its last index.
	 */
	public static final int PRO_LENGTH = 34;

	public static final byte ST_OBJ_TRANSLATE = 13;
	public static final short ST_LENGTH = 14;

	/**
	 * Rows are indexed by state and columns by sub-state*2 + facing. For example, state 5 with
	 * sub-state 1 and facing 1 gives column 3, which is action 8. Rows of {0,0} hold only
	 * sub-state 0.
	 */
	public static final short[][] ACTION_ID_MAP = {
		{0,0},//0
		{0,0},//1
		{1,1,2,3,4,5},//2
		{0,0},//3
		{0,0},//4
		{6,6,7,8,9,10},//5
		{11,11}//6
	};


	public void init(final short[] base)
	{
		super.init(base);
	}

	public void initProperty()
	{
		property = new int[PRO_LENGTH];
		// Current and maximum values both start at baseInfo[16] plus 5 per level. For example,
		// base 100 on level 4 gives 120.
		property[4] = property[5] = baseInfo[16] + CGame.curLevelID * 5;

		baseInfo[15] = 0;

		hp = 50;
		maxHp = 50;
		standID = 0;
		property[2] = 15;
		// The assignments after this call run last, so they override anything it set.
		super.initProperty();



		if(daojuID == 3)
		{
			setMove();
			// setMove has already copied property[5] into [4], so both end up as 1.
			property[4] = property[5] = 1;
		}
		// Levels 40 and 41 take stats from the current hero. property[9] is half of the hero's
		// property[8] by integer division, so 15 becomes 7.
		if(CGame.curLevelID==40)
		{
			property[8] = 2*CGame.curHero.property[9];
			property[5] = 3*CGame.curHero.property[5];
			property[9] = CGame.curHero.property[8]/2;
		}
		else if(CGame.curLevelID==41)
		{
			property[8] = 2*CGame.curHero.property[9];
			property[5] = 3*CGame.curHero.property[5];
			property[9] = CGame.curHero.property[8]/2;
		}
	}

	public void setAction()
	{
		// Sub-state stays 0 for any state not matched below.
		int subStateID = 0;

		if(daojuID==3)
		{
			// Forces the hurt animation of daojuID 3 to use only the first pair of columns.
			hurtID =0;
		}
		switch(baseInfo[3])
		{
		default:
			break;
		case ST_OBJ_HURT:
			subStateID = hurtID;
			// This is counted on every setAction call made while in the hurt state.
			GameUI.enemyHurtNum++;
			break;
		case ST_OBJ_STOP:
			subStateID = standID;
			break;
		case ST_OBJ_ATTACK:
			subStateID = attackID;
			break;
		case ST_OBJ_TRANSLATE:
			subStateID = breakID;
			break;
		}

		if(baseInfo[3]==ST_OBJ_AUTOMOVE || baseInfo[3]==ST_OBJ_TRANSLATE)
		{
			// ACTION_ID_MAP has no row 9 or 13, so states 9 and 13 reuse row 0.
			super.setAnimationAction(ACTION_ID_MAP[0][(subStateID<<1) + baseInfo[15]]);
		}
		else
		{
			// Here the row is baseInfo[3] itself, so this branch needs a state below 7. For
			// example, state 2 with sub-state 2 and facing 1 reads column 5, which is action 5.
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][(subStateID<<1) + baseInfo[15]]);//是否换方向
		}
	}

	public boolean aimInActiveArea()
	{
		// Always reports false.
		return false;
	}

	public boolean action()
	{
		hpFrame--;
		if (hpFrame < 0)
		{
			hpFrame = 0;
			GameUI.enemyBeingHit = false;
			hpFrame = 0;
		}
		setMyAim();
		// A false result from the base action is turned into true only in the translate state.
		if (!super.action())
		{
			switch(baseInfo[3])
			{
			case ST_OBJ_TRANSLATE:
				break;
			default:
				return false;
			}
		}
		return true;
	}
	public void doShanbi()
	{
		;
	}
	public void doStop()
	{
		// Only daojuID 3 acts here. Tools.isHappened(50) chooses between keeping the current
		// facing and switching it. Each branch restarts the auto-move, places the object, picks a
		// model with Tools.getRandomIntInRegion(24,27) and sets property[2] to 15 plus
		// Tools.getRandomInt(5).
		if(baseInfo[15]==0)
		{
			if(Tools.isHappened(50))
			{
				if(daojuID==3)
				{
					baseInfo[8] = pointerFirstBornX;
					baseInfo[9] = pointerFirstBornY;
					setMove();
					baseInfo[6] = (short)Tools.getRandomIntInRegion(24,27);
					property[2] = Tools.getRandomInt(5)+15;
				}
			}
			else
			{
				if(daojuID==3)
				{
					// setMove runs while the facing is still 0, so the target is x -100. The
					// object is then placed at x -100 and turned to facing 1.
					setMove();
					baseInfo[15] =1;
					baseInfo[8] = - 100;
					baseInfo[9] = pointerFirstBornY;
					property[2] = Tools.getRandomInt(5)+15;
					baseInfo[6] = (short)Tools.getRandomIntInRegion(24,27);
				}
			}
		}
		else
		{	
			if(Tools.isHappened(50))
			{
				if(daojuID==3)
				{
					setMove();
					baseInfo[8] = - 100;
					baseInfo[9] = pointerFirstBornY;
					property[2] = Tools.getRandomInt(5)+15;
					baseInfo[6] = (short)Tools.getRandomIntInRegion(24,27);
				}
			}
			else
			{
				if(daojuID==3)
				{
					setMove();
					baseInfo[15] = 0;
					baseInfo[9] = pointerFirstBornY;
					baseInfo[8] = pointerFirstBornX;
					baseInfo[6] = (short)Tools.getRandomIntInRegion(24,27);
					property[2] = Tools.getRandomInt(5)+15;
				}
			}
		}

	}
	public boolean attack()
	{
		int hurts = 0;
		boolean isMyTeam = this.isMyTeam();
		if (isMyTeam)
		{
			// On our team it hurts any enemy-team actor that can be hurt. The result is true if
			// any hurtBy call returns true.
			for (int i = CGame.pActorEnemyTeam; --i >= 0;)
			{
				final XObject enemy = CGame.objList[CGame.actorEnemyTeam[i]];
				if (enemy == null || enemy == this || !enemy.canBeHurt())
				{
					continue;
				}
				if (enemy.hurtBy(this))
				{
					hurts = 1;
				}
			}

		}
		else if(this.isEnemyTeam())
		{

			// On the enemy team it calls hurtBy on every hero. Only the loop below checks the
			// attack box against each collision box first.
			for(int i = 0; i < CGame.heros.length; i++)
			{
				if(CGame.heros[i].hurtBy(this))
				{
					hurts = 1;
				}
			}

			for (int i = CGame.pActorMyTeam; --i >= 0;)
			{
				final XObject enemy = CGame.objList[CGame.actorMyTeam[i]];
				if (enemy == null || enemy == this || !enemy.canBeHurt()||
						!Tools.isRectIntersect(getAttackBox(), enemy.getCollisionBox()))
				{
					continue;
				}
				if (enemy.hurtBy(this))
				{
					hurts = 1;
				}
			}
		}

		if(hurts==1)
		{
			return true;
		}
		return false;
	}
	public void doAttack()
	{
		if (!attackHit && getAttackFrameSkipNum() > 0)
		{
			// After a miss, the frame counter asc[1] jumps ahead by the skip count.
			asc[1] += getAttackFrameSkipNum();
		}
		if (isKeyFrame())
		{
			if (isAttackFrame())
			{
				attackHit = attack();
				if(!attackHit)
				{
					// A miss while the hero is in ST_OBJ_SHANBI gives the hero 10 through addPhy.
					if (CGame.curHero.baseInfo[3] == ST_OBJ_SHANBI)
					{
						CGame.curHero.addPhy(10);
					}
				}
			}
		}

		if (isActionOver())
		{
			// The cooldown comes from property[31] before the object returns to stop.
			cold_time = (short) property[PRO_OBJ_ATTACK_INTERVAL];
			setState(ST_OBJ_STOP);

		}
	}
	public void doDie()
	{

		// Nothing happens until the die animation has finished.
		if(isActionOver())
		{
			if(daojuID==3)
			{
				// For example, with property[5] at 1 (set by initProperty for daojuID 3 outside
				// levels 40 and 41), 50 hp lasts fifty finished die actions.
				hp-=property[5];
				if(hp<=0)
				{
					hp = 0;
					CGame.setState((byte) 19);
					GameUI.enemyBeingHit = false;
				}
				else if(baseInfo[15]==0)
				{
					if(Tools.isHappened(50))
					{
						if(daojuID==3)
						{
							setMove();
							baseInfo[8] = pointerFirstBornX;
							baseInfo[9] = pointerFirstBornY;
							baseInfo[6] = (short)Tools.getRandomIntInRegion(24,27);
							property[2] = Tools.getRandomInt(5)+15;
						}
					}
					else
					{
						if(daojuID==3)
						{
							setMove();
							baseInfo[15]=1;
							baseInfo[8] = - 100;
							baseInfo[9] = pointerFirstBornY;
							baseInfo[6] = (short)Tools.getRandomIntInRegion(24,27);
							property[2] = Tools.getRandomInt(5)+15;
						}
					}
				
				}
				else
				{
					if(Tools.isHappened(50))
					{
						if(daojuID==3)
						{
							setMove();
							baseInfo[8] = - 100;
							baseInfo[9] = pointerFirstBornY;
							baseInfo[6] = (short)Tools.getRandomIntInRegion(24,27);
							property[2] = Tools.getRandomInt(5)+15;
						}
					}
					else
					{
						if(daojuID==3)
						{
							setMove();
							baseInfo[15] = 0;
							baseInfo[9] = pointerFirstBornY;
							baseInfo[8] = pointerFirstBornX;
							property[2] = Tools.getRandomInt(5)+15;
							baseInfo[6] = (short)Tools.getRandomIntInRegion(24,27);
						}
					}
				}

			}
			else
			{
				GameUI.enemyBeingHit = false;
				// When daojuShownHp is not positive, state 6 is set first and the checks below may
				// then call CGame.setState(9) in the same frame.
				if(GameUI.daojuShownHp>0)
				{
					CGame.setState((byte) 19);
				}
				if (GameUI.daojuShownHp<= 0)
				{
					CGame.setState((byte) 6);
					if(CGame.dialogIndex==16)
					{
						CGame.isPass = true;
						CGame.isOK =false;
						CGame.isHurt = false;
						CGame.setState((byte) 9);
					}
					// Level 41 picks the closing dialogue by the hero's property[4] against [5],
					// only when dialogIndex2 is 4. At 100% or more it is text 4, at 90% or more
					// text 5, and otherwise text 6. For example, with [5] at 200, 185 reaches 180
					// and gives text 5.
					if(CGame.curLevelID==41)
					{
						if(CGame.curHero.property[4]>=CGame.curHero.property[5])
						{
							if(CGame.dialogIndex2==4)
							{
								CGame.isOK = false;
								CGame.isHurt = false;
								CGame.dialogIndex2 = 4;
								CGame.dlgTextID =4;
								CGame.isPass = true;
								CGame.setState((byte) 9);
							}
						}
						else if(CGame.curHero.property[4]>=CGame.curHero.property[5]*9/10)
						{
							if(CGame.dialogIndex2==4)
							{
								CGame.dialogIndex2 = 4;
								CGame.isOK = false;
								CGame.isHurt = false;
								CGame.isPass = true;
								CGame.dlgTextID =5;
								CGame.setState((byte) 9);
							}
						}
						else if(CGame.curHero.property[4]>=CGame.curHero.property[5]*8/10)
						{
							if(CGame.dialogIndex2==4)
							{
								CGame.dialogIndex2 = 4;
								CGame.isOK = false;
								CGame.isHurt = false;
								CGame.isPass = true;
								CGame.dlgTextID =6;
								CGame.setState((byte) 9);

							}
						}
						else
						{
							if(CGame.dialogIndex2==4)
							{
								CGame.dialogIndex2 = 4;
								CGame.isOK = false;
								CGame.isHurt = false;
								CGame.isPass = true;
								CGame.dlgTextID =6;
								CGame.setState((byte) 9);
							}
						}
					}
				}

			}

		}
	}
	public void setMove()
	{
		// Clearing this static flag hides the model 27 object that XSimpleObject.paint draws
		// outside level 40.
		XSimpleObject.isVisible = false;
		// The target is off-screen on the facing's side: x -100 for facing 0 and S_WIDTH+100 for
		// facing 1, with y 50 below the spawn point. Health is refilled from property[5].
		if(baseInfo[15]==0)
		{
			property[4] = property[5];
			clearFlag(FL_IN_DIE_STATE);

			autoMoveEndX =-100;
			autoMoveEndY = (short)(pointerFirstBornY + 50);
			autoEndMoveDir = 0;
			autoMoveDirChangeCounter = 0;
			setFlag(FL_AUTOMOVE);
			setState(ST_OBJ_AUTOMOVE);

		}
		else
		{
			clearFlag(FL_IN_DIE_STATE);
			property[4] = property[5];

			autoMoveEndX =(short)(dConfig.S_WIDTH+100);
			autoMoveEndY = (short)(pointerFirstBornY + 50);
			autoEndMoveDir = 0;
			autoMoveDirChangeCounter = 0;
			setFlag(FL_AUTOMOVE);
			setState(ST_OBJ_AUTOMOVE);
		}
		
	}
	public void doHurt()
	{
		GameUI.enemyBeingHit = true;
		hpFrame = 8;
		// On level 42, XHero.isLianzhao ends the hurt at once.
		if(XHero.isLianzhao&&CGame.curLevelID==42)
		{
			setState(ST_OBJ_STOP);
		}
		logicRunTime++;
		// The handler only finishes after more than one call and once the hurt animation is over.
		if (logicRunTime > 1)
		{
			if(isActionOver())
			{
				if(daojuID==3)
				{
					XSimpleObject.isVisible = false;
				}
				if(CGame.dialogIndex==2)
				{
					CGame.isOK = true;
				}
				if(CGame.dialogIndex==3)
				{
					CGame.isOK = true;
				}
				if(CGame.dialogIndex==4)
				{
					CGame.isOK = true;
				}
				if(CGame.dialogIndex==5)
				{
					CGame.isOK = true;
				}
				if(CGame.dialogIndex==6)
				{
					CGame.isOK = true;
				}
				if(CGame.dialogIndex==7)
				{
					CGame.isOK = true;
				}
				// Dialogue 14 moves on to 15 and game state 9 only when a dialogue is showing and
				// XHero.suigu is 4. suigu is then reset.
				if(CGame.dialogIndex==14)
				{
					if(CGame.showDialog&&XHero.suigu==4)
					{
						CGame.showDialog = false;
						CGame.isOK = false;
						CGame.isHurt = false;
						CGame.setState((byte) 9);
						CGame.dialogIndex++;
						XHero.suigu = 0;
					}
				}
				if(daojuID==2)
				{
					// daojuID 2 strikes back using its hurt sub-state as the attack sub-state and
					// faces strikeBackDir.
					attackID =( hurtID);
					baseInfo[15] =(short)strikeBackDir;
					hurtID = 0;
					setState(ST_OBJ_ATTACK);
				}
				else if(daojuID==3)
				{
					// After being hurt, daojuID 3 flies to x -50 and 300 below its current y.
					autoMoveEndX =-50;
					autoMoveEndY = (short)(baseInfo[9] + 300);
					property[4] = property[5];
					clearFlag(FL_IN_DIE_STATE);
					autoEndMoveDir = 0;
					autoMoveDirChangeCounter = 0;
					setFlag(FL_AUTOMOVE);
					setState(ST_OBJ_AUTOMOVE);
				}
				else
				{
					setState(ST_OBJ_STOP);
				}
			}
		}
	}
	public void doBreak()
	{
		;
	}
	public int hurt(final int attack,final int defence)
	{
		// XHero.nengliang gains 2 on every call, even when the hit does no damage.
		XHero.nengliang+=2;
		int damage = attack - defence;
		// A negative result becomes 1, but zero stays 0. For example, 8 against 10 gives 1, while
		// 10 against 10 gives 0.
		if(damage<0)
		{
			damage = 1;
		}
		addHP(-damage);
		if(daojuID==3)
		{
			// Sets the step at which the shown hp drains toward the real hp, with a minimum of 1.
			// For example, shown 50 and real 30 give 20/7 = 2.
			GameUI.dropEnemyhpFrame = (GameUI.daojuShownHp-hp)/7;
		}
		else
		{
			// Other daojuIDs measure the gap against CGame.curDaoju's property[4], not this
			// object's.
			GameUI.dropEnemyhpFrame = (GameUI.daojuShownHp-CGame.curDaoju.property[4])/7;
		}

		if(GameUI.dropEnemyhpFrame<=0)
		{
			GameUI.dropEnemyhpFrame = 1;
		}

		return damage;
	}
	public void setState(short newState)
	{
		super.setState(newState);
	}

	public void paint(final Graphics g,final int x,final int y)
	{
		try
		{
			int modelID = baseInfo[6];
			final Animation am;
			if (modelID >= 0 && (am = CGame.animations[modelID]) != null)
			{
				if (!checkClassFlag(FL_CLASS_IS_HERO))
				{
					if(daojuID==3)
					{
						// For daojuID 3 the frame is drawn with the flag set when facing is 1.
						am.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y,baseInfo[15]==1);
					}
					else
					{
						am.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y,false);
					}
				}
				
				if (!checkFlag(FL_DIED))
				{
					showFaceInfo(g, x, y - 25);
					showRuntimeFace(g, x, y - 25);
					showAAEffect(g, x, y);
				}
			}
		}
		catch (Exception ex)
		{
			// Any drawing exception is printed and does not leave paint.
			ex.printStackTrace();
		}
	}
}
