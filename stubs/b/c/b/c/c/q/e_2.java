// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so its failures are only logged.
package b.c.b.c.c.q;

import android.util.Log;

/** The ads SDK's log. */
public class e_2 {

    public static void B2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void v2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
