package app.backflow.pop;

import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;

import g.a.a.b.t.EncryptContext;

import x.a.ObservableEmitter;
import x.a.ObservableOnSubscribe;
import x.a.g0.e.e.ObservableCreate;

import z.x.c.Intrinsics;
import z.x.c.ObjectRef;

/**
 * Emits the request once, after filling its key from a newly created EncryptContext.
 */
public final class PlanRequestSubscriber<T> implements ObservableOnSubscribe<GetCommonPlanRequest> {
    public final GetCommonPlanRequest request;
    public final ObjectRef<EncryptContext> encryptContext;

    @Override
    public final void subscribe(ObservableEmitter<GetCommonPlanRequest> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        EncryptContext encrypt = new EncryptContext();
        request.key = (String) encrypt.getEncryptKey().first;
        // The new context is published before onNext. Downstream consumers then read the same
        // context whose key went into the request.
        encryptContext.element = encrypt;
        GetCommonPlanRequest planRequest = this.request;
        ((ObservableCreate.CreateEmitter) it).onNext(planRequest);
        ((ObservableCreate.CreateEmitter) it).onComplete();
    }

    public PlanRequestSubscriber(GetCommonPlanRequest request, ObjectRef<EncryptContext> encryptContext) {
        this.request = request;
        this.encryptContext = encryptContext;
    }
}
