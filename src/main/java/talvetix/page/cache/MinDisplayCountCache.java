/*
 * Holds the minimum display character count for descriptions, which is filled lazily.
 * getMinDisplayCount returns the in-memory value first, then the stored preference. If neither is
 * set, it starts a measuring Observable on the IO scheduler and returns 0 right away. The
 * measurement later writes both the field and the preference. loadObservable stays set while a
 * load is in flight, so further calls do not start another load, and it is cleared on completion
 * or error.
 */
package talvetix.page.cache;

import android.content.Context;

import app.image.LocalConfig;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

/** 最小显示数 缓存 */
public final class MinDisplayCountCache {

    /**
     * volatile because the IO thread writes this field through MinDisplayCountSubscriber while
     * callers read it here.
     */
    public volatile int minDisplayCount;
    public Observable<Boolean> loadObservable;
    public final Context context;

    public MinDisplayCountCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final synchronized int getMinDisplayCount() {
        if (minDisplayCount > 0) {
            return minDisplayCount;
        }
        int storedCount = LocalConfig.getInstance().getInt("bookdetail_des_min_display_count_v2", 0);
        if (storedCount > 0) {
            minDisplayCount = storedCount;
            return storedCount;
        } else {
            Context context = this.context;
            if (loadObservable == null) {
                Observable<Boolean> observable = Observable.create(new MinDisplayCountSubscriber<>(this, context));
                loadObservable = observable;
                if (observable != null) {
                    Observable<Boolean> result = observable.subscribeOn(Schedulers.io());
                    if (result != null) {
                        result.subscribe(IgnoreResultConsumer.instance,
                            new ErrorResetConsumer(this),
                            new CompletionResetAction(this));
                    }
                }
            }
            // Callers get 0 until the background measurement finishes, and a later call then
            // returns the measured value.
            return 0;
        }
    }

    /** The longest abstract the mall asks the server for: the count of characters shown. */
    public final int getMaxAbstractLen() {
        return getMinDisplayCount();
    }
}
