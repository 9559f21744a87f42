package com.lannenix.googleplay.shufflepuck;

/**
 * The score is widened to long. It is dropped silently when games are unavailable or the call
 * throws.
 */
final class SubmitScoreTask implements Runnable {
    final int score;
    @Override
    public final void run() {
        try {
            if(GamesHelper.canUseGames()) {
                com.google.android.gms.games.b_2 gamesClient = GamesHelper.activity.getGamesClient();
                String s = GamesHelper.activity.getString(R.string.leaderboard_Score);
                long l = score;
                gamesClient.a.a(s, l);
            }
            return;
        }
        catch(Exception e) {
            return;
        }
    }

    SubmitScoreTask(int i) {
        score = i;
    }
}
