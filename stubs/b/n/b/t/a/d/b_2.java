// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader, shortened b.n.b.t.a), which
// no registry serves: the listener a download task reports to (b.n.b.t.a.e.p runs the task). Each
// callback does nothing unless a subclass overrides it.
package b.n.b.t.a.d;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class b_2 {
    /** Started. */
    public void b0(DownloadInfo info) {
    }

    /** Progress: info.s() bytes of info.n0. */
    public void P(DownloadInfo info) {
    }

    /** Paused. */
    public void S(DownloadInfo info) {
    }

    /** Canceled. */
    public void E0(DownloadInfo info) {
    }

    /** Succeeded: the file is at info.p/info.b_4. */
    public void O(DownloadInfo info) {
    }

    /** Failed after the retries. */
    public void V(DownloadInfo info, BaseException e) {
    }
}
