/*
 * Plays background music through Player objects and short effects through an Android SoundPool,
 * each path gated by its own on/off flag. The music calls share curMusic, which pauseSound and
 * stopSound() act on. Effects are addressed by position in SOUND_NAME: initSound loads every name
 * and records its pool id under that position, and playSound(int) looks the position up, so
 * initSound (via initAllMusicSound) has to run before any effect is played.
 */
package cl.game;

import android.media.AudioManager;
import android.media.SoundPool;

import com.welvotia.boxing.R;
import com.welvotia.boxing.dwxyCMIDlet;

import java.lang.reflect.Field;
import java.util.HashMap;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * 音乐管理器
 */
public class MusicSound {
	/**
	 * Set by the two player overloads of playSound and cleared by stopSound.
	 */
	public static Player curMusic; // 当前运行的音乐信息
	public static boolean isMusicOn = true;
	public static boolean isSoundOn = true;
	public static int MUSIC_GAMEBG_INDEX = 2;
	public static final int MUSIC_MENUBG_INDEX = 00;
	public static final int MUSIC_SHOP_INDEX = 1;
	public static final int SOUND_BT_INDEX = 2;
	public static final int SOUND_WIN_INDEX = 0;
	public static final int SOUND_FAIL_INDEX = 1;
	public static final int SOUND_PULL_INDEX = 3;
	public static final int SOUND_EQUIP_INDEX = 4;
	public static final int SOUND_BUY_INDEX = 5;
	public static final int SOUND_BACK = 59;
	public static final int SOUND_ERROR = 6;
	public static final int SOUND_FIGHT0 = 8;
	public static final int SOUND_FIGHT1 = 10;
	public static final int SOUND_READY0 = 7;
	public static final int SOUND_READY1 = 9;
	public static final int SOUND_ATTACK = 20;
	public static final int SOUND_HURT = 17;
	public static final int SOUND_CHUAN = 16;
	public static final int SOUND_LING = 11;
	public static final int SOUND_NOPHY = 12;
	public static final int SOUND_SKILL = 13;
	public static final int SOUND_WINNUM = 14;
	public static final int SOUND_TIMECOUNT = 15;
	public static final int SOUND_enemyHurt = 60;
	public static final int SOUND_enemySiwang = 63;

	/** 初始化所有音效 */
	public static void initAllMusicSound() {
		initSound();
	}
    
    /**
     * Builds a player for the given name against the midlet. Any failure is printed and yields
     * null, which the playSound overloads ignore.
     */
    public static final Player loadMusic(String name) {
		Player player = null;
		try {
			player = Manager.createPlayer(dwxyCMIDlet.midlet, name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return player;
	}

	/**
	 * curMusic is recorded only when the player actually starts, so with music off the previous
	 * curMusic is kept.
	 */
	public static final void playSound(Player player) {
		if (isMusicOn && player != null) {
			player.start();
			curMusic = player;
		}
	}

	/**
	 * Unlike the overload without a count, curMusic is replaced even when music is off or player
	 * is null. The loop count is set before start.
	 */
	public static final void playSound(Player player, int count) {
		curMusic = player;
		if (isMusicOn && player != null) {
			player.setLoopCount(count);
			player.start();
		}
	}

	public static final void pauseSound() {
		if (curMusic != null) {
			curMusic.pause();
		}
	}

	public static final void stopSound(Player player) {
		if (player != null) {
			try {
				player.stop();
				// Cleared even when player is not the current player. It stays set if stop throws.
				curMusic = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public static final void stopSound() {
		stopSound(curMusic);
	}

	public static final String[] MUSIC_NAME = { "bgm001.ogg", "bgm002.ogg",
			"bgm003.ogg", "bgm004.ogg", "bgm005.ogg", "bgm006.ogg",
			"bgm007.ogg", "bgm008.ogg", "bgm009.ogg", "bgm009.ogg",
			"bgm009.ogg", "bgm010.ogg" };

	/**
	 * Each SOUND_* constant is a position in this array, not a resource id. Entries 22 to 58 are
	 * fillers so that se002 lands at SOUND_BACK (59) and sdk_ko at SOUND_enemySiwang (63).
	 * Inserting or removing a name shifts every later index.
	 */
	public static final String[] SOUND_NAME = { "ko.ogg", "bgm004.ogg",
			"click.ogg", "pull.ogg", "equip.ogg", "buy", "error.ogg",
			"ready_01.ogg", "fight_01.ogg", "ready_02.ogg", "fight_02.ogg",
			"time_over.ogg", "can_not", "skill.ogg", "victory_up.ogg",
			"bgm010.ogg", "se003.ogg", "herohurt01.ogg", "herohurt02.ogg",
			"herohurt03.ogg", "hurtfangyu.ogg", "shanbi.ogg", "hrt001.ogg",
			"hrt001.ogg", "hrt001.ogg", "hrt001.ogg", "hrt001.ogg",
			"hrt001.ogg", "hrt001.ogg", "hrt001.ogg", "hrt001.ogg",
			"hrt001.ogg", "hrt001.ogg", "hrt001.ogg", "hrt001.ogg",
			"hrt001.ogg", "hrt001.ogg", "hrt001.ogg", "hrt001.ogg",
			"hrt001.ogg", "hrt001.ogg", "hrt001.ogg", "hrt001.ogg",
			"hrt001.ogg", "hrt001.ogg", "hrt001.ogg", "hrt001.ogg",
			"hrt001.ogg", "hrt001.ogg", "hrt001.ogg", "hrt001.ogg",
			"hrt001.ogg", "hrt001.ogg", "hrt001.ogg", "hrt001.ogg",
			"hrt001.ogg", "hrt001.ogg", "hrt001.ogg", "hrt001.ogg",
			"se002.ogg", "hrt001.ogg", "hrt002.ogg", "hrt003.ogg",
			"sdk_ko.ogg" };

	private static SoundPool soundPool;
	private static java.util.Map<Integer, Integer> soundMap;

	public static void initSound() {
		// One stream per sound name, on the music stream. The third argument is the pool's source
		// quality.
		soundPool = new SoundPool(SOUND_NAME.length, AudioManager.STREAM_MUSIC,
				100);
		soundMap = new HashMap<Integer, Integer>();
		try {
			for (int i = 0; i < SOUND_NAME.length; i++) {
				String name = SOUND_NAME[i];
				// With no dot, or a dot at position 0, the whole name is kept, so "buy" and
				// "can_not" are looked up as written while "click.ogg" becomes "click".
				int lastIndex = name.lastIndexOf(".");
				if (lastIndex > 0) {
					name = name.substring(0, lastIndex);
				}
				// resource id is looked up by the file name without extension
				Field field = R.raw.class.getDeclaredField(name);
				// Reads the static int of the R.raw field; for a static field the argument is
				// ignored.
				int id = field.getInt(name);
				// Repeated names are loaded again, so every position gets its own pool id.
				int soundId = soundPool.load(dwxyCMIDlet.midlet, id, 1);
				soundMap.put(i, soundId);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * An index with no entry, including one outside SOUND_NAME, plays nothing.
	 */
	public static void playSound(int index) {
		if (isSoundOn) {
			Integer soundId = soundMap.get(index);
			if (soundId != null) {
				// Full volume on both channels, priority 1, no loop, normal rate.
				soundPool.play(soundId, 1, 1, 1, 0, 1.0f);
			}
		}
	}

}
