/*
 * Stand-in for Google Play Games' achievement: one loaded achievement, as the service held it.
 * Type 1 is incremental, 0 standard; state 0 is unlocked, 1 revealed.
 */
package achievement;

public final class AchievementItem {
    private final String achievementId;
    private final int type;
    private final int currentSteps;
    private final int totalSteps;
    private final int state;

    public AchievementItem(String achievementId, int type, int currentSteps, int totalSteps, int state) {
        this.achievementId = achievementId;
        this.type = type;
        this.currentSteps = currentSteps;
        this.totalSteps = totalSteps;
        this.state = state;
    }

    public String getAchievementId() {return achievementId;}
    public int getType() {return type;}
    public int getCurrentSteps() {return currentSteps;}
    public int getTotalSteps() {return totalSteps;}
    public int getState() {return state;}
}
