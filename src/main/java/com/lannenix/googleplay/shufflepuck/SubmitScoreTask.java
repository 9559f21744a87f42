/*
 * On the UI thread, passes the score captured at construction, together with the leaderboard_Score
 * string, to the games client, but only when canUseGames holds. Failures are swallowed.
 */
package com.lannenix.googleplay.shufflepuck;

final class SubmitScoreTask implements Runnable {
    /**
     * Set once at construction, so the posted task submits the value it was given when queued.
     */
    final int score;
    @Override
    public final void run() {
        try {
            if(GamesHelper.canUseGames()) {
                com.google.android.gms.games.b_2 gamesClient = GamesHelper.activity.getGamesClient();
                gamesClient.a.a(GamesHelper.activity.getString(R.string.leaderboard_Score), score);
            }
        }
        catch(Exception e) {
        }
    }

    SubmitScoreTask(int score) {
        this.score = score;
    }
}
