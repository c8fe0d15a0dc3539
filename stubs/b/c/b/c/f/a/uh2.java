// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so the client factory is a plain one.
package b.c.b.c.f.a;

/** The ads SDK's shared objects. */
public class uh2 {

    public static final uh2 j = new uh2();

    public final ih2 b_4 = new ih2();
}
