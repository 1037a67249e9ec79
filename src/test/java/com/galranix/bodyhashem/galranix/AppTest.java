/*
 * Robolectric tests that follow the app from its launcher entry through the loading splash,
 * MainActivity and otherApps, checking the intents, permission requests, toasts, timings and ads.
 * launch builds the splash from the manifest's launch intent and discards what setup started, so
 * started() reports only activities started afterwards. idle moves the main looper's clock
 * forward, which runs posted delayed work such as the six-second hand-off and the stub
 * interstitial loads. open gives the shadowed MediaPlayer media info for the click sound (50 ms
 * long, no prepare delay), then builds otherApps from the intent that MainActivity's button sends.
 */
package com.galranix.bodyhashem.galranix;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The order matters: the request is compared in this order, and index 0 of each results array
     * is fine location.
     */
    static final String[] ASKED = {ACCESS_FINE_LOCATION, ACCESS_WIFI_STATE, ACCESS_NETWORK_STATE, ACCESS_COARSE_LOCATION};
    final Application app = RuntimeEnvironment.getApplication();

    loading launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This confirms that the manifest's launcher is loading, so every test starts from the
        // real entry point.
        assertEquals(loading.class.getName(), intent.getComponent().getClassName());
        loading splash = Robolectric.buildActivity(loading.class, intent).setup().get();
        // Without this, intents started during setup would be what started() sees first.
        shadowOf(app).clearNextStartedActivities();
        return splash;
    }

    String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Each call consumes one started intent, and it gives null when none is queued.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    void idle(long millis) {
        // Calls add up: 5999 and then 1 brings the clock to exactly 6000 ms, and tasks due by then
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void splashPlaysTheVideoWithTheScreenKeptOn() {
        VideoView video = (VideoView) launch().findViewById(R.id.videoView);
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.vl, shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying() && video.getKeepScreenOn());
    }

    @Test
    public void missingPermissionsAreAllAskedFor() {
        ShadowActivity.PermissionsRequest request = shadowOf(launch()).getLastRequestedPermission();
        // Joining the code and the list into one string checks both in one assertion: code 123
        // with all four permissions.
        assertEquals("123 " + Arrays.asList(ASKED), request.requestCode + " " + Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void grantedPermissionsGoOnWithoutAsking() {
        shadowOf(app).grantPermissions(ASKED);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
        idle(6000);
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void grantedFineLocationOpensMainAfterSixSeconds() {
        loading splash = launch();
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so only fine location is granted,
        // and that alone is expected to lead on to MainActivity.
        splash.onRequestPermissionsResult(123, ASKED, new int[]{0, -1, -1, -1});
        idle(5999);
        assertNull(started());
        // The extra millisecond reaches the 6000 ms mark, so MainActivity starts and the splash
        // finishes.
        idle(1);
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedFineLocationShowsTheNoteAndStays() {
        loading splash = launch();
        // Fine location is denied while the others are granted: a toast is expected, and nothing
        // has started even 7000 ms later.
        splash.onRequestPermissionsResult(123, ASKED, new int[]{-1, 0, 0, 0});
        assertEquals("Note: You did not grant permission to app ", ShadowToast.getTextOfLatestToast());
        idle(7000);
        assertNull(started());
        assertFalse(splash.isFinishing());
    }

    Intent fromMainScreen() {
        // A real click is used so the layout's click wiring is tested, not just open_otherApps.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.b_otherApps).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void mainScreenButtonOpensOtherApps() {
        assertEquals(otherApps.class.getName(), fromMainScreen().getComponent().getClassName());
    }

    otherApps open() {
        DataSource click = DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.click);
        ShadowMediaPlayer.addMediaInfo(click, new ShadowMediaPlayer.MediaInfo(50, 0));
        return Robolectric.buildActivity(otherApps.class, fromMainScreen()).setup().get();
    }

    boolean soundPlays(otherApps screen) {
        // The private field is read by reflection, so the name must match the field in otherApps.
        return ((MediaPlayer) ReflectionHelpers.getField(screen, "mediaPlayer")).isPlaying();
    }

    @Test
    public void bannerAndBothInterstitialsLoadAndShow() {
        otherApps screen = open();
        // The stub AdView sets a background only in loadAd, so a background shows that the banner
        // was loaded.
        assertTrue(screen.findViewById(R.id.adView_otherApps).getBackground() != null);
        // Running the posted stub loads fires their listeners, and both interstitials are expected
        // to be shown then, which the stub logs with each unit id.
        idle(0);
        String log = ShadowLog.getLogsForTag("InterstitialAd").toString();
        assertTrue(log.contains("shown " + screen.getString(R.string.interstitial_full_screen)));
        assertTrue(log.contains("shown " + screen.getString(R.string.interstitial_full_screen2)));
    }

    @Test
    public void eachStoreLinkOpensAChooserAndPlaysTheSound() {
        // Each link call opens a fresh otherApps screen, so the sound check covers that click
        // alone.
        link(R.id.l_bikini, "https://appstore.example/app/market/com.example.onlinetv/2/23372413/Online+TV");
        link(R.id.l_vr, "https://play.google.com/store/apps/details?id=com.hcpt.MusicVideos");
    }

    void link(int id, String uri) {
        otherApps screen = open();
        screen.findViewById(id).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals("Select app", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Action and data are joined so one assertion checks that the wrapped intent views exactly
        // that URI.
        assertEquals(Intent.ACTION_VIEW + " " + uri, view.getAction() + " " + view.getDataString());
        assertTrue(soundPlays(screen));
    }

    @Test
    public void anotherViewOnlyPlaysTheSound() {
        otherApps screen = open();
        // A bare View matches no link, so nothing may start, yet the sound still plays.
        screen.fn_otherApps(new View(screen));
        assertNull(started());
        assertTrue(soundPlays(screen));
    }
}
