package cl.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static drawing and per-frame animation for the equipment shop. drawEquipShop both advances slide
 * offsets kept in CGame and paints the screen, so calling it more than once per frame speeds up
 * every animation.
 */
public class GameUI {
	public static boolean isBuyJin;
	public static int jinbibuzuTime;
	// 装备商店
	public static boolean[] shopMenu;
	/**
	 * Shared scratch block. Every use reassigns it from UIdata.getBlock before adding offsets.
	 */
	public static short[] tempBlock;
	/**
	 * Captures List.listInstance when the class initializes. Reassigning that field later does not
	 * update this one.
	 */
	public static List curList = List.listInstance;
	public static List curList0 = List.listInstance0;
	/**
	 * Equipped item per hero, indexed by CGame.heroIndex, with four entries each. -1 means empty.
	 */
	public static int[] wepean = { -1, -1, -1, -1 }, locical = { -1, -1, -1, -1 }, goodID = { -1, -1, -1, -1 };
	public static MenuItem[] shopMenuxin = new MenuItem[1];
	/**
	 * Twelve stat differences; the detail rows here read only entries 0, 2, 5 and 6.
	 */
	static short[] weaponDifference = new short[12];
	public static int teacheIndex = -1;

	/**
	 * Steps a state machine on CGame.mainMenuID, then draws. 111 goes to 112, where the panels
	 * slide to rest. States 113 to 115 bounce the top layer, then 116 is reached. 500 slides layer
	 * 0 and then returns to 112. 200 slides the panels out to 300, and 800 slides them out and
	 * then switches to game state 31. shopID 0 to 3 selects the skill, weapon, armor or goods tab.
	 */
	public static void drawEquipShop(Graphics g) {
		if (CGame.mainMenuID == 111) {
			CGame.mainMenuID = 112;

		} else if (CGame.mainMenuID == 112) {
			// Each frame in 112 first raises addSpeed by 2 before moving panels 1 and 2, then by 8
			// more before moving the rest. Both groups therefore speed up by 10 per frame but move
			// different distances. Starting from 0, the first frame moves [1]/[2] by 2 and
			// [3]/[4]/[5] by 10; the second frame moves them by 12 and 20.
			CGame.addSpeed += 2;
			CGame.weizhiDis[1] += CGame.addSpeed;
			CGame.weizhiDis[2] -= CGame.addSpeed;
			CGame.addSpeed += 8;
			CGame.weizhiDis[3] += CGame.addSpeed;
			CGame.weizhiDis[4] -= CGame.addSpeed;
			CGame.weizhiDis[5] -= CGame.addSpeed;
			CGame.xinrenDis -= CGame.addSpeed;
			if (CGame.xinrenDis <= 0) {
				CGame.xinrenDis = 0;
			}
			CGame.weizhiDis[7] -= CGame.addSpeed;
			if (CGame.weizhiDis[7] <= 0) {
				CGame.weizhiDis[7] = 0;
			}
			// Once the tutorial is over, the guide image and dialog offsets are forced to 240 and
			// 150 every frame, overriding the slide just above.
			if (CGame.teacheIsOver) {
				CGame.xinrenDis = 240;
				CGame.weizhiDis[7] = 150;
			}
			if (CGame.weizhiDis[1] >= 0) {
				CGame.weizhiDis[1] = 0;
			}
			if (CGame.weizhiDis[2] <= 0) {
				CGame.weizhiDis[2] = 0;
			}
			if (CGame.weizhiDis[3] >= 0) {
				CGame.weizhiDis[3] = 0;
			}
			if (CGame.weizhiDis[4] <= 0) {
				CGame.weizhiDis[4] = 0;
			}
			// The clamps above run first, so this holds only once all four offsets sit exactly at
			// 0. weizhiDis[5] is not clamped here; the bounce in 113-115 settles it.
			if (CGame.weizhiDis[1] >= 0 && CGame.weizhiDis[2] <= 0 && CGame.weizhiDis[3] >= 0 && CGame.weizhiDis[4] <= 0) {
				CGame.addSpeed = 0;
				CGame.mainMenuID = 113;
			}
		} else if (CGame.mainMenuID == 113) {
			// States 113, 114 and 115 bounce weizhiDis[5] up to 6, back to -4, then up to 0, and
			// restart addSpeed at 0 each time. No branch handles 116, so the layer then stays at
			// 0.
			CGame.addSpeed += 10;
			CGame.weizhiDis[5] += CGame.addSpeed;
			if (CGame.weizhiDis[5] >= 6) {
				CGame.mainMenuID = 114;
				CGame.weizhiDis[5] = 6;
				CGame.addSpeed = 0;
			}
		} else if (CGame.mainMenuID == 114) {
			CGame.addSpeed += 4;
			CGame.weizhiDis[5] -= CGame.addSpeed;
			if (CGame.weizhiDis[5] <= -4) {
				CGame.mainMenuID = 115;
				CGame.weizhiDis[5] = -4;
				CGame.addSpeed = 0;
			}
		} else if (CGame.mainMenuID == 115) {
			CGame.addSpeed++;
			CGame.weizhiDis[5] += CGame.addSpeed;
			if (CGame.weizhiDis[5] >= 0) {
				CGame.mainMenuID = 116;
				CGame.weizhiDis[5] = 0;
				CGame.addSpeed = 0;
			}
		} else if (CGame.mainMenuID == 200) {
			CGame.addSpeed += 12;
			CGame.xinrenDis += CGame.addSpeed;
			CGame.weizhiDis[7] += CGame.addSpeed;
			CGame.weizhiDis[1] -= CGame.addSpeed;
			CGame.weizhiDis[2] += CGame.addSpeed;
			CGame.weizhiDis[3] -= CGame.addSpeed;
			CGame.weizhiDis[4] += CGame.addSpeed;
			CGame.weizhiDis[5] -= CGame.addSpeed;
			// Exit slide. Every offset moves by the same step, which grows by 12 per frame. The
			// state becomes 300 once panel 1 is at -100 or below and panel 3 at -150 or below. No
			// branch here handles 300, so these offsets then stop changing.
			if (CGame.weizhiDis[1] <= -100 && CGame.weizhiDis[3] <= -150) {
				CGame.mainMenuID = 300;
			}
		} else if (CGame.mainMenuID == 500) {

			CGame.addSpeed += 10;
			CGame.weizhiDis[0] += CGame.addSpeed;
			if (CGame.weizhiDis[0] >= 0) {
				CGame.weizhiDis[0] = 0;
				CGame.mainMenuID = 112;
			}
		} else if (CGame.mainMenuID == 800) {
			CGame.addSpeed += 18;
			CGame.xinrenDis += CGame.addSpeed;
			CGame.weizhiDis[7] += CGame.addSpeed;
			CGame.weizhiDis[1] -= CGame.addSpeed;
			CGame.weizhiDis[2] += CGame.addSpeed;
			CGame.weizhiDis[3] -= CGame.addSpeed;
			CGame.weizhiDis[4] += CGame.addSpeed;
			CGame.weizhiDis[5] -= CGame.addSpeed;
			// Works like state 200 but accelerates by 18 and goes further (panel 3 to -400). It
			// then switches to game state 31 and returns without drawing. mainMenuID is left at
			// 800.
			if (CGame.weizhiDis[1] <= -100 && CGame.weizhiDis[3] <= -400) {
				CGame.mainMenuID = 800;
				CGame.setState((byte) 31);
				return;
			}
		}

		// Anchor 20 is TOP|LEFT, so these coordinates are the image's top-left corner. Anchor 3,
		// used further down, is HCENTER|VCENTER and centres the image on the point.
		g.drawImage(CGame.heroName[0], 0, 0 + CGame.weizhiDis[0], 20);
		g.drawImage(CGame.toumingImg, 0, 0 + CGame.weizhiDis[0], 20);
		// ditu0 appears in every state from 300 up, which also includes 500 and 800.
		if (CGame.mainMenuID >= 300) {
			g.drawImage(CGame.ditu0, 0, 320 + CGame.weizhiDis[0], 20);
		}
		g.drawImage(CGame.chaituImg[1], 0, 288 + CGame.weizhiDis[2], 20);
		g.drawImage(CGame.chaituImg[0], 0, CGame.weizhiDis[1], 20);
		// 左侧
		tempBlock = UIdata.getBlock(0, 14);
		tempBlock[0] += CGame.weizhiDis[3];
		UIdata.drawUIAni(g, 0, 14, tempBlock, 0);
		// 中间
		tempBlock = UIdata.getBlock(0, 15);
		tempBlock[0] += CGame.weizhiDis[3];
		UIdata.drawUIAni(g, 0, 15, tempBlock, 0);
		// 右侧
		tempBlock = UIdata.getBlock(0, 16);
		tempBlock[0] += CGame.weizhiDis[3];
		UIdata.drawUIAni(g, 0, 16, tempBlock, 0);

		g.drawImage(CGame.chaituImg[3], 205 + CGame.weizhiDis[4], 70, 20);
		// 图层
		g.drawImage(CGame.chaituImg[5], 5, 10 + CGame.weizhiDis[5], 20);
		if (CGame.shopID != 0) {
			tempBlock = UIdata.getBlock(0, 22);
			tempBlock[0] += CGame.weizhiDis[4];
			UIdata.drawUIAni(g, 0, 22, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 23);
			tempBlock[0] += CGame.weizhiDis[4];
			UIdata.drawUIAni(g, 0, 23, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 24);
			tempBlock[0] += CGame.weizhiDis[4];
			UIdata.drawUIAni(g, 0, 24, tempBlock, 0);
			tempBlock = UIdata.getBlock(0, 25);
			tempBlock[0] += CGame.weizhiDis[4];
			UIdata.drawUIAni(g, 0, 25, tempBlock, 0);
		}
		byte shopID = CGame.shopID;
		// A -1 in wepean, locical or goodID for the current hero means that slot is empty, and its
		// icon is skipped.
		if (wepean[CGame.heroIndex] != -1) {
			tempBlock = UIdata.getBlock((short) 0, (short) 14);
			tempBlock[0] += CGame.weizhiDis[3];
			// Weapon data IDs above 7 all share wepenImg[8].
			if (curList0.elementAt(0).getDataID() > 7) {
				Image newImg = CGame.createScaleImage(CGame.wepenImg[8], 0.5f);
				UIdata.drawUIIndex(g, newImg, tempBlock, 0);
			} else {
				Image newImg = CGame.createScaleImage(CGame.wepenImg[curList0.elementAt(0).getDataID()], 0.5f);
				UIdata.drawUIIndex(g, newImg, tempBlock, 0);
			}
		}
		if (locical[CGame.heroIndex] != -1) {
			tempBlock = UIdata.getBlock(0, 15);
			tempBlock[0] += CGame.weizhiDis[3];
			// Armor data IDs start at 8 and goods IDs at 21, so subtracting the base gives the
			// image index. For example, armor ID 10 gives lorigeImg[2] and goods ID 23 gives
			// posionImg[2]. An ID below its base gives a negative index, and the array access
			// throws.
			Image newImg = CGame.createScaleImage(CGame.lorigeImg[curList0.elementAt(1).getDataID() - 8], 0.5f);
			UIdata.drawUIIndex(g, newImg, tempBlock, 0);
		}
		if (goodID[CGame.heroIndex] != -1) {
			tempBlock = UIdata.getBlock((short) 0, (short) 16);
			tempBlock[0] += CGame.weizhiDis[3];
			Image newImg = CGame.createScaleImage(CGame.posionImg[curList0.elementAt(2).getDataID() - 21], 0.5f);
			UIdata.drawUIIndex(g, newImg, tempBlock, 0);
		}

		// 载入商城系统

		switch (CGame.shopID) {
		case 0:
			if (curList.size() > 0) {
				for (int i = 0; i < curList.showRow(); i++) {
					if (i == curList.cursorIndex()) {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 1);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						// Skill icons start at skillImg[10] and skill names at skillImg[22]. Both
						// are offset by the row's absolute list position, startIndex() + i.
						UIdata.drawUIIndex(g, CGame.skillImg[curList.startIndex() + i + 10], tempBlock, i);

						tempBlock = UIdata.getBlock((short) 0, (short) 27);
						tempBlock[0] += CGame.weizhiDis[4];
						UIdata.drawUIAni(g, 0, 27, tempBlock, curList.startIndex() + i);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIIndex(g, CGame.skillImg[curList.startIndex() + i + 10], tempBlock, i);
						// 技能名称
						tempBlock = UIdata.getBlock((short) 0, (short) 34);
						tempBlock[0] += CGame.weizhiDis[4];
						UIdata.drawUIIndex(g, CGame.skillImg[curList.startIndex() + i + 22], tempBlock, i);
						// 判断技能是否已购买
						if (curList.index() < 4) {
							if (!XHero.skillIsBuy[curList.index() + 10]) {
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
							} else {
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIIndex(g, CGame.gouImg, tempBlock, 0);
							}
							if (XHero.skillIsBuy[curList.startIndex() + i + 10]) {
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIIndex(g, CGame.gouImg, tempBlock, 0);
								tempBlock = UIdata.getBlock((short) 0, (short) 34);
								tempBlock[0] += 120;
								tempBlock[1] += 15;
								tempBlock[0] += CGame.weizhiDis[4];
								UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
							}
						} else if (curList.index() < 9) {
							if (!XHero.skillIsBuy[curList.index() + 11]) {
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
							}
							if (XHero.skillIsBuy[curList.startIndex() + i + 11]) {
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIIndex(g, CGame.gouImg, tempBlock, 0);
								tempBlock = UIdata.getBlock((short) 0, (short) 34);
								tempBlock[0] += 120;
								tempBlock[1] += 15;
								tempBlock[0] += CGame.weizhiDis[4];
								UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
							}
						} else if (curList.index() < 10) {
							if (!XHero.skillIsBuy[curList.index() + 12]) {
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
							}
							if (XHero.skillIsBuy[curList.startIndex() + i + 12]) {
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIIndex(g, CGame.gouImg, tempBlock, 0);
								tempBlock = UIdata.getBlock((short) 0, (short) 34);
								tempBlock[0] += 120;
								tempBlock[1] += 15;
								tempBlock[0] += CGame.weizhiDis[4];
								UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
							}
						}
					} else {
						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 0);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIIndex(g, CGame.skillImg[curList.startIndex() + i + 10], tempBlock, i);
					}
				}
				// 技能描述
				tempBlock = UIdata.getBlock((short) 0, (short) 28);
				tempBlock[0] += CGame.weizhiDis[4];
				Rect r = new Rect(tempBlock[0], tempBlock[1], tempBlock[2], tempBlock[3]);
				UITools.drawHScrollString(g, curList.curItem().getDescParticular(), r, 0xffffff, 0, 1);

				tempBlock = UIdata.getBlock((short) 0, (short) 13);
				tempBlock[0] += CGame.weizhiDis[3];
				tempBlock[1] += 60;
				UIdata.drawUIAni(g, 0, 12, tempBlock, 0);

				tempBlock = UIdata.getBlock((short) 0, (short) 13);
				// The scrollbar thumb's y is index * 160 / size (integer division), plus the
				// block's y, minus 10. For example, item 5 of 10 puts it 70 below the block's y.
				// The size() > 0 guard above keeps the division away from zero.
				tempBlock[1] = (short) ((short) (curList.index() * 160 / curList.size()) + tempBlock[1] - 10);
				tempBlock[0] += CGame.weizhiDis[3];
				UIdata.drawUIAni(g, 0, 13, tempBlock, 0);
			}
			break;
		case 1:
			// 武器选项
			if (curList.size() > 0) {
				int i;
				for (i = 0; i < curList.showRow(); i++) {
					if (i == curList.cursorIndex()) {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 1);
						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.wepenImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
						// 显示武器名称
						tempBlock = UIdata.getBlock((short) 0, (short) 34);
						tempBlock[0] += CGame.weizhiDis[4];
						UIdata.drawUIIndex(g, CGame.wepenImg[curList.startIndex() + i], tempBlock, i);
						// 武器价格
						tempBlock = UIdata.getBlock((short) 0, (short) 35);
						tempBlock[0] += CGame.weizhiDis[4];
						Tools.drawImageNumber(g, CGame.hImgNuber1, String.valueOf(curList.curItem().getPrice()), tempBlock);

						// An unowned item shows animation 18, framed by shopMenu[2]. An owned item
						// shows 20 if the current hero has it equipped and 19 otherwise, both
						// framed by shopMenu[3]. All three use block 18's position.
						if (!XHero.weaponIsBuy[curList.index()]) {
							tempBlock = UIdata.getBlock((short) 0, (short) 18);
							tempBlock[1] += CGame.weizhiDis[2];
							UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
						} else {
							if (wepean[CGame.heroIndex] == curList.index()) { // 判断是否有更换武器
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 20, tempBlock, shopMenu[3] ? 1 : 0);
							} else {
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 19, tempBlock, shopMenu[3] ? 1 : 0);
							}
						}

						if (XHero.weaponIsBuy[curList.startIndex() + i]) { // 判断道具是否已购买
							tempBlock = UIdata.getBlock((short) 0, (short) 34);
							tempBlock[0] += 120;
							tempBlock[1] += 15;
							tempBlock[0] += CGame.weizhiDis[4];
							UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
						}
					} else {
						// 选择栏
						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 0);
						// 武器
						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.wepenImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
					}
				}
				// 武器描述
				tempBlock = UIdata.getBlock((short) 0, (short) 28);
				tempBlock[0] += CGame.weizhiDis[4];
				Rect r = new Rect(tempBlock[0], tempBlock[1], tempBlock[2], tempBlock[3]);
				UITools.drawHScrollString(g, curList.curItem().getDescParticular(), r, 0xffffff, 0, 1);
				// 滚动条
				tempBlock = UIdata.getBlock((short) 0, (short) 13);
				tempBlock[0] += CGame.weizhiDis[3];
				tempBlock[1] += 60;
				UIdata.drawUIAni(g, 0, 12, tempBlock, 0);

				tempBlock = UIdata.getBlock((short) 0, (short) 13);
				tempBlock[1] = (short) ((short) (curList.index() * 160 / curList.size()) + tempBlock[1] - 10);
				tempBlock[0] += CGame.weizhiDis[3];
				UIdata.drawUIAni(g, 0, 13, tempBlock, 0);
				// 详细属性
				for (i = 29; i <= 32; i++) {
					tempBlock = UIdata.getBlock(0, i);
					tempBlock[0] += CGame.weizhiDis[4];
					String value = null;
					byte diffIndex = -1;
					switch (i) {
					case 29:
						value = "";
						diffIndex = 5;
						break;
					case 30:
						value = "";
						diffIndex = 6;
						break;
					case 31:
						value = "";
						diffIndex = 2;
						break;
					case 32:
						value = "";
						diffIndex = 0;
						break;
					default:
						break;
					}
					if (diffIndex != -1) {
						if (weaponDifference[diffIndex] > 0) {
							value += "+" + weaponDifference[diffIndex];
						} else if (weaponDifference[diffIndex] < 0) {
							value += weaponDifference[diffIndex];
						} else {
							value = "+0";
						}
						UIdata.drawImageNumber(g, value, tempBlock, 2);
					}
				}
			}
			break;
		case 2:
			if (curList.size() > 0) {
				int i;
				for (i = 0; i < curList.showRow(); i++) {
					if (i == curList.cursorIndex()) {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 1);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.lorigeImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
						// 显示护甲名称
						tempBlock = UIdata.getBlock((short) 0, (short) 34);
						tempBlock[0] += CGame.weizhiDis[4];
						UIdata.drawUIIndex(g, CGame.lorigeImg[curList.startIndex() + i], tempBlock, i);
						// 护甲价格
						tempBlock = UIdata.getBlock((short) 0, (short) 35);
						tempBlock[0] += CGame.weizhiDis[4];
						Tools.drawImageNumber(g, CGame.hImgNuber1, String.valueOf(curList.curItem().getPrice()), tempBlock);

						if (!XHero.loricaeIsBuy[curList.index()]) {
							tempBlock = UIdata.getBlock((short) 0, (short) 18);
							tempBlock[1] += CGame.weizhiDis[2];
							UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
						} else {
							if (locical[CGame.heroIndex] == curList.index()) {//判断是否已装备护甲
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 20, tempBlock, shopMenu[3] ? 1 : 0);
							} else {
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 19, tempBlock, shopMenu[3] ? 1 : 0);
							}
						}

						if (XHero.loricaeIsBuy[curList.startIndex() + i]) { //判断道具是否已购买
							tempBlock = UIdata.getBlock((short) 0, (short) 34);
							tempBlock[0] += 120;
							tempBlock[1] += 15;
							tempBlock[0] += CGame.weizhiDis[4];
							UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
						}
					} else {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 0);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.lorigeImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
					}
				}
				// 护甲描述
				tempBlock = UIdata.getBlock((short) 0, (short) 28);
				tempBlock[0] += CGame.weizhiDis[4];
				Rect r = new Rect(tempBlock[0], tempBlock[1], tempBlock[2], tempBlock[3]);
				UITools.drawHScrollString(g, curList.curItem().getDescParticular(), r, 0xffffff, 0, 1);
				// 滚动条
				tempBlock = UIdata.getBlock((short) 0, (short) 13);
				tempBlock[0] += CGame.weizhiDis[3];
				tempBlock[1] += 60;
				UIdata.drawUIAni(g, 0, 12, tempBlock, 0);

				tempBlock = UIdata.getBlock((short) 0, (short) 13);
				tempBlock[1] = (short) ((short) (curList.index() * 160 / curList.size()) + tempBlock[1] - 10);
				tempBlock[0] += CGame.weizhiDis[3];
				UIdata.drawUIAni(g, 0, 13, tempBlock, 0);
				// 详细属性
				for (i = 29; i <= 32; i++) {
					tempBlock = UIdata.getBlock(0, i);
					tempBlock[0] += CGame.weizhiDis[4];
					String value = null;
					byte diffIndex = -1;
					switch (i) {
					case 29:
						value = "";
						diffIndex = 5;
						break;
					case 30:
						value = "";
						diffIndex = 6;
						break;
					case 31:
						value = "";
						diffIndex = 2;
						break;
					case 32:
						value = "";
						diffIndex = 0;
						break;
					default:
						break;
					}
					if (diffIndex != -1) {
						if (weaponDifference[diffIndex] > 0) {
							value += "+" + weaponDifference[diffIndex];
						} else if (weaponDifference[diffIndex] < 0) {
							value += weaponDifference[diffIndex];
						} else {
							value = "+0";
						}
						UIdata.drawImageNumber(g, value, tempBlock, 2);
					}
				}
			}
			break;
		case 3:
			if (curList.size() > 0) {
				int i;
				for (i = 0; i < curList.showRow(); i++) {
					if (i == curList.cursorIndex()) {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 1);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.posionImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
						// 显示道具名称
						tempBlock = UIdata.getBlock((short) 0, (short) 34);
						tempBlock[0] += CGame.weizhiDis[4];
						UIdata.drawUIIndex(g, CGame.posionImg[curList.startIndex() + i], tempBlock, 0);
						// 道具价格
						tempBlock = UIdata.getBlock((short) 0, (short) 35);
						tempBlock[0] += CGame.weizhiDis[4];
						Tools.drawImageNumber(g, CGame.hImgNuber1, String.valueOf(curList.curItem().getPrice()), tempBlock);

						if (!XHero.goodsIsBuy[curList.index()]) {
							tempBlock = UIdata.getBlock((short) 0, (short) 18);
							tempBlock[1] += CGame.weizhiDis[2];
							UIdata.drawUIAni(g, 0, 18, tempBlock, shopMenu[2] ? 1 : 0);
						} else {
							if (goodID[CGame.heroIndex] == curList.index()) {
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 20, tempBlock, shopMenu[3] ? 1 : 0);
							} else {
								tempBlock = UIdata.getBlock((short) 0, (short) 18);
								tempBlock[1] += CGame.weizhiDis[2];
								UIdata.drawUIAni(g, 0, 19, tempBlock, shopMenu[3] ? 1 : 0);
							}
						}

						if (XHero.goodsIsBuy[curList.startIndex() + i]) {
							tempBlock = UIdata.getBlock((short) 0, (short) 34);
							tempBlock[0] += 120;
							tempBlock[1] += 15;
							tempBlock[0] += CGame.weizhiDis[4];
							UIdata.drawUIIndex(g, CGame.buyImg, tempBlock, 0);
						}
					} else {

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						UIdata.drawUIAni(g, 0, 9, tempBlock, 0);

						tempBlock = UIdata.getBlock(0, i + 9);
						tempBlock[0] += CGame.weizhiDis[3];
						Image newImg = CGame.createScaleImage(CGame.posionImg[curList.startIndex() + i], 0.8f);
						UIdata.drawUIIndex(g, newImg, tempBlock, i);
					}
				}
				// 道具描述
				tempBlock = UIdata.getBlock((short) 0, (short) 28);
				tempBlock[0] += CGame.weizhiDis[4];
				Rect r = new Rect(tempBlock[0], tempBlock[1], tempBlock[2], tempBlock[3]);
				UITools.drawHScrollString(g, curList.curItem().getDescParticular(), r, 0xffffff, 0, 1);
				// 滚动条
				tempBlock = UIdata.getBlock((short) 0, (short) 13);
				tempBlock[0] += CGame.weizhiDis[3];
				tempBlock[1] += 60;
				UIdata.drawUIAni(g, 0, 12, tempBlock, 0);

				tempBlock = UIdata.getBlock((short) 0, (short) 13);
				tempBlock[1] = (short) ((short) (curList.index() * 160 / curList.size()) + tempBlock[1] - 10);
				tempBlock[0] += CGame.weizhiDis[3];
				UIdata.drawUIAni(g, 0, 13, tempBlock, 0);
				// 详细属性
				for (i = 29; i <= 32; i++) {
					tempBlock = UIdata.getBlock(0, i);
					tempBlock[0] += CGame.weizhiDis[4];
					String value = null;
					byte diffIndex = -1;
					switch (i) {
					case 29:
						value = "";
						diffIndex = 5;
						break;
					case 30:
						value = "";
						diffIndex = 6;
						break;
					case 31:
						value = "";
						diffIndex = 2;
						break;
					case 32:
						value = "";
						diffIndex = 0;
						break;
					default:
						break;
					}
					if (diffIndex != -1) {
						if (weaponDifference[diffIndex] > 0) {
							value += "+" + weaponDifference[diffIndex];
						} else if (weaponDifference[diffIndex] < 0) {
							value += weaponDifference[diffIndex];
						} else {
							value = "+0";
						}
						UIdata.drawImageNumber(g, value, tempBlock, 2);
					}
				}
			}
			break;
		default:
			break;
		}
		tempBlock = UIdata.getBlock(0, 8);
		tempBlock[0] += CGame.weizhiDis[4];
		UIdata.drawUIAni(g, 0, 8, tempBlock, 1);
		tempBlock = UIdata.getBlock(0, 17);
		tempBlock[0] += CGame.weizhiDis[3];
		UIdata.drawUIAni(g, 0, 17, tempBlock, 1);
		shopMenuxin[0].setPosition(415, 296 + CGame.weizhiDis[2]);
		MenuItem.paint(g, shopMenuxin);
		// 侧边栏价格
		tempBlock = UIdata.getBlock((short) 0, (short) 35);
		tempBlock[0] += CGame.weizhiDis[4];
		Tools.drawImageNumber(g, CGame.hImgNuber1, String.valueOf(curList.curItem().getPrice()), tempBlock);
		// 货币
		Tools.drawImageNumber(g, CGame.hImgNuber1, String.valueOf(CGame.moneys), new short[] { (short) (70 + CGame.weizhiDis[3]), 296, 100, 100 });
		// Painted before the next line sets its position, so each frame it appears where the
		// previous frame placed it.
		MenuItem.paint(g, CGame.buyjinMenu);

		CGame.buyjinMenu[0].setPosition(180 + CGame.weizhiDis[3], 300);
		// Tab highlight: of blocks 3-6, only the one matching shopID is drawn with frame 1.
		switch (CGame.shopID) {
		case 0:
			tempBlock = UIdata.getBlock((short) 0, (short) 3);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 3, tempBlock, 1);
			tempBlock = UIdata.getBlock((short) 0, (short) 4);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 4, tempBlock, 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 5);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 5, tempBlock, 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 6);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 6, tempBlock, 0);
			break;
		case 1:
			tempBlock = UIdata.getBlock((short) 0, (short) 3);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 3, tempBlock, 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 4);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 4, tempBlock, 1);
			tempBlock = UIdata.getBlock((short) 0, (short) 5);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 5, tempBlock, 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 6);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 6, tempBlock, 0);
			break;
		case 2:
			tempBlock = UIdata.getBlock((short) 0, (short) 3);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 3, tempBlock, 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 4);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 4, tempBlock, 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 5);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 5, tempBlock, 1);
			tempBlock = UIdata.getBlock((short) 0, (short) 6);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 6, tempBlock, 0);
			break;
		case 3:
			tempBlock = UIdata.getBlock((short) 0, (short) 3);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 3, tempBlock, 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 4);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 4, tempBlock, 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 5);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 5, tempBlock, 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 6);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 6, tempBlock, 1);
			break;
		default:
			break;
		}
		// 新手遮罩层扩展为全屏遮罩
		if (!CGame.teacheIsOver) {
			Tools.fillPolygon(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x66000000, true);
		}
		if (CGame.xinIndex == 45) {
			tempBlock = UIdata.getBlock((short) 0, (short) 3);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 3, tempBlock, 1);
		}
		if (CGame.xinIndex == 46) {
			UIdata.drawBlock(g, 0, 4, 0);
		}
		if (CGame.xinIndex == 47) {
			UIdata.drawBlock(g, 0, 4, 0);
			UIdata.drawBlock(g, 0, 9, 1);
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 9);
			UIdata.drawUIIndex(g, CGame.wepenImg[0], tempBlock, 0);

		}
		if (CGame.xinIndex == 49) {
			UIdata.drawBlock(g, 0, 5, 0);
		}
		if (CGame.xinIndex >= 52) {
			tempBlock = UIdata.getBlock((short) 0, (short) 6);
			tempBlock[1] += CGame.weizhiDis[1];
			UIdata.drawUIAni(g, 0, 6, tempBlock, 0);
		}
		if (CGame.xinIndex == 50) {
			UIdata.drawBlock(g, 0, 5, 0);
			UIdata.drawBlock(g, 0, 9, 1);
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 9);
			UIdata.drawUIIndex(g, CGame.lorigeImg[0], tempBlock, 0);
		}
		// 欢灵出现 和显示对话层
		if (CGame.xinIndex >= 40) {
			g.drawImage(CGame.xinMeinvImg, 340 + CGame.xinrenDis, 70, 20);
			g.drawImage(CGame.xinDialogKuang, 30, 215 + CGame.weizhiDis[7], 20);
		}
		// 欢灵退出
		if (CGame.xinIndex == 48 && !CGame.duihaoOK) {
			CGame.isXinrenHuang = 12;
			CGame.duihaoOK = true;
			CGame.xinIndex = 49;
			CGame.shopID = 2;
			curList.setCurrent(9, true);
			CGame.doScriptDialogPoiont(0, 0);

		}

		// 提示手势闪烁
		if (CGame.xinIndex == 53) {
			MenuItem.paint(g, shopMenuxin);
			CGame.shouTimeFrame++;
			// shouIndex advances every 5 frames, so the two hand images alternate every 5 frames.
			if (CGame.shouTimeFrame % 5 == 0) {
				CGame.shouIndex++;
			}

			if (CGame.shouIndex % 2 == 0) {
				g.drawImage(CGame.xinteacheShou0, 410, 275, 20);
			} else {
				g.drawImage(CGame.xinteachShou1, 410, 275, 20);
			}
		}
		// 欢灵退出
		if (CGame.xinIndex == 51 && !CGame.duihaoOK) {
			CGame.isXinrenHuang = 12;
			CGame.duihaoOK = true;
			CGame.xinIndex = 52;
			CGame.shopID = 3;
			curList.setCurrent(9, true);
			CGame.doScriptDialogPoiont(0, 0);

		}

		// 欢灵渐入和渐出
		if (CGame.isXinrenHuang == 10) {

			// addSpeed grows by 30 per frame. weizhiDis[7] is capped at 120, and the state becomes
			// 11 once xinrenDis reaches 280. Starting from 0, xinrenDis goes 30, 90, 180, then 280
			// in four frames. The dialog y follows [7] + 240 and the role dialog [7] + 220, for
			// example 270 and 250 on the first frame.
			CGame.addSpeed += 30;
			CGame.weizhiDis[7] += CGame.addSpeed;
			CGame.xinrenDis += CGame.addSpeed;
			if (CGame.weizhiDis[7] > 120) {
				CGame.weizhiDis[7] = 120;
			}

			CGame.dialogBlock[1] = (short) (CGame.weizhiDis[7] + 240);
			CGame.roledialogBlock[1] = (short) (CGame.weizhiDis[7] + 220);
			if (CGame.xinrenDis >= 280) {
				CGame.xinrenDis = 280;
				CGame.isXinrenHuang = 11;
				CGame.addSpeed = 0;
			}
		} else if (CGame.isXinrenHuang == 12) {
			// The reverse at the same rate until xinrenDis reaches 0. isXinrenHuang -1 then leaves
			// the offsets alone.
			CGame.addSpeed += 30;
			CGame.weizhiDis[7] -= CGame.addSpeed;
			CGame.xinrenDis -= CGame.addSpeed;
			if (CGame.weizhiDis[7] <= 0) {
				CGame.weizhiDis[7] = 0;
			}

			CGame.dialogBlock[1] = (short) (CGame.weizhiDis[7] + 240);
			CGame.roledialogBlock[1] = (short) (CGame.weizhiDis[7] + 220);
			if (CGame.xinrenDis <= 0) {
				CGame.xinrenDis = 0;
				CGame.isXinrenHuang = -1;
				CGame.addSpeed = 0;
			}
		} else {
			if (!CGame.teacheIsOver) {
				CGame.dialogBlock[1] = (short) (CGame.weizhiDis[7] + 240);
				CGame.roledialogBlock[1] = (short) (CGame.weizhiDis[7] + 220);
			}

		}

		// After the tutorial the dialog blocks are pinned at 460 and 440, overriding whatever was
		// set above.
		if (CGame.teacheIsOver) {
			CGame.dialogBlock[1] = 460;
			CGame.roledialogBlock[1] = 440;
		}
		// 提示手势闪烁
		if (CGame.xinIndex == 50) {
			CGame.shouTimeFrame++;
			if (CGame.shouTimeFrame % 5 == 0) {
				CGame.shouIndex++;
			}

			if (CGame.shouIndex % 2 == 0) {
				g.drawImage(CGame.xinteacheShou0, 290, 275, 20);
			} else {
				g.drawImage(CGame.xinteachShou1, 290, 275, 20);
			}
		}
		// 提示手势闪烁
		if (CGame.xinIndex == 47) {
			CGame.shouTimeFrame++;
			if (CGame.shouTimeFrame % 5 == 0) {
				CGame.shouIndex++;
			}

			if (CGame.shouIndex % 2 == 0) {
				g.drawImage(CGame.xinteacheShou0, 290, 275, 20);
			} else {
				g.drawImage(CGame.xinteachShou1, 290, 275, 20);
			}
		}
		// Each teacheIndex from 0 to 7 redraws one control above the mask, with an arrow and a tap
		// image centred on fixed screen points. -1 draws none.
		if (teacheIndex == 0) {
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			UIdata.drawBlock(g, 0, 9, 1);
			tempBlock = UIdata.getBlock((short) 0, (short) 9);
			UIdata.drawUIIndex(g, CGame.skillImg[3], tempBlock, 0);

			tempBlock = UIdata.getBlock((short) 0, (short) 9);
			g.drawImage(CGame.jiantouUpImg, 225, 140, 3);
			g.drawImage(CGame.dianjiImg, 225, 170, 3);

		} else if (teacheIndex == 1) {
			UIdata.drawBlock(g, 0, 4, 0);

			g.drawImage(CGame.jiantouUpImg, 90, 60, 3);
			g.drawImage(CGame.dianjiImg, 90, 90, 3);

		}

		else if (teacheIndex == 2) {
			UIdata.drawBlock(g, 0, 9, 1);
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 9);
			UIdata.drawUIIndex(g, CGame.wepenImg[0], tempBlock, 0);

			g.drawImage(CGame.jiantouUpImg, 225, 140, 3);
			g.drawImage(CGame.dianjiImg, 225, 170, 3);
		}

		else if (teacheIndex == 3) {
			UIdata.drawBlock(g, 0, 5, 0);

			g.drawImage(CGame.jiantouUpImg, 140, 60, 3);
			g.drawImage(CGame.dianjiImg, 140, 90, 3);
		} else if (teacheIndex == 4) {
			UIdata.drawBlock(g, 0, 9, 1);
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 9);
			UIdata.drawUIIndex(g, CGame.lorigeImg[0], tempBlock, 0);

			g.drawImage(CGame.jiantouUpImg, 225, 140, 3);
			g.drawImage(CGame.dianjiImg, 225, 170, 3);
		} else if (teacheIndex == 5) {
			UIdata.drawBlock(g, 0, 6, 0);

			g.drawImage(CGame.jiantouUpImg, 195, 60, 3);
			g.drawImage(CGame.dianjiImg, 195, 90, 3);

		} else if (teacheIndex == 6) {
			UIdata.drawBlock(g, 0, 9, 1);
			UIdata.drawBlock(g, 0, 18, shopMenu[2] ? 1 : 0);
			tempBlock = UIdata.getBlock((short) 0, (short) 9);
			UIdata.drawUIIndex(g, CGame.posionImg[0], tempBlock, 0);

			g.drawImage(CGame.jiantouUpImg, 225, 140, 3);
			g.drawImage(CGame.dianjiImg, 225, 170, 3);
		} else if (teacheIndex == 7) {
			UIdata.drawBlock(g, 0, 2, shopMenu[0] ? 1 : 0);

			g.drawImage(CGame.jiantouDownImg, 390, 255, 3);
			g.drawImage(CGame.dianjiImg, 390, 225, 3);
		}
		// 金币不足
		if (jinbibuzuTime > 0) {
			g.drawImage(CGame.jinbibuzu, 240, 120, 3);
		}
		if (CGame.teacheIsOver) {
			int i = CGame.logicTime % 12;
		}
		// Currency exchange overlay. Each shop flag chooses between two images for its row; shop3
		// does this for the exit button.
		if (isBuyJin) {
			g.drawImage(CGame.xinJinbiBg, 240, 160, 3);
			// 货币转换
			if (!CGame.shop0) {
				g.drawImage(CGame.xinJin0, 155, 42, 20);
			} else {
				g.drawImage(CGame.xinjin00, 155, 42, 20);
			}
			if (!CGame.shop1) {
				g.drawImage(CGame.xinjin1, 155, 118, 20);
			} else {
				g.drawImage(CGame.xinJin11, 155, 118, 20);
			}
			if (!CGame.shop2) {
				g.drawImage(CGame.xinjin2, 155, 189, 20);
			} else {
				g.drawImage(CGame.xinjin22, 155, 189, 20);
			}
			// 退出
			if (!CGame.shop3) {
				g.drawImage(CGame.xinExit0, 320, 23, 20);
			} else {
				g.drawImage(CGame.xinExit00, 320, 23, 20);
			}
		}
	}
}
