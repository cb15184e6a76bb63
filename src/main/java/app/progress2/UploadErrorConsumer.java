/*
 * Handles a failed progress upload by logging the error. Only when the check on the application
 * context returns false does it save the same batch through ReadProgressRepository.saveProgresses
 * with both flags false. Otherwise the batch is only logged.
 */
package app.progress2;

import app.book.db.BookProgress;
import app.image.LogUtils2;
import app.util2.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class UploadErrorConsumer<T> implements Consumer<Throwable> {
    public final ReadProgressRepository manager;
    /**
     * The batch whose upload this consumer watches; it is kept so it can be saved after a failure.
     */
    public final List<? extends BookProgress> progresses;

    public UploadErrorConsumer(ReadProgressRepository manager, List<? extends BookProgress> progresses) {
        this.manager = manager;
        this.progresses = progresses;
    }

    @Override
    public final void accept(Throwable th) {
        LogUtils2.errorLogAlt("BookProgressManager", AppUtils.appendErrorMessage(th, AppUtils.newBuilderWithText("uploadProgresses fail:")));
        if (!b.a.o.h.h.g(BaseApplication.getAppContext())) {
            ReadProgressRepository.saveProgresses(this.manager, this.progresses, false, false);
        }
    }
}
