package cl.game;

/**
 * The player's boxer. The mirror of XEnemy: input (punch, dodge, guard, rage button) replaces the
 * AI, its punches hurt the enemy through the target's hurtBy(this), and the enemy's punches land
 * through this class's hurtBy.
 */
public class XHero extends XActiveOBJ {
	public static boolean[] skillIsBuy = new boolean[22];
	public static boolean[] weaponIsBuy = new boolean[9];
	public static boolean[] loricaeIsBuy = new boolean[13];
	public static boolean[] goodsIsBuy = new boolean[9];

	/**
	 * Punch icons of the combos. A punch code is attackID*2 + dir: 0/1 straight left/right, 2/3
	 * hook, 4/5 uppercut; it is also the unlit icon frame of UI animation (6,6), and +8 the lit
	 * one. Rows 0-19 are the 3-punch combos (free), rows 20-43 the 4-punch skills: skill k
	 * (skillIsBuy[10+k]) owns rows 20+2k and 20+2k+1, the second with the hands swapped.
	 */
	public static int[][] SKILL_ID = {
			{0, 1, 0}, {1, 0, 1},
			{0, 1, 2}, {1, 0, 3},
			{0, 1, 5}, {1, 0, 4},
			{0, 3, 4}, {1, 2, 5},
			{2, 3, 2}, {3, 2, 3},
			{4, 5, 4}, {5, 4, 5},
			{0, 0, 1}, {1, 1, 0},
			{2, 5, 0}, {3, 4, 1},
			{4, 3, 0}, {5, 2, 1},
			{0, 5, 2}, {1, 4, 3},
			{0, 1, 2, 3}, {1, 0, 3, 2},
			{0, 1, 4, 5}, {1, 0, 5, 4},
			{2, 3, 4, 5}, {3, 2, 5, 4},
			{0, 0, 1, 4}, {1, 1, 0, 5},
			{2, 2, 3, 0}, {3, 3, 2, 1},
			{4, 5, 2, 3}, {5, 4, 3, 2},
			{0, 3, 2, 5}, {1, 2, 3, 4},
			{2, 3, 0, 5}, {3, 2, 1, 4},
			{0, 1, 0, 5}, {1, 0, 1, 4},
			{4, 4, 5, 2}, {5, 5, 4, 3},
			{0, 2, 1, 3}, {1, 3, 0, 2},
			{1, 0, 4, 5}, {0, 1, 5, 4},
	};
	/** Punches matched so far in the current chain, per combo row; -1 = not (yet) matched. */
	public static int[][] showSKILL_ID_TRUE3 = new int[20][3];
	public static int[][] showSKILL_ID_TRUE4 = new int[24][4];
	public static int skillNum;
	public static int nengliang;
	public static int Tnengliang = 100;
	public static boolean is_xuanyunST, is_shimingST, is_fenluST, is_fuchouST, is_guzheST, is_jianshouST,
			is_liuxueST, is_s_pofangST, is_tiebiST, is_tishenST;
	public static final byte xuanyunST = 0, shimingST = 1, pofangST = 2, guzheST = 3, liuxueST = 4, tiebiST = 5,
			jianshouST = 6, fenluST = 7, fuchouST = 8, tishenST = 9;
	public static int poisonTime;
	public static int poisonPower;
	public static boolean isLianzhao, isLow, isYun, isFinveAttack, xinZeng0, isTili, isFangyu;
	public static int suigu;

	public static final byte PRO_HERO_NOMOVE_TIME = 50;
	public static final byte PRO_HERO_XUANYUN_TIME = 54;
	public static final byte PRO_HERO_PHY = 61;
	public static final byte PRO_HERO_MAXPHY = 78;

	/**
	 * Class params per hero (Hank, Rock, Tony, Tap), written to baseInfo[15..25]: direction, punch
	 * speed, stiff time after a skill, stamina, stamina cost of straight/hook/uppercut, extra
	 * attack of straight/hook/uppercut, dizzy time.
	 */
	static final short[][] HERO_PARAMS = {
			{1, 3, 10, 100, 6, 9, 12, 0, 4, 8, 45},
			{1, 2, 10, 100, 7, 10, 13, 2, 6, 12, 45},
			{1, 6, 8, 110, 5, 8, 11, 0, 3, 6, 40},
			{1, 2, 12, 120, 6, 9, 12, 0, 3, 6, 35},
	};
	/** Max HP, attack, defence per hero. */
	static final short[][] HERO_BASE = {
			{300, 30, 10},
			{280, 38, 8},
			{280, 30, 9},
			{340, 28, 15},
	};
	/**
	 * Percent applied to HP, attack and defence by heroIndex. It matches what XEnemy.initProperty
	 * does to the enemies of each hero (+110%, +120%, +130% with its compound-assignment quirk), so
	 * a fight keeps its balance whichever hero plays it.
	 */
	static final short[] HERO_SCALE = {100, 210, 220, 230};
	/** Gain per potential point CGame.heroSkillPoint[h][0..3]: attack, defence, HP, punch speed. */
	static final short[] POINT_GAIN = {3, 3, 30, 1};
	/** Guard-break chance of a straight, hook and uppercut (help text). */
	static final byte[] GUARD_BREAK = {10, 20, 50};

	/**
	 * Equipment bonus columns: attack, defence, max HP, punch speed, max stamina, bash %, duck %.
	 * EQUIP_PRO is the property each column adds to; EQUIP_DIFF the slot of getEquipAddInfo's
	 * short[12] it is reported in (the shop shows slots 5, 6, 2, 0 = HP, speed, defence, attack).
	 */
	static final byte[] EQUIP_PRO = {8, 9, 5, 23, 78, 35, 39};
	static final byte[] EQUIP_DIFF = {0, 2, 5, 6, 7, 8, 9};
	/** Weapons, data ids 0..7 then 42. Weapon 5 also makes bleed (XObject.hurtBy). */
	static final short[][] WEAPON = {
			{4, 0, 0, 0, 0, 0, 0},
			{8, 0, 0, 0, 0, 0, 0},
			{12, 0, 0, 1, 0, 0, 0},
			{16, 0, 0, 0, 0, 0, 0},
			{20, 0, 0, 1, 0, 0, 0},
			{24, 0, 0, 0, 0, 0, 0},
			{30, 0, 0, 1, 0, 0, 0},
			{36, 0, 0, 2, 0, 0, 0},
			{50, 0, 0, 2, 0, 0, 0},
	};
	/** Armour, data ids 8..20. */
	static final short[][] ARMOUR = {
			{0, 2, 20, 0, 0, 0, 0},
			{0, 4, 40, 0, 0, 0, 0},
			{0, 6, 60, 0, 0, 0, 0},
			{0, 8, 80, 0, 0, 0, 0},
			{0, 10, 100, 0, 0, 0, 0},
			{0, 12, 120, 0, 0, 0, 0},
			{0, 14, 140, 0, 0, 0, 0},
			{0, 16, 160, 0, 0, 0, 0},
			{0, 18, 180, 0, 0, 0, 0},
			{0, 20, 200, 0, 0, 0, 0},
			{0, 22, 220, 0, 0, 0, 0},
			{0, 24, 240, 0, 0, 0, 0},
			{0, 26, 260, 0, 0, 0, 0},
	};
	/**
	 * Treasures, data ids 21..29. Their list index also goes to CGame.buyGoodIndex, which XEnemy.hurt
	 * reads: 1 +10% attack, 5 +20%, 8 +30% with a 5% risk of blinding the hero.
	 */
	static final short[][] GOODS = {
			{0, 0, 0, 0, 0, 5, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 5},
			{0, 0, 0, 0, 30, 0, 0},
			{0, 0, 0, 0, 0, 10, 0},
			{0, 0, 0, 0, 0, 0, 0},
			{0, 0, 0, 0, 0, 0, 10},
			{0, 0, 0, 1, 60, 0, 0},
			{0, 0, 0, 0, 0, 0, 0},
	};

	static {
		clearRows();
	}

	public int attackNumber;
	public int attackInterval;

	private boolean hitDone; // the current punch has passed its hit frame
	private short dazhaoAction; // action of the skill being performed while isLianzhao
	private int hpFrame;
	private int xuanyunTimer;
	private int jiangTimer;
	private int pofangTime, shimingTime, guzheTime, liuxueTime, fenluTime;
	private int oldSpeed;

	/**
	 * baseInfo for XObject.init: the common INFO_OBJ entries (class CLASS_ID_HERO, flags created,
	 * logic and visible, animation 13 = bare fists) followed by the hero's class params 15..25.
	 */
	public static short[] createBaseInfo(int heroIndex, int x, int y) {
		short[] info = new short[26];
		info[0] = dActorClass.CLASS_ID_HERO;
		info[2] = FL_CREATE | FL_DO_LOGIC | FL_VISIBLE;
		info[4] = LAYER_MIDDLE;
		info[5] = -1;
		info[6] = 13;
		info[8] = (short) x;
		info[9] = (short) y;
		info[14] = (short) heroIndex;
		System.arraycopy(HERO_PARAMS[heroIndex], 0, info, dActorClass.Index_Param_ZHUJUE_DIRECTION, HERO_PARAMS[heroIndex].length);
		return info;
	}

	public void initProperty() {
		property = new int[79];
		clearState(); // the status flags are static: drop those left from the last fight
		int h = CGame.heroIndex;
		int[] points = CGame.heroSkillPoint[h];
		property[0] = 1;
		property[5] = HERO_BASE[h][0] * HERO_SCALE[h] / 100 + points[2] * POINT_GAIN[2];
		property[8] = HERO_BASE[h][1] * HERO_SCALE[h] / 100 + points[0] * POINT_GAIN[0];
		property[9] = HERO_BASE[h][2] * HERO_SCALE[h] / 100 + points[1] * POINT_GAIN[1];
		property[23] = baseInfo[dActorClass.Index_Param_ZHUJUE_SPEED] + points[3] * POINT_GAIN[3];
		for (int i = 0; i < 3; i++) {
			property[65 + i] = baseInfo[dActorClass.Index_Param_ZHUJUE_ATTACK0 + i] * HERO_SCALE[h] / 100;
		}
		property[PRO_HERO_NOMOVE_TIME] = baseInfo[dActorClass.Index_Param_ZHUJUE_NOMOVE];
		property[PRO_HERO_XUANYUN_TIME] = baseInfo[dActorClass.Index_Param_ZHUJUE_XUANYUNTIME];
		property[PRO_HERO_MAXPHY] = baseInfo[dActorClass.Index_Param_ZHUJUE_PHYSICAL];
		property[11] = CGame.moneys;
		property[24] = CGame.baoshis;
		property[28] = property[29] = property[30] = -1;
		baseInfo[6] = 13;
		if (GameUI.weaponID[h] != -1) {
			putOnEquip(GameUI.weaponID[h] > 7 ? 42 : GameUI.weaponID[h]);
		}
		if (GameUI.loricaeID[h] != -1) {
			putOnEquip(GameUI.loricaeID[h] + 8);
		}
		if (GameUI.goodID[h] != -1) {
			putOnEquip(GameUI.goodID[h] + 21);
		}
		property[2] = property[23];
		property[4] = property[5];
		property[PRO_HERO_PHY] = property[PRO_HERO_MAXPHY];
		nengliang = 0;
		poisonTime = poisonPower = 0;
		isLianzhao = isFangyu = isTili = false;
		attackInterval = 0;
		clearSkill();
		super.initProperty();
	}

	// ---- input, called by CGame's touch handling ----

	/**
	 * Throws a punch: attackID 0 straight, 1 hook, 2 uppercut; dir 0 left, 1 right. Accepted when
	 * idle, dodging, or in a punch past its hit frame (outside a skill). Costs stamina, doubled when
	 * the punch type repeats within a chain. Returns false when refused.
	 */
	public boolean punch(int id, int dir) {
		int st = baseInfo[3];
		if (checkFlag(FL_FREEZE_SEQUENCE) || !(st == ST_OBJ_STOP || st == ST_OBJ_SHANBI || (st == ST_OBJ_ATTACK && hitDone && !isLianzhao))) {
			return false;
		}
		int cost = baseInfo[dActorClass.Index_Param_ZHUJUE_ATTACK0USEPHY + id];
		if (attackNumber > 0 && id == attackID) {
			cost *= 2;
		}
		if (property[PRO_HERO_PHY] < cost) {
			isTili = true;
			MusicSound.playSound(MusicSound.SOUND_NOPHY);
			return false;
		}
		property[PRO_HERO_PHY] -= cost;
		GameUI.heroAttackNum++;
		if (st == ST_OBJ_ATTACK) {
			// chaining from a punch skips the wind-up frame (XObject.updateAnimation)
			if (id == attackID) {
				property[69 + id] = 2;
			} else {
				property[73] = 1;
			}
		}
		attackNumber++;
		attackInterval = 15; // the chain lasts 15 ticks past the last attack frame (doAttack)
		attackID = (byte) id;
		baseInfo[15] = (short) dir;

		int code = id * 2 + dir;
		int combo = trackRows(showSKILL_ID_TRUE3, 0, 3, code);
		int skill = trackRows(showSKILL_ID_TRUE4, 20, 4, code);
		if (skill >= 0) {
			isLianzhao = true;
			dazhaoAction = (short) (dActionID.Action_ID_zhujue_Dazhao0 + (skill >> 1) % 9);
		} else if (combo >= 0) {
			property[72] = 1; // the combo's last punch is a bash
		}
		if (skill >= 0 || combo >= 0) {
			skillNum++;
			MusicSound.playSound(MusicSound.SOUND_SKILL);
		}
		setState(ST_OBJ_ATTACK);
		return true;
	}

	/** Dodges left (0) or right (1). Accepted when idle, guarding or after a punch's hit frame. */
	public boolean dodge(int dir) {
		int st = baseInfo[3];
		if (checkFlag(FL_FREEZE_SEQUENCE) || !(st == ST_OBJ_STOP || st == ST_OBJ_DEFENCE || (st == ST_OBJ_ATTACK && hitDone && !isLianzhao))) {
			return false;
		}
		baseInfo[15] = (short) dir;
		setState(ST_OBJ_SHANBI);
		return true;
	}

	/** Two fingers held (true) or released (false). The hero returns to the guard after any action while held. */
	public void guard(boolean on) {
		isFangyu = on;
		if (checkFlag(FL_FREEZE_SEQUENCE)) {
			return;
		}
		if (on && baseInfo[3] == ST_OBJ_STOP) {
			setState(ST_OBJ_DEFENCE);
		} else if (!on && baseInfo[3] == ST_OBJ_DEFENCE) {
			setState(ST_OBJ_STOP);
		}
	}

	/** The rage button: spends one CGame.dazhaoNumber to enter rage. */
	public boolean useRage() {
		if (CGame.dazhaoNumber <= 0 || is_fenluST || baseInfo[3] == ST_OBJ_DIE) {
			return false;
		}
		CGame.dazhaoNumber--;
		setFenlu();
		return true;
	}

	/**
	 * Advances every combo row of one table by the punch just thrown (attackNumber is its 1-based
	 * place in the chain). 4-punch rows only count when their skill is bought, or in the tutorial.
	 * Returns the first row completed by this punch, or -1.
	 */
	private int trackRows(int[][] shown, int row0, int len, int code) {
		int n = attackNumber;
		int done = -1;
		for (int r = 0; r < shown.length; r++) {
			if (n <= len && SKILL_ID[row0 + r][n - 1] == code && (n == 1 || shown[r][n - 2] != -1)
					&& (len == 3 || !CGame.teachIsOver || skillIsBuy[10 + (r >> 1)])) {
				shown[r][n - 1] = code;
				if (n == len && done < 0) {
					done = r;
				}
			} else {
				for (int j = 0; j < len; j++) {
					shown[r][j] = -1;
				}
			}
		}
		return done;
	}

	private static void clearRows() {
		for (int i = 0; i < showSKILL_ID_TRUE3.length; i++) {
			for (int j = 0; j < 3; j++) {
				showSKILL_ID_TRUE3[i][j] = -1;
			}
		}
		for (int i = 0; i < showSKILL_ID_TRUE4.length; i++) {
			for (int j = 0; j < 4; j++) {
				showSKILL_ID_TRUE4[i][j] = -1;
			}
		}
	}

	/** Ends the punch chain and its combo progress. */
	public void clearSkill() {
		attackNumber = 0;
		clearRows();
	}

	// ---- states ----

	public void setState(short state) {
		// a skill lasts as long as its attack state
		if (state != ST_OBJ_ATTACK) {
			isLianzhao = false;
		}
		if (state == ST_OBJ_STOP) {
			CGame.saveHeroUp = false; // revive, retry and round start all go through state 0
		}
		hitDone = false;
		super.setState(state);
	}

	public void setAction() {
		isLow = false;
		short actionID = 0;
		switch (baseInfo[3]) {
		case ST_OBJ_SHANBI:
			MusicSound.playSound(21);
			actionID = (short) (1 + baseInfo[15]);
			break;
		case ST_OBJ_HURT:
			if (hurtID < 3) {
				MusicSound.playSound(MusicSound.SOUND_HURT + hurtID);
				actionID = (short) (3 + (hurtID << 1) + baseInfo[15]);
			} else if (hurtID == 3) {
				MusicSound.playSound(MusicSound.SOUND_ATTACK);
				actionID = dActionID.Action_ID_zhujue_fangyu_2;
			} else {
				MusicSound.playSound(MusicSound.SOUND_HURT + 2);
				actionID = dActionID.Action_ID_zhujue_pofang;
			}
			break;
		case ST_OBJ_DEFENCE:
			actionID = dActionID.Action_ID_zhujue_fangyu;
			break;
		case ST_OBJ_XUAN:
			actionID = dActionID.Action_ID_zhujue_xuanyun;
			break;
		case ST_OBJ_ATTACK:
			actionID = isLianzhao ? dazhaoAction : (short) (13 + (attackID << 1) + baseInfo[15]);
			break;
		case ST_OBJ_DIE:
			actionID = (short) (dActionID.Action_ID_zhujue_ko1 + baseInfo[15]);
			break;
		case ST_OBJ_JIANG:
			return; // stiff: keeps the frozen last frame
		default:
			break;
		}
		setAnimationAction(actionID);
		// the rage shadow (model 34) restarts with the hero's action
		XObject obj = CGame.getObject(5);
		if (obj != null && obj.baseInfo[6] == 34) {
			obj.asc[0] = obj.asc[1] = 0;
			obj.baseInfo[7] = actionID;
		}
	}

	public boolean action() {
		if (baseInfo[3] != ST_OBJ_XUAN) {
			is_xuanyunST = false;
			GameUI.heroYun = false;
		}
		xiaoStLogic();
		hpFrame--;
		if (hpFrame < 0) {
			hpFrame = 0;
			GameUI.heroBeingHit = false;
		}
		attackInterval--;
		if (attackInterval < 0) {
			attackInterval = 0;
			if (attackNumber != 0) {
				clearSkill();
			}
		}
		doPoison();
		int st = baseInfo[3];
		if ((st == ST_OBJ_STOP || st == ST_OBJ_SHANBI || st == ST_OBJ_DEFENCE) && property[PRO_HERO_PHY] < property[PRO_HERO_MAXPHY]) {
			property[PRO_HERO_PHY]++;
		}
		if (property[4] <= 0 && st != ST_OBJ_DIE) {
			hurtID = 0;
			setState(ST_OBJ_DIE);
		}
		return super.action();
	}

	public void doAttack() {
		logicRunTime++;
		attackInterval = 15;
		if (!attackHit && getAttackFrameSkipNum() > 0) {
			asc[1] += getAttackFrameSkipNum();
		}
		if (isKeyFrame() && isAttackFrame()) {
			attackHit = attack();
			hitDone = true;
		}
		if (logicRunTime > 1 && isActionOver()) {
			if (isLianzhao) {
				// after a skill the hero is stiff; property[75] makes the enemy wait as well
				clearSkill();
				property[75] = 1;
				jiangTimer = property[PRO_HERO_NOMOVE_TIME];
				setState(ST_OBJ_JIANG);
			} else {
				setState(isFangyu ? ST_OBJ_DEFENCE : ST_OBJ_STOP);
			}
		}
	}

	/**
	 * Hits the opponent of this level (the enemy, or the training object on levels 40-42). A
	 * dodging target is missed; a guarding one blocks (hurtID 3) unless the punch breaks the guard
	 * (hurtID 4, by punch type 10/20/50%).
	 */
	public boolean attack() {
		XObject target = CGame.curLevelID < 40 ? CGame.curEnemy : CGame.curDaoju;
		if (!target.canBeHurt() || target.baseInfo[3] == ST_OBJ_SHANBI) {
			return false;
		}
		byte oldHurtID = target.hurtID;
		if (target.baseInfo[3] == ST_OBJ_DEFENCE) {
			target.hurtID = (byte) (Tools.isHappened(GUARD_BREAK[attackID]) ? 4 : 3);
		} else {
			target.hurtID = (byte) (isLianzhao ? 2 : attackID);
		}
		if (Tools.isHappened(property[35])) {
			property[72] = 1;
		}
		if (!target.hurtBy(this)) {
			target.hurtID = oldHurtID;
			return false;
		}
		XEnemy.isLow = true;
		if (target instanceof XEnemy) {
			if (target.hurtID == 4) {
				((XEnemy) target).setPofang();
			}
			if (is_fuchouST && Tools.isHappened(20)) {
				((XEnemy) target).setliuxue();
			}
		}
		if (CGame.curLevelID == 40) {
			suigu = attackNumber > 4 ? 4 : attackNumber;
		}
		return true;
	}

	public int getAttack() {
		return isLianzhao ? property[8] * 2 : property[8];
	}

	/**
	 * A punch of the enemy (or of a training object). Returns false when it does not land: while
	 * dodging (the caller then rewards the dodge), on a duck roll, while dead, or inside hurt_timer.
	 */
	public boolean hurtBy(XObject attacker) {
		int st = baseInfo[3];
		if (!checkFlag(FL_VISIBLE) || st == ST_OBJ_DIE || (st == ST_OBJ_HURT && hurt_timer > 0)) {
			return false;
		}
		if (st == ST_OBJ_SHANBI) {
			nengliang += 2;
			return false;
		}
		if (st != ST_OBJ_DEFENCE && Tools.isHappened(property[39])) {
			return false;
		}
		int id = attacker.attackID > 2 ? 2 : attacker.attackID;
		int attack;
		if (attacker instanceof XEnemy) {
			attack = attacker.property[XEnemy.PRO_ENEMY_ATTACK0_POWER + id];
			if (XEnemy.is_guzheST) {
				attack = attack - attack * 50 / 100;
			}
			if (XEnemy.is_tiebiST) {
				attack = attack + attack * 50 / 100;
			}
			if (XEnemy.is_jianshouST) {
				attack = attack - attack * 10 / 100;
			}
			if (XEnemy.is_fenluST) {
				attack = attack + attack * 30 / 100;
			}
			if (XEnemy.is_fuchouST) {
				attack = attack + attack * 40 / 100;
			}
		} else {
			attack = attacker.property[8];
		}
		if (st == ST_OBJ_XUAN) {
			attack *= 2; // a dizzy target takes double, as in XObject.hurtBy
		}
		int defence = property[9];
		if (st == ST_OBJ_DEFENCE) {
			if (Tools.isHappened(GUARD_BREAK[id])) {
				hurtID = 4;
				setPofang();
			} else {
				hurtID = 3;
				defence = 999;
			}
		} else {
			hurtID = (byte) id;
		}
		hurt(attack, defence);
		hurt_timer = 3;
		baseInfo[15] = attacker.baseInfo[15];
		setState(property[4] <= 0 ? ST_OBJ_DIE : ST_OBJ_HURT);
		return true;
	}

	/**
	 * Damage to the hero, the mirror of XEnemy.hurt: (attack - defence) scaled by hurtID (50%, 70%,
	 * 100%), +5 ±0..5, never negative. The hit fills energy by its share of max HP, plus 1.
	 */
	public int hurt(int attack, int defence) {
		if (is_s_pofangST) {
			defence = defence - defence * 30 / 100;
		}
		if (is_jianshouST) {
			defence = defence + defence * 20 / 100;
		}
		if (is_fenluST) {
			defence = defence - defence * 30 / 100;
		}
		int hurt = attack - defence;
		if (hurtID == 0) {
			hurt = hurt * 50 / 100;
		} else if (hurtID == 1) {
			hurt = hurt * 70 / 100;
		}
		if (hurt < 0) {
			hurt = 0;
		}
		hurt += 5;
		if (Tools.isHappened(50)) {
			hurt += Tools.getRandomIntInRegion(0, 6);
		} else {
			hurt -= Tools.getRandomIntInRegion(0, 6);
		}
		if (hurt < 0) {
			hurt = 0;
		}
		nengliang += hurt * 100 / property[5] + 1;
		addHP(-hurt);
		dropHpBar();
		return hurt;
	}

	private void dropHpBar() {
		GameUI.dropHerohpFrame = (GameUI.heroShownHp - property[4]) / 7;
		if (GameUI.dropHerohpFrame <= 0) {
			GameUI.dropHerohpFrame = 1;
		}
	}

	public void doHurt() {
		GameUI.heroBeingHit = true;
		hpFrame = 8;
		logicRunTime++;
		if (logicRunTime > 1 && isActionOver()) {
			hurtID = 0;
			setState(isFangyu ? ST_OBJ_DEFENCE : ST_OBJ_STOP);
		}
	}

	public void doDefence() {
		GameUI.heroBeingHit = true;
		hpFrame = 8;
	}

	public void doShanbi() {
		logicRunTime++;
		if (logicRunTime > 1 && isActionOver()) {
			setState(isFangyu ? ST_OBJ_DEFENCE : ST_OBJ_STOP);
		}
	}

	public void doXuanyun() {
		xuanyunTimer--;
		if (xuanyunTimer <= 0) {
			xuanyunTimer = 0;
			GameUI.heroYun = false;
			setState(isFangyu ? ST_OBJ_DEFENCE : ST_OBJ_STOP);
		}
	}

	public void doJiang() {
		jiangTimer--;
		if (jiangTimer <= 0) {
			property[75] = 0;
			setState(isFangyu ? ST_OBJ_DEFENCE : ST_OBJ_STOP);
		}
	}

	/**
	 * KO: once the fall has played, the hero stays down (FL_DIED) and CGame.saveHeroUp starts the
	 * HUD revive flow (GameUI.showGameFuHuo), which revives through setState(0).
	 */
	public void doDie() {
		logicRunTime++;
		if (logicRunTime > 1 && isActionOver() && !CGame.saveHeroUp) {
			setASC2End(true);
			setFlag(FL_DIED);
			CGame.saveHeroUp = true;
			MusicSound.playSound(MusicSound.SOUND_enemySiwang);
		}
	}

	// ---- status effects (mirror of XEnemy) ----

	private void xiaoStLogic() {
		if (pofangTime >= 0 && --pofangTime < 0) {
			is_s_pofangST = false;
		}
		if (shimingTime >= 0 && --shimingTime < 0) {
			is_shimingST = false;
		}
		if (guzheTime >= 0 && --guzheTime < 0) {
			is_guzheST = false;
		}
		if (liuxueTime >= 0 && --liuxueTime < 0) {
			is_liuxueST = false;
		}
		if (fenluTime >= 0) {
			// the energy bar drains with the rage timer (not during the tutorial, as for the enemy)
			if (CGame.teachIsOver) {
				nengliang = fenluTime * 100 / 160;
				fenluTime--;
			}
			if (fenluTime > 5 && nengliang >= Tnengliang) {
				nengliang = Tnengliang - 1;
			}
			if (fenluTime < 0) {
				property[23] = oldSpeed;
				is_fenluST = false;
			}
		}
	}

	public void setShiming() {
		shimingTime = 75;
		is_shimingST = true;
	}

	public void setPofang() {
		pofangTime = 160;
		is_s_pofangST = true;
	}

	public void setGuzhe() {
		guzheTime = 200;
		is_guzheST = true;
	}

	/** Bleeding. Keeps a poison already loaded by the caller (weapon 5 loads 60 ticks first). */
	public void setliuxue() {
		if (poisonTime <= 0) {
			poisonTime = 150;
			poisonPower = 1;
		}
		liuxueTime = poisonTime;
		is_liuxueST = true;
	}

	/** Revenge (beaten by this enemy last time): +40% attack (XEnemy.hurt), 20% bleed per hit. */
	public void setFuchou() {
		is_fuchouST = true;
	}

	/** Rage for 160 ticks: attack +30%, defence -30%, punch speed at least 12. Leaves the bar under Tnengliang. */
	public void setFenlu() {
		if (!is_fenluST) {
			is_fenluST = true;
			fenluTime = 160;
			oldSpeed = property[23];
			if (property[23] < 12) {
				property[23] = 12;
			}
		}
		nengliang = fenluTime * 99 / 160;
	}

	public void setXuanyun() {
		if (property[4] <= 0 || (is_tishenST && Tools.isHappened(20))) {
			return;
		}
		xuanyunTimer = property[PRO_HERO_XUANYUN_TIME];
		setState(ST_OBJ_XUAN);
		is_xuanyunST = true;
		GameUI.heroYun = true;
	}

	private void doPoison() {
		if (poisonTime > 0) {
			poisonTime--;
			if (poisonTime % 10 == 0) {
				addHP(-(poisonPower > 0 ? poisonPower : 1));
				dropHpBar();
			}
		}
	}

	/** Ends every status, rage included. */
	public void clearState() {
		if (is_fenluST) {
			property[23] = oldSpeed;
		}
		is_xuanyunST = is_shimingST = is_fenluST = is_fuchouST = is_guzheST = is_jianshouST = false;
		is_liuxueST = is_s_pofangST = is_tiebiST = is_tishenST = false;
		pofangTime = shimingTime = guzheTime = liuxueTime = fenluTime = -1;
	}

	public void addPhy(int phy) {
		property[PRO_HERO_PHY] += phy;
		if (property[PRO_HERO_PHY] > property[PRO_HERO_MAXPHY]) {
			property[PRO_HERO_PHY] = property[PRO_HERO_MAXPHY];
		}
	}

	/** Fights pay out on the result screen (GameUI), so a beaten enemy drops nothing. */
	public void getGoodsEnemyDropped(XObject obj) {
	}

	// ---- equipment and money ----

	/** Slot (0 weapon, 1 armour, 2 treasure) of an equip data id, or -1 (e.g. a skill item). */
	static int equipSlot(int id) {
		if ((id >= 0 && id <= 7) || id == 42) {
			return 0;
		}
		if (id >= 8 && id <= 20) {
			return 1;
		}
		if (id >= 21 && id <= 29) {
			return 2;
		}
		return -1;
	}

	static short[] equipBonus(int id) {
		if (id == 42) {
			return WEAPON[8];
		}
		if (id <= 7) {
			return WEAPON[id];
		}
		return id <= 20 ? ARMOUR[id - 8] : GOODS[id - 21];
	}

	private void applyEquip(int id, int sign) {
		short[] bonus = equipBonus(id);
		for (int c = 0; c < bonus.length; c++) {
			property[EQUIP_PRO[c]] += sign * bonus[c];
		}
		property[4] += sign * bonus[2];
		property[PRO_HERO_PHY] += sign * bonus[4];
		property[2] = property[23];
		adjustHPMP();
	}

	/**
	 * Wears equip data id (weapons 0..7 and 42, armour 8..20, treasures 21..29), replacing what
	 * the slot held. A weapon also sets the hero animation (13 + 1 + index, 50 for id 42).
	 */
	public boolean putOnEquip(int equipId) {
		int slot = equipSlot(equipId);
		if (slot < 0) {
			return false;
		}
		takeOff(slot);
		applyEquip(equipId, 1);
		property[28 + slot] = equipId;
		if (slot == 0) {
			baseInfo[6] = (short) (equipId == 42 ? 50 : 14 + equipId);
		} else if (slot == 2) {
			CGame.buyGoodIndex = equipId - 21;
		}
		return true;
	}

	public boolean putOnEquip(ShopItem item) {
		return item.equipSlot() >= 0 && putOnEquip(item.getDataID());
	}

	/** Empties the slot the item belongs to. */
	public void putOffEquip(ShopItem item) {
		int slot = item.equipSlot();
		if (slot >= 0) {
			takeOff(slot);
		}
	}

	private void takeOff(int slot) {
		if (property[28 + slot] == -1) {
			return;
		}
		applyEquip(property[28 + slot], -1);
		property[28 + slot] = -1;
		if (slot == 0) {
			baseInfo[6] = 13;
		} else if (slot == 2) {
			CGame.buyGoodIndex = 0;
		}
	}

	/**
	 * What wearing the item would change against what its slot holds now: short[12] with attack
	 * [0], defence [2], max HP [5], punch speed [6], max stamina [7], bash % [8], duck % [9].
	 */
	public short[] getEquipAddInfo(ShopItem item) {
		short[] diff = new short[12];
		int id = item.getDataID();
		int slot = item.equipSlot();
		if (slot >= 0) {
			short[] add = equipBonus(id);
			int cur = property[28 + slot];
			for (int c = 0; c < add.length; c++) {
				diff[EQUIP_DIFF[c]] = (short) (add[c] - (cur == -1 ? 0 : equipBonus(cur)[c]));
			}
		}
		return diff;
	}

	public void addMoney(int money) {
		CGame.moneys += money;
		property[11] = CGame.moneys;
	}
}
