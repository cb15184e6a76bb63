package app.video.api;

import app.rpc.annotation.ForceJson;
import app.rpc.annotation.GET;
import app.rpc.annotation.RpcApiRequestType;
import app.rpc.serialize.ConverterOptions;

import com.belnevio.read.rpc.model.GetVideoModelRequest;
import com.belnevio.read.rpc.model.GetVideoModelResponse;
import com.belnevio.read.rpc.model.VideoDetailRequest;
import com.belnevio.read.rpc.model.VideoDetailResponse;

import io.reactivex.Observable;

/**
 * Both endpoints are GET requests with a version path segment, forced to JSON conversion and
 * returned as Observables.
 */
public interface VideoApi {

    @GET("$GET /novel/saas/videoapi/video_model/v:version/")
    @ForceJson(true)
    @RpcApiRequestType(ConverterOptions.JSON)
    Observable<GetVideoModelResponse> getVideoModel(GetVideoModelRequest request);


    @GET("$GET /novel/saas/videoapi/video_detail/v:version/")
    @ForceJson(true)
    @RpcApiRequestType(ConverterOptions.JSON)
    Observable<VideoDetailResponse> getVideoDetail(VideoDetailRequest request);
}
