package com.selranix.tini_live.net;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the created activities in creation order; the current activity is the last one still
 * registered.
 */
public class ActivityManager {
    /**
     * Created lazily under the class lock by getInstance.
     */
    private static ActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public synchronized void register(Activity activity) {
        activities.add(activity);
    }

    public synchronized void unregister(Activity activity) {
        // Removes one occurrence by equality; an activity registered twice needs two unregisters.
        activities.remove(activity);
    }

    public synchronized Activity getCurrentActivity() {
        // Null when no activity is registered.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Finishes every registered activity, as after a log out. */
    public static void finishAllActivities() {
        // Iterates over a copy, so an activity that unregisters while finishing cannot disturb the
        // loop. finish() does not unregister anything itself.
        for (Activity activity : new ArrayList<>(getInstance().activities)) {
            activity.finish();
        }
    }
}
