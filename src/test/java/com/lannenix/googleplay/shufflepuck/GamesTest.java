/*
 * Drives GamesHelper's static entries from a separate thread, as the engine would, against a
 * GamesClient whose recorded unlocks, steps and scores the tests read back. The helper reports
 * achievement loads to the engine as NativeLib calls prefixed methodE0. Each test starts from
 * cleared calls, a reset client, a cleared sign-in flag, a freshly set-up NativeSubclass activity
 * and two defined achievements. Work the helper posts to the main looper runs only when idle() is
 * called, so tests can check state both before and after it.
 */
package com.lannenix.googleplay.shufflepuck;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.games.GamesClient;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.stream.Collectors;

import achievement.AchievementBuffer;
import achievement.AchievementItem;

/** Play Games sign-in, achievements, leaderboard and score through GamesHelper's entries. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Built in setUp and walked through pause, stop and destroy in tearDown.
     */
    private ActivityController<NativeSubclass> c;

    @Before
    public void setUp() {
        NativeLib.clearCalls();
        GamesClient.reset();
        GamesHelper.clearSignedIn();
        c = Robolectric.buildActivity(NativeSubclass.class).setup();
        // As signInLoadsTheAchievements shows, "wins" (1, 10) loads as incremental with total 10,
        // and "first" (0, 0) loads as non-incremental with total 100.
        GamesClient.defineAchievement("wins", 1, 10);
        GamesClient.defineAchievement("first", 0, 0);
    }

    @After
    public void tearDown() {
        c.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the entries from a thread of its own, as the engine does, then lets the UI thread run. */
    private static void engine(Runnable entries, boolean idle) throws InterruptedException {
        Thread t = new Thread(entries);
        t.start();
        // The 5000 ms timeout keeps a stuck entry from hanging the run; the assertions that follow
        // then fail instead.
        t.join(5000);
        // Passing false lets a test assert what holds before the posted UI work has run.
        if (idle) {
            idle();
        }
    }

    private static List<String> loads() {
        // Keeps the load's bracket calls methodE01(true) and methodE01(false), and the methodE02
        // call made for each achievement between them.
        return NativeLib.calls().stream().filter(s -> s.startsWith("methodE0")).collect(Collectors.toList());
    }

    private static List<String> signIn() throws InterruptedException {
        // Clearing first leaves only this sign-in's load in the returned list.
        NativeLib.clearCalls();
        engine(GamesHelper::signIn, true);
        return loads();
    }

    @Test
    public void signInLoadsTheAchievements() throws Exception {
        engine(GamesHelper::signIn, false);
        // The sign-in finishes on the UI thread, so the flag is still false until idle() runs.
        assertFalse(GamesHelper.isSignedIn());
        idle();
        assertTrue(GamesHelper.isSignedIn());
        assertEquals(asList("methodE01(true)", "methodE02(wins, true, 0, 10)", "methodE02(first, false, 0, 100)", "methodE01(false)"), loads());
    }

    @Test
    public void unlockAndStepsShowInTheNextLoad() throws Exception {
        signIn();
        engine(() -> { GamesHelper.unlockAchievement("first"); GamesHelper.setAchievementSteps("wins", 12); }, true);
        assertEquals(asList("first"), GamesClient.unlocks());
        assertEquals(asList("wins=12"), GamesClient.steps());
        // wins has 12 steps against a total of 10 and is not unlocked, so it loads as 9; first is
        // unlocked, so it loads as 100 of 100.
        assertEquals(asList("methodE01(true)", "methodE02(wins, true, 9, 10)", "methodE02(first, false, 100, 100)", "methodE01(false)"), signIn());
    }

    @Test
    public void scoreAndScreensReachTheClient() throws Exception {
        signIn();
        engine(() -> { GamesHelper.submitScore(1200); GamesHelper.showLeaderboard(); GamesHelper.showAchievements(); }, false);
        // The score is posted to the UI thread, so nothing reaches the client before idle().
        assertEquals(emptyList(), GamesClient.scores());
        idle();
        // The leaderboard id comes from the string resource, and the score is recorded as
        // "id=1200".
        String board = c.get().getString(R.string.leaderboard_Score);
        assertEquals(asList(board + "=1200"), GamesClient.scores());
        ShadowActivity s = shadowOf(c.get());
        // Most recent first.
        ShadowActivity.IntentForResult achievements = s.getNextStartedActivityForResult();
        // Both screens share request code 9002.
        assertEquals(9002, achievements.requestCode);
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", achievements.intent.getAction());
        ShadowActivity.IntentForResult leaderboard = s.getNextStartedActivityForResult();
        assertEquals(9002, leaderboard.requestCode);
        assertEquals(board, leaderboard.intent.getStringExtra("com.google.android.gms.games.LEADERBOARD_ID"));
    }

    @Test
    public void signOutStopsLaterSubmissions() throws Exception {
        signIn();
        engine(GamesHelper::signOut, false);
        assertFalse(GamesHelper.isSignedIn());
        // Idling here runs any posted work, so the empty lists below show the entries did nothing
        // after sign-out.
        engine(() -> { GamesHelper.submitScore(50); GamesHelper.showLeaderboard(); GamesHelper.unlockAchievement("first"); }, true);
        assertEquals(emptyList(), GamesClient.scores());
        assertEquals(emptyList(), GamesClient.unlocks());
        assertNull(shadowOf(c.get()).getNextStartedActivityForResult());
    }

    /**
     * Incremental steps: past the total and unlocked show the total, at the total but locked one
     * short, below it as they are; a failed load reports no items.
     */
    @Test
    public void loadCapsIncrementalStepsAndSkipsAFailedLoad() throws Exception {
        GamesClient.defineAchievement("full", 1, 10);
        GamesClient.defineAchievement("half", 1, 10);
        signIn();
        engine(() -> {
            GamesHelper.setAchievementSteps("wins", 12); GamesHelper.unlockAchievement("wins");
            GamesHelper.setAchievementSteps("full", 10); GamesHelper.setAchievementSteps("half", 5);
        }, true);
        // wins: 12 steps and unlocked gives 10. full: 10 steps but locked gives 9. half: 5 gives
        // 5. first: untouched, so 0 of 100.
        assertEquals(asList("methodE01(true)", "methodE02(wins, true, 10, 10)", "methodE02(first, false, 0, 100)",
                "methodE02(full, true, 9, 10)", "methodE02(half, true, 5, 10)", "methodE01(false)"), signIn());
        NativeLib.clearCalls();
        // The handler is called directly with status 4 and a one-item buffer; only the bracket
        // pair comes out.
        new AchievementLoadHandler().onAchievementsLoaded(4, new AchievementBuffer(asList(new AchievementItem("x", 0, 0, 0, 0))));
        assertEquals(asList("methodE01(true)", "methodE01(false)"), loads());
    }
}
