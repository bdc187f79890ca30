/*
 * Lists parameter indexes for the ZHUJUE, ENEMY, CAMERA and SYSTEM groups, plus class and
 * animation IDs. Each parameter group starts at 15, the value of dActor.INDEX_PARAMS_BASE, so the
 * same index appears in several groups and carries a different meaning in each.
 */
package cl.game;

public class dActorClass {
	
	/**
	 * ZHUJUE indexes run from 15 to 25 without gaps, eleven in all.
	 */
	public final static short Index_Param_ZHUJUE_DIRECTION = 15 ;
	public final static short Index_Param_ZHUJUE_SPEED  =16 ;
	public final static short Index_Param_ZHUJUE_NOMOVE  =17;
	public final static short Index_Param_ZHUJUE_PHYSICAL=18;
	public final static short Index_Param_ZHUJUE_ATTACK0USEPHY= 19;
	public final static short Index_Param_ZHUJUE_ATTACK1USEPHY=20;
	public final static short Index_Param_ZHUJUE_ATTACK2USEPHY=21;
	public final static short Index_Param_ZHUJUE_ATTACK0=22;
	public final static short Index_Param_ZHUJUE_ATTACK1=23;
	public final static short Index_Param_ZHUJUE_ATTACK2=24;
	public final static short Index_Param_ZHUJUE_XUANYUNTIME=25;
	
	/**
	 * ENEMY indexes run from 15 to 22 without gaps, eight in all.
	 */
	public final static short Index_Param_ENEMY_DIRECTION=15;
	public final static short Index_Param_ENEMY_HP=16;
	public final static short Index_Param_ENEMY_DEFENCE=17;
	public final static short Index_Param_ENEMY_NOMOVE=18;
	public final static short Index_Param_ENEMY_ATTACK0=19;
	public final static short Index_Param_ENEMY_ATTACK1=20;
	public final static short Index_Param_ENEMY_ATTACK3=21;
	public final static short Index_Param_ENEMY_XUANYUNTIME=22;
	
	/**
	 * CAMERA indexes also run from 15 to 22, the same range as ENEMY.
	 */
	public final static short Index_Param_CAMERA_LOCK_UP=15 ;
	public final static short Index_Param_CAMERA_LOCK_DOWN=16;
	public final static short Index_Param_CAMERA_LOCK_LEFT=17;
	public final static short Index_Param_CAMERA_LOCK_RIGHT=18;
	public final static short Index_Param_CAMERA_VARIABLE_CREATIVE=19;
	public final static short Index_Param_CAMERA_VARIABLE_CLOSE=20;
	public final static short Index_Param_CAMERA_VARIABLE_PIAN_YI_X= 21;
	public final static short Index_Param_CAMERA_VARIABLE_PIAN_YI_Y= 22;
	
	
	/**
	 * SYSTEM indexes skip 17: CANBERIDEON is 16 and CAMERASTARTWITH is 18.
	 */
	public final static short Index_Param_SYSTEM_CANBEATTACK=15;
	public final static short Index_Param_SYSTEM_CANBERIDEON=16;
	public final static short Index_Param_SYSTEM_CAMERASTARTWITH=18;
	public final static short Index_Param_SYSTEM_LEVELNAME=19;
	public final static short Index_Param_SYSTEM_IFSNOW=20;
	
	
	/**
	 * The eight class IDs are all distinct. They range from 0 for SYSTEM to 45 for ENEMY and are
	 * not listed in numeric order.
	 */
	public final static short CLASS_ID_HERO = 10 ;
	public final static short CLASS_ID_ARROWHEAD = 7 ;
	public final static short CLASS_ID_CAMERA = 4 ;
	public final static short CLASS_ID_TEXTBOX = 30 ;
	public final static short CLASS_ID_ENEMY = 45 ;
	public final static short CLASS_ID_TRAILER = 1 ;
	public final static short CLASS_ID_SYSTEM = 0 ;
	public final static short CLASS_ID_SCRIPT = 2 ;
	
	/**
	 * The two animation IDs, 0 and 2, reuse the HERO and ARROWHEAD names of the class IDs above
	 * but take different values.
	 */
	public final static short Animation_ID_HERO = 0 ;
	public final static short Animation_ID_ARROWHEAD = 2 ;
}
