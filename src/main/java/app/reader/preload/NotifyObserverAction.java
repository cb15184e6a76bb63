package app.reader.preload;

import com.fenrivel.novel.rpc.model.MGetBookDetailData;

import z.Unit;
import z.x.b.Function1;
import z.x.c.Intrinsics;
import z.x.c.Lambda;

/**
 * Dispatches one DetailResult to one observer.
 */
final class NotifyObserverAction extends Lambda implements Function1 {
    private final PreloadHelper.DetailResult result;

    NotifyObserverAction(PreloadHelper.DetailResult result) {
        super(1);
        this.result = result;
    }

    @Override
    public Object invoke(Object object) {
        PreloadHelper.DetailObserver it = (PreloadHelper.DetailObserver) object;

        Intrinsics.g(it, "it");
        // A success without data, or a failure without error, calls neither callback.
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
        return Unit.a;
    }
}
