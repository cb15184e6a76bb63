/*
 * Same body as PlanRequestFlatMapper: after a null check on the incoming value, it returns
 * AppUtils.getCommonPlan for the request captured at construction and does not use the value
 * further.
 */
package app.backflow.pop;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PlanRequestMapper<T, R> implements Function {
    public final GetCommonPlanRequest request;

    @Override
    public Object apply(Object it) {
        Intrinsics.checkNotNullParameter((GetCommonPlanRequest) it, "it");
        return AppUtils.getCommonPlan(this.request);
    }

    public PlanRequestMapper(GetCommonPlanRequest request) {
        this.request = request;
    }
}
