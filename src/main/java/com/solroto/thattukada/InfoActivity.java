/*
 * Loads the about.html asset as a string into the layout's WebView as UTF-8 HTML data, on every
 * create.
 */
package com.solroto.thattukada;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The About screen: the bundled about page in a WebView.
 */
public class InfoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		WebView webView=(WebView)findViewById(R.id.webView);
		webView.loadData(Utility.readFromAssets("about.html", this), "text/html", "UTF-8");
	}
}
