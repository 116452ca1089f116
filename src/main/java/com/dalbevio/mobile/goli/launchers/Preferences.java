/*
 * Shows the settings screen full screen, built from the preferences XML resource.
 * PreferenceActivity saves the choices to the default shared preferences, which
 * GoliLauncher.loadPreferences reads back on resume.
 */
package com.dalbevio.mobile.goli.launchers;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.WindowManager;

import com.dalbevio.mobile.goli.R;

public class Preferences extends PreferenceActivity {

	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/*
		 * Set properties for fullscreen mode
		 */
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		addPreferencesFromResource(R.xml.preferences);
	}

}
