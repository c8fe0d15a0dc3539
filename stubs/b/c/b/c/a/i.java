// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so loading succeeds at once with an empty ad, and showing it closes it at once.
package b.c.b.c.a;

import android.content.Context;

/** An interstitial ad. */
public class i {

    private boolean loaded = false;
    private b_2 listener = new b_2();

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
    }

    /** Loads an ad. */
    public void b(d_2 request) {
        loaded = true;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    public void c(b_2 listener) {
        this.listener = listener;
    }

    /** Shows the loaded ad, which closes at once. */
    public void f() {
        if (!loaded) return;
        loaded = false;
        listener.b();
    }
}
