/*
 * Runs the game as an Android activity. onCreate points record storage at the app's files folder,
 * starts the SMS SDK, sound and CGame, then shows a GameView. A main-thread Handler runnable calls
 * CGame.tick, redraws the view and reposts itself until CGame.isRunning turns false, which
 * finishes the activity. onPause clears the looping flag and removes the pending post; onResume
 * restarts the loop only if that flag is false. GameView scales the fixed screen bitmap into a
 * centred rectangle and maps touches back into screen coordinates for CGame.
 */
package com.welvotia.boxing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import cl.game.CGame;
import cl.game.MusicSound;
import cl.game.dConfig;

import com.cl.sms.SmsSDK;

import javax.microedition.rms.RecordStore;

/**
 * The MIDlet of the game: starts billing, sound and the game core, shows the 480x320 game screen
 * scaled to the window, runs one game tick every CGame.FPS_RATE ms on the main thread and hands
 * touches on in game coordinates.
 */
public class dwxyCMIDlet extends Activity {
	public static dwxyCMIDlet midlet;

	private final Handler handler = new Handler();
	/**
	 * True while a tick is posted, so onResume never posts a second loop.
	 */
	private boolean looping;
	private GameView view;

	private final Runnable tick = new Runnable() {
		public void run() {
			if (!CGame.isRunning) {
				looping = false;
				finish();
				return;
			}
			CGame.tick();
			view.invalidate();
			// The delay is read again on every tick, so a new FPS_SLOWLY_RATE applies from the
			// next frame.
			handler.postDelayed(this, CGame.FPS_RATE + CGame.FPS_SLOWLY_RATE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		midlet = this;
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		RecordStore.setFolder(getFilesDir());
		SmsSDK.InitApplication(getApplicationContext());
		SmsSDK.initSDK(this);
		MusicSound.initAllMusicSound();
		CGame.init();
		view = new GameView(this);
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SmsSDK.onResume(this);
		if (MusicSound.isMusicOn && MusicSound.curMusic != null) {
			MusicSound.playSound(MusicSound.curMusic);
		}
		if (!looping) {
			looping = true;
			handler.post(tick);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		SmsSDK.onPause(this);
		MusicSound.pauseSound();
		looping = false;
		handler.removeCallbacks(tick);
	}

	/** The back key asks the operator's SDK, which confirms the exit in its own dialog. */
	@Override
	public void onBackPressed() {
		SmsSDK.exitGame(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MusicSound.stopSound();
	}

	/** Draws the game screen letterboxed and maps touches back to 480x320. */
	private static class GameView extends View {
		private final Rect dst = new Rect();
		private final Rect src = new Rect(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);

		GameView(Context context) {
			super(context);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// Uniform fit: a 1280x720 window gives min(2.667, 2.25) = 2.25, so the screen is
			// 1080x720 with 100-pixel bars left and right.
			float scale = Math.min(w / (float) dConfig.S_WIDTH, h / (float) dConfig.S_HEIGHT);
			int sw = (int) (dConfig.S_WIDTH * scale);
			int sh = (int) (dConfig.S_HEIGHT * scale);
			dst.set((w - sw) / 2, (h - sh) / 2, (w + sw) / 2, (h + sh) / 2);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(0xFF000000);
			canvas.drawBitmap(CGame.getScreen().getBitmap(), src, dst, null);
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			// For ACTION_MOVE the index is 0, so only the first finger's drags are reported;
			// points over the bars map outside 0..S_WIDTH and are passed on unclamped.
			int i = e.getActionIndex();
			int x = (int) ((e.getX(i) - dst.left) * dConfig.S_WIDTH / dst.width());
			int y = (int) ((e.getY(i) - dst.top) * dConfig.S_HEIGHT / dst.height());
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				CGame.pointerPressed(x, y);
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// Further fingers only update the count, and their positions are not reported.
				CGame.setPointerCount(e.getPointerCount());
				break;
			case MotionEvent.ACTION_MOVE:
				CGame.pointerDragged(x, y);
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// getPointerCount still includes the finger being lifted, hence the minus one.
				CGame.setPointerCount(e.getPointerCount() - 1);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				CGame.pointerReleased(x, y);
				break;
			}
			return true;
		}
	}
}
