/*
 * An ObservableOnSubscribe that, on each subscription, creates a new EncryptContext, copies the
 * first element of its key into the request, and publishes the context through the shared
 * ObjectRef. It then emits the request once and completes, so a downstream holder of the same ref
 * can read the context that matches the key sent.
 */
package app.backflow.pop;

import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;

import g.a.a.b.t.EncryptContext;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PlanRequestSubscriber<T> implements ObservableOnSubscribe<GetCommonPlanRequest> {
    public final GetCommonPlanRequest request;
    public final ObjectRef<EncryptContext> encryptContext;

    @Override
    public final void subscribe(ObservableEmitter<GetCommonPlanRequest> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        EncryptContext encrypt = new EncryptContext();
        request.key = encrypt.getEncryptKey().first;
        // Set before onNext so that anyone reading the ref after the emission sees this
        // subscription's context; a second subscription replaces it.
        encryptContext.element = encrypt;
        GetCommonPlanRequest planRequest = this.request;
        ((io.reactivex.ObservableEmitter) it).onNext(planRequest);
        ((io.reactivex.ObservableEmitter) it).onComplete();
    }

    public PlanRequestSubscriber(GetCommonPlanRequest request, ObjectRef<EncryptContext> encryptContext) {
        this.request = request;
        this.encryptContext = encryptContext;
    }
}
