// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the listener is handed on as it is.
package b.c.b.c.f.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Wraps a listener of loaded native ads. */
public class x4 {

    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public x4(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
