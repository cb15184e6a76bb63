/*
 * Picks one of three cover size tiers for a book cover from the target width, then sets up a
 * Fresco controller that tries the original URL and rewritten tier URLs in order. shouldUseCover
 * reads the remote pattern rule and gives up on a non-positive size, a disabled or empty rule, or
 * a width above the big tier. Otherwise it wraps all inputs in a CoverRequest and hands it to the
 * small, mid or big loader. Each loader builds a network-capable request for its own tier and
 * cache-only requests for the rest, and may add a low-res placeholder when the rule type is 1. It
 * then applies the controller through FrescoImageLoader.setController with tier number 0, 1 or 2.
 */
package app.image.cover

import android.net.Uri
import app.config4.BookCoverLevelModel
import app.config4.BookCoverOptModel
import app.image.LogUtils2
import b.t.b.image.FrescoImageLoader
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.lazyWithMode
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.Postprocessor
import push.util.PushUtils

/**
 * Tier bounds come from the level model. A true result from shouldUseCover means the controller is
 * already set on the view, so the caller must not set another.
 */
open class BookCoverLoader(
    private val model: BookCoverLevelModel,
    private val deviceMark: String
) : CoverRequestFilter {

    @JvmField val smallWidth: Int
    @JvmField val middleWidth: Int
    @JvmField val largeWidth: Int
    @JvmField val smallHeight: Int
    @JvmField val middleHeight: Int
    @JvmField val largeHeight: Int


    /**
     * The bounds are copied once, so the thresholds shouldUseCover uses stay fixed for the life of
     * this instance.
     */
    init {
        smallWidth = model.smallLevel.width
        middleWidth = model.midLevel.width
        largeWidth = model.bigLevel.width

        smallHeight = model.smallLevel.height
        middleHeight = model.midLevel.height
        largeHeight = model.bigLevel.height

    }

    /**
     * Returns false, leaving the caller to load the image normally, when the size is not positive,
     * the rule is off or empty, or the width exceeds the big tier.
     */
    override fun shouldUseCover(
        width: Int,
        height: Int,
        draweeView: SimpleDraweeView,
        originUrl: String,
        controllerBuilder: PipelineDraweeControllerBuilder,
        postprocessor: Postprocessor?
    ): Boolean {
        if (height <= 0 || width <= 0) {
            return false
        }
        // The rule is fetched on every call rather than at construction, with a fresh
        // BookCoverOptModel as the fallback.
        val patternRule = SsConfigManager.getValue(
            "book_cover_opt_v315", BookCoverOptModel()
        )
        val sizeCode = patternRule.type
        val pattern = patternRule.pattern
        // type doubles as the plan code: zero or negative disables the feature, and 1 also turns
        // on low-res placeholders in the big and mid loaders.
        if (sizeCode <= 0 || pattern.isEmpty()) {
            return false
        }
        val coverRequest = CoverRequest(
            sizeCode, width, height, draweeView, originUrl, controllerBuilder,
            postprocessor, pattern
        )
        LogUtils2.infoLog(
            LOG_TAG,
            "loadBookCover: targetWidth = $width  targetHeight = $height"
        )
        // Tiers are checked smallest first, so the first bound the width does not exceed wins.
        // With bounds 100, 200 and 400, a width of 150 goes to the mid loader and 401 reaches the
        // report branch.
        return when {
            width <= smallWidth -> {
                loadSmallLevelBookCover(coverRequest)
                true
            }

            width <= middleWidth -> {
                loadMidLevelBookCover(coverRequest)
                true
            }

            width <= largeWidth -> {
                loadBigLevelBookCover(coverRequest)
                true
            }

            else -> {
                PushUtils.reportUnreachable(
                    "The book cover size larger than the maximum size provided" +
                            ",targetWidth = $width" +
                            ", smallWidth = $smallWidth" +
                            " middleWidth = $middleWidth" +
                            " largeWidth = $largeWidth"
                )
                false
            }
        }
    }

    /**
     * Inner class so the replace functions and applyController can reach this loader and its
     * deviceMark. The tier URIs are lazy, so each regex rewrite runs only when a loader asks for
     * that tier.
     */
    private inner class CoverRequest(
        val sizeCode: Int,
        val width: Int,
        val height: Int,
        val draweeView: SimpleDraweeView,
        val originUrl: String,
        val controllerBuilder: PipelineDraweeControllerBuilder,
        val postprocessor: Postprocessor?,
        val pattern: String
    ) {
        /**
         * This is null when the caller context is not a BookCoverRequest; applyController then
         * skips the stat fields and passes null on.
         */
        val bookListener: BookCoverRequest? =
            controllerBuilder.callerContext as? BookCoverRequest

        /**
         * The original URL is built cache-only, so it is used only if already cached and never
         * starts a download.
         */
        val originalRequest: ImageRequest by lazyWithMode(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            buildRequest(Uri.parse(originUrl), false)
        }

        /**
         * Each tier URI replaces every match of pattern in the original URL, using a different
         * replace function that receives this loader.
         */
        val smallCoverUri: Uri by lazyWithMode(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            Uri.parse(
                originUrl.replace(
                    pattern.toRegex(),
                    ReplaceTypeFunction(this@BookCoverLoader)
                ).also {
                    LogUtils2.infoLog(
                        LOG_TAG,
                        "getSmallCoverUrl: $it"
                    )
                })
        }
        val middleCoverUri: Uri by lazyWithMode(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            Uri.parse(
                originUrl.replace(
                    pattern.toRegex(),
                    ReplaceStartTimeFunction(this@BookCoverLoader)
                ).also {
                    LogUtils2.infoLog(
                        LOG_TAG,
                        "getMiddleCoverUrl: $it"
                    )
                })
        }

        /**
         * Only loadBigLevelBookCover fetches the big tier from the network; the other loaders ask
         * for it from cache only.
         */
        val bigCoverUri: Uri by lazyWithMode(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            Uri.parse(
                originUrl.replace(
                    pattern.toRegex(),
                    ReplaceSceneIndexFunction(this@BookCoverLoader)
                ).also {
                    LogUtils2.infoLog(
                        LOG_TAG,
                        "getBigCoverUrl: $it"
                    )
                })
        }

        /**
         * With fetch false, Fresco fails the request instead of downloading when the image is not
         * cached, and setFirstAvailableImageRequests moves on to the next request. Every request
         * is resized to the target size and shares the caller's postprocessor.
         */
        fun buildRequest(uri: Uri, fetch: Boolean): ImageRequest {
            return ImageRequestBuilder.newBuilderWithSource(uri).apply {
                setResizeOptions(ResizeOptions(width, height))
                setPostprocessor(this@CoverRequest.postprocessor)
                setLowestPermittedRequestLevel(
                    if (fetch) {
                        ImageRequest.RequestLevel.FULL_FETCH
                    } else {
                        ImageRequest.RequestLevel.DISK_CACHE
                    }
                )
            }.build()

        }

        /**
         * Runs a synchronous disk lookup on the calling thread. It is true if either the decoded
         * bitmap or the encoded image is cached.
         */
        fun hasCache(uri: Uri): Boolean {
            return ImagePipelineFactory.getInstance().imagePipeline.run {
                isInBitmapMemoryCache(uri) || isInDiskCacheSync(uri)
            }
        }

        /**
         * Stamps the plan code, device mark and tier onto the listener before the controller is
         * set, so the fields are in place for load callbacks.
         */
        fun applyController(
            draweeView: SimpleDraweeView,
            controller: DraweeController,
            picLevel: Int
        ) {
            bookListener?.apply {
                optPlan = sizeCode
                mark = deviceMark
                this.picLevel = picLevel
            }
            FrescoImageLoader.setController(draweeView, controller, bookListener)
        }

    }

    private fun loadBigLevelBookCover(coverRequest: CoverRequest) {
        LogUtils2.infoLog(
            LOG_TAG, "loadBigLevelBookCover: "
        )
        val bigCoverRequest = coverRequest.buildRequest(coverRequest.bigCoverUri, true)
        val middleCoverRequest = coverRequest.buildRequest(coverRequest.middleCoverUri, false)
        val smallCoverRequest = coverRequest.buildRequest(coverRequest.smallCoverUri, false)

        // Order matters: Fresco shows the first request it can serve. A cached original beats the
        // big tier, and the big tier is the only request here that may hit the network.
        val requests = arrayOf(coverRequest.originalRequest, bigCoverRequest)
        coverRequest.controllerBuilder.setFirstAvailableImageRequests(requests)
        // With plan 1, a cached middle cover is preferred over a small one as the placeholder.
        // hasCache gates both and their requests are cache-only, so neither is downloaded.
        if (coverRequest.sizeCode == 1) {
            //降级方案
            if (coverRequest.hasCache(coverRequest.middleCoverUri)) {
                coverRequest.controllerBuilder.setLowResImageRequest(middleCoverRequest)
                LogUtils2.infoLog(
                    LOG_TAG,
                    "loadBigLevelBookCover: has middle cover cache"
                )
            } else if (coverRequest.hasCache(coverRequest.smallCoverUri)) {
                coverRequest.controllerBuilder.setLowResImageRequest(smallCoverRequest)
                LogUtils2.infoLog(
                    LOG_TAG,
                    "loadBigLevelBookCover: has small cover cache"
                )
            }
        }
        coverRequest.applyController(
            coverRequest.draweeView,
            coverRequest.controllerBuilder.build(),
            2
        )
    }

    /**
     * The big tier sits before the middle one, so a cached larger cover is reused and only the
     * middle tier may be downloaded. With plan 1 the small tier becomes the low-res request
     * without a cache check; because it is cache-only, it shows only if already cached.
     */
    private fun loadMidLevelBookCover(coverRequest: CoverRequest) {
        LogUtils2.infoLog(
            LOG_TAG, "loadMidLevelBookCover: "
        )
        val middleCoverRequest = coverRequest.buildRequest(coverRequest.middleCoverUri, true)
        val bigCoverRequest = coverRequest.buildRequest(coverRequest.bigCoverUri, false)
        val smallCoverRequest = coverRequest.buildRequest(coverRequest.smallCoverUri, false)

        val requests = arrayOf(
            coverRequest.originalRequest,
            bigCoverRequest,
            middleCoverRequest
        )
        coverRequest.controllerBuilder.setFirstAvailableImageRequests(requests)
        if (coverRequest.sizeCode == 1) {
            coverRequest.controllerBuilder.setLowResImageRequest(smallCoverRequest)
        }
        coverRequest.applyController(
            coverRequest.draweeView,
            coverRequest.controllerBuilder.build() as PipelineDraweeController,
            1
        )
    }

    /**
     * Every larger cover is tried from cache first, largest first, before the small tier is
     * fetched. No low-res request is set here.
     */
    private fun loadSmallLevelBookCover(coverRequest: CoverRequest) {
        LogUtils2.infoLog(
            LOG_TAG, "loadSmallLevelBookCover: "
        )
        val middleCoverRequest = coverRequest.buildRequest(coverRequest.middleCoverUri, false)
        val bigCoverRequest = coverRequest.buildRequest(coverRequest.bigCoverUri, false)

        val smallCoverRequest = coverRequest.buildRequest(coverRequest.smallCoverUri, true)


        val requests = arrayOf(
            coverRequest.originalRequest, bigCoverRequest,
            middleCoverRequest, smallCoverRequest
        )
        coverRequest.controllerBuilder.setFirstAvailableImageRequests(requests)
        coverRequest.applyController(
            coverRequest.draweeView,
            coverRequest.controllerBuilder.build() as PipelineDraweeController,
            0
        )
    }

    companion object {
        private const val LOG_TAG = "BookCoverSizeHelper"
    }
}
