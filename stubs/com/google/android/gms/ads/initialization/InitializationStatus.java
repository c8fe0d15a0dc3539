// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so initialisation has no adapters to report.
package com.google.android.gms.ads.initialization;

/** The ads SDK's initialisation status. */
public class InitializationStatus {
}
