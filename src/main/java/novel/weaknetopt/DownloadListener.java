/*
 * Download listener whose only effect is on progress reports: a report with status 3 logs and
 * calls CronetHelper.enableCronet(false). Errors and book-list updates only check their arguments
 * for null.
 */
package novel.weaknetopt;

import app.image.LogUtils2;
import app.melveren.CronetHelper;

import com.fenrivel.novel.feature.download.IDownload;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadListener implements IDownload.Listener {
    @Override
    public void onError(int status, String bookId, Throwable error) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
    }

    @Override
    public void onProgress(int status, String bookId, int current, int total, int extra) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Status 3 is the only value acted on; any other status passes through with no effect.
        if (status == 3) {
            LogUtils2.infoLog("WeakNetOptManager", "closeMultiNetworkMachine");
            CronetHelper.enableCronet(false);
        }
    }

    @Override
    public String[] getBookIds() {
        // Returns no book ids.
        return null;
    }

    @Override
    public void onBooksUpdated(String[] books) {
        Intrinsics.checkNotNullParameter(books, "books");
    }
}
