/*
 * Function applied to one observer that calls onSuccess or onError according to the stored
 * DetailResult; NotifyResultTask runs it for a single observer or for each registered one.
 */
package app.reader.preload;

import com.fenrivel.novel.rpc.model.MGetBookDetailData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NotifyObserverAction extends Lambda implements Function1 {
    private final PreloadHelper.DetailResult result;

    NotifyObserverAction(PreloadHelper.DetailResult result) {
        super(1);
        this.result = result;
    }

    @Override
    public Object invoke(Object object) {
        PreloadHelper.DetailObserver it = (PreloadHelper.DetailObserver) object;

        Intrinsics.checkNotNullParameter(it, "it");
        // A success with null data, or a failure with null error, notifies nothing; the
        // DetailResult constructors set data for successes and error for failures.
        if (result.success) {
            MGetBookDetailData data = result.data;
            if (data != null) {
                it.onSuccess(data);
            }
        } else if (!result.success) {
            Throwable error = result.error;
            if (error != null) {
                it.onError(error);
            }
        }
        return Unit.INSTANCE;
    }
}
