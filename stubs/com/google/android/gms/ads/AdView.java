/*
 * Stand-in for the Google Mobile Ads AdView. The ad service is not rebuilt here, so this is a
 * plain view that layouts can inflate and that never shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner ad view. It shows nothing, and its ad methods do nothing.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Would load a banner; does nothing here. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Would pause the banner; does nothing here. */
    public void pause() {
    }

    /** Would resume the banner; does nothing here. */
    public void resume() {
    }

    /** Would release the banner; does nothing here. */
    public void destroy() {
    }
}
