/*
 * Bridges the SmsInfo hooks to the GameInterface billing API: music, more-games, exit and payment
 * calls are posted to one static handler. Payment results return through paylistener, which clears
 * SmsSDK.isInPaying and reports success or cancel to SmsSDK.
 */
package com.cl.sms.cm;

import android.content.Context;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.cl.sms.SmsInfo;
import com.cl.sms.SmsSDK;

public class CMSms implements SmsInfo {
	/**
	 * The no-argument Handler binds to the Looper of the thread that first loads this class, so
	 * every posted SDK call runs on that thread.
	 */
	public static Handler handler = new Handler();
	static boolean musicON = true;
	@Override
	public void initSDK(Context context) {
		
	}

	@Override
	public void onPause(Context context) {
	}

	@Override
	public void onResume(Context context) {
	}

	// Returns the last known value; the SDK query refreshes it asynchronously.
	@Override
	public boolean isMusicEnabled() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				musicON = GameInterface.isMusicEnabled();
			}
		});
		// When called on the handler's own thread, the posted query cannot run before this return,
		// so the first such call yields the initial true.
		return musicON;
	}

	@Override
	public boolean isLogin() {
		return false;
	}

	@Override
	public void moreGame(final Context context) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				GameInterface.viewMoreGames(context);
			}
		});
	}

	@Override
	public void exitGame(final Context context) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				GameInterface.exit(context, new GameInterface.GameExitCallback() {
					@Override
					public void onConfirmExit() {
						SmsSDK.smsActivity.finish();
						System.exit(0);
					}

					@Override
					public void onCancelExit() {
					}
				});
			}
		});
	}

	// Billing codes are 1-based and zero-padded to three digits.
	private static String getBillingIndex(int billingID) {
		// For example, 0 gives "001", 8 gives "009" and 9 gives "010".
		return billingID <= 8 ? ("00" + (billingID + 1)) : ("0" + (billingID + 1));
	}

	@Override
	public boolean pay(final Context context, final boolean isRepeated, int billingID) {
		
		final String billNumber = getBillingIndex(billingID );
		
		handler.post(new Runnable() {
			@Override
			public void run() {
				
				GameInterface.doBilling(context, true, isRepeated, billNumber, null, new paylistener());
			}
		});
		// Returns before billing runs; the real outcome arrives later through paylistener.
		return true;
	}

	private final class paylistener implements GameInterface.IPayCallback {
		public void onResult(int resultCode, String billingIndex, Object obj) {
			// Cleared before the switch so that every result code ends the paying state.
			SmsSDK.isInPaying = false;
			switch (resultCode) {
			case 1:
				SmsSDK.sendSuccessLogic();
				break;
			case 2:
			// Code 2 and any other code are reported as a cancel; only 1 counts as success.
			default:
				SmsSDK.sendMessageCancel();
			}
		}
	}

	@Override
	public void InitApplication(Context appcontext) {
		System.loadLibrary("megjb");
	}

}
