// Stand-in for Play Core in-app updates: the kinds of update flow.
package com.google.android.play.core.appupdate;

public final class AppUpdateType {

    /** The update type that blocks the app until the update is installed. */
    public static final int IMMEDIATE = 1;
}
