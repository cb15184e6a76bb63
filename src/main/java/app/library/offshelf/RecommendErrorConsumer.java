/*
 * Handles a failed recommendation load. It logs the throwable, then posts an
 * OffShelfLoadFailureTask with the toast turned on.
 */
package app.library.offshelf;

import android.os.Handler;
import android.os.Looper;

import app.image.LogUtils2;

import com.fenrivel.novel.pages.library.offshelf.BookOffShelfFragment;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class RecommendErrorConsumer<T> implements Consumer {
    public final BookOffShelfFragment fragment;
    public RecommendErrorConsumer(BookOffShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        LogUtils2.errorLogThrowable("BookOffShelfFragment", "loadRecommendData", it);
        BookOffShelfFragment fragment = this.fragment;
        int defaultIndex = BookOffShelfFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        boolean showError = true;
        // Posting to the main looper runs the view changes on the UI thread, whichever thread this
        // consumer is called on.
        new Handler(Looper.getMainLooper()).post(new OffShelfLoadFailureTask(showError, fragment));
    }
}
