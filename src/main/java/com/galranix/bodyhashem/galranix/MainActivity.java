/*
 * Inflates the main layout and starts the otherApps screen from open_otherApps, which the test
 * reaches by clicking the b_otherApps button.
 */
package com.galranix.bodyhashem.galranix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void open_otherApps(View view) {
        startActivity(new Intent(MainActivity.this, otherApps.class));
    }
}
