// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the client it makes works on this device alone.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Makes the client behind a native ad loader. */
public class AdLoaderClientCreator {

    public AdLoaderClientCreator(AdClientFactory factory, Context context, String adUnitId,
                                 AdapterCreator adapterCreator) {
    }

    public AdLoaderClient create(Context context, boolean unused) {
        return new AdLoaderClient();
    }
}
