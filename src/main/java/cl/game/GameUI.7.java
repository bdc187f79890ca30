package cl.game;

import javax.microedition.lcdui.Graphics;

public class GameUI {

    /**
     * Holds the last block fetched from UIdata.getBlock. The code reads it as x, y, width, height
     * at indexes 0 to 3.
     */
    public static short[] tempBlock;

    // 正常模式扣血
    public static boolean heroLowHp, enmeyLowHp, herohp, enmeyho;

    /**
     * heroHpw, enmeyHpw and daojuHpw are in the same units as property[4] (current hp), not
     * pixels. They are compared against hp and only converted to pixels when the clip is set.
     */
    public static int heroHpw, enmeyHpw, // 主角 敌人血条长度
            dropHerohpFrame, dropEnmeyhpFrame;
    public static int daojuHpw;
    public static boolean is_set_clip = false;
    public static int enmeyFuhuoFrame;
    /**
     * modeIndex 1 shows the curDaoju bar. 2 picks by level: level 42 uses XDaoju.hp/maxHp, levels
     * 40 and up use curDaoju, and the rest use curEnemy. Any other value shows the curEnemy bar.
     */
    public static byte modeIndex = 0;
    public static int shanshuo, shanshuoFrame;// 能量值闪烁

    // 游戏主程序
    static public void showGameRunUI(Graphics g) {

        // 战斗复活
        showGameFuHuo(g);

        // 死亡
        if ((XEnemy.saveFuhuo && enmeyHpw <= 0 && enmeyFuhuoFrame <= XEnemy.fuhuoFrame)
                || (CGame.saveHeroUp && heroHpw <= 0 && CGame.fuhuoPoint < 100)) { // 战斗复活
            // During a battle revive the whole HUD is skipped for this frame. That happens when
            // the enemy is reviving with its shown bar at 0 or below and the revive frame still
            // within range, or when the hero is reviving with its shown bar at 0 or below and
            // fuhuoPoint under 100. showSkill and showNengliang are skipped too.
            return;
        }

        // 血条下降动画
        if (!heroLowHp) {
            // 角色大于血量 && 非击中 时
            if (heroHpw > CGame.curHero.property[4] && !herohp) {
                // 血条下降长度每帧减少dropHerohpFrame
                heroHpw -= dropHerohpFrame;
                heroLowHp = true;
            }
        } else {
            if (heroHpw > CGame.curHero.property[4]) {
                // 血条下降长度每帧减少dropHerohpFrame
                heroHpw -= dropHerohpFrame;
            } else {
                heroLowHp = false;
            }

        }

        // Once the hero is at 0 hp or below, herohp is cleared so the drop animation is not held
        // back.
        if (CGame.curHero.property[4] <= 0) {
            herohp = false;
        }

        UIdata.drawBlock(g, 5, 11, 0); // 血框
        is_set_clip = true;
        // Resets the clip to the whole screen after the frame, so the next blocks are not cut by
        // an earlier clip.
        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
        showYun(g);
        // -------------------- 血条开始 ---------------------
        UIdata.drawBlock(g, 5, 2, -1); // 红
        // States 4, 8, 9, 11, 16 and 17 form one group. In it, unless breakBalck is set, a fenluST
        // hero gets the extra overlay block 30 and the fill from block 22 instead of block 7. The
        // same set is tested again for the green bar.
        if ((CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9
                || CGame.gameState == 11 || CGame.gameState == 16 || CGame.gameState == 17)
                && !CGame.breakBalck) {
            if (XHero.is_fenluST) {
                UIdata.drawBlock(g, 5, 30, -1);
            }
        }

        tempBlock = UIdata.getBlock(5, 3);
        int x = tempBlock[0], y = tempBlock[1], width = tempBlock[2], hight = tempBlock[3], w;
        // 设置裁剪
        w = heroHpw * width * 10 / CGame.curHero.property[5] / 10;
        // The clip starts at x+width-w, so the hero bar keeps its right end and shrinks from the
        // left. The enemy and item bars below clip from x and shrink from the right.
        g.setClip(x + width - w, y, w, hight);
        UIdata.drawBlock(g, 5, 3, -1, true); // 橙
        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);

        // 绿色
        if (CGame.gameState != 4 && CGame.gameState != 8 && CGame.gameState != 9
                && CGame.gameState != 11 && CGame.gameState != 16 && CGame.gameState != 17) {
            tempBlock = UIdata.getBlock(5, 7);
            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            hight = tempBlock[3];
            // The green fill is real hp (property[4]). It is drawn after the orange lagging fill,
            // so the orange shows only where shown hp is ahead of real hp.
            w = CGame.curHero.property[4] * width * 10 / CGame.curHero.property[5] / 10;
            g.setClip(x + width - w, y, w, hight);
            UIdata.drawBlock(g, 5, 7, -1, true);
        } else {
            if (!CGame.breakBalck) { // 防破
                if (XHero.is_fenluST) { // 愤怒
                    tempBlock = UIdata.getBlock(5, 22);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    hight = tempBlock[3];
                    w = CGame.curHero.property[4]
                            * width
                            * 10
                            / CGame.curHero.property[5] / 10;
                    g.setClip(x + width - w, y, w, hight);
                    UIdata.drawBlock(g, 5, 22, -1, true);
                } else {
                    tempBlock = UIdata.getBlock(5, 7);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    hight = tempBlock[3];
                    w = CGame.curHero.property[4]
                            * width
                            * 10
                            / CGame.curHero.property[5] / 10;
                    g.setClip(x + width - w, y, w, hight);
                    UIdata.drawBlock(g, 5, 7, -1, true);
                }
            } else {
                tempBlock = UIdata.getBlock(5, 7);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                hight = tempBlock[3];
                w = CGame.curHero.property[4]
                        * width
                        * 10
                        / CGame.curHero.property[5] / 10;
                g.setClip(x + width - w, y, w, hight);
                UIdata.drawBlock(g, 5, 7, -1, true);
            }

        }

        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
        // ----------------- 血条结束 ------------------ /
        // ---------------- 体力反馈 -------------------- /
        g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
        // Flash lasts while isTili is set. shanshuoFrame rises by 2 per frame, so the flag clears
        // after 21 frames (42 > 40). The image draws only when shanshuo is even, i.e. every other
        // frame. Anchor 20 is Graphics.TOP | LEFT.
        if (XHero.isTili) {
            shanshuoFrame++;
            if (shanshuo % 2 == 0) {
                // Resetting to 0 keeps shanshuo from growing without bound. The ++ below makes the
                // next frame odd, so that frame skips the draw.
                shanshuo = 0;
                // 能量条闪烁
                g.drawImage(CGame.nengliangImg, 100, 290, 20);
            }
            shanshuo++;
            shanshuoFrame++;
            if (shanshuoFrame > 40) {
                shanshuoFrame = 0;
                XHero.isTili = false;
            }
        }
        tempBlock = UIdata.getBlock((short) 5, (short) 10);
        tempBlock[1] -= 100;

        // 自己和装备
        if (modeIndex == 1) {

            // ---------------- 血条开始 ---------------------
            UIdata.drawBlock(g, 5, 8, -1);
            // 红
            UIdata.drawBlock(g, 5, 5, -1);
            // 减血动画
            if (!enmeyLowHp) {
                // Same lag animation as the hero bar, driven by daojuHpw and enmeyho. enmeyLowHp
                // is shared by all the daojuHpw and enmeyHpw branches.
                if (daojuHpw > CGame.curDaoju.property[4] && !enmeyho) {
                    daojuHpw -= dropEnmeyhpFrame;
                    enmeyLowHp = true;
                }
            } else {
                if (daojuHpw > CGame.curDaoju.property[4]) {
                    daojuHpw -= dropEnmeyhpFrame;
                } else {
                    enmeyLowHp = false;
                }
            }

            tempBlock = UIdata.getBlock((short) 5, (short) 6);
            // 护盾
            // 获取当前图像区域信息
            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            hight = tempBlock[3];
            // 设置裁剪
            w = daojuHpw * width * 10 / CGame.curDaoju.property[5] / 10;
            g.setClip(x, y, w, hight);
            UIdata.drawBlock(g, 5, 6, -1, true);// 橙

            // 绿
            tempBlock = UIdata.getBlock(5, 19);
            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            hight = tempBlock[3];
            w = CGame.curDaoju.property[4] * width * 10 / CGame.curDaoju.property[5] / 10;
            g.setClip(x, y, w, hight);
            UIdata.drawBlock(g, 5, 19, -1, true);

            // 减血反馈
            tempBlock = UIdata.getBlock((short) 5, (short) 7);
            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            hight = tempBlock[3];
            w = 0;
            // 设置裁剪
            g.setClip(x, y, w, hight);

            is_set_clip = false;
            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
            // Frame block 8 is drawn again after the fills with the full clip, so it paints over
            // the bar edges.
            UIdata.drawBlock(g, 5, 8, -1, true);

            // Both counters are zeroed just before drawing, so this branch always shows 0:00.
            CGame.timeMiao = 0;
            CGame.timeFen = 0;

            // 时间
            if (CGame.timeMiao < 10) {
                // Seconds under 10 get a leading zero, e.g. timeFen 3 and timeMiao 7 draw "3:07".
                // 12 seconds draws "3:12".
                UIdata.drawImageNumber(g, CGame.timeFen + ":0" + CGame.timeMiao,
                        new short[]{155, -20, 96, 62}, 3);
            } else {
                UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao,
                        new short[]{155, -20, 96, 62}, 3);
            }
        } else if (modeIndex == 2) {
            if (CGame.curLevelID == 42) {
                UIdata.drawBlock(g, 5, 8, -1); // 血框
                UIdata.drawBlock(g, 5, 5, -1); // 红
                if (!enmeyLowHp) {
                    // 角色小于已损失的血量时
                    if (daojuHpw > XDaoju.hp && !enmeyho) {
                        // 血条减小每帧长度每帧减少dropEnmeyhpFrame
                        daojuHpw -= dropEnmeyhpFrame;
                        // 血条正在减小动画
                        enmeyLowHp = true;
                    }
                } else {
                    if (daojuHpw > XDaoju.hp) {
                        // 血条减小每帧长度每帧减少dropEnmeyhpFrame
                        daojuHpw -= dropEnmeyhpFrame;
                    } else {
                        enmeyLowHp = false;
                    }
                }

                tempBlock = UIdata.getBlock((short) 5, (short) 6);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                hight = tempBlock[3];
                // 设置裁剪
                w = daojuHpw * width * 10 / XDaoju.maxHp / 10;
                g.setClip(x, y, w, hight);
                UIdata.drawBlock(g, 5, 6, -1, true); // 橙

                // 绿色
                tempBlock = UIdata.getBlock(5, 19);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                hight = tempBlock[3];
                w = XDaoju.hp * width * 10 / XDaoju.maxHp / 10;
                g.setClip(x, y, w, hight);
                UIdata.drawBlock(g, 5, 19, -1, true);

                tempBlock = UIdata.getBlock((short) 5, (short) 7);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                hight = tempBlock[3];
                w = 0;
                // 设置裁剪
                g.setClip(x, y, w, hight);

                is_set_clip = false;
                g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                UIdata.drawBlock(g, 5, 8, -1, true);

                // 时间
                if (CGame.timeMiao < 10) {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":0" + CGame.timeMiao,
                            new short[]{155, -20, 96, 62}, 3);
                } else {
                    UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao,
                            new short[]{155, -20, 96, 62}, 3);
                }
            } else {
                // Levels from 40 up, other than 42, draw the curDaoju bar. Lower levels fall
                // through to the curEnemy bar.
                if (CGame.curLevelID >= 40) {
                    UIdata.drawBlock(g, 5, 8, -1);
                    UIdata.drawBlock(g, 5, 5, -1); // 红
                    // 减血动画
                    if (!enmeyLowHp) {
                        // 角色小于已损失的血量时
                        if (daojuHpw > CGame.curDaoju.property[4] && !enmeyho) {
                            // 血条减小每帧长度每帧减少dropEnmeyhpFrame
                            daojuHpw -= dropEnmeyhpFrame;
                            // 血条正在减小动画
                            enmeyLowHp = true;
                        }
                    } else {
                        if (daojuHpw > CGame.curDaoju.property[4]) {
                            // 血条减小每帧长度每帧减少dropEnmeyhpFrame
                            daojuHpw -= dropEnmeyhpFrame;
                        } else {
                            enmeyLowHp = false;
                        }
                    }
                    tempBlock = UIdata.getBlock((short) 5, (short) 6);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    hight = tempBlock[3];
                    // 设置裁剪
                    w = daojuHpw * width * 10 / CGame.curDaoju.property[5] / 10;
                    g.setClip(x, y, w, hight);
                    UIdata.drawBlock(g, 5, 6, -1, true); // 橙

                    // 绿
                    tempBlock = UIdata.getBlock(5, 19);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    hight = tempBlock[3];
                    w = CGame.curDaoju.property[4]
                            * width
                            * 10
                            / CGame.curDaoju.property[5] / 10;
                    g.setClip(x, y, w, hight);
                    UIdata.drawBlock(g, 5, 19, -1, true);

                    CGame.timeMiao = (0);

                    CGame.timeFen = (0);
                    // 减血反馈
                    tempBlock = UIdata.getBlock((short) 5, (short) 7);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    hight = tempBlock[3];
                    w = 0;
                    // 设置裁剪
                    g.setClip(x, y, w, hight);

                    is_set_clip = false;
                    g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                    UIdata.drawBlock(g, 5, 8, -1, true);

                    // 时间
                    if (CGame.timeMiao < 10) {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":0" + CGame.timeMiao,
                                new short[]{155, -20, 96, 62}, 3);
                    } else {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao,
                                new short[]{155, -20, 96, 62}, 3);
                    }
                } else {
                    // ---------------- 血条开始 ---------------------
                    if (!enmeyLowHp) {
                        // 角色小于已损失的血量时
                        if (enmeyHpw > CGame.curEnemy.property[4] && !enmeyho) {
                            // 血条减小每帧长度每帧减少dropEnmeyhpFrame
                            enmeyHpw -= dropEnmeyhpFrame;
                            // 血条正在减小动画
                            enmeyLowHp = true;
                        }
                    } else {
                        if (enmeyHpw > CGame.curEnemy.property[4]) {
                            // 血条减小每帧长度每帧减少dropEnmeyhpFrame
                            enmeyHpw -= dropEnmeyhpFrame;
                        } else {
                            enmeyLowHp = false;
                        }
                    }
                    UIdata.drawBlock(g, 5, 8, -1);
                    UIdata.drawBlock(g, 5, 5, -1);
                    tempBlock = UIdata.getBlock((short) 5, (short) 6);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    hight = tempBlock[3];
                    // 设置裁剪
                    w = enmeyHpw * width * 10 / CGame.curEnemy.property[5] / 10;
                    g.setClip(x, y, w, hight);
                    UIdata.drawBlock(g, 5, 6, -1, true);

                    // 绿
                    tempBlock = UIdata.getBlock(5, 19);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    hight = tempBlock[3];
                    w = CGame.curEnemy.property[4]
                            * width
                            * 10
                            / CGame.curEnemy.property[5] / 10;
                    g.setClip(x, y, w, hight);
                    UIdata.drawBlock(g, 5, 19, -1, true);
                    // 减血反馈
                    tempBlock = UIdata.getBlock((short) 5, (short) 7);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    hight = tempBlock[3];
                    w = 0;
                    // 设置裁剪
                    g.setClip(x, y, w, hight);

                    CGame.timeMiao = (0);

                    CGame.timeFen = (0);

                    is_set_clip = false;
                    g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
                    UIdata.drawBlock(g, 5, 8, -1, true);

                    // 时间
                    if (CGame.timeMiao < 10) {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":0" + CGame.timeMiao,
                                new short[]{155, -20, 96, 62}, 3);
                    } else {
                        UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao,
                                new short[]{155, -20, 96, 62}, 3);
                    }
                }
            }
        } else {

            // ---------------- 血条开始 ---------------------
            UIdata.drawBlock(g, 5, 8, -1);
            UIdata.drawBlock(g, 5, 5, -1);
            if ((CGame.gameState == 4 || CGame.gameState == 8 || CGame.gameState == 9
                    || CGame.gameState == 11 || CGame.gameState == 16 || CGame.gameState == 17)
                    && !CGame.breakBalck && !CGame.breakBalck) {
                // Enemy counterpart of the hero overlay: block 31 when the enemy is fenluST,
                // inside the same state group with breakBalck unset.
                if (XEnemy.is_fenluST) {
                    UIdata.drawBlock(g, 5, 31, -1);
                }
            }

            if (!enmeyLowHp) {
                // 角色小于已损失的血量时
                if (enmeyHpw > CGame.curEnemy.property[4] && !enmeyho) {
                    // 血条减小每帧长度每帧减少dropEnmeyhpFrame
                    enmeyHpw -= dropEnmeyhpFrame;
                    // 血条正在减小动画
                    enmeyLowHp = true;
                }
            } else {
                if (enmeyHpw > CGame.curEnemy.property[4]) {
                    // 血条减小每帧长度每帧减少dropEnmeyhpFrame
                    enmeyHpw -= dropEnmeyhpFrame;
                } else {
                    enmeyLowHp = false;
                }
            }
            tempBlock = UIdata.getBlock((short) 5, (short) 6);
            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            hight = tempBlock[3];

            // 设置裁剪
            w = enmeyHpw * width * 10 / CGame.curEnemy.property[5] / 10;
            g.setClip(x, y, w, hight);
            UIdata.drawBlock(g, 5, 6, -1, true); // 橙

            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);

            // 绿
            if (CGame.gameState != 4 && CGame.gameState != 8 && CGame.gameState != 9
                    && CGame.gameState != 11 && CGame.gameState != 16 && CGame.gameState != 17) {
                tempBlock = UIdata.getBlock(5, 19);
                x = tempBlock[0];
                y = tempBlock[1];
                width = tempBlock[2];
                hight = tempBlock[3];
                w = CGame.curEnemy.property[4]
                        * width
                        * 10
                        / CGame.curEnemy.property[5] / 10;
                g.setClip(x, y, w, hight);
                UIdata.drawBlock(g, 5, 19, -1, true);

            } else {
                if (!CGame.breakBalck) {
                    if (XEnemy.is_fenluST) {
                        // Enemy rage fill uses block 23 instead of 19. Outside the state group, or
                        // with breakBalck set, block 19 is always used.
                        tempBlock = UIdata.getBlock(5, 23);
                        x = tempBlock[0];
                        y = tempBlock[1];
                        width = tempBlock[2];
                        hight = tempBlock[3];
                        w = CGame.curEnemy.property[4]
                                * width
                                * 10
                                / CGame.curEnemy.property[5] / 10;
                        g.setClip(x, y, w, hight);
                        UIdata.drawBlock(g, 5, 23, -1, true);
                    } else {
                        tempBlock = UIdata.getBlock(5, 19);
                        x = tempBlock[0];
                        y = tempBlock[1];
                        width = tempBlock[2];
                        hight = tempBlock[3];
                        w = CGame.curEnemy.property[4]
                                * width
                                * 10
                                / CGame.curEnemy.property[5] / 10;
                        g.setClip(x, y, w, hight);
                        UIdata.drawBlock(g, 5, 19, -1, true);
                    }
                } else {
                    tempBlock = UIdata.getBlock(5, 19);
                    x = tempBlock[0];
                    y = tempBlock[1];
                    width = tempBlock[2];
                    hight = tempBlock[3];
                    w = CGame.curEnemy.property[4]
                            * width
                            * 10
                            / CGame.curEnemy.property[5] / 10;
                    g.setClip(x, y, w, hight);
                    UIdata.drawBlock(g, 5, 19, -1, true);
                }

            }

            tempBlock = UIdata.getBlock((short) 5, (short) 7);

            x = tempBlock[0];
            y = tempBlock[1];
            width = tempBlock[2];
            hight = tempBlock[3];
            w = 0;
            // 设置裁剪
            g.setClip(x, y, w, hight);
            is_set_clip = false;
            g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
            UIdata.drawBlock(g, 5, 8, -1, true);

            // 时间
            if (CGame.timeMiao < 10) {
                UIdata.drawImageNumber(g, CGame.timeFen + ":0" + CGame.timeMiao,
                        new short[]{155, -20, 96, 62}, 3);
            } else {
                UIdata.drawImageNumber(g, CGame.timeFen + ":" + CGame.timeMiao,
                        new short[]{155, -20, 96, 62}, 3);
            }
        }

        // Full-screen clip (480x320) before the skill and energy layers, so they are not cut by
        // the last bar clip.
        g.setClip(0, 0, 480, 320);
        // 设置清空
        g.setClip(0, 0, 480, 320);
        // Skills and energy are drawn last, over the bars.
        showSkill(g);
        showNengliang(g);

    }

}
