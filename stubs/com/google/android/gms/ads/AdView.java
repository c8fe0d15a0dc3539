// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the banner is an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Banner ad view. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner: there is none to show. */
    public void loadAd(AdRequest request) {
    }
}
