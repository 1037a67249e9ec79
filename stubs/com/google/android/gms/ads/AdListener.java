// Stand-in for Google's mobile ads SDK: the callback that an ad calls once it has loaded.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here, unlike the SDK class, which has further callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
