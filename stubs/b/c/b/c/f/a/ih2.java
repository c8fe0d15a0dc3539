// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so it has nothing to make.
package b.c.b.c.f.a;

/** Factory of ad clients. */
public class ih2 {
}
