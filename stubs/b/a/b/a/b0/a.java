// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: a Lynx devtool processor.
package b.a.b.a.b0;

public interface a {
}
