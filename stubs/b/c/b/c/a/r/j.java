// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so a native ad has no content.
package b.c.b.c.a.r;

/** A native ad. */
public class j {

    /** Listener of loaded native ads. */
    public interface a_2 {
        void a(j nativeAd);
    }
}
