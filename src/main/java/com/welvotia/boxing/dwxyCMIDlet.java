package com.welvotia.boxing;

import android.app.Activity;

public class dwxyCMIDlet extends Activity {
	public static dwxyCMIDlet midlet;
}
