/*
 * Static front end for in-game SMS purchases. It builds one SmsInfo implementation from smsType,
 * narrowing the combined types by SIM prefix, and forwards lifecycle calls to it. A purchase runs
 * from into_MessageDialog to into_Message, which asks the implementation to pay and records the
 * item id in messageType; sendSuccessLogic or sendMessageCancel then settles that id against game
 * state. isInPaying and isInDialog allow one purchase at a time, and the one-time flags in
 * isHaveBuy are kept in a record store. InitApplication must run first, since smsinfo is null
 * until then.
 */
package com.cl.sms;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import cl.game.CGame;
import cl.game.GameUI;
import cl.game.XHero;

import com.cl.sms.cm.CMSms;
import com.cl.sms.eg.EGSms;
import com.cl.sms.mm.MMSms;
import com.cl.sms.wo.WOSms;
import com.welvotia.boxing.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class SmsSDK {

	private static SmsInfo smsinfo;
	public enum SMS_TYPE 
	{
		TYPE_CM,
		TYPE_MM,
		TYPE_EG,
		TYPE_WO,
		TYPE_MM_EG_WO,
		TYPE_CM_EG_WO
	}
	
	/**
	 * A combined value is narrowed to a single type by checkSIM; a single value here skips the SIM
	 * check.
	 */
	public static SMS_TYPE smsType = SMS_TYPE.TYPE_CM_EG_WO;
	/**
	 * Purchase ids; each indexes SMS_TITLE, SMS_DESC and isHaveBuy, so all three must keep this
	 * order.
	 */
	public static final int TYPE_BUY_LEVEL=0;
	
	public static final int TYPE_BUY_QIANNENG0=1;
	public static final int TYPE_BUY_QIANNENG1=2;
	public static final int TYPE_BUY_QIANNENG2=3;
	public static final int TYPE_BUY_MONEY0=4;
	
	public static final int TYPE_BUY_MONEY1=5;
	public static final int TYPE_BUY_MONEY2=6;
	public static final int TYPE_BUY_LIBAO=7;
	public static final int TYPE_BUY_LIFE=8;
	public static final int TYPE_BUY_BAOLU=9;

	
	private static final String STR_RMS = "mewSmsData";
public static Activity smsActivity;
	private static final String[] SMS_TITLE = {
		"正版激活","购买潜能点5个","购买潜能点20个","购买潜能点50个",
		"购买金币2000","购买金币6000","购买金币20000",
		"购买大礼包","死亡复活","购买暴怒"
	};
	private static final String[] SMS_DESC ={
		"开启后续关卡，送套装和道具，您仅需花费8元",
		"购买5个潜能点，您仅需花费2元",
		"购买20个潜能点，您仅需花费5元",
		"购买50个潜能点，您仅需花费10元",
		"购买2000金币，您仅需花费3元",
		"购买6000金币，您仅需花费6元",
		"购买20000金币，您仅需花费15元",
		"购买100个潜能点，30000金币，您仅需花费20元",
		"复活角色，继续战斗，送一个暴怒，您仅需花费4元",
		"购买3次暴怒，您仅需花费4元"
	};
	/**
	 * Id of the purchase in progress, read by both settle methods.
	 */
	private static int messageType=0;
	/**
	 * Set when payment starts and cleared by either settle method; while true, into_Message starts
	 * no new payment.
	 */
	public static boolean isInPaying=false;
	private static boolean isInDialog=false;
	
	/**
	 * One-time purchase flags, sized 20 though ids run 0 to 9; readRmsData replaces the array with
	 * one of the stored length.
	 */
	public static boolean[] isHaveBuy=new boolean[20];

	/**
	 * Any type still combined after checkSIM falls to the default branch and gets MMSms.
	 */
	public static void InitApplication(Context appcontext) {
		if(smsType==SMS_TYPE.TYPE_MM_EG_WO || smsType==SMS_TYPE.TYPE_CM_EG_WO)
			checkSIM(appcontext.getApplicationContext());
		
		switch(smsType){
		case TYPE_CM:
			smsinfo = new CMSms();
			break;
		case TYPE_MM:
			smsinfo = new MMSms();
			break;
		case TYPE_EG:
			smsinfo = new EGSms();
			break;
		case TYPE_WO:
			smsinfo = new WOSms();
			break;
		default:
			smsinfo = new MMSms();
			break;
		}
		
		smsinfo.InitApplication(appcontext);
	}

	/**
	 * Keeps the activity used by the id-only overloads, then loads the saved flags.
	 */
	public static void initSDK(Activity context) {
		smsActivity=context;
		smsinfo.initSDK(context);
		readRmsData();
	}


	/**
	 * Pays only if the item is repeatable or not yet bought, no payment is pending, and the
	 * implementation accepts. It then pauses the game and records id for the settle step. For
	 * example, id 0 already bought with isRepeated false returns false without calling pay.
	 */
	public static boolean into_Message(Context context,int id,boolean isRepeated)
	{
		boolean canPayGo=false;
		if(isRepeated||!isHaveBuy[id])
		{
			if(!isInPaying)
			if(smsinfo.pay(context, isRepeated,id))
			{
				isInPaying=true;
				CGame.isPause=true;	
				messageType=id;
				canPayGo=true;
			}
		}
		return canPayGo;
	}
	public static boolean into_Message(int id,boolean isRepeated){
		return into_Message(smsActivity,id,isRepeated);
	}
	
	/**
	 * The game is paused and messageType set before the user chooses, so No settles the right id.
	 * canPayGo is never changed here, so the return is false; the outcome comes from the buttons.
	 */
	public static boolean into_MessageDialog(final Context context,final int id,final boolean isRepeated)
	{
		boolean canPayGo=false;
		if(isRepeated||!isHaveBuy[id])
		{
			if(!isInPaying)
			if(!isInDialog){
				isInDialog=true;
				CGame.isPause=true;	
				messageType=id;
				final DialogSure2 dialog = new DialogSure2(context,R.style.SmsSureDialog2,SMS_TITLE[id],SMS_DESC[id],"购买","取消");
				// show() runs onCreate, which inflates the buttons, so the listener setters must
				// follow it.
				dialog.show();
				// With back-key cancel off, only a button closes the dialog, and both reset
				// isInDialog.
				dialog.setCancelable(false);
				dialog.setOnClickYes(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						isInDialog=false;
						SmsSDK.into_Message(context, id, isRepeated);
						}
				});
			dialog.setOnClickNo(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					isInDialog=false;
					SmsSDK.sendMessageCancel();
				}
			});
				
			}
		}
		return canPayGo;
	}

	public static boolean into_MessageDialog(int id,boolean isRepeated) {
		return into_MessageDialog(smsActivity, id, isRepeated);
	}

	public static boolean isMusicEnabled() {
		return smsinfo.isMusicEnabled();
	}

	public static boolean isLogin() {
		return smsinfo.isLogin();
	}

	public static void moreGame(Context context) {
		smsinfo.moreGame(context);
	}

	public static void exitGame(Context context) {
		smsinfo.exitGame(context);
	}

	public static void onPause(Context context) {
		smsinfo.onPause(context);
	}

	public static void onResume(Context context) {
		smsinfo.onResume(context);
	}

	/**
	 * Writes an int count, then one byte per flag, into record 1; 20 flags take 4 + 20 = 24 bytes.
	 */
	private static void saveRmsData()
	{
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(STR_RMS, false);
		} catch (Exception ex1) {
		}
		// A new store gets a one-byte placeholder so that record 1 exists for setRecord.
		if (rs == null) {
			rs = RecordStore.openRecordStore(STR_RMS, true);
			rs.addRecord(new byte[1], 0, 1);
		}
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			try {
				dos.writeInt(isHaveBuy.length);
				for (int i = 0; i < isHaveBuy.length; i++) {
					dos.writeBoolean(isHaveBuy[i]);
				}
			} catch (Exception ex1) {
			}
			dos.close();
			byte[] sav = baos.toByteArray();
			rs.setRecord(1, sav, 0, sav.length);
			rs.closeRecordStore();
			baos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Reads the count, then that many booleans from record 1, which is the layout saveRmsData
	 * writes.
	 */
	private static void readRmsData()
	{
		RecordStore rs;
		rs = RecordStore.openRecordStore(STR_RMS, false);
		try {
			if (rs != null) {
				byte[] load=null;
					load= rs.getRecord(1);
				if (load != null) {
					DataInputStream dis = new DataInputStream(
							new ByteArrayInputStream(load));
				
						int len=dis.readInt();
						isHaveBuy = new boolean[len];
						for (int i = 0; i < isHaveBuy.length; i++) {
							isHaveBuy[i] = dis.readBoolean();
						}
					dis.close();
					rs.closeRecordStore();
				}
			}
		} catch (Exception ex1) {
			ex1.printStackTrace();
		}
	}
	
	/**
	 * Maps the subscriber id to a single type by prefix; an empty id is replaced by the SIM
	 * operator code, which starts with the same digits. For example, TYPE_CM_EG_WO with a 46001
	 * prefix becomes TYPE_WO.
	 */
	private static void checkSIM(Context context)
	{
		String imsi = null;
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try{
		 	imsi = telManager.getSubscriberId();
		 	
		 	String operator=telManager.getSimOperator();
		 	if(imsi.equals(""))
		 		imsi = operator;
		 	
		 	if(imsi != null)
		 	{
		 		/*
		 		 *  中国移动: 46000, 46002, 46007, 46020
					中国联通: 46001, 46006
					中国电信: 46003, 46005, 460011
		 		 */
		 		
		 		//CM
		 	     if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007") || imsi.startsWith("46020"))
		 	     {
		 	    	 
		 	    	 // For these prefixes the requested combination decides between MM and CM.
		 	    	 switch(smsType){
		 	    	 case TYPE_MM_EG_WO:
		 	    		 smsType=SMS_TYPE.TYPE_MM;
		 	    	 break;
		 	    	 default:
		 	    		smsType=SMS_TYPE.TYPE_CM;
		 	    	 }
		 	     }
		 	     else 
		 	     {
		 	    	 //WO
		 	       if (imsi.startsWith("46001") || imsi.startsWith("46006"))
		 	       {
		 	    	   smsType=SMS_TYPE.TYPE_WO;
		 	       }
		 	       else
		 	     //EG
		 	       if (imsi.startsWith("46003") || imsi.startsWith("46005") || imsi.startsWith("460011"))
		 	       {
		 	    	  smsType=SMS_TYPE.TYPE_EG;
		 	       }
		 	       else 
		 	    	if(imsi.equals(""))
		 	    	{
		 	    		
		 	    	}
		 	     }
		 		
		 		 // Covers prefixes that no branch matched: an unmatched id under TYPE_CM_EG_WO
		 		 // ends as TYPE_CM.
		 		 switch(smsType){
		 	    	 case TYPE_MM_EG_WO:
		 	    		 smsType=SMS_TYPE.TYPE_MM;
		 	    	 break;
		 	    	 case TYPE_CM_EG_WO:
		 	    		 smsType=SMS_TYPE.TYPE_CM;
			 	    	break;
			 	    default:
			 	    }
		 	}
		}catch(Exception e)
		{
			// On an exception smsType stays combined, so InitApplication builds MMSms.
			e.printStackTrace();
		}
 		
	}
	
	/**
	 * Applies the reward for messageType after a successful payment. Only the level unlock and the
	 * gift pack set their one-time flag.
	 */
	public static void sendSuccessLogic()
	{
		isInPaying=false;
		switch(messageType)
		{
		case TYPE_BUY_LEVEL:
			XHero.weaponIsBuy[7]=true;
			XHero.loricaeIsBuy[12]=true;
			boolean canPutOn=CGame.curHero.putOnEquip(7);
			GameUI.weaponID[0]=7;
			GameUI.weaponID[1]=7;
			GameUI.weaponID[2]=7;
			GameUI.weaponID[3]=7;
			// All four slots were just set to 7, so baseInfo[6] becomes 7 + 7 + 7 = 21 whatever
			// heroIndex is.
			if(canPutOn)
				CGame.curHero.baseInfo[6]=(short) ((short) GameUI.weaponID[CGame.heroIndex]+7+7);
			// Armour 12 is equip id 12+8, the id loadFight wears for loricaeID 12.
			canPutOn=CGame.curHero.putOnEquip(12+7+1);
			if(canPutOn)
			{
				GameUI.loricaeID[0]=12;
				GameUI.loricaeID[1]=12;
				GameUI.loricaeID[2]=12;
				GameUI.loricaeID[3]=12;
			}
			
			isHaveBuy[messageType]=true;
			// The gear is kept with the game's save; the flag alone would stop the offer for good.
			CGame.saveToRMS("qj2_Name", 1);
			break;
		case TYPE_BUY_QIANNENG0:
			CGame.skillPoint[CGame.heroIndex]+=5;
			CGame.saveToRMS("qj2_Name", 1);
			break;
		case TYPE_BUY_QIANNENG1:
			CGame.skillPoint[CGame.heroIndex]+=20;
			CGame.saveToRMS("qj2_Name", 1);
			break;
		case TYPE_BUY_QIANNENG2:
			CGame.skillPoint[CGame.heroIndex]+=50;
			CGame.saveToRMS("qj2_Name", 1);
			break;
		case TYPE_BUY_MONEY0:
			CGame.moneys+=2000;
			CGame.saveToRMS("qj2_Name", 1);
			break;
		case TYPE_BUY_MONEY1:
			CGame.moneys+=6000;
			CGame.saveToRMS("qj2_Name", 1);
			break;
		case TYPE_BUY_MONEY2:
			CGame.moneys+=20000;
			CGame.saveToRMS("qj2_Name", 1);
			break;
		case TYPE_BUY_LIBAO:
			CGame.skillPoint[CGame.heroIndex]+=100;
			CGame.moneys+=30000;
			isHaveBuy[messageType]=true;
			CGame.saveToRMS("qj2_Name", 1);
			isHaveBuy[messageType]=true;
			break;
		case TYPE_BUY_LIFE:
			CGame.fuhuoPoint=0;
			CGame.dazhaoNumber++;
			CGame.curHero.clearFlag(128);
			CGame.curHero.clearFlag(256);
			CGame.curHero.setFlag(8);
			CGame.curHero.setFlag(16);
			CGame.curHero.setState((short) 0);
			// The hero's property[4] and the shown value both take property[5].
			GameUI.heroShownHp=CGame.curHero.property[5];
			CGame.curHero.property[4]=CGame.curHero.property[5];
			CGame.isFuhuo=false;
			
			XHero.poisonTime=0;
			XHero.poisonPower=0;
			GameUI.heronumIsOver=false;
			CGame.setState((byte)4);
			
			// The opponent loses 30% of property[4], truncated: 250 - 250*30/100 = 175. From level
			// 40 on, that opponent is curDaoju.
			if(CGame.curLevelID<40)
				CGame.curEnemy.property[4]-=CGame.curEnemy.property[4]*30/100;
			else
				CGame.curDaoju.property[4]-=CGame.curDaoju.property[4]*30/100;
			break;
		case TYPE_BUY_BAOLU:
			CGame.dazhaoNumber+=3;
			break;
		}
		// Runs for every id, so repeatable purchases rewrite unchanged flags.
		saveRmsData();
	}
	
	/**
	 * Settles a refused payment: clears isInPaying and, for the level unlock and revive only,
	 * moves the game to another state.
	 */
	public static void sendMessageCancel(){
		isInPaying=false;
		switch(messageType)
		{
		case TYPE_BUY_LEVEL:
			CGame.payGuank=false;
			CGame.setState((byte) 2);
			break;
		case TYPE_BUY_LIFE:
			// 1<<5 sets the flag bit of value 32.
			CGame.systemFlag|=1<<5;
			CGame.setState((byte) 5);
			break;
		}
	}
}
