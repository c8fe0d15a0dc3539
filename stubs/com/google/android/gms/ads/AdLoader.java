// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so a load hands one empty native ad to the listener at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

/** A native ad loader. */
public class AdLoader {

    private final NativeAdListenerWrapper listener;

    public AdLoader(Context context, NativeAdListenerWrapper listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Calls back at once; the real loader fetches asynchronously.
        listener.listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
    }
}
