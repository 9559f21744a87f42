/*
 * Reads the "url" extra that openWebPage supplies; a missing extra leaves url null. The four
 * buttons get listeners built with this activity, and the page loads only after the WebClient is
 * in place.
 */
package com.lannenix.googleplay.shufflepuck;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page at url, with back, forward, reload and close buttons.
 */
public class NativeWebView extends Activity {
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        url = getIntent().getStringExtra("url");

        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.forward).setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.reload).setOnClickListener(new ReloadClickListener(this));
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));

        WebView webview = findViewById(R.id.webview);
        // Set before loadUrl, so the first load already passes through this client.
        webview.setWebViewClient(new WebClient(this));
        webview.loadUrl(url);
    }
}
