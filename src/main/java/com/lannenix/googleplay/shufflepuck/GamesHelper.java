/*
 * Static bridge between native callers and the games services of the activity set through
 * setActivity. Actions are posted to the UI thread as Runnable tasks, so they can be called from
 * any thread but run later. signedIn is a cached flag guarded by lock: tryAutoSignIn sets it, and
 * signOut and clearSignedIn clear it.
 */
package com.lannenix.googleplay.shufflepuck;

public final class GamesHelper {

    /**
     * Must be set before any other method is called, because every path uses it.
     */
    static NativeSubclass activity = null;
    private static final Object[] lock = new Object[0];
    private static boolean signedIn = false;

    public GamesHelper() {}

    public static void setActivity(NativeSubclass activity) {
        GamesHelper.activity = activity;
    }

    /**
     * The flag and the load request each call canUseGames separately, so they can disagree if the
     * state changes in between. Any Exception from the client is swallowed.
     */
    public static void tryAutoSignIn() {
        synchronized(lock) {
            signedIn = canUseGames();
        }
        try {
            if(canUseGames()) {
                com.google.android.gms.games.b_2 gamesClient = activity.getGamesClient();
                AchievementLoadHandler handler = new AchievementLoadHandler();
                gamesClient.a.a(handler);
            }
        }
        catch(Exception e) {
        }
    }

    public static final void signIn() {
        activity.runOnUiThread(new SignInTask());
    }

    /**
     * The cached flag is cleared immediately, before the posted sign-out task runs.
     */
    public static final void signOut() {
        synchronized(lock) {
            signedIn = false;
        }
        activity.runOnUiThread(new SignOutTask());
    }

    public static final boolean isSignedIn() {
        synchronized(lock) {
            return signedIn;
        }
    }

    public static final void showLeaderboard() {
        activity.runOnUiThread(new ShowLeaderboardTask());
    }

    public static final void submitScore(int score) {
        activity.runOnUiThread(new SubmitScoreTask(score));
    }

    public static final void showAchievements() {
        activity.runOnUiThread(new ShowAchievementsTask());
    }

    public static final void unlockAchievement(String achievementId) {
        activity.runOnUiThread(new UnlockAchievementTask(achievementId));
    }

    public static final void setAchievementSteps(String achievementId, int steps) {
        activity.runOnUiThread(new SetAchievementStepsTask(achievementId, steps));
    }

    /**
     * getGamesClient is reached only when the activity reports it is signed in, because && stops
     * at the first false operand.
     */
    static final boolean canUseGames() {
        return activity.isSignedIn() && activity.getGamesClient().a.j();
    }

    public static void clearSignedIn() {
        synchronized(lock) {
            signedIn = false;
        }
    }
}
