/*
 * Maps forms to short IDs and, for each form, its B_ element IDs. Element numbering restarts for
 * each form, so the same number recurs across forms and an element ID has meaning only together
 * with its form ID. Form IDs are not in declaration order, and Form_icon and Form_pic are both 6.
 */
package cl.game;

public class dFormID {
	public static final short Form_shop=0;
	public static final short Form_pause=2;
	public static final short Form_victory=3;
	public static final short Form_defeat=4;
	public static final short Form_game=5;
	public static final short Form_loading=8;
	public static final short Form_vs=7;
	public static final short Form_icon=6;
	public static final short Form_pic=6;
	public static final short Form_her=12;
	
	/**
	 * Some shop names share a value with other shop names: or4 and or20 are both 9, or22 and or26
	 * both 34, and tb6 and tb7 both 28. A shop number therefore cannot be turned back into one
	 * unique name.
	 */
	public static final short B_shop_or1=1;
	public static final short B_shop_or2=2;
	public static final short B_shop_or3=3;
	public static final short B_shop_or4=9;
	public static final short B_shop_or5=10;
	public static final short B_shop_or6=11;
	public static final short B_shop_or18=7;
	public static final short B_shop_or19=8;
	public static final short B_shop_or20=9;
	public static final short B_shop_or21=14;
	public static final short B_shop_or22=34;
	public static final short B_shop_or23=16;
	public static final short B_shop_or24=13;
	public static final short B_shop_or25=14;
	public static final short B_shop_or26=34;
	public static final short B_shop_or27=16;
	public static final short B_shop_or28=17;
	public static final short B_shop_or29=18;
	/**
	 * or30 to or33 take 3 to 6, so or30 equals or3 and or33 equals tb1.
	 */
	public static final short B_shop_or30=3;
	public static final short B_shop_or31=4;
	public static final short B_shop_or32=5;
	public static final short B_shop_or33=6;
	/**
	 * or34 to or36 take 30 to 32, the same values as tb3 to tb5.
	 */
	public static final short B_shop_or34=30;
	public static final short B_shop_or35=31;
	public static final short B_shop_or36=32;	
	public static final short B_shop_or37=18;
	public static final short B_shop_or38=19;
	public static final short B_shop_or39=35;
	public static final short B_shop_or40=36;
	public static final short B_shop_or41=12;
	public static final short B_shop_or42=13;
	public static final short B_shop_or44=27;
	public static final short B_shop_tb1=6;
	public static final short B_shop_tb2=29;
	public static final short B_shop_tb3=30;
	public static final short B_shop_tb4=31;
	public static final short B_shop_tb5=32;	
	public static final short B_shop_tb6=28;
	public static final short B_shop_tb7=28;
	public static final short B_shop_tb8=35;
	public static final short B_shop_tb9=41;
	
	public static final short B_pause_or1=1;
	public static final short B_pause_or2=2;
	public static final short B_pause_or3=3;
	public static final short B_pause_or4=4;
	public static final short B_pause_or5=5;
	
	/**
	 * Victory IDs run from 1 to 18. or1 to or9 are 1 to 9 and tb1 fills 10; from or10 on, each
	 * name is one more than its number, so or17 is 18.
	 */
	public static final short B_victory_or1=1;
	public static final short B_victory_or2=2;
	public static final short B_victory_or3=3;
	public static final short B_victory_or4=4;
	public static final short B_victory_or5=5;
	public static final short B_victory_or6=6;
	public static final short B_victory_or7=7;
	public static final short B_victory_or8=8;
	public static final short B_victory_or9=9;
	public static final short B_victory_or10=11;
	public static final short B_victory_or11=12;
	public static final short B_victory_or12=13;
	public static final short B_victory_or13=14;
	public static final short B_victory_or14=15;
	public static final short B_victory_or15=16;
	public static final short B_victory_or16=17;
	public static final short B_victory_or17=18;
	public static final short B_victory_tb1=10;
	
	public static final short B_defeat_or1=1;
	public static final short B_defeat_or2=2;
	public static final short B_defeat_or3=3;
	
	/**
	 * No or3 name exists here. or4 to or17 are each one less than their number, so or9 is 8, and
	 * or23 and or24 jump to 22 and 23.
	 */
	public static final short B_game_or1=1;
	public static final short B_game_or2=2;
	public static final short B_game_or4=3;
	public static final short B_game_or5=4;
	public static final short B_game_or6=5;
	public static final short B_game_or7=6;
	public static final short B_game_or8=7;
	public static final short B_game_or9=8;
	public static final short B_game_or10=9;
	public static final short B_game_or11=10;
	public static final short B_game_or12=11;
	public static final short B_game_or13=12;
	public static final short B_game_or14=13;
	public static final short B_game_or15=14;
	public static final short B_game_or16=15;
	public static final short B_game_or17=16;
	public static final short B_game_or23=22;
	public static final short B_game_or24=23;
	
	/**
	 * The vs IDs are not in name order: or4 is 1, and or1 to or3 follow as 2 to 4.
	 */
	public static final short B_vs_or4=1;
	public static final short B_vs_or1=2;
	public static final short B_vs_or2=3;
	public static final short B_vs_or3=4;
	public static final short B_vs_or5=5;
	
	/**
	 * The two tb names sit at 3 and 4, between or2 at 2 and or3 at 5.
	 */
	public static final short B_loading_or1=1;
	public static final short B_loading_or2=2;
	public static final short B_loading_or3=5;
	public static final short B_loading_tb1=3;
	public static final short B_loading_tb2=4;
	
	public static final short B_icon_or1=1;
	public static final short B_icon_or2=2;
	public static final short B_icon_or3=3;
	public static final short B_icon_or4=4;
	public static final short B_icon_or5=5;
	public static final short B_icon_or6=6;
	
	/**
	 * The pic IDs run from 1 to 7 in declaration order.
	 */
	public static final short B_pic_smallNum=1;
	public static final short B_pic_midNum=2;
	public static final short B_pic_bigNum=3;
	public static final short B_pic_equipicon=4;
	public static final short B_pic_drugicon=5;
	public static final short B_pic_skillIcon=6;
	public static final short B_pic_haloIcon=7;
	
	/**
	 * The her IDs run from 1 to 25, with tb names at 2 to 5 and at 20 to 21. or2 to or15 are each
	 * their number plus 4, so or7 is 11, and or16 to or19 take 22 to 25.
	 */
	public static final short B_her_or1=1;
	public static final short B_her_or2=6;
	public static final short B_her_or3=7;
	public static final short B_her_or4=8;
	public static final short B_her_or5=9;
	public static final short B_her_or6=10;
	public static final short B_her_or7=11;
	public static final short B_her_or8=12;
	public static final short B_her_or9=13;
	public static final short B_her_or10=14;
	public static final short B_her_or11=15;
	public static final short B_her_or12=16;
	public static final short B_her_or13=17;
	public static final short B_her_or14=18;
	public static final short B_her_or15=19;
	public static final short B_her_or16=22;
	public static final short B_her_or17=23;
	public static final short B_her_or18=24;
	public static final short B_her_or19=25;
	public static final short B_her_tb1=2;
	public static final short B_her_tb2=3;
	public static final short B_her_tb3=4;
	public static final short B_her_tb4=5;
	public static final short B_her_tb5=20;
	public static final short B_her_tb6=21;
	
}
