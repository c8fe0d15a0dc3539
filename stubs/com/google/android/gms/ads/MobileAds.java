// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the SDK is ready at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Initialises the ads SDK and tells the listener at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The real SDK calls back later, asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
