/*
 * Reports a failed cache clear by logging the throwable under the default tag and toasting the
 * failure text. Unlike the success action, it leaves the stored size and the cache label
 * unchanged, so the user can try again.
 */
package app.mine.about;

import app.image.AppLog2;
import app.image.ToastHelper;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class ClearCacheErrorConsumer<T> implements Consumer<Throwable> {

    public final FreeUpSpaceActivity activity;


    public ClearCacheErrorConsumer(FreeUpSpaceActivity freeUpSpaceActivity) {
        activity = freeUpSpaceActivity;
    }

    @Override
    public final void accept(Throwable error) {
        AppLog2.errorLogAlt(AppLog2.DEFAULT_TAG, AppUtils.concatThrowable("clear error:", error), new Object[0]);
        ToastHelper.showTextToastAsync(activity.getString(R.string.settings_caches_clear_fail));
    }
}
