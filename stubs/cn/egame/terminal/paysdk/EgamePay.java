/*
 * Stand-in for China Telecom's payment SDK (cn.egame.terminal.paysdk.EgamePay): only the members
 * the game calls. Every payment answers payCancel unless a test has called
 * answerNextPaymentPaid() first; exit asks in a plain dialog; more games shows a plain notice.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Map;

public class EgamePay {
	private static boolean nextPaid;

	/** For tests only: the next payment succeeds. */
	public static void answerNextPaymentPaid() {
		nextPaid = true;
	}

	public static void init(Activity activity) {
	}

	public static void moreGame(Activity activity) {
		new AlertDialog.Builder(activity).setMessage("More games").setPositiveButton("OK", null).show();
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("Exit?").setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						listener.exit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						listener.cancel();
					}
				}).show();
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		boolean paid = nextPaid;
		nextPaid = false;
		if (paid)
			listener.paySuccess(params);
		else
			listener.payCancel(params);
	}
}
