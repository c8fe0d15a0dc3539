// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the template shows an empty ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.c.b.a.a.a_2;
import b.c.b.c.a.r.j;

/** View that shows a native ad. */
public class TemplateView extends View {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(a_2 styles) {
    }

    /** Shows the ad: an empty one has nothing to show. */
    public void setNativeAd(j nativeAd) {
    }
}
