package com.lannenix.googleplay.shufflepuck;

import android.content.Intent;

/**
 * Rechecks canUseGames on the UI thread. The request code 9002 is shared with
 * ShowAchievementsTask.
 */
final class ShowLeaderboardTask implements Runnable {

    @Override
    public final void run() {
        try {
            if(GamesHelper.canUseGames()) {
                NativeSubclass nativeSubclass = GamesHelper.activity;
                Intent intent = GamesHelper.activity.getGamesClient().a.a(GamesHelper.activity.getString(R.string.leaderboard_Score));
                nativeSubclass.startActivityForResult(intent, 9002);
            }
            return;
        }
        catch(Exception e) {
            return;
        }
    }
}
