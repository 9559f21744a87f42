package com.lannenix.googleplay.shufflepuck;

/**
 * Sets an incremental achievement's steps to the value given. It is dropped silently when games
 * are unavailable or the call throws.
 */
final class SetAchievementStepsTask implements Runnable {
    final String achievementId;
    final int steps;
    @Override
    public final void run() {
        try {
            if(GamesHelper.canUseGames()) {
                com.google.android.gms.games.b_2 gamesClient = GamesHelper.activity.getGamesClient();
                gamesClient.a.b(achievementId, steps);
            }
        }
        catch(Exception e) {
        }
    }

    SetAchievementStepsTask(String achievementId, int steps) {
        this.achievementId = achievementId;
        this.steps = steps;
    }
}
