// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Loads at once, and closes as soon as it is shown. Each step is logged under the tag "Ads". */
public class InterstitialAd {
    private String adUnitId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i("Ads", "loaded " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Uses the loaded ad up; the ad closing tells the listener. */
    public void show() {
        loaded = false;
        Log.i("Ads", "shown");
        listener.onAdClosed();
    }
}
