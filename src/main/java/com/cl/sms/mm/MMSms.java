/*
 * Provides the SmsInfo interface with no SDK behind it: every hook does nothing, and every query,
 * including pay, returns false.
 */
package com.cl.sms.mm;

import android.content.Context;

import com.cl.sms.SmsInfo;

public class MMSms implements SmsInfo {
	
	@Override
	public void initSDK(Context context) {
		
	}

	@Override
	public void onPause(Context context) {
		
	}

	@Override
	public void onResume(Context context) {
		
	}

	@Override
	public boolean isMusicEnabled() {
		return false;
	}

	@Override
	public boolean isLogin() {
		return false;
	}

	@Override
	public void moreGame(Context context) {
		
	}

	@Override
	public void exitGame(Context context) {
		
	}

	@Override
	public boolean pay(Context context, boolean isRepeated, int billingID) {
		// Returning false tells the caller that no payment was started.
		return false;
	}

	@Override
	public void InitApplication(Context appcontext) {
		
	}
}
