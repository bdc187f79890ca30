/*
 * Keeps the per-level stage state and draws each frame: background, overlays, a depth-sorted list
 * of objects and build pieces, then fixed objects that depend on the level. The draw list is built
 * with clearObjDrawTable and insertDrawObject, and paint walks it through drawBuildLevel and
 * drawObject, turning world positions into screen positions by subtracting the camera. Nearly all
 * state is static and shared, and map[current_map] selects the active Map instance, so loadLevel
 * must run before the getters and tile helpers. Those helpers convert between pixel positions,
 * grid cells and flat cell indices using widthByTile and the cell size, and an off-screen buffer
 * is sized from the screen and cell size.
 */
package cl.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Map
{

  public static final byte CELL_TYPE_COLLISION_NO_THROUGH = 1;

  public static final byte CELL_TYPE_COLLISION_THROUGH = 2;

  public static final byte CELL_TYPE_FLY_ON_SWORD = 3;

  public static final byte CELL_TYPE_WATER = 7;

  public static final byte CELL_TYPE_AUTO_ADDRESS = 9;

  /**
   * The three draw layers accepted by insertDrawObject; any other z is turned into LAYER_MIDDLE,
   * and countObjDrawOrder sorts LAYER_SKY after both others.
   */
  private static final int LAYER_BACK_GROUND = 0;

  private static final short LAYER_MIDDLE = 50;

  private static final int LAYER_SKY = 100;

  /**
   * Layer selectors for setLayer and setLayerDataByGrid; setLayer stores only GROUND (groundData)
   * and DATA (phyData).
   */
  public static final byte MAP_LAYER_GROUND = 0;

  public static final byte MAP_LAYER_BUILD = 1;

  public static final byte MAP_LAYER_DATA = 2;

  /**
   * Each value is a distinct single bit, so several can be OR-ed into one int result and tested
   * with &.
   */
  public static final int COLLISION_CANT_STAND = 1;

  public static final int COLLISION_CANT_THROUGH = 2;

  public static final int COLLISION_CAN_FLY = 16;

  public static final int COLLISION_THIS_IS_HEYE = 8;

  public static final int COLLISION_THIS_IS_WATER = 4;

  public static final int COLLISION_AUTO_REDRESS = 32;

  public static final int COLLISION_OUT_OF_MAP = 64;

  /**
   * Values kept in objDrawTable_type; drawObject paints OBJ nodes through the object and BUILD
   * nodes through drawBuild, and passes over BULLET and CARTOON nodes.
   */
  public static final byte NODE_TYPE_OBJ = 0;

  public static final byte NODE_TYPE_BUILD = 1;

  public static final byte NODE_TYPE_BULLET = 2;

  public static final byte NODE_TYPE_CARTOON = 3;

  public static final byte OBJ_IN_BUILD_DATA_BASE = -2;

  /**
   * Slot indices are stored in shorts inside the rows, so the table length must stay below 32768.
   */
  public static final int OBJ_DRAW_TABLE_LENGTH = 1000 + 1;

  /**
   * Column indices into each 6-short row of objDrawTable.
   */
  public static final int NODE_PREV = 0;

  public static final int NODE_ID = 1;

  public static final int NODE_POS_X = 2;

  public static final int NODE_POS_Y = 3;

  public static final int NODE_POS_Z = 4;

  public static final int NODE_NEXT = 5;

  /**
   * First node in draw order, or -1 when the list is empty.
   */
  private static int p_objDrawTable_head;

  private static int p_objDrawTable_end;

  /**
   * Next unused slot; it moves up by one on each successful insert.
   */
  private static int p_objDrawTable_free;

  private static short[][] objDrawTable = new short[OBJ_DRAW_TABLE_LENGTH][6];

  /**
   * Node type per slot, parallel to objDrawTable; initObjDrawTable sets every entry to -1.
   */
  private static byte objDrawTable_type[] = new byte[OBJ_DRAW_TABLE_LENGTH];

  private byte buildItemIndex;

  private byte phyData[];

  private byte groundData[];

  private byte buildData[];

  private short heightByTile;

  /**
   * Grid width in cells, used as the row stride of flat cell indices in getCurMapPos,
   * setLayerDataByGrid, drawBuffer and getSpecialCellGather.
   */
  private short widthByTile;

  private static byte bi_mlgCount;

  private static byte mi_mlgCount;

  private byte mapItemIndex;

  private static short mi_mlgs[][];

  private static byte mi_moduleDatas[][];

  private static short mi_moduleIDs[][][];

  private static byte mi_itemDatas[][];

  private short mi_mlg[];

  private byte mi_moduleData[];

  private short mi_moduleID[][];

  /**
   * Two bytes per ground item: module index, then flip.
   */
  private byte mi_itemData[];

  private static short bi_mlgs[][];

  private static byte bi_moduleDatas[][];

  private static short bi_moduleIDs[][][];

  private static byte bi_itemDatas[][][];

  private short bi_mlg[];

  /**
   * Two bytes per module: index into mapMLGs, then the offset passed to drawModule.
   */
  private byte bi_moduleData[];

  private short bi_moduleID[][];

  /**
   * One byte array per build entry, made of 4-byte records: module index, flip, dx, dy.
   */
  private byte bi_itemData[][];

  private static byte screenWidthByTile;

  private static byte screenHeightByTile;

  private static long mlgFlag[];

  private static int startRow;

  private static int endRow;

  private static int startCol;

  private static int endCol;

  private static boolean redraw;

  private static int m_prevX0;

  private static int m_prevY0;

  private static int m_prevX1;

  private static int m_prevY1;

  private static final int CAMERA_LEFT = 0;

  private static final int CAMERA_TOP = 0;

  private static int offsetX;

  private static int offsetY;

  /**
   * 0 means no buffer exists; initBuffer compares against these sizes to decide whether to make a
   * new image.
   */
  private static int bufferWidth;

  private static int bufferHeight;

  public static int topLeftX;

  public static int topLeftY;

  private static Image buffer;

  private static Graphics bg;

  /**
   * One slot per level ID; loadLevel allocates 43 slots on first use, so IDs 0 to 42 fit.
   */
  private static Map[] map;

  public static int logicTime = 0;

  /**
   * Animation frame, kept in 0..2 by drawBuildLevel.
   */
  public static int crowIndex = 0;

  public static int current_map;

  /**
   * Static, so every Map shares it; loadLevel sets it to the screen width.
   */
  public static short width;//地图宽；

  public static short height;//地图高；

  /**
   * Static, so map[current_map].cellWidth reads this same value whatever map is current.
   */
  public static byte cellWidth = 16;

  public static byte cellHeight = 16;

  public static int dachuanPosX;

  /**
   * Pixels per frame; paint subtracts it from dachuanPosX, while xiaochuanSpeed is added to
   * xiaochuanPosX.
   */
  public static int dachuanSpeed;

  public static int xiaochuanPosX;

  public static int xiaochuanSpeed;

  public static Image dachuanImg;

  public static Image xiaochuanImg;

  public static Image backgroundImg;

  public static Image ropesImg;

  public static Image imgTemp1[] = new Image[3];

  /**
   * Indexed by the MLG index found in module data; drawBuild and drawBuffer draw through it.
   */
  public static ContractionMLG[] mapMLGs;

  public static byte objPositionIndex;

  /**
   * Unlike clearObjDrawTable, this also sets every field and type to -1 before emptying the list.
   */
  public static void initObjDrawTable()
  {
    for (int i = 0; i < objDrawTable.length; i++)//item0为前结点，item1为ID，item2，3为位置坐标，item4为层数，item5为后结点位置；
    {
      objDrawTable_type[i] = -1;
      for (int j = 0; j < objDrawTable[i].length; j++)
        objDrawTable[i][j] = -1;
    }
    clearObjDrawTable();
  }

  //重置绘制链表，从数组开头重新分配节点；
  public static void clearObjDrawTable()
  {
    // Slot contents are left as they are; each insert overwrites all six fields and the type of
    // the slot it takes.
    p_objDrawTable_head = -1;
    p_objDrawTable_end = -1;
    p_objDrawTable_free = 0;
  }

  //加入objDraw节点；
  public static boolean insertDrawObject(short id, /*物体的id,或者build的ID*/
  byte type,/*节点类型*/
  short x,
  short y,
  short z)
  {
    // Walks from the head and links the new node in front of the first node that countObjDrawOrder
    // says must come after it, otherwise appends it at the tail; returns true only when a slot was
    // used. Example: with middle-layer nodes at y 10 and 30, a new middle-layer node at y 20
    // passes the first node (20 < 10 is false) and goes in front of the second (20 < 30). Equal
    // entries go after existing ones.
    boolean ret = false;
    if (z != LAYER_BACK_GROUND && z != LAYER_MIDDLE && z != LAYER_SKY)//层数只有三种：0为底层，50为中层，100为天空层；
      z = LAYER_MIDDLE;
    // The table is a doubly linked list stored in the arrays: NODE_PREV holds the previous slot
    // and NODE_NEXT the next slot, with -1 for none. Slots are only handed out by advancing
    // p_objDrawTable_free and are never reused until clearObjDrawTable, so after 1001 inserts
    // every call returns false.
    if (p_objDrawTable_free < 0 || p_objDrawTable_free >= objDrawTable.length)//数组已满则跳出；
      return ret;
    boolean isEnd;
    if (p_objDrawTable_head < 0)//链表为空，作为头节点插入；
    {
      objDrawTable[p_objDrawTable_free][NODE_PREV] = -1;
      objDrawTable[p_objDrawTable_free][NODE_ID] = id;
      objDrawTable[p_objDrawTable_free][NODE_POS_X] = x;
      objDrawTable[p_objDrawTable_free][NODE_POS_Y] = y;
      objDrawTable[p_objDrawTable_free][NODE_POS_Z] = z;
      objDrawTable[p_objDrawTable_free][NODE_NEXT] = -1;
      objDrawTable_type[p_objDrawTable_free] = type;
      p_objDrawTable_head = p_objDrawTable_free;
      ++p_objDrawTable_free;
      ret = true;
    }
    else
    {//链表不为空，则按绘制顺序插入；
      isEnd = false;
      int p_cur = p_objDrawTable_head;
      while (!isEnd)
      {
        // True means the new node must be drawn before p_cur.
        if (countObjDrawOrder(x, y, z, objDrawTable[p_cur][NODE_POS_X],
            objDrawTable[p_cur][NODE_POS_Y], objDrawTable[p_cur][NODE_POS_Z]))
        {
          //插入到当前节点之前；
          int p_prev = objDrawTable[p_cur][NODE_PREV];
          objDrawTable[p_objDrawTable_free][NODE_PREV] = (short) p_prev;
          objDrawTable[p_objDrawTable_free][NODE_ID] = id;
          objDrawTable[p_objDrawTable_free][NODE_POS_X] = x;
          objDrawTable[p_objDrawTable_free][NODE_POS_Y] = y;
          objDrawTable[p_objDrawTable_free][NODE_POS_Z] = z;
          objDrawTable[p_objDrawTable_free][NODE_NEXT] = (short) p_cur;
          objDrawTable_type[p_objDrawTable_free] = type;
          objDrawTable[p_cur][NODE_PREV] = (short) p_objDrawTable_free;

          // The new node becomes the head when p_cur had no previous node; otherwise the previous
          // node's next link is pointed at it.
          if (objDrawTable[p_objDrawTable_free][NODE_PREV] < 0)
            p_objDrawTable_head = p_objDrawTable_free;
          else
          {
            objDrawTable[p_prev][NODE_NEXT] = (short) p_objDrawTable_free;
          }
          ++p_objDrawTable_free;

          ret = true;
          break;
        }
        //到达结尾，则在后面插入一个节点；
        if (objDrawTable[p_cur][NODE_NEXT] == -1)
        {
          objDrawTable[p_objDrawTable_free][NODE_PREV] = (short) p_cur;
          objDrawTable[p_objDrawTable_free][NODE_ID] = id;
          objDrawTable[p_objDrawTable_free][NODE_POS_X] = x;
          objDrawTable[p_objDrawTable_free][NODE_POS_Y] = y;
          objDrawTable[p_objDrawTable_free][NODE_POS_Z] = z;
          objDrawTable[p_objDrawTable_free][NODE_NEXT] = -1;
          objDrawTable_type[p_objDrawTable_free] = type;
          // The old tail's next link now points at the new slot, which becomes the tail.
          objDrawTable[p_cur][NODE_NEXT] = (short) p_objDrawTable_free;

          ++p_objDrawTable_free;
          ret = true;
          break;
        }
        p_cur = objDrawTable[p_cur][NODE_NEXT];
      }
    }
    return ret;
  }

  //判断object的前后关系，task的y值小于object的y值时，即位于后方，所以先绘制task，以做到立体遮挡感；
  private static boolean countObjDrawOrder(short obj_x, short obj_y,
      short obj_z, short task_x, short task_y, short task_z)
  {
    // Returns true when the new node (obj_*) must be drawn before the existing node (task_*). Sky
    // always sorts after non-sky; otherwise the lower z goes first and, on equal z, the smaller y
    // goes first. Example: obj z 0 against task z 50 gives true; obj z 50, y 40 against task z 50,
    // y 40 gives false, so ties keep insertion order.
    boolean ret = false; //默认为先绘制task;
    if (obj_z == LAYER_SKY && task_z != LAYER_SKY)
      ret = false;
    else if (obj_z != LAYER_SKY && task_z == LAYER_SKY)
      ret = true;
    else
    {
      if (obj_z <= task_z)//层数低的先画；
      {
        if (obj_z < task_z)
          ret = true;
        else
        {
          if (obj_y < task_y) //y小处于后面就先画；
            ret = true;
        }
      }
    }
    return ret;
  }

  //按绘制链表的顺序绘制物体和建筑；
  private static void drawObject(Graphics g)
  {
    // Paints the list in order, leaving out heroes, enemies, XDaoju objects and the baseInfo[6]
    // kinds listed; other objects are drawn only while FL_VISIBLE is set and FL_DIED is not.
    if (p_objDrawTable_head >= 0)
    {
      boolean isEnd = false;
      int p_cur = p_objDrawTable_head;
      while (!isEnd)
      {
        int x, y;
        int id = objDrawTable[p_cur][NODE_ID];//节点中的物体或建筑ID；
        switch (objDrawTable_type[p_cur])
        {
          //obj；
          case NODE_TYPE_OBJ:
            XObject obj = CGame.getObject(id);
            if (!(obj instanceof XHero) && !(obj instanceof XEnemy)
                && !(obj instanceof XDaoju)
                && (obj.baseInfo[6] != 27)//这些类型不在此绘制
                && (obj.baseInfo[6] != 31)
                && (obj.baseInfo[6] != 32)
                && (obj.baseInfo[6] != 33)
                && (obj.baseInfo[6] != 34)
                && (obj.baseInfo[6] != 35)
                && (obj.baseInfo[6] != 36))
              if (obj != null && obj.checkFlag(XObject.FL_VISIBLE)
                  && !obj.checkFlag(XObject.FL_DIED)) //不可见则不绘制;
              {
                // baseInfo[8] and baseInfo[9] hold the world position; subtracting the camera
                // gives screen coordinates.
                x = obj.baseInfo[8]
                    - XCamera.getCameraX();
                y = obj.baseInfo[9]
                    - XCamera.getCameraY();
                obj.paint(g, x, y);//具体的绘制由XObject的成员函数paint();进行绘制；
              }
            break;
          // Build nodes use the position stored in the node and pass the node ID to drawBuild as a
          // build-entry index.
          case NODE_TYPE_BUILD:
            //build
            x = objDrawTable[p_cur][NODE_POS_X] - XCamera.getCameraX();
            y = objDrawTable[p_cur][NODE_POS_Y] - XCamera.getCameraY();
            drawBuild(g, x, y, id);
            break;
          case NODE_TYPE_BULLET:
            //bullet
            break;
          case NODE_TYPE_CARTOON:
            //cartoon
            break;
        }
        // A next link of -1 ends the walk.
        p_cur = objDrawTable[p_cur][NODE_NEXT];
        if (p_cur < 0)
          isEnd = true;
      }
    }
  }

  /**
   * Walks the same list but paints only heroes, enemies, XDaoju objects and baseInfo[6] kinds 27,
   * 31, 32 and 33, setting those kinds to LAYER_SKY first; kind 34 is set to LAYER_SKY but its
   * case breaks before painting. It checks FL_DIED only, not FL_VISIBLE.
   */
  private static void drawObject(Graphics g, boolean bHero)
  {
    if (p_objDrawTable_head >= 0)
    {
      boolean isEnd = false;
      int p_cur = p_objDrawTable_head;
      while (!isEnd)
      {
        int x, y;
        int id = objDrawTable[p_cur][NODE_ID];
        switch (objDrawTable_type[p_cur])
        {
          case NODE_TYPE_OBJ:
            XObject obj = CGame.getObject(id);
            if (obj.baseInfo[6] == 27)
            {
              obj.setLayer((short) LAYER_SKY);
            }
            else if (obj.baseInfo[6] == 31)
            {
              obj.setLayer((short) LAYER_SKY);
            }
            else if (obj.baseInfo[6] == 32)
            {
              obj.setLayer((short) LAYER_SKY);
            }
            else if (obj.baseInfo[6] == 33)
            {
              obj.setLayer((short) LAYER_SKY);
            }
            else if (obj.baseInfo[6] == 34)
            {
              obj.setLayer((short) LAYER_SKY);
              break;
            }
            else if (obj instanceof XHero || obj instanceof XEnemy
                || obj instanceof XDaoju)
            {
              //主角、敌人和道具也在此绘制；
            }
            else
              break;
            if (obj != null && !obj.checkFlag(XObject.FL_DIED))
            {
              x = obj.baseInfo[8] - XCamera.getCameraX();
              y = obj.baseInfo[9] - XCamera.getCameraY();
              obj.paint(g, x, y);//具体的绘制由XObject的成员函数paint();进行绘制；
            }
            break;
          case NODE_TYPE_BUILD:
            //build
            x = objDrawTable[p_cur][NODE_POS_X] - XCamera.getCameraX();
            y = objDrawTable[p_cur][NODE_POS_Y] - XCamera.getCameraY();
            drawBuild(g, x, y, id);
            break;
          case NODE_TYPE_BULLET:
            //bullet
            break;
          case NODE_TYPE_CARTOON:
            //cartoon
            break;
        }
        p_cur = objDrawTable[p_cur][NODE_NEXT];
        if (p_cur < 0)
          isEnd = true;
      }
    }
  }

  public static void initGlobalData(int len)
  {//初始化地图数组；
    // Only allocates empty slots; a Map instance exists only after loadLevel fills its slot.
    map = new Map[len];
  }

  private static void drawGroundLevel(Graphics g, int startRow, int endRow,
      int startCol, int endCol)
  {
  }

  private static void drawBuildLevel(Graphics g)
  {
    // With CGame.onlyDrawSomeBody set, nothing is drawn here, and logicTime and crowIndex do not
    // advance either.
    if (!CGame.onlyDrawSomeBody)
    {
      drawObject(g);//按层次绘制物件；

      if (CGame.gameState == 4)
      {
        // Trace: logicTime goes 1, 2, 3, 4; whenever it is 1 mod 3 it is reset to 1 and crowIndex
        // steps, so crowIndex steps on frames 1, 4, 7 and so on while gameState is 4.
        ++logicTime;
        if (logicTime % 3 == 1)
        {
          logicTime = 1;
          crowIndex++;
        }
      }
      if (crowIndex >= 3)
        crowIndex = 0;

      //前40层额外绘制底部图片;
      if (CGame.curLevelID < 40)
        g.drawImage(ropesImg, dConfig.S_WIDTH_HALF, dConfig.S_HEIGHT, Graphics.HCENTER | Graphics.BOTTOM);

      XObject obj;
      // Fixed objects are painted after the sorted list, so they cover it; their IDs and order
      // depend on the level, and later paints cover earlier ones.
      if (CGame.curLevelID < 40)
      {
        obj = CGame.getObject(2);
        int x = obj.baseInfo[8] - XCamera.getCameraX();
        int y = obj.baseInfo[9] - XCamera.getCameraY();
        obj.paint(g, x, y);

        obj = CGame.getObject(4);//绘制在当前敌人的位置；
        x = CGame.curEnemy.baseInfo[8]
            - XCamera.getCameraX();
        y = CGame.curEnemy.baseInfo[9]
            - XCamera.getCameraY();
        obj.paint(g, x, y);

        obj = CGame.getObject(1);
        x = obj.baseInfo[8] - XCamera.getCameraX();
        y = obj.baseInfo[9] - XCamera.getCameraY();
        obj.paint(g, x, y);

        obj = CGame.getObject(5);
        x = CGame.curHero.baseInfo[8]
            - XCamera.getCameraX();
        y = CGame.curHero.baseInfo[9]
            - XCamera.getCameraY();
        obj.paint(g, x, y);//绘制在主角的位置；
      }
      else if (CGame.curLevelID == 42)
      {
        obj = CGame.getObject(2);
        int x = obj.baseInfo[8] - XCamera.getCameraX();
        int y = obj.baseInfo[9] - XCamera.getCameraY();
        obj.paint(g, x, y);

        obj = CGame.getObject(1);
        x = obj.baseInfo[8] - XCamera.getCameraX();
        y = obj.baseInfo[9] - XCamera.getCameraY();
        obj.paint(g, x, y);

        // Object 6 reuses the x and y computed for object 1, so it is drawn at object 1's screen
        // position.
        CGame.getObject(6).paint(g, x, y);
        obj = CGame.getObject(7);
        x = CGame.curHero.baseInfo[8]
            - XCamera.getCameraX();
        y = CGame.curHero.baseInfo[9]
            - XCamera.getCameraY();
        obj.paint(g, x, y);//绘制在主角的位置；
      }
      else
      {
        obj = CGame.getObject(2);
        int x = obj.baseInfo[8] - XCamera.getCameraX();
        int y = obj.baseInfo[9] - XCamera.getCameraY();
        obj.paint(g, x, y);

        obj = CGame.getObject(1);
        x = obj.baseInfo[8] - XCamera.getCameraX();
        y = obj.baseInfo[9] - XCamera.getCameraY();
        obj.paint(g, x, y);

        // On these levels objects 4 and 5 both take the hero's position.
        obj = CGame.getObject(4);
        x = CGame.curHero.baseInfo[8]
            - XCamera.getCameraX();
        y = CGame.curHero.baseInfo[9]
            - XCamera.getCameraY();
        obj.paint(g, x, y);

        obj = CGame.getObject(5);
        x = CGame.curHero.baseInfo[8]
            - XCamera.getCameraX();
        y = CGame.curHero.baseInfo[9]
            - XCamera.getCameraY();
        obj.paint(g, x, y);
      }
    }
  }

  //绘制场景模块
  private static void drawBuild(Graphics g, int x, int y, int bID)
  {
    // Records are 4 bytes, so a length of 10 gives 10 >> 2 = 2 modules and the last 2 bytes are
    // skipped. Bytes are read signed, so dx and dy range from -128 to 127. Each module index maps
    // through a bi_moduleData pair to an MLG and an offset, drawn at (x + dx, y + dy) anchored
    // top-left.
    int moduleCount = map[current_map].bi_itemData[bID].length >> 2;
    for (int i = 0; i < moduleCount; i++)
    {
      int base = i << 2;
      int moduleID = map[current_map].bi_itemData[bID][base++];
      int flip = map[current_map].bi_itemData[bID][base++];
      int deltaX = map[current_map].bi_itemData[bID][base++];
      int deltaY = map[current_map].bi_itemData[bID][base++];

      int MLGID = map[current_map].bi_moduleData[moduleID << 1];
      int offsetID = map[current_map].bi_moduleData[(moduleID << 1) + 1];
      mapMLGs[MLGID].drawModule(g, offsetID, x + deltaX, y + deltaY,
          Graphics.TOP | Graphics.LEFT, flip);
    }
  }

  public static void loadLevel(int nMapID)
  {
    // Every level is a ring seen from the hero: the hall behind, the ropes in front. Story levels
    // (below 40) fight in the arena, training levels in the gym.
    if (map == null)
      initGlobalData(43);
    // current_map is set before the slot is filled so the getters read this level; a new Map
    // replaces whatever the slot held, and nMapID must be 0..42 after the default allocation.
    current_map = nMapID;
    map[nMapID] = new Map();
    // The stage size is the screen size, so the stage is exactly one screen.
    width = (short) dConfig.S_WIDTH;
    height = (short) dConfig.S_HEIGHT;
    backgroundImg = Tools.loadImage(nMapID < 40 ? "map_arena" : "map_gym");
    ropesImg = Tools.loadImage("map_ropes");
  }

  private static void initMap()
  {
    // Counts the cells needed to cover the screen, rounding up a partial cell, then adds one.
    // Example with 16-pixel cells: 240 / 16 = 15 with no remainder gives 16, while 250 gives 15 +
    // 1 + 1 = 17. The result is stored as a byte, so it holds at most 127.
    screenWidthByTile = (byte) (dConfig.S_WIDTH / map[current_map].cellWidth);
    screenHeightByTile = (byte) (dConfig.S_HEIGHT / map[current_map].cellHeight);
    if ((dConfig.S_WIDTH % map[current_map].cellWidth) != 0)
    {
      ++screenWidthByTile;
    }

    if ((dConfig.S_HEIGHT % map[current_map].cellHeight) != 0)
    {
      ++screenHeightByTile;
    }

    ++screenWidthByTile;
    ++screenHeightByTile;
  }

  public static int getLayerData(byte layer_index, int cellX, int cellY)
  {
    return -1;
  }

  public static short setLayerData(byte layer_index, int cellX, int cellY,
      byte data)
  {
    return 0;
  }

  //获取当前地图格子编号；
  public static int getCurMapPos(int x, int y)
  {
    // Integer division drops the position inside the cell. Example: 16-pixel cells and widthByTile
    // 20 turn (40, 35) into row 2, column 2, giving 2 * 20 + 2 = 42.
    return
    //行号 * 每行格子数 + 列号；
    y / map[current_map].cellHeight * map[current_map].widthByTile
        + x / map[current_map].cellWidth;
  }

  private static void setLayer(byte layerIndex, byte data, int pos)
  {
    // pos is a flat cell index; an index outside the layer array throws
    // ArrayIndexOutOfBoundsException, and any layerIndex other than GROUND or DATA writes nothing.
    switch (layerIndex)
    {
      case MAP_LAYER_GROUND:
        map[current_map].groundData[pos] = data;
        break;
      case MAP_LAYER_DATA:
        map[current_map].phyData[pos] = data;
        break;
    }

  }

  public static short setLayerDataByGrid(byte layerIndex, int cellX, int cellY,
      byte data)
  {
    int maxIndex = 0;
    if (layerIndex == MAP_LAYER_GROUND)
    {
      // Ground items take 2 bytes each in mi_itemData, so the count is half its length. The data
      // layer has no item table, so its values are not checked. data is a signed byte, so
      // negative values skip the upper limit on every layer.
      maxIndex = map[current_map].mi_itemData.length >> 1;
    }
    else if (layerIndex == MAP_LAYER_BUILD)
    {
      // For builds the limit is the number of build entries, the first dimension of bi_itemData.
      maxIndex = map[current_map].bi_itemData.length;
    }
    // Example: with 5 ground items the valid values are 0..4, so data 5 prints the error and
    // returns -1 without writing anything.
    if (layerIndex != MAP_LAYER_DATA && data > (maxIndex - 1))
    {
      String strLayerName = layerIndex == MAP_LAYER_GROUND ? "MAP"
          : layerIndex == MAP_LAYER_BUILD ? "BUILD" : "DATA";
      System.out.println("ERROR! setLayerData():value is invalid, "
          + "exceed the max index, oprate \"" + strLayerName + "\", value="
          + data);
      return -1;
    }

    // The returned value is this flat index, row * widthByTile + column.
    int pos = cellY * map[current_map].widthByTile + cellX;
    setLayer(layerIndex, data, pos);

    return (short) pos;
  }

  public static short setLayerData(byte layerIndex, short pos, byte data)
  {
    // Writes at a flat index with no value check, unlike setLayerDataByGrid, and returns the same
    // index.
    setLayer(layerIndex, data, pos);
    return pos;
  }

  public static int isCollision(int x0, int y0)
  {
    return 0;
  }

  public static int isCollisionExceptRoll(int x0, int y0)
  {
    return 0;
  }

  public static void destroy(int mapID)
  {
  }

  private void destroy()
  {
    // Clears this instance's layer arrays and its entries in the static mi_ and bi_ tables at
    // mapItemIndex and buildItemIndex; those static tables must already exist, or the stores throw
    // NullPointerException.
    groundData = null;
    buildData = null;
    phyData = null;

    mi_mlg = null;
    mi_moduleData = null;
    mi_itemData = null;

    mi_mlgs[mapItemIndex] = null;
    mi_moduleDatas[mapItemIndex] = null;
    mi_itemDatas[mapItemIndex] = null;

    bi_mlg = null;
    bi_moduleData = null;
    bi_itemData = null;

    bi_mlgs[buildItemIndex] = null;
    bi_moduleDatas[buildItemIndex] = null;
    bi_itemDatas[buildItemIndex] = null;
  }

  public static void paint(Graphics g, int left, int top)
  {
    // Draws back to front: background, updates to dachuanPosX and xiaochuanPosX, dimming overlays,
    // then the object list and fixed objects. When XHero.is_shimingST is set, CGame.cls runs last
    // and the hero is painted again over it.
    topLeftX = left;
    topLeftY = top;

    //绘制背景，顶部；
    if (backgroundImg != null)
      g.drawImage(backgroundImg, dConfig.S_WIDTH_HALF, 0, Graphics.HCENTER | Graphics.TOP);

    //移动大船和小船的位置；
    if (CGame.gameState == 4
        || CGame.gameState == 8
        || CGame.gameState == 9
        || CGame.gameState == 11
        || CGame.gameState == 16
        || CGame.gameState == 17)
    {
      if (CGame.curLevelID < 3 || CGame.curLevelID == 30
          || CGame.curLevelID == 34)
      {
        // dachuanPosX moves left and wraps from below -150 to 500, and xiaochuanPosX moves right
        // and wraps from above 500 to -120; each wrap draws a new speed from
        // Tools.getRandomIntInRegion.
        dachuanPosX -= dachuanSpeed;
        xiaochuanPosX += xiaochuanSpeed;
        if (dachuanPosX < -150)
        {
          dachuanPosX = 500;
          dachuanSpeed = Tools.getRandomIntInRegion(2, 3);
        }

        if (xiaochuanPosX > 500)
        {
          xiaochuanPosX = -120;
          xiaochuanSpeed = Tools.getRandomIntInRegion(1, 2);
        }
      }
    }
    //半透明遮罩;
    if ((CGame.gameState == 4
        || CGame.gameState == 8
        || CGame.gameState == 9
        || CGame.gameState == 11
        || CGame.gameState == 16
        || CGame.gameState == 17) && CGame.curEnemy != null
        && !CGame.breakBlack)
    {
      // This overlay is filled before drawBuildLevel, so it dims the background but not the
      // objects drawn afterwards.
      if (XEnemy.is_fenluST)
        Tools.fillAlphaRect(
            g,
            0,
            0,
            dConfig.S_WIDTH,
            dConfig.S_HEIGHT, 0x66000000);
    }
    if (CGame.curLevelID == 40 && CGame.gameState != 9) //40层对话框半透背景
    {
      // dialogIndex 1 through 8 all fill the same overlay; any other value leaves the background
      // undimmed.
      if (CGame.dialogIndex == 1)
        Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
      else if (CGame.dialogIndex == 2)
        Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
      else if (CGame.dialogIndex == 3)
        Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
      else if (CGame.dialogIndex == 4)
        Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
      else if (CGame.dialogIndex == 5)
        Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
      else if (CGame.dialogIndex == 6)
        Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
      else if (CGame.dialogIndex == 7)
        Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
      else if (CGame.dialogIndex == 8)
        Tools.fillAlphaRect(g, 0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT, 0x99000000);
    }
    //绘制物件；
    drawBuildLevel(g);

    //黑屏后只绘制主角；
    if (XHero.is_shimingST)
    {
      CGame.cls(g, 0);
      CGame.curHero.paint(g, CGame.curHero.baseInfo
          [8] - XCamera.getCameraX(), CGame.curHero
          .baseInfo[9] - XCamera.getCameraY());
    }
  }

  public static void drawSmallMap(Graphics g, int TLeftX, int TLeftY, int smStartRow,
      int smStartCol, int smEndRow, int smEndCol)
  {
  }

  private static void initBuffer()
  {
    // Example with 16-pixel cells: a 240-wide screen divides evenly, so bw = 240 + 16 = 256, and a
    // 250-wide screen gives (15 + 2) * 16 = 272. For height, 320 gives 320 + 32 = 352, and 330
    // gives (20 + 2) * 16 = 352.
    int bw = 0;
    int bh = 0;

    if (dConfig.S_WIDTH % map[current_map].cellWidth == 0)//屏幕宽为格子宽的整数倍时多留一格；
    {
      bw = dConfig.S_WIDTH + map[current_map].cellWidth;
    }
    else
    {
      bw = (dConfig.S_WIDTH / map[current_map].cellWidth + 2)
          * map[current_map].cellWidth;
    }

    if (dConfig.S_HEIGHT % map[current_map].cellHeight == 0)
    {
      bh = dConfig.S_HEIGHT + map[current_map].cellHeight * 2;
    }
    else
    {
      bh = (dConfig.S_HEIGHT / map[current_map].cellHeight + 2)
          * map[current_map].cellHeight;
    }

    // The buffer is recreated when the width or the height differs from the current ones.
    if (bw != bufferWidth || bh != bufferHeight)
    {
      bufferWidth = bw;
      bufferHeight = bh;
      buffer = Image.createImage(bufferWidth, bufferHeight);
      bg = buffer.getGraphics();
    }
  }

  public static void destroyBuffer()
  {
    // Zeroing the sizes makes the next initBuffer create a new image even when the screen size is
    // unchanged.
    bufferWidth = 0;
    bufferHeight = 0;
    bg = null;
    buffer = null;
  }

  public static void updateBuffer(int camx, int camy, boolean bRedraw)
  {
  }

  //把指定范围内的地面格子画到缓存中，缓存按宽高循环使用；
  private static void drawBuffer(int startX, int startY, int endX, int endY)
  {

    // Clamps the cell range to the map, then draws each ground cell at its pixel position taken
    // modulo the buffer size, so the buffer wraps around. Example: 16-pixel cells and a 272-wide
    // buffer put column 20 at 320 % 272 = 48.
    if (startX < 0)
      startX = 0;

    if (startY < 0)
      startY = 0;

    if (endX >= map[current_map].widthByTile)
      endX = map[current_map].widthByTile - 1;

    if (endY >= map[current_map].heightByTile)
      endY = map[current_map].heightByTile - 1;

    int posX, posY;
    posY = (map[current_map].cellHeight * startY) % bufferHeight;
    for (int h = startY; h <= endY; h++)
    {
      // Later positions are found by adding a cell and subtracting the buffer size on overflow,
      // which matches the modulo while one cell is no larger than the buffer.
      posX = (map[current_map].cellWidth * startX) % bufferWidth;
      for (int w = startX; w <= endX; w++)
      {
        // & 0xff reads the byte as 0..255, so item IDs above 127 stay positive.
        int id = map[current_map].groundData[map[current_map].widthByTile * h + w]
            & 0xff;
        if (id > -1)
        {
          // The item's 2-byte record gives a module and flip, and the module's 2-byte record gives
          // the MLG and its offset.
          int moduleID = map[current_map].mi_itemData[id << 1] & 0xff;
          int flip = map[current_map].mi_itemData[(id << 1) + 1] & 0xff;
          int MLGID = map[current_map].mi_moduleData[moduleID << 1] & 0xff;
          int offsetID = map[current_map].mi_moduleData[(moduleID << 1) + 1] & 0xff;
          if (mapMLGs[MLGID] == null)
          {
            // A cell whose MLG is not loaded is reported and left undrawn.
            System.out.println(">> MLGID = " + MLGID);
          }
          else
          {
            // 20 is Graphics.TOP | Graphics.LEFT (16 + 4).
            mapMLGs[MLGID].drawModule(bg, offsetID, posX, posY, 20, flip);
          }
        }
        posX += map[current_map].cellWidth;
        if (posX >= bufferWidth)
        {
          posX -= bufferWidth;
        }
      }
      posY += map[current_map].cellHeight;
      if (posY >= bufferHeight)
      {
        posY -= bufferHeight;
      }
    }
  }

  private static void copyFromBackImage(Graphics g, int modX, int modY, int w,
      int h, int drawX, int drawY)
  {
    // Draws the buffer shifted so its point (modX, modY) lands at (drawX, drawY), clipped to a w
    // by h area; the clip is then reset to the full screen, so any clip the caller set is lost.
    g.setClip(drawX, drawY, w, h);
    g.drawImage(buffer, drawX - modX, drawY - modY, 20);
    g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
  }

  public static void setCurrent(int mapID)
  {
  }

  public static Map getCurrent()
  {
    return map[current_map];
  }

  public static int getMapWidth()
  {
    // width and height are static, so this returns the screen size set by loadLevel whatever map
    // is current.
    return map[current_map].width;
  }

  public static int getMapHeight()
  {
    return map[current_map].height;
  }

  public static int getCellWidth()
  {
    return map[current_map].cellWidth;
  }

  public static int getCellHeight()
  {
    return map[current_map].cellHeight;
  }

  public static int getWidthByTile()
  {
    return map[current_map].widthByTile;
  }

  public static int getHeightByTile()
  {
    return map[current_map].heightByTile;
  }

  public static int[] getSpecialCellGather(int cellProperty)
  {
    // Collects the centres of all phyData cells equal to cellProperty cast to byte, as a flat
    // array x0, y0, x1, y1 and so on; the array is empty when no cell matches. Example:
    // widthByTile 20 with 16-pixel cells turns index 43 into column 3, row 2, giving (56, 40).
    Vector retVector = new Vector();
    int buf_widthByTile = map[current_map].widthByTile;
    int buf_cellWidth = map[current_map].cellWidth;
    int buf_cellHeight = map[current_map].cellHeight;
    for (int i = 0; i < map[current_map].phyData.length; i++)
    {
      if (map[current_map].phyData[i] == (byte) cellProperty)
      {
        //根据格子编号算出所在地图中的x,y坐标；
        int buf_x = (i % buf_widthByTile) * buf_cellWidth + buf_cellWidth / 2;
        int buf_y = (i / buf_widthByTile) * buf_cellHeight + buf_cellHeight / 2;
        retVector.addElement(new int[]
        { buf_x, buf_y });
      }
    }
    int[] retInts = new int[retVector.size() * 2];
    for (int i = 0; i < retVector.size(); i++)
    {
      retInts[(i) * 2 + 0] = ((int[]) retVector.elementAt(i))[0];
      retInts[i * 2 + 1] = ((int[]) retVector.elementAt(i))[1];
    }
    return retInts;
  }

  public static void clearBuildDrawPosInfo()
  {
  }
}
