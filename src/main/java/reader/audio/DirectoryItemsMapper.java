/*
 * RxJava function that casts a directory item info response, checks that it is non-null, passes it
 * to ScreenUtils.assertRspDataOk and returns its data.
 */
package reader.audio;

import com.fenrivel.novel.rpc.model.GetDirectoryItemInfosResponse;

import app.image.ScreenUtils;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DirectoryItemsMapper<T, R> implements Function {
    /**
     * One shared stateless instance serves every call.
     */
    public static final DirectoryItemsMapper INSTANCE = new DirectoryItemsMapper<>();

    @Override
    public final Object apply(Object obj) throws Exception {
        GetDirectoryItemInfosResponse response = (GetDirectoryItemInfosResponse) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        ScreenUtils.assertRspDataOk(response, false, "data");
        return response.data;
    }
}
