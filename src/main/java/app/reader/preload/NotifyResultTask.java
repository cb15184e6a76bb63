/*
 * Delivers a DetailResult from the task center executor. When built with an observer, only that
 * one is called; otherwise every observer registered under the result's book id is called in
 * priority order. PreloadHelper.notifyResult and DeliverResultRunnable both post it with zero
 * delay.
 */
package app.reader.preload;

import app.rx.main.FallbackObserver;
import app.settings.ssconfig.AppUtilsKt;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

final class NotifyResultTask extends FallbackObserver<String> {
    private final PreloadHelper.DetailObserver observer;
    private final PreloadHelper.DetailResult result;

    NotifyResultTask(PreloadHelper.DetailObserver observer, PreloadHelper.DetailResult result) {
        super("notifyPreloadDetailDataResult");
        this.observer = observer;
        this.result = result;
    }

    @Override
    public void onEmpty() {
        Function1 action = new NotifyObserverAction(result);
        PreloadHelper.DetailObserver observer1 = observer;
        if (observer1 != null) {
            action.invoke(observer1);
            return;
        }
        // No list means no observer has registered for this id yet, so the result stays only in
        // the cache.
        List list = (List) PreloadHelper.detailObservers.get(result.bookId);
        if (list != null) {
            // Sorts the shared list in place, so the stored order changes too; lists of one
            // element are skipped.
            if (list.size() > 1) {
                AppUtilsKt.sortListWith(list, new ObserverOrderComparator());
            }
            Iterator it = list.iterator();
            while (it.hasNext()) {
                action.invoke(it.next());
            }
        }
    }
}
