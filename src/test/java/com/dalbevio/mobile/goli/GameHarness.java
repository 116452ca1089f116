package com.dalbevio.mobile.goli;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dalbevio.mobile.goli.launchers.GoliLauncher;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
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
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager()).addSensor(accelerometer);
		// The game keeps its state in static fields, which outlive one test as they outlive an activity.
		GoliAndEngine.m_currGameLevel = 1;
		GoliLauncher.soundON = true;
		GoliLauncher.gameTimed = false;
		GoliLauncher.isHintOn = true;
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
		Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
		launcher.pause().stop();
		game = Robolectric.buildActivity(GoliAndEngine.class, intent).setup().get();
		return game;
	}

	protected static void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A reading of the accelerometer: x and y of the gravity the phone feels. */
	protected void tilt(float x, float y) {
		shadowOf(sensorManager()).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, y, 9.8f })
						.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	/** A finger down and up at a point of the 320x480 camera. */
	protected void tap(float x, float y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		float vx = x * view.getWidth() / 320f, vy = y * view.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vx, vy, 0));
	}

	/** The first entity of a layer whose image is the given asset, or null. */
	protected static Sprite find(Entity layer, String asset) {
		for (int i = 0; i < layer.getChildCount(); i++) {
			Entity child = layer.getChild(i);
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion().toString().equals("gfx/" + asset)) {
				return (Sprite) child;
			}
		}
		return null;
	}

	protected static Scene overlay() {
		return GoliAndEngine.scene.getChildScene();
	}
}
