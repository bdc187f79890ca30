/*
 * Bridges the SmsInfo hooks to the EgamePay SDK. Payments pick a tool alias by billing index and
 * post the SDK call to a static handler, and the listener maps success to SmsSDK.sendSuccessLogic
 * and both failure and cancel to SmsSDK.sendMessageCancel. Pause and resume go to EgameAgent,
 * while music and login always report true.
 */
package com.cl.sms.eg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;

import com.cl.sms.SmsInfo;
import com.cl.sms.SmsSDK;

import java.util.HashMap;
import java.util.Map;

public class EGSms implements SmsInfo{
	
	private int GameId = 5025754;
	private static final String[] KEY_TOOLS_ALIAS = {
		"5156354",
		"5156355",
		"5156356",
		"5156357",
		"5156358",
		"5156359",
		"5156360",
		"5156361",
		"5156362",
		"5156363",
	};
	
	/**
	 * Bound to the Looper of the thread that first loads this class; moreGame, exitGame and pay
	 * all run their SDK calls there.
	 */
	public static Handler  handler = new Handler();
	
	@Override
	public void initSDK(Context context) {
		try {
			ApplicationInfo aInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			aInfo.metaData.getInt("EGAME_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		// The context must be an Activity here and in moreGame, exitGame and Pay, because each
		// casts it.
		EgamePay.init((Activity) context);
		CheckTool.init(context);
	}

	@Override
	public void onPause(Context context) {
		EgameAgent.onPause(context);
		
	}

	@Override
	public void onResume(Context context) {
		EgameAgent.onResume(context);
	}

	@Override
	public boolean isMusicEnabled() {
		return true;
	}

	@Override
	public boolean isLogin() {
		return true;
	}

	@Override
	public void moreGame(final Context context) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				EgamePay.moreGame((Activity) context);
			}
		});
	}

	@Override
	public void exitGame(final Context context) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				EgamePay.exit((Activity) context, new EgameExitListener(){

					@Override
					public void exit() {
						// Confirming exit finishes the activity held by SmsSDK, then ends the
						// process.
						SmsSDK.smsActivity.finish();
						System.exit(0);
					}

					@Override
					public void cancel() {
						
					}
					
				});
			}
		});
	}

	@Override
	public boolean pay(final Context context, final boolean isRepeated, int billingID) {
		
		final HashMap<String, String> payParams = new HashMap<String, String>();
		// 按道具方式支付时传入道具别名
		payParams.put("toolsAlias", KEY_TOOLS_ALIAS[billingID]);
		
		handler.post(new Runnable() {
			@Override
			public void run() {
				Pay(context, payParams);
			}
		});
		
		// Returns true at once; the result is delivered later through the EgamePayListener in Pay.
		return true;
	}
	
	private void Pay(final Context context, final HashMap<String, String> payParams){
		new AlertDialog.Builder(context).setTitle("支付SDK测试");
		// The listener has three outcomes: success, failure and cancel. Failure's error code is
		// not passed on, so SmsSDK cannot tell a failure from a cancel.
		EgamePay.pay((Activity) context , payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				SmsSDK.sendSuccessLogic();
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				SmsSDK.sendMessageCancel();
			}

			@Override
			public void payCancel(Map<String, String> params) {
				SmsSDK.sendMessageCancel();
			}
		});
	}
	
	@Override
	public void InitApplication(Context appcontext) {
		
	}
	
	
}
