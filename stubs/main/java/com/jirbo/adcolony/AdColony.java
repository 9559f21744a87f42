/*
 * Stand-in for the AdColony video ad SDK's AdColony class. No network: the one reward video is
 * what a run or test puts in with setReward; offering it plays it (started, finished) and reports
 * its reward to every added V4VC listener, once.
 */
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class AdColony {
    private static final List<AdColonyV4VCListener> listeners = new ArrayList<AdColonyV4VCListener>();
    private static String rewardName = null;
    private static int rewardAmount = 0;

    /** Sets the reward video: watching it earns amount of the currency name. */
    public static void setReward(String name, int amount) {
        synchronized (listeners) {
            rewardName = name;
            rewardAmount = amount;
        }
    }

    /** Forgets the listeners and the reward video. */
    public static void reset() {
        synchronized (listeners) {
            listeners.clear();
            rewardName = null;
            rewardAmount = 0;
        }
    }

    /** Nothing to set up: the stand-in holds no connection. */
    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {}

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /** Nothing to do: the stand-in plays no video in the background. */
    public static void pause() {}

    /** Nothing to do: the stand-in plays no video in the background. */
    public static void resume(Activity activity) {}

    static boolean hasVideo() {
        synchronized (listeners) {
            return rewardName != null;
        }
    }

    /** Plays the reward video, if one is set, and takes it away. */
    static void play(AdColonyVideoListener listener) {
        String name;
        int amount;
        List<AdColonyV4VCListener> targets;
        synchronized (listeners) {
            if (rewardName == null) {
                return;
            }
            name = rewardName;
            amount = rewardAmount;
            rewardName = null;
            rewardAmount = 0;
            targets = new ArrayList<AdColonyV4VCListener>(listeners);
        }
        listener.onAdColonyVideoStarted();
        listener.onAdColonyVideoFinished();
        for (AdColonyV4VCListener target : targets) {
            target.onV4VCResult(true, name, amount);
        }
    }
}
