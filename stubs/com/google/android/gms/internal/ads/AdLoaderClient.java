// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the client only keeps the native ad listener for the loader.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Client behind a native ad loader. */
public class AdLoaderClient {

    private NativeAdListenerWrapper listener;

    public void setNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
        this.listener = listener;
    }

    /** Hands on what the loader needs: the listener. */
    public NativeAdListenerWrapper getNativeAdListener() throws RemoteException {
        return listener;
    }
}
