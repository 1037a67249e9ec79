/*
 * Runs the README's start path without naming any activity: it takes the launcher from the
 * manifest, builds it, and grants and answers any permission request it made. Then it advances six
 * seconds and prints the short class name of the next activity started.
 */
package com.galranix.bodyhashem.galranix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** The README's start, run only by name. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> launcher = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        if (asked != null) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
            // Clearing here drops what setup started, so the printed activity is the one started
            // after the reply.
            shadowOf(app).clearNextStartedActivities();
            // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every permission comes
            // back granted.
            splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        }
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(6));
        System.out.println("Landed on " + shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
    }
}
