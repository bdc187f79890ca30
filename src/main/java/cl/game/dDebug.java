/*
 * Holds debug switches, and every one of them is false. Each is a static final boolean, so the
 * compiler inlines its value into any code that reads it, and flipping one needs those classes to
 * be rebuilt.
 */
package cl.game;

public class dDebug {
	/**
	 * 绘制地图网格
	 */
	public static final boolean drawMapGrid = false;
	/**
	 * debug模式
	 */
	public static final boolean showDebugInfo = false;
	/**
	 * 是否显示出现的错误信息，这个一般用在出现了错误之后定位错误用的，也是调试的模式之一
	 */
	public static final boolean showErrorInfo = false;
	/**
	 * 显示NPC和propraty的编号
	 */
	public static final boolean drawActorID = false;
	/**
	 * 显示砍人的触碰框
	 */
	public static final boolean debugVision = false;
	/**
	 * 显示图层碰撞区域
	 */
	public static final boolean drawActiveBox = false;
	/**
	 * 显示角色以及地物的碰撞区域
	 */
	public static final boolean drawCollisionBound = false;

	/**
	 * 打印boss脚本的ID
	 */
	public static final boolean drawScriptID = false;
	/**
	 * The five flags from here through isHeroInvincibility and superHeroProperty have no
	 * description; like the documented ones, each is fixed at false.
	 */
	public static final boolean drawAttackBound = false;
	public static final boolean drawEnemyView = false;

	/**
	 * 金币，经验和属性的改变
	 */
	public static final boolean drawDataValue = false;
	public static final boolean catchDrawExp = false;
	public static final boolean isHeroInvincibility = false;
	public static final boolean superHeroProperty = false;
	/**
	 * 显示主角的位置信息以及分配的内存使用情况
	 */
	public static final boolean drawMemoryInfo = false;
}
