/*
 * Handles a failed removal of downloaded books by logging the throwable under the default tag,
 * with the same clear error prefix used for the cache, and showing the delete-download failure
 * toast. The stored downloaded size and its label stay as they were.
 */
package app.mine.about;

import app.image.AppLog2;
import app.image.ToastHelper;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class DeleteDownloadErrorConsumer<T> implements Consumer<Throwable> {

    public final FreeUpSpaceActivity freeUpSpaceActivity;


    public DeleteDownloadErrorConsumer(FreeUpSpaceActivity freeUpSpaceActivity) {
        this.freeUpSpaceActivity = freeUpSpaceActivity;
    }

    @Override
    public final void accept(Throwable error) {
        AppLog2.errorLogAlt(AppLog2.DEFAULT_TAG, AppUtils.concatThrowable("clear error:", error), new Object[0]);
        ToastHelper.showTextToastAsync(freeUpSpaceActivity.getString(R.string.common_deletedownload_fail_toast));
    }
}
