/*
 * Shares one static analytics instance, which stays null until some code assigns it.
 */
package app.media.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Keeps the analytics instance the main screen gets at start. */
public class AnalyticsHolder {
    public static FirebaseAnalytics analytics;
}
