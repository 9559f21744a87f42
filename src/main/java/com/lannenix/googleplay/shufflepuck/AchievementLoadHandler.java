/*
 * Turns a loaded achievement list into one NativeLib.methodE02 call per achievement, between a
 * call to NativeLib.methodE01(true) at the start and methodE01(false) at the end. Each item
 * becomes an id, an increment flag and a current/total step pair. The buffer is closed after every
 * item has been reported.
 */
package com.lannenix.googleplay.shufflepuck;

import achievement.AchievementBuffer;
import achievement.AchievementItem;
import achievement.AchievementLoadListener;

final class AchievementLoadHandler implements AchievementLoadListener {
	@Override
	public final void onAchievementsLoaded(int statusCode, AchievementBuffer achievements) {
        // methodE01(true) runs before anything can fail. The matching methodE01(false) at the end
        // is reached on success, on a non-zero status and after any swallowed Exception.
        NativeLib.methodE01(true);
        boolean increment = false;
        try {
        	// A non-zero status reports nothing, but the buffer is still closed below.
        	if(statusCode == 0) {
                int size = achievements.getCount();
                String achievementId;
                int currentSteps;
                int totalSteps;
                for(int i = 0; i < size; i++) {
                    AchievementItem achievementItem = achievements.get(i);
                    achievementId = achievementItem.getAchievementId();
                    switch(achievementItem.getType()) {
                    case 1:
                        currentSteps = achievementItem.getCurrentSteps();
                        totalSteps = achievementItem.getTotalSteps();
                        // Steps are clamped to the total. For example, 7 of 5 becomes 5 of 5, and
                        // under the rule below it becomes 4 of 5 when the item's state is
                        // non-zero.
                        if(currentSteps > totalSteps)
                            currentSteps = totalSteps;
                        // a completed incremental achievement that is still locked stays one step short
                        if(currentSteps == totalSteps && achievementItem.getState() != 0)
                            currentSteps = totalSteps - 1;
                        increment = true;
                        break;
                    default:
                        // Items that are not type 1 use a fixed scale of 100 with increment false:
                        // state 0 gives 100 of 100, and any other state gives 0 of 100.
                        if(achievementItem.getState() == 0) {
                            increment = false;
                            currentSteps = 100;
                            totalSteps = 100;
                            break;
                        }
                        increment = false;
                        currentSteps = 0;
                        totalSteps = 100;
                        break;
                    }
                    NativeLib.methodE02(achievementId, increment, currentSteps, totalSteps);
                }

            }
        	// Closing happens only after the loop finishes without throwing.
        	achievements.close();
        }
        catch(Exception exception) {
        }
        NativeLib.methodE01(false);
    }
}
