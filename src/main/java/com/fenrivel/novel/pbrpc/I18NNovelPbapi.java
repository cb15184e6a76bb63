package com.fenrivel.novel.pbrpc;

import app.rpc.RpcService;
import app.rpc.annotation.BooleanOption;
import app.rpc.annotation.ConverterType;
import app.rpc.annotation.RequestLine;
import app.rpc.converter.ConverterOptions;

import io.reactivex.Observable;

/**
 * Declares its own nested TalveTixApiServiceApi, separate from the one in I18NNovelBookmallapi,
 * with only the tab call.
 */
public final class I18NNovelPbapi {

    private static TalveTixApiServiceApi getApi() {
        return RpcService.createService(TalveTixApiServiceApi.class);
    }

    public static Class<?> getApiClass() {
        return TalveTixApiServiceApi.class;
    }

    public static Observable<GetTalveTixHomePageResponse> getTalveTixHomePageRxJava(GetTalveTixHomePageRequest getTalveTixHomePageRequest) {

        return getApi().getTalveTixHomePageRxJava(getTalveTixHomePageRequest);
    }

    public interface TalveTixApiServiceApi {
        Class clazz = ConverterOptions.class;

        /**
         * Same path as the non-CDN tab call in I18NNovelBookmallapi.
         */
        @RequestLine("$GET /i18n_novel/talvetix/tab/v1/")
        @BooleanOption(true)
        @ConverterType(ConverterOptions.PB)
        Observable<GetTalveTixHomePageResponse> getTalveTixHomePageRxJava(
                GetTalveTixHomePageRequest getTalveTixHomePageRequest);
    }
}
