/*
 * Shows a recommended-video cell as a horizontal strip of at most six cards and reports exposure,
 * scrolling and clicks for it. bindData trims the list, hands it to the inner Adapter and rebuilds
 * the item decoration. Each card's ViewHolder picks one of three cover styles from the thumbnail
 * URL and the first video's width-to-height ratio. Cover loads go through Fresco controllers whose
 * listener passes a success flag to a toggle object. Card clicks and the "more" view both lead to
 * onVideoCardClick, which sends the click reports built from the outer holder's bound cell.
 */
package com.fenrivel.novel.pages.talvetix.holder.video

import com.facebook.drawee.drawable.ScalingUtils
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.event.Params
import app.report2.PageRecorder
import app.report2.ReportManager
import app.image.LogUtils2
import app.image.ViewColorHelper
import app.talvetix.cell2.VideoCell
import app.talvetix.model.VideoDataModel
import app.talvetix.video.rec.RecListClickTracker
import app.talvetix.video.rec.RecListDualVisibilityToggle
import app.talvetix.video.rec.RecListVisibilityToggle
import app.talvetix.video.rec.RecListVisibilityToggleAlt
import app.talvetix.video.rec.ScaleBitmapTransform
import app.talvetix.cell.BaseCellModel
import app.widget.scheme.ServiceLocator
import app.util2.AppUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.DraweeView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.feature.social.ISocial
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
import ebooks.reader.mytopia.R
import kotlin.math.abs

/**
 * 推荐视频列表
 */
class VideoRecListHolder(parent: ViewGroup) : TalveTixHolder<VideoCell>(R.layout.item_talvetix_video_rec_holder_rv, parent) {
    val parentView = parent
    val recyclerView: RecyclerView = itemView.findViewById(R.id.recycle_content)
    val adapter: Adapter = Adapter(this)

    override fun getModuleType(): String {
        return "flip_right"
    }

    /**
     * The strip scrolls horizontally and does not pass nested scrolls to its parent. The listener
     * calls integrateStatistics only when a single scroll callback moves more than 5 px sideways;
     * vertical movement (dy) is ignored, and small jitter does not fire it.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (abs(dx) > 5) {
                    ServiceLocator.getService(IUg::class.java).syncHandler.integrateStatistics()
                }
            }
        })
    }

    /**
     * Inner class, so binding can reach the outer holder's bound cell, context and tracking
     * helpers.
     */
    inner class Adapter(@JvmField val talveTixHolder: TalveTixHolder<VideoCell>) :
        HorizonDragRvAdapter<VideoDataModel>() {

        /**
         * Every normal card uses the same layout, so viewType is not consulted.
         */
        override fun createNormalHolder(parent: ViewGroup, viewType: Int): HorizonDragRvAdapter.AbsNormalHolder<VideoDataModel> {
            val inflateView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_video_rec_card, parent, false)
            return ViewHolder(inflateView)
        }

        /**
         * Exposure tracking casts the outer holder's boundData to BaseCellModel, so a bound cell
         * of another type throws here. The click listener is throttled and built from this
         * adapter, the item and its position.
         */
        override fun bindNormalItem(holder: HorizonDragRvAdapter.AbsNormalHolder<VideoDataModel>, position: Int, data: VideoDataModel) {
            super.bindNormalItem(holder, position, data)

            // 曝光
            this@VideoRecListHolder.bindPreDrawTracking(holder, data, this@VideoRecListHolder.boundData as BaseCellModel, position)

            AppUtils.setThrottledClickListener(
                holder.itemView,
                RecListClickTracker(
                    this,
                    data,
                    position
                )
            )
        }

        /**
         * coverWidth (126 dp) and cornerRadius (8 dp) are converted to pixels once per holder. For
         * example, at density 3 they are 378 px and 24 px.
         */
        inner class ViewHolder(itemView: View) : HorizonDragRvAdapter.AbsNormalHolder<VideoDataModel>(itemView) {
            val coverWidth = AppUtils.dpToPx(this@VideoRecListHolder.context, 126F)
            val cornerRadius = AppUtils.dpToPx(this@VideoRecListHolder.context, 8f)

            val videoCover: SimpleDraweeView = itemView.findViewById(R.id.video_cover)
            @JvmField val middleMask: View = itemView.findViewById(R.id.middle_mask)
            val videoCoverBig = itemView.findViewById<SimpleDraweeView>(R.id.big_video_cover)
            @JvmField val topShadow = itemView.findViewById<View>(R.id.video_top_shadow)


            /**
             * Visibility is reset on every bind because holders are recycled, and a card must not
             * keep the mask or shadow state left by its previous item.
             */
            override fun bindData(position: Int, data: VideoDataModel) {
                videoCover.isVisible = true
                topShadow.isVisible = false

                middleMask.isVisible = false
                videoCoverBig.isVisible = true


                // The ratio comes from the first video info only. It is 0 when the list is null or
                // empty, or when the height is 0 or less. For example, 1080x1920 gives 0.5625 and
                // takes the normal branch, while 1920x1080 gives about 1.78 and takes the layered
                // branch.
                val aspectRatio = data.videoModel.videoInfoList?.firstOrNull()?.let {
                    it.mVHeight.takeIf { it1 -> it1 > 0 }?.let { mVHeight ->
                        it.mVWidth.toFloat() / mVHeight
                    } ?: 0f
                }?:0f

                // 无链接视频
                if (data.thumbUrl.isEmpty()) {
                    // Without a video thumbnail, the cover falls back to the first book's
                    // thumbnail, or an empty string when there are no books.
                    val coverUrl = data.cellBookInfos.firstOrNull()?.thumbUrl.orEmpty()

                    videoCover.hierarchy.roundingParams = RoundingParams().apply {
                        setCornersRadius(cornerRadius.toFloat())
                    }
                    videoCover.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                    loadCover(videoCover, coverUrl, RecListVisibilityToggle(this))

                } else if (aspectRatio <= 0.8f) {
                    // 宽高比不大于0.8，普通视频样式
                    videoCover.hierarchy.roundingParams = RoundingParams().apply {
                        setCornersRadius(cornerRadius.toFloat())
                    }
                    videoCover.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
                    // Portrait covers fill the rounded frame with CENTER_CROP and report the load
                    // result to RecListVisibilityToggleAlt.
                    loadCover(videoCover, data.thumbUrl, RecListVisibilityToggleAlt(this))
                } else {
                    //正方形或长方形 可以两边叠加样式
                    videoCover.hierarchy.roundingParams = RoundingParams()
                    // Wide or square covers get no corner radius and FIT_CENTER, so the whole
                    // image shows inside the card with the mask and big cover behind it.
                    videoCover.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                    loadCover(videoCover, data.thumbUrl, RecListDualVisibilityToggle(this))

                    // The background colour is turned into two alpha variants, 0.4 and 0.9. The
                    // gradient runs from the 0.4 one at top-left to the 0.9 one at bottom-right.
                    val rgbaColor = ViewColorHelper.parseColor(data.backgroundColor)
                    val rightColor = ViewColorHelper.applyAlphaToColor(rgbaColor, 0.4F)
                    val leftColor = ViewColorHelper.applyAlphaToColor(rgbaColor, 0.9F)

                    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(rightColor, leftColor))
                    middleMask.background = gradientDrawable

                    // The big cover is drawn unscaled (CENTER). The bitmap itself is resized by
                    // the postprocessor instead.
                    videoCoverBig.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER

                    val draweeView: DraweeView<*> = videoCoverBig
                    val coverUrl = data.thumbUrl
                    try {
                        // 固定宽度，高度按宽高比计算
                        val calculatedHeight = (coverWidth / aspectRatio).toInt()
                        val requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(coverUrl))
                        requestBuilder.setPostprocessor(ScaleBitmapTransform(coverWidth, calculatedHeight))
                        val request = requestBuilder.build()

                        val controllerBuilder = Fresco.newDraweeControllerBuilder()
                        controllerBuilder.setImageRequest(request)
                        // Passing the old controller lets Fresco reuse it when this recycled view
                        // is rebound.
                        controllerBuilder.setOldController(draweeView.controller)

                        val controller = controllerBuilder.build() as PipelineDraweeController
                        draweeView.controller = controller
                    } catch (e: Exception) {
                        // A parse or build failure is only logged, and the view keeps whatever
                        // controller it had before.
                        LogUtils2.e("VideoRecListHolder", "", e)
                    }
                }
            }

            /**
             * Loads a URL into the given view and reports completion through listener: true once
             * the final image is set, false on failure. Intermediate images do not call it, and a
             * null listener just skips the report. Exceptions while building the request are
             * logged and the listener is not called.
             */
            private fun loadCover(
                view: SimpleDraweeView, coverUrl: String,
                listener: ((Boolean) -> Unit)?
            ) {
                try {
                    val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(coverUrl)).build()
                    val controllerBuilder = Fresco.newDraweeControllerBuilder()
                    controllerBuilder.setImageRequest(request)
                    controllerBuilder.setOldController(view.controller)

                    val controllerListener = object : BaseControllerListener<ImageInfo>() {
                        override fun onFailure(id: String?, throwable: Throwable?) {
                            listener?.invoke(false)
                        }

                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                            listener?.invoke(true)
                        }
                    }
                    controllerBuilder.setControllerListener(controllerListener)

                    val controller = controllerBuilder.build() as PipelineDraweeController
                    view.controller = controller
                } catch (e: Exception) {
                    LogUtils2.e("VideoRecListHolder", "", e)
                }
            }

        }

    }


    /**
     * The list is capped at six entries. subList returns a view backed by the cell's list rather
     * than a copy.
     */
    override fun bindData(data: VideoCell, position: Int) {
        super.bindData(data, position)
        val videoDataList = data.videoDataList.let {
            if (it.size >= 6) it.subList(0, 6)
            else it
        }
        adapter.replaceItems(videoDataList)

        // The "more" view opens the first video with DEFAULT_INDEX and enter type "click_more".
        // With an empty list the click does nothing.
        getShowMoreView()?.apply {
            AppUtils.setThrottledClickListener(this) {
                data.videoDataList.firstOrNull()?.let {
                    onVideoCardClick(it, "more", DEFAULT_INDEX, "click_more")
                }
            }
        }

        // Called on every bind with the current cell, so the scroll reporting uses fresh data.
        addScrollListener(recyclerView, data)

        // The previous decoration is removed before a new one is added; otherwise each rebind
        // would stack another set of gaps between cards.
        itemDecoration?.let { recyclerView.removeItemDecoration(it) }

        // Gaps between cards, before the first card and after the last card each use their own
        // drawable, and showFirstDivider and showLastDivider switch on the outer two.
        val decoration = DividerItemDecorationFixed(context, LinearLayoutManager.HORIZONTAL).apply {
            setDrawable(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_12))
            setStartSkip(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_20))
            setEndSkip(ContextCompat.getDrawable(context, R.drawable.horizontal_divider_transparent_16))
            showLastDivider = true
            showFirstDivider = true
        }
        itemDecoration = decoration

        recyclerView.addItemDecoration(decoration)
    }

    /**
     * Builds a PageRecorder from the bound cell and holder position, passes it with the cell id
     * and index to the social service's commentConfig, then reports the module click. The extra
     * "click_video" event is sent only for that enter type, with a one-based rank, so index 0 is
     * sent as "1".
     */
    fun onVideoCardClick(data: VideoDataModel, clickTo: String, index: Int, enterType: String) {
        val cell = boundData as BaseCellModel
        val recorder = PageRecorder().apply {
            extraInfo.put("tab_name", "discover")
            extraInfo.put("bookstore_id", bookstoreId)
            extraInfo.put("module_name", cell.cellEngName)
            extraInfo.put("card_id", cell.cellId)
            extraInfo.put("module_rank", modulePosition.toString())
            extraInfo.put("page_type", "discover")
            extraInfo.put("enter_type", enterType)
        }

        ServiceLocator.getService(ISocial::class.java).commentConfig.report(context, (boundData as BaseCellModel).cellId, index, recorder)

        reportModuleClick(cell, clickTo)

        if (enterType == "click_video") {
            val params = Params()
            params.put("video_id", data.videoId)
            params.put("tab_name", "discover")
            params.put("module_name", cell.cellEngName)
            params.put("rank", (index + 1).toString())
            ReportManager.report("click_video", params)
        }
    }

    companion object {
        /**
         * The index reported for clicks on the "more" view.
         */
        const val DEFAULT_INDEX = 0
    }

}
