/*
 * An ObservableOnSubscribe that starts the popup task's request chain. On each subscription it
 * writes the first element of the key from its fixed EncryptContext into the request, then emits
 * that request once and completes. The request object is shared, so each new subscription
 * overwrites its key before emitting again.
 */
package app.backflow.pop;

import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;

import g.a.a.b.t.EncryptContext;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

import kotlin.jvm.internal.Intrinsics;

public final class EncryptedPlanSubscriber<T> implements ObservableOnSubscribe<GetCommonPlanRequest> {
    public final GetCommonPlanRequest request;
    public final EncryptContext encryptContext;

    @Override
    public final void subscribe(ObservableEmitter<GetCommonPlanRequest> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.request.key = this.encryptContext.getEncryptKey().first;
        GetCommonPlanRequest planRequest = this.request;
        ((io.reactivex.ObservableEmitter) it).onNext(planRequest);
        ((io.reactivex.ObservableEmitter) it).onComplete();
    }

    public EncryptedPlanSubscriber(GetCommonPlanRequest request, EncryptContext encryptContext) {
        this.request = request;
        this.encryptContext = encryptContext;
    }
}
