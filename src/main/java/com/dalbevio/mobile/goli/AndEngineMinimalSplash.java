/*
 * Splash activity that shows the asset image gfx/loading_screen.png in portrait for
 * SPLASH_DURATION seconds, after which BaseSplashActivity hands off to GoliAndEngine; each
 * override supplies one setting the base class asks for.
 */
package com.dalbevio.mobile.goli;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class AndEngineMinimalSplash extends BaseSplashActivity {
	// ===========================================================
	// Constants
	// ===========================================================
	
	
	static final int PROGRESS_DIALOG = 0;
	private static final int SPLASH_DURATION = 3; // 3 Seconds

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}

	@Override
	protected ITextureSource onGetSplashTextureSource() {
		// The path is relative to the app's assets folder.
		return new AssetTextureSource(this, "gfx/loading_screen.png");
	}

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return GoliAndEngine.class;
	}

	@Override
	protected float getSplashDuration() {
		// The int constant is widened to float, so 3 becomes 3.0 seconds.
		return SPLASH_DURATION;
	}
}
