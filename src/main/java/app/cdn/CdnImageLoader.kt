/*
 * Builds Fresco image requests and loads, displays and preloads images, checking each image's file
 * name against a whitelist that is built once when the object initializes. When
 * CdnImageSettings.enabled is true, whitelisted names get the small-image disk cache.
 * buildImageRequest and preloadImages apply the same rule, so a preloaded image is looked up in
 * the cache it was written to. displayImage and preloadImages turn a bare name into a full URL by
 * joining it to the configured prefix, falling back to a default CdnImageConfig when no settings
 * come back. Loading and preloading errors are logged, not thrown.
 */
package app.cdn

import android.net.Uri
import app.monitor.util.MonitorUtils
import com.common.base.util.string.AppUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import app.locale.AppLanguage
import app.locale.LocaleManager2
import app.image.LogUtils2
import com.fenrivel.novel.config.ISettingConfig
import app.settings.ssconfig.SsConfigManager
import app.config.model.CdnImageConfig
import com.fenrivel.novel.ssconfig.settings.ICdnConfigV415Config

object CdnImageLoader {

    private const val TAG = "CdnImageLoader"

    /**
     * Public and mutable, but copied into cdnImageWhitelist only once in init, so a name added
     * here later does not make an image whitelisted.
     */
    @JvmField val baseImageNames = mutableListOf<String>()

    // 本地cdn白名单
    private val cdnImageWhitelist: MutableList<String>

    /**
     * Runs once, on first access of the object, so the locale check picks the notification guide
     * image for whatever locale is current at that moment; a later language switch leaves the
     * choice unchanged.
     */
    init {
        val prex = ISettingConfig.IMPL.cdnImgPrefix
        baseImageNames.add("img_415_bg_video_bottom_shadow.webp")
        baseImageNames.add("img_415_ug_light_new.png")
        baseImageNames.add("img_415_ic_banner_badge.png")
        baseImageNames.add("${prex}" + "img_bookshelf_widget_guide.png")
        baseImageNames.add("${prex}" + "img_singlebook_small_widget_guide.png") // 单本小组件
        baseImageNames.add("${prex}" + "img_singlebook_big_widget_guide.png") // 单本大组件
        if (LocaleManager2.instance.getCurrentLocale() == AppLanguage.ID.locale) {
            baseImageNames.add("img_430_notification_guide_in.png") // 消息推送提醒
        } else {
            baseImageNames.add("img_430_notification_guide_en.png") // 消息推送提醒
        }
        cdnImageWhitelist = mutableListOf<String>().apply {
            addAll(baseImageNames)
            add("${prex}img_415_praise_top_bg.png")
            add("img_415_back_flow_bg.png")
            add("img_415_profile_top_bg.webp")
            add("img_415_premium_fingerprint_bg.png")
            add("img_415_gold_sign_top.png")
            add("img_415_talvetix_book_top.png") //书城专辑头图
            add("${prex}img_415_profile_top_bg.webp")
            add("${prex}manual_add_widget_guide_img_1.png") //手动添加小组件引导图1
            add("${prex}manual_add_widget_guide_img_2.png") //手动添加小组件引导图2
            add("${prex}manual_add_widget_guide_img_3_book_shelf.png") //手动添加小组件引导图书架图
            add("${prex}manual_add_widget_guide_img_3_singlebook_small.png") //手动添加小组件引导图单本小组件图
            add("${prex}manual_add_widget_guide_img_3_singlebook_big.png") //手动添加小组件引导图大组件图
        }
    }

    fun buildImageRequest(imageUrl: String): ImageRequest {
        val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
        if (CdnImageSettings.enabled) {
            val imageName = try {
                Uri.parse(imageUrl).pathSegments.last()
            } catch (e: Throwable) {
                // pathSegments.last() throws on a URL with no path segments, so in that case the
                // whole URL string is compared instead.
                imageUrl
            }
            if (cdnImageWhitelist.contains(imageName)) {
                requestBuilder.setCacheChoice(ImageRequest.CacheChoice.SMALL)
            } else {
                LogUtils2.warnLogAlt(TAG, "image $imageUrl not cdn, use default request")
            }
        }
        return requestBuilder.build()
    }

    fun loadImage(
        imageView: SimpleDraweeView,
        imageUrl: String,
        type: ScalingUtils.ScaleType,
        listener: ControllerListener<ImageInfo>?
    ) {
        // Any failure, including the cast of the built controller, is logged, and the view is left
        // as it was.
        try {
            val request = buildImageRequest(imageUrl)
            val controllerBuilder = Fresco.newDraweeControllerBuilder()
            controllerBuilder.setImageRequest(request)
            // Passing the view's current controller lets Fresco reuse it where it can, instead of
            // allocating a new one.
            controllerBuilder.setOldController(imageView.controller)
            controllerBuilder.setControllerListener(listener)
            val controller = controllerBuilder.build() as PipelineDraweeController
            val hierarchyBuilder = GenericDraweeHierarchyBuilder(imageView.resources)
            // no fade for this hierarchy
            hierarchyBuilder.setFadeDuration(0)
            hierarchyBuilder.setActualImageScaleType(type)
            val hierarchy = hierarchyBuilder.build()
            // A freshly built hierarchy replaces the view's hierarchy on every call, so settings
            // made earlier on the view's hierarchy are replaced by the builder's defaults plus the
            // scale type and zero fade set here.
            imageView.hierarchy = hierarchy
            imageView.controller = controller
        } catch (t: Throwable) {
            LogUtils2.errorLogAlt(TAG, "doLoadImage failed : ${t.message}")
        }
    }

    /** Loads a full image URL with no listener; a null view loads nothing. */
    fun loadImage(imageView: SimpleDraweeView?, imageUrl: String, type: ScalingUtils.ScaleType) {
        imageView?.let { loadImage(it, imageUrl, type, null) }
    }

    fun getCdnUrl(url: String): String {
        // A null settings object falls back to a default CdnImageConfig. The prefix is joined with
        // no separator added, so the URL's path depends on how the prefix ends.
        val cdnConfig = SsConfigManager.getSettings(ICdnConfigV415Config::class.java) ?: CdnImageConfig()
        return "${cdnConfig.urlPrefix}${url}"
    }

    /**
     * Uses the same name extraction and fallback as buildImageRequest, but does not look at
     * CdnImageSettings.enabled.
     */
    fun isCdnImage(imageUrl: String): Boolean {
        val imageName = try {
            Uri.parse(imageUrl).pathSegments.last()
        } catch (e: Throwable) {
            imageUrl
        }
        return cdnImageWhitelist.contains(imageName)
    }

    fun displayImage(imageView: SimpleDraweeView?, url: String, type: ScalingUtils.ScaleType) {
        val cdnUrl = getCdnUrl(url)
        // The backup prefix builds an alternative URL, which is handed to the listener together
        // with the primary CDN URL.
        val cdnConfig = SsConfigManager.getSettings(ICdnConfigV415Config::class.java) ?: CdnImageConfig()
        val defaultUrl = "${cdnConfig.backupUrlPrefix}${url}"
        // The monitor event is sent even when imageView is null and nothing is loaded.
        MonitorUtils.monitorEvent("cdn_img_load", mapOf("url" to cdnUrl))
        imageView?.let {
            loadImage(it, cdnUrl, type, CdnImageLoadListener(cdnUrl, it, defaultUrl, type, null))
        }
    }

    fun preloadImage(imageUrl: String) {
        preloadImages(listOf(imageUrl))
    }

    fun preloadImages(imageUrls: List<String>) {
        val cdnImageUrls = mutableListOf<String>()
        imageUrls.forEach {
            // Settings are read again for every URL, and each entry is stored with the prefix
            // already joined.
            val cdnConfig = SsConfigManager.getSettings(ICdnConfigV415Config::class.java) ?: CdnImageConfig()
            cdnImageUrls.add("${cdnConfig.urlPrefix}${it}")
        }
        if (CdnImageSettings.enabled) {
            LogUtils2.infoLogAlt(TAG, "start preload cdn image, size: %d", cdnImageUrls.size)
            // cdn云图图片默认cache为我们传入的cache key，用于找到image并判断命中
            try {
                // The try wraps the whole loop, so one URL that throws stops the remaining URLs
                // from being preloaded.
                cdnImageUrls.forEach {
                    if (AppUtils.isEmptyString(it)) {
                        return@forEach
                    }
                    val isCdnImg = isCdnImage(it)
                    val cdnImgName = try {
                        Uri.parse(it).pathSegments.last()
                    } catch (e: Throwable) {
                        it
                    }
                    if (!isCdnImg) {
                        LogUtils2.warnLogAlt(TAG, "image $cdnImgName not cdn, fallback to default cache")
                    }
                    val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(it))
                    if (isCdnImg) {
                        // Must match the cache choice in buildImageRequest, so that a later load
                        // reads from the same disk cache this request writes to.
                        builder.setCacheChoice(ImageRequest.CacheChoice.SMALL)
                    }
                    val request = builder.build()
                    // A synchronous disk lookup. Images already cached are only logged; the rest
                    // are fetched to disk without being decoded.
                    if (Fresco.getImagePipeline().isInDiskCacheSync(request)) {
                        LogUtils2.infoLogAlt(TAG, "image url: $cdnImgName cached already")
                    } else {
                        val imagePipeline = Fresco.getImagePipeline()
                        imagePipeline.prefetchToDiskCache(request, null)
                    }
                }
            } catch (t: Throwable) {
                LogUtils2.warnLogAlt(TAG, "preload cdn image failed: " + t.message)
            }
        } else {
            try {
                cdnImageUrls.forEach {
                    // With settings off, every request uses the default cache, and the cache check
                    // is made by URI rather than with a built request.
                    if (AppUtils.isEmptyString(it) || Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(it))) return@forEach
                    Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(Uri.parse(it)), null)
                }
            } catch (t: Exception) {
                LogUtils2.errorLogAlt(TAG, "preloadSpecificItems: ${t.message}")
            }
        }
    }

}
