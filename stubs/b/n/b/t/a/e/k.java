// Stands in for the maker's download SDK (com.ss.android.socialbase.downloader, shortened b.n.b.t.a), which
// no registry serves: the downloader of the process, which cancels tasks by id.
package b.n.b.t.a.e;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import android.content.Context;

import java.io.File;

public final class k {
    private static final k INSTANCE = new k();

    public static k f(Context context) {
        return INSTANCE;
    }

    /** The task for url saving into dir: the running one, or a new, not started one. */
    public DownloadInfo c(String url, String dir) {
        DownloadInfo info = f.d().find(url, dir);
        if (info != null) {
            return info;
        }
        info = new DownloadInfo();
        info.o = url;
        info.p = dir;
        return info;
    }

    /** Cancels the task; with deleteFile its file, finished or not, goes too. */
    public void a(int id, boolean deleteFile) {
        p handler = f.d().a(id);
        if (handler != null) {
            handler.cancel(deleteFile);
        } else if (deleteFile) {
            File file = f.d().finishedFile(id);
            if (file != null) {
                file.delete();
            }
        }
    }
}
