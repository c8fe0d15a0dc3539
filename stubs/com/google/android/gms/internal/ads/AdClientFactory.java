// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so it has nothing to make.
package com.google.android.gms.internal.ads;

/** Factory of ad clients. */
public class AdClientFactory {
}
