/*
 * Click handler that loads the NativeWebView's stored url into the webview again, not whichever
 * page is currently shown.
 */
package com.lannenix.googleplay.shufflepuck;

import android.view.View;
import android.webkit.WebView;

final class ReloadClickListener implements View.OnClickListener {
    final NativeWebView view;

    ReloadClickListener(NativeWebView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ((WebView) view.findViewById(R.id.webview)).loadUrl(view.url);
    }
}
