/*
 * Builds its view in code: one WebView filling the activity, pointed once in onCreate at the URL
 * the intent carries.
 */
package com.meltanix.tut.ui.phone;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Plays the URL passed in "video_id" in a WebView.
 */
public class Player extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // YouTube's player page runs on script, so without this the video would not play.
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps the page's redirects in this view instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("video_id"));
    }
}
