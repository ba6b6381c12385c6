/*
 * Keeps one process-wide tracker with two insertion-ordered sets of activities. start adds to one
 * set, while add and remove maintain the other. Every call is synchronized on the tracker.
 */
package app.util;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

/** The activities that are started and those that are resumed. */
public class ActivityTracker {
    private static ActivityTracker instance;
    /**
     * No method here removes from this set, so an activity stays in it once started.
     */
    private final Set<Activity> started = new LinkedHashSet<>();
    /**
     * Being a set, an activity added twice is stored once, and removing one that is absent does
     * nothing.
     */
    private final Set<Activity> resumed = new LinkedHashSet<>();

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public synchronized void start(Activity activity) {
        started.add(activity);
    }

    public synchronized void add(Activity activity) {
        resumed.add(activity);
    }

    public synchronized void remove(Activity activity) {
        resumed.remove(activity);
    }
}
