// Stand-in for a class of the hybrid container SDK (Spark), under the shortened name its callers
// import; written from them. This one: a popup container that can be closed, as a page's context
// holds it.
package b.a.u.c.j;

public interface s {
    void close();
}
