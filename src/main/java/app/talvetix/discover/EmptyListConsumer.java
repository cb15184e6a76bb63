/*
 * A consumer that runs its stored action only when the received cell list is empty and ignores
 * non-empty lists. The Disposable that the action returns is dropped.
 */
package app.talvetix.discover;

import app.talvetix.cell.BaseCellModel;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

/**
 * Runs the given action when the loaded list is empty.
 */
public final class EmptyListConsumer<T> implements Consumer<List<BaseCellModel>> {
    public final Function0<Disposable> onEmpty;

    public EmptyListConsumer(Function0<? extends Disposable> onEmpty) {
        this.onEmpty = (Function0<Disposable>) onEmpty;
    }

    @Override
    public void accept(List<BaseCellModel> list) {
        // A null list would throw NullPointerException here before the action could run.
        if ((list.isEmpty())) {
            onEmpty.invoke();
        }
    }
}
