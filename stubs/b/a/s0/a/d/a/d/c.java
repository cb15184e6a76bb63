// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.a.d;

/** A share channel, as a panel item names it. */
public interface c {
}
