package app.image.monitor2;

import android.content.Context;
import android.graphics.Bitmap;

import b.c.a.a.k;
import b.c.a.f.l;
import b.c.a.f.r;
import b.c.a.f.v_2;
import b.c.a.m.y_2;
import b.c.a.q.j0;
import b.c.a.q.u_2;

import com.fackbook.imagepipeline.IImagePipelineOutService;

import java.util.HashMap;
import java.util.Set;

/**
 * Every getter returns null, including getContext and the Boolean and Integer wrappers. Callers
 * must treat null as unset and must not unbox or iterate it.
 */
public final class EmptyImagePipelineService implements IImagePipelineOutService {
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Bitmap.Config getBitmapConfig() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.a.f.i getCacheKeyFactory() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public l.b_2 getCacheTrimStrategy() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Context getContext() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public HashMap<String, b.c.b1.b.c> getCustomImageDiskCacheConfigMap() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.b1.b.c getDiskCacheConfig() {
        return null;
    }

    /**
     * Boolean wrapper. Unboxing this null throws NullPointerException.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Boolean getDiskCacheEnabled() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Boolean getDownsampleEnabled() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.c1.e.j<v_2> getEncodedMemoryCacheParams() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.a.a.e_2 getExecutorSupplier() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.a.a.f getFileCacheFactory() {
        return null;
    }

    /**
     * Integer wrapper. Unboxing this null throws NullPointerException.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Integer getHttpNetworkTimeout() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public r getImageCacheStatsTracker() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.a.i.c getImageDecoder() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.a.i.d getImageDecoderConfig() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.a.a.j getImagePipelineExperiments() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public k getImagePipelineFactory() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.a.t.c getImageTranscoderFactory() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Integer getImageTranscoderType() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.c1.e.j<Boolean> getIsPrefetchEnabledSupplier() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.c1.e.j<v_2> getMemoryCacheParams() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Integer getMemoryChunkType() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.c1.h.d getMemoryTrimmableRegistry() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public j0<? extends u_2> getNetworkFetcher() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.a.e.b_2 getPlatformBitmapFactory() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public y_2 getPoolFactory() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.a.i.f getProgressiveJpegConfig() {
        return null;
    }

    /**
     * Null rather than an empty set, so iterating it directly throws.
     */
    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Set<b.c.a.l.d> getRequestListeners() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public Boolean getResizeAndRotateEnabledForNetwork() {
        return null;
    }

    @Override // com.fackbook.imagepipeline.IImagePipelineOutService
    public b.c.b1.b.c getSmallImageDiskCacheConfig() {
        return null;
    }
}
