package com.dalbevio.mobile.goli.launchers;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.dalbevio.mobile.goli.R;

/**
 * Shows the maker's FaceBook page in the WebView of the webview layout.
 */
public class FaceBook extends Activity {

	private static final String PAGE_URL = "http://www.facebook.com/dalbevio";

	private WebView m_webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before findViewById, which otherwise finds no view, and the next
		// line throws.
		setContentView(R.layout.webview);

		this.m_webView = (WebView) findViewById(R.id.myWebView);
		this.m_webView.loadUrl(PAGE_URL);
	}
}
