/*
 * Click handler that closes the screen by calling finish on the owning NativeWebView.
 */
package com.lannenix.googleplay.shufflepuck;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final NativeWebView view;

    CloseClickListener(NativeWebView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.finish();
    }
}
