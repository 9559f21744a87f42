/*
 * Stand-in for Google Play Games' achievement load listener: handed the loaded achievements and
 * the load's status code (0 for success).
 */
package achievement;

public interface AchievementLoadListener {
    void onAchievementsLoaded(int statusCode, AchievementBuffer achievements);
}
