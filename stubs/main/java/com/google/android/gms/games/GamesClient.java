/*
 * Stand-in for Google Play Games' GamesClient, with its members in the client's own (obfuscated)
 * naming. No service: the achievements are those that a run or test defines (defineAchievement),
 * shared by every client like the service's own; the unlocks, steps and scores that a connected
 * client sends are applied to them and recorded in unlocks(), steps() and scores(). Every call
 * but j() throws IllegalStateException while the client is not connected, so nothing it sends
 * then reaches the service.
 */
package com.google.android.gms.games;

import android.content.Intent;

import achievement.AchievementBuffer;
import achievement.AchievementItem;
import achievement.AchievementLoadListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GamesClient {
    private static final Map<String, AchievementItem> achievements = new LinkedHashMap<String, AchievementItem>();
    private static final List<String> unlocks = new ArrayList<String>();
    private static final List<String> steps = new ArrayList<String>();
    private static final List<String> scores = new ArrayList<String>();
    private volatile boolean connected = false;

    GamesClient() {}

    /** Defines an achievement (type 1 incremental, 0 standard), revealed with no steps. */
    public static void defineAchievement(String achievementId, int type, int totalSteps) {
        synchronized (achievements) {
            achievements.put(achievementId, new AchievementItem(achievementId, type, 0, totalSteps, 1));
        }
    }

    /** The achievement ids unlocked so far, oldest first. */
    public static List<String> unlocks() {
        synchronized (achievements) {
            return new ArrayList<String>(unlocks);
        }
    }

    /** The steps set so far, oldest first, as "achievementId=5". */
    public static List<String> steps() {
        synchronized (achievements) {
            return new ArrayList<String>(steps);
        }
    }

    /** The scores submitted so far, oldest first, as "leaderboardId=1200". */
    public static List<String> scores() {
        synchronized (achievements) {
            return new ArrayList<String>(scores);
        }
    }

    /** Forgets the achievements, unlocks, steps and scores. */
    public static void reset() {
        synchronized (achievements) {
            achievements.clear();
            unlocks.clear();
            steps.clear();
            scores.clear();
        }
    }

    void connect() {connected = true;}

    void disconnect() {connected = false;}

    /** Whether the client is connected. */
    public boolean j() {return connected;}

    /** Loads the achievements: status 0 and each defined achievement, in the order defined. */
    public void a(AchievementLoadListener listener) {
        requireConnected();
        List<AchievementItem> loaded;
        synchronized (achievements) {
            loaded = new ArrayList<AchievementItem>(achievements.values());
        }
        listener.onAchievementsLoaded(0, new AchievementBuffer(loaded));
    }

    /** The achievements screen's intent. */
    public Intent g() {
        requireConnected();
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    /** The leaderboard screen's intent, carrying the leaderboard's id. */
    public Intent a(String leaderboardId) {
        requireConnected();
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
    }

    /** Submits a score to a leaderboard. */
    public void a(String leaderboardId, long score) {
        requireConnected();
        synchronized (achievements) {
            scores.add(leaderboardId + "=" + score);
        }
    }

    /** Unlocks an achievement; an id that was never defined changes nothing but is recorded. */
    public void b(String achievementId) {
        requireConnected();
        synchronized (achievements) {
            unlocks.add(achievementId);
            AchievementItem item = achievements.get(achievementId);
            if (item != null) {
                achievements.put(achievementId, new AchievementItem(achievementId, item.getType(), item.getCurrentSteps(), item.getTotalSteps(), 0));
            }
        }
    }

    /**
     * Sets an achievement's steps to the value given, as sent: past the total too, and without
     * unlocking it. An id that was never defined changes nothing but is recorded.
     */
    public void b(String achievementId, int currentSteps) {
        requireConnected();
        synchronized (achievements) {
            steps.add(achievementId + "=" + currentSteps);
            AchievementItem item = achievements.get(achievementId);
            if (item != null) {
                achievements.put(achievementId, new AchievementItem(achievementId, item.getType(), currentSteps, item.getTotalSteps(), item.getState()));
            }
        }
    }

    private void requireConnected() {
        if (!connected) {
            throw new IllegalStateException("GamesClient is not connected");
        }
    }
}
