/*
 * Shared mapper that validates a GetSpecialPushResponse with ScreenUtils.assertRspDataOk on its
 * "data" field and, if that returns normally, yields data.isSpecialPush. The Object overload casts
 * its argument for RxJava's raw Function.
 */
package app.account.api;

import com.fenrivel.novel.rpc.model.GetSpecialPushResponse;
import app.image.ScreenUtils;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialPushMapper<T, R> implements Function {

    public static final SpecialPushMapper INSTANCE = new SpecialPushMapper<>();

    public final Boolean apply(GetSpecialPushResponse it) throws Exception {
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenUtils.assertRspDataOk(it, false, "data");
        Boolean invoke = it.data.isSpecialPush;
        return invoke;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return this.apply((GetSpecialPushResponse) o);
    }

}
