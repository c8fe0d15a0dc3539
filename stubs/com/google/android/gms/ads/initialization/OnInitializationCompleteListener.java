// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so initialisation completes at once.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initStatus);
}
