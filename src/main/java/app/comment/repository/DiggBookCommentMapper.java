/*
 * Reduces a digg response to the integer value of its code, the boxed Integer that
 * DiggBookCommentResultHandler casts its input to.
 */
package app.comment.repository;

import com.fenrivel.novel.rpc.model.DiggRsponse;

import io.reactivex.functions.Function;

public final class DiggBookCommentMapper<T, R> implements Function {
    public static final DiggBookCommentMapper INSTANCE = new DiggBookCommentMapper();

    @Override
    public Object apply(Object obj) {
        DiggRsponse diggRsponse = (DiggRsponse) obj;
        return diggRsponse.code.getValue();
    }
}
