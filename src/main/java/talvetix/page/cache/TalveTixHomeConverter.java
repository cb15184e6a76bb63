/*
 * Rx mapping step that converts a protobuf home-page response into the rpc-model response through
 * PBModelConvert. It creates a BeanCopyMetrics report and calls reportResult(0) after the
 * conversion. An exception from the conversion propagates before that call, so only successful
 * conversions are reported.
 */
package talvetix.page.cache;

import beancopy.PBModelConvert;

import app.reader.report.scene.SceneEventReport;
import bookstore.loadmetrics.BeanCopyMetrics;

import com.fenrivel.novel.pbrpc.GetTalveTixHomePageResponse;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/** 将 pb 响应转换为 rpc 模型 */
public final class TalveTixHomeConverter<T, R> implements Function {

    public static final TalveTixHomeConverter instance = new TalveTixHomeConverter();

    @Override
    public Object apply(Object obj) {
        GetTalveTixHomePageResponse getTalveTixHomePageResponse = (GetTalveTixHomePageResponse) obj;
        Intrinsics.checkNotNullParameter(getTalveTixHomePageResponse, "it");
        SceneEventReport beanCopyMetrics = new BeanCopyMetrics();
        com.fenrivel.novel.rpc.model.GetTalveTixHomePageResponse convertGetTalveTixHomePageResponse = PBModelConvert.convertGetTalveTixHomePageResponse(getTalveTixHomePageResponse, null);
        beanCopyMetrics.reportResult(0);
        return convertGetTalveTixHomePageResponse;
    }
}
