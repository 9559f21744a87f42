/*
 * On the UI thread, starts the intent returned by the games client, with request code 9002, but
 * only when canUseGames holds. Any Exception is swallowed.
 */
package com.lannenix.googleplay.shufflepuck;

final class ShowAchievementsTask implements Runnable {
    @Override
    public final void run() {
        try {
            if(GamesHelper.canUseGames())
                GamesHelper.activity.startActivityForResult(GamesHelper.activity.getGamesClient().a.g(), 9002);
        }
        catch(Exception e) {
        }
    }
}
