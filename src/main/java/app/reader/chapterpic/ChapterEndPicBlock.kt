/*
 * Builds the picture block shown at the end of a chapter: it sizes an image to the page content
 * width, loads it through Fresco and opens a full-screen preview when the loaded picture is
 * tapped. createView must run first, since it creates the views and the `loaded` flag that the
 * click handler, notifyTheme and onEnter read later. Fresco's listener moves the block from its
 * loading state to either the picture or the error icon. Click and exposure events are reported
 * with the book id, the chapter id, the page recorder and the one-based chapter order.
 */
package app.reader.chapterpic

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.image.ScreenUtils
import app.media.viewer.ImageData
import app.reader.chapterend.BaseLineProcessor
import app.reader.core.ReaderContext
import app.reader.layout.ReaderViewUtils
import app.reader.loading.RectProvider
import app.reader.skin.SkinHelper
import app.book.db.ReaderPic
import app.report2.ReportManager
import app.settings.ssconfig.singletonListOf
import app.theme.color.ThemeColors
import analytics.event.Params
import lib.router.core.Router
import com.belnevio.reader.lib.drawlevel.view.PageView
import com.facebook.drawee.view.SimpleDraweeView
import ebooks.reader.mytopia.R
import java.io.Serializable

class ChapterEndPicBlock(
    readerContext: ReaderContext,
    private val picEntity: ReaderPic,
    private val chapterId: String
) : BaseLineProcessor<View>(readerContext) {
    private var loadingBar: ProgressBar? = null
    private var picView: SimpleDraweeView? = null
    private var errorView: ImageView? = null
    /**
     * Display height in pixels, scaled so the picture keeps its aspect ratio at the content width;
     * set in createView.
     */
    private var imageHeight = 0f
    private var viewMask: View? = null
    private var picMask: View? = null
    /**
     * Holds the `fl_container` child, not the inflated root that createView returns; it is hidden
     * once the final image is set.
     */
    private var container: View? = null
    private var loaded = false // 图片下载完成标志
    /**
     * Returns null, with no view inflated, when the content rect cannot be obtained or the picture
     * has no positive width and height.
     */
    override fun createView(): View? {
        val oriWidth = picEntity.width
        val oriHeight = picEntity.height
        val contentRect =
            (readerContext.bookInfo?.lifecycle as RectProvider?)?.getContentRect() ?: return null
        if (oriWidth <= 0 || oriHeight <= 0) {
            return null
        }
        val contentWidth = contentRect.width()
        // Example: a 600×400 picture on a 900 px wide content rect gives 400 × 900 / 600 = 600 px.
        imageHeight = oriHeight * contentWidth.toFloat() / oriWidth
        val container = SkinHelper
            .inflate(readerContext.activity, R.layout.layout_chapter_end_pic, null)
        loadingBar = container.findViewById(R.id.pb_loading)
        errorView = container.findViewById(R.id.iv_error_view)
        viewMask = container.findViewById(R.id.view_mask)
        picMask = container.findViewById(R.id.mask)
        this.container = container.findViewById(R.id.fl_container)
        // The root is exactly as wide as the content and centred, so the scaled height matches the
        // width the picture is drawn at.
        container.layoutParams = FrameLayout.LayoutParams(contentWidth, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val picView = container.findViewById<SimpleDraweeView>(R.id.chapter_end_pic).apply {
            // The explicit height reserves the final space even while the picture is INVISIBLE
            // during loading.
            layoutParams.height = imageHeight.toInt()
        }
        picView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val originIndex = 0
                ReportManager.reportEvent(
                    "click_picture",
                    Params().apply {
                        put("from_book_id", readerContext.bookId)
                        put("from_group_id", chapterId)
                        putAll(readerContext.pageRecorder)
                        put("order", getChapterIndex())
                    }
                )
                // Taps are always reported, but the preview opens only after onFinalImageSet has
                // run; after a failure, taps do nothing beyond the report.
                if (loaded) {
                    val location = IntArray(2)
                    v.getLocationOnScreen(location)
                    // The on-screen position and measured size of the picture are passed so the
                    // preview can start from where the picture sits on the page.
                    val transitionImage = ImageData(
                        picEntity.url, originIndex,
                        location[0], location[1],
                        picView.measuredWidth, picView.measuredHeight
                    ).apply {
                        loadState = ScreenUtils.dp2px(8f)
                    }
                    val builder = Router.buildRoute(picView.context, "//preview")
                    builder.intent.putExtra("current_image_index", originIndex)
                    // The preview receives a single-item list, and index 0 points to that only
                    // item.
                    val imageList = singletonListOf(transitionImage) as Serializable
                    if (!TextUtils.isEmpty("image_data_resource")) {
                        builder.intent.putExtra("image_data_resource", imageList)
                    }
                    builder.open()
                }
            }
        })
        val imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(picEntity.url)).build()
        val controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
        controllerBuilder.setImageRequest(imageRequest)
        controllerBuilder.setControllerListener(object : com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            // On failure the spinner and mask go away and the error icon shows, while the picture
            // stays INVISIBLE so its space is kept.
            override fun onFailure(id: String?, throwable: Throwable?) {
                loadingBar?.visibility = View.GONE
                errorView?.visibility = View.VISIBLE
                picMask?.visibility = View.GONE
                this@ChapterEndPicBlock.picView?.visibility = View.INVISIBLE
            }

            // This is the only place `loaded` becomes true, which enables the preview and makes
            // onEnter report ready as true.
            override fun onFinalImageSet(id: String?, imageInfo: com.facebook.imagepipeline.image.ImageInfo?, animatable: Animatable?) {
                loaded = true
                loadingBar?.visibility = View.GONE
                errorView?.visibility = View.GONE
                picMask?.visibility = View.VISIBLE
                this@ChapterEndPicBlock.container?.visibility = View.GONE
                this@ChapterEndPicBlock.picView?.visibility = View.VISIBLE
            }
        })
        val controller = controllerBuilder.build()
        // Initial loading state: spinner shown, error and mask hidden, picture invisible until the
        // listener switches states.
        loadingBar?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
        picMask?.visibility = View.GONE
        picView.visibility = View.INVISIBLE
        picView.controller = controller
        this.picView = picView
        return container
    }

    private fun getChapterIndex(): Int {
        val navigator = readerContext.bookInfo?.chapterNavigator

        //判断时候从0开始 这里+1
        return (navigator?.indexOfChapter(chapterId) ?: -2) + 1
    }

    override fun attachPageView(pageView: PageView) {
        // The content view is added to the page using the content rect for its top margin.
        ReaderViewUtils.addViewWithTopMargin(pageView, getContentView(), getContentRect(), false)
    }

    override fun drawContent(contentView: FrameLayout, canvas: Canvas, paint: Paint) {
        // do nothing
    }

    override fun notifyTheme(themeId: Int) {
        super.notifyTheme(themeId)
        // theme 5 uses the dark resources
        val alpha = if (themeId == 5) 0.24f else 0.08f
        errorView?.let {
            val errorDrawable = it.drawable
            val color = ThemeColors.instance.getTextColorWithAlpha(themeId, alpha)
            DrawableCompat.setTint(errorDrawable, color)

            it.setImageDrawable(errorDrawable)
        }

        loadingBar?.let {
            val bounds = it.indeterminateDrawable.bounds
            val progress = ContextCompat.getDrawable(
                readerContext.activity,
                if (themeId == 5) {
                    R.drawable.progress_loading_chapter_inside_ad_dark
                } else {
                    R.drawable.progress_loading_chapter_inside_ad
                },
            )
            // The old drawable's bounds are copied so the swapped spinner keeps the same size and
            // position.
            progress?.bounds = bounds
            it.indeterminateDrawable = progress
            it.progressDrawable = progress

            // re-show a visible bar so it picks up the new drawable
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.GONE
                it.visibility = View.VISIBLE
            }
        }

        if (themeId == 5) {
            viewMask?.visibility = View.VISIBLE
        } else {
            viewMask?.visibility = View.GONE
        }
    }

    override fun onEnter() {
        super.onEnter()

        ReportManager.reportEvent(
            "show_picture",
            Params().apply {
                put("from_book_id", readerContext.bookId)
                put("from_group_id", chapterId)
                putAll(readerContext.pageRecorder)
                put("order", getChapterIndex())

                // Reports whether the picture had finished loading at the moment the block entered
                // view.
                put("ready", loaded)
            }
        )
    }
}
