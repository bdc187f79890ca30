/*
 * Base class for game actors: it keeps an actor's runtime data in two arrays, baseInfo (class
 * index, flags, state, layer, animation, action, position, activation box, direction) and property
 * (speed, HP, MP, attack, defence and more), and drives its per-frame logic. Each frame, action()
 * counts down the status-effect timers and cooldowns and then calls the do* hook that matches
 * baseInfo[3]; subclasses fill in those hooks, initProperty and setAction. The movement helpers
 * compute a target point in dstX/dstY, test it against map and object collision, then commit or
 * revert it. Damage flows from hurtBy through hurt and addHP to afterHurt, which picks the next
 * state. The class reads and writes a lot of shared static state in CGame, GameUI, Map, XHero and
 * XEnemy.
 */
package cl.game;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;

/**
 * Subclasses must supply initProperty, which fills property, and setAction, which picks the
 * animation action for the current state and direction.
 */
public abstract class XObject
{
  /**
   * Layer values are stored in baseInfo[4]; moveAStepTowards skips map collision only for
   * LAYER_SKY.
   */
  public static final short LAYER_BACK_GROUND = 0;
  public static final short LAYER_MIDDLE = 50;
  public static final short LAYER_SKY = 100;
  /**
   * Bits of the flag byte in a trailer key frame, read by UpdateTrailer; they are separate from
   * the FL_ bits below.
   */
  static final int FLAG_FLIP_X = 1;
  static final int FLAG_HIDE = 2;
  static final int FLAG_DEACTIVATE = 4;
  static final int FLAG_KICKOFF_TRAILER = 8;
  /**
   * Object flag bits kept in the short baseInfo[2] and used through setFlag, clearFlag and
   * checkFlag.
   */
  public static final int FL_flipX = 1;
  public static final int FL_CREATE = 2;
  public static final int FL_GLOBAL_LOGIC = 4;
  public static final int FL_DO_LOGIC = 8;
  public static final int FL_VISIBLE = 16;
  public static final int FL_NEED_SAVE = 32;
  public static final int FL_AUTOMOVE = 64;
  public static final byte FL_OBJ_LENGTH = 12;
  public static final int FL_IN_DIE_STATE = 128;
  public static final int FL_DIED = 256;
  public static final int FL_AUTOMOVE_IN_SCRIPT = 512;
  public static final int FL_FREEZE_SEQUENCE = 1024;
  public static int angle = 90;
  /**
   * Reset to 0 by setState, so it counts from the latest state change.
   */
  public int logicRunTime = 0;

  public static int logicFeiji = 0;
  public short waitCounter = 0;
  public short defenceCounter = 0;
  public short cold_time = 0;
  /**
   * Animation sequence controller: [0] is the sequence index and [1] the delay tick within it.
   * Both are 0 after setAnimationAction, which is the position isActionOver tests for.
   */
  public short[] asc = new short[2];
  public byte attackID;
  public byte hurtID;
  /**
   * Set to 3 when hurtBy deals damage; action() lowers it by one each frame down to 0.
   */
  public byte hurt_timer = 0;
  protected boolean attackHit;
  public short dstX;
  public short dstY;
  public short autoMoveEndX;
  public short autoMoveEndY;
  public short autoEndMoveDir;
  /**
   * Reset by setAutoMove; autoMove ends the move when this reaches 4, but nothing in this class
   * increments it.
   */
  public int autoMoveDirChangeCounter;
  /**
   * Shared count of scripted auto-moves still running: setAutoMove with isInScript adds one, and
   * autoMove subtracts one when such a move ends.
   */
  public static byte autoMoveNumInScript;
  public boolean havePlayWinScript = false;
  /**
   * Set to 50 by setState on entering ST_OBJ_DIE with havePlayWinScript; doDie only acts while it
   * is above 0.
   */
  public byte PlayerWinDelay = 0;
  public byte change_dir_timer = 0;
  public short hurtMoveDirection;
  public short prev_state;
  /**
   * Scratch array returned by getActivateBox, so every call hands back the same array and
   * overwrites the previous result.
   */
  public short[] tempBox = new short[4];
  /**
   * -1 means no face frame is drawn above the object.
   */
  public int faceIndex = -1;
  public XObject myAim = null;
  public boolean isActive = false;
  public boolean isInScriptRunning;
  /**
   * setState stores the new state in cutInState and the previous one in cutOutState;
   * clearCutInOutState sets both to -1.
   */
  public int cutInState;
  public int cutOutState;
  public short curFace;
  /**
   * Shared by all objects; updateAnimation increments it while a negative speed holds an action
   * back, and nothing in this class resets it.
   */
  public static int delayFrame = 0;
  public static final int NUM_BIG_IMAGE_WIDTH = 15;
  public static final int NUM_BIG_IMAGE_HEIGHT = 15;
  public static final int NUM_HERO_IMAGE_WIDTH = 12;
  public static final int NUM_HERO_IMAGE_HEIGHT = 11;
  public static final int NUM_SMALL_IMAGE_WIDTH = 12;
  public static final int NUM_SMALL_IMAGE_HEIGHT = 11;
  public static final int NUM_BIG2_IMAGE_WIDTH = 25;
  public static final int NUM_BIG2_IMAGE_HEIGHT = 25;
  public static boolean bIntoLianji = false;
  /**
   * Selects this object's timeline within the current trailer; UpdateTrailer sets it to -1 when a
   * key frame has the kickoff bit.
   */
  int m_timelineIndex;
  int m_currentKeyFrameIndex = 0;
  /**
   * A trailer key frame is FRAME_LENGTH (9) bytes: frame number in bytes 0-1, action id at 2, text
   * id at 3, x in 4-5, y in 6-7 and the flag byte at 8.
   */
  static final int POS_X_POSITION = 4;
  static final int POS_Y_POSITION = 6;
  static final int FRAME_INDEX_POSITION = 0;
  static final int FRAME_FLAG_POSITION = 8;
  static final int FRAME_LENGTH = 9;
  static final int ACTION_ID_POSITION = 2;
  static final int TEXT_ID_POSITION = 3;
  private boolean bShowRuntimeFace;
  private int hurtAngle;
  private short cur_face;
  protected short pointerFirstBornX;
  protected short pointerFirstBornY;
  private short[] face_asc = new short[2];
  /**
   * Status effects, indexed by the AA_ constants: aaOpen marks the effect as active, while
   * aaActionOpen marks only its icon animation, which showAAEffect plays once.
   */
  public boolean[] aaActionOpen = new boolean[AA_NUM];
  public boolean[] aaOpen = new boolean[AA_NUM];
  /**
   * Countdown in action() calls; when it reaches 0 the effect is cleared.
   */
  public int[] aaTimer = new int[AA_NUM];
  /**
   * For AA_ICE this holds the speed before slowing, and for the other effects the amount added, so
   * clearAdditionAttack can undo it.
   */
  public short[] aaEffectValue = new short[AA_NUM];
  /**
   * One packed short per MLG slot: iIndex in the high byte and pIndex in the low byte. It is
   * loaded from the animation's default the first time setSuit runs.
   */
  public short[] suitInfo;
  /**
   * Per-effect sequence controller with the same layout as asc, used to animate each effect icon.
   */
  public short[][] ASCAACtrl = new short[AA_NUM][2];

  /**
   * Its values match INFO_OBJ_FLAG, INFO_OBJ_STATE, INFO_OBJ_LAYER, INFO_OBJ_ACTION_ID,
   * INFO_OBJ_X, INFO_OBJ_Y and INFO_OBJ_DIR.
   */
  public static final byte[] SAVED_INFO_DEFAULT = { 2, 3, 4, 7, 8, 9, 15 };

  /**
   * Indices into baseInfo; the methods use the literal numbers, for example 8 and 9 for x and y,
   * and 15 for direction.
   */
  public static final byte INFO_OBJ_CLASS_IDX = 0;
  public static final byte INFO_OBJ_ACTOR_ID = 1;
  public static final byte INFO_OBJ_FLAG = 2;
  public static final byte INFO_OBJ_STATE = 3;
  public static final byte INFO_OBJ_LAYER = 4;
  public static final byte INFO_OBJ_SCRIPT_ID = 5;
  public static final byte INFO_OBJ_ANIMATION_ID = 6;
  public static final byte INFO_OBJ_ACTION_ID = 7;
  public static final byte INFO_OBJ_X = 8;
  public static final byte INFO_OBJ_Y = 9;
  public static final byte INFO_OBJ_ACTIVE_X0 = 10;
  public static final byte INFO_OBJ_ACTIVE_Y0 = 11;
  public static final byte INFO_OBJ_ACTIVE_X1 = 12;
  public static final byte INFO_OBJ_ACTIVE_Y1 = 13;
  public static final byte INFO_OBJ_DATA_ID = 14;
  public static final byte INFO_OBJ_DIR = 15;
  public static final byte INFO_OBJ_LENGTH = 16;
  public static final byte INFO_OBJ_BASE_LENGTH = 16;
  /**
   * Indices into property. The code also reads property slots 23 and 65 to 74 (attack bonuses and
   * one-shot flags), so objects that reach those paths need a property array longer than
   * PRO_OBJ_LENGTH.
   */
  public static final byte PRO_OBJ_LEVEL = 0;
  public static final byte PRO_OBJ_TYPE = 1;
  public static final byte PRO_OBJ_MOVE_SPEED = 2;
  public static final byte PRO_OBJ_NAME_ID = 3;
  public static final byte PRO_OBJ_HP = 4;
  public static final byte PRO_OBJ_MAXHP = 5;
  public static final byte PRO_OBJ_MP = 6;
  public static final byte PRO_OBJ_MAXMP = 7;
  public static final byte PRO_OBJ_PHYSICS_ATTACK = 8;
  public static final byte PRO_OBJ_PHYSICS_DEFENCE = 9;
  public static final byte PRO_OBJ_EXP = 10;
  public static final byte PRO_OBJ_MONEY = 11;
  public static final byte PRO_OBJ_DOZHI = 12;
  public static final byte PRO_OBJ_FACE_ID = 22;
  public static final byte PRO_OBJ_SPEED = 23;
  public static final byte PRO_OBJ_BAOSHI = 24;
  public static final byte PRO_OBJ_LENGTH = 25;
  /**
   * Class flags come from CGame.classFlags, indexed by baseInfo[0], rather than from the object.
   */
  public static final byte FL_CLASS_IS_MYTEAM = 1;
  public static final byte FL_CLASS_IS_ENEMY = 2;
  public static final byte FL_CLASS_IS_BOSS = 4;
  public static final byte FL_CLASS_IS_GOODS = 8;
  public static final byte FL_CLASS_IS_SYSTEM_OBJECT = 16;
  public static final byte FL_CLASS_IS_HERO = 32;
  public static final byte FL_CLASS_CHECK_COLLISION = 64;
  /**
   * States stored in baseInfo[3] and dispatched by action(). ST_OBJ_WAIT is 12, and the unnamed
   * value 11 falls into the default branch there.
   */
  public static final byte ST_OBJ_STOP = 0;
  public static final byte ST_OBJ_SHANBI = 1;
  public static final byte ST_OBJ_HURT = 2;
  public static final byte ST_OBJ_DEFENCE = 3;
  public static final byte ST_OBJ_XUAN = 4;
  public static final byte ST_OBJ_ATTACK = 5;
  public static final byte ST_OBJ_DIE = 6;
  public static final byte ST_OBJ_JIANG = 7;
  public static final byte ST_OBJ_MOVE = 8;
  public static final byte ST_OBJ_AUTOMOVE = 9;
  public static final byte ST_OBJ_DIALOG = 10;
  public static final byte ST_OBJ_WAIT = 12;
  public static final byte ST_OBJ_LENGTH = 11;
  public static final byte AA_ICE = 0;
  public static final byte AA_POISON = 1;
  public static final byte AA_FAINT = 2;
  public static final byte AA_MOVE = 3;
  public static final byte AA_ATT = 4;
  public static final byte AA_DEF = 5;
  public static final byte AA_NUM = 6;
  public static final byte[] AA_ACTION_ID = { AA_ICE, AA_POISON, AA_FAINT, AA_MOVE, AA_ATT, AA_DEF };
  /**
   * DIRECTION_ANGLE is indexed by these values and gives angles on a 256-step circle: right 0,
   * down 64, left 128, up 192.
   */
  public static final byte DIR_LEFT = 0;
  public static final byte DIR_RIGHT = 1;
  public static final byte DIR_UP = 2;
  public static final byte DIR_DOWN = 3;
  public static final short[] DIRECTION_ANGLE = { 128, 0, 192, 64 };

  /**
   * Shared with the caller of init, not copied, so changes here show up in the array that was
   * passed in.
   */
  public short[] baseInfo;

  public int[] property;

  /**
   * baseInfo must be set first, because checkFlag and setFace read it. The spawn position is
   * recorded after CGame.initObjectScript, and initProperty runs last, so it sees the state
   * already reset to ST_OBJ_STOP.
   */
  public void init(short[] base)
  {
    this.baseInfo = base;

    this.baseInfo[3] = ST_OBJ_STOP;

    if (checkFlag(FL_flipX)) {
      setFace((byte)1);
    }
    else {
      setFace((byte)0);
    }

    CGame.initObjectScript(this);

    this.pointerFirstBornX = this.baseInfo[8];
    this.pointerFirstBornY = this.baseInfo[9];

    initProperty();

    this.isActive = false;
  }

  public abstract void initProperty();

  /**
   * Packs iIndex into the high byte and pIndex into the low byte, for example iIndex 3 and pIndex
   * 5 give 0x0305 = 773. When suitInfo is still null and baseInfo[6] is -1, nothing is stored.
   */
  public void setSuit(int mlgIndex, int iIndex, int pIndex)
  {
    if ((this.suitInfo == null) && (this.baseInfo[6] != -1))
      this.suitInfo = CGame.animations[this.baseInfo[6]].getDefaultMLGInfo();
    int info;
    if (this.suitInfo != null) {
      info = iIndex << 8 | pIndex & 0xFF;
      this.suitInfo[mlgIndex] = (short)info;
    }
  }

  /**
   * Unpacks a suitInfo slot into {mlgIndex, iIndex, pIndex}, for example 773 gives {mlgIndex, 3,
   * 5}. suitInfo must already be set.
   */
  private short[] getSuit(int mlgIndex)
  {
    short[] cur_info = { 0, 0, 0 };

    int info = this.suitInfo[mlgIndex];
    cur_info[0] = (short)mlgIndex;
    cur_info[1] = (short)(info >> 8);
    cur_info[2] = (short)(info & 0xFF);

    return cur_info;
  }

  /**
   * piece is {mlgIndex, iIndex, pIndex} and is skipped when mlgIndex is negative. Each pass of the
   * loop stores the same value, so the end result matches a single setSuit call.
   */
  public void putOnAPiece(short[] piece)
  {
    int i;
    if (piece[0] >= 0)
      for (i = 0; i < piece.length; i++)
        setSuit(piece[0], piece[1], piece[2]);
  }

  /**
   * Each row of suit is {mlgIndex, iIndex, pIndex}, applied in order, so a later row for the same
   * slot wins.
   */
  public void putOnASuit(short[][] suit)
  {
    for (int i = 0; i < suit.length; i++)
      setSuit(suit[i][0], suit[i][1], suit[i][2]);
  }

  public void initScriptInfo()
  {
  }

  /**
   * Writes baseInfo and then property; parseSaveInfo reads them back in the same order, so the two
   * must change together.
   */
  public void getSaveInfo(DataOutputStream dos) throws Exception
  {
    Tools.saveArrayShort1(this.baseInfo, dos);
    Tools.saveArrayInt1(this.property, dos);
  }

  /**
   * Replaces both arrays with new ones from the stream instead of filling the existing arrays.
   */
  public void parseSaveInfo(DataInputStream dis) throws Exception {
    this.baseInfo = Tools.readArrayShort1(dis);
    this.property = Tools.readArrayInt1(dis);
  }

  public void upLevel(short level, boolean is_init)
  {
  }

  /**
   * The result is cast to short, so only flag bits 0 to 15 survive; every FL_ value here fits.
   */
  public final void setFlag(int flag)
  {
    this.baseInfo[2] = (short)(this.baseInfo[2] | flag);
  }

  public final void clearFlag(int flag) {
    // flag ^ 0xFFFFFFFF is the bitwise complement, so only the given bits are cleared.
    this.baseInfo[2] = (short)(this.baseInfo[2] & (flag ^ 0xFFFFFFFF));
  }

  public final boolean checkFlag(int flag) {
    return (this.baseInfo[2] & flag) != 0;
  }

  public final boolean checkClassFlag(int flag) {
    return checkClassFlag(CGame.classFlags[this.baseInfo[0]], flag);
  }

  public static final boolean checkClassFlag(int classFlag, int flag) {
    return (classFlag & flag) != 0;
  }

  /**
   * Copies the activation box, baseInfo[10..13], as {x0, y0, x1, y1} into the shared tempBox.
   */
  public short[] getActivateBox() {
    this.tempBox[0] = this.baseInfo[10];
    this.tempBox[1] = this.baseInfo[11];
    this.tempBox[2] = this.baseInfo[12];
    this.tempBox[3] = this.baseInfo[13];

    return this.tempBox;
  }

  /**
   * Moves both corners, so the box keeps its size; for example, dx 5 shifts x0 and x1 by 5 each.
   */
  public final void translateActivateBox(int dx, int dy)
  {
    this.baseInfo[10] = (short)(this.baseInfo[10] + dx);
    this.baseInfo[11] = (short)(this.baseInfo[11] + dy);
    this.baseInfo[12] = (short)(this.baseInfo[12] + dx);
    this.baseInfo[13] = (short)(this.baseInfo[13] + dy);
  }

  public boolean scanScript() {
    return false;
  }

  public void clearCutInOutState() {
    this.cutInState = -1;
    this.cutOutState = -1;
  }

  public void setLayer(short layer) {
    this.baseInfo[4] = layer;
  }

  /**
   * Status-effect timers and cooldowns tick before script and state logic, so they run even while
   * scanScript takes over. The method returns false for ST_OBJ_XUAN and for any state without a
   * handler, and true otherwise. The base scanScript returns false, so the state dispatch runs
   * unless a subclass's scanScript returns true.
   */
  public boolean action()
  {
    boolean handled = true;
    doAdditionAttack();
    if (this.change_dir_timer > 0) {
      this.change_dir_timer = (byte)(this.change_dir_timer - 1);
    }
    if (this.hurt_timer > 0) {
      this.hurt_timer = (byte)(this.hurt_timer - 1);
    }
    if (this.cold_time > 0) {
      this.cold_time = (short)(this.cold_time - 1);
    }

    if (!scanScript()) {
      // Objects flagged FL_CREATE shake the screen when the current frame has the shake bit (0x2)
      // set and the delay tick is 0.
      if ((checkFlag(FL_CREATE)) && (isShakeScreen())) {
        CGame.setEffectShakeScreen(4, 300);
      }

      if ((this instanceof XHero)) {
        // On a frame with the black-screen bit (0x4), the hero switches only-draw mode: when it is
        // off, it is turned on for an array with the hero first and then every slot of
        // CGame.objList; when it is on, it is turned off.
        if (isScreenBlack())
        {
          if (!CGame.onlyDrawSomeBody) {
            XObject[] objDraw = new XObject[CGame.objList.length + 1];
            objDraw[0] = CGame.curHero;
            for (int i = 1; i < objDraw.length; i++)
              objDraw[i] = CGame.objList[(i - 1)];
            CGame.setEffectOnlyDrawSomebodyOn(objDraw, 1);
          } else {
            CGame.setEffectOnlyDrawSomebodyOff();
          }
        }

        // On a frame with the delay bit (0x8), attackPause flips; isDelay is true only on delay
        // tick 0, so it flips at most once per such tick.
        if (isDelay()) {
          CGame.attackPause = (!CGame.attackPause);
        }
      }
      switch (this.baseInfo[3])
      {
      case ST_OBJ_STOP:
        doStop();
        break;
      case ST_OBJ_SHANBI:
        doShanbi();
        break;
      case ST_OBJ_HURT:
        doHurt();
        break;
      case ST_OBJ_DEFENCE:
        doDefence();
        break;
      case ST_OBJ_XUAN:
        doXuanyun();
        handled = false;
        break;
      case ST_OBJ_ATTACK:
        doAttack();
        break;
      case ST_OBJ_DIE:
        doDie();
        break;
      case ST_OBJ_WAIT:
        doWait();
        break;
      case ST_OBJ_JIANG:
        doJiang();
        break;
      case ST_OBJ_MOVE:
        doMove();
        break;
      case ST_OBJ_AUTOMOVE:
        doAutoMove();
        break;
      case ST_OBJ_DIALOG:
        doDialog();
        break;
      case 11:
      default:
        handled = false;
      }

    }

    return handled;
  }

  public void doStop()
  {
  }

  public void doWait()
  {
  }

  public void doJiang()
  {
  }

  public void doShanbi()
  {
  }

  public void doDialog()
  {
  }

  public void doMove()
  {
  }

  public void doAutoMove() {
    autoMove();
  }

  public void doAttack() {
  }

  public void doHurt() {
  }

  public void doDefence() {
  }

  public void doXuanyun() {
  }

  /**
   * Once the animation is back at {0, 0} while the win delay is set, the slow-frame rate is reset
   * and the action is pinned on its last frame and frozen.
   */
  public void doDie()
  {
    if ((isActionOver()) && (this.PlayerWinDelay > 0)) {
      CGame.FPS_SLOWLY_RATE = 0L;
      setASC2End(true);
    }
  }

  /**
   * Places the object from its trailer timeline: it moves m_currentKeyFrameIndex until the current
   * trailer frame lies in its segment, applies visibility, facing, action and position when the
   * frame lands exactly on a key frame, and then interpolates the position toward the next key
   * frame.
   */
  void UpdateTrailer()
  {
    byte[] timeline = CGame.m_trailers[CGame.m_currentTrailerIndex][this.m_timelineIndex];
    int keyFrameCount = timeline.length / FRAME_LENGTH;
    int offset;

    // The loop steps the key frame index back or forward one frame at a time until the frame
    // matches a key frame, lies inside the current segment, or is past the last key frame.
    while (true) {
      offset = this.m_currentKeyFrameIndex * FRAME_LENGTH;
      int flags = timeline[(offset + FRAME_FLAG_POSITION)] & 0xFF;

      if (CGame.m_currentTrailerFrame == CGame.CombineShort(timeline[(offset + FRAME_INDEX_POSITION)], timeline[(offset + FRAME_INDEX_POSITION + 1)])) {
        // m_currentTrailerFrameX3 counts thirds of a frame; key frame data is applied only on
        // whole frames, so for example X3 = 31 on key frame 10 applies nothing.
        if (CGame.m_currentTrailerFrameX3 % 3 != 0)
          break;
        // Shown unless the hide or deactivate bit is set; a hidden object also loses FL_DO_LOGIC.
        if (((flags & FLAG_HIDE) != FLAG_HIDE) && ((flags & FLAG_DEACTIVATE) != FLAG_DEACTIVATE))
          setFlag(FL_VISIBLE);
        else {
          clearFlag(FL_VISIBLE); clearFlag(FL_DO_LOGIC);
        }
        if ((flags & FLAG_FLIP_X) == FLAG_FLIP_X) {
          setFace((byte)1);
          setDirection(DIR_RIGHT);
        } else {
          setFace((byte)0);
          setDirection(DIR_LEFT);
        }
        // The kickoff bit releases the object from the trailer by setting the index to -1, before
        // any position or action is applied.
        if ((flags & FLAG_KICKOFF_TRAILER) == FLAG_KICKOFF_TRAILER) {
          this.m_timelineIndex = -1;
          return;
        }
        int new_action = timeline[(offset + ACTION_ID_POSITION)] & 0xFF;

        this.baseInfo[8] = CGame.CombineShort(timeline[(offset + POS_X_POSITION)], timeline[(offset + POS_X_POSITION + 1)]);
        this.baseInfo[9] = CGame.CombineShort(timeline[(offset + POS_Y_POSITION)], timeline[(offset + POS_Y_POSITION + 1)]);

        setAnimationAction((short)new_action);
        break;
      }
      else if ((CGame.m_currentTrailerFrame <= CGame.CombineShort(timeline[(timeline.length - FRAME_LENGTH + FRAME_INDEX_POSITION)], timeline[(timeline.length - FRAME_LENGTH + FRAME_INDEX_POSITION + 1)])) && ((CGame.m_currentTrailerFrame <= CGame.CombineShort(timeline[(offset + FRAME_INDEX_POSITION)], timeline[(offset + FRAME_INDEX_POSITION + 1)])) || (CGame.m_currentTrailerFrame >= CGame.CombineShort(timeline[(offset + FRAME_LENGTH + FRAME_INDEX_POSITION)], timeline[(offset + FRAME_LENGTH + FRAME_INDEX_POSITION + 1)]))))
      {
        // Stepping back before the first key frame hides the object and parks the index at 0.
        if (CGame.m_currentTrailerFrame < CGame.CombineShort(timeline[(offset + FRAME_INDEX_POSITION)], timeline[(offset + FRAME_INDEX_POSITION + 1)])) {
          this.m_currentKeyFrameIndex -= 1;
          if (this.m_currentKeyFrameIndex < 0) {
            clearFlag(FL_VISIBLE);
            this.m_currentKeyFrameIndex = 0;
            return;
          }
        }
        else if (CGame.m_currentTrailerFrame >= CGame.CombineShort(timeline[(offset + FRAME_LENGTH + FRAME_INDEX_POSITION)], timeline[(offset + FRAME_LENGTH + FRAME_INDEX_POSITION + 1)])) {
          this.m_currentKeyFrameIndex += 1;
        }
      }
      else {
        break;
      }
    }

    // The offset left by the loop selects the segment, and the last key frame has no next one, so
    // it keeps its exact position. On an exact key frame elapsed_frames is 0, so the result equals
    // the position set above.
    if (this.m_currentKeyFrameIndex < keyFrameCount - 1) {
      int x = CGame.CombineShort(timeline[(offset + POS_X_POSITION)], timeline[(offset + POS_X_POSITION + 1)]);
      int y = CGame.CombineShort(timeline[(offset + POS_Y_POSITION)], timeline[(offset + POS_Y_POSITION + 1)]);
      int nextX = CGame.CombineShort(timeline[(offset + POS_X_POSITION + FRAME_LENGTH)], timeline[(offset + POS_X_POSITION + FRAME_LENGTH + 1)]);
      int nextY = CGame.CombineShort(timeline[(offset + POS_Y_POSITION + FRAME_LENGTH)], timeline[(offset + POS_Y_POSITION + FRAME_LENGTH + 1)]);

      // Positions between two key frames are interpolated in thirds of a trailer frame. Example: a
      // key frame at frame 10 with x=100, the next at frame 12 with x=160, and X3=32 give
      // totalCount=(12-10)*3=6, elapsed_frames=32-30=2 and x=60*2/6+100=120. Key frames must have
      // strictly rising frame numbers, or totalCount is 0.
      int totalCount = (CGame.CombineShort(timeline[(offset + FRAME_LENGTH + FRAME_INDEX_POSITION)], timeline[(offset + FRAME_LENGTH + FRAME_INDEX_POSITION + 1)]) - CGame.CombineShort(timeline[(offset + FRAME_INDEX_POSITION)], timeline[(offset + FRAME_INDEX_POSITION + 1)])) * 3;
      int elapsed_frames = CGame.m_currentTrailerFrameX3 - CGame.CombineShort(timeline[(offset + FRAME_INDEX_POSITION)], timeline[(offset + FRAME_INDEX_POSITION + 1)]) * 3;
      this.baseInfo[8] = (short)((nextX - x) * elapsed_frames / totalCount + x);
      this.baseInfo[9] = (short)((nextY - y) * elapsed_frames / totalCount + y);
    }
  }

  /**
   * Nothing is drawn when the animation id is negative or its slot is empty. Non-heroes are drawn
   * with suitInfo; heroes use suitInfo only with animation 0. Face and status icons are skipped
   * once FL_DIED is set. Any exception is printed and the frame goes on.
   */
  public void paint(Graphics g, int x, int y) {
    try {
      int animationID = this.baseInfo[6];
      if (animationID < 0) {
        return;
      }

      Animation anim = CGame.animations[animationID];
      if (anim == null) {
        return;
      }

      if (!checkClassFlag(FL_CLASS_IS_HERO)) {
        anim.drawFrame(g, this.baseInfo[7], this.asc[0], x, y, false, this.suitInfo);
      } else {
        if (animationID != 0)
          anim.drawFrame(g, this.baseInfo[7], this.asc[0], x, y, false);
        else
          anim.drawFrame(g, this.baseInfo[7], this.asc[0], x, y, false, this.suitInfo);
      }

      if (!checkFlag(FL_DIED))
      {
        // The face frames are drawn 25 pixels above the anchor, while the effect icons use the
        // anchor itself.
        showFaceInfo(g, x, y - 25);

        showRuntimeFace(g, x, y - 25);
        showAAEffect(g, x, y);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public final void setFaceInfo(int faceIndex)
  {
    if (this.faceIndex != faceIndex)
      this.faceIndex = faceIndex;
  }

  /**
   * Draws frame faceIndex of public sprite set 0 above the object; -1 draws nothing.
   */
  public final void showFaceInfo(Graphics g, int x, int y) {
    if (this.faceIndex != -1)
      CGame.drawPublicFrame(g, (byte)0, this.faceIndex, x, y, false);  }

  public final void showTaskInfo(Graphics g, int x, int y) {
  }

  public void openRuntimeFace(int faceID) {
  }

  public void closeRuntimeFace() {
    this.bShowRuntimeFace = false;
  }

  public void showRuntimeFace(Graphics g, int x, int y)
  {
  }

  public void show(Graphics g, int x, int y, int topX, int topY) {
  }

  public final void showHintInfo(Graphics g, int x, int y) {
  }

  public void setXuanyun() {
  }

  /**
   * Only visible, non-dying objects with at least one of the hero, my-team, enemy, boss or goods
   * class flags react. Damage is computed only when the attacker has the hero class flag, but
   * afterHurt runs and true is returned for any attacker that passes the first check.
   */
  public boolean hurtBy(XObject attacker) {
    boolean bHurt = false;

    if ((checkFlag(FL_VISIBLE)) && ((checkClassFlag(FL_CLASS_IS_HERO)) || (checkClassFlag(FL_CLASS_IS_MYTEAM)) || (checkClassFlag(FL_CLASS_IS_ENEMY)) || (checkClassFlag(FL_CLASS_IS_BOSS)) || (checkClassFlag(FL_CLASS_IS_GOODS))) && (this.baseInfo[3] != ST_OBJ_DIE)) {
      boolean isHeroAttack = attacker.checkClassFlag(FL_CLASS_IS_HERO);

      // These defaults apply when the target is in a state the switch does not list (ST_OBJ_HURT,
      // ST_OBJ_JIANG, ST_OBJ_WAIT): 10 attack against 0 defence, so 10 damage.
      int attack = 10;
      int defence = 0;
      boolean isBashOK=false;
      if (isHeroAttack)
      {
        switch (this.baseInfo[3])
        {
        case ST_OBJ_STOP:
        case ST_OBJ_SHANBI:
        case ST_OBJ_XUAN:
        case ST_OBJ_ATTACK:
        case ST_OBJ_MOVE:
        case ST_OBJ_AUTOMOVE:
        case ST_OBJ_DIALOG:
          // The base comes from XHero.getAttack, but the per-attackID bonus always comes from
          // CGame.curHero's property[65..67], whoever the attacker is.
          if ((attacker instanceof XHero))
            attack = ((XHero)attacker).getAttack();
          else {
            attack = 0;
          }

          switch (attacker.attackID)
          {
          case 0:
            attack += CGame.curHero.property[65];
            break;
          case 1:
            attack += CGame.curHero.property[66];
            break;
          case 2:
            attack += CGame.curHero.property[67];
          }

          // For attackID other than 0: with attackNumber above 4, attack is tripled (20 becomes
          // 60) and skillPower drops by the tripled amount; with 4 or 3, skillPower drops by
          // attack unchanged; below 3 nothing happens.
          if (attacker.attackID != 0)
          {
            if ((CGame.curHero.attackNumber > 4) && (CGame.curHero.attackNumber > 0))
            {
              attack += attack * 2;
              GameUI.skillPower -= attack;
            } else if (CGame.curHero.attackNumber > 3) {
              if (CGame.curHero.attackNumber > 0) GameUI.skillPower -= attack;
            }
            else if ((CGame.curHero.attackNumber > 2) && 
              (CGame.curHero.attackNumber > 0)) GameUI.skillPower -= attack;
          }

          // property[72] is a one-shot doubling: it is consumed by the first hit from an XHero.
          if ((attacker instanceof XHero))
          {
            if (CGame.curHero.property[72] != 0)
            {
              attack *= 2;
              isBashOK=true;
              CGame.curHero.property[72] = 0;
            }
          }

          // Hitting a stunned target doubles again, so a one-shot bash on a stunned target deals
          // four times the attack.
          if (this.baseInfo[3] == ST_OBJ_XUAN)
          {
            attack *= 2;
            isBashOK=true;
          }

          if (CGame.curHero.property[74] != 0) {
            CGame.curHero.property[74] = 0;
          }
          // Defence is this object's property[9], including any AA_DEF bonus added by
          // setAdditionAttack.
          defence = this.property[9];

          break;
        // A defending target blocks with 999 defence, which hurt clamps to 0 damage for usual
        // attack values, unless its hurtID is 4.
        case ST_OBJ_DEFENCE:
          if ((attacker instanceof XHero))
            attack = ((XHero)attacker).getAttack();
          else {
            attack = 0;
          }
          switch (attacker.attackID)
          {
          case 0:
            attack += CGame.curHero.property[65];
            break;
          case 1:
            attack += CGame.curHero.property[66];
            break;
          case 2:
            attack += CGame.curHero.property[67];
          }

          if ((attacker instanceof XHero))
            if (CGame.curHero.property[72] != 0)
            {
              attack *= 2;
              isBashOK=true;
              CGame.curHero.property[72] = 0;
            }
          if (this.hurtID == 4)
          {
            defence = 0;
          } else {
            defence = 999;
          }
        }
        // While CGame.isHurt is set, hero hits deal no damage but still go through afterHurt.
        if (CGame.isHurt)
        {
          attack = 0;
        }

        int deltaHP = hurt(attack, defence);
        if (deltaHP > 0)
        {
          // With weapon 5 equipped, a damaging hit makes two separate Tools.isHappened rolls: the
          // first starts the curHero bleed with XHero poison values, the second the curEnemy bleed
          // with XEnemy poison values.
          if (GameUI.weaponID[CGame.heroIndex] == 5)
          {
            if (Tools.isHappened(50))
            {
              XHero.poisonTime = 60;
              XHero.poisonPower = 1;
              CGame.curHero.setliuxue();
            }
            if (Tools.isHappened(80))
              if (CGame.curEnemy != null)
              {
                CGame.curEnemy.setliuxue();
                XEnemy.poisonTime = 60;
                XEnemy.poisonPower = 2;
              }
          }
         
          // A bash passes 0 and a text such as "*-30" for 30 damage; a plain hit passes the
          // number.
          if(isBashOK)
          {
        	  String strShow="*"+String.valueOf(-deltaHP);
        	  addSubHPShow(0,strShow);
          }else{
        	  addSubHPShow(deltaHP, null);
          }
          this.hurt_timer = 3;
        }
      }

      afterHurt(attacker);
      bHurt = true;
    }

    return bHurt;
  }

  /**
   * FL_IN_DIE_STATE is set by addHP when HP drops to 0. In that case the hero collects drops and
   * the object dies. Animations 19, 20 and 21 keep their state and only set
   * XSimpleObject.isVisible; everything else enters ST_OBJ_HURT.
   */
  private void afterHurt(XObject attacker) {
    if (checkFlag(FL_IN_DIE_STATE)) {
      CGame.curHero.getGoodsEnemyDropped(this);
      this.hurtID = 0;
      setState(ST_OBJ_DIE);
      updateTaskInfo(this.baseInfo[0]);
    } else if (this.baseInfo[6] == 19) {
      XSimpleObject.isVisible = true;
    }
    else if (this.baseInfo[6] == 20) {
      XSimpleObject.isVisible = true;
    }
    else if (this.baseInfo[6] == 21)
    {
      XSimpleObject.isVisible = true;
    }
    else {
      setState(ST_OBJ_HURT);
    }
  }

  public final void updateTaskInfo(short cID)
  {
  }

  public final void additionAttack(XObject objAttack) {
  }

  /**
   * The timer is cdTime * 1000 / 60 action calls, for example cdTime 3 gives 50. AA_ICE saves the
   * current speed and scales it down by effectData percent: speed 6 with 50 becomes 3, and a
   * result of 0 or below becomes 2. AA_MOVE, AA_ATT and AA_DEF add effectData, and the amount is
   * remembered so it can be subtracted later.
   */
  protected final void setAdditionAttack(byte aaID, int cdTime, short effectData)
  {
    this.aaActionOpen[aaID] = true;
    this.aaOpen[aaID] = true;
    this.aaTimer[aaID] = (cdTime * 1000 / 60);

    switch (aaID)
    {
    case AA_ICE:
      this.aaEffectValue[aaID] = (short)this.property[2];
      this.property[2] = this.property[2] * (100 - effectData) / 100;
      if (this.property[2] <= 0)
        this.property[2] = 2;
      break;
    case AA_POISON:
      this.aaEffectValue[aaID] = effectData;
      break;
    case AA_FAINT:
      this.aaEffectValue[aaID] = 0;

      setState(ST_OBJ_STOP);
      break;
    case AA_MOVE:
      this.aaEffectValue[aaID] = effectData;
      this.property[2] += effectData;
      break;
    case AA_ATT:
      this.aaEffectValue[aaID] = effectData;
      this.property[8] += effectData;
      break;
    case AA_DEF:
      this.aaEffectValue[aaID] = effectData;
      this.property[9] += effectData;
    }
  }

  /**
   * Undoes what setAdditionAttack changed: ice restores the saved speed, and move, attack and
   * defence subtract their bonus. Poison and faint leave no stat change to undo. aaActionOpen is
   * left alone, so the icon animation may finish playing.
   */
  public final void clearAdditionAttack(byte aaID)
  {
    switch (aaID)
    {
    case AA_ICE:
      this.property[2] = this.aaEffectValue[aaID];

      break;
    case AA_MOVE:
      this.property[2] -= this.aaEffectValue[aaID];

      break;
    case AA_ATT:
      this.property[8] -= this.aaEffectValue[aaID];

      break;
    case AA_DEF:
      this.property[9] -= this.aaEffectValue[aaID];
    }

    this.aaOpen[aaID] = false;
    this.aaTimer[aaID] = 0;
    this.aaEffectValue[aaID] = 0;
  }

  /**
   * Runs once per action(). Example for poison with timer 50: damage ticks at 48, 32, 16 and 0. At
   * expiry the effect is cleared first, so the last %16 check sees a value of 0 and deals no
   * damage.
   */
  private final void doAdditionAttack()
  {
    for (byte aaID = 0; aaID < this.aaOpen.length; aaID = (byte)(aaID + 1)) {
      if (this.aaOpen[aaID]) {
        this.aaTimer[aaID] -= 1;

        if (this.aaTimer[aaID] <= 0) {
          clearAdditionAttack(aaID);
        }

        if (this.aaTimer[aaID] % 16 == 0) {
          switch (aaID)
          {
          case AA_POISON:
            addHP(-this.aaEffectValue[aaID]);

            if (this.aaEffectValue[aaID] > 0) {
              addSubHPShow(this.aaEffectValue[aaID], null);
            }

            // Poison can kill here without hurtBy, so this repeats afterHurt's death handling;
            // only non-heroes give drops.
            if (checkFlag(FL_IN_DIE_STATE)) {
              if (!(this instanceof XHero)) {
                CGame.curHero.getGoodsEnemyDropped(this);
              }

              setState(ST_OBJ_DIE);
              this.aaTimer[aaID] = 0;

              clearAdditionAttack(aaID);
              updateAnimation();
              updateTaskInfo(this.baseInfo[0]);
            }break;
          }
        }
      }
    }
  }

  /**
   * Effect icons are drawn from id 5 down to 0 using CGame.equipIconAniID. Once an icon's
   * controller is back at {0, 0}, its aaActionOpen is cleared, so each icon plays once while the
   * effect itself stays on.
   */
  public void showAAEffect(Graphics g, int x, int y)
  {
    for (int aaID = 5; aaID >= 0; aaID--) {
      if ((this.aaOpen[aaID]) && (this.aaActionOpen[aaID]))
      {
        Animation anim = CGame.animations[CGame.equipIconAniID];

        anim.updateActionSequenceController(AA_ACTION_ID[aaID], this.ASCAACtrl[aaID]);

        if (isActionOver(this.ASCAACtrl[aaID])) {
          this.aaActionOpen[aaID] = false;
        } else {
          anim.drawFrameWithNoSuit(g, AA_ACTION_ID[aaID], this.ASCAACtrl[aaID][0], x, y, false);
        }
      }
    }
  }

  /**
   * Damage is attack minus defence, never below 0; for example 30 against 12 gives 18. Both HP
   * bars then get a drop speed of one seventh of the gap between shown and real HP, at least 1:
   * shown 100 and real 65 give 5 per frame. This runs whichever object was hurt.
   */
  public int hurt(int attack, int defence)
  {
    int deltaHp = attack - defence;
    if (deltaHp < 0) {
      deltaHp = 0;
    }

    addHP(-deltaHp);

    if (CGame.curEnemy != null) {
      GameUI.dropEnemyhpFrame = ((GameUI.enemyShownHp - CGame.curEnemy.property[4]) / 7);
      if (GameUI.dropEnemyhpFrame <= 0) {
        GameUI.dropEnemyhpFrame = 1;
      }
    }
    GameUI.dropHerohpFrame = ((GameUI.heroShownHp - CGame.curHero.property[4]) / 7);
    if (GameUI.dropHerohpFrame <= 0) {
      GameUI.dropHerohpFrame = 1;
    }

    return deltaHp;
  }

  /**
   * Moves one speed step in dir. The object's layer-1 map mark is lifted for the step and written
   * at the final position, so the mark follows the object. Returns false when the step is blocked
   * or the position did not change.
   */
  public final boolean moveAStepTowards(int dir)
  {
    boolean moveable = false;

    short x = this.baseInfo[8];
    short y = this.baseInfo[9];
    this.dstX = x;
    this.dstY = y;

    int layerMark = Map.getLayerData((byte)1, this.dstX, this.dstY);

    Map.setLayerData((byte)1, this.dstX, this.dstY, (byte)-1);

    tryMoveAStep(dir);

    moveable = true;

    if (this.baseInfo[4] != LAYER_SKY)
    {
      int collisionID = Map.isCollision(this.dstX, this.dstY);
      moveable = collisionID == 0;

    }

    // Collision id 32 triggers a sidestep: moveAutoAddress picks a point one speed step to the
    // side toward the nearer free spot, and that point is tested again.
    if ((!moveable) && (Map.isCollision(this.dstX, this.dstY) == 32))
    {
      int[] xy = moveAutoAddress();
      this.dstX = (short)xy[0];
      this.dstY = (short)xy[1];

      int collisionID = Map.isCollision(this.dstX, this.dstY);
      moveable = collisionID == 0;
    }

    // Visible objects whose class has FL_CLASS_CHECK_COLLISION block any step whose target point
    // lies inside their collision box.
    for (int i = 0; i < CGame.objList.length; i++) {
      XObject xObj = CGame.objList[i];
      if ((xObj != null) && (xObj.checkClassFlag(FL_CLASS_CHECK_COLLISION)) && (xObj.checkFlag(FL_VISIBLE)) && (Tools.isPointInRect_XYXY(this.dstX, this.dstY, xObj.getCollisionBox())))
      {
        moveable = false;
        break;
      }
    }

    if (!moveable) {
      this.dstX = this.baseInfo[8];
      this.dstY = this.baseInfo[9];
    } else {
      setXY(this.dstX, this.dstY);
    }

    if ((x == this.dstX) && (this.dstY == y)) {
      moveable = false;
    }

    Map.setLayerData((byte)1, this.dstX, this.dstY, (byte)layerMark);

    return moveable;
  }

  /**
   * Same as moveAStepTowards but at the given speed, with no map collision test. A step is refused
   * if the object is inside the map cell that holds (dst_x, dst_y) and would leave it; for
   * example, with 16-pixel cells dst_x 37 gives cellX 32. The old speed is restored before
   * returning.
   */
  public final boolean jumpAStepTowards(int dir, int speed, int dst_x, int dst_y)
  {
    boolean moveable = false;

    int old_speed = this.property[2];
    this.property[2] = (short)speed;

    this.dstX = this.baseInfo[8];
    this.dstY = this.baseInfo[9];

    int layerMark = Map.getLayerData((byte)1, this.dstX, this.dstY);

    Map.setLayerData((byte)1, this.dstX, this.dstY, (byte)-1);

    tryMoveAStep(dir);

    moveable = true;

    int cellX = dst_x / Map.getCellWidth() * Map.getCellWidth();
    int cellY = dst_y / Map.getCellHeight() * Map.getCellHeight();

    if ((Tools.isPointInRect(this.baseInfo[8], this.baseInfo[9], cellX, cellY, cellX + Map.getCellWidth(), cellY + Map.getCellHeight())) && (!Tools.isPointInRect(this.dstX, this.dstY, cellX, cellY, cellX + Map.getCellWidth(), cellY + Map.getCellHeight())))
    {
      moveable = false;
    }

    for (int i = 0; i < CGame.objList.length; i++) {
      XObject xObj = CGame.objList[i];
      if ((xObj != null) && (xObj.checkClassFlag(FL_CLASS_CHECK_COLLISION)) && (xObj.checkFlag(FL_VISIBLE)) && (Tools.isPointInRect_XYXY(this.dstX, this.dstY, xObj.getCollisionBox())))
      {
        moveable = false;
        break;
      }
    }

    if (!moveable) {
      this.dstX = this.baseInfo[8];
      this.dstY = this.baseInfo[9];
    } else {
      setXY(this.dstX, this.dstY);
    }

    Map.setLayerData((byte)1, this.dstX, this.dstY, (byte)layerMark);

    this.property[2] = old_speed;

    return moveable;
  }

  /**
   * Scans pixel by pixel from dstX/dstY in both directions along the axis to the left of the
   * facing, until it finds a pixel with collision 0 or with bit 0x40 set. It then returns the
   * current position moved one speed step toward the nearer side, with ties going right, clamped
   * to 1..size-1. Example: free 3 px on the left side and 5 px on the right side moves left.
   */
  private int[] moveAutoAddress()
  {
    int[] xy = new int[2];
    int tempX = this.dstX;
    int tempY = this.dstY;
    xy[0] = getX();
    xy[1] = getY();
    int leftDir = getLeftDirection();
    int rightDir = getRightDirection();
    int pointLeft = 0;
    int pointRight = 0;
    boolean foundFree = false;
    if ((leftDir == DIR_DOWN) || (leftDir == DIR_UP)) {
      do {
        if (leftDir == DIR_UP) {
          pointLeft--;
        } else {
          pointLeft++;
        }
        foundFree = false;
        int collisionID = Map.isCollision(tempX, tempY + pointLeft);
        if ((collisionID & 0x40) != 0) {
          foundFree = true;
        }
        else if (collisionID == 0) {
          foundFree = true;
        }
      }

      while (!foundFree);
      foundFree = false;
      do {
        if (leftDir == DIR_UP) {
          pointRight++;
        } else {
          pointRight--;
        }
        int collisionID = Map.isCollision(tempX, tempY + pointRight);
        if ((collisionID & 0x40) != 0) {
          foundFree = true;
        }
        else if (collisionID == 0) {
          foundFree = true;
        }
      }

      while (!foundFree);
    }
    else if ((leftDir == DIR_LEFT) || (leftDir == DIR_RIGHT)) {
      do {
        if (leftDir == DIR_RIGHT) {
          pointLeft++;
        } else {
          pointLeft--;
        }
        int collisionID = Map.isCollision(tempX + pointLeft, tempY);
        if ((collisionID & 0x40) != 0) {
          foundFree = true;
        }
        else if (collisionID == 0) {
          foundFree = true;
        }
      }

      while (!foundFree);
      foundFree = false;
      do {
        if (leftDir == DIR_RIGHT) {
          pointRight--;
        } else {
          pointRight++;
        }
        int collisionID = Map.isCollision(tempX + pointRight, tempY);
        if ((collisionID & 0x40) != 0) {
          foundFree = true;
        }
        else if (collisionID == 0) {
          foundFree = true;
        }
      }

      while (!foundFree);
    }

    // When the facing is not 0 to 3, neither scan runs, both counts stay 0, and rightDir is -1, so
    // the position is returned unchanged.
    pointLeft = Math.abs(pointLeft);
    pointRight = Math.abs(pointRight);
    if (pointLeft >= pointRight) {
      if (rightDir == DIR_LEFT) {
        xy[0] -= this.property[2];
      } else if (rightDir == DIR_RIGHT) {
        xy[0] += this.property[2];
      } else if (rightDir == DIR_DOWN) {
        xy[1] += this.property[2];
      } else if (rightDir == DIR_UP) {
        xy[1] -= this.property[2];
      }
    }
    else if (leftDir == DIR_LEFT) {
      xy[0] -= this.property[2];
    } else if (leftDir == DIR_RIGHT) {
      xy[0] += this.property[2];
    } else if (leftDir == DIR_DOWN) {
      xy[1] += this.property[2];
    } else if (leftDir == DIR_UP) {
      xy[1] -= this.property[2];
    }
    if (xy[0] <= 0)
      xy[0] = 1;
    else if (xy[0] >= Map.getCurrent().getMapWidth())
      xy[0] = (Map.getCurrent().getMapWidth() - 1);
    if (xy[1] <= 0) {
      xy[1] = 1;
    }
    else if (xy[1] >= Map.getCurrent().getMapHeight()) {
      xy[1] = (Map.getCurrent().getMapHeight() - 1);
    }
    return xy;
  }

  /**
   * Changes only dstX/dstY. Left and right steps use sin(1) and cos(1) in radians, about 0.841 and
   * 0.540, so they drift diagonally. With sp 6 and dstX 100, a left step gives 94.95, cast to 94,
   * and y moves by 1.62, cast the same way. The y drift goes down when moving left and up when
   * moving right while x is below S_WIDTH_HALF, and the other way otherwise.
   * XSimpleObject.isVisible makes left and right steps five times longer. Up and down steps are
   * skipped when they would leave the map.
   */
  private final void tryMoveAStep(int dir)
  {
    int sp = this.property[2];
    int stepAngle = 1;

    switch (dir)
    {
    case DIR_LEFT:
      if (XSimpleObject.isVisible) {
        this.dstX = (short)(this.dstX - sp * 5 * Math.abs(Math.sin(stepAngle)));
        if (this.baseInfo[8] < dConfig.S_WIDTH_HALF)
          this.dstY = (short)(this.dstY + sp * 5 * Math.abs(Math.cos(stepAngle)) / 2.0D);
        else
          this.dstY = (short)(this.dstY - sp * 5 * Math.abs(Math.cos(stepAngle)) / 2.0D);
      }
      else {
        this.dstX = (short)(this.dstX - sp * Math.abs(Math.sin(stepAngle)));
        if (this.baseInfo[8] < dConfig.S_WIDTH_HALF)
          this.dstY = (short)(this.dstY + sp * Math.abs(Math.cos(stepAngle)) / 2.0D);
        else {
          this.dstY = (short)(this.dstY - sp * Math.abs(Math.cos(stepAngle)) / 2.0D);
        }
      }
      break;
    case DIR_RIGHT:
      if (XSimpleObject.isVisible) {
        this.dstX = (short)(this.dstX + sp * 5 * Math.abs(Math.sin(stepAngle)));
        if (this.baseInfo[8] < dConfig.S_WIDTH_HALF)
          this.dstY = (short)(this.dstY - sp * 5 * Math.abs(Math.cos(stepAngle)) / 2.0D);
        else
          this.dstY = (short)(this.dstY + sp * 5 * Math.abs(Math.cos(stepAngle)) / 2.0D);
      }
      else {
        this.dstX = (short)(this.dstX + sp * Math.abs(Math.sin(stepAngle)));
        if (this.baseInfo[8] < dConfig.S_WIDTH_HALF)
          this.dstY = (short)(this.dstY - sp * Math.abs(Math.cos(stepAngle)) / 2.0D);
        else {
          this.dstY = (short)(this.dstY + sp * Math.abs(Math.cos(stepAngle)) / 2.0D);
        }
      }
      break;
    case DIR_UP:
      if (this.dstY > sp) {
        this.dstY -= sp;
      }
      break;
    case DIR_DOWN:
      if (this.dstY < Map.getMapHeight() - sp)
        this.dstY += sp;
      break;
    }
  }

  /**
   * Returns how deep two boxes overlap along dir, with boxes given as {x0, y0, x1, y1} and
   * inclusive edges. Example: box1 from x 10 to 20 and box2 from x 5 to 12 give 12-10+1=3 for dir 0.
   * Boxes that do not intersect give 0.
   */
  private static final short countRectCollision(short[] box1, short[] box2, int dir)
  {
    short depth = 0;
    if (!Tools.isRectIntersect(box1, box2)) {
      return depth;
    }
    switch (dir)
    {
    case DIR_LEFT:
      depth = (short)(box2[2] - box1[0] + 1);
      break;
    case DIR_RIGHT:
      depth = (short)(box1[2] - box2[0] + 1);
      break;
    case DIR_UP:
      depth = (short)(box2[3] - box1[1] + 1);
      break;
    case DIR_DOWN:
      depth = (short)(box1[3] - box2[1] + 1);
    }

    return depth;
  }

  public final void addSubHPShow(int deltaHP, String strShow)
  {
	  
  }

  /**
   * When HP reaches 0 or less, XHero.isLianzhao keeps it at 1 without marking death; otherwise
   * FL_IN_DIE_STATE is set. An XEnemy with no HP left resets the hero's attack interval and
   * skills. The final clamp keeps HP and MP between 0 and their maximums.
   */
  public final void addHP(int deltaHP)
  {
    this.property[4] += deltaHP;

    if (this.property[4] <= 0)
    {
      if (XHero.isLianzhao) this.property[4] = 1;
      else {
        setFlag(FL_IN_DIE_STATE);
      }

    }

    if (((this instanceof XEnemy)) && 
      (this.property[4] <= 0)) {
      CGame.curHero.attackInterval = 0;
      CGame.curHero.clearSkill();
    }

    adjustHPMP();
  }

  public final void addMP(int deltaMP) {
    this.property[6] += deltaMP;

    adjustHPMP();
  }

  /**
   * HP is clamped to 0..property[5] and MP to 0..property[7]; a negative value becomes 0.
   */
  public final void adjustHPMP()
  {
    if (this.property[4] < 0)
      this.property[4] = 0;
    else if (this.property[4] > this.property[5]) {
      this.property[4] = this.property[5];
    }

    if (this.property[6] < 0)
      this.property[6] = 0;
    else if (this.property[6] > this.property[7])
      this.property[6] = this.property[7];
  }

  /**
   * baseInfo[3] is updated before setAction, so the subclass picks the action for the new state. A
   * hero changing state ends only-draw mode. Entering ST_OBJ_DIE with a win script sets a 50-frame
   * delay and slow-frame rate 10, which doDie later resets.
   */
  public void setState(short state)
  {
    if ((CGame.onlyDrawSomeBody) && ((this instanceof XHero))) {
      CGame.setEffectOnlyDrawSomebodyOff();
    }

    this.prev_state = this.baseInfo[3];
    this.baseInfo[3] = state;
    this.logicRunTime = 0;
    this.attackHit = true;
    setAction();

    if ((state == ST_OBJ_DIE) && (this.havePlayWinScript)) {
      this.PlayerWinDelay = 50;
      CGame.FPS_SLOWLY_RATE = 10L;
    }

    this.cutInState = state;
    this.cutOutState = this.prev_state;
  }

  /**
   * Ignored for objects whose baseInfo has no slot 15, or whose animation is missing or has fewer
   * than 3 actions. Only a real change is handled: left and right also set the face, while up and
   * down keep it. During auto-move the action is not reset, so the walking action keeps playing.
   */
  public final void setDirection(short dir)
  {
    if (this.baseInfo.length <= 15) {
      return;
    }

    Animation anim = CGame.animations[this.baseInfo[6]];
    if (anim == null) {
      return;
    }

    if (anim.actionCount < 3) {
      return;
    }

    if (this.baseInfo[15] != dir)
    {
      this.baseInfo[15] = dir;
      switch (dir)
      {
      case DIR_LEFT:
        setFace((byte)0);
        break;
      case DIR_RIGHT:
        setFace((byte)1);
      }

      if (this.baseInfo[3] != ST_OBJ_AUTOMOVE)
        setAction();
    }
  }

  public abstract void setAction();

  public void setFace(byte faceType)
  {
    this.curFace = faceType;
  }

  public short getFace() {
    return this.curFace;
  }

  /**
   * Clears any freeze and restarts the controller at {0, 0}, so isActionOver is true right after
   * this call.
   */
  public final void setAnimationAction(short animationActionID) {
    if (checkFlag(FL_FREEZE_SEQUENCE)) {
      clearFlag(FL_FREEZE_SEQUENCE);
    }
    this.baseInfo[7] = animationActionID;
    this.asc[1] = 0; this.asc[0] = 0;
  }

  /**
   * Pins the controller to the last delay tick of the last sequence; for example 5 sequences whose
   * last one lasts 4 ticks give {4, 3}. The animation must exist.
   */
  public final void setASC2End(boolean bFreeze)
  {
    Animation ani = getAnimation();
    int squCount = ani.getSequenceCount(this.baseInfo[7]);
    setASC((short)(squCount - 1), (short)(ani.getDelayCount(this.baseInfo[7], squCount - 1) - 1));

    if (bFreeze)
      setFlag(FL_FREEZE_SEQUENCE);
  }

  /**
   * Unlike the one-argument form, this only sets the freeze flag and leaves the controller where
   * it is.
   */
  public final void setASC2End(boolean bFreeze, boolean bTrue)
  {
    if (bFreeze) {
      setFlag(FL_FREEZE_SEQUENCE);
    }
  }

  public final void setASC2Start() {
    setASC((short)0, (short)0);
  }

  public final void setASC(short sequence, short delayTick) {
    this.asc[0] = sequence; this.asc[1] = delayTick;
  }

  public final Animation getAnimation() {
    Animation anim = null;
    try {
      int animationID = this.baseInfo[6];
      if (animationID < 0)
        return null;
      anim = CGame.animations[animationID];
      if (anim == null)
        return null;
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    return anim;
  }

  public final boolean isActionOver() {
    return (this.asc[0] == 0) && (this.asc[1] == 0);
  }

  public final boolean isActionOver(short[] asc) {
    return (asc[0] == 0) && (asc[1] == 0);
  }

  public final void setXY(short x, short y) {
    this.baseInfo[8] = x; this.baseInfo[9] = y;
  }

  public final short getX() {
    return this.baseInfo[8];
  }

  public final short getY() {
    return this.baseInfo[9];
  }

  /**
   * Holds the frame in ST_OBJ_JIANG, in CGame.gameState 9, while frozen, and under ice on even
   * timer values unless dying, which halves the pace: timer 40 holds, 39 advances.
   */
  public final void updateAnimation() {
    if ((this.baseInfo[3] == ST_OBJ_JIANG) || (CGame.gameState == 9) || (checkFlag(FL_FREEZE_SEQUENCE)) || ((this.aaOpen[AA_ICE]) && ((this.aaTimer[AA_ICE] & 0x1) == 0) && (this.baseInfo[3] != ST_OBJ_DIE)))
    {
      return;
    }

    short animationID = this.baseInfo[6];
    short actionID = this.baseInfo[7];
    if ((animationID < 0) || (actionID < 0)) {
      return;
    }
    Animation anim = CGame.animations[animationID];

    if (anim == null) {
      return;
    }

    // For animations 13 to 21, one-shot flags in property[69], [70] and [71] (value 2) and
    // property[73] (any nonzero value) restart a matching action pair with the delay of its first
    // sequence, advance it once, and clear the flag.
    if ((animationID >= 13) && (animationID <= 21))
    {
      if ((this.property[69] == 2) && ((actionID == 13) || (actionID == 14)))
      {
        this.asc[1] = (short)anim.getDelayCount(actionID, 0);
        anim.updateActionSequenceController(actionID, this.asc);
        this.property[69] = 0;
      }
      else if ((this.property[70] == 2) && ((actionID == 15) || (actionID == 16)))
      {
        this.asc[1] = (short)anim.getDelayCount(actionID, 0);
        anim.updateActionSequenceController(actionID, this.asc);
        this.property[70] = 0;
      }
      else if ((this.property[71] == 2) && ((actionID == 17) || (actionID == 18)))
      {
        this.asc[1] = (short)anim.getDelayCount(actionID, 0);
        anim.updateActionSequenceController(actionID, this.asc);
        this.property[71] = 0;
      }
      else if ((this.property[73] != 0) && ((actionID == 13) || (actionID == 14) || (actionID == 15) || (actionID == 16) || (actionID == 17) || (actionID == 18)))
      {
        this.asc[1] = (short)anim.getDelayCount(actionID, 0);

        anim.updateActionSequenceController(actionID, this.asc);
        this.property[73] = 0;
      }
      else
      {
        if ((animationID < 13) || (animationID > 21))
          return;
        // At {0, 0} the first step uses property[23] as the starting delay, or 0 when it is
        // negative.
        if ((this.asc[0] == 0) && (this.asc[1] == 0))
        {
          if (this.property[23] < 0) {
            this.asc[1] = 0;
            anim.updateActionSequenceController(actionID, this.asc);
          } else {
            this.asc[1] = (short)this.property[23];
            anim.updateActionSequenceController(actionID, this.asc);
          }

        }
        else
        {
          // With a negative speed the action is held at delay tick 1 while property[23] +
          // delayFrame is 0 or less. For -3, delayFrame values 1, 2 and 3 hold, and it advances
          // from 4 on.
          delayFrame += 1;
          if (this.property[23] < 0)
          {
            if (this.property[23] + delayFrame <= 0) {
              this.asc[1] = 1;
            }
            else
            {
              anim.updateActionSequenceController(actionID, this.asc);
            }
          }
          else anim.updateActionSequenceController(actionID, this.asc); 
        }
      }

    }
    else if ((animationID >= 0) && (animationID <= 12))
    {
      // Animations 0 to 12 apply the property[23] delay when the controller sits at {1, 0} instead
      // of {0, 0}.
      if ((this.asc[0] == 1) && (this.asc[1] == 0))
      {
        if (this.property[23] < 0) {
          this.asc[1] = 0;
          anim.updateActionSequenceController(actionID, this.asc);
        } else {
          this.asc[1] = (short)this.property[23];
          anim.updateActionSequenceController(actionID, this.asc); }
      }
      else
        anim.updateActionSequenceController(actionID, this.asc);
    }
    else if (animationID == 34)
    {
      // Animation 34 follows the current hero's speed. At the start it advances min(hero
      // property[23], delay of the hero action's first sequence) times in one call; for example
      // speed 5 and delay 3 give 3 advances.
      if ((this.asc[0] == 0) && (this.asc[1] == 0))
      {
        if (CGame.curHero.property[23] < 0) {
          this.asc[1] = 0;
          anim.updateActionSequenceController(actionID, this.asc);
        } else {
          int delay = CGame.animations[CGame.curHero.baseInfo[6]].getDelayCount(CGame.curHero.baseInfo[7], 0);
          int delayCount = (short)CGame.curHero.property[23];
          if (delayCount >= delay) delayCount = (short)delay;
          for (int i = 0; i < delayCount; i++) {
            anim.updateActionSequenceController(actionID, this.asc);
          }
        }
      }
      else
        anim.updateActionSequenceController(actionID, this.asc);
    }
    else if ((animationID >= 31) && (animationID <= 33))
    {
      // Animations 31 to 33 use the current enemy's property[23], so CGame.curEnemy must be set
      // when they run.
      if ((this.asc[0] == 1) && (this.asc[1] == 0))
      {
        if (CGame.curEnemy.property[23] < 0) {
          this.asc[1] = 0;
          anim.updateActionSequenceController(actionID, this.asc);
        } else {
          this.asc[1] = (short)CGame.curEnemy.property[23];
          anim.updateActionSequenceController(actionID, this.asc); }
      }
      else
        anim.updateActionSequenceController(actionID, this.asc);
    }
    else
      anim.updateActionSequenceController(actionID, this.asc);
  }

  public final short getDirFaceWith(XObject obj)
  {
    int dx = obj.baseInfo[8] - this.baseInfo[8];
    int dy = obj.baseInfo[9] - this.baseInfo[9];

    return getDirectionTo(dx, dy);
  }

  public final short getDirFaceWith(int x, int y) {
    int dx = x - this.baseInfo[8];
    int dy = y - this.baseInfo[9];

    return getDirectionTo(dx, dy);
  }

  public final byte getBackDirection() {
    return getCounterDirection(this.baseInfo[15]);
  }

  /**
   * Gives the direction on the left hand of the facing, with y growing downward: facing right
   * gives up, facing up gives left, and an unknown facing gives -1.
   */
  public final byte getLeftDirection() {
    int left;
    switch (this.baseInfo[15])
    {
    case DIR_LEFT:
      left = DIR_DOWN;
      break;
    case DIR_RIGHT:
      left = DIR_UP;
      break;
    case DIR_UP:
      left = DIR_LEFT;
      break;
    case DIR_DOWN:
      left = DIR_RIGHT;
      break;
    default:
      left = -1;
    }

    return (byte)left;
  }

  /**
   * Gives the direction on the right hand, the mirror of getLeftDirection: facing right gives
   * down, facing up gives right.
   */
  public final byte getRightDirection()
  {
    int right;
    switch (this.baseInfo[15])
    {
    case DIR_LEFT:
      right = DIR_UP;
      break;
    case DIR_RIGHT:
      right = DIR_DOWN;
      break;
    case DIR_UP:
      right = DIR_RIGHT;
      break;
    case DIR_DOWN:
      right = DIR_LEFT;
      break;
    default:
      right = -1;
    }

    return (byte)right;
  }

  /**
   * Angles from Tools.arcTan map to directions: 32 to 96 is down, 97 to 160 is left, 161 to 223 is
   * up, and everything else is right.
   */
  public static final short getDirectionTo(int dx, int dy)
  {
    int angle = Tools.arcTan(dx, dy);

    short direction = DIR_RIGHT;
    if ((32 <= angle) && (angle <= 96))
      direction = DIR_DOWN;
    else if ((96 < angle) && (angle <= 160))
      direction = DIR_LEFT;
    else if ((160 < angle) && (angle < 224))
      direction = DIR_UP;

    return direction;
  }

  public static final byte getCounterDirection(int dir)
  {
    int counter;
    switch (dir)
    {
    case DIR_LEFT:
      counter = DIR_RIGHT;
      break;
    case DIR_RIGHT:
      counter = DIR_LEFT;
      break;
    case DIR_UP:
      counter = DIR_DOWN;
      break;
    case DIR_DOWN:
      counter = DIR_UP;
      break;
    default:
      counter = -1;
    }

    return (byte)counter;
  }

  /**
   * Gives the same values as DIRECTION_ANGLE; right and any unknown direction give 0.
   */
  public static final short getDirectionAngle(int dir)
  {
    int dirAngle = 0;
    switch (dir)
    {
    case DIR_LEFT:
      dirAngle = 128;
      break;
    case DIR_UP:
      dirAngle = 192;
      break;
    case DIR_DOWN:
      dirAngle = 64;
    }

    return (short)dirAngle;
  }

  public static final short get8or16DirectionTo(int angle, int type)
  {
    return -1;
  }

  public final short[] getAttackBox() {
    return getAttackBox(this.baseInfo[6], this.baseInfo[7], this.asc[0], this.baseInfo[8], this.baseInfo[9]);
  }

  /**
   * Reads box type 2 for the given frame and shifts it to map coordinates around (x, y).
   */
  public final short[] getAttackBox(short animID, short actionID, short sequenceIndex, short x, short y)
  {
    short[] box = CGame.animations[animID].getBoxesInfo((byte)2, actionID, sequenceIndex);

    // mirror the box horizontally when facing right
    if ((box[0] != 0) || (box[0] != box[2]))
    {
      if (this.curFace == 1) {
        // Adding |x0 + x1| mirrors a box lying left of the origin: x from -30 to -10 gives 40 and
        // becomes 10 to 30.
        short cdis = (short)(box[0] + box[2]);
        if (cdis < 0)
          cdis = (short)-cdis;
        box[0] = (short)(box[0] + cdis);
        box[2] = (short)(box[2] + cdis);
      }
    }

    Tools.translate2MapCoordinate(box, x, y);

    return box;
  }

  /**
   * Reads box type 1 of the current frame, in map coordinates around the object's position.
   */
  public final short[] getCollisionBox()
  {
    short[] box = CGame.animations[this.baseInfo[6]].getBoxesInfo((byte)1, this.baseInfo[7], this.asc[0]);

    Tools.translate2MapCoordinate(box, this.baseInfo[8], this.baseInfo[9]);

    return box;
  }

  /**
   * True only on delay tick 0 of a sequence the animation marks as an attack frame, so it fires
   * once per frame and not on every tick.
   */
  public final boolean isKeyFrame()
  {
    Animation anim = CGame.animations[this.baseInfo[6]];

    boolean isAF = anim.isAttackFrame(this.baseInfo[7], this.asc[0]);

    return (this.asc[1] == 0) && (isAF);
  }

  public final int getAttackFrameHurtID()
  {
    return CGame.animations[this.baseInfo[6]].getAttackFrameHurtID(this.baseInfo[7], this.asc[0]);
  }

  public final int getAttackFrameSkipNum()
  {
    return CGame.animations[this.baseInfo[6]].getAttackFrameSkipNum(this.baseInfo[7], this.asc[0]);
  }

  public final int getAttackFrameMoveDistance()
  {
    return CGame.animations[this.baseInfo[6]].getAttackFrameMoveDistance(this.baseInfo[7], this.asc[0]);
  }

  /**
   * Bits of the frame's reserve value: 0x1 attack, 0x2 shake, 0x4 black screen, 0x8 delay; each
   * test also needs delay tick 0.
   */
  public final boolean isAttackFrame()
  {
    int res = CGame.animations[this.baseInfo[6]].getAttackFrameReserve(this.baseInfo[7], this.asc[0]);

    return (this.asc[1] == 0) && ((res & 0x1) != 0);
  }

  public final boolean isShakeScreen()
  {
    boolean shake = true;
    int res;
    if ((this.baseInfo[6] >= 0) && (CGame.animations[this.baseInfo[6]] != null)) {
      res = CGame.animations[this.baseInfo[6]].getAttackFrameReserve(this.baseInfo[7], this.asc[0]);
      shake = (this.asc[1] == 0) && ((res & 0x2) != 0);
    } else {
      shake = false;
    }

    return shake;
  }

  public final boolean isScreenBlack()
  {
    boolean black = false;
    if (CGame.animations[this.baseInfo[6]] != null) {
      int res = CGame.animations[this.baseInfo[6]].getAttackFrameReserve(this.baseInfo[7], this.asc[0]);
      black = (this.asc[1] == 0) && ((res & 0x4) != 0);
    }

    return black;
  }

  public final boolean isDelay()
  {
    boolean delay = false;
    if (CGame.animations[this.baseInfo[6]] != null) {
      int res = CGame.animations[this.baseInfo[6]].getAttackFrameReserve(this.baseInfo[7], this.asc[0]);
      delay = (this.asc[1] == 0) && ((res & 0x8) != 0);
    }

    return delay;
  }

  /**
   * Moves by the frame's move distance toward curFace; face 0 and 1 match DIR_LEFT and DIR_RIGHT.
   * Speed is swapped in for the step and then restored.
   */
  public final void moveAttackDistance() {
    short moveDistance = (short)getAttackFrameMoveDistance();

    if (moveDistance != 0) {
      short oldMSP = (short)this.property[2];

      this.property[2] = moveDistance;

      moveAStepTowards(this.curFace);

      this.property[2] = oldMSP;
    }
  }

  /**
   * The stored angle points from (dstx, dsty) toward the object, so moveAStepTowardsAnyDirect
   * pushes it away from that point.
   */
  public final void setHurtMoveInfo(int dstx, int dsty, boolean isHurt)
  {
    int vy = this.baseInfo[9] - dsty;
    int vx = this.baseInfo[8] - dstx;

    this.hurtAngle = Tools.arcTan(vx, vy);
  }

  /**
   * Moves distance pixels along the stored hurt angle and keeps the target 8 pixels inside the map edges.
   * The move is blocked by colliding objects first and then by map collision.
   */
  public final boolean moveAStepTowardsAnyDirect(int distance)
  {
    int vy = Tools.lenSin(distance, this.hurtAngle);
    int vx = Tools.lenCos(distance, this.hurtAngle);
    boolean moveOK = true;

    this.dstX = this.baseInfo[8];
    this.dstY = this.baseInfo[9];

    int layerMark = Map.getLayerData((byte)1, this.dstX, this.dstY);

    Map.setLayerData((byte)1, this.dstX, this.dstY, (byte)-1);

    this.dstX = (short)(this.dstX + vx);
    this.dstY = (short)(this.dstY + vy);

    // Out-of-map targets are pulled 8 pixels inside: x of -3 becomes 8, and with a map width of
    // 480 an x of 500 becomes 472.
    if (this.dstX <= 0)
      this.dstX = 8;
    else if (this.dstX >= Map.getMapWidth()) {
      this.dstX = (short)(Map.getMapWidth() - 8);
    }
    if (this.dstY <= 0)
      this.dstY = 8;
    else if (this.dstY >= Map.getMapHeight()) {
      this.dstY = (short)(Map.getMapHeight() - 8);
    }
    boolean canMove = true;

    for (int i = 0; i < CGame.objList.length; i++) {
      XObject xObj = CGame.objList[i];
      if ((xObj != null) && (xObj.checkClassFlag(FL_CLASS_CHECK_COLLISION)) && (xObj.checkFlag(FL_VISIBLE)) && (Tools.isPointInRect_XYXY(this.dstX, this.dstY, xObj.getCollisionBox())))
      {
        canMove = false;
        break;
      }
    }

    if (canMove) {
      int collisionID = Map.isCollision(this.dstX, this.dstY);
      if (collisionID != 0) {
        moveOK = false;
      } else {
        this.baseInfo[8] = this.dstX;
        this.baseInfo[9] = this.dstY;
      }
    } else {
      moveOK = false;
    }

    // The layer mark is written back at the committed position, which is the old one when the move
    // failed.
    Map.setLayerData((byte)1, this.baseInfo[8], this.baseInfo[9], (byte)layerMark);

    return moveOK;
  }

  /**
   * Sets the target and end direction and enters ST_OBJ_AUTOMOVE. A scripted move also forces
   * logic on and is counted in autoMoveNumInScript until autoMove finishes it.
   */
  public final void setAutoMove(short endX, short endY, short dir, boolean isInScript)
  {
    this.autoMoveEndX = endX;
    this.autoMoveEndY = endY;
    this.autoEndMoveDir = dir;
    this.autoMoveDirChangeCounter = 0;

    setFlag(FL_AUTOMOVE);
    setState(ST_OBJ_AUTOMOVE);

    if (isInScript) {
      setFlag(FL_GLOBAL_LOGIC);
      setFlag(FL_DO_LOGIC);
      setFlag(FL_AUTOMOVE_IN_SCRIPT);

      autoMoveNumInScript = (byte)(autoMoveNumInScript + 1);
    }
  }

  /**
   * Only x decides the direction, so this walks left or right until x equals autoMoveEndX. It then
   * stops, turns to autoEndMoveDir, clears the auto-move flags, and decrements the script counter
   * once.
   */
  public void autoMove()
  {
    byte dir = DIR_RIGHT;
    if (this.baseInfo[8] < this.autoMoveEndX)
      dir = DIR_RIGHT;
    else if (this.baseInfo[8] > this.autoMoveEndX) {
      dir = DIR_LEFT;
    }
    if (dir != this.baseInfo[15]) {
      setDirection(dir);
    }
    autoMoveAStepTowards(this.baseInfo[15]);

    if ((this.autoMoveDirChangeCounter == 4) || (this.baseInfo[8] == this.autoMoveEndX))
    {
      setState(ST_OBJ_STOP);
      setDirection(this.autoEndMoveDir);

      clearFlag(FL_AUTOMOVE);

      if (checkFlag(FL_AUTOMOVE_IN_SCRIPT)) {
        clearFlag(FL_AUTOMOVE_IN_SCRIPT);

        autoMoveNumInScript = (byte)(autoMoveNumInScript - 1);
      }
    }
  }

  /**
   * Steps toward the end point but never past it: x 100, end 103 and a 5-pixel step give 105,
   * clamped to 103. The position is taken whether or not Map.isCollision reports a hit.
   */
  private final void autoMoveAStepTowards(short direction)
  {
    this.dstX = this.baseInfo[8];
    this.dstY = this.baseInfo[9];

    int layerMark = Map.getLayerData((byte)1, this.dstX, this.dstY);

    Map.setLayerData((byte)1, this.dstX, this.dstY, (byte)-1);

    tryMoveAStep(direction);

    switch (direction)
    {
    case DIR_LEFT:
      if (this.dstX < this.autoMoveEndX)
        this.dstX = this.autoMoveEndX; break;
    case DIR_RIGHT:
      if (this.dstX > this.autoMoveEndX)
        this.dstX = this.autoMoveEndX;
      break;
    case DIR_UP:
      if (this.dstY < this.autoMoveEndY)
        this.dstY = this.autoMoveEndY; break;
    case DIR_DOWN:
      if (this.dstY > this.autoMoveEndY)
        this.dstY = this.autoMoveEndY;
    }

    if (Map.isCollision(this.dstX, this.dstY) != 0) {
      this.baseInfo[8] = this.dstX;
      this.baseInfo[9] = this.dstY;
    } else {
      this.baseInfo[8] = this.dstX;
      this.baseInfo[9] = this.dstY;
    }

    Map.setLayerData((byte)1, this.dstX, this.dstY, (byte)layerMark);
  }

  /**
   * Start of an arc of the given width centred on the facing, on a 256 scale: facing right (0)
   * with width 64 gives -32, wrapped to 224.
   */
  public int getStartAngle(int angle)
  {
    int dir_angle = getDirAngle(this.baseInfo[15]);
    int start_angle = dir_angle - angle / 2;
    if (start_angle < 0) {
      start_angle = 256 - Math.abs(start_angle);
    }
    return start_angle;
  }

  /**
   * End of the same arc: facing up (192) with width 160 gives 272, wrapped to 16.
   */
  public int getEndAngle(int angle) {
    int dir_angle = getDirAngle(this.baseInfo[15]);
    int end_angle = dir_angle + angle / 2;
    if (end_angle >= 256) {
      end_angle %= 256;
    }
    return end_angle;
  }

  public int getDirAngle(int dir) {
    return DIRECTION_ANGLE[dir];
  }

  public boolean isInActiveArea(XObject o) {
    short[] buf = getActivateBox();
    return Tools.isPointInRect(o.baseInfo[8], o.baseInfo[9], buf[0], buf[1], buf[2], buf[3]);
  }

  public boolean isEnemyTeam() {
    return checkClassFlag(FL_CLASS_IS_ENEMY);
  }

  public boolean isMyTeam() {
    return checkClassFlag(FL_CLASS_IS_MYTEAM);
  }

  public XObject getMyAim() {
    return this.myAim;
  }

  /**
   * Picks the nearest target by |dx| + |dy|; for example dx -30 and dy 40 give 70. Enemies
   * consider every entry of CGame.heros without a canBeHurt check, plus my-team actors that can be
   * hurt; my-team objects consider enemy actors. Targets 10000 or more away are ignored, and when
   * none is found the current hero is used.
   */
  public void setMyAim() {
    this.myAim = null;
    XObject nearest = null;
    int min_d = 10000;
    if (isEnemyTeam()) {
      for (int id = CGame.heros.length; --id >= 0; ) {
        XObject o = CGame.heros[id];
        if (o != null) {
          int dx = this.baseInfo[8] - o.baseInfo[8];
          int dy = this.baseInfo[9] - o.baseInfo[9];
          if (dx < 0) {
            dx = -dx;
          }
          if (dy < 0) {
            dy = -dy;
          }
          int d = dx + dy;
          if (d < min_d) {
            min_d = d;
            nearest = o;
          }
        }
      }

      for (int id = CGame.pActorMyTeam; --id >= 0; ) {
        XObject o = CGame.objList[CGame.actorMyTeam[id]];
        if ((o != null) && (o != this) && (o.canBeHurt())) {
          int dx = this.baseInfo[8] - o.baseInfo[8];
          int dy = this.baseInfo[9] - o.baseInfo[9];
          if (dx < 0) {
            dx = -dx;
          }
          if (dy < 0) {
            dy = -dy;
          }
          int d = dx + dy;
          if (d < min_d) {
            min_d = d;
            nearest = o;
          }
        }
      }
    } else if (isMyTeam()) {
      for (int id = CGame.pActorEnemyTeam; --id >= 0; ) {
        XObject o = CGame.objList[CGame.actorEnemyTeam[id]];
        if ((o != null) && (o != this) && (o.canBeHurt())) {
          int dx = this.baseInfo[8] - o.baseInfo[8];
          int dy = this.baseInfo[9] - o.baseInfo[9];
          if (dx < 0) {
            dx = -dx;
          }
          if (dy < 0) {
            dy = -dy;
          }
          int d = dx + dy;
          if (d < min_d) {
            min_d = d;
            nearest = o;
          }
        }
      }
    } else {
      nearest = null;
    }
    if (nearest == null) {
      nearest = CGame.curHero;
    }
    this.myAim = nearest;
  }

  /**
   * Requires visible, logic on, not died, not in the die state, and an enemy, my-team or goods
   * class; hero and boss class flags alone do not qualify.
   */
  public boolean canBeHurt() {
    return (checkFlag(FL_VISIBLE)) && (checkFlag(FL_DO_LOGIC)) && (!isDie()) && (this.baseInfo[3] != ST_OBJ_DIE) && ((checkClassFlag(FL_CLASS_IS_ENEMY)) || (checkClassFlag(FL_CLASS_IS_MYTEAM)) || (checkClassFlag(FL_CLASS_IS_GOODS)));
  }

  /**
   * Tests FL_DIED, which is separate from the ST_OBJ_DIE state and from FL_IN_DIE_STATE.
   */
  public boolean isDie()
  {
    return checkFlag(FL_DIED);
  }
}
