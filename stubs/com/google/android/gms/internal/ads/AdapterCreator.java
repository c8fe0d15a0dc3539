// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so it has nothing to make.
package com.google.android.gms.internal.ads;

/** Creator of mediation adapters; there are none here. */
public class AdapterCreator {
}
