/*
 * Stand-in for the NativeX ad SDK's AdvertiserManager. No network: each reported app run and
 * action is recorded in calls(), as "appWasRun(12669)" or "actionTaken(3)", and the listener given
 * to initialize is told that it completed.
 */
package com.nativex.advertiser;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AdvertiserManager {
    private static final List<String> calls = new ArrayList<String>();
    private static AdvertiserListener listener = null;

    /** The reports recorded so far, oldest first. */
    public static List<String> calls() {
        synchronized (calls) {
            return new ArrayList<String>(calls);
        }
    }

    /** Forgets the recorded reports and the listener. */
    public static void reset() {
        synchronized (calls) {
            calls.clear();
            listener = null;
        }
    }

    public static void initialize(Context context, boolean flag, AdvertiserListener advertiserListener) {
        synchronized (calls) {
            listener = advertiserListener;
        }
    }

    public static void appWasRun(int appId) {report("appWasRun(" + appId + ")");}

    public static void actionTaken(int actionId) {report("actionTaken(" + actionId + ")");}

    /** Drops the listener; later reports are still recorded. */
    public static void release() {
        synchronized (calls) {
            listener = null;
        }
    }

    private static void report(String call) {
        AdvertiserListener current;
        synchronized (calls) {
            calls.add(call);
            current = listener;
        }
        if (current != null) {
            current.onActionComplete(Boolean.TRUE);
        }
    }
}
