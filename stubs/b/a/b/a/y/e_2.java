// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the host's provider of a page's bridge runtime.
package b.a.b.a.y;

public interface e_2 {
    Object a();
}
