/*
 * Checks the launcher and the screens it leads to: full screen with its three image buttons, the
 * start music and the sound switch, release of the media players when the launcher opens again,
 * the settings list, the credits page and its links, and the two web pages. The sound methods are
 * static on GoliLauncher and the test switches them through the static soundON, or through the
 * SOUND_ON preference before the launcher opens. Private players are read through GameHarness.get.
 */
package com.dalbevio.mobile.goli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dalbevio.mobile.goli.launchers.Credits;
import com.dalbevio.mobile.goli.launchers.FaceBook;
import com.dalbevio.mobile.goli.launchers.GoliLauncher;
import com.dalbevio.mobile.goli.launchers.Preferences;
import com.dalbevio.mobile.goli.launchers.Twitter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

public class LauncherTest extends GameHarness {

	@Test
	public void launcherOpensFullScreenWithItsButtonsAndStartMusic() throws Exception {
		GoliLauncher activity = openLauncher();

		// FLAG_FULLSCREEN must be set on the window, and each of the three buttons must carry an
		// image.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		for (int id : new int[] { R.id.start, R.id.setting, R.id.creditbutton }) {
			assertNotNull(((ImageButton) activity.findViewById(id)).getDrawable());
		}
		assertTrue(GameHarness.<MediaPlayer>get(GoliLauncher.class, "startMusic").isPlaying());
	}

	@Test
	public void startMusicStaysQuietWhenSoundIsOff() throws Exception {
		// Committed before openLauncher, since setup() runs the launcher through its resume.
		settings().putBoolean("SOUND_ON", false).commit();

		openLauncher();

		assertFalse(GameHarness.<MediaPlayer>get(GoliLauncher.class, "startMusic").isPlaying());
	}

	@Test
	public void soundCallsReachThePlayersOnlyWhileSoundIsOn() throws Exception {
		openLauncher();
		ShadowSoundPool pool = shadowOf(GoliLauncher.sounds);
		MediaPlayer music = get(GoliLauncher.class, "music");
		MediaPlayer jubilation = get(GoliLauncher.class, "jubiliation");

		// With sound on, each effect reaches the SoundPool; the marble roll plays at left volume
		// 0.1 and loops, a loop of -1 in SoundPool meaning until stopped.
		playAll();
		for (int sound : new int[] { R.raw.button_woosh, R.raw.pause, R.raw.rumble, R.raw.goliinhole, R.raw.bal2ball }) {
			assertTrue(pool.wasResourcePlayed(sound));
		}
		ShadowSoundPool.Playback roll = pool.getResourcePlaybacks(R.raw.marble1).get(0);
		assertEquals(0.1f, roll.leftVolume, 0);
		assertEquals(-1, roll.loop);
		assertTrue(music.isPlaying() && jubilation.isPlaying());
		// The two pause calls must stop both MediaPlayers.
		GoliLauncher.pauseMusic();
		GoliLauncher.pauseJubiliationMusic();
		assertFalse(music.isPlaying() || jubilation.isPlaying());

		// Sound is turned off through the static field and the played record cleared, so the
		// second round must leave the pool and both players silent.
		GoliLauncher.soundON = false;
		pool.clearPlayed();
		playAll();
		for (int sound : new int[] { R.raw.button_woosh, R.raw.pause, R.raw.rumble, R.raw.goliinhole, R.raw.bal2ball, R.raw.marble1 }) {
			assertFalse(pool.wasResourcePlayed(sound));
		}
		assertFalse(music.isPlaying() || jubilation.isPlaying());
	}

	@Test
	public void launcherOpenedAgainReleasesTheEarlierPlayers() throws Exception {
		openLauncher();
		List<MediaPlayer> earlier = new ArrayList<MediaPlayer>();
		// The four MediaPlayers held in static fields after the first launch.
		for (String player : new String[] { "music", "startMusic", "jubiliation", "mainFast" }) {
			earlier.add(GameHarness.<MediaPlayer>get(GoliLauncher.class, player));
		}

		// A second launcher must bring each earlier player to END and start its own start music.
		openLauncher();

		for (MediaPlayer player : earlier) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
		assertTrue(GameHarness.<MediaPlayer>get(GoliLauncher.class, "startMusic").isPlaying());
	}

	private static void playAll() {
		GoliLauncher.playButtonPress();
		GoliLauncher.playPauseSound();
		GoliLauncher.playRumbleSound();
		GoliLauncher.playGoliInHoleSound();
		GoliLauncher.playG2GSound();
		GoliLauncher.playMarbleRollSound();
		GoliLauncher.playMusic();
		GoliLauncher.playJubiliationMusic();
	}

	@Test
	public void settingsChangeWhatTheLauncherReadsOnItsNextResume() {
		openLauncher().findViewById(R.id.setting).performClick();
		Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
		assertEquals(Preferences.class.getName(), intent.getComponent().getClassName());
		launcher.pause().stop();

		Preferences preferences = Robolectric.buildActivity(Preferences.class, intent).setup().get();
		// Clicks the first three rows of the settings list once each; the launcher sees the result
		// only after restart and resume, ending with sound off, timing on and hints off, the
		// reverse of what setUpDevice set.
		for (int position = 0; position < 3; position++) {
			shadowOf(preferences.getListView()).performItemClick(position);
		}
		launcher.restart().start().resume();

		assertFalse(GoliLauncher.soundON);
		assertTrue(GoliLauncher.gameTimed);
		assertFalse(GoliLauncher.isHintOn);
	}

	@Test
	public void creditsShowTheirImagesAndOpenFacebookAndTwitter() throws Exception {
		openLauncher().findViewById(R.id.creditbutton).performClick();
		Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
		assertEquals(Credits.class.getName(), intent.getComponent().getClassName());

		Credits credits = Robolectric.buildActivity(Credits.class, intent).setup().get();
		// Each of the four credit images must have a drawable.
		for (int id : new int[] { R.id.TextView01, R.id.TextView02, R.id.TextView03, R.id.TextView07 }) {
			assertNotNull(((ImageView) credits.findViewById(id)).getDrawable());
		}
		// Each link starts its page activity; startedBy waits for it.
		credits.findViewById(R.id.facebook).performClick();
		assertEquals(FaceBook.class.getName(), startedBy(credits).getComponent().getClassName());
		credits.findViewById(R.id.twitter).performClick();
		assertEquals(Twitter.class.getName(), startedBy(credits).getComponent().getClassName());
	}

	/** Credits starts its pages from a thread of its own. */
	private static Intent startedBy(Activity activity) throws InterruptedException {
		// Polls up to 200 times, 10 ms of real time apart, about 2 s in all, and gives null if no
		// activity was started.
		for (int i = 0; i < 200; i++) {
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			Thread.sleep(10);
		}
		return null;
	}

	@Test
	public void webPagesLoadTheMakersAddresses() {
		Activity facebook = Robolectric.buildActivity(FaceBook.class).setup().get();
		Activity twitter = Robolectric.buildActivity(Twitter.class).setup().get();

		// Only the domain part of each address is checked.
		assertTrue(shadowOf((WebView) facebook.findViewById(R.id.myWebView)).getLastLoadedUrl().contains("facebook.com/"));
		assertTrue(shadowOf((WebView) twitter.findViewById(R.id.myWebView)).getLastLoadedUrl().contains("twitter.com/"));
	}
}
