/*
 * Holds a base-info index of 0 and a parameter base index of 15.
 */
package cl.game;

public class dActor {

	/**
	* 金币、灵石相关基础数据的下标
	*/
	public final static short SIGN_BASE_INFO = 0 ;

	public final static short INDEX_PARAMS_BASE = 15 ;
}
