/*
 * Stand-in for the Google Mobile Ads InterstitialAd. The ad service is not rebuilt here, so
 * nothing ever loads and isLoaded() stays false.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** Would set the ad unit to request ads for; does nothing here. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Would set the listener for ad events; does nothing here, as no event ever fires. */
    public void setAdListener(AdListener adListener) {
    }

    /** Would request an ad; nothing loads here. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Returns whether an ad is ready to show; always false here. */
    public boolean isLoaded() {
        return false;
    }

    /** Would show the loaded ad; does nothing here, as none ever loads. */
    public void show() {
    }
}
