/*
 * On the UI thread, starts with request code 9002 an intent that the games client builds from the
 * leaderboard_Score string, but only when canUseGames holds. Exceptions are swallowed.
 */
package com.lannenix.googleplay.shufflepuck;

import android.content.Intent;

final class ShowLeaderboardTask implements Runnable {

    @Override
    public final void run() {
        try {
            if(GamesHelper.canUseGames()) {
                Intent intent = GamesHelper.activity.getGamesClient().a.a(GamesHelper.activity.getString(R.string.leaderboard_Score));
                GamesHelper.activity.startActivityForResult(intent, 9002);
            }
        }
        catch(Exception e) {
        }
    }
}
