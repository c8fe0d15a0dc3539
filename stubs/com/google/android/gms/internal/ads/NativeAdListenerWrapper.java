// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the listener is handed on as it is.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Wraps a listener of loaded native ads. */
public class NativeAdListenerWrapper {

    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public NativeAdListenerWrapper(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
