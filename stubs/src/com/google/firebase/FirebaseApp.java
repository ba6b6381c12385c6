// Stand-in for Firebase (com.google.firebase.FirebaseApp), which no public registry serves.
package com.google.firebase;

import android.content.Context;

/** The Firebase app; the stand-in has nothing to set up. */
public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
