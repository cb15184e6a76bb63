// Stands in for the image pipeline configuration service of the maker's Fresco build
// (com.fackbook), which no registry serves: each getter gives one piece of the pipeline config,
// null for the library default. Served Fresco 2.5.0 is configured directly by the app.
package com.fackbook.imagepipeline;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import java.util.HashMap;
import java.util.Set;

public interface IImagePipelineOutService {
    Bitmap.Config getBitmapConfig();

    com.facebook.imagepipeline.cache.CacheKeyFactory getCacheKeyFactory();

    MemoryCache.CacheTrimStrategy getCacheTrimStrategy();

    Context getContext();

    HashMap<String, com.facebook.cache.disk.DiskCacheConfig> getCustomImageDiskCacheConfigMap();

    com.facebook.cache.disk.DiskCacheConfig getDiskCacheConfig();

    Boolean getDiskCacheEnabled();

    Boolean getDownsampleEnabled();

    com.facebook.common.internal.Supplier<MemoryCacheParams> getEncodedMemoryCacheParams();

    com.facebook.imagepipeline.core.ExecutorSupplier getExecutorSupplier();

    com.facebook.imagepipeline.core.FileCacheFactory getFileCacheFactory();

    Integer getHttpNetworkTimeout();

    ImageCacheStatsTracker getImageCacheStatsTracker();

    com.facebook.imagepipeline.decoder.ImageDecoder getImageDecoder();

    com.facebook.imagepipeline.decoder.ImageDecoderConfig getImageDecoderConfig();

    com.facebook.imagepipeline.core.ImagePipelineExperiments getImagePipelineExperiments();

    ImagePipelineFactory getImagePipelineFactory();

    com.facebook.imagepipeline.transcoder.ImageTranscoderFactory getImageTranscoderFactory();

    Integer getImageTranscoderType();

    com.facebook.common.internal.Supplier<Boolean> getIsPrefetchEnabledSupplier();

    com.facebook.common.internal.Supplier<MemoryCacheParams> getMemoryCacheParams();

    Integer getMemoryChunkType();

    com.facebook.common.memory.MemoryTrimmableRegistry getMemoryTrimmableRegistry();

    NetworkFetcher<? extends FetchState> getNetworkFetcher();

    com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory getPlatformBitmapFactory();

    PoolFactory getPoolFactory();

    com.facebook.imagepipeline.decoder.ProgressiveJpegConfig getProgressiveJpegConfig();

    Set<com.facebook.imagepipeline.listener.RequestListener> getRequestListeners();

    Boolean getResizeAndRotateEnabledForNetwork();

    com.facebook.cache.disk.DiskCacheConfig getSmallImageDiskCacheConfig();
}
