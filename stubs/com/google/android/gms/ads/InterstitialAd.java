// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so loading succeeds at once with an empty ad, and showing it closes it at once.
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial ad. */
public class InterstitialAd {

    private boolean loaded = false;
    private AdListener listener = new AdListener();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Loads at once; the real ad loads asynchronously, and isLoaded stays false until it does.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Shows the loaded ad, which closes at once. */
    public void show() {
        if (!loaded) return;
        loaded = false;
        listener.onAdClosed();
    }
}
