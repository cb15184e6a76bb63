/*
 * Rx map step for action responses. It saves the last interaction time only when the request it
 * was built with is a Reply or Digg action, and returns the response unchanged in every case.
 */
package app.social.comment.rpc;

import app.comment.helper2.SocialSpManager;

import com.fenrivel.novel.rpc.model.DoActionRequest;
import com.fenrivel.novel.rpc.model.DoActionResponse;
import com.fenrivel.novel.rpc.model.UgcActionType;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class DoActionResponseMapper implements Function<DoActionResponse, DoActionResponse> {
    /**
     * apply reads this request's actionType, so the request must be non-null by the time a
     * response arrives.
     */
    public final DoActionRequest request;

    public DoActionResponseMapper(DoActionRequest request) {
        this.request = request;
    }

    @Override
    public DoActionResponse apply(DoActionResponse o1) {
        DoActionResponse it = o1;
        Intrinsics.checkNotNullParameter(it, "it");
        if (request.actionType == UgcActionType.Reply || request.actionType == UgcActionType.Digg) {
            SocialSpManager.getInstance().saveLastInteractionTime();
        }

        return it;
    }
}
