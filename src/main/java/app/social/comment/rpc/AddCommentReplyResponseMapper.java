package app.social.comment.rpc;

import app.comment.helper2.SocialSpManager;

import com.fenrivel.novel.rpc.model.AddCommentReplyResponse;

import x.a.f0.o;

import z.x.c.k;

/**
 * Returns the reply response unchanged. Each emitted response saves the last interaction time.
 */
public final class AddCommentReplyResponseMapper<T, R> implements o {
    public static final AddCommentReplyResponseMapper INSTANCE = new AddCommentReplyResponseMapper();

    @Override
    public Object apply(Object o1) {
        AddCommentReplyResponse it = (AddCommentReplyResponse) o1;
        k.g(it, "it");
        SocialSpManager.getInstance().saveLastInteractionTime();
        return it;
    }
}
