// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so a load hands one empty native ad to the listener at once.
package b.c.b.c.a;

import android.content.Context;

import b.c.b.c.a.r.j;
import b.c.b.c.f.a.x4;

/** A native ad loader. */
public class c_2 {

    private final x4 listener;

    public c_2(Context context, x4 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        listener.a.a(new j());
    }
}
