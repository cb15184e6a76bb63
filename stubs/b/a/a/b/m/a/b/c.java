// Stand-in for a class of the bridge SDK, under the shortened name its callers import; written from
// them.
// This one: the params of a page's hide-loading call (a: the loading state handed to the page).
package b.a.a.b.m.a.b;

public class c {
    public boolean a;
}
