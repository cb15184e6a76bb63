/*
 * Adds a full-size book cover image as a layer of the video recommendation view. createViews
 * inflates the cover, picks its scale type from the first video's size and loads the book
 * thumbnail. handleEvent then shows, hides or lifts the cover. It acts only on the event types
 * that getEventTypes registers.
 */
package app.social.video.rec.cover

import com.facebook.drawee.drawable.ScalingUtils
import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.feature.videorec.layer.VideoRecBookBaseLayer
import app.image.ImageLoaderUtils
import app.player.event.ItemData
import app.player.event.MarginItemData
import app.settings.ssconfig.singletonListOf
import com.facebook.drawee.view.SimpleDraweeView
import ebooks.reader.mytopia.social.R

class VideoRecBookCoverItem : VideoRecBookBaseLayer() {
    private var coverView: SimpleDraweeView? = null

    override fun createViews(
        context: Context,
        inflater: LayoutInflater
    ): List<Pair<View, RelativeLayout.LayoutParams>> {
        coverView = inflater.inflate(R.layout.layout_video_rec_book_cover, null) as SimpleDraweeView
        // A width over height above 0.625 selects FIT_CENTER, so 1080x1080 (1.0) fits. 720x1280
        // (0.5625) crops, and so does a zero height or missing video info.
        val needScaleLongCenterCrop = mediaData?.videoModel?.videoInfoList?.firstOrNull()
            ?.run { if (mVHeight > 0) mVWidth.toFloat() / mVHeight > 0.625f else false } ?: false
        // A missing book model loads an empty url.
        val url = bookModel?.thumbUrl ?: ""
        coverView?.apply {
            if (needScaleLongCenterCrop) {
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            } else {
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            }
            ImageLoaderUtils.loadImage(this, url)
        }

        val relativeParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return singletonListOf(Pair(coverView, relativeParams))
    }

    override fun handleEvent(item: ItemData): Boolean {
        when (item.type) {
            100, 115 -> {
                coverView?.visibility = View.VISIBLE
            }

            112 -> {
                coverView?.visibility = View.GONE
            }

            313 -> {
                // The bottom margin is twice the event margin, so 40 becomes 80. An item that is
                // not margin data resets the margin to 0.
                val margin = (item as? MarginItemData)?.margin ?: 0
                coverView?.run {
                    (layoutParams as? RelativeLayout.LayoutParams)?.bottomMargin = margin * 2
                    // Assigning the params back makes the view apply the changed margin.
                    layoutParams = layoutParams
                }
            }
        }
        super.handleEvent(item)
        return false
    }

    override fun getLayerId(): Int = 2004

    override fun getEventTypes(): ArrayList<Int> {
        // Must list every type handled in handleEvent, or those items never reach this layer.
        return arrayListOf(100, 112, 115, 313)
    }
}
