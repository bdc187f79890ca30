/*
 * Holds game-wide constants in an interface, so its fields are implicitly public, static and
 * final, and a class implementing it can use them unqualified.
 */
package cl.game;

public interface dGame {
	public static final boolean isUseMusic = true;
	public static final boolean isUseSound = true;

	/**
	 * 标示物品是否嵌在中景背后地物层的修修
	 */
	final byte BUILD_ITEM_IN_MIDDLE_OFFSET = 0;
	/**
	 * 标示物品是否嵌在前景背后地物层的修修
	 */
	final byte BUILD_ITEM_IN_GROUND_OFFSET = -1;
	/**
	 * 标示物品是否嵌在天空背后地物层的修修
	 */
	final byte BUILD_ITEM_IN_SKY_OFFSET = -1;
	/**
	 * 地图使用缓冲层绘制
	 */
	final boolean MAP_USE_BUFFER = (false);
	/**
	 * 在地图加载时加载所有的动画模块
	 */
	final boolean GAME_LOAD_ALL_ANIMATION_MODULE = (true);

	/**
	 * 在地图加载时加载所有的地图模块
	 */
	final boolean GAME_LOAD_ALL_MAP_MODULE = (true);

	/**
	 * 地图中碰撞点的正常数据
	 */
	final byte MAP_LAYER_DATA_NONE_DATA = 0;
	/**
	 * 图层无数据
	 */
	final byte MAP_LAYER_NONE_DATA = -1;

	/**
	 * This field has no modifiers but is still a static final byte.
	 */
	byte MAX_LEVEL_HERO = 45;
	/**
	 * 游戏初始关卡
	 */
	int GAME_START_LEVEL = 0;
}
