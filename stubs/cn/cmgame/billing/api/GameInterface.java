/*
 * Stand-in for China Mobile's game billing SDK (cn.cmgame.billing.api.GameInterface): only the
 * members the game calls. Every payment answers unpaid (result 2) unless a test has called
 * answerNextPaymentPaid() first; exit asks in a plain dialog; more games shows a plain notice.
 */
package cn.cmgame.billing.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static boolean nextPaid;

	/** For tests only: the next payment succeeds. */
	public static void answerNextPaymentPaid() {
		nextPaid = true;
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	public static void viewMoreGames(Context context) {
		new AlertDialog.Builder(context).setMessage("More games").setPositiveButton("OK", null).show();
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit?").setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		boolean paid = nextPaid;
		nextPaid = false;
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}
}
