package cl.game;

import javax.microedition.lcdui.Graphics;

/**
 * A sprite animation: actions made of sequences {frame, delay}; a frame is a list of modules
 * from the animation's MLGs plus boxes and attack data (layouts in AnimationData). An object's
 * playback state is asc = {sequence index, delay tick}; {0,0} is the start and the wrap point.
 */
public class Animation {
	public int actionCount;

	/** mlgs[slot][variant]; a suit entry (variant << 8 | palette) picks the variant per slot. */
	private final ContractionMLG[][] mlgs;
	private final short[] defaultSuit;
	private final short[][] frames;
	/** Per frame: collision box, attack box, attack flag, hurt id, skip, move, reserve; null = none. */
	private final short[][] info;
	private final short[][] actions;

	public Animation(ContractionMLG[][] mlgs, short[][] frames, short[][] info, short[][] actions) {
		this.mlgs = mlgs;
		this.defaultSuit = new short[mlgs.length];
		this.frames = frames;
		this.info = info;
		this.actions = actions;
		this.actionCount = actions.length;
	}

	/**
	 * Every animation the game uses, by id (null where unused). Ids: 0 hero, 13 bare fists, 14..21
	 * gloves of weapons 0..7, 50 special glove; enemies AnimationData.ENEMY_ANIMATION_ID; 24..26
	 * training dummies; 27 level-40 helper; 30 enemy rage aura; 31..33 enemy rage overlays; 34 hero
	 * rage overlay; 35 sparks of enemy hits, 36 sparks of hero hits; 37 addition-attack icons.
	 */
	public static Animation[] initAnimations() {
		Animation[] a = new Animation[51];
		ContractionMLG[] gloves = new ContractionMLG[AnimationData.GLOVE_IMAGES.length];
		for (int i = 0; i < gloves.length; i++)
			gloves[i] = new ContractionMLG(AnimationData.GLOVE_IMAGES[i], AnimationData.GLOVE_MODULES);
		// The default hero wears glove variant 0 and can change it through its suit.
		a[0] = new Animation(new ContractionMLG[][] { gloves }, AnimationData.HERO_FRAMES, AnimationData.HERO_INFO,
				AnimationData.HERO_ACTIONS);
		for (int i = 13; i <= 21; i++)
			a[i] = hero(gloves[i - 12]);
		a[50] = hero(gloves[10]);
		a[34] = hero(new ContractionMLG("ani_hero_rage", AnimationData.GLOVE_MODULES));

		for (int t = 0; t < AnimationData.ENEMY_ANIMATION_ID.length; t++)
			a[AnimationData.ENEMY_ANIMATION_ID[t]] = enemy(new ContractionMLG("ani_enemy_" + t, AnimationData.ENEMY_MODULES));
		for (int i = 31; i <= 33; i++)
			a[i] = enemy(new ContractionMLG("ani_enemy_rage_" + i, AnimationData.ENEMY_MODULES));

		for (int i = 24; i <= 26; i++)
			a[i] = new Animation(one(new ContractionMLG("ani_dummy_" + i, AnimationData.DUMMY_MODULES)),
					AnimationData.DUMMY_FRAMES, AnimationData.DUMMY_INFO, AnimationData.DUMMY_ACTIONS);
		a[27] = new Animation(one(new ContractionMLG("ani_helper", AnimationData.HELPER_MODULES)),
				AnimationData.HELPER_FRAMES, null, AnimationData.HELPER_ACTIONS);
		a[30] = new Animation(one(new ContractionMLG("ani_rage_bg", AnimationData.RAGE_MODULES)),
				AnimationData.RAGE_FRAMES, null, AnimationData.RAGE_ACTIONS);

		ContractionMLG spark = new ContractionMLG("ani_spark", AnimationData.SPARK_MODULES);
		a[35] = new Animation(one(spark), AnimationData.SPARK_FRAMES, AnimationData.SPARK_INFO,
				sparkActions(AnimationData.ENEMY_ACTIONS, AnimationData.ENEMY_INFO));
		a[36] = new Animation(one(spark), AnimationData.SPARK_FRAMES, AnimationData.SPARK_INFO,
				sparkActions(AnimationData.HERO_ACTIONS, AnimationData.HERO_INFO));
		a[AnimationData.EQUIP_ICON_ANI_ID] = new Animation(one(new ContractionMLG("ani_aa", AnimationData.AA_MODULES)),
				AnimationData.AA_FRAMES, null, AnimationData.AA_ACTIONS);
		return a;
	}

	private static ContractionMLG[][] one(ContractionMLG mlg) {
		return new ContractionMLG[][] { { mlg } };
	}

	private static Animation hero(ContractionMLG mlg) {
		return new Animation(one(mlg), AnimationData.HERO_FRAMES, AnimationData.HERO_INFO, AnimationData.HERO_ACTIONS);
	}

	private static Animation enemy(ContractionMLG mlg) {
		return new Animation(one(mlg), AnimationData.ENEMY_FRAMES, AnimationData.ENEMY_INFO, AnimationData.ENEMY_ACTIONS);
	}

	/**
	 * Sparks are drawn with action (attacker action - 13) at the attacker's sequence index, so
	 * spark action k copies the sequences of attacker action k + 13: a star (frame 1 + hurt id) on
	 * the attacker's attack frames, nothing elsewhere. Every spark frame is an attack frame and
	 * every delay is 1, so the spark object's own isKeyFrame() holds on every tick.
	 */
	private static short[][] sparkActions(short[][] src, short[][] srcInfo) {
		short[][] out = new short[src.length - 13][];
		for (int k = 0; k < out.length; k++) {
			short[] seqs = src[k + 13];
			out[k] = new short[seqs.length];
			for (int i = 0; i < seqs.length; i += 2) {
				short[] fi = srcInfo[seqs[i]];
				out[k][i] = (short) (fi[8] != 0 ? 1 + fi[9] : 0);
				out[k][i + 1] = 1;
			}
		}
		return out;
	}

	public short[] getDefaultMLGInfo() {
		return defaultSuit.clone();
	}

	/** Draws a frame with its anchor at (x, y); suit null = default variants. */
	public void drawFrame(Graphics g, int action, int seq, int x, int y, boolean flipX, short[] suit) {
		// Overlays and sparks draw with another object's action and sequence, which may lie outside
		// this animation's tables: nothing is drawn then.
		if (action < 0 || action >= actionCount || seq >= getSequenceCount(action))
			return;
		short[] parts = frames[actions[action][seq << 1]];
		for (int i = 0; i < parts.length; i += 5) {
			int slot = parts[i];
			ContractionMLG mlg = mlgs[slot][suit == null ? 0 : suit[slot] >> 8];
			int cx = flipX ? -parts[i + 2] : parts[i + 2];
			mlg.drawModule(g, parts[i + 1], x + cx, y + parts[i + 3], Graphics.HCENTER | Graphics.VCENTER,
					flipX ? parts[i + 4] ^ 1 : parts[i + 4]);
		}
	}

	public void drawFrame(Graphics g, int action, int seq, int x, int y, boolean flipX) {
		drawFrame(g, action, seq, x, y, flipX, null);
	}

	public void drawFrameWithNoSuit(Graphics g, int action, int seq, int x, int y, boolean flipX) {
		drawFrame(g, action, seq, x, y, flipX, null);
	}

	/** A self-running animation: advances asc by one tick, then draws its frame. */
	public void drawAction(Graphics g, int action, short[] asc, int x, int y, boolean flipX) {
		updateActionSequenceController(action, asc);
		drawFrame(g, action, asc[0], x, y, flipX, null);
	}

	/**
	 * One tick: the delay tick rises and, once it reaches the sequence's delay (>=, callers push it
	 * past), the next sequence starts; after the last one asc wraps to {0,0}. An asc left over
	 * from a longer action also wraps to {0,0}.
	 */
	public void updateActionSequenceController(int action, short[] asc) {
		int count = getSequenceCount(action);
		if (asc[0] >= count || ++asc[1] >= getDelayCount(action, asc[0])) {
			asc[1] = 0;
			if (++asc[0] >= count)
				asc[0] = 0;
		}
	}

	public int getSequenceCount(int action) {
		return actions[action].length >> 1;
	}

	public int getDelayCount(int action, int seq) {
		return actions[action][(seq << 1) + 1];
	}

	/** A new {x0,y0,x1,y1} relative to the anchor: type 1 collision, 2 attack; all zeros = none. */
	public short[] getBoxesInfo(byte type, int action, int seq) {
		short[] box = new short[4];
		if (info != null && (type == 1 || type == 2))
			System.arraycopy(info[actions[action][seq << 1]], (type - 1) << 2, box, 0, 4);
		return box;
	}

	private int attackInfo(int action, int seq, int column) {
		return info == null ? 0 : info[actions[action][seq << 1]][8 + column];
	}

	public boolean isAttackFrame(int action, int seq) {
		return attackInfo(action, seq, 0) != 0;
	}

	public int getAttackFrameHurtID(int action, int seq) {
		return attackInfo(action, seq, 1);
	}

	public int getAttackFrameSkipNum(int action, int seq) {
		return attackInfo(action, seq, 2);
	}

	public int getAttackFrameMoveDistance(int action, int seq) {
		return attackInfo(action, seq, 3);
	}

	public int getAttackFrameReserve(int action, int seq) {
		return attackInfo(action, seq, 4);
	}
}
