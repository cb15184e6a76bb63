// Stand-in for the maker's hybrid monitor SDK's custom report of a page (shortened name b.a.c.a.m.d),
// written from its callers: reports are logged and dropped.
package b.a.c.a.m;

public class d {
    public String eventName;
    public Object category;

    @Override
    public String toString() {
        return "CustomInfo{" + eventName + ", " + category + "}";
    }
}
