/*
 * Click handler that moves the NativeWebView's webview forward one history entry. It looks the
 * webview up on every click and does nothing at the newest entry.
 */
package com.lannenix.googleplay.shufflepuck;

import android.view.View;
import android.webkit.WebView;

final class ForwardClickListener implements View.OnClickListener {
    final NativeWebView view;

    ForwardClickListener(NativeWebView view) {this.view = view;}

    @Override
    public final void onClick(View v) {
        WebView webview = view.findViewById(R.id.webview);

        if (webview.canGoForward()) {
            webview.goForward();
        }
    }
}
