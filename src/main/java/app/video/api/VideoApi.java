/*
 * Declares two RPC calls for video data. Each is a JSON-serialized GET on a path under
 * /novel/saas/videoapi with a :version placeholder, and each returns the typed response through an
 * RxJava Observable.
 */
package app.video.api;

import app.rpc.annotation.RpcOperation;
import app.rpc.annotation.RpcSerialize;
import app.rpc.serialize.ConverterOptions;

import com.belnevio.read.rpc.model.GetVideoModelRequest;
import com.belnevio.read.rpc.model.GetVideoModelResponse;
import com.belnevio.read.rpc.model.VideoDetailRequest;
import com.belnevio.read.rpc.model.VideoDetailResponse;

import io.reactivex.Observable;

public interface VideoApi {

    @RpcOperation("$GET /novel/saas/videoapi/video_model/v:version/")
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetVideoModelResponse> getVideoModel(GetVideoModelRequest request);


    @RpcOperation("$GET /novel/saas/videoapi/video_detail/v:version/")
    @RpcSerialize(ConverterOptions.JSON)
    Observable<VideoDetailResponse> getVideoDetail(VideoDetailRequest request);
}
