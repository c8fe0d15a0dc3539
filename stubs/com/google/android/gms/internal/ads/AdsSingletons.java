// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the client factory is a plain one.
package com.google.android.gms.internal.ads;

/** The ads SDK's shared objects. */
public class AdsSingletons {

    public static final AdsSingletons instance = new AdsSingletons();

    public final AdClientFactory clientFactory = new AdClientFactory();
}
