/*
 * One smoke test launches the main activity from a launcher intent, with both storage permissions
 * granted first. The app object must be in place and the link screen must show with its action
 * bar, link field, search and paste buttons, and notification switch.
 */
package com.tiktok.downloader.ui;

import android.Manifest;
import android.content.Intent;

import com.TikTok.downloader.zn.R;
import com.tiktok.downloader.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActMainFileTest {

    @Test
    public void launcherIntentStartsTheAppOnTheLinkScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), ActMainFile.class);
        ActMainFile activity = Robolectric.buildActivity(ActMainFile.class, intent).setup().get();

        // The static app instance must be the very Application Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), MyApp.getInstance());
        assertNotNull(activity.getSupportActionBar());
        // isShown also needs every ancestor to be visible, so these checks prove the link screen
        // is really on display.
        assertTrue(activity.findViewById(R.id.editLink).isShown());
        assertTrue(activity.findViewById(R.id.btnSearch).isShown());
        assertTrue(activity.findViewById(R.id.btnPasteLink).isShown());
        assertTrue(activity.findViewById(R.id.swhShowNotif).isShown());
    }
}
