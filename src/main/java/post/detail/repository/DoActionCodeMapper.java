/*
 * Reduces an action response to the numeric value of its code, the same Integer form
 * DiggResponseCodeMapper produces.
 */
package post.detail.repository;

import com.fenrivel.novel.rpc.model.DoActionResponse;

import io.reactivex.functions.Function;

public final class DoActionCodeMapper implements Function<DoActionResponse, Integer> {
    public static final DoActionCodeMapper INSTANCE = new DoActionCodeMapper();

    @Override
    public final Integer apply(DoActionResponse doActionResponse) {
        return Integer.valueOf(doActionResponse.code.getValue());
    }
}
