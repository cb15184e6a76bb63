package app.rpc.api;

import app.rpc.annotation.RpcCommonParams;
import app.rpc.annotation.RpcSerialize;
import app.rpc.annotation.RpcOperation;
import app.rpc.serialize.ConverterOptions;

import com.fenrivel.novel.rpc.model.GetColdStartInfoRequest;
import com.fenrivel.novel.rpc.model.GetColdStartInfoResponse;
import com.fenrivel.novel.rpc.model.MergeAFRequest;
import com.fenrivel.novel.rpc.model.MergeAFResponse;
import com.fenrivel.novel.rpc.model.UploadEventRequest;
import com.fenrivel.novel.rpc.model.UploadEventResponse;

import io.reactivex.Observable;

/**
 * Calls under the i18n_novel/ug prefix. All three use POST, including getColdStartInfo, and each
 * carries RpcCommonParams(true) and the JSON converter.
 */
public interface GrowthApi {

    @RpcOperation("$POST /i18n_novel/ug/af/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<MergeAFResponse> mergeAf(MergeAFRequest request);

    @RpcOperation("$POST /i18n_novel/ug/upload_event/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<UploadEventResponse> uploadEvent(UploadEventRequest request);

    /**
     * The segment info_v2 sits under version v1/, and both are part of the route as written.
     */
    @RpcOperation("$POST /i18n_novel/ug/info_v2/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetColdStartInfoResponse> getColdStartInfo(GetColdStartInfoRequest request);

    // The names (RxJava forms, mergeAF) under which the app's callers make these calls; each hands on to the call above.
    default Observable<UploadEventResponse> uploadEventRxJava(UploadEventRequest request) {
        return uploadEvent(request);
    }

    default Observable<GetColdStartInfoResponse> getColdStartInfoV2RxJava(GetColdStartInfoRequest request) {
        return getColdStartInfo(request);
    }

    default Observable<MergeAFResponse> mergeAF(MergeAFRequest request) {
        return mergeAf(request);
    }
}
