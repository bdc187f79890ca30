package cl.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static state for the pause menu and the equipment shop, shared by every caller; nothing here is
 * per instance.
 */
public class GameUI {
	
	
	public static List curList = List.listInstance;
	
	public static List curList0 = List.listInstance0;
	
	
	/**
	 * Indexed by CGame.heroIndex, so that index must stay within 0..3. -1 means the slot is empty;
	 * any other value is the shop list index of the worn weapon.
	 */
	public static int []wepean={-1,-1,-1,-1};//全角色的武器信息
	/**
	 * Holds the armor list index per hero, or -1. On shop entry it is re-equipped as equip id
	 * index+8, so index 2 becomes id 10.
	 */
	public static int []locical={-1,-1,-1,-1};//全角色的甲信息
	/**
	 * Holds the treasure list index per hero, or -1. On shop entry it is re-equipped as equip id
	 * index+21.
	 */
	public static int []goodID={-1,-1,-1,-1};//全角色的宝物信息
	
	public static MenuItem[] shopMenuxin = new MenuItem[1];
	public static boolean[]  shopMenu;//商店的交易菜单项
	
	
	
	
    /**
     * Starts null and needs at least 5 entries before the pause screen draws, because
     * show_gameMenu_Pause reads entries 0..4.
     */
    public static boolean pauseMenuIsTouch[] = null;
	
	/**
	 * 系统的相关处理
	 */
	private static final void do_gameMenu_system(){
	}
	
	/**
	 * 左右移动 时的相应事件
	 */
	public static void doZuoyou(){
	}
	
	/**
	 * 暂停菜单
	 * @param g
	 */
    private static final void show_gameMenu_Pause(Graphics g) {
        // Values 1, 2 and 3 slide the panel up and then go to states 4, 2 and 32. Any other value
        // slides it down. Each frame the speed grows by 15, so from 0 the offset runs -15, -45,
        // -90, -150, -225, -315, -420 and passes -350 on the 7th frame.
        if( CGame.fengRen1Dis ==1 ){

    		CGame.addSpeed += 15;			
    		CGame.fengRen0Dis -= (CGame.addSpeed + 0);													
    		if( CGame.fengRen0Dis <=-350 ){//移出边缘，转入下一状态
    			CGame.fengRen1Dis = 0;
    			CGame.addSpeed = 0;
    			
    			// Returns before drawing, so the frame that changes state draws nothing here.
    			CGame.setState( (byte) 4 );						
    			return ;
    		}					
    		
    	}										   
        else if( CGame.fengRen1Dis ==2 ){
        	       		
    		CGame.addSpeed += 15;			
    		CGame.fengRen0Dis -= (CGame.addSpeed + 0);													
    		if( CGame.fengRen0Dis <=-350 ){//移出边缘，转入下一状态
    			CGame.fengRen1Dis = 0;
    			CGame.addSpeed = 0;					
    			
    			CGame.setState( (byte) 2 );						
    			return ;
    		}
    		
    	}		
        else if( CGame.fengRen1Dis ==3 ){
        	    		
    		CGame.addSpeed += 15;			
    		CGame.fengRen0Dis -= (CGame.addSpeed + 0);													
    		if( CGame.fengRen0Dis <=-350 ){//移出边缘，转入下一状态
    			CGame.fengRen1Dis = 0;
    			CGame.addSpeed = 0;					
    			
    			CGame.setState( (byte) 32 );					
    			return ;
    		}
    		
    	}		
      
        else{
          	//天幕 下降
        	CGame.addSpeed += 15;			
        	// The curtain falls by the same growing step and is clamped at 0. The speed is reset
        	// so the next slide starts slowly.
        	CGame.fengRen0Dis += (CGame.addSpeed + 0);													
        	if( CGame.fengRen0Dis >=0 ){	
        		CGame.fengRen0Dis = 0;
        		CGame.addSpeed = 0;
        	}
    	}

		// The map is drawn first so the pause image and buttons sit on top of it.
		CGame.drawMap(g);

		if( CGame.pauseImage!=null	){	
	        g.drawImage(CGame.pauseImage,
	        		240,
	        		160+CGame.fengRen0Dis,
	        		Graphics.HCENTER+Graphics.VCENTER);		
		}
				
        UIdata.drawBlock(g,2,1  ,-1);
		  	
        // Every button's y gets the same offset as the pause image so the whole panel moves as
        // one.
        tempBlock = UIdata.getBlock((short)(2), (short)(2));
		tempBlock[1] += CGame.fengRen0Dis;
        UIdata.drawUIAni(g, 2, 2, tempBlock, pauseMenuIsTouch[0] ? 1 : 0);
        
        tempBlock = UIdata.getBlock((short)(2), (short)(3));
		tempBlock[1] += CGame.fengRen0Dis;
        UIdata.drawUIAni(g, 2, 3, tempBlock, pauseMenuIsTouch[1] ? 1 : 0);
             
        tempBlock = UIdata.getBlock((short)(2), (short)(4));
		tempBlock[1] += CGame.fengRen0Dis;
        UIdata.drawUIAni(g, 2, 4, tempBlock, pauseMenuIsTouch[2] ? 1 : 0);
        
        tempBlock = UIdata.getBlock((short)(2), (short)(5));
		tempBlock[1] += CGame.fengRen0Dis;
        UIdata.drawUIAni(g, 2, 5, tempBlock, pauseMenuIsTouch[3] ? 1 : 0);
        
        tempBlock = UIdata.getBlock(2, 6);
		tempBlock[1] += CGame.fengRen0Dis;
        UIdata.drawUIAni(g, 2, 6, tempBlock, pauseMenuIsTouch[4] ? 1 : 0);
    
    		g.drawImage(CGame.tongyongImg,
                    240,
                    30+CGame.fengRen0Dis ,
                    Graphics.HCENTER+Graphics.VCENTER);
    			 
    			 // Only one overlay is drawn per frame, in the order about, help, settings.
    			 if( CGame.is_show_about_info )	{
            		UIdata.drawBlock(g,4 , 3,0);
            		
            		tempBlock = UIdata.getBlock(10, 9);
                    g.drawImage(CGame.abouttImg,
                            tempBlock[0]+ tempBlock[2]/2,
                         tempBlock[1]+ tempBlock[3]/2,
                      Graphics.HCENTER+Graphics.VCENTER);		
                 
    				CGame.drawHelp(g,null);
    				                    
					// The touch flag picks the pressed or released image for the same block.
					if( !CGame.mainMenuTouch[4] ){
				        tempBlock = UIdata.getBlock(10, 10);
						
						g.drawImage(CGame.fengImg8,
				    			tempBlock[0]+ tempBlock[2]/2,
				    	         tempBlock[1]+ tempBlock[3]/2,
   	                 Graphics.HCENTER+Graphics.VCENTER);		    								

						
					}else{
						tempBlock = UIdata.getBlock(10, 10);
												
						 g.drawImage(CGame.fengImg9,
			            		(tempBlock[0]+ tempBlock[2]/2),
			            	     (tempBlock[1]+ tempBlock[3]/2),
			           	         Graphics.HCENTER+Graphics.VCENTER);	  
						
					 }
        		 
    		 }
    		 else if( CGame.is_show_help_info )	{    			 
    			CGame.showHelp(g);
    		 }else if( CGame.is_show_set_info )	{
    			 UIdata.drawBlock(g,4 , 3,0);
    			 
    			 tempBlock = UIdata.getBlock(10, 6);
        		 tempBlock = UIdata.getBlock(10, 9);
                 g.drawImage(CGame.shezhiImg,
                    	240,
                        80,
                      Graphics.HCENTER+Graphics.VCENTER);
    						
				if( !CGame.mainMenuTouch[4] ){
															
					 g.drawImage(CGame.fengImg8,   
	                    330,
	                    80,
	                                  Graphics.HCENTER+Graphics.VCENTER);	   		
					
				}else{					
								
					 g.drawImage(CGame.fengImg8,
			                    330,
			                    80,
			                                  Graphics.HCENTER+Graphics.VCENTER);					
				}
				
				if( !CGame.mainMenuTouch[5] ){ 
					
					 tempBlock = UIdata.getBlock(10, 7);
					 
					 g.drawImage(CGame.fengImg10,   
		                    (tempBlock[0]+tempBlock[2]/2) ,
		                    (tempBlock[1]+ tempBlock[3]/2) , 
		                                  Graphics.HCENTER+Graphics.VCENTER);	      		
				}else{					
											
					tempBlock = UIdata.getBlock(10, 7);
			
					 g.drawImage(CGame.fengImg11,
			                    (tempBlock[0]+tempBlock[2]/2),
			                    (tempBlock[1]+ tempBlock[3]/2), 
			                                  Graphics.HCENTER+Graphics.VCENTER);	
				}
				
				if( !CGame.mainMenuTouch[6] ){
					tempBlock = UIdata.getBlock(10, 8);
					 g.drawImage(CGame.fengImg12,  
		                    (tempBlock[0]+tempBlock[2]/2),
		                    (tempBlock[1]+ tempBlock[3]/2),
		                                  Graphics.HCENTER+Graphics.VCENTER);		  			
					
				}else{						
					tempBlock = UIdata.getBlock(10, 8);
					 g.drawImage(CGame.fengImg13,
			                    (tempBlock[0]+tempBlock[2]/2),
			                    (tempBlock[1]+ tempBlock[3]/2),
			                                  Graphics.HCENTER+Graphics.VCENTER);					
				}
				
			}
    }
    
   
    
    private static byte curShopId;
    
    public static void setShopId(byte id){
    	curShopId = id;
    }
    
    public static byte curShopId(){
    	return CGame.shopID;
    }
    
    /**
     * 设置商店类型
     * @param type
     */
    public static void setShopType(byte type){
    	shopType = type;
    }
    private static XHero curHero;
    
    public static short[]tempBlock;
    
    //商店类型
    public static byte shopType =0;
  
    // 玩家是否要买晶币
    public static boolean isBuyJin;
    
    public static int jinbibuzuTime;
    
    private static boolean good_isBuy=false;
    
    /**
     * Resets shop state and puts this hero's saved gear back on. It must run before doEquipShop
     * because it allocates shopMenu and shopMenuxin.
     */
    public static void initEquipShop(){
    	
    	jinbibuzuTime = 0;
    	
    	CGame.shopID = 0;    	
   	
    	isBuyJin = false;
    
    	MusicSound.playSound(16);
    	
    	CGame.buyjinMenu[0].setPosition(-50, 300);
    	
    	switch(shopType){
    		case 0:
	    		 curList.setCurrent(9, true);
    		break;
    		case 1:
    			curList.setCurrent(9, true);
    		break;
    		case 2:
    			curList.setCurrent(9, true);
    		break;
    	}
    	
    	
    	
    	// The array is reused while the shop is open. exitEquipShop sets it to null, so the next
    	// entry allocates it again.
    	if(shopMenu  == null)
    		 shopMenu = new boolean[4];
    	 else{
    		 shopMenu[0]=false;
    		 shopMenu[1]=false;
    		 shopMenu[2]=false;
    		 shopMenu[3]=false;
    	 }   	
    	
        
    	
    	 if(wepean[CGame.heroIndex]!=-1){//穿上武器
    		 boolean putOn;
    		 // Weapon indices above 7 all map to equip 42 and baseInfo[6] = 50. Lower ones map to
    		 // baseInfo[6] = index+14, so index 3 gives 17.
    		 if(wepean[CGame.heroIndex]>7)
    			  putOn =CGame.curHero.putOnEquip(42);
    		 else
    			  putOn =  CGame.curHero.putOnEquip(  wepean[CGame.heroIndex]);
    		 
    		 if( putOn )
    		 {
    			 if( wepean[CGame.heroIndex]>7 )
    				 CGame.curHero.baseInfo[6] = 42+8;
    			 else
    			  CGame.curHero.baseInfo[6] = (short)((short)wepean[CGame.heroIndex] + 8+6);
    		 }
    	 }
    	 	
    	 if(locical[CGame.heroIndex]!=-1){//穿上体甲
    		 CGame.curHero.putOnEquip(locical[CGame.heroIndex]+8);
    	 }
    	 
    	 if(goodID[CGame.heroIndex]!=-1)//穿上宝物
    	 {
    		 CGame.curHero.putOnEquip(goodID[CGame.heroIndex]+21);
    	 }
    	 	
    	 
    	 	curList0.setCurrent(0, true);
    	 	
    	 // On tutorial step 0 the list opens at item 3 with the cursor on its first row.
    	 if(teacheIndex==0){
				curList.startIndex = 3;
			curList.setCursorIndex(0);
    	 }
    	 
    	     // The images are loaded on every entry. exitEquipShop releases the menu item built
    	     // from them.
    	     Image img0 = Tools.loadImage("f01");
    		 Image img1 = Tools.loadImage("f02");
    		 
    		shopMenuxin[0] = MenuItem.initWithImg(
    					img0,

        				0,
        				0,
        				img0.getWidth(), 
        				img0.getHeight(),
        				
        				img1, 
        				
        				 0,
        				 0,
        				 img1.getWidth(),
        				 img1.getHeight()
        				);
    		 shopMenuxin[0].setPosition(420, 292);
    		 
    }
    
    public static int teacheIndex = -1;
    
    private static void initWeapDifference(){
         for( int i=0;i<weaponDifference.length;i++)
        	 weaponDifference[i]  = 0;    
    }
    
    /**
     * Holds 12 zeros until an item is selected. After that it is replaced by the array from
     * getEquipAddInfo, and initWeapDifference zeroes whatever array is current.
     */
    static short[]weaponDifference =  new short[12];
    
    public static void exitEquipShop(){
         shopMenu = null;
         MenuItem.Release(shopMenuxin);
       
    }          
    
    /**
     * Runs once per frame. While isBuyJin is set it does nothing, and while jinbibuzuTime is above
     * 0 it only counts down and ignores keys.
     */
    public static void doEquipShop(){
    	if( !isBuyJin ){
	    	  if( CGame.mainMenuID==400 ){
			    		 CGame.setState((byte) 31);
			  }else if( jinbibuzuTime > 0 ){
			    		  jinbibuzuTime--;
			    		  if(jinbibuzuTime <= 0 ) {
			    	  	  		jinbibuzuTime=0;
			    			}
			    	  	} 
			       else{
			    	   
			    	   curList.navigate();
			    	   
			    	   if( curList.curItem()!=null ){//计算装备之后的数据变化
			    		  weaponDifference = 
			    			  CGame.curHero.getEquipAddInfo(
			    			  		curList.curItem()
			    			  		);			    		   
			    	   }else  
			    		   initWeapDifference();
			    	   
			    	   // Key mask 20480 starts a purchase. With too little money it only plays a
			    	   // sound and sets isBuyJin, so nothing is bought or equipped.
			    	   if(   Key.IsKeyPressed( 20480 )  ){//购买和装备的相关处理	
			    		   good_isBuy = false;
			    			int shoudMoney = 0;
			    			shoudMoney = curList.curItem().getPrice();
			    			if( CGame.moneys < shoudMoney )// 需要的金钱数量
			    			{								
			    				MusicSound.playSound(6);
			    				
			    				isBuyJin = true;			    				
			    				return;
			    			}	
			    			
			    			/**************购买道具***************/
			    			MusicSound.playSound(5);
			    			
							// These checks run one after another, but each step only goes from an
							// even value to the next odd one, so one purchase moves the tutorial
							// by at most one step.
							if( teacheIndex == 0 ){
								teacheIndex = 1;
							}
							
							if( teacheIndex == 2){
								teacheIndex = 3;
							}
							
							if( teacheIndex == 4){
								teacheIndex = 5;
							}
							
							if( teacheIndex == 6){
								teacheIndex = 7;
							}
							
				    		// The price is negated so addMoney subtracts it. baoshis is then
				    		// re-read from property[24].
				    		shoudMoney=(  -shoudMoney);			    		
				    		curHero.addMoney( shoudMoney );
				    		CGame.baoshis = 
				    		curHero.property[24];
				    		// Skill list indices map onto skillIsBuy with gaps: 0..3 go to 10..13,
				    		// 4..8 go to 15..19 and 9 goes to 21. For example, index 5 marks 16.
				    		switch(CGame.shopID){				    			
									
									case 0:
										if(curList.index()<4){
											XHero.skillIsBuy[curList.index()+10]=true;
										}else if( curList.index()<9){
											XHero.skillIsBuy[curList.index()+11]=true;
										}else if( curList.index()<10){
												XHero.skillIsBuy[curList.index()+12]=true;
										}
									break;
									case 1:
										XHero.weaponIsBuy[curList.index()]=true;
									break;
									case 2:
										XHero.loricaeIsBuy[curList.index()]=true;
									break;
									case 3:
										XHero.goodsIsBuy[curList.index()]=true;
										
									break;
									default:
									break;
						    	 } 
						    	
						    	   // The save to RMS is skipped while the tutorial is still
						    	   // running.
						    	   if( CGame.teacheIsOver)
				    				CGame.saveToRMS( "qj2_Name",1);
				    		
				    		/**************装备道具***************/  
						    	 switch(CGame.shopID){
									
									case 0:
										if(  XHero.skillIsBuy[curList.index()+10]&&curList.curItem() != null){
											CGame.curHero.putOnEquip(curList.curItem());
										}
									break;
																		
									case 1:
										if(  XHero.weaponIsBuy[curList.index()]&&curList.curItem() != null){
											boolean putOn = CGame.curHero.putOnEquip(curList.curItem());	
										
												wepean[CGame.heroIndex] =curList.index();									
																				
											if( putOn )
						    		 {
										 if( wepean[CGame.heroIndex]>7 )
											 CGame.curHero.baseInfo[6] = 42+8;
										 else
										  CGame.curHero.baseInfo[6] = (short)((short)wepean[CGame.heroIndex] + 8+6);
						    		 
						    			 curList0.setCurrent(0, true);				    			
											}	
											
										}
									break;
									
									case 2:
										if(  XHero.loricaeIsBuy[curList.index()]&&curList.curItem() != null){
											boolean putOn  = 	CGame.curHero.putOnEquip(curList.curItem());
											
											if( putOn  )
						    		 {
			    			 curList0.setCurrent(0, true);
			    			
			    			locical[CGame.heroIndex] =  curList.index();
			    		 }
										}
									break;
									
									case 3:
										if(  XHero.goodsIsBuy[curList.index()]&&curList.curItem() != null)
										{
											boolean putOn =	CGame.curHero.putOnEquip(curList.curItem());
											
											if( putOn  )
						    		 {
			    			 curList0.setCurrent(0, true);
			    			
			    			goodID[CGame.heroIndex] =  curList.index();
			    		 }
										}
									break;
									
									default:
									break;
								 } 			    		
				    		
				    		
			    	    }
				   		    	// 已装备的再选中则卸下，否则装备
			  	   		    	if( CGame.shopID!=0  ){	        			
			    	   		    	if(
			    	   		    	 Key.IsKeyPressed( 8192 ) ){
			    	   		    		switch(CGame.shopID){
											
											case 0:
												if(  XHero.skillIsBuy[curList.index()+10]&&curList.curItem() != null){
													CGame.curHero.putOnEquip(curList.curItem());
												}
											break;
											
											case 1:
												// Choosing the weapon already worn takes it off and
												// sets baseInfo[6] back to 13. curList0 element 0 is
												// the weapon slot, 1 the armor slot and 2 the
												// treasure slot, matching property 28, 29 and 30.
												if( wepean[CGame.heroIndex] == curList.index()  ){
			            					if(CGame.curHero.property[28] != -1){
			            						CGame.curHero.putOffEquip(curList0.elementAt(0));

			            						CGame.curHero.baseInfo[6] = 13;			            						
			            						wepean[CGame.heroIndex] =-1;	

			            					}            		
			            				}else{				            					
	            					if(  XHero.weaponIsBuy[curList.index()]&&curList.curItem() != null){

											boolean putOn  =CGame.curHero.putOnEquip(curList.curItem());
											
											wepean[CGame.heroIndex] =curList.index();   
				    		 
				    		 if( putOn )
				    		 {
																	    	
						    		 if( wepean[CGame.heroIndex]>7 )
						    			 CGame.curHero.baseInfo[6] = 42+8;
						    		 else
						    		  CGame.curHero.baseInfo[6] = (short)((short)wepean[CGame.heroIndex] + 8+6);
						    		 
						    			 curList0.setCurrent(0, true);				    			
			            		 }
											}
				            		
				            	}																						
									break;
									case 2:
										if(locical[CGame.heroIndex] == curList.index() ){           		
				            		if(CGame.curHero.property[29] != -1){
				            			CGame.curHero.putOffEquip(curList0.elementAt(1));
				            			locical[CGame.heroIndex] =-1;	
				            			}
				            		}else{
				            			if(  XHero.loricaeIsBuy[curList.index()]&&curList.curItem() != null){
												boolean putOn  =CGame.curHero.putOnEquip(curList.curItem());
												
												if( putOn  ){
					    			 curList0.setCurrent(0, true);
					    			
					    			locical[CGame.heroIndex] =  curList.index();
					    		 }	
												
			            	}
	            			}											
										break;
										case 3:
											if(goodID[CGame.heroIndex] == curList.index() ){           		
					            		if(CGame.curHero.property[30] != -1){
					            			CGame.curHero.putOffEquip(curList0.elementAt(2));
					            			goodID[CGame.heroIndex] =-1;	
					            			}
					            		}else{
					            			if(  XHero.goodsIsBuy[curList.index()]&&curList.curItem() != null){
													boolean putOn  =CGame.curHero.putOnEquip(curList.curItem());
													
													if( putOn  ){
						    			 curList0.setCurrent(0, true);
						    			
						    			goodID[CGame.heroIndex] =  curList.index();
						    		 }	
													
				            	}
		            			}											
											break;									
									default:
									break;
			  					   		    	}	
			  	   		    	 }
			  	   		    	
			  	   		    	}		    	   
			    	   		    	// Key masks 32, 64 and 256 take off the weapon, armor and
			    	   		    	// treasure directly in any shop. Each works only if the
			    	   		    	// matching property slot is not -1.
			    	   		    	if( Key.IsKeyPressed( 32 )&& CGame.curHero.property[28] != -1/*是否装备了装备*/)
			    	   		    	{	
			    	   		    		CGame.curHero.putOffEquip(curList0.elementAt(0));
			            					
			            					CGame.curHero.baseInfo[6] =13;
			            					
			            					
			            					wepean[CGame.heroIndex] =-1;	
			  	          	}
			    	   		    	if( Key.IsKeyPressed( 64 ) &&CGame.curHero.property[29] != -1/*是否装备了装备*/ )
			    	   		    	{
			    	   		    		 CGame.curHero.putOffEquip(curList0.elementAt(1));	
			    	   		    		 
			   		    				locical[CGame.heroIndex] =-1;		
			    	  	   		    	}
			    	   		    	if( Key.IsKeyPressed( 256 ) &&CGame.curHero.property[30] != -1/*是否装备了装备*/ )
			    	   		    	{
			    	   		    		 CGame.curHero.putOffEquip(curList0.elementAt(2));	
			   		    				goodID[CGame.heroIndex] =-1;	
			    	  	   		    	}
			  	   		    	
			         }            	                   
            }                                    
    }
  
}
