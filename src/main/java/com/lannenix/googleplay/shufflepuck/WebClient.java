/*
 * Web view client that records page progress in static NativeSubclass flags: pageFinished after
 * any completed load, and pageLoadFailed after network-type errors.
 */
package com.lannenix.googleplay.shufflepuck;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebClient extends WebViewClient {
    final NativeWebView view;

    WebClient(NativeWebView view) {
        this.view = view;
    }

    @Override
    public final void onPageFinished(WebView webview, String url) {
        NativeSubclass.pageFinished = true;
    }

    @Override
    public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
        // Only timeout, connect, host lookup and unknown errors set the failure flag; other codes
        // leave it as it is, and neither flag is cleared in this class.
        switch (errorCode) {
            case ERROR_TIMEOUT:
            case ERROR_CONNECT:
            case ERROR_HOST_LOOKUP:
            case ERROR_UNKNOWN:
                NativeSubclass.pageLoadFailed = true;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onReceivedSslError(WebView webview, SslErrorHandler handler, SslError error) {
        // The default handling cancels the load
        super.onReceivedSslError(webview, handler, error);
    }
}
