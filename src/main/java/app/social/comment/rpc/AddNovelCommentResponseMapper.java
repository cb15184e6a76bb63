package app.social.comment.rpc;

import app.comment.helper2.SocialSpManager;

import com.fenrivel.novel.rpc.model.AddNovelCommentResponse;

import x.a.f0.o;

import z.x.c.k;

/**
 * Returns the comment response as it is. Each emitted response saves the last interaction time.
 */
public final class AddNovelCommentResponseMapper<T, R> implements o {
    public static final AddNovelCommentResponseMapper INSTANCE = new AddNovelCommentResponseMapper();

    @Override
    public Object apply(Object o1) {
        AddNovelCommentResponse it = (AddNovelCommentResponse) o1;
        k.g(it, "it");
        SocialSpManager.getInstance().saveLastInteractionTime();
        return it;
    }
}
