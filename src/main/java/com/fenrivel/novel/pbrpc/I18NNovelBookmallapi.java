/*
 * Exposes four static calls that each obtain a TalveTixApiServiceApi from RpcService, forward the
 * request and return the RxJava Observable it gives back. The nested interface carries each call's
 * routing in annotations: a GET path under talvetix, common parameters switched on, and protobuf
 * (PB) serialization for the request and response messages.
 */
package com.fenrivel.novel.pbrpc;

import app.rpc.RpcService;
import app.rpc.annotation.RpcCommonParams;
import app.rpc.annotation.RpcSerialize;
import app.rpc.annotation.RpcOperation;
import app.rpc.serialize.ConverterOptions;

import io.reactivex.Observable;

public final class I18NNovelBookmallapi {

    /**
     * Called by every wrapper below, so each request goes through RpcService.createService rather
     * than through a stored instance.
     */
    private static TalveTixApiServiceApi getApi() {
        return RpcService.createService(TalveTixApiServiceApi.class);
    }

    /**
     * Returns the interface type without creating a service.
     */
    public static Class<?> getApiClass() {
        return TalveTixApiServiceApi.class;
    }

    /**
     * Same request and response types as getTalveTixHomePageRxJava, but sent to the i18n_novel_cdn
     * path instead of i18n_novel.
     */
    public static Observable<GetTalveTixHomePageResponse> getBookCDNMallHomePageRxJava(
            GetTalveTixHomePageRequest getTalveTixHomePageRequest) {

        return getApi().getBookCDNMallHomePageRxJava(getTalveTixHomePageRequest);
    }

    public static Observable<GetTalveTixHomePageResponse> getTalveTixHomePageRxJava(GetTalveTixHomePageRequest getTalveTixHomePageRequest) {

        return getApi().getTalveTixHomePageRxJava(getTalveTixHomePageRequest);
    }

    /**
     * Uses the cell-change request and response pair, which differs from the tab calls above.
     */
    public static Observable<GetCellChangeResponse> getCellChangeDataRxJava(GetCellChangeRequest getCellChangeRequest) {

        return getApi().getCellChangeDataRxJava(getCellChangeRequest);
    }

    public static Observable<GetCommonPlanResponse> getCommonPlanRxJava(GetCommonPlanRequest getCommonPlanRequest) {

        return getApi().getCommonPlanRxJava(getCommonPlanRequest);
    }

    public interface TalveTixApiServiceApi {
        /**
         * Interface fields are implicitly public static final, so this is a constant reachable as
         * TalveTixApiServiceApi.clazz.
         */
        Class clazz = ConverterOptions.class;

        @RpcOperation("$GET /i18n_novel_cdn/talvetix/tab/v1/")
        @RpcCommonParams(true)
        @RpcSerialize(ConverterOptions.PB)
        Observable<GetTalveTixHomePageResponse> getBookCDNMallHomePageRxJava(
                GetTalveTixHomePageRequest getTalveTixHomePageRequest);

        @RpcOperation("$GET /i18n_novel/talvetix/tab/v1/")
        @RpcCommonParams(true)
        @RpcSerialize(ConverterOptions.PB)
        Observable<GetTalveTixHomePageResponse> getTalveTixHomePageRxJava(
                GetTalveTixHomePageRequest getTalveTixHomePageRequest);

        /**
         * Shares the talvetix prefix with the tab calls but has its own request and response
         * types.
         */
        @RpcOperation("$GET /i18n_novel/talvetix/cell/change/v1/")
        @RpcCommonParams(true)
        @RpcSerialize(ConverterOptions.PB)
        Observable<GetCellChangeResponse> getCellChangeDataRxJava(GetCellChangeRequest getCellChangeRequest);

        /**
         * Carries the same three annotations as the other calls; only the path and the message
         * types differ.
         */
        @RpcOperation("$GET /i18n_novel/talvetix/plan/v1/")
        @RpcCommonParams(true)
        @RpcSerialize(ConverterOptions.PB)
        Observable<GetCommonPlanResponse> getCommonPlanRxJava(GetCommonPlanRequest getCommonPlanRequest);
    }
}
