/*
 * Opens NativeWebView through NativeSubclass.openWebPage and then drives its back, forward, reload
 * and close buttons and its WebViewClient through Robolectric's ShadowWebView. setUp resets
 * NativeLib calls and the static pageFinished and pageLoadFailed flags, and sets up the main
 * activity. It then takes the intent that openWebPage started and builds the web screen from it.
 * Both activities are torn down after each test.
 */
package com.lannenix.googleplay.shufflepuck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    private static final String URL = "http://news.example/page";
    private ActivityController<NativeSubclass> c;
    private ActivityController<NativeWebView> w;
    private NativeWebView screen;
    private WebView webview;
    private ShadowWebView shadow;

    @Before
    public void setUp() {
        NativeLib.clearCalls();
        // These static flags would otherwise carry over from an earlier test.
        NativeSubclass.pageFinished = false;
        NativeSubclass.pageLoadFailed = false;
        c = Robolectric.buildActivity(NativeSubclass.class).setup();
        NativeSubclass.openWebPage(URL);
        // openWebPage starts the screen through the application, so the intent is read from the
        // application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NativeWebView.class.getName(), started.getComponent().getClassName());
        w = Robolectric.buildActivity(NativeWebView.class, started).setup();
        screen = w.get();
        // The shadow gives access to history, the loaded URL, call counters and the installed
        // WebViewClient.
        webview = (WebView) screen.findViewById(R.id.webview);
        shadow = shadowOf(webview);
    }

    @After
    public void tearDown() {
        w.pause().stop().destroy();
        c.pause().stop().destroy();
    }

    /**
     * Clicks the button with the given id on the web screen.
     */
    private void tap(int id) {screen.findViewById(id).performClick();}

    @Test
    public void engineEntryOpensScreenOnAddress() {
        assertEquals(URL, shadow.getLastLoadedUrl());
    }

    @Test
    public void backAndForwardMoveOnlyWhereHistoryAllows() {
        // With a single history entry there is nowhere to move, so neither tap may call goBack or
        // goForward.
        shadow.pushEntryToHistory(URL);
        tap(R.id.back);
        tap(R.id.forward);
        assertEquals(0, shadow.getGoBackInvocations());
        assertEquals(0, shadow.getGoForwardInvocations());

        // Two entries with the second current: back moves to URL, the first forward returns, and
        // the second forward has nowhere to go, so each counter ends at 1.
        shadow.pushEntryToHistory("http://news.example/next");
        tap(R.id.back);
        assertEquals(URL, webview.getUrl());
        tap(R.id.forward);
        tap(R.id.forward);
        assertEquals("http://news.example/next", webview.getUrl());
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, shadow.getGoForwardInvocations());
    }

    @Test
    public void reloadLoadsUrlAgain() {
        // Reload must load the screen's own URL, not whatever the view shows now.
        webview.loadUrl("http://news.example/elsewhere");
        tap(R.id.reload);
        assertEquals(URL, shadow.getLastLoadedUrl());
    }

    @Test
    public void closeFinishesScreen() {
        tap(R.id.close);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void finishedPageSetsPageFinished() {
        shadow.performSuccessfulPageLoadClientCallbacks();
        tap(R.id.reload);
        // pageFinished is checked only after idle() has run the posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NativeSubclass.pageFinished);
        assertFalse(NativeSubclass.pageLoadFailed);
    }

    @Test
    public void onlyListedErrorsSetPageLoadFailed() {
        WebViewClient client = shadow.getWebViewClient();
        // ERROR_FILE_NOT_FOUND leaves pageLoadFailed false, while ERROR_HOST_LOOKUP below sets it.
        client.onReceivedError(webview, WebViewClient.ERROR_FILE_NOT_FOUND, "not found", URL);
        assertFalse(NativeSubclass.pageLoadFailed);
        client.onReceivedError(webview, WebViewClient.ERROR_HOST_LOOKUP, "no host", URL);
        assertTrue(NativeSubclass.pageLoadFailed);
    }
}
