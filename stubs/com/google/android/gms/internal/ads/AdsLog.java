// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so its failures are only logged.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The ads SDK's log. */
public class AdsLog {

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void warning(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
