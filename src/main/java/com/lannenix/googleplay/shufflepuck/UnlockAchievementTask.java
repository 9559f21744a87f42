package com.lannenix.googleplay.shufflepuck;

/**
 * Unlocks one achievement. It is dropped silently when games are unavailable or the call throws.
 */
final class UnlockAchievementTask implements Runnable {
    final String achievementId;
    @Override
    public final void run() {
        try {
            if(GamesHelper.canUseGames()) {
                com.google.android.gms.games.b_2 gamesClient = GamesHelper.activity.getGamesClient();
                gamesClient.a.b(achievementId);
            }
        }
        catch(Exception e) {
        }
    }

    UnlockAchievementTask(String achievementId) {
        this.achievementId = achievementId;
    }
}
