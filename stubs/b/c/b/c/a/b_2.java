// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so only the close of a shown ad is told.
package b.c.b.c.a;

/** Listener of an interstitial ad. */
public class b_2 {

    /** Called when the ad closes. */
    public void b() {
    }
}
