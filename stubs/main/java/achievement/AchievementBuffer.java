/*
 * Stand-in for Google Play Games' achievement buffer: the achievements of one load, in order,
 * until closed.
 */
package achievement;

import java.util.ArrayList;
import java.util.List;

public final class AchievementBuffer {
    private List<AchievementItem> items;

    public AchievementBuffer(List<AchievementItem> items) {
        this.items = new ArrayList<AchievementItem>(items);
    }

    public int getCount() {return items.size();}

    public AchievementItem get(int index) {return items.get(index);}

    /** Releases the achievements; the buffer is empty afterwards. */
    public void close() {items = new ArrayList<AchievementItem>();}
}
