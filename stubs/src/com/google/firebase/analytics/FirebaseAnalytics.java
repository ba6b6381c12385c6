// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which no public registry serves.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/** Keeps the events it is given in memory, in order, so they can be read back; it sends nothing. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params));
    }

    /** The events logged so far: name and parameters. */
    public synchronized List<Pair<String, Bundle>> getLoggedEvents() {
        // Returns a copy; the Firebase SDK offers no such read-back method.
        return new ArrayList<>(events);
    }
}
