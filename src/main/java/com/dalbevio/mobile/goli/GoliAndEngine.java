/*
 * Runs a tilt-controlled ball maze on AndEngine with Box2D physics, inside one activity that also
 * hosts the main menu, the about screen and the pause menu. At start-up BaseGameActivity calls
 * onLoadEngine, onLoadResources and onLoadScene in that order. onLoadScene is also re-run to load
 * the next, previous or restarted level, rebuilding the physics world, level image, balls, holes
 * and maze walls from level data parsed out of an XML resource. Accelerometer readings become
 * world gravity, and per-frame update handlers on the game scene test balls against holes, each
 * other and the center target. Completing a level saves progress to shared preferences, which
 * createMenuScene reads back to decide whether Next is offered. Much state, including the scenes,
 * the level number and the ball array, lives in static fields shared by these methods.
 */
package com.dalbevio.mobile.goli;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ProgressBar;

import com.dalbevio.mobile.goli.launchers.FaceBook;
import com.dalbevio.mobile.goli.launchers.GoliLauncher;
import com.dalbevio.mobile.goli.launchers.Preferences;
import com.dalbevio.mobile.goli.launchers.Twitter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSCounter;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.util.Vector2Pool;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * The activity is its own listener for accelerometer data, scene touches and menu item clicks, so
 * every menu built here routes its clicks back to onMenuItemClicked.
 */
public class GoliAndEngine extends BaseGameActivity implements
		IAccelerometerListener, IOnSceneTouchListener,
		IOnMenuItemClickListener, OnTouchListener {

	/**
	 * All positions below use this fixed 320 by 480 portrait coordinate space, which
	 * RatioResolutionPolicy scales to the device screen keeping that ratio; maze coordinates are
	 * flipped against CAMERA_HEIGHT.
	 */
	private static final int CAMERA_WIDTH = 320;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Set false each time a level scene is built and true once levelCompleteDialog has saved
	 * progress.
	 */
	private static boolean LevelCompleted;
	/**
	 * The game scene, rebuilt by every onLoadScene call; its first layer holds the level image,
	 * balls, holes and buttons.
	 */
	public static Scene scene;
	/**
	 * Shown by the About menu item; the Back key returns from it to the main menu.
	 */
	public static Scene abtscene;
	public Camera mCamera;
	private static Scene firstScene;
	private static Scene secondScene;
	/**
	 * Main menu scene with the launch image attached; MainMenuScene must rebuild mMenuScene1
	 * before it is set here as the child scene.
	 */
	public Scene menuscene;
	/**
	 * Each texture holds one asset placed at (0, 0), so its size must be at least that image's
	 * size; all of them are created in onLoadResources.
	 */
	private static Texture mFontTexture;
	private static Texture mFontTexture2;
	private static Texture mFontTexture1;
	private static Texture mStartTexture2;
	private static Texture mSettingsTexture2;
	private static Texture mAboutTexture2;

	private Font mFont4;

	private Texture mFontTexture3;
	private Texture mFontTexture4;

	Handler mHandler;

	private static Texture mMenuTexture;
	private static Texture mMenuTexture2;
	private static Texture dalbevioTexture;
	static TextureRegion dalbevioTextureRegion;
	private static Texture facebookTexture;
	static TextureRegion facebookTextureRegion;
	private static Texture copyrightTexture;
	static TextureRegion copyrightTextureRegion;
	private static Texture twitterTexture;
	static TextureRegion twitterTextureRegion;
	private static Texture abtBackGroundTexture;
	static TextureRegion abtBackGroundTextureRegion;
	private static Texture mMenuTexture3;
	private static Texture mMenuTexture4;
	private static Texture mMenuTexture5;
	private static Texture mMenuTexture6;
	private static Texture menu_effectTexture;
	private static TextureRegion menu_effectRegion;
	Sprite menu_effectSprite_START;
	Sprite menu_effectSprite_SETTTINGS;
	Sprite menu_effectSprite_ABOUT;

	private static Texture mMenuTexture7;
	protected TextureRegion mMenuQuitTextureRegion;

	/**
	 * Highest completed level read back from preferences; it keeps its last value, 0 at first,
	 * when the key is absent, and createMenuScene compares it with m_currGameLevel.
	 */
	private static int levels;

	protected static TextureRegion mStartMenuTextureRegion;
	protected static TextureRegion mAboutMenuTextureRegion;
	protected static TextureRegion mSettingsMenuTextureRegion;

	/**
	 * Two preference files store the same highest completed level under the same key: onLoadScene
	 * reads the first, createMenuScene reads the second, and levelCompleteDialog writes both.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	public static final String PREFS_NAME1 = "MyPrefsFile1";
	private static String PREF_MAX_LEVEL_COMPLETED = "MAX_LEVEL_COMP";
	private static String PREF_MAX_LEVEL_COMPLETED1 = "MAX_LEVEL_COMP";

	/**
	 * Menu item IDs numbered 0 to 11 in declaration order; each SpriteMenuItem carries one and
	 * onMenuItemClicked switches on it, so the values must stay distinct.
	 */
	protected static final int MENU_RESET = 0;
	protected static final int MENU_MENU = MENU_RESET + 1;
	protected static final int MENU_NEXT = MENU_MENU + 1;
	protected static final int MENU_PREVIOUS = MENU_NEXT + 1;
	protected static final int MENU_QUIT = MENU_PREVIOUS + 1;
	protected static final int MENU_PREVIOUS_DISABLE = MENU_QUIT + 1;
	protected static final int MENU_NEXT_DISABLE = MENU_PREVIOUS_DISABLE + 1;
	protected static final int MENU_START = MENU_NEXT_DISABLE + 1;
	protected static final int MENU_SETTINGS = MENU_START + 1;
	protected static final int MENU_ABOUT = MENU_SETTINGS + 1;
	protected static final int TWITTER = MENU_ABOUT + 1;
	protected static final int FACEBOOK = TWITTER + 1;

	/**
	 * mMenuScene is the in-game menu shown over the pause scene and is replaced by each
	 * createMenuScene call; mMenuScene1 is the main menu built by MainMenuScene.
	 */
	protected static MenuScene mMenuScene;
	protected static MenuScene mMenuScene1;
	protected static TextureRegion mMenuResetTextureRegion;
	protected static TextureRegion mMenuMenuTextureRegion;
	protected static TextureRegion mMenuNextTextureRegion;
	protected static TextureRegion mMenuNextDisableTextureRegion;
	protected static TextureRegion mMenuPreviousTextureRegion;
	protected static TextureRegion golilauncherBackground;
	protected static TextureRegion mMenuPreviousDisableTextureRegion;

	private static Texture gameOverTexture;
	private static TextureRegion gameOverRegion;

	Sprite Center;
	/**
	 * Hit areas, one per hole index, filled when that hole's timer fires; a ball overlapping one
	 * is treated as fallen into that hole.
	 */
	static Sprite[] small_Area;

	Body body;
	int col;
	int row;
	ChangeableText elapsedText;
	private Sprite firstlevel;
	Sprite gameOver;
	Sprite gamePaused;
	public AnimatedSprite holeAnimationSprite;
	int mState;
	Sprite small1;
	Sprite small2;
	Sprite small3;
	private Text timeText;
	int time_delay;

	private static Texture multipleImagesTexture;
	public TiledTextureRegion holeTextureRegion;
	public Texture holeTexture;

	private static TiledTextureRegion multipleImagesTextureRegion;
	private static TextureRegion smallRegion;
	private static TextureRegion holeRegion;
	private static Texture smallTexture;
	private static Texture holeTexture1;
	private static Texture levelTexture;
	private static Texture timerTexture;
	private static TiledTextureRegion timerTextureRegion;
	private static TextureRegion firstlevelRegion;
	private static Texture resumeTexture;
	private static TextureRegion resumeRegion;
	private static TextureRegion pauseButtonRegion;
	private static Texture pauseButtonTexture;
	private static Texture pauseTexture;
	private static TextureRegion mPausedTextureRegion;
	private static TextureRegion starRegion;
	private static Texture starTexture;
	private static Texture launchTexture;
	private static Texture ballTexture;
	/**
	 * Ball sprites of the current level in level-data order; createGoli fills it and the hole
	 * handler replaces entries in place.
	 */
	static Sprite[] balls_Array;
	/**
	 * Visible hole sprites; onLoadScene sizes this array to 4, which limits a level to hole
	 * indices 0 to 3.
	 */
	static Sprite[] holes_Array;
	private static TextureRegion centerRegion;
	private static TextureRegion centerRegion1;
	private static TextureRegion centerRegion5;
	private static Texture centerTexture;
	private static Texture centerTexture2;
	private Sound collisionSound;
	private static int rumble_sound;
	private static TextureRegion ballTextureRegion;

	/**
	 * Box2D world for the current level, replaced by each onLoadScene; every accelerometer reading
	 * overwrites its gravity.
	 */
	public static PhysicsWorld mPhysicsWorld;

	// ===========================================================
	// Constants
	// ===========================================================
	private static int m_maxLevels = 20;// fix it to size of array list
	/**
	 * Static, so the level number survives the activity being started again from the MENU_NEXT
	 * fallback; starts at 1.
	 */
	public static int m_currGameLevel = 1;
	public GameLevel m_level = null;
	/**
	 * Scales accelerometer readings into gravity in onAccelerometerChanged.
	 */
	private static int ACCL_MUL = 2;

	/**
	 * Ball fixture with density 1, elasticity 0.5 and friction 0.5, in
	 * PhysicsFactory.createFixtureDef's argument order.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1.0f, 0.5f, 0.5f);
	/**
	 * Output buffer of computeAngles: index 0 holds the start angle and index 1 the sweep, both in
	 * radians; each call overwrites it.
	 */
	float[] arr = new float[2];
	/**
	 * Last line angle in radians from computeLineAngles, handed on to drawLine.
	 */
	public float lineAngle = 0;

	ProgressDialog progressDialog;
	ProgressThread progressThread;

	// ===========================================================
	// Fields
	// ===========================================================
	private int mFaceCount = 0;

	private static Text mGameOverText;
	private boolean playForward = true;
	private CameraScene mPauseScene;

	private static int mazeAnimationStep = 100;
	private boolean animatedFlag;

	private static AnimatedSprite multipleImagesSprite;
	private int m_mazeImgIndex;
	private Handler m_invisibleMazeAnimHandler;
	static Font mFont;
	static Font mFont2;

	AboutScene aboutscene;

	private boolean threadFlag = false;

	ProgressDialog myProgressDialog = null;
	/**
	 * Dialog id passed to showDialog in onLoadResources and matched in onCreateDialog and
	 * onPrepareDialog.
	 */
	static final int PROGRESS_DIALOG = 0;
	static final int Settings_DIALOG = 1;
	/**
	 * States handed to ProgressThread.setState; the handler sets STATE_DONE once progress reaches
	 * 100.
	 */
	static final int STATE_DONE = 0;
	static final int STATE_RUNNING = 1;
	boolean menuVar = false;
	public static SharedPreferences m_preferences_timer = null;
	public static boolean gameTimedpref = false;
	public static String PREF_GAME_TIMED = "GAME_TIMED";

	/**
	 * Created with the activity on the main thread, so ProgressThread's messages arrive here on
	 * that thread; arg1 carries the progress, and at 100 or more the dialog is dismissed and the
	 * thread marked done.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(final Message msg) {
			int total = msg.arg1;
			progressDialog.setProgress(total);
			if (total >= 100) {
				dismissDialog(PROGRESS_DIALOG);
				progressThread.setState(STATE_DONE);
			}
		}
	};
	protected static MenuScene aboutMenuScene;
	private static Text helpText;
	Line line;
	private int menu_level;

	/**
	 * Builds a full-screen portrait engine whose camera covers the 320 by 480 space, with sound
	 * enabled so sound effects can be created.
	 */
	@Override
	public Engine onLoadEngine() {

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsSound(true);
		// Turns off vertex buffer objects, so the renderer draws from client-side arrays.
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		return new Engine(engineOptions);
	}

	/**
	 * Runs between onLoadEngine and onLoadScene: opens the progress dialog, creates every texture,
	 * font and texture region the scenes use, loads them into the engine and starts accelerometer
	 * delivery to onAccelerometerChanged.
	 */
	@Override
	public void onLoadResources() {
		showDialog(PROGRESS_DIALOG);
		// Placeholder level until parseXML in onLoadScene replaces it with the parsed level.
		m_level = new GameLevel(2);

		dalbevioTexture = new Texture(256, 64, TextureOptions.BILINEAR);

		facebookTexture = new Texture(64, 64, TextureOptions.BILINEAR);
		copyrightTexture = new Texture(256, 32, TextureOptions.BILINEAR);
		twitterTexture = new Texture(64, 64, TextureOptions.BILINEAR);
		abtBackGroundTexture = new Texture(512, 512, TextureOptions.BILINEAR);

		levelTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		pauseButtonTexture = new Texture(64, 64, TextureOptions.BILINEAR);
		timerTexture = new Texture(512, 256, TextureOptions.BILINEAR);
		multipleImagesTexture = new Texture(1024, 1024,
				TextureOptions.BILINEAR);
		holeTexture = new Texture(512, 64, TextureOptions.BILINEAR);
		ballTexture = new Texture(32, 32, TextureOptions.BILINEAR);
		starTexture = new Texture(32, 32, TextureOptions.BILINEAR);
		centerTexture = new Texture(32, 32, TextureOptions.BILINEAR);
		centerTexture2 = new Texture(64, 64, TextureOptions.BILINEAR);
		gameOverTexture = new Texture(256, 32, TextureOptions.BILINEAR);
		smallTexture = new Texture(2, 2, TextureOptions.BILINEAR);
		resumeTexture = new Texture(128, 16, TextureOptions.BILINEAR);
		lvlCmpltedTexture = new Texture(256, 64, TextureOptions.BILINEAR);
		gamePausedTexture = new Texture(256, 32, TextureOptions.BILINEAR);

		pauseTexture = new Texture(256, 512, TextureOptions.BILINEAR);
		mMenuTexture = new Texture(256, 64, TextureOptions.BILINEAR);
		launchTexture = new Texture(512, 512, TextureOptions.BILINEAR);

		mMenuTexture2 = new Texture(256, 64, TextureOptions.BILINEAR);
		mStartTexture2 = new Texture(128, 128, TextureOptions.BILINEAR);
		mSettingsTexture2 = new Texture(256, 128, TextureOptions.BILINEAR);
		mAboutTexture2 = new Texture(128, 128, TextureOptions.BILINEAR);
		mMenuTexture3 = new Texture(256, 64, TextureOptions.BILINEAR);
		mMenuTexture4 = new Texture(256, 64, TextureOptions.BILINEAR);
		mMenuTexture5 = new Texture(256, 64, TextureOptions.BILINEAR);
		mMenuTexture6 = new Texture(256, 64, TextureOptions.BILINEAR);
		mMenuTexture7 = new Texture(256, 64, TextureOptions.BILINEAR);
		// Asset base paths are global to each factory, so fonts load from font/ and every region
		// below from gfx/; each path must be set before the matching create calls.
		FontFactory.setAssetBasePath("font/");
		mFontTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		mFontTexture2 = new Texture(512, 512, TextureOptions.BILINEAR);
		mFontTexture1 = new Texture(512, 512, TextureOptions.BILINEAR);

		// Three fonts from the same file: 14-point white, 14-point orange and 10-point black;
		// mFont3 draws the texts on the pause overlay.
		mFont = FontFactory.createFromAsset(mFontTexture, this,
				"TrajanPro-Bold.otf", 14, true, Color.WHITE);
		mFont2 = FontFactory.createFromAsset(mFontTexture2, this,
				"TrajanPro-Bold.otf", 14, true,
				Color.rgb(232, 160, 47));
		mFont3 = FontFactory.createFromAsset(mFontTexture1, this,
				"TrajanPro-Bold.otf", 10, true, Color.BLACK);

		TextureRegionFactory.setAssetBasePath("gfx/");
		mFontTexture3 = new Texture(512, 512, TextureOptions.BILINEAR);
		mEngine.getTextureManager().loadTexture(mFontTexture3);
		mEngine.getTextureManager().loadTexture(mFontTexture2);
		mEngine.getFontManager().loadFont(mFont3);
		mFontTexture4 = new Texture(256, 256, TextureOptions.BILINEAR);
		mEngine.getTextureManager().loadTexture(mFontTexture4);

		dalbevioTextureRegion = TextureRegionFactory.createFromAsset(
				dalbevioTexture, this, "dalbevio.png", 0, 0);

		copyrightTextureRegion = TextureRegionFactory.createFromAsset(
				copyrightTexture, this, "golicopyrights.png", 0, 0);
		facebookTextureRegion = TextureRegionFactory.createFromAsset(
				facebookTexture, this, "facebookicon.png", 0, 0);

		twitterTextureRegion = TextureRegionFactory.createFromAsset(
				twitterTexture, this, "twittericon.png", 0, 0);

		abtBackGroundTextureRegion = TextureRegionFactory.createFromAsset(
				abtBackGroundTexture, this, "launch_screen.png", 0, 0);

		mMenuResetTextureRegion = TextureRegionFactory.createFromAsset(
				mMenuTexture, this, "resume_normal2.png", 0, 0);

		mMenuMenuTextureRegion = TextureRegionFactory.createFromAsset(
				mMenuTexture2, this, "menu_normal2.png", 0, 0);

		mStartMenuTextureRegion = TextureRegionFactory.createFromAsset(
				mStartTexture2, this, "start_normal.png", 0, 0);

		mSettingsMenuTextureRegion = TextureRegionFactory.createFromAsset(
				mSettingsTexture2, this, "settings_normal.png", 0, 0);

		mAboutMenuTextureRegion = TextureRegionFactory.createFromAsset(
				mAboutTexture2, this, "about_normal.png", 0, 0);

		mMenuNextTextureRegion = TextureRegionFactory.createFromAsset(
				mMenuTexture3, this, "next_normal2.png", 0, 0);

		mMenuNextDisableTextureRegion = TextureRegionFactory.createFromAsset(
				mMenuTexture7, this, "next_disabled.png", 0, 0);

		mMenuPreviousTextureRegion = TextureRegionFactory.createFromAsset(
				mMenuTexture4, this, "previous_normal2.png", 0, 0);

		mMenuPreviousDisableTextureRegion = TextureRegionFactory
				.createFromAsset(mMenuTexture6, this, "previous_disabled.png",
						0, 0);

		mMenuQuitTextureRegion = TextureRegionFactory.createFromAsset(
				mMenuTexture5, this, "restart_normal2.png", 0, 0);

		// 8 columns by 3 rows gives the 24 countdown frames that timer() steps through.
		timerTextureRegion = TextureRegionFactory.createTiledFromAsset(
				timerTexture, this, "gametimer.png", 0, 0, 8, 3);

		// Tiles the background image across the whole 320 by 480 scene; this call loads its own
		// texture through the texture manager.
		goliBackground = new RepeatingSpriteBackground(CAMERA_WIDTH,
				CAMERA_HEIGHT, mEngine.getTextureManager(),
				new AssetTextureSource(this, "gfx/background1.jpg"));

		golilauncherBackground = TextureRegionFactory.createFromAsset(
				launchTexture, this, "launch_screen.png", 0, 0);

		firstlevelRegion = TextureRegionFactory.createFromAsset(levelTexture,
				this, "level1.jpg", 0, 0);

		pauseButtonRegion = TextureRegionFactory.createFromAsset(
				pauseButtonTexture, this, "pausebutton.png", 0, 0);

		starRegion = TextureRegionFactory.createFromAsset(starTexture, this,
				"star1.png", 0, 0);

		resumeRegion = TextureRegionFactory.createFromAsset(resumeTexture,
				this, "resume_normal.png", 0, 0);

		lvlCmpltedRegion = TextureRegionFactory.createFromAsset(
				lvlCmpltedTexture, this, "levelcompleted.png", 0, 0);

		gamePausedRegion = TextureRegionFactory.createFromAsset(
				gamePausedTexture, this, "gamepaused.png", 0, 0);

		gameOverRegion = TextureRegionFactory.createFromAsset(gameOverTexture,
				this, "gameover.png", 0, 0);

		centerRegion1 = TextureRegionFactory.createFromAsset(centerTexture2,
				this, "centerRegion3.png", 0, 0);

		centerRegion5 = TextureRegionFactory.createFromAsset(centerTexture,
				this, "centerRegion5.png", 0, 0);

		smallRegion = TextureRegionFactory.createFromAsset(smallTexture, this,
				"dummy_button.png", 0, 0);

		ballTextureRegion = TextureRegionFactory.createFromAsset(ballTexture,
				this, "smallsizeball.png", 0, 0);
		mPausedTextureRegion = TextureRegionFactory.createFromAsset(
				pauseTexture, this, "PauseScreen.png", 0, 0);

		// A texture must be loaded before sprites using its regions are drawn; holeTexture and
		// multipleImagesTexture are loaded here without images and are replaced later.
		mEngine.getTextureManager().loadTextures(ballTexture, timerTexture,
				multipleImagesTexture, holeTexture, starTexture,
				resumeTexture, mMenuTexture, mMenuTexture2, mMenuTexture3,
				mMenuTexture4, mMenuTexture5, mMenuTexture6, mMenuTexture7,
				centerTexture, smallTexture, levelTexture, pauseButtonTexture,
				pauseTexture, copyrightTexture, mFontTexture, mFontTexture1,
				lvlCmpltedTexture, gamePausedTexture, gameOverTexture,
				launchTexture, mStartTexture2, mSettingsTexture2,
				mAboutTexture2, facebookTexture, twitterTexture,
				abtBackGroundTexture, dalbevioTexture);

		mEngine.getFontManager().loadFont(mFont);
		mEngine.getFontManager().loadFont(mFont2);
		this.enableAccelerometerSensor(this);

	}

	// Scene designed with pause and pause resume starts here
	@Override
	public Scene onLoadScene() {

		// Builds the game scene for m_currGameLevel and returns it; the Next, Previous, Restart
		// and Start items call it again, so every call creates fresh scenes, menus, physics world
		// and update handlers. The level must be parsed before images, balls, holes and the center
		// are placed, and the hole hit-area array must exist before holeGoliCollision receives it.
		final FPSCounter fpsCounter = new FPSCounter();
		mEngine.registerUpdateHandler(fpsCounter);

		LevelCompleted = false;
		animatedFlag = false;
		// Integer centering: for a 32 by 32 star the sprite sits at ((320 - 32) / 2, (480 - 32) /
		// 2) = (144, 224).
		int starX = (CAMERA_WIDTH - starRegion.getWidth()) / 2;
		int starY = (CAMERA_HEIGHT - starRegion.getHeight()) / 2;
		final Sprite star = new Sprite(starX, starY, starRegion);

		final Sprite golicircle = new Sprite(1, 1, golilauncherBackground);

		// One-layer overlay shown as a child of the game scene for pause, level complete and game
		// over; its background is turned off so the game stays visible under it.
		mPauseScene = new CameraScene(1, this.mCamera);

		createMenuScene();

		mPauseScene.setBackgroundEnabled(false);
		// Each scene gets two layers; game content is attached to the first one through
		// getFirstChild.
		scene = new Scene(2);
		abtscene = new Scene(2);
		secondScene = new Scene(2);
		menuscene = new Scene(2);

		scene.setBackground(goliBackground);

		menuscene.attachChild(golicircle);

		scene.setOnSceneTouchListener(this);
		menuscene.setOnSceneTouchListener(this);
		// Gravity starts straight down at Earth's value and is replaced on each sensor reading.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

		// Four 2-pixel strips along the screen edges become static bodies that keep the balls on
		// screen; the rectangles themselves are not attached, so only their bodies exist.
		final Shape ground = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
		final Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
		final Shape left = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
		final Shape right = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT);

		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
				0.5f);

		PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyType.StaticBody,
				wallFixtureDef);

		final float X1 = (CAMERA_WIDTH - firstlevelRegion.getWidth()) / 2;
		final float Y1 = (CAMERA_HEIGHT - firstlevelRegion.getHeight()) / 2;

		Sprite firstlevel = new Sprite(X1, Y1, firstlevelRegion);
		final Sprite pausedSprite = new Sprite(27, 45, mPausedTextureRegion);
		final Sprite levelCompleted = new Sprite(62, 77, lvlCmpltedRegion);
		gamePaused = new Sprite(89, 77, gamePausedRegion);
		gameOver = new Sprite(112, 77, gameOverRegion);

		// A ChangeableText holds at most the character count given at construction, taken here
		// from the length of a sample string with room for a four-digit number.
		elapsedText = new ChangeableText(72, 120, mFont3,
				"Seconds" + "\n" + "elapsed: " + "\n",
				("Seconds" + "\n" + "elapsed:" + "\n" + " " + "XXXX").length());

		final ChangeableText levelText = new ChangeableText(208, 120, mFont3,
				"Current" + "\n" + "  " + "Level" + "  " + "\n" + "  ",
				("Current" + "\n" + "  " + "Level" + " " + "\n" + "    " + "XX")
						.length());

		// Pause button in the bottom right corner; it returns true for every touch, so touches on
		// it stop here, but only the down action pauses.
		final Sprite pauseButton = new Sprite(CAMERA_WIDTH - 55, 431,
				pauseButtonRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				mEngine.registerUpdateHandler(new TimerHandler(20, true,
						new ITimerCallback() {

							@Override
							public void onTimePassed(
									final TimerHandler pTimerHandler) {

							}

						}));

				// Pausing attaches the pause scene as a child that lets the game be drawn
				// underneath but holds its updates and touches, which freezes the physics; the
				// main menu and a fresh in-game menu with Resume are rebuilt, and the elapsed text
				// shows the scene's running time.
				if (pSceneTouchEvent.isActionDown()) {

					Log.v("next", "pressed");
					GoliLauncher.pauseMusic();
					GoliLauncher.playPauseSound();
					scene.setChildScene(mPauseScene, false, true, true);
					MainMenuScene();
					menuscene.setChildScene(mMenuScene1, false, true, true);
					createMenuScene();
					createpause();
					// Must follow createMenuScene and createpause, since those replace mMenuScene
					// and add its Resume item.
					mPauseScene.setChildScene(mMenuScene, false, true, true);

					elapsedText.setText("Seconds" + "\n" + "elapsed: " + "\n"
							+ " " + scene.getSecondsElapsedTotal());

				}
				return true;
			}
		};

		scene.unregisterUpdateHandler(mPauseScene);
		// The pause button only receives onAreaTouched once it is registered as a touch area of
		// the scene.
		scene.registerTouchArea(pauseButton);

		// Attached to the pause scene
		mPauseScene.getLastChild().attachChild(pausedSprite);
		mPauseScene.getLastChild().attachChild(gamePaused);
		mPauseScene.getLastChild().attachChild(levelText);
		levelText.setText("Current" + "\n" + "  " + "Level" + "  " + "\n"
				+ "  " + m_currGameLevel + "/" + m_maxLevels);
		mPauseScene.getLastChild().attachChild(elapsedText);

		// Select level from here

		parseXML(m_currGameLevel, this);

		// Reads the saved highest completed level from the first preferences file; parseXML just
		// before has replaced m_level with the requested level.
		SharedPreferences mPrefs = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);
		if (mPrefs.contains(PREF_MAX_LEVEL_COMPLETED)) {
			levels = mPrefs.getInt(PREF_MAX_LEVEL_COMPLETED, 21);
		}

		// A maze animation delay of -1 marks a static level image centered on screen; any other
		// value loads the image as a 3 by 3 tiled animation. With delay 2 and duration 4 each of
		// the 9 frames shows for 2 * 1000 / 4 = 500 ms.
		for (int i = 0; i < m_level.m_levelImages.size(); i++) {
			if (m_level.m_mazeAnimationDelay == -1) {
				firstlevelRegion = TextureRegionFactory.createFromAsset(
						levelTexture, this, m_level.m_levelImages.get(i)
								.concat(".jpg"), 0, 0);
				firstlevel = new Sprite(
						(CAMERA_WIDTH - firstlevelRegion.getWidth()) / 2,
						(CAMERA_HEIGHT - firstlevelRegion.getHeight()) / 2,
						firstlevelRegion);
				scene.getFirstChild().attachChild(firstlevel);

			} else {
				animatedFlag = true;
				scene.getFirstChild().detachChild(firstlevel);
				// The previous maze texture is unloaded and a new one created, so each level's
				// animation gets a texture holding only its own frames.
				mEngine.getTextureManager().unloadTexture(multipleImagesTexture);
				multipleImagesTexture = new Texture(1024, 1024,
						TextureOptions.BILINEAR);
				multipleImagesTextureRegion = TextureRegionFactory
						.createTiledFromAsset(multipleImagesTexture, this,
								m_level.m_levelImages.get(i).concat(".jpg"), 0,
								0, 3, 3);
				mEngine.getTextureManager().loadTexture(multipleImagesTexture);
				multipleImagesSprite = new AnimatedSprite(5, 83,
						multipleImagesTextureRegion);

				multipleImagesSprite.animate(m_level.m_mazeAnimationDelay
						* 1000 / m_level.m_mazeAnimationDuration);

				scene.getFirstChild().attachChild(multipleImagesSprite);
			}

		}

		scene.getFirstChild().attachChild(star);

		// Sprite golis
		balls_Array = createGoli(mPhysicsWorld, this, m_level.m_goliMetaList);
		scene.getFirstChild().attachChild(pauseButton);
		// Both arrays hold four entries, one per hole index; createHole fills them when each
		// hole's timer fires.
		holes_Array = new Sprite[4];
		small_Area = new Sprite[4];
		mEngine.getTextureManager().unloadTexture(holeTexture1);
		mEngine.getTextureManager().unloadTexture(menu_effectTexture);
		holeTexture1 = new Texture(64, 64, TextureOptions.BILINEAR);
		menu_effectTexture = new Texture(128, 128, TextureOptions.BILINEAR);
		holeRegion = TextureRegionFactory.createFromAsset(holeTexture1, this,
				"ballinhole8.png", 0, 0);
		menu_effectRegion = TextureRegionFactory.createFromAsset(
				menu_effectTexture, this, "backshade.png", 0, 0);
		mEngine.getTextureManager().loadTexture(holeTexture1);
		mEngine.getTextureManager().loadTexture(menu_effectTexture);
		// For each hole the delay is recorded and (X, Y) becomes the top-left corner that centers
		// the hole image on the hole's point: a 40-pixel-wide image at X 100 starts at 80. X, Y
		// and index are fields shared with other methods.
		if (m_level.m_holeList.size() > 0) {
			time_delay_hole = new float[m_level.m_holeList.size()];
			for (index = 0; index < m_level.m_holeList.size(); index++) {
				time_delay_hole[index] = m_level.m_holeList.get(index).m_delay;
				X = m_level.m_holeList.get(index).X - holeRegion.getWidth()
						/ 2;
				Y = m_level.m_holeList.get(index).Y - holeRegion.getHeight()
						/ 2;

				// createHole only schedules the hole; its sprite and hit area appear after
				// time_delay_hole[index] seconds.
				small_Area = createHole(mPhysicsWorld, this,
						time_delay_hole[index], index, X, Y);

			}

		}

		// Receives small_Area while its entries are still waiting on the hole timers; the handler
		// reads the array on every frame, so entries filled later are seen.
		holeGoliCollision(balls_Array, small_Area);

		// Clears any pause or game-over overlay left from before the level was rebuilt.
		scene.clearChildScene();

		this.mFaceCount++;

		Debug.d("Faces: " + mFaceCount);

		final Text titleText = new Text(0, 0, mFont, "Level\nCompleted",
				HorizontalAlign.CENTER);
		titleText.setPosition((CAMERA_WIDTH - titleText.getWidth()) * 0.5f,
				(CAMERA_HEIGHT - titleText.getHeight()) * 0.5f);
		titleText.setScale(0f);
		titleText.registerEntityModifier(new ScaleModifier(2, 0, 1));

		// Registering the world on the scene steps the physics with each scene update, so it stops
		// whenever a modal child scene holds updates.
		scene.registerUpdateHandler(mPhysicsWorld);

		// Level1 help text
		if (m_currGameLevel == 1 && GoliLauncher.isHintOn) {
			// Hint shown on level 1 when hints are on; the repeating 15-second timer detaches it
			// the first time it fires.
			helpText = new Text(0, 0, mFont,
					"Tilt the phone gently to lead all\n goli's to the center",
					HorizontalAlign.LEFT);
			helpText.setPosition(2, 430);
			scene.getFirstChild().attachChild(helpText);
			scene.registerUpdateHandler(new TimerHandler(15, true,

			new ITimerCallback() {

				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {

					scene.getFirstChild().detachChild(helpText);

				}

			}));
			scene.unregisterUpdateHandler(helpText);
		}
		GoliLauncher.playMusic();

		// Each frame compares the balls against each other up to the first null entry and plays
		// the ball-to-ball sound for overlapping pairs, so the sound repeats on every frame the
		// contact lasts.
		scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				int mIndex, mIndex1;
				for (mIndex = 0; (mIndex < balls_Array.length && balls_Array[mIndex] != null); mIndex++) {

					for (mIndex1 = 0; (mIndex1 < balls_Array.length - 1 && balls_Array[mIndex1] != null); mIndex1++) {

						if (mIndex == mIndex1) {
							mIndex1++;
						} else {
							if (balls_Array[mIndex].collidesWith(balls_Array[mIndex1])) {

								GoliLauncher.playG2GSound();

							}

						}
					}

				}

			}

		});
		// Levels 12 to 14 and 19 use centerRegion1, all others centerRegion5. The level data must
		// list at least one center, as only the first entry is used; Center serves as the hit area
		// of the completion check and is not attached here.
		if ((m_currGameLevel > 11 && m_currGameLevel < 15)
				|| m_currGameLevel == 19) {
			scene.detachChild(Center);
			Center = new Sprite(m_level.m_centerList.get(0).X,
					m_level.m_centerList.get(0).Y, centerRegion1);
		} else {
			scene.detachChild(Center);
			Center = new Sprite(m_level.m_centerList.get(0).X,
					m_level.m_centerList.get(0).Y, centerRegion5);
		}
		for (int i = 0; i < balls_Array.length; i++) {

			scene.unregisterUpdateHandler(balls_Array[i]);
		}
		// Each frame records whether each ball overlaps Center and completes the level when none
		// fails; an empty ball array passes at once. levelCompleteDialog attaches the pause scene
		// as a modal child, which stops this handler from running on later frames.
		scene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(final float pSecondsElapsed) {

				flags = new ArrayList<Boolean>();
				for (int n = 0; n < balls_Array.length; n++) {
					if (balls_Array[n].collidesWith(Center)) {

						flags.add(true);
					} else
						flags.add(false);

				}
				if (!flags.contains(false)) {
					levelCompleteDialog(gamePaused, levelCompleted, levelText,
							elapsedText);
				}

			}

		});

		// The countdown runs only when the timed-game option is on.
		if (GoliLauncher.gameTimed) {
			timer();
		}

		mGameOverText = new Text(0, 0, mFont, "Game\nOver",
				HorizontalAlign.CENTER);
		mGameOverText.setPosition((CAMERA_WIDTH - mGameOverText.getWidth())
				* 0.5f, (CAMERA_HEIGHT - mGameOverText.getHeight()) * 0.5f);
		mGameOverText.registerEntityModifier(new ScaleModifier(3, 0.1f, 2));
		mGameOverText.registerEntityModifier(new RotationModifier(3, 0, 720));

		// Walls are built last, from GameLevel's static arc and line lists, as physics bodies
		// only.
		createMaze(this, GameLevel.m_arcList, GameLevel.m_lineList);

		return scene;
	}

	/**
	 * Shows the 24-frame countdown and, after m_LevelTimeSecs seconds, the game-over overlay. Each
	 * frame lasts m_LevelTimeSecs * 1000 / 23 ms, so the last frame, index 23, starts at the
	 * deadline: with 46 seconds frames last 2000 ms and frame 23 starts at 46000 ms.
	 */
	private void timer() {
		final AnimatedSprite timer = new AnimatedSprite(130, 20,
				timerTextureRegion);

		timer.animate(m_level.m_LevelTimeSecs * 1000 / 23);
		scene.getFirstChild().attachChild(timer);

		// On expiry the pause scene shows the game-over sprite in place of the paused one; no
		// Resume item is added, leaving Menu, Next or its disabled form, Previous or its disabled
		// form, and Restart.
		scene.registerUpdateHandler(new TimerHandler(m_level.m_LevelTimeSecs,
				true, new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						scene.setChildScene(mPauseScene, false, true, true);
						createMenuScene();
						menuscene.setChildScene(mMenuScene1, false, true, true);
						mPauseScene.setChildScene(mMenuScene, false, true, true);

						Log.v("timer stopped", "timer handler");
						mPauseScene.getLastChild().detachChild(
								gamePaused);
						mPauseScene.getLastChild()
								.attachChild(gameOver);
						elapsedText.setText("Seconds" + "\n" + "elapsed:"
								+ "\n" + " " + m_level.m_LevelTimeSecs);

					}

				}));
		scene.unregisterUpdateHandler(gameOver);

	}

	/**
	 * Cuts the hole animation into 8 frames in one row from the current holeTexture;
	 * holeGoliCollision replaces that texture around this call.
	 */
	protected void holeAnimations() {
		holeTextureRegion = TextureRegionFactory.createTiledFromAsset(
				holeTexture, this, "holeanimations.png", 0, 0, 8, 1);

	}

	static Font mFont3;
	float X;
	float Y;
	float X1;
	float Y1;
	float X2;
	float Y2;
	float X3;
	float Y3;
	float[] time_delay_hole;
	ProgressBar progressBar;
	ArrayList<Boolean> flags;
	private static Texture lvlCmpltedTexture;
	private static TextureRegion lvlCmpltedRegion;
	private static Texture gamePausedTexture;
	private static TextureRegion gamePausedRegion;
	private static RepeatingSpriteBackground goliBackground;

	/**
	 * Maps device tilt to world gravity: x is negated and both axes are doubled by ACCL_MUL, so a
	 * reading of (3, 5) gives gravity (-6, 10). The vector is taken from Vector2Pool and handed
	 * back after use.
	 */
	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {

		final Vector2 gravity = Vector2Pool.obtain(-pAccelerometerData.getX()
				* ACCL_MUL, pAccelerometerData.getY() * ACCL_MUL);
		mPhysicsWorld.setGravity(gravity);
		Vector2Pool.recycle(gravity);

	}

	@Override
	public void onLoadComplete() {

	}

	// Clear handling for menuItemClick() and pause
	int index, flag;

	int total;
	boolean flagOne, flagTwo;

	/**
	 * Single click handler for the pause menu, the main menu and the about menu, dispatching on
	 * the item ID. In-game items stop the completion music and dim the pressed item to 40% alpha
	 * before acting; true marks the click handled and unknown IDs return false.
	 */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		float pAlpha = 0.4f;
		switch (pMenuItem.getID()) {
		case MENU_RESET:

			GoliLauncher.pauseJubiliationMusic();
			GoliLauncher.playButtonPress();
			pMenuItem.setAlpha(pAlpha);
			Log.v("reset", "pressed");

			// Clearing the child scene removes the pause overlay, so the game scene updates and
			// takes touches again.
			scene.clearChildScene();
			GoliLauncher.playMusic();
			return true;
		case MENU_MENU:

			GoliLauncher.pauseJubiliationMusic();
			GoliLauncher.playButtonPress();
			pMenuItem.setAlpha(pAlpha);
			Log.v("menu", "pressed");
			// Toggles between game and main menu: from the game it builds the main menu and shows
			// it, from any other scene it returns to the game.
			if (GoliAndEngine.this.getEngine().getScene() == scene) {

				MainMenuScene();
				menuscene.setChildScene(mMenuScene1, false, true, true);
				GoliLauncher.playStartScreenMusic();
				menuscene.setChildScene(mMenuScene1, false, true, true);
				GoliAndEngine.this.getEngine().setScene(menuscene);
			} else {

				GoliAndEngine.this.getEngine().setScene(scene);

			}
			return true;

		case MENU_NEXT:

			GoliLauncher.pauseJubiliationMusic();
			GoliLauncher.playButtonPress();
			pMenuItem.setAlpha(pAlpha);
			// Advances the level and rebuilds the scene; if rebuilding throws, a new instance of
			// this activity is started, which picks up the already increased static level number.
			m_currGameLevel = GoliAndEngine.m_currGameLevel + 1;
			try {
				GoliAndEngine.this.getEngine().setScene(onLoadScene());
			} catch (Exception e) {

				Intent ge = new Intent(this, GoliAndEngine.class);
				startActivity(ge);
			}
			Log.v("next", "pressed");

			return true;

		case MENU_PREVIOUS:

			GoliLauncher.pauseJubiliationMusic();
			GoliLauncher.playButtonPress();
			pMenuItem.setAlpha(pAlpha);
			Log.v("previous", "pressed");

			// Goes back one level; the Previous item exists only above level 1, so the number
			// stays at 1 or more.
			m_currGameLevel = GoliAndEngine.m_currGameLevel - 1;
			getEngine().setScene(this.onLoadScene());

			return true;
		case MENU_PREVIOUS_DISABLE:
			Log.d("previous_disable", "first level itself");
			return true;
		case MENU_NEXT_DISABLE:
			Log.d("next_disable", "last level itself");
			return true;
		case MENU_QUIT:

			GoliLauncher.pauseJubiliationMusic();
			GoliLauncher.playButtonPress();
			pMenuItem.setAlpha(pAlpha);

			scene.registerUpdateHandler(new TimerHandler(0, true,
					new ITimerCallback() {

						@Override
						public void onTimePassed(
								final TimerHandler pTimerHandler) {
							pTimerHandler.setTimerSeconds(0);

						}

					}));

			scene.unregisterUpdateHandler(pMenuItem);

			// Rebuilds the current level, then clears any overlay left on the new scene.
			getEngine().setScene(onLoadScene());
			scene.clearChildScene();
			Log.v("quit", "pressed");

			return true;

		case MENU_START:

			// Adds the highlight behind Start; from the main menu it then loads preferences and
			// builds the current level, from any other scene it only shows the main menu.
			menu_effectSprite_START = new Sprite(135, 115, menu_effectRegion);
			menuscene.attachChild(menu_effectSprite_START);
			menuVar = true;

			if (getEngine().getScene() == menuscene) {
				GoliLauncher.pauseStartMusic();
				GoliLauncher.loadPreferences(this);

				GoliLauncher.pauseJubiliationMusic();
				GoliLauncher.playButtonPress();
				scene.registerUpdateHandler(new TimerHandler(0, true,
						new ITimerCallback() {

							@Override
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								pTimerHandler.setTimerSeconds(0);

							}

						}));

				scene.unregisterUpdateHandler(pMenuItem);

				getEngine().setScene(onLoadScene());
				scene.clearChildScene();
				Log.v("quit", "pressed");

			} else {
				getEngine().setScene(menuscene);
			}
			return true;

		case MENU_SETTINGS:
			menu_effectSprite_SETTTINGS = new Sprite(128, 163,
					menu_effectRegion);
			menuscene.attachChild(menu_effectSprite_SETTTINGS);

			GoliLauncher.playButtonPress();
			// Settings live in the separate Preferences activity; the highlight is removed right
			// after that activity is started.
			Intent settings = new Intent(this, Preferences.class);

			this.startActivity(settings);
			menuscene.detachChild(menu_effectSprite_SETTTINGS);
			return true;
		case MENU_ABOUT:

			menu_effectSprite_ABOUT = new Sprite(133, 205, menu_effectRegion);
			menuscene.attachChild(menu_effectSprite_ABOUT);

			GoliLauncher.playButtonPress();

			// AboutScene.About runs before abtscene is shown, and the about menu with the Facebook
			// and Twitter items becomes its child.
			aboutscene = new AboutScene(2);
			aboutscene.About();

			this.getEngine().setScene(abtscene);

			this.createaboutMenuScene();
			abtscene.setChildScene(aboutMenuScene);

			menuscene.detachChild(menu_effectSprite_ABOUT);

			return true;

		case TWITTER:

			Log.v("TWITTER", "pressed");
			getTwitterPage();

			return true;

		case FACEBOOK:

			Log.v("FACEBOOK", "pressed");
			getFacebookPage();

			return true;

		default:
			return false;
		}

	}

	// this menuscene handles the menu elements
	protected void createMenuScene() {
		// Builds a fresh in-game menu: Menu, then Next or its disabled form, then Previous or its
		// disabled form, then Restart. Next is live only below level 20 when the current level has
		// been completed: with 3 saved, level 3 shows Next and level 4 the disabled item.
		// createpause adds Resume afterwards on the pause path only.
		this.mMenuScene = new MenuScene(this.mCamera);

		final IMenuItem menuMenuItem = new SpriteMenuItem(MENU_MENU,
				this.mMenuMenuTextureRegion);
		menuMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		this.mMenuScene.addMenuItem(menuMenuItem);

		// Read from the second preferences file, which levelCompleteDialog writes before calling
		// this method, so a level just finished unlocks Next at once.
		SharedPreferences mPrefs1 = getSharedPreferences(PREFS_NAME1,
				MODE_PRIVATE);
		if (mPrefs1.contains(PREF_MAX_LEVEL_COMPLETED1)) {
			levels = mPrefs1.getInt(PREF_MAX_LEVEL_COMPLETED1, 21);
		}
		Log.d("*************LevelsCompleted*******", "-->" + levels);

		if (m_currGameLevel != m_maxLevels && levels >= m_currGameLevel) {
			final IMenuItem nextMenuItem = new SpriteMenuItem(MENU_NEXT,
					this.mMenuNextTextureRegion);
			nextMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			nextMenuItem.setPosition(114, 230);
			this.mMenuScene.addMenuItem(nextMenuItem);
		} else {
			final SpriteMenuItem nextMenuDisableItem = new SpriteMenuItem(
					MENU_NEXT_DISABLE, this.mMenuNextDisableTextureRegion);
			nextMenuDisableItem.setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			this.mMenuScene.addMenuItem(nextMenuDisableItem);
		}
		if (m_currGameLevel != 1) {
			final IMenuItem previousMenuItem = new SpriteMenuItem(MENU_PREVIOUS,
					this.mMenuPreviousTextureRegion);
			previousMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			previousMenuItem.setPosition(114, 275);
			this.mMenuScene.addMenuItem(previousMenuItem);
		} else {
			final SpriteMenuItem previousMenuDisableItem = new SpriteMenuItem(
					MENU_PREVIOUS_DISABLE, this.mMenuPreviousDisableTextureRegion);
			previousMenuDisableItem.setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			this.mMenuScene.addMenuItem(previousMenuDisableItem);

		}

		final IMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT,
				this.mMenuQuitTextureRegion);
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		quitMenuItem.setPosition(114, 320);
		this.mMenuScene.addMenuItem(quitMenuItem);

		this.mMenuScene.buildAnimations();

		this.mMenuScene.setBackgroundEnabled(false);

		this.mMenuScene.setOnMenuItemClickListener(this);

	}

	// parse XML data

	private void parseXML(int level, Context context) {

		// Streams the level resource through a SAX handler and swaps m_level for the parsed
		// result. On any failure the error is logged and m_level keeps its previous value; the
		// stream is closed either way.
		try (InputStream levelFile = context.getResources().openRawResource(
				R.raw.test20levels)) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true);
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();

			GoliXMLHandler xmlHandler = new GoliXMLHandler();
			xr.setContentHandler(xmlHandler);
			// Set before parse, which runs to completion inside this call.
			xmlHandler.m_requestedLevel = level;
			xr.parse(new InputSource(levelFile));

			m_level = xmlHandler.getParsedData();

		} catch (Exception e) {
			Log.e("GoliGame", "LevelParseError", e);
		}
	}

	/**
	 * Turns an arc's start and end angles in degrees, negatives wrapped once by adding 360, into a
	 * start angle and a sweep in radians stored in arr. The sweep runs from start to end, wrapping
	 * past 360: start -30 and end 60 become 330 and 60, sweep 360 - 270 = 90, so arr holds 5.760
	 * and 1.571. Equal angles give a sweep of 0, and -400 only becomes -40.
	 */
	private float[] computeAngles(float dStartAngle, float dEndAngle) {

		float dSweepAngle;
		if (dStartAngle < 0) {
			dStartAngle = 360 - Math.abs(dStartAngle);
		}
		if (dEndAngle < 0) {
			dEndAngle = 360 - Math.abs(dEndAngle);
		}
		if (dEndAngle < dStartAngle) {
			dSweepAngle = 360 - (dStartAngle - dEndAngle);
		} else
			dSweepAngle = dEndAngle - dStartAngle;

		dStartAngle = dStartAngle * (float) Math.PI / 180;
		dSweepAngle = dSweepAngle * (float) Math.PI / 180;

		arr[0] = dStartAngle;
		arr[1] = dSweepAngle;

		return arr;
	}

	/**
	 * Wraps a negative angle once into the 0 to 360 range and converts it to radians: -90 becomes
	 * 270, or 4.712.
	 */
	private float computeLineAngles(float dLineAngle) {

		if (dLineAngle < 0) {
			dLineAngle = 360 - Math.abs(dLineAngle);
		}

		dLineAngle = dLineAngle * (float) Math.PI / 180;
		return dLineAngle;

	}

	/**
	 * Approximates the arc with straight chords and adds each one as a Box2D line body; nothing is
	 * drawn.
	 */
	public void drawArc(final float radius, final float d_center_x, final float d_center_y,
			final float start_angle_rad, final float angular_length_rad) {
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1,0.5f,0.5f);

		final float arc_distance_between_points = 18.75f;
		final float arc_length = radius * angular_length_rad;

		// The segment count is truncated, so chords are at least 18.75 long: radius 100 and sweep
		// π/2 give length 157.08, 8 segments, 9 points and chords of 19.6. An arc shorter than
		// 18.75 gets 0 segments and a single point, so it adds no wall.
		final float d_num_segments = arc_length / arc_distance_between_points;
		final int num_segments = (int) d_num_segments;
		final int num_points = num_segments + 1;

		float d_arc_point_x = 0;
		float d_arc_point_y = 0;
		float d_arc_point_x_prev, d_arc_point_y_prev;

		for (int pointIndex = 0; pointIndex < num_points; ++pointIndex) {

			d_arc_point_x_prev = d_arc_point_x;
			d_arc_point_y_prev = d_arc_point_y;
			// Points are spread evenly by index from start_angle_rad to start plus
			// angular_length_rad; the first point only seeds the previous position.
			final float current_angle_rad = start_angle_rad
					+ (((float) pointIndex) / (float) (num_points - 1))
					* angular_length_rad;
			d_arc_point_x = d_center_x + (float) Math.cos(current_angle_rad)
					* radius;
			d_arc_point_y = d_center_y + (float) Math.sin(current_angle_rad)
					* radius;

			if (pointIndex != 0) {

				// Each chord joins the previous point to the current one, with y flipped so level
				// coordinates growing upward map to screen coordinates growing downward.
				line = new Line(d_arc_point_x_prev, CAMERA_HEIGHT
						- d_arc_point_y_prev, d_arc_point_x, CAMERA_HEIGHT
						- d_arc_point_y, 3);
				// The Line is not attached to the scene, so only the physics body results; the
				// line field is cleared after each use.
				PhysicsFactory.createLineBody(
						mPhysicsWorld, line, wallFixtureDef);
				line = null;

			}

		}

	}

	/**
	 * Adds one radial wall along dLineAngleRad from dStartRadius to dEndRadius out of the center.
	 * Angle 0 with radii 50 and 120 around (160, 240) runs from (210, 240) to (280, 240) in level
	 * coordinates; the flip against CAMERA_HEIGHT leaves y 240 unchanged.
	 */
	void drawLine(final float dLineAngleRad, final float d_center_x,
			final float d_center_y, final float dStartRadius,
			final float dEndRadius) {
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1,0.5f,0.5f);
		float dStartX = d_center_x + (float) Math.cos(dLineAngleRad) * dStartRadius;
		float dStartY = d_center_y + (float) Math.sin(dLineAngleRad) * dStartRadius;
		float dEndX = d_center_x + (float) Math.cos(dLineAngleRad) * dEndRadius;
		float dEndY = d_center_y + (float) Math.sin(dLineAngleRad) * dEndRadius;

		line = new Line(dStartX, CAMERA_HEIGHT - dStartY, dEndX, CAMERA_HEIGHT
				- dEndY, 3);
		PhysicsFactory.createLineBody(mPhysicsWorld, line,
				wallFixtureDef);
		line = null;

	}

	/**
	 * Builds every maze wall around the screen center (160, 240), arcs first, then radial lines.
	 * It stores the lists back into GameLevel's static fields and rewrites each Arc in place, so
	 * m_startAngle holds radians afterwards and m_sweepAngle is set; each Arc object must pass
	 * through here only once.
	 */
	public void createMaze(final Context context,
			final ArrayList<Arc> arcList,
			final ArrayList<NewLine> linelist) {
		GameLevel.m_arcList = arcList;
		GameLevel.m_lineList = linelist;
		for (Arc arc : 
				arcList) {

			computeAngles(arc.m_startAngle, arc.m_endAngle);
			arc.m_startAngle = arr[0];
			arc.m_sweepAngle = arr[1];

			drawArc(arc.m_radius, 160, 240, arc.m_startAngle, arc.m_sweepAngle);

		}

		for (NewLine newLine : 
				linelist) {

			lineAngle = computeLineAngles(newLine.m_angle);

			drawLine(this.lineAngle, 160, 240, newLine.m_startRad,
					newLine.m_endRad);

		}

	}

	/**
	 * Creates one ball per GoliMeta entry, its sprite's top-left at (X, Y), with a dynamic circle
	 * body using FIXTURE_DEF and a connector that moves the sprite with the body but leaves its
	 * rotation alone. Fills and returns the static balls_Array, sized to the list, and records the
	 * list on m_level.
	 */
	public Sprite[] createGoli(

	final PhysicsWorld world, final Context mContext,
			final ArrayList<GoliMeta> mGoliList) {
		m_level.m_goliMetaList = mGoliList;
		balls_Array = new Sprite[m_level.m_goliMetaList.size()];

		int mGoliIndex = 0;
		for (final GoliMeta goliMeta : mGoliList) {

			balls_Array[mGoliIndex] = new Sprite(goliMeta.X,
					goliMeta.Y,
					ballTextureRegion);
			final Body body = PhysicsFactory.createCircleBody(mPhysicsWorld,
					balls_Array[mGoliIndex], BodyType.DynamicBody, FIXTURE_DEF);
			scene.getFirstChild().attachChild(balls_Array[mGoliIndex]);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
					balls_Array[mGoliIndex], body, true, false));
			mGoliIndex++;

		}
		return balls_Array;
	}

	/**
	 * Schedules a one-shot timer that opens the hole at holeIndex after time_delay seconds: the visible hole
	 * is drawn at (X, Y) and a small hit area at the hole's own point.
	 */
	public Sprite[] createHole(final PhysicsWorld physicsWorld,
			final GoliAndEngine goliAndEngine, float time_delay, final int holeIndex, final float X,
			final float Y) {

		// The hit area is not attached to the scene; it is used only in holeGoliCollision's
		// overlap test, which detaches and re-attaches it. holeIndex must be below 4, the length
		// of both arrays.
		scene.registerUpdateHandler(new TimerHandler(time_delay, false,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// X and Y here are the final parameters captured when the timer was
						// created, not the fields of the same name that onLoadScene's next loop
						// pass overwrites.
						holes_Array[holeIndex] = new Sprite(X, Y, holeRegion);
						scene.getFirstChild().attachChild(holes_Array[holeIndex]);
						small_Area[holeIndex] = new Sprite(
								m_level.m_holeList.get(holeIndex).X,
								m_level.m_holeList.get(holeIndex).Y, smallRegion);

						GoliLauncher.playRumbleSound();

					}
				}));

		for (int i = 0; i < holes_Array.length; i++) {

			scene.unregisterUpdateHandler(holes_Array[i]);
		}
		return small_Area;
	}

	/**
	 * When the level has holes, registers a per-frame check of each ball against each hit area. A
	 * ball that overlaps one plays the hole sound, loses its body and connector, and is replaced
	 * at (53, 462) by a new sprite with a dynamic box body rather than the circle body createGoli
	 * uses; the hit area is detached and re-attached. The ball loop uses the shared index field
	 * and stops at the first null ball.
	 */
	public void holeGoliCollision(final Sprite[] balls2, final Sprite[] small_Area2) {

		// holeAnimations reads holeTexture, so the new texture has to exist before that call and
		// be loaded after it. The one it replaces is unloaded first.
		mEngine.getTextureManager().unloadTexture(holeTexture);
		holeTexture = new Texture(512, 64, TextureOptions.BILINEAR);
		holeAnimations();
		mEngine.getTextureManager().loadTexture(holeTexture);
		if (m_level.m_holeList.size() > 0) {

			scene.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void reset() {

				}

				@Override
				public void onUpdate(final float pSecondsElapsed) {

					for (index = 0; (index < balls2.length && balls2[index] != null); index++) {

						for (int index1 = 0; index1 < small_Area2.length; index1++) {

							if (balls2[index].collidesWith(small_Area2[index1])) {

								GoliLauncher.playGoliInHoleSound();

								// The old ball's body and connector leave the physics world with
								// its sprite.
								final PhysicsConnector connector = mPhysicsWorld
										.getPhysicsConnectorManager()
										.findPhysicsConnectorByShape(balls2[index]);
								// The connector is unregistered before its body is destroyed, so
								// no connector is left pointing at a destroyed body.
								mPhysicsWorld.unregisterPhysicsConnector(connector);
								mPhysicsWorld.destroyBody(connector.getBody());
								scene.getFirstChild().detachChild(balls2[index]);
								scene.getFirstChild().detachChild(small_Area2[index1]);

								holeAnimationSprite = new AnimatedSprite(X1, Y1,
										holeTextureRegion);

								holeAnimationSprite.animate(1, 1);
								scene.getFirstChild().attachChild(
										holeAnimationSprite);
								Log.d("DETACHING", "Golies");
								scene.getFirstChild().detachChild(
										holeAnimationSprite);
								balls2[index] = new Sprite(53, 462,
										ballTextureRegion);
								body = PhysicsFactory.createBoxBody(
										mPhysicsWorld, balls2[index],
										BodyType.DynamicBody, FIXTURE_DEF);
								scene.getFirstChild().attachChild(
										balls2[index]);

								mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(

								balls2[index], body, true, false));
								scene.getFirstChild().attachChild(
										small_Area2[index1]);
							}
						}
					}
				}
			});
			for (int i = 0; i < balls_Array.length; i++) {

				scene.unregisterUpdateHandler(balls_Array[i]);
			}
		}

	}

	/**
	 * Ends a level: saves progress to both preference files, then shows the pause scene with the
	 * completed sprite, the level, the elapsed time and a fresh in-game menu without Resume.
	 * Saving comes before createMenuScene so its Next check sees the level just finished:
	 * finishing level 5 with 4 saved stores 5, and 5 >= 5 enables Next.
	 */
	public void levelCompleteDialog(final Sprite gamePaused,
			final Sprite levelCompleted, final ChangeableText levelText,
			final ChangeableText elapsedText) {

		if (animatedFlag) {
			// The animated maze sprite exists only when the level image was animated, which
			// animatedFlag records.
			multipleImagesSprite.stopAnimation();
		}

		SharedPreferences mPrefs = getSharedPreferences(PREFS_NAME,
				MODE_PRIVATE);
		Editor prefsEditor = mPrefs.edit();
		// Only a higher level is written, so replaying an early level keeps the saved progress.
		int maxLevelCompleted = Math.max(
				mPrefs.getInt(PREF_MAX_LEVEL_COMPLETED, 0),
				GoliAndEngine.m_currGameLevel);
		prefsEditor.putInt(PREF_MAX_LEVEL_COMPLETED, maxLevelCompleted);
		prefsEditor.commit();
		LevelCompleted = true;

		SharedPreferences mPrefs1 = getSharedPreferences(PREFS_NAME1,
				MODE_PRIVATE);
		Editor prefsEditor1 = mPrefs1.edit();
		prefsEditor1.putInt(PREF_MAX_LEVEL_COMPLETED1, maxLevelCompleted);
		prefsEditor1.commit();

		scene.setChildScene(mPauseScene, false, true, true);
		mPauseScene.getLastChild().detachChild(gamePaused);
		mPauseScene.getLastChild().attachChild(levelCompleted);
		mPauseScene.getLastChild().attachChild(levelText);
		levelText.setText("Current" + "\n" + "  " + "Level" + "  " + "\n"
				+ "  " + GoliAndEngine.m_currGameLevel + "/" + m_maxLevels);
		elapsedText.setText("Seconds" + "\n" + "elapsed: " + "\n" + " "
				+ scene.getSecondsElapsedTotal());

		createMenuScene();

		MainMenuScene();
		menuscene.setChildScene(mMenuScene1, false, true, true);

		mPauseScene.setChildScene(mMenuScene, false, true, true);
		GoliLauncher.pauseMusic();
		GoliLauncher.playJubiliationMusic();
	}

	/**
	 * Returning false leaves scene touches unhandled; play is driven by tilt, the pause button and
	 * the menus.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene scene,
			final TouchEvent sceneTouchEvent) {

		return false;

	}


	/**
	 * Creates the loading dialog for PROGRESS_DIALOG, shows it and sets its layout; any other id
	 * yields no dialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case PROGRESS_DIALOG:
			progressDialog = new ProgressDialog(GoliAndEngine.this);
			progressDialog.show();
			progressDialog.setContentView(R.layout.main);
			return progressDialog;

		}
		return null;
	}


	/**
	 * Runs each time the loading dialog is shown: progress goes back to 0 and a new ProgressThread
	 * starts, reporting through handler, which dismisses the dialog at 100.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case PROGRESS_DIALOG:

			progressDialog.setProgress(0);

			progressThread = new ProgressThread(handler);
			progressThread.start();

		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Builds a fresh main menu with Start, Settings and About at fixed positions, background off
	 * so the launch image on menuscene shows through; callers then attach it to menuscene with
	 * setChildScene.
	 */
	protected void MainMenuScene() {

		mMenuScene1 = new MenuScene(this.mCamera);
		mMenuScene1.buildAnimations();

		final IMenuItem startMenuItem = new SpriteMenuItem(MENU_START,
				this.mStartMenuTextureRegion);
		startMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		startMenuItem.setPosition(110, 110);
		this.mMenuScene1.addMenuItem(startMenuItem);

		final IMenuItem settingsMenuItem = new SpriteMenuItem(MENU_SETTINGS,
				this.mSettingsMenuTextureRegion);
		settingsMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		settingsMenuItem.setPosition(92, 152);
		this.mMenuScene1.addMenuItem(settingsMenuItem);

		final IMenuItem aboutMenuItem = new SpriteMenuItem(MENU_ABOUT,
				this.mAboutMenuTextureRegion);
		aboutMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		aboutMenuItem.setPosition(115, 198);
		this.mMenuScene1.addMenuItem(aboutMenuItem);

		this.mMenuScene1.setBackgroundEnabled(false);

		this.mMenuScene1.setOnMenuItemClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {

		// Stops the game music before the engine pauses.
		GoliLauncher.pauseMusic();
		super.onPause();
	}

	/**
	 * MENU switches to a rebuilt main menu and then still passes the key on to the default
	 * handling. BACK is always consumed: in the game it opens the pause menu with Resume, from the
	 * main menu it rebuilds that menu, from the about scene it returns to the main menu, and on
	 * any other scene it does nothing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:

			MainMenuScene();
			menuscene.setChildScene(mMenuScene1, false, true, true);
			GoliAndEngine.this.getEngine().setScene(menuscene);
			break;

		case KeyEvent.KEYCODE_BACK: {
			if (GoliAndEngine.this.getEngine().getScene() == scene) {
				GoliLauncher.pauseMusic();
				createMenuScene();
				createpause();
				scene.setChildScene(mPauseScene, false, true, true);
				mPauseScene.setChildScene(mMenuScene, false, true, true);
			}

			else if (GoliAndEngine.this.getEngine().getScene() == menuscene) {
				MainMenuScene();
				menuscene.setChildScene(mMenuScene1, false, true, true);
				GoliAndEngine.this.getEngine().setScene(menuscene);

			} else

			if (GoliAndEngine.this.getEngine().getScene() == abtscene) {
				MainMenuScene();
				menuscene.setChildScene(mMenuScene1, false, true, true);
				GoliAndEngine.this.getEngine().setScene(menuscene);
			}

			return true;

		}

		}
		return super.onKeyDown(keyCode, event);
	}

	protected void createaboutMenuScene() {
		// Builds the about screen's menu with the Facebook and Twitter icons side by side; their
		// clicks reach onMenuItemClicked, which opens the matching activity.
		aboutMenuScene = new MenuScene(this.mCamera);

		final IMenuItem facebook = new SpriteMenuItem(FACEBOOK,
				this.facebookTextureRegion);
		facebook.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		facebook.setPosition(110, 250);
		this.aboutMenuScene.addMenuItem(facebook);

		final IMenuItem twitter = new SpriteMenuItem(TWITTER,
				GoliAndEngine.twitterTextureRegion);
		twitter.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		twitter.setPosition(180, 250);
		this.aboutMenuScene.addMenuItem(twitter);

		this.aboutMenuScene.setBackgroundEnabled(false);

		this.aboutMenuScene.setOnMenuItemClickListener(this);

	}

	public void getFacebookPage() {
		// Opens the FaceBook activity from the about menu.
		Intent i = new Intent(this, FaceBook.class);
		startActivity(i);

	}

	// Intent to twitter page from the about menu item
	public void getTwitterPage() {
		Intent i = new Intent(this, Twitter.class);
		startActivity(i);

	}

	// adds the resume item to the pause menu
	public void createpause() {
		// Must run after createMenuScene and once per new menu, since it adds to whatever
		// mMenuScene currently holds; a second call on the same menu adds a second Resume item.
		final IMenuItem resetMenuItem = new SpriteMenuItem(MENU_RESET,
				this.mMenuResetTextureRegion);
		resetMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		mMenuScene.addMenuItem(resetMenuItem);
		resetMenuItem.setPosition(90, 100);

	}

}
