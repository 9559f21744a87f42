/*
 * Click handler that steps the NativeWebView's webview back one history entry and does nothing
 * when there is no earlier entry.
 */
package com.lannenix.googleplay.shufflepuck;

import android.view.View;
import android.webkit.WebView;

final class BackClickListener implements View.OnClickListener {
    final NativeWebView view;

    BackClickListener(NativeWebView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        WebView webview = view.findViewById(R.id.webview);

        if (webview.canGoBack()) {
            webview.goBack();
        }
    }
}
