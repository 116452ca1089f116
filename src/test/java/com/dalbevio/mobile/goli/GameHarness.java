package com.dalbevio.mobile.goli;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalbevio.mobile.goli.launchers.GoliLauncher;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Starts the game as a player does: the launcher's Start, then the game with the tilt sensor. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	protected ActivityController<GoliLauncher> launcher;
	protected GoliAndEngine game;
	private Sensor accelerometer;

	@Before
	public void setUpDevice() throws Exception {
		// Every player gets a 60-second track that prepares with no delay, so music can start at
		// once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// The game needs an accelerometer to exist, and tilt() sends its readings through this
		// one.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager()).addSensor(accelerometer);
		// The game keeps its state in static fields, which outlive one test as they outlive an activity.
		GoliAndEngine.m_currGameLevel = 1;
		GoliLauncher.soundON = true;
		GoliLauncher.gameTimed = false;
		GoliLauncher.isHintOn = true;
		// This counter is private, so reflection resets it to 0 before each test.
		Field levels = GoliAndEngine.class.getDeclaredField("levels");
		levels.setAccessible(true);
		levels.setInt(null, 0);
	}

	private static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	protected GoliLauncher openLauncher() {
		launcher = Robolectric.buildActivity(GoliLauncher.class).setup();
		return launcher.get();
	}

	protected GoliAndEngine startGame() {
		openLauncher().findViewById(R.id.start).performClick();
		// Robolectric records the intent instead of starting the activity. The launcher is then
		// paused and stopped as a covered screen would be.
		Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
		launcher.pause().stop();
		game = Robolectric.buildActivity(GoliAndEngine.class, intent).setup().get();
		return game;
	}

	protected static void run(double seconds) {
		// Moves the clock ahead and runs the main-looper tasks due in that span. 0.25 gives 250
		// ms, and fractions below a millisecond are dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A reading of the accelerometer: x and y of the gravity the phone feels. */
	protected void tilt(float x, float y) {
		// z is fixed at 9.8, so only x and y change from one call to the next.
		shadowOf(sensorManager()).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, y, 9.8f })
						.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	/** A finger down and up at a point of the 320x480 camera. */
	protected void tap(float x, float y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera units to view pixels: on a 640-pixel-wide view, x 160 becomes 320.
		float vx = x * view.getWidth() / 320f, vy = y * view.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		// Down and up share one time and point, so this is a tap, not a drag.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vx, vy, 0));
	}

	/** The first entity of a layer whose image is the given asset, or null. */
	protected static Sprite find(Entity layer, String asset) {
		for (int i = 0; i < layer.getChildCount(); i++) {
			Entity child = layer.getChild(i);
			// Matches only when the region's toString gives the asset path under "gfx/".
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion().toString().equals("gfx/" + asset)) {
				return (Sprite) child;
			}
		}
		return null;
	}

	/** The first text of a layer that holds the given words, or null. */
	protected static Text text(Entity layer, String words) {
		for (int i = 0; i < layer.getChildCount(); i++) {
			if (layer.getChild(i) instanceof Text && ((Text) layer.getChild(i)).getText().contains(words)) {
				return (Text) layer.getChild(i);
			}
		}
		return null;
	}

	protected static Scene overlay() {
		return GoliAndEngine.scene.getChildScene();
	}

	/** The pause overlay's menu, or null while the game runs. */
	protected static MenuScene pauseMenu() {
		// Assumes the overlay's own child scene is the menu; anything else fails the cast.
		return overlay() == null ? null : (MenuScene) overlay().getChildScene();
	}

	protected static IMenuItem item(MenuScene menu, int id) {
		// Menu items sit under the menu's first child, not the menu itself.
		for (int i = 0; i < menu.getFirstChild().getChildCount(); i++) {
			IMenuItem item = (IMenuItem) menu.getFirstChild().getChild(i);
			if (item.getID() == id) {
				return item;
			}
		}
		return null;
	}

	/** Taps the middle of a menu's item. */
	protected void press(MenuScene menu, int id) {
		Shape item = (Shape) item(menu, id);
		tap(item.getX() + item.getWidth() / 2, item.getY() + item.getHeight() / 2);
	}

	protected void key(int keyCode) {
		// Only the down event is sent; nothing here sends the matching up.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	protected static SharedPreferences.Editor settings() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
	}

	protected static int savedLevel(String file) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE)
				.getInt("MAX_LEVEL_COMP", 0);
	}

	protected static void saveLevel(int level) {
		// Written to both files so whichever one the game reads holds the same level.
		for (String file : new String[] { GoliAndEngine.PREFS_NAME, GoliAndEngine.PREFS_NAME1 }) {
			RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).edit()
					.putInt("MAX_LEVEL_COMP", level).commit();
		}
	}

	/** Level 1's way through: the golis gather in the corner below the gap, then roll in. */
	protected void finishLevelOne() {
		run(2);
		tilt(5, 5);
		run(3);
		tilt(-2.7f, -4.2f);
		// Waits at most 20 steps of 0.25 s, 5 s in all, and stops as soon as an overlay appears.
		for (int i = 0; i < 20 && overlay() == null; i++) {
			run(0.25);
		}
	}

	/** A private static field of a class, such as one of GoliLauncher's players. */
	@SuppressWarnings("unchecked")
	protected static <T> T get(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		// Null receiver because the field is static.
		return (T) field.get(null);
	}
}
