package cl.game;

import com.cl.sms.SmsSDK;
import com.welvotia.boxing.dwxyCMIDlet;

/**
 * Static touch-release handling for the game's menus; each state turns hit blocks into key bits,
 * flag changes or state changes.
 */
public class GameUI {

    /**
     * Holds whatever List.listInstance referred to when GameUI was initialised; a later assignment
     * to List.listInstance is not seen here.
     */
    public static List curList = List.listInstance;

    public static boolean[] passMenuTouch;

    public static boolean pauseMenu;

    /**
     * pointx and pointy hold the last release that moved fengRen1Dis from 1 to 2.
     */
    public static int pointx;

    public static int pointy;

    public static boolean[] shopMenu;

    /**
     * Needs five entries when not null; the pause menu clears all five on every release.
     */
    public static boolean[] pauseMenuIsTouch = null;

    /**
     * At -1, equip releases in the shop are accepted and pause item 4 takes its plain path.
     */
    public static int teacheIndex = -1;

    /**
     * Holds 0, 1 or 2, set from curLevelID on each pass-menu release.
     */
    public static byte modeIndex = 0;

    /**
     * Dispatches on CGame.gameState; states other than 10, 6, 39, 4 and 2 ignore the release.
     * Within a state, buttons are tested in sequence without else, so one release can trigger
     * several unless a break stops it.
     */
    public static void doMenuPointRelease(int x, int y) {
        switch (CGame.gameState) {
            case 10:
                // All four highlight flags are cleared on every release, so shopMenu needs at
                // least four entries.
                if (shopMenu != null) {
                    shopMenu[0] = false;
                    shopMenu[1] = false;
                    shopMenu[2] = false;
                    shopMenu[3] = false;
                    // While xinIndex is 53, no purchase or equip release is handled, though the
                    // four shopMenu flags are still cleared.
                    if (!(CGame.xinIndex == 53)) {
                        // Skips index() lookups when the list is empty.
                        if (curList.size() > 0) {
                            switch (CGame.shopID) {
                                case 0:
                                    if (curList.index() < 4) {
                                        // List positions 0–3 map to skillIsBuy 10–13, positions
                                        // 4–8 to 15–19 and position 9 to 21. For example, position
                                        // 4 + 11 = 15 and position 9 + 12 = 21. Slots 14 and 20
                                        // are never reached from this list, and positions 10 and
                                        // above do nothing.
                                        if (!XHero.skillIsBuy[curList.index() + 10]) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 18)))) {
                                                // OR keeps any bits already in m_fastCurrentKey.
                                                // Block 18 adds 0x5000 and block 19 adds 0x2000.
                                                Key.m_fastCurrentKey |= 0x5000;
                                            }
                                        }
                                        // The buy flag is not changed in this method, so on one
                                        // release at most one of the buy and equip tests applies.
                                        if (XHero.skillIsBuy[curList.index() + 10]) {
                                            // Equipping is accepted only while teacheIndex is -1.
                                            if (teacheIndex == -1) {
                                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 19)))) {
                                                    Key.m_fastCurrentKey |= 0x2000;
                                                }
                                            }
                                        }
                                    } else if (curList.index() < 9) {
                                        if (!XHero.skillIsBuy[curList.index() + 11]) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 18)))) {
                                                Key.m_fastCurrentKey |= 0x5000;
                                            }
                                        }
                                        if (XHero.skillIsBuy[curList.index() + 11]) {
                                            if (teacheIndex == -1) {
                                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 19)))) {
                                                    Key.m_fastCurrentKey |= 0x2000;
                                                }
                                            }
                                        }
                                    } else if (curList.index() < 10) {
                                        if (!XHero.skillIsBuy[curList.index() + 12]) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 18)))) {
                                                Key.m_fastCurrentKey |= 0x5000;
                                            }
                                        }
                                        if (XHero.skillIsBuy[curList.index() + 12]) {
                                            if (teacheIndex == -1) {
                                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 19)))) {
                                                    Key.m_fastCurrentKey |= 0x2000;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case 1:
                                    if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 18)))) {
                                        if (!XHero.weaponIsBuy[curList.index()]) {
                                            if (!CGame.teacheIsOver) {
                                                if (CGame.xinIndex == 47) {
                                                    CGame.xinIndex = 48;
                                                } else {
                                                    // Before the tutorial ends, a weapon purchase is
                                                    // accepted only at xinIndex 47, which advances it to
                                                    // 48. Any other value leaves the shop switch without
                                                    // setting a key, so the equip test below is skipped
                                                    // too.
                                                    break;
                                                }
                                            }
                                            Key.m_fastCurrentKey |= 0x5000;
                                        }
                                    }
                                    if (XHero.weaponIsBuy[curList.index()]) {
                                        if (teacheIndex == -1) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 19)))) {
                                                Key.m_fastCurrentKey |= 0x2000;
                                            }
                                        }
                                    }
                                    break;
                                case 2:
                                    if (!XHero.loricaeIsBuy[curList.index()]) {
                                        if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 18)))) {
                                            if (!CGame.teacheIsOver) {
                                                // Armour uses the same tutorial gate: only xinIndex
                                                // 50 is accepted, and it is advanced to 51.
                                                if (CGame.xinIndex == 50) {
                                                    CGame.xinIndex = 51;
                                                } else {
                                                    break;
                                                }
                                            }
                                            Key.m_fastCurrentKey |= 0x5000;
                                        }
                                    }
                                    if (XHero.loricaeIsBuy[curList.index()]) {
                                        if (teacheIndex == -1) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 19)))) {
                                                Key.m_fastCurrentKey |= 0x2000;
                                            }
                                        }
                                    }
                                    break;
                                case 3:
                                    // Goods have no tutorial gate, so a purchase release is
                                    // accepted at any xinIndex.
                                    if (!XHero.goodsIsBuy[curList.index()]) {
                                        if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 18)))) {
                                            Key.m_fastCurrentKey |= 0x5000;
                                        }
                                    }
                                    if (XHero.goodsIsBuy[curList.index()]) {
                                        if (teacheIndex == -1) {
                                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 0, ((short) 19)))) {
                                                Key.m_fastCurrentKey |= 0x2000;
                                            }
                                        }
                                    }
                                    break;
                            }
                        }

                    }
                }
                break;
            case 6:
                // The pass menu ignores releases while tishiGoumai or isKo is true.
                if (!CGame.tishiGoumai) {
                    if (passMenuTouch != null) {
                        if (!CGame.isKo) {
                            // passMenuTouch needs at least five entries; all of them are cleared
                            // before any hit test.
                            passMenuTouch[0] = false;
                            passMenuTouch[1] = false;
                            passMenuTouch[2] = false;
                            passMenuTouch[3] = false;
                            passMenuTouch[4] = false;
                            // modeIndex is recomputed on every release: curLevelID below 40 gives
                            // 0, exactly 40 gives 1, and above 40 gives 2.
                            if (CGame.curLevelID < 40) {
                                modeIndex = 0;
                            } else {
                                if (CGame.curLevelID == 40) {
                                    modeIndex = 1;
                                } else {
                                    modeIndex = 2;
                                }
                            }

                            // When is_over is 0 the buttons come from UI set 3, tested as (3,2),
                            // (3,19), (3,21); otherwise set 4 is used.
                            if (CGame.is_over == 0) {
                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 3, ((short) 2)))) {
                                    // While fengRen1Dis is 1, a release only records the point and
                                    // moves it to 2. This break leaves the whole state switch, so
                                    // no later button is tested on the same release. At 0 the
                                    // release is ignored, and any other value performs the
                                    // button's action.
                                    if (CGame.fengRen1Dis == 1) {
                                        pointx = x;
                                        pointy = y;
                                        CGame.fengRen1Dis = 2;
                                        break;
                                    } else if (CGame.fengRen1Dis != 0) {
                                        // There is no break after this state change, so blocks
                                        // (3,19) and (3,21) are still tested against the same
                                        // point.
                                        CGame.setState((byte) 2);
                                    } else {
                                        break;
                                    }
                                }
                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(3, 19))) {
                                    // mainMenuID is set to 103 before the fengRen1Dis check, so a
                                    // release that is only recorded or ignored still leaves it at
                                    // 103.
                                    CGame.mainMenuID = 103;
                                    if (CGame.fengRen1Dis == 1) {
                                        pointx = x;
                                        pointy = y;
                                        CGame.fengRen1Dis = 2;
                                        break;
                                    } else if (CGame.fengRen1Dis == 0) {
                                        break;
                                    }
                                    // Only xiaolevelIndex 0–17 start a script dialog; from 18 up
                                    // the state goes straight to 32.
                                    if (CGame.xiaolevelIndex < 18) {
                                        CGame.mainMenuID = 112;
                                        CGame.addSpeed = 0;
                                        CGame.xinrenDis = -220;
                                        CGame.nameCall();
                                        if (CGame.is_over == 0) {
                                            // The dialog index is three per xiaolevelIndex plus 1
                                            // or 2. For example, xiaolevelIndex 5 gives 16 or 17,
                                            // and the highest reachable here is 17 * 3 + 2 = 53.
                                            CGame.xinDialogIndex00 = CGame.xiaolevelIndex * 3 + 1;
                                        } else {
                                            CGame.xinDialogIndex00 = CGame.xiaolevelIndex * 3 + 2;
                                        }
                                        CGame.initScriptDialog();
                                    }
                                    CGame.mainMenuID = 112;
                                    CGame.setState((byte) 32);
                                }
                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(3, 21))) {
                                    if (CGame.fengRen1Dis == 1) {
                                        pointx = x;
                                        pointy = y;
                                        CGame.fengRen1Dis = 2;
                                        break;
                                    } else if (CGame.fengRen1Dis != 0) {
                                        if (modeIndex == 2) {
                                            if (CGame.curLevelID < 40) {
                                                CGame.new_level = 0;
                                                // new_level, new_x, new_y and new_dir are all
                                                // assigned before setState(16), so they hold the
                                                // restart values when the state changes.
                                                CGame.new_x = CGame.curHero.baseInfo[8];
                                                CGame.new_y = CGame.curHero.baseInfo[9];
                                                // The same hero reset appears in every retry branch
                                                // here and under set 4, so a change to it needs
                                                // repeating in each copy.
                                                CGame.curHero.property[4] = CGame.curHero.property[5];
                                                CGame.curHero.property[61] = CGame.curHero.property[78];
                                                CGame.curHero.clearFlag(0x80);
                                                CGame.curHero.clearFlag(0x100);
                                                CGame.curHero.setState((short) 0);
                                                CGame.new_dir = 0;
                                                // Walks enemy slots from pActorEnemyTeam - 1 down to
                                                // 0. A count of zero runs no iterations, and null
                                                // objList entries are skipped.
                                                for (int i = CGame.pActorEnemyTeam; --i >= 0;) {
                                                    XObject obj = CGame.objList[CGame.actorEnemyTeam[i]];
                                                    if (obj != null) {
                                                        obj.property[4] = obj.property[5];
                                                        obj.clearFlag(0x80);
                                                        obj.clearFlag(0x100);
                                                        obj.setState((short) 0);
                                                    }
                                                }
                                                CGame.setState((byte) 16);
                                                break;
                                            }
                                            CGame.new_level = CGame.curLevelID;
                                            CGame.new_x = CGame.curHero.baseInfo[8];
                                            CGame.new_y = CGame.curHero.baseInfo[9];
                                            CGame.curHero.property[4] = CGame.curHero.property[5];
                                            CGame.curHero.property[61] = CGame.curHero.property[78];
                                            CGame.curHero.clearFlag(0x80);
                                            CGame.curHero.clearFlag(0x100);
                                            CGame.curHero.setState((short) 0);
                                            CGame.new_dir = 0;
                                            // Modes 1 and 2 reset curDaoju instead of the enemy
                                            // team.
                                            CGame.curDaoju.property[4] = CGame.curDaoju.property[5];
                                            CGame.curDaoju.clearFlag(0x80);
                                            CGame.curDaoju.clearFlag(0x100);
                                            CGame.curDaoju.setState((short) 0);
                                            if (XDaoju.daojuID == 3) {
                                                // For daojuID 3 these writes come after the restore
                                                // above, so property[4] and property[5] end as 1
                                                // regardless of what was copied.
                                                CGame.curDaoju.baseInfo[6] = 25 * 1;
                                                CGame.curDaoju.setMove();
                                                CGame.curDaoju.property[4] = 1;
                                                CGame.curDaoju.property[5] = 1;
                                            }
                                            CGame.setState((byte) 16);
                                            break;
                                        } else if (modeIndex == 0) {
                                            if (CGame.curLevelID < 40) {
                                                CGame.new_level = CGame.curLevelID;
                                                CGame.new_x = CGame.curHero.baseInfo[8];
                                                CGame.new_y = CGame.curHero.baseInfo[9];
                                                CGame.curHero.property[4] = CGame.curHero.property[5];
                                                CGame.curHero.property[61] = CGame.curHero.property[78];
                                                CGame.curHero.clearFlag(0x80);
                                                CGame.curHero.clearFlag(0x100);
                                                CGame.curHero.setState((short) 0);
                                                CGame.new_dir = 0;
                                                for (int i = CGame.pActorEnemyTeam; --i >= 0;) {
                                                    XObject obj = CGame.objList[CGame.actorEnemyTeam[i]];
                                                    if (obj != null) {
                                                        obj.property[4] = obj.property[5];
                                                        obj.clearFlag(0x80);
                                                        obj.clearFlag(0x100);
                                                        obj.setState((short) 0);
                                                    }
                                                }
                                                CGame.setState((byte) 16);
                                                break;
                                            }
                                        } else if (modeIndex == 1) {
                                            CGame.new_level = CGame.curLevelID;
                                            CGame.new_x = CGame.curHero.baseInfo[8];
                                            CGame.new_y = CGame.curHero.baseInfo[9];
                                            CGame.curHero.property[4] = CGame.curHero.property[5];
                                            CGame.curHero.property[61] = CGame.curHero.property[78];
                                            CGame.curHero.clearFlag(0x80);
                                            CGame.curHero.clearFlag(0x100);
                                            CGame.curHero.setState((short) 0);
                                            CGame.new_dir = 0;
                                            CGame.curDaoju.property[4] = CGame.curDaoju.property[5];
                                            CGame.curDaoju.clearFlag(0x80);
                                            CGame.curDaoju.clearFlag(0x100);
                                            CGame.curDaoju.setState((short) 0);
                                            if (XDaoju.daojuID == 3) {
                                                CGame.curDaoju.baseInfo[6] = 25 * 1;
                                                CGame.curDaoju.setMove();
                                                CGame.curDaoju.property[4] = 1;
                                                CGame.curDaoju.property[5] = 1;
                                            }
                                            CGame.setState((byte) 16);
                                        }
                                    }
                                }
                            } else {
                                // Set 4 tests (4,5) before (4,4), mirroring (3,19) and (3,21) in
                                // set 3; it has no counterpart to (3,2).
                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(4, 5))) {
                                    CGame.mainMenuID = 103;
                                    if (CGame.fengRen1Dis == 1) {
                                        pointx = x;
                                        pointy = y;
                                        CGame.fengRen1Dis = 2;
                                        break;
                                    } else if (CGame.fengRen1Dis == 0) {
                                        break;
                                    }
                                    if (CGame.xiaolevelIndex < 18) {
                                        CGame.mainMenuID = 112;
                                        CGame.addSpeed = 0;
                                        CGame.xinrenDis = -220;
                                        CGame.nameCall();
                                        if (CGame.is_over == 0) {
                                            CGame.xinDialogIndex00 = CGame.xiaolevelIndex * 3 + 1;
                                        } else {
                                            CGame.xinDialogIndex00 = CGame.xiaolevelIndex * 3 + 2;
                                        }
                                        CGame.initScriptDialog();
                                    }
                                    CGame.mainMenuID = 112;
                                    CGame.setState((byte) 32);
                                }

                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(4, 4))) {
                                    if (CGame.fengRen1Dis == 1) {
                                        pointx = x;
                                        pointy = y;
                                        CGame.fengRen1Dis = 2;
                                        break;
                                    } else if (CGame.fengRen1Dis != 0) {
                                        if (modeIndex == 2) {
                                            if (CGame.curLevelID < 40) {
                                                CGame.new_level = 0;
                                                CGame.new_x = CGame.curHero.baseInfo[8];
                                                CGame.new_y = CGame.curHero.baseInfo[9];
                                                CGame.curHero.property[4] = CGame.curHero.property[5];
                                                CGame.curHero.property[61] = CGame.curHero.property[78];
                                                CGame.curHero.clearFlag(0x80);
                                                CGame.curHero.clearFlag(0x100);
                                                CGame.curHero.setState((short) 0);
                                                CGame.new_dir = 0;
                                                for (int i = CGame.pActorEnemyTeam; --i >= 0;) {
                                                    XObject obj = CGame.objList[CGame.actorEnemyTeam[i]];
                                                    if (obj != null) {
                                                        obj.property[4] = obj.property[5];
                                                        obj.clearFlag(0x80);
                                                        obj.clearFlag(0x100);
                                                        obj.setState((short) 0);
                                                    }
                                                }
                                                CGame.setState((byte) 16);
                                                break;
                                            }
                                            CGame.new_level = CGame.curLevelID;
                                            CGame.new_x = CGame.curHero.baseInfo[8];
                                            CGame.new_y = CGame.curHero.baseInfo[9];
                                            CGame.curHero.property[4] = CGame.curHero.property[5];
                                            CGame.curHero.property[61] = CGame.curHero.property[78];
                                            CGame.curHero.clearFlag(0x80);
                                            CGame.curHero.clearFlag(0x100);
                                            CGame.curHero.setState((short) 0);
                                            CGame.new_dir = 0;
                                            CGame.curDaoju.property[4] = CGame.curDaoju.property[5];
                                            CGame.curDaoju.clearFlag(0x80);
                                            CGame.curDaoju.clearFlag(0x100);
                                            CGame.curDaoju.setState((short) 0);
                                            if (XDaoju.daojuID == 3) {
                                                CGame.curDaoju.baseInfo[6] = 25 * 1;
                                                CGame.curDaoju.setMove();
                                                CGame.curDaoju.property[4] = 1;
                                                CGame.curDaoju.property[5] = 1;
                                            }
                                            CGame.setState((byte) 16);
                                            break;
                                        } else if (modeIndex == 0) {
                                            if (CGame.curLevelID < 40) {
                                                CGame.new_level = CGame.curLevelID;
                                                CGame.new_x = CGame.curHero.baseInfo[8];
                                                CGame.new_y = CGame.curHero.baseInfo[9];
                                                CGame.curHero.property[4] = CGame.curHero.property[5];
                                                CGame.curHero.property[61] = CGame.curHero.property[78];
                                                CGame.curHero.clearFlag(0x80);
                                                CGame.curHero.clearFlag(0x100);
                                                CGame.curHero.setState((short) 0);
                                                CGame.new_dir = 0;
                                                for (int i = CGame.pActorEnemyTeam; --i >= 0;) {
                                                    XObject obj = CGame.objList[CGame.actorEnemyTeam[i]];
                                                    if (obj != null) {
                                                        obj.property[4] = obj.property[5];
                                                        obj.clearFlag(0x80);
                                                        obj.clearFlag(0x100);
                                                        obj.setState((short) 0);
                                                    }
                                                }
                                                CGame.setState((byte) 16);
                                                break;
                                            }
                                        } else if (modeIndex == 1) {
                                            CGame.new_level = CGame.curLevelID;
                                            CGame.new_x = CGame.curHero.baseInfo[8];
                                            CGame.new_y = CGame.curHero.baseInfo[9];
                                            CGame.curHero.property[4] = CGame.curHero.property[5];
                                            CGame.curHero.property[61] = CGame.curHero.property[78];
                                            CGame.curHero.clearFlag(0x80);
                                            CGame.curHero.clearFlag(0x100);
                                            CGame.curHero.setState((short) 0);
                                            CGame.new_dir = 0;
                                            CGame.curDaoju.property[4] = CGame.curDaoju.property[5];
                                            CGame.curDaoju.clearFlag(0x80);
                                            CGame.curDaoju.clearFlag(0x100);
                                            CGame.curDaoju.setState((short) 0);
                                            if (XDaoju.daojuID == 3) {
                                                CGame.curDaoju.baseInfo[6] = 25 * 1;
                                                CGame.curDaoju.setMove();
                                                CGame.curDaoju.property[4] = 1;
                                                CGame.curDaoju.property[5] = 1;
                                            }
                                            CGame.setState((byte) 16);

                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                break;
            case 39:
                // State 39 reacts only while fengRen0Dis is 0. At most one of the about, help, set
                // and pause panels handles each release, checked in that order.
                if (CGame.fengRen0Dis == 0) {
                    if (CGame.is_show_about_info) {
                        if (CGame.mainMenuTouch != null) {
                            // In this state the about panel closes on block (10,10), while the
                            // main menu uses the rectangle at 310,60.
                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 10))) {
                                CGame.is_show_about_info = false;
                            }
                        }
                    } else if (CGame.is_show_help_info) {
                        CGame.mainMenuTouch[7] = false;
                        CGame.mainMenuTouch[8] = false;
                        if (CGame.mainMenuTouch != null) {
                            // Fixed rectangles are {x, y, width, height}: close at 400,20,
                            // previous page at 40,140, next page at 400,140.
                            if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 20, 50, 50})) {
                                CGame.is_show_help_info = false;
                            }
                        }
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, new short[]{40, 140, 50, 50})) {
                                CGame.helpIndex--;
                                if (CGame.helpIndex < 0) {
                                    CGame.helpIndex = 0;
                                }
                            }
                        }
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 140, 50, 50})) {
                                CGame.helpIndex++;
                                // In this state helpIndex stays within 0–8.
                                if (CGame.helpIndex > 8) {
                                    CGame.helpIndex = 8;
                                }
                            }
                        }
                    } else if (CGame.is_show_set_info) {
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, new short[]{310, 60, 50, 50})) {
                                CGame.is_show_set_info = false;
                            }
                        }
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 7))) {
                                // A true entry 5 means music off. Switching it on pauses playback,
                                // and switching it back restarts MusicSound.curMusic.
                                CGame.mainMenuTouch[5] = !CGame.mainMenuTouch[5];
                                if (CGame.mainMenuTouch[5]) {
                                    MusicSound.isMusicOn = false;
                                    MusicSound.pauseSound();
                                } else {
                                    MusicSound.isMusicOn = true;
                                    MusicSound.playSound(MusicSound.curMusic);
                                }
                            }
                        }
                        if (CGame.mainMenuTouch != null) {
                            if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 8))) {
                                CGame.mainMenuTouch[6] = !CGame.mainMenuTouch[6];
                                // A true entry 6 means sound off; only the flag changes, and
                                // nothing is stopped here.
                                if (CGame.mainMenuTouch[6]) {
                                    MusicSound.isSoundOn = false;
                                } else {
                                    MusicSound.isSoundOn = true;

                                }
                            }
                        }
                    } else {
                        if (pauseMenuIsTouch != null) {
                            // The five pause entries use blocks (2,2) to (2,6). Every
                            // pauseMenuIsTouch flag is cleared after its test whether or not it
                            // was hit, so the array needs five entries.
                            for (int i = 0; i < 5; i++) {
                                if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(2, i + 2))) {
                                    switch (i) {
                                        case 0:
                                            // Item 0 sets fengRen1Dis to 1 and item 3 sets it to
                                            // 2; state 6 uses these values to decide whether a
                                            // release is recorded or acted on.
                                            CGame.fengRen1Dis = 1;
                                            break;
                                        case 1://游戏设置
                                            CGame.is_show_set_info = true;
                                            String str1 = "Example Studio" + "  " + "&"
                                                    + "客服：000-0000-0000";
                                            CGame.initHelp(str1);
                                            break;
                                        case 2://游戏帮助
                                            CGame.is_show_help_info = true;
                                            CGame.initHelp(dConfig.STR_HELP[0]);
                                            break;
                                        case 3:
                                            CGame.fengRen1Dis = 2;
                                            break;
                                        case 4:
                                            // With teacheIndex at -1, item 4 only sets mainMenuID
                                            // and fengRen1Dis. Otherwise every purchase flag is
                                            // cleared and the state returns to 2.
                                            if (teacheIndex == -1) {
                                                CGame.mainMenuID = 112;
                                                CGame.fengRen1Dis = 3;
                                            } else {
                                                // Each loop runs over its own array's length, so
                                                // arrays of any size, including empty ones, are
                                                // cleared completely.
                                                for (int k = 0; k < XHero.skillIsBuy.length; k++) {
                                                    XHero.skillIsBuy[k] = false;
                                                }
                                                for (int k = 0; k < XHero.weaponIsBuy.length; k++) {
                                                    XHero.weaponIsBuy[k] = false;
                                                }
                                                for (int k = 0; k < XHero.loricaeIsBuy.length; k++) {
                                                    XHero.loricaeIsBuy[k] = false;
                                                }
                                                for (int k = 0; k < XHero.goodsIsBuy.length; k++) {
                                                    XHero.goodsIsBuy[k] = false;
                                                }
                                                CGame.setState((byte) 2);
                                            }
                                            break;
                                    }
                                }
                                pauseMenuIsTouch[i] = false;
                            }
                        }
                    }
                }
                break;
            case 4:
                // pauseMenu is cleared on every release. Block (5,8) opens state 39 only after the
                // tutorial and while curHero.baseInfo[3] is not 5.
                pauseMenu = false;
                if (CGame.teacheIsOver) {
                    if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock((short) 5, ((short) 8)))) {
                        if (CGame.curHero.baseInfo[3] != 5) {
                            CGame.setState((byte) 39);
                        }
                    }
                }
                break;
            case 2:
                // Releases get through only when fengshangDis or fengdiDis is 0.
                if (CGame.fengshangDis != 0 && CGame.fengdiDis != 0) {
                    break;
                }
                // selectID 0 steps back and 1 steps forward through menuIndex 0–5, skipping 4 and
                // wrapping. From 5, back gives 3; from 0, back gives 5; from 3, forward gives 5;
                // from 5, forward gives 0.
                int selectID = MenuItem.pointReleased(CGame.MainMenu, x, y);
                if (selectID == 0) {
                    CGame.menuIndex--;
                    if (CGame.menuIndex == 4) {
                        CGame.menuIndex = 3;
                    }
                    if (CGame.menuIndex < 0) {
                        CGame.menuIndex = 5;
                    }
                    break;
                }
                if (selectID == 1) {
                    CGame.menuIndex++;
                    if (CGame.menuIndex == 4) {
                        CGame.menuIndex = 5;
                    }
                    if (CGame.menuIndex > 5) {
                        CGame.menuIndex = 0;
                    }
                    break;
                }
                // entries 5 and 6 hold the music and sound switches
                for (int i = 0; i < 7; i++) {
                    if (i != 6 && i != 5) {
                        CGame.mainMenuTouch[i] = false;
                    }
                }
                if (CGame.is_show_about_info) {
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, new short[]{310, 60, 50, 50})) {
                            CGame.is_show_about_info = false;
                        }
                    }
                } else if (CGame.is_show_help_info) {
                    CGame.mainMenuTouch[7] = false;
                    CGame.mainMenuTouch[8] = false;
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 20, 50, 50})) {
                            CGame.is_show_help_info = false;
                        }
                    }
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, new short[]{40, 140, 50, 50})) {
                            CGame.helpIndex--;
                            if (CGame.helpIndex < 0) {
                                CGame.helpIndex = 0;
                            }
                        }
                    }
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, new short[]{400, 140, 50, 50})) {
                            CGame.helpIndex++;
                            // In the main menu helpIndex stays within 0–7.
                            if (CGame.helpIndex > 7) {
                                CGame.helpIndex = 7;
                            }
                        }
                    }
                } else if (CGame.is_show_set_info) {
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, new short[]{310, 60, 50, 50})) {
                            CGame.is_show_set_info = false;
                        }
                    }
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 7))) {
                            CGame.mainMenuTouch[5] = !CGame.mainMenuTouch[5];
                            if (CGame.mainMenuTouch[5]) {
                                MusicSound.isMusicOn = false;
                                MusicSound.pauseSound();
                            } else {
                                MusicSound.isMusicOn = true;
                                MusicSound.playSound(MusicSound.curMusic);
                            }
                        }
                    }
                    if (CGame.mainMenuTouch != null) {
                        if (Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 8))) {
                            CGame.mainMenuTouch[6] = !CGame.mainMenuTouch[6];
                            if (CGame.mainMenuTouch[6]) {
                                MusicSound.isSoundOn = false;
                            } else {
                                MusicSound.isSoundOn = true;
                            }
                        }
                    }
                } else {
                    if (CGame.mainMenuTouch != null) {
                        // Every entry except 4 acts only on the centre rectangle {190, 250, 100,
                        // 60}. Entry 4 opens the more-games page on any release that reaches it,
                        // and arrow stepping never leaves menuIndex at 4.
                        switch (CGame.menuIndex) {
                            case 0:
                                if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60})) {
                                    CGame.MainMenuExit = true;
                                }
                                break;
                            case 1:
                                if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60})) {
                                    CGame.is_show_help_info = true;
                                    if (dConfig.isEnglisth) {
                                        CGame.initHelp(dConfig.STR_HELPE[0]);
                                    } else {
                                        CGame.initHelp(dConfig.STR_HELP[0]);
                                    }
                                }
                                break;
                            case 2:
                                if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60})) {
                                    CGame.is_show_set_info = true;
                                }
                                break;
                            case 3:
                                if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60})) {
                                    CGame.is_show_about_info = true;
                                    String str = "Example Studio" + "  " + "&"
                                            + "客服：000-0000-0000";
                                    CGame.initHelp(str);
                                }
                                break;
                            case 4:
                                SmsSDK.moreGame(dwxyCMIDlet.midlet);
                                break;
                            case 5:
                                if (Tools.isPointInRect_XYWH(x, y, new short[]{190, 250, 100, 60})) {
                                    CGame.isExit = true;
                                    CGame.isRunning = false;
                                }
                                break;
                        }
                    }
                    if (CGame.mainMenuTouch != null) {
                        Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 2));
                    }
                    Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 12));
                    if (CGame.mainMenuTouch != null) {
                        Tools.isPointInRect_XYWH(x, y, UIdata.getBlock(10, 4));
                    }
                    if (Tools.isPointInRect_XYWH(x, y, new short[]{80, 300, 50, 50})) {
                        CGame.rateMenuTouch = false;
                    } else {
                        CGame.rateMenuTouch = false;
                    }
                    Tools.isPointInRect_XYWH(x, y, new short[]{10, 10, 50, 50});
                }
                break;
        }
    }
}
