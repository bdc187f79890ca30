/*
 * Shows a DialogSure2 in a Robolectric activity with the four texts passed to its constructor. It
 * checks that the title, description and both buttons display those texts, and that clicking ok
 * and then cancel runs the yes and no listeners in that order.
 */
package com.cl.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.welvotia.boxing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogSure2Test {

	@Test
	public void showsItsTextsAndItsButtonsCallTheListenersSetAfterShow() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		DialogSure2 dialog = new DialogSure2(activity, R.style.SmsSureDialog2, "title", "text", "yes", "no");
		dialog.show();
		// A one-element array lets the anonymous listeners append to a shared record; ok then
		// cancel must give "yesno".
		final String[] clicked = { "" };
		// The listeners are set after show, so the buttons must use listeners attached to an
		// already visible dialog.
		dialog.setOnClickYes(new View.OnClickListener() {
			public void onClick(View v) {
				clicked[0] += "yes";
			}
		});
		dialog.setOnClickNo(new View.OnClickListener() {
			public void onClick(View v) {
				clicked[0] += "no";
			}
		});

		assertEquals("title", text(dialog, R.id.dialog_title_Text));
		assertEquals("text", text(dialog, R.id.dialog_Text_Dec));
		assertEquals("yes", text(dialog, R.id.dialog_button_ok));
		assertEquals("no", text(dialog, R.id.dialog_button_cancel));
		assertTrue(dialog.findViewById(R.id.dialog_button_ok).performClick());
		assertTrue(dialog.findViewById(R.id.dialog_button_cancel).performClick());
		assertEquals("yesno", clicked[0]);
	}

	private static String text(DialogSure2 dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}
