package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

/**
 * Works on the app's open activities, newest first, as tracked since start-up by utilcode.
 */
public class ActivityStackManager {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /** Finishes every activity above the oldest one, so the root screen shows. */
    public void popToRoot() {
        List<Activity> list = ActivityUtils.getActivityList();
        for (int i = 0; i < list.size() - 1; i++) {
            list.get(i).finish();
        }
    }

    public void popAllActivities() {
        ActivityUtils.finishAllActivities();
    }

    public void finishAll() {
        ActivityUtils.finishAllActivities();
    }

    /** Whether an activity opened from a push message is still open. */
    public boolean hasActivities() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity instanceof com.garvivan.forum.util.um.activity.MfrMessageActivity && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public void removeActivity(Class<? extends Activity> clazz) {
        ActivityUtils.finishActivity(clazz);
    }
}
