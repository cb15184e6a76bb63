/*
 * Turns a MergeAFResponse into Boolean.TRUE after checking it with ScreenUtils.assertRspDataOk,
 * and logs the attributes map given at construction; the map is used only in that log line.
 */
package app.attribution;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import com.fenrivel.novel.rpc.model.MergeAFResponse;
import java.util.Map;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class OneLinkMapper<T, R> implements Function {
    public final Map<String, Object> attributes;

    public OneLinkMapper(Map<String, ? extends Object> map) {
        this.attributes = (Map<String, Object>) map;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        MergeAFResponse mergeAFResponse = (MergeAFResponse) obj;
        Intrinsics.checkNotNullParameter(mergeAFResponse, "it");
        // The check comes first, so if it throws, the success log and the TRUE result are skipped.
        ScreenUtils.assertRspDataOk(mergeAFResponse, false, "data");
        LogUtils2.infoLog("AttributionRepository", "post onelink info " + this.attributes);
        return Boolean.TRUE;
    }
}
