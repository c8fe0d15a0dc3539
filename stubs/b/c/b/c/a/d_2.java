// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so a request carries nothing.
package b.c.b.c.a;

/** An ad request. */
public class d_2 {

    /** Builds ad requests. */
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
