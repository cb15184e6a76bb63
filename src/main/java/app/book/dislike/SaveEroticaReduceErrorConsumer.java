/*
 * Shared error handler for the erotica-reduce save request. It logs the throwable under the
 * manager's tag and shows a network-error toast, leaving the manager's state unchanged.
 */
package app.book.dislike;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.util2.AppUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class SaveEroticaReduceErrorConsumer<T> implements Consumer<Throwable> {
    public static final SaveEroticaReduceErrorConsumer INSTANCE = new SaveEroticaReduceErrorConsumer<>();

    @Override
    public void accept(Throwable throwable) {
        LogUtils2.errorLogAlt("DislikeReasonManager", AppUtils.concatThrowable("[requestSaveEroticaReduce]t = ", throwable));
        ToastUtils.showResToast(R.string.new_network_error);
    }
}
