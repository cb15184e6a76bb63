/*
 * Emits the UgManager's cachedBookModel once and then completes; the field is read at subscribe
 * time, so each subscription sees whatever UgBookInfoLoader stored last.
 */
package app.attribution;

import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class CachedUgBookCellSource implements ObservableOnSubscribe<UgBookCellModel> {
    public final UgManager owner;

    public CachedUgBookCellSource(UgManager ugManager) {
        this.owner = ugManager;
    }

    @Override
    public final void subscribe(ObservableEmitter<UgBookCellModel> observableEmitter) {
        UgBookCellModel ugBookCellModel = this.owner.cachedBookModel;
        // A null model throws NullPointerException here, before anything is emitted.
        Intrinsics.checkNotNull(ugBookCellModel);
        observableEmitter.onNext(ugBookCellModel);
        observableEmitter.onComplete();
    }
}
