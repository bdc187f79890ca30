package cl.game;

import javax.microedition.lcdui.Graphics;

public class GameUI {
    /**
     * Displayed bar values. They trail the real HP (property[4] of the unit) and are only lowered
     * in showGameRunUI, by dropEnmeyhpFrame or dropHerohpFrame per call.
     */
    public static int enmeyHpw;
    public static int heroHpw;
    public static int daojuHpw;
    public static int dropEnmeyhpFrame;
    public static int dropHerohpFrame;
    public static boolean is_set_clip = false;
    public static int enmeyFuhuoFrame;
    /**
     * Read at index 0 and 1 as the pressed state of HUD blocks 9 and 10, so it must be non-null
     * with length of at least 2 before the HUD draws.
     */
    static boolean[] runUIMenu;
    public static boolean enmeyLowHp;
    public static boolean heroLowHp;
    public static byte modeIndex = 0;
    public static short[] tempBlock;
    public static int shanshuo;
    public static int shanshuoFrame;
    public static boolean herohp;
    public static boolean enmeyho;

    /**
     * Draws the in-battle HUD for one frame. The revive screen is always drawn first; the bars,
     * buttons and timer are drawn only under the guard below. The displayed HP values are also
     * lowered here, so how often this is called sets how fast the bars drain. The type argument is
     * not read.
     */
    public static void showGameRunUI(Graphics g,int type) {
        showGameFuHuo(g);//复活界面

        // The HUD is skipped while a revive is pending. On the enemy side it draws if its
        // displayed HP is positive, no revive is saved, or the revive frame count is past
        // XEnemy.fuhuoFrame. On the hero side it draws if no hero revive is saved, its displayed
        // HP is positive, or fuhuoPoint has reached 100.
        if((GameUI.enmeyHpw>0||XEnemy.saveFuhuo==false||GameUI.enmeyFuhuoFrame>XEnemy.fuhuoFrame)&&(CGame.saveHeroUp==false||GameUI.heroHpw>0||CGame.fuhuoPoint>=100)) {
            // Once a drain starts, heroLowHp latches and the bar keeps stepping down each frame
            // until it is no longer above the real HP. A step can pass the target, e.g. 100
            // stepping by 10 toward 95 stops at 90. This method never raises the bar.
            if (heroLowHp) {
                if (heroHpw > CGame.curHero.property[4]) {
                    heroHpw -= dropHerohpFrame;
                } else {
                    heroLowHp = false;
                }
            } else {
                // A new drain starts only while herohp is false. The step taken here counts as the
                // first step of that drain.
                if (heroHpw > CGame.curHero.property[4] && herohp == false) {
                    heroHpw -= dropHerohpFrame;
                    heroLowHp = true;
                }

            }
            // Real HP at or below zero clears herohp, so the drain of the last hit can still
            // start.
            if (CGame.curHero.property[4] <= 0) {
                herohp = false;
            }
            UIdata.drawBlock(g, 5, 11, 0);
            // is_set_clip stays true while the bars are being clipped and is cleared once the
            // enemy or item bars are done.
            is_set_clip=true;
            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);

            showYun(g);

            // Block 27 is always drawn with frame 0 when isBaonvPress is set and frame 1
            // otherwise. Block 29 or 28 is added when dazhaoNumber is nonzero, depending on
            // XHero.is_fenluST.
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
            if ((CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9 || CGame.gameState == 11|| CGame.gameState == 16 || CGame.gameState == 17) && CGame.breakBalck == false && XHero.is_fenluST) {
                UIdata.drawBlock(g, 5, 30, -1);
            }

            tempBlock=UIdata.getBlock(5,3);
            int x = tempBlock[0];
            int y = tempBlock[1];
            int width = tempBlock[2];
            int hight = tempBlock[3];
            // The ×10 then /10 truncates to the same result as heroHpw*width/max for non-negative
            // values. For example 50*120*10/200/10 = 30 of a 120 px bar. property[5] must be
            // nonzero or the division throws.
            int w=GameUI.heroHpw*width*10/(CGame.curHero.property[5])/10;
            // The clip keeps the right-hand w pixels, so the hero bar empties from its left end.
            // The enemy and item bars below clip from x instead and empty from the right.
            g.setClip(x + width - w, y, w, hight);
            UIdata.drawBlock(g, 5, 3, -1,true);

            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
            // In game states 4, 8, 9, 11, 16 and 17, when breakBalck is false, the real-HP bar
            // uses block 22 if XHero.is_fenluST is set. Every other case uses block 7.
            if (CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9 || CGame.gameState == 11|| CGame.gameState == 16 || CGame.gameState == 17) {
                if(!CGame.breakBalck) {
                    if (XHero.is_fenluST) {
                        tempBlock = UIdata.getBlock(5, 22);
                        x = tempBlock[0];
                        y = tempBlock[1];
                        width = tempBlock[2];
                        hight = tempBlock[3];
                        w = CGame.curHero.property[4] * width * 10 / (CGame.curHero.property[5]) / 10;
                        g.setClip(x + width - w, y, w, hight);
                        UIdata.drawBlock(g, 5, 22, -1, true);
                    } else {
                        tempBlock = UIdata.getBlock(5, 7);
                        x = tempBlock[0];
                        y = tempBlock[1];
                        width = tempBlock[2];
                        hight = tempBlock[3];
                        w = CGame.curHero.property[4] * width * 10 / (CGame.curHero.property[5]) / 10;
                        g.setClip(x + width - w, y, w, hight);
                        UIdata.drawBlock(g, 5, 7, -1, true);
                    }
                }else{
                    tempBlock = UIdata.getBlock(5, 7);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    hight = tempBlock[3];
                    w = CGame.curHero.property[4] * width * 10 / (CGame.curHero.property[5]) / 10;
                    g.setClip(x + width - w, y, w, hight);
                    UIdata.drawBlock(g, 5, 7, -1, true);
                }
            }else {
                tempBlock = UIdata.getBlock(5,7);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                hight = tempBlock[3];
                w = CGame.curHero.property[4] * width * 10 / (CGame.curHero.property[5]) / 10;
                g.setClip(x + width - w, y, w, hight);
                UIdata.drawBlock(g, 5, 7, -1, true);
            }
            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
            // Dialog 9 replaces the two menu buttons (blocks 9 and 10) with blocks 23 and 22.
            if (CGame.dialogIndex == 9) {
                UIdata.drawBlock(g, 5, 23, -1);
                UIdata.drawBlock(g, 5, 22, -1);
            } else {
                UIdata.drawBlock(g, 5, 9, runUIMenu[0] ? 1 : 0);

                UIdata.drawBlock(g, 5, 10, runUIMenu[1] ? 1 : 0);
            }
            // Blink while isTili is set. shanshuo alternates 0, 1, 0, 1, so the image draws on
            // every other frame. shanshuoFrame rises by 2 per frame, so starting from 0 it passes
            // 40 on the 21st frame and the blink ends.
            if (XHero.isTili) {
                shanshuoFrame++;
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


            short[] block=UIdata.getBlock((short)5,(short)10);
            block[1]-=100;
            // Mode 1 draws an item bar from curDaoju instead of the enemy bar. It shares the
            // enmeyLowHp and enmeyho flags with the enemy drain.
            if (modeIndex == 1) {
                UIdata.drawBlock(g, 5, 8, -1);
                UIdata.drawBlock(g, 5, 5, -1);
                if (enmeyLowHp) {
                    if (daojuHpw > CGame.curDaoju.property[4]) {
                        daojuHpw -= GameUI.dropEnmeyhpFrame;
                    } else {
                        enmeyLowHp = false;
                    }
                } else {
                    if (daojuHpw > CGame.curDaoju.property[4] && enmeyho == false) {
                        daojuHpw -= GameUI.dropEnmeyhpFrame;
                        enmeyLowHp = true;
                    }

                }
                tempBlock = UIdata.getBlock((short)5, (short) 6);
                int x1 = tempBlock[0];
                int y1 = tempBlock[1];
                int width1 = tempBlock[2];
                int hight1 = tempBlock[3];
                // Same arithmetic as the hero bar, but against curDaoju.property[5], which must be
                // nonzero.
                int w1 = daojuHpw * width1 * 10 / CGame.curDaoju.property[5] / 10;
                g.setClip(x1, y1, w1, hight1);
                UIdata.drawBlock(g, 5, 6, -1, true);

                tempBlock = UIdata.getBlock(5, 19);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                hight = tempBlock[3];
                w = CGame.curDaoju.property[4] * width * 10 / (CGame.curDaoju.property[5]) / 10;
                g.setClip(x, y, w, hight);
                UIdata.drawBlock(g, 5, 19, -1, true);

                tempBlock = UIdata.getBlock((short)5, (short) 7);
                 x = tempBlock[0];
                 y = tempBlock[1];
                 width = tempBlock[2];
                 hight = tempBlock[3];
                 w = 0;
                g.setClip(x, y, w, hight);
                is_set_clip=false;
                g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                UIdata.drawBlock(g, 5, 8, -1, true);
                // Both parts of the clock are zeroed just before drawing, so in this mode it
                // always reads 0:00.
                CGame.timeMiao = 0;
                CGame.timeFen = 0;
                // Seconds below 10 get a leading zero, e.g. minutes 3 and seconds 7 draw as 3:07.
                if (CGame.timeMiao < 10) {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":" + "0" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                } else {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                }
            } else if (modeIndex == 2) {
                // Level 42 must be tested before the >= 40 branch. It reads XDaoju.hp and
                // XDaoju.maxHp rather than curDaoju, and maxHp must be nonzero. Unlike the other
                // branches it draws the clock without zeroing it.
                if (CGame.curLevelID == 42) {
                    UIdata.drawBlock(g, 5, 8, -1);
                    UIdata.drawBlock(g, 5, 5, -1);
                    if (enmeyLowHp) {
                        if (daojuHpw > XDaoju.hp) {
                            daojuHpw -= GameUI.dropEnmeyhpFrame;
                        } else {
                            enmeyLowHp = false;
                        }
                    } else {
                        if (daojuHpw > XDaoju.hp && enmeyho == false) {
                            daojuHpw -= GameUI.dropEnmeyhpFrame;
                            enmeyLowHp = true;

                        }
                    }
                    tempBlock = UIdata.getBlock((short)5, (short) 6);
                     x = tempBlock[0];
                     y = tempBlock[1];
                     width = tempBlock[2];
                     hight = tempBlock[3];
                     w = daojuHpw * width * 10 / XDaoju.maxHp / 10;
                    g.setClip(x, y, w, hight);
                    UIdata.drawBlock(g, 5, 6, -1, true);

                    tempBlock = UIdata.getBlock(5, 19);
                     x = tempBlock[0];
                     y = tempBlock[1];
                     width = tempBlock[2];
                     hight = tempBlock[3];
                     w = XDaoju.hp * width * 10 / (XDaoju.maxHp) / 10;
                    g.setClip(x, y, w, hight);
                    UIdata.drawBlock(g, 5, 19, -1, true);

                    tempBlock = UIdata.getBlock((short)5, (short) 7);
                     x = tempBlock[0];
                     y = tempBlock[1];
                     width = tempBlock[2];
                     hight = tempBlock[3];
                     w = 0;
                    g.setClip(x, y, w, hight);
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
                    if (enmeyLowHp) {
                        if (daojuHpw > CGame.curDaoju.property[4]) {
                            daojuHpw -= GameUI.dropEnmeyhpFrame;
                        } else {
                            enmeyLowHp = false;
                        }
                    } else {
                        if (daojuHpw > CGame.curDaoju.property[4] && enmeyho == false) {
                            daojuHpw -= GameUI.dropEnmeyhpFrame;
                            enmeyLowHp = true;
                        }
                    }
                    tempBlock = UIdata.getBlock((short)5, (short) 6);
                    int x1 = tempBlock[0];
                    int y1 = tempBlock[1];
                    int width1 = tempBlock[2];
                    int hight1 = tempBlock[3];
                    int w1 = daojuHpw * width1 * 10 / CGame.curDaoju.property[5] / 10;
                    g.setClip(x1, y1, w1, hight1);
                    UIdata.drawBlock(g, 5, 6, -1, true);

                    tempBlock = UIdata.getBlock(5, 19);
                     x1 = tempBlock[0];
                     y1 = tempBlock[1];
                     width1 = tempBlock[2];
                     hight1 = tempBlock[3];
                     w1 = CGame.curDaoju.property[4] * width1 * 10 / (CGame.curDaoju.property[5]) / 10;
                    g.setClip(x1, y1, w1, hight1);
                    UIdata.drawBlock(g, 5, 19, -1, true);

                    CGame.timeMiao = 0;
                    CGame.timeFen = 0;
                    tempBlock = UIdata.getBlock((short)5, (short) 7);
                     x1 = tempBlock[0];
                     y1 = tempBlock[1];
                     width1 = tempBlock[2];
                     hight1 = tempBlock[3];
                     w1 = 0;
                    g.setClip(x1, y1, w1, hight1);
                    is_set_clip=false;
                    g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                    UIdata.drawBlock(g, 5, 8, -1, true);
                    if (CGame.timeMiao < 10) {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + "0" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                    } else {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                    }
                } else {
                    if (enmeyLowHp) {
                        if (enmeyHpw > CGame.curEnemy.property[4]) {
                            enmeyHpw -= GameUI.dropEnmeyhpFrame;
                        } else {
                            enmeyLowHp = false;
                        }
                    } else {
                        if (enmeyHpw > CGame.curEnemy.property[4] && enmeyho == false) {
                            enmeyHpw -= GameUI.dropEnmeyhpFrame;
                            enmeyLowHp = true;
                        }
                    }
                    UIdata.drawBlock(g, 5, 8, -1);
                    UIdata.drawBlock(g, 5, 5, -1);
                    tempBlock = UIdata.getBlock((short)5, (short) 6);
                    int x1 = tempBlock[0];
                    int y1 = tempBlock[1];
                    int width1 = tempBlock[2];
                    int hight1 = tempBlock[3];
                    int w1 = enmeyHpw * width1 * 10 / CGame.curEnemy.property[5] / 10;
                    g.setClip(x1, y1, w1, hight1);
                    UIdata.drawBlock(g, 5, 6, -1, true);

                    tempBlock = UIdata.getBlock(5, 19);
                     x1 = tempBlock[0];
                     y1 = tempBlock[1];
                     width1 = tempBlock[2];
                     hight1 = tempBlock[3];
                     w1 = CGame.curEnemy.property[4] * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                    g.setClip(x1, y1, w1, hight1);
                    UIdata.drawBlock(g, 5, 19, -1, true);


                    tempBlock = UIdata.getBlock((short)5, (short) 7);
                     x1 = tempBlock[0];
                     y1 = tempBlock[1];
                     width1 = tempBlock[2];
                     hight1 = tempBlock[3];
                     w1 = 0;
                    g.setClip(x1, y1, w1, hight1);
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

                // Default mode draws the enemy bars and the running clock. Unlike modes 1 and 2,
                // it does not reset the clock.
                UIdata.drawBlock(g, 5, 8, -1);
                UIdata.drawBlock(g, 5, 5, -1);
                // Block 31 is the enemy-side counterpart of block 30 on the hero side, gated by
                // XEnemy.is_fenluST.
                if ((CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9 || CGame.gameState == 11|| CGame.gameState == 16 || CGame.gameState == 17)&& CGame.breakBalck==false&&CGame.breakBalck==false && XEnemy.is_fenluST) {
                    UIdata.drawBlock(g, 5, 31, -1);
                }
                if (enmeyLowHp) {
                    if (enmeyHpw > CGame.curEnemy.property[4]) {
                        enmeyHpw -= GameUI.dropEnmeyhpFrame;
                    } else {
                        enmeyLowHp = false;
                    }
                } else {
                    if (enmeyHpw > CGame.curEnemy.property[4] && enmeyho == false) {
                        enmeyHpw -= GameUI.dropEnmeyhpFrame;
                        enmeyLowHp = true;
                    }

                }


                tempBlock = UIdata.getBlock((short)5, (short) 6);
                int x1 = tempBlock[0];
                int y1 = tempBlock[1];
                int width1 = tempBlock[2];
                int hight1 = tempBlock[3];
                // curEnemy.property[5] must be nonzero. For example 30*100*10/60/10 = 50 px of a
                // 100 px bar.
                int w1 = enmeyHpw * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                g.setClip(x1, y1, w1, hight1);
                UIdata.drawBlock(g, 5, 6, -1, true);
                g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                // Same state test as the hero side. Block 23 replaces block 19 only when
                // breakBalck is false and XEnemy.is_fenluST is set.
                if (CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9 || CGame.gameState == 11|| CGame.gameState == 16 || CGame.gameState == 17)
                {
                    if(!CGame.breakBalck) {
                        if (XEnemy.is_fenluST) {
                            tempBlock = UIdata.getBlock(5, 23);
                            x1 = tempBlock[0];
                            y1 = tempBlock[1];
                            width1 = tempBlock[2];
                            hight1 = tempBlock[3];
                            w1 = CGame.curEnemy.property[4] * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                            g.setClip(x1, y1, w1, hight1);
                            UIdata.drawBlock(g, 5, 23, -1, true);
                        } else {
                            tempBlock = UIdata.getBlock(5, 19);
                            x1 = tempBlock[0];
                            y1 = tempBlock[1];
                            width1 = tempBlock[2];
                            hight1 = tempBlock[3];
                            w1 = CGame.curEnemy.property[4] * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                            g.setClip(x1, y1, w1, hight1);
                            UIdata.drawBlock(g, 5, 19, -1, true);
                        }
                    }else{
                        tempBlock = UIdata.getBlock(5, 19);
                        x1 = tempBlock[0];
                        y1 = tempBlock[1];
                        width1 = tempBlock[2];
                        hight1 = tempBlock[3];
                        w1 = CGame.curEnemy.property[4] * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                        g.setClip(x1, y1, w1, hight1);
                        UIdata.drawBlock(g, 5, 19, -1, true);
                    }
                } else {
                    tempBlock = UIdata.getBlock(5, 19);
                    x1 = tempBlock[0];
                    y1 = tempBlock[1];
                    width1 = tempBlock[2];
                    hight1 = tempBlock[3];
                    w1 = CGame.curEnemy.property[4] * width1 * 10 / (CGame.curEnemy.property[5]) / 10;
                    g.setClip(x1, y1, w1, hight1);
                    UIdata.drawBlock(g, 5, 19, -1, true);
                }

                tempBlock = UIdata.getBlock((short)5, (short) 7);
                x1 = tempBlock[0];
                y1 = tempBlock[1];
                width1 = tempBlock[2];
                hight1 = tempBlock[3];
                w1 = 0;
                g.setClip(x1, y1, w1, hight1);
                is_set_clip=false;
                g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                UIdata.drawBlock(g, 5, 8, -1, true);
                if (CGame.timeMiao < 10) {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":" + "0" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                } else {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao, new short[]{155, -20, 96, 62}, 3);
                }
            }
            // The clip is reset to the full 480x320 area before the skill icons and the number are
            // drawn.
            g.setClip(0, 0, 480, 320);
            g.setClip(0, 0, 480, 320);

            showSkill(g);
            // The count is passed as a decimal string, e.g. 3 draws as "3".
            Tools.drawImageNumber(g, CGame.dazhaoNuber1, CGame.dazhaoNumber + "", new short[]{425, 180, 100, 100});

            showNengliang(g);//能量条
        }
    }
}
