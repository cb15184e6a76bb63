/*
 * Loads the VideoModelInfo for a video label, first from an in-memory cache and otherwise through
 * the getVideoModel RPC. loadVideoModel returns a cold Observable. A fresh cache entry is emitted
 * directly on subscription. A miss or stale entry subscribes to the RPC on the io scheduler and
 * maps the response through ResponseToModelMapper, which also refills the cache. Success and
 * failure then go to ResultEmitter and ErrorEmitter. One shared instance lives in
 * Companion.INSTANCE.
 */
package app.series.videomodel;

import androidx.annotation.UiThread;

import app.rpc.RpcService;
import app.lorderex.layer.model.VideoModelInfo;
import app.lorderex.layer.model.VideoPlatformInfo;
import app.lorderex.service.provider.ProviderHolder;
import app.lorderex.service.provider.PlayerStateProvider;
import app.shortvideo.play.trace.PlayChainTracer;
import app.util.TagLogger;
import app.video.api.VideoApi;
import video.preload.VideoPreloadManager;

import com.belnevio.read.rpc.model.GetVideoModelRequest;
import com.belnevio.read.rpc.model.GetVideoModelResponse;
import com.belnevio.read.rpc.model.VideoPlatformType;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesVideoModelRepository {

    /**
     * Keyed by the video label; the mapper writes to it on an io thread while callers read it on
     * their own thread, hence the concurrent map. Expired entries are not removed, only
     * overwritten by a later successful load.
     */
    public final ConcurrentHashMap<String, VideoModelInfo> videoModelCache;
    public final TagLogger logger = new TagLogger("SeriesVideoModelRepo", 3);

    /**
     * Delegates to the private constructor; the marker argument is ignored.
     */
    public SeriesVideoModelRepository(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    @UiThread
    public final Observable<VideoModelInfo> loadVideoModel(boolean useOsPlayer, VideoPlatformInfo data, boolean needAllVideoDefinition) {
        Intrinsics.checkNotNullParameter(data, "data");
        final String vid = data.label;
        VideoModelInfo videoModelInfo = this.videoModelCache.get(vid);
        logger.log(4, "loadVideoModel " + data.label + " videoModelInfo:" + videoModelInfo);
        PlayChainTracer.Companion tracer = PlayChainTracer.Companion.NONE;
        // The start node is traced when loadVideoModel is called, not when the returned Observable
        // is subscribed.
        PlayChainTracer.middleNodeTrace$default(PlayChainTracer.Companion.INSTANCE, "video_model_request_start", null, 2);
        HashMap<String, java.io.Serializable> hashMap = new HashMap<>(1);
        if (videoModelInfo != null) {
            long expireTime = videoModelInfo.expireTime;
            ProviderHolder providerHolder = ProviderHolder.Companion;
            // Freshness uses the position reported by the player state provider, not the local
            // clock, which is only logged.
            long remoteTimeMillis = ((PlayerStateProvider) ProviderHolder.providerLazy.getValue()).getPosition();
            long currentTimeMillis = System.currentTimeMillis();
            // expireTime is in seconds, the remote time in milliseconds.
            boolean  whether_expire_first = remoteTimeMillis >= expireTime * ((long)1000);
            logger.log(4, "isVideoModelExpire isExpire:" + whether_expire_first + " expireTime:" + expireTime + " remoteTimeMillis:" + remoteTimeMillis + " localTimeMillis:" + currentTimeMillis);
            if (!whether_expire_first) {
                logger.log(4, "loadVideoModel from cache " + data.label);
                hashMap.put("hit_video_model_cache", Boolean.TRUE);
                PlayChainTracer.Companion.INSTANCE.middleNodeTrace("hit_video_model_cache", hashMap);
                PlayChainTracer.Companion.INSTANCE.middleNodeTrace("video_model_request_end", null);
                // fromCache is set on the cached object itself, so later readers of the same entry
                // also see true; the entry is emitted, then preloaded, then completed.
                Observable<VideoModelInfo> create = Observable.create(emitter -> {
                    videoModelInfo.fromCache = true;
                    emitter.onNext(videoModelInfo);
                    VideoPreloadManager companion = VideoPreloadManager.Companion;
                    VideoPreloadManager.SingletonHolder.INSTANCE.preloadVideo(videoModelInfo.videoModel);
                    emitter.onComplete();
                });
                Intrinsics.checkNotNullExpressionValue(create, "create(\n                \u2026()\n                    })");
                return create;
            }
        }
        // Reached on a miss or an expired entry; on success the request end node is traced later
        // by ResultEmitter.
        hashMap.put("hit_video_model_cache", Boolean.FALSE);
        PlayChainTracer.Companion.INSTANCE.middleNodeTrace("hit_video_model_cache", hashMap);
        Observable<VideoModelInfo> create2 = Observable.create(emitter -> {
            String vid2 = data.label;
            VideoPlatformType videoPlatformType = data.platformType;
            Intrinsics.checkNotNullParameter(vid2, "vid");
            GetVideoModelRequest request = new GetVideoModelRequest();
            request.videoId = vid2;
            VideoPlatformType videoPlatformType2 = videoPlatformType;
            // A missing platform type is sent as Outer.
            if (videoPlatformType == null) {
                videoPlatformType2 = VideoPlatformType.Outer;
            }
            request.videoPlatform = videoPlatformType2;
            request.needAllVideoDefinition = needAllVideoDefinition;
            request.useOsPlayer = useOsPlayer;
            Observable<GetVideoModelResponse> subscribeOn = RpcService.createService(VideoApi.class).getVideoModel(request).subscribeOn(Schedulers.io());
            Intrinsics.checkNotNullExpressionValue(subscribeOn, "getVideoModelRxJava(requ\u2026scribeOn(Schedulers.io())");
            // The mapper keys the cache by the vid captured at call time, the same label the
            // request uses.
            Function1 mapper = new ResponseToModelMapper(this, vid);
            Observable<VideoModelInfo> subscribeOn2 = subscribeOn.subscribeOn(Schedulers.io()).map(response -> (VideoModelInfo) mapper.invoke(response));
            Function1 resultEmitter = new ResultEmitter(emitter);
            Function1 errorEmitter = new ErrorEmitter(this, emitter);
            // Handing the subscription to the emitter means disposing the returned Observable also
            // disposes the RPC subscription.
            emitter.setDisposable(subscribeOn2.subscribe(result -> resultEmitter.invoke(result), error -> errorEmitter.invoke(error)));
        });
        Intrinsics.checkNotNullExpressionValue(create2, "create(\n                \u2026     }\n                })");
        return create2;
    }

    public static final class Companion {
        public static final Companion NONE = null;
        /**
         * Eagerly built singleton; the private constructor creates the empty cache.
         */
        public static final SeriesVideoModelRepository INSTANCE = new SeriesVideoModelRepository(null);

        public Companion() {
        }
    }

    private SeriesVideoModelRepository() {
        this.videoModelCache = new ConcurrentHashMap<>();
    }
}
