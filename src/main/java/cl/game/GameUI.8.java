package cl.game;

import javax.microedition.lcdui.Graphics;

public class GameUI {
    public static int curFrame;
    /**
     * Menu checked on every shop tap in doPointShop.
     */
    public static MenuItem[] shopMenuxin = new MenuItem[1];
    public static int[] skillID = new int[5];
    public static int teacheIndex = -1;
    public static boolean isBuyJin = false;
    public static int jinbibuzuTime;
    /**
     * Shared by every draw call in showSKILL and overwritten before each use.
     */
    public static short[] tempBlock;
    public static int p;
    public static boolean once = false;

    /**
     * Draws the skill slot strip for the current hero's attackNumber. Nothing is drawn while
     * XHero.is_fenluST is set.
     */
    public static void showSkill(Graphics g) {
        if(!XHero.is_fenluST) {
            int i;
            int j;
            int skillBuy;
            if(CGame.teacheIsOver) {
                // skillID is cleared to -1 on every call once teaching is over, before any
                // drawing.
                for(i = 0; i < skillID.length; ++i) {
                    skillID[i] = -1;
                }

                if(XHero.isFangyu) {
                    if(CGame.curHero.attackNumber <= 4) {
                        // Only row 23 is drawn here, so the slots come from SKILL_ID row 43.
                        for(i = 23; i < 24; ++i) {
                            for(j = 3; j >= 0; --j) {
                                // Each of the four slots is drawn from block 12+j. A set entry
                                // uses frame entry+8. A -1 entry uses SKILL_ID row i+20.
                                if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                    tempBlock = UIdata.getBlock(5, 12 + j);
                                    UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                                } else {
                                    tempBlock = UIdata.getBlock(5, 12 + j);
                                    UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                                }
                            }
                        }

                        return;
                    }
                } else {
                    // Sized 11 to match skillIsBuy entries 10..20.
                    int[] skillIs = new int[11];
                    skillBuy = 0;

                    for(i = 0; i < 11; ++i) {
                        if(XHero.skillIsBuy[10 + i]) {
                            ++skillBuy;
                        }
                    }

                    int pp = 0;

                    // indices of the bought skills, packed to the front
                    for(i = 0; i < 11; ++i) {
                        if(XHero.skillIsBuy[10 + i]) {
                            skillIs[pp] = i;
                            ++pp;
                        }
                    }

                    if(CGame.curHero.attackNumber == 0) {
                        // p is drawn once each time attackNumber drops to 0 and kept until
                        // attackNumber becomes nonzero, where once is cleared. So the combo rows
                        // drawn for attackNumber 1..4 use the same skill that was picked at 0.
                        if(!once) {
                            once = true;
                            // p indexes skillIs, which holds only skillBuy packed entries, so it
                            // has to stay below skillBuy.
                            p = Tools.getRandomInt(skillBuy);
                        }

                        // The loop runs exactly once, on row skillIs[p]*2: each bought skill k
                        // uses the even row 2k of showSKILL_ID_TRUE4. The check below maps the row
                        // back through i / 2 to skillIsBuy[10 + k].
                        for(i = skillIs[p] * 2; i <= skillIs[p] * 2; ++i) {
                            if(XHero.skillIsBuy[10 + i / 2]) {
                                for(j = 3; j >= 0; --j) {
                                    if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                                    } else {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                                    }
                                }
                            }
                        }
                    } else {
                        once = false;
                    }

                    // Draws the chosen skill's row only if column attackNumber-1 of that row is
                    // set, then returns. Otherwise it falls through to the general search below.
                    if(CGame.curHero.attackNumber <= 4 && CGame.curHero.attackNumber > 0) {
                        for(i = skillIs[p] * 2; i <= skillIs[p] * 2; ++i) {
                            for(j = 3; j >= 0; --j) {
                                if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                    if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                                    } else {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                                    }
                                }
                            }

                            if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                return;
                            }
                        }
                    }

                    // Scans rows 0..21 and draws the first row whose column attackNumber-1 is not
                    // -1, then stops. Later matching rows are never drawn.
                    if(CGame.curHero.attackNumber <= 4 && CGame.curHero.attackNumber > 0) {
                        for(i = 0; i < 22; ++i) {
                            for(j = 3; j >= 0; --j) {
                                if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                    if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                                    } else {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                                    }
                                }
                            }

                            if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                return;
                            }
                        }
                    }

                    // Three-slot rows read showSKILL_ID_TRUE3 and SKILL_ID rows 0..19 with no +20
                    // offset. Each block's first value is raised by 15 before drawing.
                    if(CGame.curHero.attackNumber <= 3 && CGame.curHero.attackNumber > 0) {
                        for(i = 0; i < 20; ++i) {
                            for(j = 2; j >= 0; --j) {
                                if(XHero.showSKILL_ID_TRUE3[i][CGame.curHero.attackNumber - 1] != -1) {
                                    if(XHero.showSKILL_ID_TRUE3[i][j] != -1) {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        tempBlock[0] += 15;
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE3[i][j] + 8);
                                    } else {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        tempBlock[0] += 15;
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i][j]);
                                    }
                                }
                            }

                            if(XHero.showSKILL_ID_TRUE3[i][CGame.curHero.attackNumber - 1] != -1) {
                                return;
                            }
                        }
                    }

                    // After teaching, the non-isFangyu path always ends here, whether or not
                    // anything matched.
                    return;
                }
            } else if(CGame.xinIndex >= 24) {
                if(CGame.curHero.attackNumber <= 4 && CGame.curHero.attackNumber > 0) {
                    if(CGame.curHero.attackNumber <= 4 && CGame.curHero.attackNumber > 0) {
                        for(i = 0; i < 22; ++i) {
                            for(j = 3; j >= 0; --j) {
                                if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                    if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                                    } else {
                                        tempBlock = UIdata.getBlock(5, 12 + j);
                                        UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                                    }
                                }
                            }

                            if(XHero.showSKILL_ID_TRUE4[i][CGame.curHero.attackNumber - 1] != -1) {
                                return;
                            }
                        }
                    }
                } else if(CGame.curHero.attackNumber <= 4) {
                    for(i = 0; i < 1; ++i) {
                        for(j = 3; j >= 0; --j) {
                            if(XHero.showSKILL_ID_TRUE4[i][j] != -1) {
                                tempBlock = UIdata.getBlock(5, 12 + j);
                                UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.showSKILL_ID_TRUE4[i][j] + 8);
                            } else {
                                tempBlock = UIdata.getBlock(5, 12 + j);
                                UIdata.drawUIAni(g, 6, 6, tempBlock, XHero.SKILL_ID[i + 20][j]);
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs the setup for a frame id. Ids with no case do nothing.
     */
    private static void initFrame(int frameName) {
        switch(frameName) {
            case 0:
                init_startMainMenu();
                break;
            case 1:
                init_startMainMenu_help();
                break;
            case 2:
                init_startMainMenu_about();
                break;
            case 3:
                init_gameMenu_property();
                break;
            case 9:
                init_gameMenu_system();
                break;
            case 12:
                initEquipShop();
                break;
            case 13:
                init_load();
                break;
            case 15:
                init_gameMenu_VS();
                break;
            case 16:
                init_gameMenu_Mode();
            case 11:
            case 14:
            default:
                break;
            case 17:
                init_gameMenu_Over();
                break;
            case 18:
                init_gameMenu_Pass();
        }

    }

    /**
     * Runs the teardown for a frame id. Ids with no case do nothing.
     */
    private static void exitFrame(int frameName) {
        switch(frameName) {
            case 9:
                exit_gamePause();
                break;
            case 12:
                exitEquipShop();
                break;
            case 15:
                exit_gameMenuVS();
                break;
            case 16:
                exit_gameMenuMode();
            case 10:
            case 11:
            case 13:
            case 14:
            default:
                break;
            case 17:
                exit_gameMenu_Over();
                break;
            case 18:
                exit_gameMenu_Passr();
        }

    }

    /**
     * Per-tick logic for the current frame id.
     */
    private static void doFrame(int frameName) {
        switch(frameName) {
            case 0:
                do_startMainMenu();
                break;
            case 1:
                do_startMainMenu_help();
                break;
            case 2:
                do_startMainMenu_about();
                break;
            case 3:
                do_gameMenu_property();
                break;
            case 5:
                doSystemHeroEquip();
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            default:
                break;
            case 9:
                do_gameMenu_system();
                break;
            case 12:
                doEquipShop();
                break;
            case 13:
                do_load();
            case 14:
                break;
            case 15:
                do_gameMenu_VS();
                break;
            case 16:
                do_gameMenu_Mode();
                break;
            case 17:
                do_gameMenu_Over();
                break;
            case 18:
                do_gameMenu_Passr();
        }

    }

    /**
     * Draws the frame with the given id. Ids with no case draw nothing.
     */
    private static void show(Graphics g, int frameName) {
        switch(frameName) {
            case 0:
                show_startMainMenu(g);
                break;
            case 1:
                show_startMainMenu_help(g);
                break;
            case 2:
                show_startMainMenu_about(g);
                break;
            case 3:
                show_gameMenu_property(g);
                break;
            case 5:
                drawSystemHeroEquip(g);
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            default:
                break;
            case 9:
                show_gameMenu_Pause(g);
                break;
            case 12:
                drawEquipShop(g);
                break;
            case 13:
                show_load(g);
            case 14:
                break;
            case 15:
                show_game_VS(g);
                break;
            case 16:
                show_game_Mode(g);
                break;
            case 17:
                show_game_Over(g);
                break;
            case 18:
                show_game_Pass(g);
        }

    }

    public static int getCurrentFrame() {
        int t = curFrame;
        return t;
    }

    public static void doEquip(int x, int y) {
    }

    /**
     * Routes a tap to the handler of the frame currently shown. Frames not listed ignore taps.
     */
    public static void doPointAction(int x, int y) {
        int frame = getCurrentFrame();
        switch(frame) {
            case 5:
                doEquip(x, y);
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 13:
            case 14:
            case 17:
            case 18:
            default:
                break;
            case 9:
                doPointPause(x, y);
                break;
            case 12:
                doPointShop(x, y);
                break;
            case 15:
                doPointVS(x, y);
                break;
            case 16:
                doPointMode(x, y);
        }

    }

    /**
     * Drag events are handled only in frames 12 and 16.
     */
    public static void doPointMoveAction(int x, int y) {
        int frame = getCurrentFrame();
        switch(frame) {
            case 12:
                doPointMoveEquip(x, y);
                break;
            case 16:
                doPointMoveMode(x, y);
        }

    }

    /**
     * Release events are handled only in frames 12 and 16. In frame 12 a release goes to
     * doChargeEquip.
     */
    public static void doPointRelaseAction(int x, int y) {
        int frame = getCurrentFrame();
        switch(frame) {
            case 12:
                doChargeEquip(x, y);
                break;
            case 16:
                doPointReleaseMode(x, y);
        }

    }

    public static void doPointShop(int x, int y) {
        MenuItem.pointPressed(shopMenuxin, x, y);
        // The buyjinMenu only takes taps after teaching is over.
        if(CGame.teacheIsOver) {
            MenuItem.pointPressed(CGame.buyjinMenu, x, y);
        }

    }

    public static void doPointShowEquip(int x, int y) {
    }

    /**
     * Drags do nothing during teaching or while isBuyJin is set.
     */
    public static void doPointMoveEquip(int x, int y) {
        if(CGame.teacheIsOver && !isBuyJin) {
            // While jinbibuzuTime is positive, each drag event only counts it down, clamped at 0,
            // and scrolling is suppressed. Example: jinbibuzuTime 3 needs three drag events before
            // scrolling resumes.
            if(jinbibuzuTime > 0) {
                --jinbibuzuTime;
                if(jinbibuzuTime <= 0) {
                    jinbibuzuTime = 0;
                }
            } else if(teacheIndex == -1) {
                // a vertical drag inside the list area is turned into a key press
                if(CGame.curenty - CGame.beginy > 10 && Tools.isPointInRect_XYWH(CGame.curentX, CGame.curenty, new short[]{9, 45, 200, 300})) {
                    Key.m_fastCurrentKey |= 2;
                    // Resetting beginy makes each further 10-pixel stretch of one long drag
                    // produce another key press. Without it, one press would repeat on every move
                    // event.
                    CGame.beginy = CGame.curenty;
                }

                if(CGame.curenty - CGame.beginy < -10 && Tools.isPointInRect_XYWH(CGame.curentX, CGame.curenty, new short[]{9, 45, 200, 300})) {
                    // The opposite direction sets bit 1. Both bits can only be set by separate
                    // move events, since beginy moves after the first.
                    Key.m_fastCurrentKey |= 1;
                    CGame.beginy = CGame.curenty;
                }
            }
        }

    }
}
