// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.a.a;

/** The share panel's callback. */
public interface a {

    /** The callback with nothing to do. */
    class a_2 implements a {
    }
}
