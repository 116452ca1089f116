/*
 * Shows a full-screen credits page without a title bar and wires its two image buttons to other
 * screens. A click on the facebook or twitter button starts a new thread whose run method calls
 * getFacebookPage or getTwitterPage. Each of those builds an explicit Intent for its activity and
 * starts it.
 */
package com.dalbevio.mobile.goli.launchers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dalbevio.mobile.goli.R;

public class Credits extends Activity {

	private ImageView copyrights;
	private ImageView version;
	private ImageView concept;
	private ImageView graphics;
	private ImageView music;
	private ImageView s_and_j;
	private ImageView k_k_r;
	private ImageView s_a;
	private ImageButton twitter;
	private ImageButton facebook;
	private Animation animation1;
	private Animation animation2;
	private Animation animation3;
	private Animation animation4;
	private Animation animation5;
	private Animation animation6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/*
		 * set properties for fullscreen mode
		 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// This comes after requestWindowFeature because Android rejects a window feature request
		// once content has been added.
		setContentView(R.layout.credits);

		// Six fades from fully transparent (0.0) to fully opaque (1.0) that differ only in length,
		// from 2000 ms up to 39000 ms.
		this.animation1 = new AlphaAnimation(0.0f, 1.0f);
		this.animation1.setDuration(2000);

		this.animation2 = new AlphaAnimation(0.0f, 1.0f);
		this.animation2.setDuration(6000);

		this.animation3 = new AlphaAnimation(0.0f, 1.0f);
		this.animation3.setDuration(12000);

		this.animation4 = new AlphaAnimation(0.0f, 1.0f);
		this.animation4.setDuration(20000);

		this.animation5 = new AlphaAnimation(0.0f, 1.0f);
		this.animation5.setDuration(32000);

		this.animation6 = new AlphaAnimation(0.0f, 1.0f);
		this.animation6.setDuration(39000);

		// The casts require the credits layout to declare these ids as ImageView and the two
		// buttons as ImageButton, otherwise a ClassCastException is thrown here.
		this.version = (ImageView) findViewById(R.id.TextView01);

		this.concept = (ImageView) findViewById(R.id.TextView02);

		this.graphics = (ImageView) findViewById(R.id.TextView03);

		this.copyrights = (ImageView) findViewById(R.id.TextView07);

		this.facebook = (ImageButton) findViewById(R.id.facebook);

		this.twitter = (ImageButton) findViewById(R.id.twitter);

		// The same listener pattern is used for both buttons: the work runs on a fresh thread each
		// click, so two quick clicks start two threads and two activities.
		this.facebook.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				new Thread() {
					public void run() {
						getFacebookPage();

					}
				}.start();

			}
		});

		this.twitter.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View v) {
				new Thread() {
					public void run() {
						getTwitterPage();

					}
				}.start();

			}
		});

	}

	/**
	 * The Intent is built with this activity as its context, and the target class is named
	 * directly.
	 */
	public void getFacebookPage() {

		Intent i = new Intent(this, FaceBook.class);
		startActivity(i);
	}

	public void getTwitterPage() {

		Intent i = new Intent(this, Twitter.class);
		startActivity(i);
	}
}
