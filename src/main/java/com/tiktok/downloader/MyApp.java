package com.tiktok.downloader;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import androidx.multidex.MultiDex;

/**
 * Static fields are read by UrlSigner when it builds the request string, so changing them changes
 * every signed request.
 */
public class MyApp extends MultiDexApplication {
    public static MyApp instance;
    public static String appId = "YOUR_APP_ID";
    public static String appKey = "2PZC5";
    public static String versionName = "8.0.0";

    /**
     * Before onCreate runs, this builds a bare MyApp with no base context. getCookies and
     * setCookies catch any exception from that instance.
     */
    public static synchronized MyApp getInstance() {
        if (instance == null) {

            instance = new MyApp();
        }
        return instance;
    }

    public void setShowNote(Context context, boolean z) {
        context.getSharedPreferences("PREF_MAIN", Context.MODE_PRIVATE).edit().putBoolean("pref_Show_Note", z).apply();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs after super so that the base context is already attached when MultiDex.install receives this
        // instance.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From here on, getInstance returns the running application.
        instance = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public boolean shouldShowNote(Context context) {
        return loadShowNote( context);
    }

    public boolean loadShowNote(Context context) {
        // The default is true, so the note shows until setShowNote(context, false) is stored.
        return context.getSharedPreferences("PREF_MAIN", Context.MODE_PRIVATE).getBoolean("pref_Show_Note", true);
    }

    public String getCookies() {
        String str = "";
        try {
            // If the key is missing or the read throws, the result is "".
            str = getInstance().getSharedPreferences("PREF_MAIN", Context.MODE_PRIVATE).getString("pref_cookies_Note", str);
        } catch (Exception unused) {
        }
        return str;
    }

    public void setCookies(String str) {
        try {
            getInstance().getSharedPreferences("PREF_MAIN", Context.MODE_PRIVATE).edit().putString("pref_cookies_Note", str).apply();
        } catch (Exception unused) {
        }
    }
}
