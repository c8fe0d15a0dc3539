// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the template shows an empty ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** View that shows a native ad. */
public class TemplateView extends View {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Styles are ignored here; the real template applies them.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    /** Shows the ad: an empty one has nothing to show. */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
