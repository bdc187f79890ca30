/*
 * Stands in for the J2ME platform on Android: javax.microedition.media.Player over a
 * MediaPlayer. pause() keeps the position, start() resumes, stop() releases the MediaPlayer.
 */
package javax.microedition.media;

import android.media.MediaPlayer;

public class Player {
	private final MediaPlayer media;

	Player(MediaPlayer media) {
		this.media = media;
	}

	public void start() {
		media.start();
	}

	public void pause() {
		if (media.isPlaying())
			media.pause();
	}

	public void stop() {
		media.stop();
		media.release();
	}

	/** -1 loops for ever, as in MIDP. */
	public void setLoopCount(int count) {
		media.setLooping(count == -1);
	}
}
