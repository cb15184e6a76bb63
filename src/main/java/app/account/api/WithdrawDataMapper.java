/*
 * Shared mapper that validates a WithdrawResponse with ScreenUtils.assertRspDataOk on its "data"
 * field and then returns that data object, discarding the rest of the response.
 */
package app.account.api;

import com.fenrivel.novel.rpc.model.WithdrawResponse;
import app.image.ScreenUtils;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class WithdrawDataMapper<T, R> implements Function {

    public static final WithdrawDataMapper INSTANCE = new WithdrawDataMapper<>();

    @Override
    public Object apply(Object o) throws Exception {
        WithdrawResponse it = (WithdrawResponse) o;
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenUtils.assertRspDataOk(it, false, "data");
        return it.data;
    }

}
