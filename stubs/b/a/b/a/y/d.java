// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the kind of page view.
package b.a.b.a.y;

public enum d {
    LYNX,
    WEB
}
