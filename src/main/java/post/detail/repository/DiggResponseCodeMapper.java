/*
 * Reduces a digg response to the numeric value of its code, the Integer form that DiggPostHandler
 * and DiggCommentHandler take as input.
 */
package post.detail.repository;

import com.fenrivel.novel.rpc.model.DiggRsponse;

import io.reactivex.functions.Function;

public final class DiggResponseCodeMapper implements Function<DiggRsponse, Integer> {
    public static final DiggResponseCodeMapper INSTANCE = new DiggResponseCodeMapper();

    @Override
    public final Integer apply(DiggRsponse diggRsponse) {
        return Integer.valueOf(diggRsponse.code.getValue());
    }
}
