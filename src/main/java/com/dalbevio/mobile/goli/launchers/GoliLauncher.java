/*
 * Serves as the game's main menu and as the static audio and settings store that other classes
 * call into. onCreate loads every sound into static SoundPool and MediaPlayer fields and then
 * stores the application context in m_context. Each play method that reads the device volume gets
 * the AudioManager from that context, so these methods need the launcher's onCreate to have run
 * first. onResume reloads the sound, timer and hint flags from the default shared preferences and
 * restarts the start-screen track, onPause and onStop pause that track, and onDestroy frees all
 * audio. The three menu buttons open the game, the settings screen and the credits screen.
 */
package com.dalbevio.mobile.goli.launchers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;

import com.dalbevio.mobile.goli.GoliAndEngine;
import com.dalbevio.mobile.goli.R;

import org.anddev.andengine.ui.activity.BaseActivity;

public class GoliLauncher extends BaseActivity {

	public static int DEF_SCREEN_WIDTH = 320;
	public static int DEF_SCREEN_HEIGHT = 480;
	/**
	 * These initial values act as the defaults, because loadPreferences overwrites a flag only
	 * when its key is present in the store.
	 */
	public static boolean soundON = true;
	public static boolean gameTimed = false;
	public static boolean isHintOn = true;
	public static SharedPreferences m_preferences = null;
	/**
	 * loadPreferences looks up these keys in the default shared preferences.
	 */
	public static String PREF_SOUND_ON = "SOUND_ON";
	public static String PREF_GAME_TIMED = "GAME_TIMED";
	public static String PREF_SHOW_HINT = "SHOW_HINT";
	public static SoundPool sounds; // holds game sounds

	/**
	 * Created together by loadSound and freed together by release.
	 */
	private static MediaPlayer music;
	private static MediaPlayer startMusic;
	private static MediaPlayer jubiliation;
	private static MediaPlayer mainFast;
	/**
	 * The application context, set in onCreate just after loadSound. When soundON is true, each
	 * play method that reads the volume dereferences it.
	 */
	private static Context m_context;
	/**
	 * Holds whichever context was passed to the most recent loadPreferences call.
	 */
	public static Context m_preferencesContext;

	private Activity m_instance;
	/**
	 * Sample ids returned by SoundPool.load; they are valid only for the pool that returned them,
	 * which the next loadSound replaces.
	 */
	private static int button_press_sound;
	private static int rumble_sound;
	private static int pause_sound;

	// Soundids for Golis rolling and collision with walls
	private static int marble_roll_sound;
	/**
	 * Stays 0 until playMarbleRollSound has played, and SoundPool.play also returns 0 when it
	 * fails.
	 */
	private static int marble_roll_sound_stream_id;

	private static int goli_mazeCollide;
	private static int goli_wallHighCollide;
	private static int goli_wallLowCollide;
	private static int goli_goliCollide;
	/** Set by playG2GSound and read by pauseG2GSound. */
	private static int goli_goliCollide_stream_id;
	private static int goli_inHole;

	private ImageButton my_startButton;
	private ImageButton m_settingsBut;
	private ImageButton m_CreditsBut;
	private ImageButton m_BuyButton;
	private Animation animation1;
	private Animation animation2;
	private Animation animation3;
	private Animation animation4;

	/**
	 * The next launcher onCreate rebuilds everything through loadSound.
	 */
	protected void onDestroy() {
		super.onDestroy();
		release();
	}

	/**
	 * Only the start-screen track is paused here; onResume restarts it from the beginning.
	 */
	protected void onPause() {
		super.onPause();
		pauseStartMusic();
	}

	/**
	 * Preferences are reloaded before the music call, so a sound toggle changed on the settings
	 * screen already applies when playStartScreenMusic checks soundON.
	 */
	protected void onResume() {
		super.onResume();
		loadPreferences(this); // reload the settings for prefernces...
		playStartScreenMusic();

	}

	/**
	 * pauseStartMusic checks isPlaying, so calling it again after onPause does nothing.
	 */
	protected void onStop() {
		super.onStop();
		pauseStartMusic();
	}

	protected void onRestart() {
		super.onRestart();

	}

	protected void onStart() {
		super.onStart();
		this.m_instance = this;
	}

	/**
	 * Each call releases the old SoundPool and MediaPlayers, then builds new ones. onCreate calls
	 * it every time the launcher is created.
	 */
	public static void loadSound(final Context context) {
		release();
		// The pool plays up to 9 streams at once on the music stream; a srcQuality of 0 is the
		// documented default.
		sounds = new SoundPool(9, AudioManager.STREAM_MUSIC, 0);


		// MediaPlayer.create returns players that are already prepared, so the play methods can
		// call start or seekTo without calling prepare.
		music = MediaPlayer.create(context, R.raw.maintrack);
		startMusic = MediaPlayer.create(context, R.raw.golistart);
		jubiliation = MediaPlayer.create(context, R.raw.jubiliation);
		mainFast = MediaPlayer.create(context, R.raw.mainfast);

		// SoundPool.load decodes in the background and returns the sample id at once, all with
		// priority 1; a play call made before decoding finishes can stay silent.
		button_press_sound = sounds.load(context, R.raw.button_woosh, 1);
		rumble_sound = sounds.load(context, R.raw.rumble, 1);
		pause_sound = sounds.load(context, R.raw.pause, 1);

		marble_roll_sound = sounds.load(context, R.raw.marble1, 1);

		goli_inHole = sounds.load(context, R.raw.goliinhole, 1);
		goli_goliCollide = sounds.load(context, R.raw.bal2ball, 1);
	}

	public static final void playRumbleSound() {
		if (soundON) {
			AudioManager mgr = (AudioManager) m_context
					.getSystemService(Context.AUDIO_SERVICE);
			// SoundPool volumes run from 0.0 to 1.0, so the stream index is divided by its maximum.
			float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ (float) mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// For example, volume index 5 of a maximum 15 gives 0.333 on both channels; priority
			// 1, loop 0 plays once, and rate 1.0 is normal speed.
			if (sounds != null)
				sounds.play(rumble_sound, streamVolume, streamVolume, 1, 0,
						1.0f);
		}
	}

	/**
	 * Frees the pool and all four players, whether sound is on or off.
	 */
	public static final void release() {
		// An IllegalStateException from any stop or release is swallowed, and the fields keep
		// pointing at the freed objects until loadSound replaces them.
		try {
			if (sounds != null) { // only once loadSound has run

				sounds.release();
				startMusic.release();
				jubiliation.release();
				mainFast.release();
				music.stop();
				music.release();
			} // if sounds
		} // try
		catch (IllegalStateException ex) {
		} // catch
	}

	// Load Preferences in the Launcher
	public static void loadPreferences(final Context context) {

		m_preferencesContext = context;

		m_preferences = PreferenceManager.getDefaultSharedPreferences(context);

		// if preferences exists load preferences
		if (m_preferences.contains(PREF_SOUND_ON)) {
			// Because of the contains checks, a missing key leaves the current static value in
			// place, and the defaults given to getBoolean are not reached.
			soundON = m_preferences.getBoolean(PREF_SOUND_ON, true);
		}
		if (m_preferences.contains(PREF_GAME_TIMED)) {
			gameTimed = m_preferences.getBoolean(PREF_GAME_TIMED, false);
		}
		if (m_preferences.contains(PREF_SHOW_HINT)) {
			isHintOn = m_preferences.getBoolean(PREF_SHOW_HINT, true);
		}

	}

	// =======================================================================
	// Sound functions for GameVolume Control
	// =======================================================================
	public static final void playMarbleRollSound() {
		if (soundON) {
			AudioManager mgr = (AudioManager) m_context
					.getSystemService(Context.AUDIO_SERVICE);
			int streamVolume = mgr
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			// A loop of -1 repeats the roll until the stream is stopped; it starts at volume 0.1
			// on each channel, whatever the device volume is.
			if (sounds != null)
				marble_roll_sound_stream_id = sounds.play(marble_roll_sound,
						0.1f, 0.1f, 1, -1, 1.0f); // streamID used by
			// controlRollSoundVolume
			// function
		}

	}

	/**
	 * The volume applies to both channels and runs from 0.0 to 1.0. pauseMusic passes 0.0 to
	 * silence the looping roll without stopping it.
	 */
	public static final void controlRollSoundVolume(final float volume) {
		if (soundON && sounds != null) {
			sounds.setVolume(marble_roll_sound_stream_id, volume, volume);
		}

	}

	public static final void playButtonPress() {
		if (soundON) {
			// Get the current volume
			AudioManager mgr = (AudioManager) m_context
					.getSystemService(Context.AUDIO_SERVICE);
			float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ (float) mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			if (sounds != null)
				sounds.play(button_press_sound, streamVolume, streamVolume, 1,
						0, 1.0f);
		}

	}

	public static final void playPauseSound() {
		if (soundON) {
			AudioManager mgr = (AudioManager) m_context
					.getSystemService(Context.AUDIO_SERVICE);
			float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ (float) mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			if (sounds != null)
				sounds.play(pause_sound, streamVolume, streamVolume, 1, 0, 1.0f);

		}

	}

	/**
	 * The stream id is kept so that pauseG2GSound can pause the most recent collision sound.
	 */
	public static final void playG2GSound() {
		if (soundON) {
			AudioManager mgr = (AudioManager) m_context
					.getSystemService(Context.AUDIO_SERVICE);
			float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ (float) mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			if (sounds != null)
				goli_goliCollide_stream_id = sounds.play(goli_goliCollide,
						streamVolume, streamVolume, 1, 0, 1.0f);
		}

	}

	public static final void playGoliInHoleSound() {
		if (soundON) {
			AudioManager mgr = (AudioManager) m_context
					.getSystemService(Context.AUDIO_SERVICE);
			float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ (float) mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			if (sounds != null)
				sounds.play(goli_inHole, streamVolume, streamVolume, 1, 0, 1.0f);
		}

	}

	// =======================================================================
	// Music functions for GameVolume Control
	// =======================================================================
	public static final void playStartScreenMusic() {
		try {
			if (soundON) {
				if (startMusic != null && !startMusic.isPlaying()) {
					startMusic.seekTo(0);
					startMusic.start();

				}
			}
		} catch (IllegalStateException ex) {
			Log.e("GoliGame", "PlayMusic Error", ex);
		}
	}

	/**
	 * Follows the same restart-from-the-top rule as playStartScreenMusic.
	 */
	public static final void playJubiliationMusic() {
		try {
			if (soundON) {
				if (jubiliation != null && !jubiliation.isPlaying()) {
					jubiliation.seekTo(0);
					jubiliation.start();

				}
			}
		} catch (IllegalStateException ex) {
			Log.e("GoliGame", "PlayMusic Error", ex);
		}
	}

	public static final void pauseJubiliationMusic() {
		try {
			if (soundON) {
				if (jubiliation != null && (jubiliation.isPlaying())) {
					jubiliation.pause();
				}
			}

		} catch (IllegalStateException ex) {
			Log.e("GoliGame", "PlayMusic Error", ex);
		}
	}

	/**
	 * Only the most recently started ball-to-ball stream is paused; earlier ones keep playing.
	 */
	public static final void pauseG2GSound() {
		try {
			if (soundON) {
				if (sounds != null) {
					sounds.pause(goli_goliCollide_stream_id);
				}
			}

		} catch (IllegalStateException ex) {
			Log.e("GoliGame", "PlayMusic Error", ex);
		}
	}

	/**
	 * Without a seekTo call, the main track resumes from where pauseMusic left it and then loops.
	 */
	public static final void playMusic() {
		try {
			if (soundON) {
				music.start();
				music.setLooping(true);

			}
		} catch (IllegalStateException ex) {
			Log.e("GoliGame", "PlayMusic Error", ex);
		}
	}

	public static final void pauseStartMusic() {
		try {
			if (soundON) {
				if (startMusic != null && (startMusic.isPlaying())) {
					startMusic.pause();
				}
			}
		} catch (IllegalStateException ex) {
			Log.e("GoliGame", "PlayMusic Error", ex);
		}

	}

	/**
	 * Besides pausing the main track, this mutes the rolling loop through controlRollSoundVolume,
	 * so the loop keeps running silently.
	 */
	public static final void pauseMusic() {
		try {
			if (soundON) { // only if sound is switched on
				if (music != null) {
					if (music.isPlaying()) {
						music.pause();
					}
					controlRollSoundVolume(0.0f);
				}
			} // if soundON
		} // try
		catch (IllegalStateException ex) {
			Log.e("GoliGame", "PlayMusic Error", ex);
		} // catch
	}

	/**
	 * Sound is loaded with the application context so the static players do not hold on to this
	 * activity.
	 */
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		loadSound(this.getApplicationContext());
		// pause the music as soon as this activity comes in
		pauseMusic();

		// This must be set before any play method runs, because those methods use it to reach the
		// AudioManager.
		m_context = this.getApplicationContext();

		/*
		 * set properties for fullscreen mode
		 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.goli_launcher);

		// Staggered fades of 1, 2 and 3 seconds make the start, settings and credits buttons
		// appear one after another.
		this.animation1 = new AlphaAnimation(0.0f, 1.0f);
		this.animation1.setDuration(1000);

		this.animation2 = new AlphaAnimation(0.0f, 1.0f);
		this.animation2.setDuration(2000);

		this.animation3 = new AlphaAnimation(0.0f, 1.0f);
		this.animation3.setDuration(3000);

		this.animation4 = new AlphaAnimation(0.0f, 1.0f);
		this.animation4.setDuration(4000);

		this.my_startButton = (ImageButton) findViewById(R.id.start);
		this.m_settingsBut = (ImageButton) findViewById(R.id.setting);
		this.m_CreditsBut = (ImageButton) findViewById(R.id.creditbutton);

		this.my_startButton.setAnimation(this.animation1);
		this.m_settingsBut.setAnimation(this.animation2);
		this.m_CreditsBut.setAnimation(this.animation3);
		System.gc();

		// The main track is paused before the click sound plays, and then the game activity is
		// opened.
		this.my_startButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {
				pauseMusic();
				// play button press sound
				playButtonPress();

				getGameView(); // bring up the main game view
			}
		});

		// The settings and credits intents use the base context instead of this activity.
		this.m_settingsBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {

				// play button press sound
				playButtonPress();
				// Launch settings activity
				Intent settingsActivity = new Intent(getBaseContext(),
						Preferences.class);
				startActivity(settingsActivity);
			}
		});

		this.m_CreditsBut.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {


				// play button press sound
				playButtonPress();
				// Launch credits activity

				Intent creditsActivity = new Intent(getBaseContext(),
						Credits.class);
				startActivity(creditsActivity);
			}
		});

		System.gc();
	}

	public void getGameView() {
		Intent i = new Intent(this, GoliAndEngine.class);
		startActivity(i);
	}

}
