/*
 * Rx map step for add-comment responses: it records the last interaction time through
 * SocialSpManager and returns the same response. The input arrives as Object and is cast, so any
 * other type fails with a ClassCastException. The time is saved only after the cast and the null
 * check succeed.
 */
package app.social.comment.rpc;

import app.comment.helper2.SocialSpManager;

import com.fenrivel.novel.rpc.model.AddNovelCommentResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AddNovelCommentResponseMapper<T, R> implements Function<Object, AddNovelCommentResponse> {
    public static final AddNovelCommentResponseMapper<Object, AddNovelCommentResponse> INSTANCE = new AddNovelCommentResponseMapper<>();

    @Override
    public AddNovelCommentResponse apply(Object o1) {
        AddNovelCommentResponse it = (AddNovelCommentResponse) o1;
        Intrinsics.checkNotNullParameter(it, "it");
        SocialSpManager.getInstance().saveLastInteractionTime();
        return it;
    }
}
