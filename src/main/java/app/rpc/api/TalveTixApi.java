package app.rpc.api;

import app.base.rpc.annotation.Converter;
import app.base.rpc.annotation.Endpoint;
import app.base.rpc.annotation.RpcOption;

import com.fenrivel.novel.rpc.model.GetTalveTixHomePageRequest;
import com.fenrivel.novel.rpc.model.GetTalveTixHomePageResponse;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import app.base.rpc.converter.ConverterOptions;

import io.reactivex.Observable;

public interface TalveTixApi {

    /**
     * This path uses the i18n_novel_cdn prefix. getTalveTixTabHome sends the same request type to
     * the same path under i18n_novel.
     */
    @Endpoint("$GET /i18n_novel_cdn/talvetix/tab/v1/")
    @RpcOption(true)
    @Converter(ConverterOptions.JSON)
    Observable<GetTalveTixHomePageResponse> getTalveTixHomePage(GetTalveTixHomePageRequest request);

    @Converter(ConverterOptions.JSON)
    @Endpoint("$GET /i18n_novel/talvetix/cell/change/v1/")
    @RpcOption(true)
    Observable<GetCellChangeResponse> getCellChange(GetCellChangeRequest request);

    @Endpoint("$GET /i18n_novel/talvetix/plan/v1/")
    @RpcOption(true)
    @Converter(ConverterOptions.JSON)
    Observable<GetCommonPlanResponse> getCommonPlan(GetCommonPlanRequest request);

    /**
     * Same request and response types as getTalveTixHomePage. Only the path prefix differs.
     */
    @Endpoint("$GET /i18n_novel/talvetix/tab/v1/")
    @RpcOption(true)
    @Converter(ConverterOptions.JSON)
    Observable<GetTalveTixHomePageResponse> getTalveTixTabHome(GetTalveTixHomePageRequest request);

}
