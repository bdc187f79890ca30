/* Stand-in for China Telecom's service check SDK: it checks nothing. */
package cn.play.dserv;

import android.content.Context;

public class CheckTool {
	public static void init(Context context) {
	}
}
