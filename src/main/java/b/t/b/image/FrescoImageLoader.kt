/*
 * Loads images into SimpleDraweeViews by one of three routes: a plain load, a postprocessed load,
 * or a size-aware load that needs the view's size. The size-aware route takes the laid-out size
 * first, then a size remembered in viewSizeCache under a per-view tag, and otherwise registers an
 * ImageSizeListener as a pre-draw listener. loadWithSize remembers the size and builds a
 * controller with optional report listeners. It offers that controller to the book cover loader
 * and, if the loader declines, loads the single URL resized to the view. Both loadWithSize and
 * setController time the controller assignment for BookCoverRequest stats.
 */
package b.t.b.image

import android.net.Uri
import android.text.TextUtils
import app.image.ImageLoaderUtils
import app.image.LogUtils2
import app.image.ReportParams
import app.image.cover.BookCoverConfigHolder
import app.image.cover.BookCoverRequest
import app.image.monitor.memory.FrescoOptimizeConfigHolder
import app.image.monitor2.ImageMonitor
import app.image.monitor2.ImageOriginListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.Postprocessor
import ebooks.reader.mytopia.R
import push.util.PushUtils
import java.util.regex.PatternSyntaxException

object FrescoImageLoader {

    private const val LOG_TAG = "FrescoImageLoader"

    /**
     * A plain mutable map with no eviction: each distinct tag adds one entry that stays for the
     * life of the process.
     */
    private val viewSizeCache = mutableMapOf<String, ImageSize>()

    /** viewSizeCache, as the cover view records sizes in it. */
    @JvmField
    val viewSizeMap = viewSizeCache

    @JvmOverloads
    @JvmStatic
    fun load(
        view: SimpleDraweeView?,
        url: String?,
        postprocessor: Postprocessor? = null,
        monitorCover: Boolean = false,
        reportParams: ReportParams? = null
    ) {
        // The URL tag is set before any branch, so it is recorded even if loading later throws.
        view?.setTag(R.string.fresco_image_url_key, url)
        try {
            // Size-aware loading runs only when the caller opts in and remote config enables it.
            // Exceptions from any route are reported, not rethrown.
            if (monitorCover && FrescoOptimizeConfigHolder.model.isAutoSizeEnable()) {
                loadWhenMeasured(view, url, postprocessor, reportParams)
            } else if (postprocessor != null) {
                ImageLoaderUtils.setupDraweeController(view, url, postprocessor)
            } else {
                ImageLoaderUtils.loadImage(view, url)
            }
        } catch (exception: Exception) {
            PushUtils.reportThrowable(exception)
        }
    }

    @JvmStatic
    fun loadWithSize(
        width: Int, height: Int,
        view: SimpleDraweeView, url: String, imageTag: String,
        postprocessor: Postprocessor?,
        monitorCover: Boolean = false,
        reportParams: ReportParams? = null
    ) {
        // Only a positive size is remembered, so a later load under the same tag can skip waiting
        // for layout.
        if (width > 0 && height > 0) {
            viewSizeCache[imageTag] = ImageSize(width, height)
        }
        val bookListener = reportParams as? BookCoverRequest
        val controllerBuilder = Fresco.newDraweeControllerBuilder().apply {
            setOldController(view.controller)
            if (reportParams != null) {
                setCallerContext(reportParams)
                bookListener?.apply {
                    this.imageTag = imageTag
                }
                setControllerListener(FrescoImageListener(bookListener))
                if (ImageMonitor.isMonitorEnabled()) {
                    setImageOriginListener(ImageOriginListener(reportParams, null))
                }
            }
        }
        // The cover logic runs only when monitorCover is true and ready is false. A
        // PatternSyntaxException sets ready, so every later call skips the cover route; other
        // exceptions are only reported.
        val loadWithCover = monitorCover && !BookCoverConfigHolder.ready && run {
            try {
                BookCoverConfigHolder.config.value.shouldUseCover(
                    width, height, view, url, controllerBuilder, postprocessor
                )
            } catch (exception: Exception) {
                PushUtils.reportThrowable(exception)
                if (exception is PatternSyntaxException) {
                    BookCoverConfigHolder.ready = true
                }
                false
            }
        }
        // The cover loader has already set the controller, so building another here would replace
        // it.
        if (loadWithCover) {
            LogUtils2.infoLog(LOG_TAG, "loadImageWithMeasure: ")
            return
        }
        val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).apply {
            setPostprocessor(postprocessor)
        }
        if (width > 0 && height > 0) {
            LogUtils2.infoLog(
                LOG_TAG, "loadImageWithMeasure: " +
                        "can get view size,set resizeOption.width = $width" +
                        " height = $height"
            )
            val resizeOptions = ResizeOptions(width, height)
            requestBuilder.setResizeOptions(resizeOptions)
        }
        controllerBuilder.setImageRequest(requestBuilder.build())
        val controller = controllerBuilder.build() as PipelineDraweeController
        // Without a BookCoverRequest the controller is set with no timing.
        bookListener ?: run {
            view.controller = controller
            return
        }
        // controllerCostTime covers only the view.controller assignment, in milliseconds.
        bookListener.setControllerTime = System.currentTimeMillis()
        view.controller = controller
        bookListener.controllerCostTime = System.currentTimeMillis() - bookListener.setControllerTime
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadWhenMeasured(
        view: SimpleDraweeView?,
        url: String?,
        postprocessor: Postprocessor?,
        reportParams: ReportParams?
    ) {
        if (TextUtils.isEmpty(url) || view == null) {
            return
        }
        // The tag is built from the simple class name and the hex hash, for example
        // "SimpleDraweeView@1a2b3c". It is stored on the view, so the view keeps the same key
        // across loads.
        val imageTag = view.getTag(R.id.fresco_image_view_key) as String?
            ?: "${view.javaClass.simpleName}@${Integer.toHexString(view.hashCode())}".also {
                view.setTag(R.id.fresco_image_view_key, it)
            }
        // monitorCover is derived from reportParams here, so a plain ReportParams never enters the
        // cover route.
        val monitorCover = reportParams is BookCoverRequest
        val viewWidth = view.width
        val viewHeight = view.height
        if (viewWidth > 0 && viewHeight > 0) {
            LogUtils2.infoLog(
                LOG_TAG,
                "get view size { imageTag = $imageTag width = $viewWidth height = $viewHeight}"
            )
            loadWithSize(
                viewWidth,
                viewHeight,
                view,
                url!!,
                imageTag,
                postprocessor,
                monitorCover,
                reportParams
            )
        } else {
            val cachedSize = viewSizeCache[imageTag]
            if (cachedSize != null) {
                LogUtils2.infoLog(LOG_TAG, "already know view size: imageTag = $imageTag")
                loadWithSize(
                    cachedSize.width,
                    cachedSize.height,
                    view,
                    url!!,
                    imageTag,
                    postprocessor,
                    monitorCover,
                    reportParams
                )
            } else {
                LogUtils2.infoLog(LOG_TAG, "monitor view layout:imageTag = $imageTag ")
                view.viewTreeObserver.addOnPreDrawListener(
                    ImageSizeListener(
                        view,
                        url!!,
                        imageTag,
                        postprocessor,
                        monitorCover,
                        reportParams
                    )
                )
            }
        }
    }

    /**
     * Called from BookCoverLoader.applyController. It matches the tail of loadWithSize, so both
     * routes fill the same timing fields.
     */
    internal fun setController(
        view: SimpleDraweeView,
        controller: DraweeController,
        bookRequest: BookCoverRequest?
    ) {
        bookRequest ?: run {
            view.controller = controller
            return
        }
        bookRequest.setControllerTime = System.currentTimeMillis()
        view.controller = controller
        bookRequest.controllerCostTime = System.currentTimeMillis() - bookRequest.setControllerTime
    }
}
