/*
 * Stands in for the J2ME platform on Android: javax.microedition.media.Manager, which here opens
 * the raw resource that a music file name stands for ("bgm005.ogg" is R.raw.bgm005).
 */
package javax.microedition.media;

import android.content.Context;
import android.media.MediaPlayer;

public class Manager {
	public static Player createPlayer(Context context, String name) {
		int dot = name.lastIndexOf('.');
		String raw = dot > 0 ? name.substring(0, dot) : name;
		int id = context.getResources().getIdentifier(raw, "raw", context.getPackageName());
		if (id == 0)
			throw new IllegalArgumentException("no raw resource " + raw);
		MediaPlayer media = MediaPlayer.create(context, id);
		if (media == null)
			throw new IllegalStateException("raw resource " + raw + " does not play");
		return new Player(media);
	}
}
