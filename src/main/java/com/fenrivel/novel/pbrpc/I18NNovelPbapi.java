/*
 * Wraps a single protobuf GET call to the talvetix tab path. The static method obtains the nested
 * interface from RpcService, forwards the request and returns the Observable.
 */
package com.fenrivel.novel.pbrpc;

import app.rpc.RpcService;
import app.rpc.annotation.RpcCommonParams;
import app.rpc.annotation.RpcSerialize;
import app.rpc.annotation.RpcOperation;
import app.rpc.serialize.ConverterOptions;

import io.reactivex.Observable;

/**
 * Declares its own nested TalveTixApiServiceApi, separate from the one in I18NNovelBookmallapi,
 * with only the tab call.
 */
public final class I18NNovelPbapi {

    private static TalveTixApiServiceApi getApi() {
        return RpcService.createService(TalveTixApiServiceApi.class);
    }

    /**
     * Returns this file's nested interface, which is a distinct type from the one in
     * I18NNovelBookmallapi even though both declare the same tab path.
     */
    public static Class<?> getApiClass() {
        return TalveTixApiServiceApi.class;
    }

    public static Observable<GetTalveTixHomePageResponse> getTalveTixHomePageRxJava(GetTalveTixHomePageRequest getTalveTixHomePageRequest) {

        return getApi().getTalveTixHomePageRxJava(getTalveTixHomePageRequest);
    }

    public interface TalveTixApiServiceApi {
        Class clazz = ConverterOptions.class;

        @RpcOperation("$GET /i18n_novel/talvetix/tab/v1/")
        @RpcCommonParams(true)
        @RpcSerialize(ConverterOptions.PB)
        Observable<GetTalveTixHomePageResponse> getTalveTixHomePageRxJava(
                GetTalveTixHomePageRequest getTalveTixHomePageRequest);
    }
}
