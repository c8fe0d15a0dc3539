// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so a load hands one empty native ad to the listener at once.
package com.google.android.gms.ads;

import android.content.Context;

import b.c.b.c.f.a.x4;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** A native ad loader. */
public class AdLoader {

    private final x4 listener;

    public AdLoader(Context context, x4 listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        listener.a.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
    }
}
