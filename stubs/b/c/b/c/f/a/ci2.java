// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the client only keeps the native ad listener for the loader.
package b.c.b.c.f.a;

import android.os.RemoteException;

/** Client behind a native ad loader. */
public class ci2 {

    private x4 listener;

    /** Sets the listener of loaded native ads. */
    public void S6(x4 listener) throws RemoteException {
        this.listener = listener;
    }

    /** Hands on what the loader needs: the listener. */
    public x4 f4() throws RemoteException {
        return listener;
    }
}
