// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the client it makes works on this device alone.
package b.c.b.c.f.a;

import android.content.Context;

/** Makes the client behind a native ad loader. */
public class qh2 {

    public qh2(ih2 factory, Context context, String adUnitId, ta adapterCreator) {
    }

    public ci2 b(Context context, boolean unused) {
        return new ci2();
    }
}
