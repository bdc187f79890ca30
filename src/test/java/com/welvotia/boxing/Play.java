package com.welvotia.boxing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cl.game.CGame;
import cl.game.GameUI;

import com.cl.sms.SmsSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start command: opens the game's activity in Robolectric and plays a script of user input,
 * one command a line, coordinates in the 480x320 game screen:
 * tap X Y | drag X1 Y1 X2 Y2 | hold2 X1 Y1 X2 Y2 | up | wait N | shot NAME | state | restart |
 * dialog ok | dialog cancel | back | sim IMSI (first line only). Run: mvn -q test -Dtest=Play -Dplay.script=plays/title.txt
 * Tests drive the game through the same commands with run(script).
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class Play {
	private ActivityController<dwxyCMIDlet> controller;
	private final StringBuilder out = new StringBuilder();
	private float[] held;

	@Test
	public void play() throws Exception {
		run(new String(Files.readAllBytes(Paths.get(System.getProperty("play.script"))), StandardCharsets.UTF_8));
	}

	/** Plays the script; returns what the state commands printed. */
	public String run(String script) {
		for (String line : script.split("\n")) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#"))
				continue;
			String[] w = line.split("\\s+");
			if (w[0].equals("sim")) {
				sim(w[1]);
				continue;
			}
			if (controller == null)
				start();
			if (w[0].equals("tap")) {
				touch(MotionEvent.ACTION_DOWN, num(w, 1), num(w, 2));
				ticks(1);
				touch(MotionEvent.ACTION_UP, num(w, 1), num(w, 2));
				ticks(1);
			} else if (w[0].equals("drag")) {
				touch(MotionEvent.ACTION_DOWN, num(w, 1), num(w, 2));
				for (int i = 1; i <= 4; i++) {
					ticks(1);
					touch(MotionEvent.ACTION_MOVE, num(w, 1) + (num(w, 3) - num(w, 1)) * i / 4,
							num(w, 2) + (num(w, 4) - num(w, 2)) * i / 4);
				}
				touch(MotionEvent.ACTION_UP, num(w, 3), num(w, 4));
				ticks(1);
			} else if (w[0].equals("hold2")) {
				held = new float[] { num(w, 1), num(w, 2), num(w, 3), num(w, 4) };
				touch(MotionEvent.ACTION_DOWN, held[0], held[1]);
				touch2(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
				ticks(1);
			} else if (w[0].equals("up")) {
				touch2(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
				touch(MotionEvent.ACTION_UP, held[0], held[1]);
				ticks(1);
			} else if (w[0].equals("wait")) {
				ticks((int) num(w, 1));
			} else if (w[0].equals("shot")) {
				shot(w[1]);
			} else if (w[0].equals("state")) {
				state();
			} else if (w[0].equals("dialog")) {
				dialog(w[1].equals("ok"));
			} else if (w[0].equals("back")) {
				activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				ticks(1);
			} else if (w[0].equals("restart")) {
				controller.pause().stop().destroy();
				start();
			} else {
				throw new IllegalArgumentException("unknown command: " + line);
			}
		}
		return out.toString();
	}

	public dwxyCMIDlet activity() {
		return controller.get();
	}

	private static float num(String[] w, int i) {
		return Float.parseFloat(w[i]);
	}

	private void sim(String imsi) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = app.getSystemService(TelephonyManager.class);
		shadowOf(tm).setSubscriberId(imsi);
		shadowOf(tm).setSimOperator(imsi.length() >= 5 ? imsi.substring(0, 5) : imsi);
	}

	private void start() {
		// Robolectric's MediaPlayer plays only media it is told the length of.
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				return new ShadowMediaPlayer.MediaInfo(3600000, 0);
			}
		});
		SmsSDK.smsType = SmsSDK.SMS_TYPE.TYPE_CM_EG_WO;
		controller = Robolectric.buildActivity(dwxyCMIDlet.class).setup();
		ticks(1);
	}

	/** Runs n game ticks of the activity's loop on the main looper. */
	public void ticks(int n) {
		for (int i = 0; i < n; i++)
			ShadowLooper.idleMainLooper(CGame.FPS_RATE + CGame.FPS_SLOWLY_RATE, TimeUnit.MILLISECONDS);
	}

	private View view() {
		return ((ViewGroup) activity().findViewById(android.R.id.content)).getChildAt(0);
	}

	private float[] toView(float x, float y) {
		View v = view();
		float scale = Math.min(v.getWidth() / 480f, v.getHeight() / 320f);
		return new float[] { (v.getWidth() - 480 * scale) / 2 + x * scale, (v.getHeight() - 320 * scale) / 2 + y * scale };
	}

	private void touch(int action, float x, float y) {
		float[] p = toView(x, y);
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, p[0], p[1], 0);
		view().dispatchTouchEvent(e);
		e.recycle();
	}

	private void touch2(int action) {
		MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		for (int i = 0; i < 2; i++) {
			props[i].id = i;
			float[] p = toView(held[2 * i], held[2 * i + 1]);
			coords[i].x = p[0];
			coords[i].y = p[1];
		}
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view().dispatchTouchEvent(e);
		e.recycle();
	}

	private void shot(String name) {
		View root = activity().getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File dir = new File("target/play");
		dir.mkdirs();
		try {
			FileOutputStream f = new FileOutputStream(new File(dir, name + ".png"));
			b.compress(Bitmap.CompressFormat.PNG, 100, f);
			f.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void state() {
		print("state " + CGame.gameState + " frame " + GameUI.getCurrentFrame() + " level " + CGame.curLevelID
				+ " money " + CGame.moneys + " heroHP " + (CGame.curHero == null ? "-" : "" + CGame.curHero.property[4])
				+ " enemyHP " + (CGame.curEnemy == null ? "-" : "" + CGame.curEnemy.property[4]) + " finishing "
				+ activity().isFinishing() + " dialog " + dialogText(shownDialog()));
	}

	/** "[title] text" of the dialog, "none" for null. */
	private static String dialogText(Dialog d) {
		if (d == null)
			return "none";
		if (d instanceof AlertDialog)
			return "[" + shadowOf((AlertDialog) d).getTitle() + "] " + shadowOf((AlertDialog) d).getMessage();
		return "[" + text(d, R.id.dialog_title_Text) + "] " + text(d, R.id.dialog_Text_Dec);
	}

	private void print(String line) {
		System.out.println(line);
		out.append(line).append('\n');
	}

	/** The dialog that shows on top, or null. */
	private static Dialog shownDialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing())
				return shown.get(i);
		return null;
	}

	private static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks the top dialog's positive or negative button, then runs a tick. An exit that the click
	 * asks of the process is printed and refused, so the script can go on to look at the activity.
	 */
	private void dialog(boolean ok) {
		Dialog d = shownDialog();
		if (d == null) {
			print("no dialog shows");
			return;
		}
		if (d instanceof AlertDialog)
			((AlertDialog) d).getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		else
			d.findViewById(ok ? R.id.dialog_button_ok : R.id.dialog_button_cancel).performClick();
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			ticks(1);
		} catch (SecurityException e) {
			print("the process asks to " + e.getMessage());
			// the rest of the click, such as closing the dialog
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			System.setSecurityManager(null);
		}
	}
}
