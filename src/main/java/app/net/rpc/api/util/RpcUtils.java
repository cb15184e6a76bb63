package app.net.rpc.api.util;

import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import io.reactivex.Observable;

/**
 * The RPC helpers the continue-reading card uses, as AppUtils gives them.
 */
public class RpcUtils {

    public static int parseIntOr(String value, int defaultValue) {
        return app.util2.AppUtils.parseIntOr(value, defaultValue);
    }

    public static Observable<GetCommonPlanResponse> getCommonPlan(GetCommonPlanRequest request) {
        return app.player.callback.AppUtils.getCommonPlan(request);
    }
}
