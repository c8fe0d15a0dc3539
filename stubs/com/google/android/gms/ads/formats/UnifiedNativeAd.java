// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so a native ad has no content.
package com.google.android.gms.ads.formats;

/** A native ad. */
public class UnifiedNativeAd {

    /**
     * This stub keeps only the load listener, unlike the SDK's abstract UnifiedNativeAd, which
     * also has content getters such as getHeadline.
     */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
