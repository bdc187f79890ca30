/*
 * Confirmation dialog with a title, a description and two buttons. The texts come from the
 * six-argument constructor and are applied when onCreate inflates the layout. Click handlers are
 * attached separately, through setters that look the buttons up in that layout.
 */
package com.cl.sms;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvotia.boxing.R;

public class DialogSure2 extends Dialog {
	Context context;
	String strTitle;
	String strText;
	String strYes;
	String strNo;

	public DialogSure2(Context context) {
		super(context);
		this.context = context;
	}

	public DialogSure2(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	/**
	 * Only this constructor sets the four texts; the other two leave them null.
	 */
	public DialogSure2(Context context, int theme, String strtitle,
			String strtext, String strYes, String strNo) {
		super(context, theme);
		this.strTitle = strtitle;
		this.context = context;
		this.strText = strtext;
		this.strYes = strYes;
		this.strNo = strNo;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_sms_sure2_layout);

		Button btYes = (Button) findViewById(R.id.dialog_button_ok);
		btYes.setText(strYes);
		Button btNo = (Button) findViewById(R.id.dialog_button_cancel);
		btNo.setText(strNo);
		TextView textTitle = (TextView) findViewById(R.id.dialog_title_Text);
		textTitle.setText(strTitle);
		TextView textDec = (TextView) findViewById(R.id.dialog_Text_Dec);
		textDec.setText(strText);
	}

	/**
	 * Looks the button up in the inflated layout, so it must be called after show(), which runs
	 * onCreate and sets the content view.
	 */
	public void setOnClickYes(View.OnClickListener listenerok) {

		Button btYes = (Button) findViewById(R.id.dialog_button_ok);
		btYes.setOnClickListener(listenerok);
	}

	public void setOnClickNo(View.OnClickListener listenerNo) {
		Button btNo = (Button) findViewById(R.id.dialog_button_cancel);
		btNo.setOnClickListener(listenerNo);
	}
}
