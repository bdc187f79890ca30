/*
 * A passive object that only draws, choosing what to draw from its model id (baseInfo[6]) and from
 * shared state in CGame, XHero and XEnemy. Several models draw another actor's current frame,
 * often at that actor's position, instead of their own. Model 27 follows CGame.dialogIndex on
 * level 40. Elsewhere model 27 follows CGame.curDaoju while the static isVisible is set, and
 * XDaoju clears that flag when it moves or is hurt. Saving and loading pass through to XObject,
 * and exceptions are printed there.
 */
package cl.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;

public class XSimpleObject extends XObject
{
    /**
     * Only row 0 exists, with facing 0 or 1 as the column. setAction reads row baseInfo[3] in the
     * stop state, so that lookup needs ST_OBJ_STOP to be 0.
     */
    public final static short[][] ACTION_ID_MAP =
    {
        {0, 0}
    };
    
    /**
     * Shared by every instance. When false, model 27 is not drawn outside level 40.
     */
    public static boolean isVisible = false;

    /**
     * 写入保存数据
     */
    public void getSaveInfo(DataOutputStream dos)
    {
        try
        {
            // Exceptions from XObject's writer are printed and not passed on to the caller.
            super.getSaveInfo(dos);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * 解析保存数据
     */
    public void parseSaveInfo(DataInputStream dis)
    {
        try
        {
            // Exceptions from XObject's reader are printed and not passed on to the caller.
            super.parseSaveInfo(dis);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void initProperty()
    {}

    public void paint(final Graphics g, int x, int y)
    {
        try
        {
            int modelID = baseInfo[6];
            
            // 模型27按关卡和对话进度选择帧与位置
            if (modelID == 27)
            {
            	// On level 40 nothing is drawn while the stored frame is above 5, the game state
            	// is 9 or dialogIndex is 1. The frame written here is kept in baseInfo[7] and
            	// tested on the next paint. Frame 5 is therefore still drawn, because the check is
            	// strictly above 5.
            	if (CGame.curLevelID == 40)
            	{
	        		if (baseInfo[7] > 5 || 
	        			CGame.gameState == 9 ||
	        			CGame.dialogIndex == 1)
	        		{
	        			return;
	        		}
	        		else if(CGame.dialogIndex == 2)
	        		{
	        			// Dialogues 2 to 8 map to frames 0, 0, 1, 2, 3, 4 and 5. Dialogues 3, 5
	        			// and 7 are shifted 200 px right, and dialogue 8 is centred at
	        			// S_WIDTH_HALF.
	        			baseInfo[7] = 0;
	        		}
	        		else if(CGame.dialogIndex == 3)
	        		{
	        			baseInfo[7] = 0;
	        			x += 200;
	        		}
	        		else if(CGame.dialogIndex == 4)
	        		{
	        			baseInfo[7] = 1;
	        		}
	        		else if(CGame.dialogIndex == 5)
	        		{
	        			baseInfo[7] = 2;
	        			x += 200;
	        		}
	        		else if(CGame.dialogIndex == 6)
	        		{
						baseInfo[7] = 3;
					}
	        		else if(CGame.dialogIndex == 7)
	        		{
						baseInfo[7] = 4;
						x += 200;
					}
	        		else if(CGame.dialogIndex == 8)
	        		{
						baseInfo[7] = 5;
						x = dConfig.S_WIDTH_HALF;
					}
	        		else
	        		{
	        			// For any other dialogue the frame comes from XHero.suigu: 1 or 2 give
	        			// frame 0, 3 gives frame 1, and any other value draws nothing.
	        			baseInfo[7] = 0;
	        			if (XHero.suigu == 1)
	        			{
	        				baseInfo[7] = 0;
						}
	        			else if(XHero.suigu == 2)
	        			{
	        				baseInfo[7] = 0;
	        			}
	        			else if (XHero.suigu == 3)
	        			{
							baseInfo[7] = 1;
	        			}
	        			else
	        			{
	        				return;
	        			}
	        		}
            	}
            	else
            	{
            		if (!isVisible)
            		{
            			return;
            		}
            		// Frame 6 is drawn at CGame.curDaoju's position minus the camera offset, which
            		// turns world coordinates into screen coordinates.
            		baseInfo[7] = 6;
					x = CGame.curDaoju.baseInfo[8] - XCamera
							.getCameraX();
					y = CGame.curDaoju.baseInfo[9] - XCamera
							.getCameraY();
            	}
            }
            
            
            final Animation am;
            if (modelID >= 0 && (am = CGame.animations[modelID]) != null)
            {
                if (!checkClassFlag(FL_CLASS_IS_HERO))
                {
                    if (modelID == 34)
                    {
                        // Model 34 copies the hero's frame at the given x and y. It needs
                        // XHero.is_fenluST set, isLianzhao unset and a game state other than 19 or
                        // 6.
                        if(XHero.is_fenluST&&!XHero.isLianzhao&&CGame.gameState!=19&&CGame.gameState!=6)
                        {
                            am.drawFrame(
                                g, CGame.curHero.baseInfo[7],
                                asc[0], x, y, false, suitInfo);
                        }
                    }
                    else if (modelID == 35)
                    {
                        boolean enemyAttacking = CGame.curEnemy.baseInfo[3] == ST_OBJ_ATTACK
                            ? true
                            : false;
                        // The single & means isKeyFrame() is evaluated even when the enemy is not
                        // attacking. The frame index minus 13 maps the enemy's frame 13 to frame 0
                        // here, so frame 15 becomes frame 2.
                        if ((enemyAttacking == true) & isKeyFrame()
                            && CGame.curHero.baseInfo[3] == ST_OBJ_ATTACK)
                        {
                            am.drawFrame(
                                g, CGame.curEnemy.baseInfo[7] - 13,
                                CGame.curEnemy.asc[0],
                                baseInfo[8], baseInfo[9], false,
                                suitInfo);
                        }
                    }
                    else if (modelID == 36)
                    {
                    	// Model 36 mirrors the hero's attack frame minus 13, but only below level
                    	// 40.
                    	if (CGame.curLevelID < 40)
                    	{
	                        if (CGame.curHero.baseInfo[3] == ST_OBJ_ATTACK
	                            && isKeyFrame() && CGame.curEnemy.baseInfo[3] == ST_OBJ_ATTACK)
	                        {
	                            am.drawFrame(
	                                g,
	                                CGame.curHero.baseInfo[7]
	                                    - 13, CGame.curHero.asc[0], x,
	                                y, false, suitInfo);
	
	                        }
                    	}
                    }
                    else if (modelID == 31)
                    {
                        // Models 31 to 33 copy the enemy's current frame at the enemy's
                        // baseInfo[8] and [9] while XEnemy.is_fenluST is set.
                        if (XEnemy.is_fenluST)
                        {
                            am.drawFrame(
                                g, CGame.curEnemy.baseInfo[7],
                                asc[0],
                                (CGame.curEnemy.baseInfo[8]),
                                (CGame.curEnemy.baseInfo[9]), false,
                                suitInfo);
                        }
                    }
                    else if (modelID == 32)
                    {
                        if (XEnemy.is_fenluST)
                        {
                            am.drawFrame(
                                g, CGame.curEnemy.baseInfo[7],
                                asc[0],
                                (CGame.curEnemy.baseInfo[8]),
                                (CGame.curEnemy.baseInfo[9]), false,
                                suitInfo);
                        }
                    }
                    else if(modelID == 33)
                    {
                        if (XEnemy.is_fenluST)
                        {
                            am.drawFrame(
                                g, CGame.curEnemy.baseInfo[7],
                                asc[0],
                                (CGame.curEnemy.baseInfo[8]),
                                (CGame.curEnemy.baseInfo[9]), false,
                                suitInfo);
                        }
                    
                    }
                    else
                    {
                        am.drawFrame(
                            g, baseInfo[7], asc[0],
                            x, y, false, suitInfo);
                    }
                }
                else if (modelID != 0)
                {
                    if (modelID == 34)
                    {
                        if(XHero.is_fenluST&&XHero.is_fenluST)
                        {
                            am.drawFrame(
                                g, CGame.curHero.baseInfo[7],
                                asc[0],
                                (CGame.curHero.baseInfo[8]),
                                (CGame.curHero.baseInfo[9]), false,
                                suitInfo);
                        }
                    }
                    else if (modelID == 31)
                    {
                        if (XEnemy.is_fenluST)
                        {
                            am.drawFrame(
                                g, CGame.curEnemy.baseInfo[7],
                                asc[0],
                                (CGame.curEnemy.baseInfo[8]),
                                (CGame.curEnemy.baseInfo[9]), false,
                                suitInfo);
                        }
                    }
                    else if (modelID == 32)
                    {
                        if (XEnemy.is_fenluST)
                        {
                            am.drawFrame(
                                g, CGame.curEnemy.baseInfo[7],
                                asc[0],
                                (CGame.curEnemy.baseInfo[8]),
                                (CGame.curEnemy.baseInfo[9]), false,
                                suitInfo);
                        }
                    }
                    else if(modelID == 33)
                    {
                        if (XEnemy.is_fenluST)
                        {
                            am.drawFrame(
                                g, CGame.curEnemy.baseInfo[7],
                                asc[0],
                                (CGame.curEnemy.baseInfo[8]),
                                (CGame.curEnemy.baseInfo[9]), false,
                                suitInfo);
                        }
                    
                    }
                    else
                    {
                        am.drawFrame(
                            g, baseInfo[7], asc[0],
                            x, y, false, suitInfo);
                    }
                }
                else

                {
                    if (modelID == 34)
                    {
                        if(XHero.is_fenluST&&XHero.is_fenluST)
                        {
                            am.drawFrame(
                                g, CGame.curHero.baseInfo[7],
                                asc[0],
                                (CGame.curHero.baseInfo[8]),
                                (CGame.curHero.baseInfo[9]), false,
                                suitInfo);
                        }
                    }
                    else if (modelID == 31)
                    {
                        if (XEnemy.is_fenluST)
                        {
                            am.drawFrame(
                                g, CGame.curEnemy.baseInfo[7],
                                asc[0],
                                (CGame.curEnemy.baseInfo[8]),
                                (CGame.curEnemy.baseInfo[9]), false,
                                suitInfo);
                        }
                    }
                    else if (modelID == 32)
                    {
                        if (XEnemy.is_fenluST)
                        {
                            am.drawFrame(
                                g, CGame.curEnemy.baseInfo[7],
                                asc[0],
                                (CGame.curEnemy.baseInfo[8]),
                                (CGame.curEnemy.baseInfo[9]), false,
                                suitInfo);
                        }
                    }
                    else if(modelID == 33)
                    {
                        if (XEnemy.is_fenluST)
                        {
                            am.drawFrame(
                                g, CGame.curEnemy.baseInfo[7],
                                asc[0],
                                (CGame.curEnemy.baseInfo[8]),
                                (CGame.curEnemy.baseInfo[9]), false,
                                suitInfo);
                        }
                    
                    }
                    else
                    {
                        am.drawFrame(
                            g, baseInfo[7], asc[0],
                            x, y, false, suitInfo);
                    }
                }

                // Overlays are drawn only while the object has not died. Face info is drawn 25 px
                // above the given y.
                if (!checkFlag(FL_DIED))
                {
                    showHintInfo(g, x, y);
                    
                    if (baseInfo[3] != ST_OBJ_DIE
                        && (CGame.classFlags[baseInfo[0]] & FL_CLASS_IS_BOSS) != FL_CLASS_IS_BOSS)
                    {
                        byte attr = CGame.classFlags[baseInfo[0]];
                    }
                    showFaceInfo(g, x, y - 25);
                    showRuntimeFace(g, x, y - 25);
                    showAAEffect(g, x, y);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void setAction()
    {
        // Models 31 to 34 get no animation here, because paint takes their frames from other
        // actors. Other models set one only in the stop state, with facing as the column.
        if (baseInfo[6] >=31 && baseInfo[6]<=34)
        {
        }
        else
        {
            final int facing;
            switch (baseInfo[3])
            {
            case ST_OBJ_STOP:
                facing = baseInfo[15];
                super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][facing]);
                break;
            default:
                break;
            }
        }
    }
}
