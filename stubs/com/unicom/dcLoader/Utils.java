/*
 * Stand-in for China Unicom's payment SDK (com.unicom.dcLoader.Utils): only the members the game
 * calls. Every payment answers tag 3 (cancelled) unless a test has called answerNextPaymentPaid()
 * first.
 */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String paycode, int tag, int flag, String error);
	}

	private static final Utils instance = new Utils();
	private static boolean nextPaid;
	private boolean init;

	/** For tests only: the next payment succeeds. */
	public static void answerNextPaymentPaid() {
		nextPaid = true;
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		init = true;
	}

	public boolean isInit() {
		return init;
	}

	public void onPause(Context context) {
	}

	public void onResume(Context context) {
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		boolean paid = nextPaid;
		nextPaid = false;
		listener.PayResult(paycode, paid ? 1 : 3, 0, paid ? "" : "cancelled");
	}
}
