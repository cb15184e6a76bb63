package app.rpc.api;

import app.rpc.annotation.RpcSerialize;
import app.rpc.annotation.RpcOperation;
import app.rpc.annotation.RpcCommonParams;

import com.fenrivel.novel.rpc.model.GetTalveTixHomePageRequest;
import com.fenrivel.novel.rpc.model.GetTalveTixHomePageResponse;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import app.rpc.serialize.ConverterOptions;

import io.reactivex.Observable;

public interface TalveTixApi {

    /**
     * This path uses the i18n_novel_cdn prefix. getTalveTixTabHome sends the same request type to
     * the same path under i18n_novel.
     */
    @RpcOperation("$GET /i18n_novel_cdn/talvetix/tab/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetTalveTixHomePageResponse> getTalveTixHomePage(GetTalveTixHomePageRequest request);

    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$GET /i18n_novel/talvetix/cell/change/v1/")
    @RpcCommonParams(true)
    Observable<GetCellChangeResponse> getCellChange(GetCellChangeRequest request);

    @RpcOperation("$GET /i18n_novel/talvetix/plan/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetCommonPlanResponse> getCommonPlan(GetCommonPlanRequest request);

    /**
     * Same request and response types as getTalveTixHomePage. Only the path prefix differs.
     */
    @RpcOperation("$GET /i18n_novel/talvetix/tab/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetTalveTixHomePageResponse> getTalveTixTabHome(GetTalveTixHomePageRequest request);

    // The RxJava names under which the app's callers make these calls; each hands on to the call above.
    default Observable<GetTalveTixHomePageResponse> getTalveTixHomePageRxJava(GetTalveTixHomePageRequest request) {
        return getTalveTixTabHome(request);
    }

    default Observable<GetTalveTixHomePageResponse> getBookCDNMallHomePageRxJava(GetTalveTixHomePageRequest request) {
        return getTalveTixHomePage(request);
    }

    default Observable<GetTalveTixHomePageResponse> getTalveTixHomePageCdn(GetTalveTixHomePageRequest request) {
        return getTalveTixHomePage(request);
    }

    default Observable<GetCommonPlanResponse> getCommonPlanRxJava(GetCommonPlanRequest request) {
        return getCommonPlan(request);
    }

    default Observable<GetCellChangeResponse> getCellChangeDataRxJava(GetCellChangeRequest request) {
        return getCellChange(request);
    }
}
