package cn.raltator.lianbao.framework.manager;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

    private List<Activity> activities = new LinkedList<>();

    /**
     * Package-private; other packages reach the shared instance through getInstance.
     */
    ActivityStack() {

    }

    public static ActivityStack getInstance() {
        return ActivityStackHolder.stack;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity added and not yet destroyed, then ends the whole process with status
     * 0. Nothing after this call runs.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        System.exit(0);
    }

}
