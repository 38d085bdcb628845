/*
 * Stand-in for the Google Mobile Ads AdListener. The ad service is not rebuilt here, so no ad
 * ever loads and no callback fires on its own.
 */
package com.google.android.gms.ads;

/**
 * Receives ad events. Every method is a no-op that subclasses may override.
 */
public class AdListener {

    /** Called when an ad is closed. Does nothing here. */
    public void onAdClosed() {
    }
}
