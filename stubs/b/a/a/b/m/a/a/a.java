// Stand-in for a class of the bridge SDK, under the shortened name its callers import; written from
// them.
// This one: a handler of opening a route.
package b.a.a.b.m.a.a;

public interface a {
}
