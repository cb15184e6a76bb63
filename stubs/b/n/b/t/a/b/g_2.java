// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader, shortened b.n.b.t.a), which
// no registry serves: which thread a task's listener is told on.
package b.n.b.t.a.b;

public enum g_2 {
    MAIN, SUB, NOTIFICATION
}
