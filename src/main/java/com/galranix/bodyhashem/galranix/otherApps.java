/*
 * Shows a screen of links to other apps, with ads around them and a click sound on each link.
 * onCreate loads a banner and two interstitials, whose listeners display each one as soon as it
 * loads, so both can appear without user action. fn_otherApps plays the sound and opens a store
 * page for the tapped view through an app chooser. onDestroy releases the player.
 */
package com.galranix.bodyhashem.galranix;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class otherApps extends Activity {
    private AdView adView;
    /**
     * Two separate interstitials, each with its own ad unit id string resource and its own
     * listener.
     */
    private InterstitialAd interstitial;
    private InterstitialAd interstitial2;

    private MediaPlayer mediaPlayer;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);
        adView=(AdView)findViewById(R.id.adView_otherApps);

        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        AdRequest adRequest_2=new AdRequest.Builder().build();
        interstitial=new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.loadAd(adRequest_2);
        // The listener is set after loadAd is called; displayInterstitial still checks isLoaded
        // before showing.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
        AdRequest adRequest_3=new AdRequest.Builder().build();
        interstitial2=new InterstitialAd(this);
        interstitial2.setAdUnitId(getString(R.string.interstitial_full_screen2));
        interstitial2.loadAd(adRequest_3);
        interstitial2.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial2();
            }
        });
        //sound when press button
        try {
            // Any failure here is swallowed; if create fails, the sound is never loaded.
            mediaPlayer = MediaPlayer.create(this,R.raw.click);
            mediaPlayer.prepare();
        }catch (Exception e){
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources; the null check covers the case where create
        // returned nothing.
        if (mediaPlayer != null) mediaPlayer.release();
    }
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    public void displayInterstitial2() {
        if (interstitial2.isLoaded()) {
            interstitial2.show();
        }
    }
    public void fn_otherApps(View view) {
        mediaPlayer.start();
        // Views with any other id only play the sound.
        switch (view.getId()){
            case R.id.l_bikini:
                // The intent field is overwritten on each tap, so it holds only the most recently
                // opened link.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://appstore.example/app/market/com.example.onlinetv/2/23372413/Online+TV"));
                // Wrapping in a chooser shows the app picker on every tap instead of going to a
                // default handler.
                Intent chooser = Intent.createChooser(intent, "Select app");
                startActivity(chooser);
                break;
            case R.id.l_vr:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.hcpt.MusicVideos"));
                Intent chooser_1 = Intent.createChooser(intent, "Select app");
                startActivity(chooser_1);
                break;
        }

    }
}
