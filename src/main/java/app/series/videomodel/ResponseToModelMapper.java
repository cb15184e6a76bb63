/*
 * Turns a video model RPC response into a VideoModelInfo for one vid. It reports and logs the
 * response, then parses data.videoModel JSON into a VideoRef inside a new VideoModel. It starts a
 * preload and caches the result in the repository under vid. It returns null when the response has
 * no data or the JSON can't be parsed.
 */
package app.series.videomodel;

import app.lorderex.layer.model.VideoModelInfo;
import app.lorderex.service.EventReporter;

import com.belnevio.read.rpc.model.GetVideoModelResponse;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import org.json.JSONObject;

import video.preload.VideoPreloadManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseToModelMapper extends Lambda implements Function1 {
    public final SeriesVideoModelRepository repository;
    public final String vid;

    public ResponseToModelMapper(SeriesVideoModelRepository repository, String str) {
        super(1);
        this.repository = repository;
        this.vid = str;
    }

    @Override
    public Object invoke(Object obj) {
        GetVideoModelResponse it = (GetVideoModelResponse) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        EventReporter.reportFromLambda(it);
        this.repository.logger.log(4, "loadVideoModel success " + it.data);
        GetVideoModelResponse response = it;
        VideoModel videoModel = null;
        if (response.data != null) {
            String videoModelJson = response.data.videoModel;

            // Throws NullPointerException before the try if the videoModel string is null, so that
            // case escapes as an error rather than becoming a null result.
            Intrinsics.checkNotNullExpressionValue(videoModelJson, "it.data.videoModel");
            Intrinsics.checkNotNullParameter(videoModelJson, "videoModelJson");
            VideoModelInfo result = null;
            try {
                JSONObject videoModelJsonObj = new JSONObject(videoModelJson);
                videoModel = new VideoModel();
                VideoRef videoRef = new VideoRef();
                videoRef.extractFields(videoModelJsonObj);
                videoModel.setVideoRef(videoRef);
            } catch (Exception e) {
                videoModel = null;
            }

            VideoPreloadManager companion = VideoPreloadManager.Companion;
            VideoPreloadManager.SingletonHolder.INSTANCE.preloadVideo(videoModel);
            VideoModelInfo videoModelInfo = new VideoModelInfo(videoModel, response.data.videoWidth, response.data.videoHeight, response.data.expireTime);
            if (videoModel != null) {
                // Only a parsed model is cached, so a later call for the same vid can be served
                // without a request until expireTime passes.
                this.repository.videoModelCache.put(this.vid, videoModelInfo);
                result = videoModelInfo;
            }
            return result;
        }
        return null;
    }
}
