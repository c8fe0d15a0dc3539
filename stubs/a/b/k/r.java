// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the SDK is ready at once.
package a.b.k;

import android.content.Context;

import b.c.b.c.a.u.b_2;
import b.c.b.c.a.u.c_2;

public class r {

    /** Initialises the ads SDK and tells the listener at once. */
    public static void D0(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
