/*
 * Implements IImagePipelineOutService with no state and every getter returning null, so no
 * pipeline setting, cache, decoder, fetcher, pool or listener is supplied; PipelineConfigFactory
 * hands out a new instance on each get. Getters typed Boolean or Integer return null rather than
 * false or zero, and collection getters return null rather than an empty collection, so anything
 * reading them has to tell no value apart from a real one.
 */
package app.image.monitor2;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.FetchState;

import com.fackbook.imagepipeline.IImagePipelineOutService;

import java.util.HashMap;
import java.util.Set;

/**
 * Holds no fields, so separate instances are interchangeable and no result depends on earlier
 * calls.
 */
public final class EmptyImagePipelineService implements IImagePipelineOutService {
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Bitmap.Config getBitmapConfig() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.imagepipeline.cache.CacheKeyFactory getCacheKeyFactory() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public MemoryCache.CacheTrimStrategy getCacheTrimStrategy() {
        return null;
    }

    /**
     * No Context is supplied, so anything needing one from this service gets null and must obtain
     * it elsewhere.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Context getContext() {
        return null;
    }

    /**
     * Null here, not an empty map; iterating or looking up the result without a null check throws
     * NullPointerException.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public HashMap<String, com.facebook.cache.disk.DiskCacheConfig> getCustomImageDiskCacheConfigMap() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.cache.disk.DiskCacheConfig getDiskCacheConfig() {
        return null;
    }

    /**
     * The Boolean wrapper allows null as a third answer beside true and false; unboxing this null
     * into a boolean throws NullPointerException.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Boolean getDiskCacheEnabled() {
        return null;
    }

    /**
     * Same boxed-null rule as getDiskCacheEnabled: no answer at all, not false.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Boolean getDownsampleEnabled() {
        return null;
    }

    /**
     * Returns null rather than a Supplier that yields null, so calling get on the result itself
     * throws NullPointerException.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.common.internal.Supplier<MemoryCacheParams> getEncodedMemoryCacheParams() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.imagepipeline.core.ExecutorSupplier getExecutorSupplier() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.imagepipeline.core.FileCacheFactory getFileCacheFactory() {
        return null;
    }

    /**
     * No timeout is given; unboxing this null Integer into an int throws NullPointerException, so
     * readers must test for null first.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Integer getHttpNetworkTimeout() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public ImageCacheStatsTracker getImageCacheStatsTracker() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.imagepipeline.decoder.ImageDecoder getImageDecoder() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.imagepipeline.decoder.ImageDecoderConfig getImageDecoderConfig() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.imagepipeline.core.ImagePipelineExperiments getImagePipelineExperiments() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public ImagePipelineFactory getImagePipelineFactory() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.imagepipeline.transcoder.ImageTranscoderFactory getImageTranscoderFactory() {
        return null;
    }

    /**
     * Null Integer, not zero, so no transcoder type is chosen here.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Integer getImageTranscoderType() {
        return null;
    }

    /**
     * No prefetch supplier; as with the memory cache params, the Supplier itself is null.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.common.internal.Supplier<Boolean> getIsPrefetchEnabledSupplier() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.common.internal.Supplier<MemoryCacheParams> getMemoryCacheParams() {
        return null;
    }

    /**
     * Null Integer: no memory chunk type is chosen.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Integer getMemoryChunkType() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.common.memory.MemoryTrimmableRegistry getMemoryTrimmableRegistry() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public NetworkFetcher<? extends FetchState> getNetworkFetcher() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory getPlatformBitmapFactory() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public PoolFactory getPoolFactory() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.imagepipeline.decoder.ProgressiveJpegConfig getProgressiveJpegConfig() {
        return null;
    }

    /**
     * Null, not an empty set, so adding to or iterating the listeners needs a null check first.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Set<com.facebook.imagepipeline.listener.RequestListener> getRequestListeners() {
        return null;
    }

    /**
     * Boxed Boolean null, the same three-state answer as the other enabled flags.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Boolean getResizeAndRotateEnabledForNetwork() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public com.facebook.cache.disk.DiskCacheConfig getSmallImageDiskCacheConfig() {
        return null;
    }
}
