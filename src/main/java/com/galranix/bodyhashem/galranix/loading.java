/*
 * Plays a bundled video as a splash screen while checking four location and network permissions,
 * then opens MainActivity after a fixed delay. onCreate starts the video and calls
 * Check_permission. Below Android M, or when all four permissions are already held, Go_main runs
 * at once; otherwise a runtime request is made and onRequestPermissionsResult decides. Go_main
 * posts a delayed Runnable on the shared handler, and onDestroy clears that handler so the
 * navigation cannot fire after the activity is gone.
 */
package com.galranix.bodyhashem.galranix;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;
import android.widget.VideoView;

public class loading extends Activity {
    /**
     * Delay in milliseconds, counted from the Go_main call rather than from when the video starts.
     */
    private static final int SPLASH_DISPLAY_LENGTH = 6000;
    private VideoView videoView;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    static final int Rid = 123;
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setKeepScreenOn(true);
        // Builds an android.resource URI from the package name and the raw resource id, so the
        // video plays straight from the APK.
        String videoPath = "android.resource://" + getPackageName() + "/" + R.raw.vl;
        videoView.setVideoPath(videoPath);
        videoView.start();
        Check_permission();
    }

    public void Go_main() {
        // Each call posts a new Runnable; nothing here cancels an earlier one.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent mainIntent = new Intent(loading.this, MainActivity.class);
                startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback, including the navigation posted by Go_main.
        handler.removeCallbacksAndMessages(null);
    }


    public void Check_permission() {
        // Runtime permission requests exist only from Android M; on older devices navigation is
        // scheduled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int per_1 = ActivityCompat.checkSelfPermission(loading.this, Manifest.permission.ACCESS_FINE_LOCATION);
            int per_2 = ActivityCompat.checkSelfPermission(loading.this, Manifest.permission.ACCESS_NETWORK_STATE);
            int per_3 = ActivityCompat.checkSelfPermission(loading.this, Manifest.permission.ACCESS_WIFI_STATE);
            int per_4 = ActivityCompat.checkSelfPermission(loading.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all
            // four are granted; one denial gives -1 and takes the request branch.
            if (per_1 + per_2 + per_3 + per_4 != PackageManager.PERMISSION_GRANTED) {
                // The request is made when at least one rationale flag is false; if all four are
                // true, neither branch runs and Go_main is not called.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                        !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_WIFI_STATE) ||
                        !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_NETWORK_STATE) ||
                        !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                        ) {
                    requestPermissions(new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_COARSE_LOCATION
                    }, Rid);
                }
            } else {
                Go_main();
            }
        } else {
            Go_main();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case Rid:
                // Only the first result is checked, which is ACCESS_FINE_LOCATION given the
                // request order above; an empty array counts as denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Go_main();
                } else {
                    // After a denial the activity stays on the splash with no navigation
                    // scheduled.
                    Toast.makeText(loading.this, "Note: " +
                            "You did not grant permission to app ", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


}
