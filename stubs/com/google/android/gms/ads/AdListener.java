// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so only the close of a shown ad is told.
package com.google.android.gms.ads;

/** Listener of an interstitial ad. */
public class AdListener {

    public void onAdClosed() {
    }
}
