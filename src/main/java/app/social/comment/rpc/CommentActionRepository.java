/*
 * Exposes the comment service's digg and doAction calls as Observables. Each emitted response
 * passes through a mapper that may save the user's last interaction time before subscribers
 * receive it.
 */
package app.social.comment.rpc;

import app.comment.model.DiggApi;
import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.DiggRequest;
import com.fenrivel.novel.rpc.model.DiggRsponse;
import com.fenrivel.novel.rpc.model.DoActionRequest;
import com.fenrivel.novel.rpc.model.DoActionResponse;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class CommentActionRepository implements DiggApi {
    public static final CommentActionRepository INSTANCE = new CommentActionRepository();

    @Override
    public Observable<DiggRsponse> digg(DiggRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Each emitted digg response records the last interaction time unconditionally, because
        // DiggResponseMapper applies no condition.
        Observable observable = AppUtils.getCommentService().diggRxJava(request).map(DiggResponseMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "diggRxJava(request).map \u2026\n            it\n        }");
        return observable;
    }

    @Override
    public Observable<DoActionResponse> doAction(DoActionRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // A new mapper is built on each call to hold this request, because whether the interaction
        // time is recorded depends on the request's actionType, not on the response.
        Observable observable = AppUtils.getCommentService().doActionRxJava(request).map(
                new DoActionResponseMapper(request));
        Intrinsics.checkNotNullExpressionValue(observable, "request: DoActionRequest\u2026\n            it\n        }");
        return observable;
    }
}
