// Stand-in for Google's mobile ads SDK: a banner shown as a solid colour.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Only a fixed background colour is set and the request is ignored, whereas the SDK
        // fetches and displays an ad.
        setBackgroundColor(Color.rgb(255, 193, 7));
    }
}
