// Stand-in for Firebase Analytics: one instance per process that writes each user property set on
// it to the Android log; nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserProperty(String name, String value) {
        Log.i("FirebaseAnalytics", "user property " + name + "=" + value);
    }
}
