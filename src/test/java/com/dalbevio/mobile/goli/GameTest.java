/*
 * Plays the real game under Robolectric through GameHarness and checks what a player would see:
 * loading, the splash, level 1's walls and its way through, pause and its menu, timed play, hints,
 * holes, the main and About menus, the animated maze and the collision sound. Game time moves
 * through run(), which idles the main looper, so each check sits between two looper times that
 * bracket the event, such as a hole appearing between 4.5 and 5.5 s. Helpers read the game's
 * static fields and, through reflection, AndEngine's private physics world and texture set.
 */
package com.dalbevio.mobile.goli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.dalbevio.mobile.goli.launchers.FaceBook;
import com.dalbevio.mobile.goli.launchers.GoliLauncher;
import com.dalbevio.mobile.goli.launchers.Preferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class GameTest extends GameHarness {

	/**
	 * The scene's first child is the layer that find() and text() search for the level's maze
	 * image, timer and hint.
	 */
	private static Entity level() {
		return GoliAndEngine.scene.getFirstChild();
	}

	/**
	 * Packs goli i as x at 2i and y at 2i+1, so Arrays.equals on two snapshots tells whether any
	 * goli moved at all, with no tolerance.
	 */
	private static float[] positions() {
		float[] xy = new float[GoliAndEngine.balls_Array.length * 2];
		for (int i = 0; i < GoliAndEngine.balls_Array.length; i++) {
			xy[2 * i] = GoliAndEngine.balls_Array[i].getX();
			xy[2 * i + 1] = GoliAndEngine.balls_Array[i].getY();
		}
		return xy;
	}

	/**
	 * Box2D's World sits in a private field of AndEngine's PhysicsWorld; reading it lets the tests
	 * walk the bodies and their edge fixtures and count the bodies.
	 */
	private static World world() throws Exception {
		Field field = PhysicsWorld.class.getDeclaredField("mWorld");
		field.setAccessible(true);
		return (World) field.get(GoliAndEngine.mPhysicsWorld);
	}

	/**
	 * Counts the textures the engine has loaded, so a restart can be shown to load no more.
	 */
	private int loadedTextures() throws Exception {
		Field field = TextureManager.class.getDeclaredField("mTexturesLoaded");
		field.setAccessible(true);
		return ((Set<?>) field.get(game.getEngine().getTextureManager())).size();
	}

	@Test
	public void loadingDialogClosesWhenTheCountReachesHundred() throws Exception {
		startGame();
		// The latest dialog is the last one shown.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();

		// ProgressThread is a real thread that sleeps 10 ms of wall time between counts, so each
		// round sleeps for real to let it post, then idles the looper to deliver the message; 300
		// rounds bound the wait.
		for (int i = 0; i < 300 && dialog.isShowing(); i++) {
			Thread.sleep(10);
			run(0.01);
		}

		assertTrue(shadowOf(dialog).hasBeenDismissed());
		// The handler stops the count only once it has reached 100.
		game.progressThread.join(1000);
		assertFalse(game.progressThread.isAlive());
	}

	@Test
	public void splashShowsLoadingScreenThenOpensTheGame() {
		AndEngineMinimalSplash splash = Robolectric.buildActivity(AndEngineMinimalSplash.class).setup().get();
		assertNotNull(find(splash.getEngine().getScene().getFirstChild(), "loading_screen.png"));

		// The splash must not have moved on at 2.9 s and must have by 3.1 s, so its switch to the
		// game falls between the two.
		run(2.9);
		assertNull(shadowOf(splash).getNextStartedActivity());
		run(0.2);

		assertEquals(GoliAndEngine.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void startOpensLevelOneWithItsWallsAndGolisFallOntoThem() throws Exception {
		startGame();
		assertNotNull(find(level(), "level1.jpg"));

		// Level 1: a ring of radius 150 open from 217 to 257 degrees, a pocket of 28 open from
		// 157 to 317, both about (160, 240) with y up.
		Array<Body> bodies = new Array<Body>();
		world().getBodies(bodies);
		List<Long> ends = new ArrayList<Long>();
		for (Body body : bodies) {
			for (Fixture fixture : body.getFixtureList()) {
				if (fixture.getShape() instanceof EdgeShape) {
					Vector2 start = new Vector2(), end = new Vector2();
					((EdgeShape) fixture.getShape()).getVertex1(start);
					((EdgeShape) fixture.getShape()).getVertex2(end);
					for (Vector2 point : new Vector2[] { start, end }) {
						// Each edge end is mapped back to pixels at 32 per physics unit, with
						// (160, 240) as origin and y up; an end at (5, 2.8) gives x 0 and y 150.4,
						// so radius 150.4 and angle 90.
						double x = point.x * 32 - 160, y = 240 - point.y * 32;
						// atan2 gives -180 to 180; adding 360 and taking the rest maps it to 0 to
						// 360, so -143 becomes 217.
						double radius = Math.hypot(x, y), angle = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
						// A radius above 100 marks the ring of 150, anything else the pocket of
						// 28; each end must lie within 0.5 of its circle.
						assertEquals(radius > 100 ? 150 : 28, radius, 0.5);
						// No end may fall inside an opening, with one degree left free at each
						// side for rounding.
						assertFalse(radius > 100 ? angle > 218 && angle < 256 : angle > 158 && angle < 316);
						ends.add(Math.round(angle));
					}
				}
			}
		}
		// Both openings must have ends at their exact edges, rounded to whole degrees.
		assertTrue(ends.containsAll(Arrays.asList(217L, 257L, 157L, 317L)));

		run(1);
		for (Sprite goli : GoliAndEngine.balls_Array) {
			// After a second all golis rest on the same floor line, at y 462 within 1.
			assertEquals(462, goli.getY(), 1);
		}
	}

	@Test
	public void tiltingLeadsTheGolisHomeAndCompletesTheLevel() throws Exception {
		startGame();

		// finishLevelOne waits at most five more seconds for an overlay, so the asserts below fail
		// rather than hang if the level doesn't end.
		finishLevelOne();

		assertNotNull(find(overlay().getLastChild(), "levelcompleted.png"));
		assertNotNull(text(overlay().getLastChild(), "1/20"));
		// Completing level 1 stores 1 in both preference files.
		assertEquals(1, savedLevel(GoliAndEngine.PREFS_NAME));
		assertEquals(1, savedLevel(GoliAndEngine.PREFS_NAME1));
		assertTrue(GameHarness.<MediaPlayer>get(GoliLauncher.class, "jubiliation").isPlaying());
		assertNotNull(item(pauseMenu(), GoliAndEngine.MENU_NEXT));
	}

	@Test
	public void replayingLevelOneKeepsLaterProgress() {
		// Progress saved at 2 before playing level 1 must not be lowered by winning level 1 again.
		saveLevel(2);
		startGame();

		finishLevelOne();
		assertEquals(2, savedLevel(GoliAndEngine.PREFS_NAME));
		assertEquals(2, savedLevel(GoliAndEngine.PREFS_NAME1));
		// Next leads to level 2; BACK then reopens the pause menu there, which must still offer
		// Next while saved progress stays at 2.
		press(pauseMenu(), GoliAndEngine.MENU_NEXT);
		key(KeyEvent.KEYCODE_BACK);

		assertEquals(2, GoliAndEngine.m_currGameLevel);
		assertNotNull(item(pauseMenu(), GoliAndEngine.MENU_NEXT));
	}

	@Test
	public void pauseFreezesTheGameUntilResume() {
		startGame();
		run(1);

		// (289, 451) in camera pixels is where the test taps to pause the game.
		tap(289, 451);
		assertNotNull(find(overlay().getLastChild(), "gamepaused.png"));
		assertNotNull(text(overlay().getLastChild(), "1/20"));
		// The elapsed text ends in the seconds played; its last word is parsed as a float and
		// expected near 1 after run(1).
		String elapsed = text(overlay().getLastChild(), "elapsed").getText();
		assertEquals(1, Float.parseFloat(elapsed.substring(elapsed.lastIndexOf(' ') + 1)), 0.1);
		float[] before = positions();
		// A tilt while paused must leave every goli exactly where it was.
		tilt(5, 0);
		run(1);
		assertTrue(Arrays.equals(before, positions()));

		// The MENU_RESET item closes the overlay, after which the golis move again.
		press(pauseMenu(), GoliAndEngine.MENU_RESET);
		assertNull(overlay());
		run(1);
		assertFalse(Arrays.equals(before, positions()));

		key(KeyEvent.KEYCODE_BACK);
		assertNotNull(find(overlay().getLastChild(), "gamepaused.png"));
	}

	@Test
	public void pauseMenuMovesBetweenLevelsRestartsAndOpensTheMainMenu() throws Exception {
		// Saved progress of 5 lets Next work from level 1, so the test can go forward and then
		// back.
		saveLevel(5);
		startGame();
		// Texture count before any level change, compared after the restart below.
		int textures = loadedTextures();

		key(KeyEvent.KEYCODE_BACK);
		press(pauseMenu(), GoliAndEngine.MENU_NEXT);
		assertEquals(2, GoliAndEngine.m_currGameLevel);
		assertNotNull(find(level(), "level2.jpg"));

		key(KeyEvent.KEYCODE_BACK);
		press(pauseMenu(), GoliAndEngine.MENU_PREVIOUS);
		assertEquals(1, GoliAndEngine.m_currGameLevel);
		assertNotNull(find(level(), "level1.jpg"));

		// Moves the golis first so that the restart visibly puts them back.
		tilt(5, 0);
		run(1);
		Scene played = GoliAndEngine.scene;
		key(KeyEvent.KEYCODE_BACK);
		// Quit restarts the level: a new scene with no overlay, goli 0 back at x 134, and no extra
		// textures loaded.
		press(pauseMenu(), GoliAndEngine.MENU_QUIT);
		assertNotSame(played, GoliAndEngine.scene);
		assertNull(overlay());
		assertEquals(134, GoliAndEngine.balls_Array[0].getX(), 0);
		assertEquals(textures, loadedTextures());

		key(KeyEvent.KEYCODE_BACK);
		// The Menu item switches the engine to the main menu scene.
		press(pauseMenu(), GoliAndEngine.MENU_MENU);
		assertSame(game.menuscene, game.getEngine().getScene());
	}

	@Test
	public void disabledNextAndPreviousChangeNothing() {
		startGame();
		key(KeyEvent.KEYCODE_BACK);
		Scene played = GoliAndEngine.scene;

		// On level 1 with nothing saved the pause menu holds the disabled items in place of Next
		// and Previous; pressing them must keep the level, the scene and the engine's scene as
		// they were.
		press(pauseMenu(), GoliAndEngine.MENU_NEXT_DISABLE);
		press(pauseMenu(), GoliAndEngine.MENU_PREVIOUS_DISABLE);

		assertNull(item(pauseMenu(), GoliAndEngine.MENU_NEXT));
		assertNull(item(pauseMenu(), GoliAndEngine.MENU_PREVIOUS));
		assertEquals(1, GoliAndEngine.m_currGameLevel);
		assertSame(played, GoliAndEngine.scene);
		assertSame(played, game.getEngine().getScene());
	}

	@Test
	public void timedGameEndsWithGameOverAfterTheLevelsRunTime() {
		// The setting is committed before startGame so the launcher picks it up when it opens.
		settings().putBoolean("GAME_TIMED", true).commit();
		startGame();
		AnimatedSprite timer = (AnimatedSprite) find(level(), "gametimer.png");

		// At 34 s the timer has left its first frame and no overlay shows; by 35.5 s game over
		// shows with 35 in its text.
		run(34);
		assertNull(overlay());
		assertNotEquals(0, timer.getCurrentTileIndex());
		run(1.5);

		assertNotNull(find(overlay().getLastChild(), "gameover.png"));
		assertNotNull(text(overlay().getLastChild(), "35"));
	}

	@Test
	public void hintShowsOnLevelOneForFifteenSeconds() {
		startGame();
		assertNotNull(text(level(), "Tilt the phone"));

		// The hint must be gone half a second after the 15 s.
		run(15.5);

		assertNull(text(level(), "Tilt the phone"));
	}

	@Test
	public void noHintWhenShowHintIsOff() {
		settings().putBoolean("SHOW_HINT", false).commit();

		startGame();

		assertNull(text(level(), "Tilt the phone"));
	}

	@Test
	public void holeOpensWithRumbleAndSwallowsAGoli() throws Exception {
		// The static level is set before startGame so the game opens on level 4, whose hole the
		// test expects between 4.5 and 5.5 s.
		GoliAndEngine.m_currGameLevel = 4;
		startGame();
		run(4.5);
		assertNull(find(level(), "ballinhole8.png"));
		assertFalse(shadowOf(GoliLauncher.sounds).wasResourcePlayed(R.raw.rumble));

		run(1);
		assertNotNull(find(level(), "ballinhole8.png"));
		assertTrue(shadowOf(GoliLauncher.sounds).wasResourcePlayed(R.raw.rumble));

		// Sprites and body count from before the swallow, to compare after.
		Sprite[] golis = GoliAndEngine.balls_Array.clone();
		int bodies = world().getBodyCount();
		tilt(5, 0);
		// Polls in 0.05 s steps for at most 5 s until the hole sound plays.
		for (int i = 0; i < 100 && !shadowOf(GoliLauncher.sounds).wasResourcePlayed(R.raw.goliinhole); i++) {
			run(0.05);
		}
		assertTrue(shadowOf(GoliLauncher.sounds).wasResourcePlayed(R.raw.goliinhole));
		// Goli 0 must be a new sprite near (53, 462), the old one no longer a child of the level
		// layer, and the body count unchanged.
		Sprite returned = GoliAndEngine.balls_Array[0];
		assertNotSame(golis[0], returned);
		assertFalse(level().detachChild(golis[0]));
		assertEquals(53, returned.getX(), 3);
		assertEquals(462, returned.getY(), 3);
		assertEquals(bodies, world().getBodyCount());
	}

	@Test
	public void mainMenuOpensSettingsAboutAndRestartsWithNewSettings() {
		startGame();

		// MENU brings up the main menu scene, whose Settings item starts the Preferences activity.
		key(KeyEvent.KEYCODE_MENU);
		assertSame(game.menuscene, game.getEngine().getScene());
		press(GoliAndEngine.mMenuScene1, GoliAndEngine.MENU_SETTINGS);
		assertEquals(Preferences.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

		press(GoliAndEngine.mMenuScene1, GoliAndEngine.MENU_ABOUT);
		assertSame(GoliAndEngine.abtscene, game.getEngine().getScene());
		assertNotNull(text(GoliAndEngine.abtscene.getFirstChild(), "VERSION"));
		assertNotNull(find(GoliAndEngine.abtscene.getFirstChild(), "golicopyrights.png"));
		assertNotNull(item(GoliAndEngine.aboutMenuScene, GoliAndEngine.TWITTER));
		press(GoliAndEngine.aboutMenuScene, GoliAndEngine.FACEBOOK);
		Intent page = shadowOf(game).getNextStartedActivity();
		assertEquals(FaceBook.class.getName(), page.getComponent().getClassName());

		key(KeyEvent.KEYCODE_BACK);
		assertSame(game.menuscene, game.getEngine().getScene());
		// A setting changed while in the menu must apply to the restart that Start makes: a new
		// scene on the engine, isHintOn read as false and no hint text.
		settings().putBoolean("SHOW_HINT", false).commit();
		Scene played = GoliAndEngine.scene;
		press(GoliAndEngine.mMenuScene1, GoliAndEngine.MENU_START);

		assertNotSame(played, GoliAndEngine.scene);
		assertSame(GoliAndEngine.scene, game.getEngine().getScene());
		assertFalse(GoliLauncher.isHintOn);
		assertNull(text(level(), "Tilt the phone"));
	}

	@Test
	public void animatedMazeStepsThroughItsTiles() {
		// Level 10's maze image is an AnimatedSprite whose tile must change within half a second.
		GoliAndEngine.m_currGameLevel = 10;
		startGame();
		AnimatedSprite maze = (AnimatedSprite) find(level(), "level10.jpg");
		int first = maze.getCurrentTileIndex();

		run(0.5);

		assertNotEquals(first, maze.getCurrentTileIndex());
	}

	@Test
	public void golisTouchingPlayTheGoliToGoliSound() {
		startGame();
		// After a second of falling no goli-to-goli sound has played; the sideways tilt then must
		// bring it within two seconds.
		run(1);
		assertFalse(shadowOf(GoliLauncher.sounds).wasResourcePlayed(R.raw.bal2ball));

		tilt(5, 0);
		run(2);

		assertTrue(shadowOf(GoliLauncher.sounds).wasResourcePlayed(R.raw.bal2ball));
	}
}
