// Stand-in for a class of the bridge SDK, under the shortened name its callers import; written from
// them.
// This one: the params of a page's show-loading call.
package b.a.a.b.m.a.b;

public class e_2 {
}
