// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader, shortened b.n.b.t.a), which
// no registry serves: the entry point that makes a new download task.
package b.n.b.t.a.e;

import android.content.Context;

import b.n.b.t.a.j.c;

public final class b_2 {
    private b_2() {
    }

    /** A new task to fill in and start with c.f(). */
    public static c e(Context context) {
        return new c();
    }
}
