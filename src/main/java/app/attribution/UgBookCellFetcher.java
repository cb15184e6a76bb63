/*
 * Emits a freshly built book cell model from UgManager.createBookCellModel on each subscription,
 * then completes; unlike CachedUgBookCellSource, it neither reads nor sets the cached field.
 */
package app.attribution;

import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class UgBookCellFetcher implements ObservableOnSubscribe<UgBookCellModel> {
    public final UgManager owner;

    public UgBookCellFetcher(UgManager ugManager) {
        this.owner = ugManager;
    }

    @Override
    public final void subscribe(ObservableEmitter<UgBookCellModel> observableEmitter) {
        UgBookCellModel createBookCellModel = UgManager.createBookCellModel(this.owner);
        // A null result throws NullPointerException here, and nothing is emitted.
        Intrinsics.checkNotNull(createBookCellModel);
        observableEmitter.onNext(createBookCellModel);
        observableEmitter.onComplete();
    }
}
