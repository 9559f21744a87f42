/*
 * Stand-in for the NativeX ad SDK's MonetizationManager. No network: a session comes up ready
 * unless a run or test has set sessions to fail; offer walls, featured offers and interstitials
 * are recorded as shown, by method name, in shown() (a featured offer's fetch too); a fetched featured offer or interstitial is
 * reported ready; a redeem hands over the balances that a run or test put in, once.
 */
package com.nativex.monetization;

import android.app.Activity;

import com.nativex.monetization.business.Balance;
import com.nativex.monetization.listeners.CurrencyListenerV1;
import com.nativex.monetization.listeners.OnInterstitialDownloadComplete;
import com.nativex.monetization.listeners.ResponseListener;
import com.nativex.monetization.listeners.SessionListener;

import java.util.ArrayList;
import java.util.List;

public final class MonetizationManager {
    private static final List<String> shown = new ArrayList<String>();
    private static final List<Balance> balances = new ArrayList<Balance>();
    private static boolean sessionFails = false;

    /** true makes later sessions fail; false (the default) brings them up ready. */
    public static void setSessionFails(boolean fails) {
        synchronized (shown) {
            sessionFails = fails;
        }
    }

    /** Puts a balance in, to be handed over by the next redeem. */
    public static void addBalance(Balance balance) {
        synchronized (shown) {
            balances.add(balance);
        }
    }

    /** The shows recorded so far, oldest first, as "showWebOfferWall". */
    public static List<String> shown() {
        synchronized (shown) {
            return new ArrayList<String>(shown);
        }
    }

    /** Forgets the shows and the waiting balances, and brings sessions up ready again. */
    public static void reset() {
        synchronized (shown) {
            shown.clear();
            balances.clear();
            sessionFails = false;
        }
    }

    /** Nothing to set up: the stand-in holds no connection. */
    public static void initialize(Activity activity, ApplicationInputs inputs) {}

    public static void createSession(SessionListener listener) {
        boolean ready;
        synchronized (shown) {
            ready = !sessionFails;
        }
        listener.createSessionCompleted(ready, ready, 0);
    }

    /** Nothing to free: the stand-in holds no connection. */
    public static void release() {}

    public static void showWebOfferWall() {record("showWebOfferWall");}

    public static void showNonRewardWebOfferWall() {record("showNonRewardWebOfferWall");}

    /** Fetches and caches a featured offer, reports it ready and records the fetch. */
    public static void getAndCacheFeaturedOffer(Activity activity, ResponseListener listener) {
        record("getAndCacheFeaturedOffer");
        listener.onComplete(true);
    }

    public static void showCachedFeaturedOffer(Activity activity) {record("showCachedFeaturedOffer");}

    /** Downloads the interstitial, reports it ready and records it shown. */
    public static boolean showInterstitial(Activity activity, OnInterstitialDownloadComplete listener, boolean flag) {
        record("showInterstitial");
        listener.downloadComplete(true);
        return true;
    }

    public static void showPendingInterstitial(Activity activity) {record("showPendingInterstitial");}

    /** Hands the waiting balances (possibly none) to the listener and empties them. */
    public static void redeemCurrency(Activity activity, CurrencyListenerV1 listener) {
        List<Balance> taken;
        synchronized (shown) {
            taken = new ArrayList<Balance>(balances);
            balances.clear();
        }
        listener.onRedeem(taken);
    }

    private static void record(String name) {
        synchronized (shown) {
            shown.add(name);
        }
    }
}
