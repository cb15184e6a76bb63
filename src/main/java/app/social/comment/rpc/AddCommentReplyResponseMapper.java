/*
 * Rx map step for add-reply responses: it records the last interaction time through
 * SocialSpManager and passes the same response on. A null response makes the Kotlin check throw
 * before anything is saved, and the Rx chain then delivers that as an error.
 */
package app.social.comment.rpc;

import app.comment.helper2.SocialSpManager;

import com.fenrivel.novel.rpc.model.AddCommentReplyResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AddCommentReplyResponseMapper implements Function<AddCommentReplyResponse, AddCommentReplyResponse> {
    public static final AddCommentReplyResponseMapper INSTANCE = new AddCommentReplyResponseMapper();

    @Override
    public AddCommentReplyResponse apply(AddCommentReplyResponse o1) {
        AddCommentReplyResponse it = o1;
        Intrinsics.checkNotNullParameter(it, "it");
        SocialSpManager.getInstance().saveLastInteractionTime();
        return it;
    }
}
