// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the listener of a page's loading.
package b.a.b.a.y;

public interface g_2 {
    /** The page starts loading. */
    void Q();

    /** The page failed to load (reason). */
    void R(j kitView, String reason);

    /** The page loaded. */
    void U(j kitView);

    /** The kind of view the page is shown in is known. */
    void Z(d kitType);
}
