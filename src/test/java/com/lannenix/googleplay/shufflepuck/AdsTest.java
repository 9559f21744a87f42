/*
 * Tests how AdManager and AdColonyManager drive NativeX offers and AdColony videos. The SDK
 * classes are reset per test, and their shown and calls lists are read back. Engine entries run on
 * a thread of their own. Most of their work is posted to the UI thread, so results appear only
 * after idle(). Currency grants reach native code as methodD1 calls from the render thread: credz
 * as currency 1 and tokens as 2, in any letter case. AdManager's state is a set of static flags,
 * reset before each activity starts.
 */
package com.lannenix.googleplay.shufflepuck;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jirbo.adcolony.AdColony;
import com.nativex.advertiser.AdvertiserManager;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.Balance;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** NativeX offers and rewards, AdColony videos, and the currency they grant the engine. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ActivityController<NativeSubclass> c;
    private NativeSubclass a;

    @Before
    public void setUp() {
        NativeLib.clearCalls();
        // The SDK classes and AdManager's static flags live across tests, so each is reset before
        // the activity is built. The flags are cleared while holding AdManager.lock.
        MonetizationManager.reset();
        AdvertiserManager.reset();
        AdColony.reset();
        synchronized (AdManager.lock) {
            AdManager.sessionReady = AdManager.webOfferWallReady = AdManager.startPending = false;
            AdManager.featuredOfferShown = AdManager.featuredOfferReady = false;
            AdManager.interstitialShown = AdManager.interstitialReady = false;
        }
        start();
    }

    @After
    public void tearDown() {
        c.pause().stop().destroy();
    }

    private void start() {
        // Keeps both the controller and the activity. Tests that restart the activity call this
        // again after destroying the old one.
        a = (c = Robolectric.buildActivity(NativeSubclass.class).setup()).get();
    }

    /** Calls the entries from a thread of its own, as the engine does. */
    private static void engine(Runnable entries) throws InterruptedException {
        // join waits at most 5 s. A thread still running after that is not reported here; later
        // asserts catch it.
        Thread t = new Thread(entries);
        t.start();
        t.join(5000);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds a balance with this external currency id and amount to MonetizationManager, for the
     * next AdManager.start to collect.
     */
    private static void balance(String currency, String amount) {
        Balance b = new Balance();
        b.setExternalCurrencyId(currency);
        b.setAmount(amount);
        MonetizationManager.addBalance(b);
    }

    private static void video(String currency, int amount) throws InterruptedException {
        // Sets the reward AdColony will report, then shows a video from an engine thread.
        AdColony.setReward(currency, amount);
        engine(AdColonyManager::showVideoOffer);
    }

    /** The grants the engine got, once the render thread has run all that was queued before. */
    private List<String> grants() throws InterruptedException {
        // Events on the view's queue run in order. Once this countdown runs, every grant queued
        // before it has reached NativeLib. Only methodD1 calls are returned.
        CountDownLatch done = new CountDownLatch(1);
        a.view.queueEvent(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return NativeLib.calls().stream().filter(s -> s.startsWith("methodD1")).collect(Collectors.toList());
    }

    @Test
    public void offersReachTheStandInOnceOnTheUiThread() throws Exception {
        // The session becomes ready during activity setup, with no idle needed.
        assertTrue(AdManager.isSessionReady());
        engine(() -> {
            AdManager.showWebOfferWall(a);
            AdManager.showNonRewardOfferWall(a);
            AdManager.showFeaturedOffer(a); AdManager.showFeaturedOffer(a);
            AdManager.showInterstitial(a); AdManager.showInterstitial(a);
            AdManager.actionTaken(a, 3);
        });
        // Nothing is shown yet because each show waits on the UI thread. appWasRun(12669) was
        // already sent during setup. The featured and interstitial shown flags are set at once on
        // the engine thread.
        assertEquals(emptyList(), MonetizationManager.shown());
        assertEquals(asList("appWasRun(12669)"), AdvertiserManager.calls());
        assertTrue(AdManager.featuredOfferShown && AdManager.interstitialShown);
        idle();
        // Idling ran the posted work. The repeated featured and interstitial asks yielded one
        // getAndCacheFeaturedOffer and one showInterstitial, and both are now cached.
        assertTrue(AdManager.isFeaturedOfferReady() && AdManager.isInterstitialReady());
        engine(() -> {
            AdManager.showCachedFeaturedOffer(a); AdManager.showCachedFeaturedOffer(a);
            AdManager.showCachedInterstitial(a); AdManager.showCachedInterstitial(a);
        });
        // The first cached show clears its ready flag straight away, so the second call of each
        // pair finds nothing to show.
        assertFalse(AdManager.isFeaturedOfferReady() || AdManager.isInterstitialReady());
        // The four shows from the first batch: two walls, the featured fetch and the interstitial.
        // The cached shows are still waiting on the UI thread.
        assertEquals(4, MonetizationManager.shown().size());
        idle();
        assertEquals(asList("showWebOfferWall", "showNonRewardWebOfferWall", "getAndCacheFeaturedOffer", "showInterstitial",
                "showCachedFeaturedOffer", "showPendingInterstitial"), MonetizationManager.shown());
        // actionTaken(3) only reaches AdvertiserManager after the UI thread has run.
        assertEquals(asList("appWasRun(12669)", "actionTaken(3)"), AdvertiserManager.calls());
    }

    @Test
    public void startGrantsCredzAndAMalformedAmountNothing() throws Exception {
        // credz 5 and Credz 10 are one currency in different case, so they add up to one grant of
        // 15 as currency 1. gems is ignored.
        balance("credz", "5");
        balance("Credz", "10");
        balance("gems", "7");
        engine(() -> AdManager.start(a));
        assertEquals(emptyList(), grants());
        idle();
        assertEquals(asList("methodD1(1, 15)"), grants());
        NativeLib.clearCalls();
        balance("credz", "5");
        // One malformed amount ("ten") makes the whole batch grant nothing, including the valid 5.
        balance("credz", "ten");
        engine(() -> AdManager.start(a));
        idle();
        assertEquals(emptyList(), grants());
    }

    /** A failed session clears the flags and drops what is asked; start waits for a ready one. */
    @Test
    public void aFailedSessionClearsTheFlags() throws Exception {
        engine(() -> { AdManager.showFeaturedOffer(a); AdManager.showInterstitial(a); });
        idle();
        // Restarts the activity with a failing session to check what happens when setup fails.
        c.pause().stop().destroy();
        MonetizationManager.setSessionFails(true);
        start();
        assertFalse(AdManager.isSessionReady() || AdManager.webOfferWallReady || AdManager.featuredOfferReady || AdManager.interstitialReady);
        balance("credz", "4");
        // Asked while no session is ready: the wall, the action and start must all be dropped.
        engine(() -> { AdManager.showNonRewardOfferWall(a); AdManager.actionTaken(a, 1); AdManager.start(a); });
        idle();
        // Only the two shows from before the failure remain.
        assertEquals(asList("getAndCacheFeaturedOffer", "showInterstitial"), MonetizationManager.shown());
        assertFalse(AdvertiserManager.calls().contains("actionTaken(1)"));
        assertEquals(emptyList(), grants());
        c.pause().stop().destroy();
        MonetizationManager.setSessionFails(false);
        // Once a working session starts, the credz 4 balance left from before is granted as
        // methodD1(1, 4).
        start();
        assertEquals(asList("methodD1(1, 4)"), grants());
    }

    /** While paused only the last reward waits. */
    @Test
    public void aVideoRewardIsGrantedAndWaitsWhilePaused() throws Exception {
        // A tokens reward of 3 is granted at once as currency 2.
        video("tokens", 3);
        assertEquals(asList("methodD1(2, 3)"), grants());
        NativeLib.clearCalls();
        c.pause();
        // While paused, rewards of 2 and then 3 arrive. On resume only the last, 3, is granted,
        // not 5.
        video("tokens", 2);
        video("tokens", 3);
        assertEquals(emptyList(), grants());
        c.resume();
        assertEquals(asList("methodD1(2, 3)"), grants());
    }

    /** Names match in any case; other names and amounts of 0 are ignored. */
    @Test
    public void videoRewardRules() throws Exception {
        // CREDZ 4 matches credz and grants (1, 4). gems is not a known name, and a Tokens amount
        // of 0 grants nothing.
        video("CREDZ", 4);
        video("gems", 5);
        video("Tokens", 0);
        assertEquals(asList("methodD1(1, 4)"), grants());
    }
}
