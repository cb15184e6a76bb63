/*
 * RxJava function that casts a warning tone response, checks that it is non-null, passes it to
 * ScreenUtils.assertRspDataOk and returns its data.
 */
package reader.audio;

import com.fenrivel.novel.rpc.model.GetWarningToneResponse;

import app.image.ScreenUtils;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class WarningToneMapper<T, R> implements Function {
    public static final WarningToneMapper INSTANCE = new WarningToneMapper<>();

    @Override
    public final Object apply(Object obj) throws Exception {
        GetWarningToneResponse response = (GetWarningToneResponse) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        ScreenUtils.assertRspDataOk(response, false, "data");
        // The returned value is the response's own data field object.
        return response.data;
    }
}
