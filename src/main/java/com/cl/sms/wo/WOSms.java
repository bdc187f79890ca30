/*
 * Bridges the SmsInfo hooks to the Unicom Utils singleton. Pause, resume and login state are
 * forwarded to that singleton, and payments post Utils.pay with a three-digit billing code to a
 * static handler. Results come back through paylistener, which clears SmsSDK.isInPaying and
 * reports the outcome to SmsSDK.
 */
package com.cl.sms.wo;

import android.content.Context;
import android.os.Handler;

import com.cl.sms.SmsInfo;
import com.cl.sms.SmsSDK;
import com.unicom.dcLoader.Utils;

public class WOSms implements SmsInfo {
	/**
	 * Bound to the Looper of the thread that first loads this class; pay runs there.
	 */
	public static Handler handler = new Handler();
	
	@Override
	public void initSDK(Context context) {
	}

	@Override
	public void onPause(Context context) {
		Utils.getInstances().onPause(context);
	}

	@Override
	public void onResume(Context context) {
		Utils.getInstances().onResume(context);
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public boolean isLogin() {
		// Login is reported as whether the Utils SDK has finished initializing.
		return Utils.getInstances().isInit();
	}

	@Override
	public void moreGame(Context context) {
	}

	@Override
	public void exitGame(Context context) {
	}
	
	// Billing codes are 1-based and zero-padded to three digits.
	private static String getBillingIndex(int billingID) {
		// For example, billingID 4 gives "005" and 12 gives "013".
		return billingID <= 8 ? ("00" + (billingID + 1)) : ("0" + (billingID + 1));
	}
	
	@Override
	public boolean pay(final Context context, boolean isRepeated, int billingID) {
		
		final String billNumber = getBillingIndex(billingID);
		
		handler.post(new Runnable() {
			@Override
			public void run() {
				Utils.getInstances().pay(
						context, 
						billNumber, //计费索引码(ID)
						new paylistener() //IAP支付结果回调
						);
			}
		});
		
		return true ;
	}

	@Override
	public void InitApplication(Context appcontext) {
		System.loadLibrary("megjb");
		// The result listener given at init ignores results; each payment passes its own
		// paylistener instead.
		Utils.getInstances().initSDK(appcontext, new Utils.UnipayPayResultListener(){
			@Override
			public void PayResult(String paycode, int tag, int flag, String error) {
				
			}
		});
	}
	
	private class paylistener implements Utils.UnipayPayResultListener{
		@Override
		public void PayResult(
				String paycode,//计费码（ID）
				int tag,//支付结果
				int flag,
				String error
				){
			SmsSDK.isInPaying = false;
			// Tag 1 means success and tags 2 and 3 mean cancel. Any other tag sends nothing, but
			// the paying state is still cleared.
			switch(tag){
				case 1:
					SmsSDK.sendSuccessLogic();
					//Unicom IAP支付成功
					break;
				case 2:
					SmsSDK.sendMessageCancel();
					//Unicom IAP支付失败
					break;
				case 3:
					SmsSDK.sendMessageCancel();
					//Unicom IAP支付取消
					break;
			
			}
		}
	}
}
