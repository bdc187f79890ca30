/*
 * Contract for each billing implementation; SmsSDK builds one in InitApplication and forwards
 * purchase and lifecycle calls to it.
 */
package com.cl.sms;

import android.content.Context;

public interface SmsInfo {
	public void InitApplication(Context appcontext);

	public void initSDK(Context context);

	/**
	 * Returning true tells SmsSDK that payment started.
	 */
	public boolean pay(Context context,boolean isRepeated,int paynumber);

	public boolean isLogin();

	public boolean isMusicEnabled();// 游戏音乐是否开启

	public void moreGame(Context context);

	public void exitGame(Context context);

	public void onPause(Context context);

	public void onResume(Context context);
}
