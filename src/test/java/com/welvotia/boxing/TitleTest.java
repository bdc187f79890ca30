package com.welvotia.boxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import cl.game.CGame;
import cl.game.GameUI;
import cl.game.MusicSound;
import cl.game.UIdata;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The title menu as a user works it: arrows, help, about, settings, more games, exit, start. */
@RunWith(GameTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class TitleTest {
	private final Play play = new Play();

	/** Opens the title and waits for its curtains to open. */
	private void title() {
		play.run("wait 12");
	}

	@Test
	public void arrowsStepThroughTheItemsSkippingMoreGames() {
		title();
		play.run("tap 410 280\ntap 410 280\ntap 410 280\ntap 410 280");
		assertEquals(5, CGame.menuIndex);
		play.run("tap 410 280");
		assertEquals(0, CGame.menuIndex);
		play.run("tap 70 280");
		assertEquals(5, CGame.menuIndex);
		play.run("tap 70 280");
		assertEquals(3, CGame.menuIndex);
	}

	@Test
	public void helpShowsItsPagesAndCloses() throws Exception {
		title();
		play.run("tap 410 280\ntap 240 280");
		assertTrue(CGame.is_show_help_info);
		assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.click));
		play.run("tap 425 165\ntap 425 165");
		assertEquals(2, CGame.helpIndex);
		play.run("tap 65 165");
		assertEquals(1, CGame.helpIndex);
		play.run("tap 425 45");
		assertFalse(CGame.is_show_help_info);
	}

	@Test
	public void aboutShowsTheAboutTextAndCloses() throws Exception {
		title();
		play.run("tap 70 280\ntap 70 280\ntap 240 280");
		assertTrue(CGame.is_show_about_info);
		Field lines = CGame.class.getDeclaredField("helpLines");
		lines.setAccessible(true);
		assertEquals("Example Studio  ", ((String[]) lines.get(null))[0]);
		play.run("tap 335 85");
		assertFalse(CGame.is_show_about_info);
	}

	@Test
	public void settingsTurnMusicAndSoundOffAndOn() throws Exception {
		title();
		play.run("tap 410 280\ntap 410 280\ntap 240 280");
		assertTrue(CGame.is_show_set_info);
		assertTrue(playing());
		short[] music = UIdata.getBlock(10, 7);
		String tapMusic = "tap " + (music[0] + music[2] / 2) + " " + (music[1] + music[3] / 2);
		play.run(tapMusic);
		assertFalse(MusicSound.isMusicOn);
		assertFalse(playing());
		play.run(tapMusic);
		assertTrue(MusicSound.isMusicOn);
		assertTrue(playing());
		short[] sound = UIdata.getBlock(10, 8);
		play.run("tap " + (sound[0] + sound[2] / 2) + " " + (sound[1] + sound[3] / 2));
		assertFalse(MusicSound.isSoundOn);
	}

	@Test
	public void moreGamesIsAnsweredByTheOperatorsBackend() {
		play.run("sim 460001234567890");
		title();
		play.run("tap 35 35");
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(0, CGame.menuIndex);
	}

	@Test
	public void exitStopsTheGameAndTheActivityFinishes() {
		title();
		play.run("tap 70 280\ntap 240 280\nwait 1");
		assertTrue(play.activity().isFinishing());
	}

	@Test
	public void startLeavesTheTitleForTheFight() {
		title();
		play.run("tap 240 280");
		assertEquals(GameUI.FRAME_NAME_VS, GameUI.getCurrentFrame());
	}

	static SoundPool soundPool() throws Exception {
		Field pool = MusicSound.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return (SoundPool) pool.get(null);
	}

	private static boolean playing() throws Exception {
		Field media = MusicSound.curMusic.getClass().getDeclaredField("media");
		media.setAccessible(true);
		return ((MediaPlayer) media.get(MusicSound.curMusic)).isPlaying();
	}
}
