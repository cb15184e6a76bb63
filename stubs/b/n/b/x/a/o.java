// Stand-in for a collection helper of a shortened outside library, under the name its callers
// import; written from them.
package b.n.b.x.a;

import java.util.Collection;

public final class o {
    private o() {
    }

    /** Whether the collection is null or empty. */
    public static boolean q1(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
