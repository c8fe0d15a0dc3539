// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so initialisation completes at once.
package b.c.b.c.a.u;

/** Listener of the ads SDK's initialisation. */
public interface c_2 {
    void a(b_2 initStatus);
}
