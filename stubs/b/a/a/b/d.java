// Stand-in for a class of the bridge SDK, under the shortened name its callers import; written from
// them.
// This one: the kind of container a bridge call came from.
package b.a.a.b;

public enum d {
    WEB,
    LYNX
}
