/*
 * An RxJava function used with flatMap. It uses the emitted value only for a null check and
 * returns AppUtils.getCommonPlan for the request captured at construction; that call's emissions
 * replace the request in the stream.
 */
package app.backflow.pop;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PlanRequestFlatMapper<T, R> implements Function {
    public final GetCommonPlanRequest request;

    @Override
    public Object apply(Object it) {
        Intrinsics.checkNotNullParameter((GetCommonPlanRequest) it, "it");
        return AppUtils.getCommonPlan(this.request);
    }

    public PlanRequestFlatMapper(GetCommonPlanRequest request) {
        this.request = request;
    }
}
