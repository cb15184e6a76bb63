// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader, shortened b.n.b.t.a), which
// no registry serves: a download task being built; f() hands it to b.n.b.t.a.e.f, which runs it.
package b.n.b.t.a.j;

import b.n.b.t.a.d.b_2;
import b.n.b.t.a.e.f;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class c {
    /** The task's url, save folder, file name, extra and retry count. */
    public final DownloadInfo.b_2 l = new DownloadInfo.b_2();
    public b_2 listener;
    /** Whether the task may be started again while it runs (not looked at here). */
    public boolean u;

    /** Sets the listener the task reports to. */
    public c n(b_2 listener) {
        this.listener = listener;
        return this;
    }

    /** Sets the listener the task reports to, under the given key. */
    public c j(int key, b_2 listener) {
        return n(listener);
    }

    /** Starts the download; returns the task id (the same url, folder and name give the same id). */
    public int f() {
        return f.d().start(l, listener);
    }
}
