// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the listener is handed on as it is.
package b.c.b.c.f.a;

import b.c.b.c.a.r.j;

/** Wraps a listener of loaded native ads. */
public class x4 {

    public final j.a_2 a;

    public x4(j.a_2 listener) {
        this.a = listener;
    }
}
