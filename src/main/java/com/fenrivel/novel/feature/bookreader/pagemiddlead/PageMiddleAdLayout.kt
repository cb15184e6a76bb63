/*
 * Shows one native ad inside a reader page, as a FrameLayout that also implements AdView.
 * bindNativeAd stores the ad on the layout, posts a render task to the current activity's UI
 * thread, calls renderAd itself, and then tells the reader delegate's ad event handler the chapter
 * and book the ad was bound to. renderAd copies the headline, media, call to action, icon and
 * advertiser into the inflated UnifiedNativeAdView and registers the ad with it at most once,
 * guarded by hasAdSet. reset clears the ad and both flags and informs the AdListener.
 */
package com.fenrivel.novel.feature.bookreader.pagemiddlead

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import app.novel.main.feature.reader.ad.RefreshAdRunnable
import app.novel.main.feature.reader.ad.RenderAdOnUiRunnable
import app.reader.core.ReaderContext
import app.novel.main.reader.ad.api.AdResult
import app.novel.main.reader.ad.api.AdView
import share.sdk.util.Logger2
import app.shared.code.outline.EventBuilder
import app.ui.base.util.DensityUtils
import d.h.b.c.f.a.y4
import d.h.b.c.f.a.yn2

import ebooks.reader.mytopia.bookreader.R

/**
 * readerContext, chapterId and bookId are used only by bindNativeAd when it notifies the ad event
 * handler; listener is told about each successful render and each reset.
 */
class PageMiddleAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0,
    private val readerContext: ReaderContext,
    private val listener: AdListener? = null,
    private val chapterId: String,
    private val bookId: String,
) : FrameLayout(context, attrs, defAttr), AdView {

    /**
     * bindNativeAd sets this and reset clears it; renderAd draws nothing while it is null.
     */
    var nativeAd: UnifiedNativeAd? = null
    /**
     * Becomes true once the current ad is registered with adItemView, and turns renderAd into a
     * no-op until reset clears it.
     */
    var hasAdSet = false
    var hasPendingAd = false
    /**
     * bindNativeAd makes the media view invisible for a video ad only while this flag is false.
     */
    var mediaHidden = false
    private var displayMode = 0
    /**
     * Passing this as the inflate root attaches the layout and returns this layout itself, so the
     * findViewById calls below search the whole inflated tree.
     */
    private val itemView: View = inflate(context, R.layout.layout_reader_middle_ad, this)
    private val adItemView: UnifiedNativeAdView
    private val errorIcon: ImageView
    private val loadingBar: ProgressBar
    private val adContentLayout: View
    private val contentCardView: View

    init {
        adItemView = itemView.findViewById(R.id.ad_unified)
        // The asset views are registered before any ad exists, so setNativeAd in renderAd finds
        // them already attached.
        adItemView.headlineView = adItemView.findViewById(R.id.ad_headline)
        adItemView.mediaView = adItemView.findViewById(R.id.ad_media)
        adItemView.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adItemView.iconView = adItemView.findViewById(R.id.ad_app_icon)
        adItemView.advertiserView = adItemView.findViewById(R.id.ad_advertiser)
        adItemView.callToActionView = adItemView.findViewById(R.id.ad_call_to_action)

        errorIcon = itemView.findViewById(R.id.error_icon)
        loadingBar = itemView.findViewById(R.id.pb_loading)
        adContentLayout = itemView.findViewById(R.id.ad_content_layout)
        contentCardView = itemView.findViewById(R.id.content_card_view)

        // On API 19 and below, and only when the card's params are LinearLayout params, this adds
        // 8-dp side margins. Reassigning layoutParams is what makes the change take effect.
        if (Build.VERSION.SDK_INT <= 19 && contentCardView.layoutParams is LinearLayout.LayoutParams) {
            (contentCardView.layoutParams as LinearLayout.LayoutParams).apply {
                leftMargin = DensityUtils.dp2px(context, 8f)
                rightMargin = DensityUtils.dp2px(context, 8f)
                contentCardView.layoutParams = this
            }
        }
    }

    /**
     * Clears the ad and both flags so a newly bound ad can render. The views keep their old
     * content until then.
     */
    override fun reset() {
        nativeAd = null
        hasAdSet = false
        hasPendingAd = false
        listener?.onAdReset()
    }

    fun renderAd() {
        Logger2.info("AdLoad", "try render ad:$nativeAd, hasSet:$hasAdSet")
        nativeAd?.let {
            // This stops a second render of the same ad, since bindNativeAd calls renderAd
            // directly and also posts a render task.
            if (hasAdSet) return
            Logger2.info("AdLoad", "PageMiddleAdLayout render has ad $it,layout:${this}")

            (adItemView.headlineView as TextView).text = it.headline
            adItemView.mediaView.setMediaContent(it.mediaContent)

            // A missing call to action or advertiser leaves its view INVISIBLE, so its space
            // stays. The icon view below uses GONE instead when c is null.
            if (it.callToAction == null) {
                adItemView.callToActionView.visibility = View.INVISIBLE
            } else {
                adItemView.callToActionView.visibility = View.VISIBLE
                (adItemView.callToActionView as Button).text =
                    it.callToAction
            }
            if ((it as y4).c == null) {
                adItemView.iconView.visibility = View.GONE
            } else {
                (adItemView.iconView as ImageView).setImageDrawable(
                    it.c.b_3)
                adItemView.iconView.visibility = View.VISIBLE
            }

            if (it.advertiser == null) {
                adItemView.advertiserView.visibility = View.INVISIBLE
            } else {
                (adItemView.advertiserView as TextView).text = it.advertiser
                adItemView.advertiserView.visibility = View.VISIBLE
            }

            adItemView.findViewById<View>(R.id.ad_content_layout).visibility = View.VISIBLE

            // The ad is registered only after all asset views are filled, and hasAdSet is set only
            // after this call returns.
            adItemView.setNativeAd(it)
            hasAdSet = true

            if ((it.mediaContent as yn2).a().hasVideoContent()) {
                Logger2.info("AdLoad", "ad:$it,hasVideoContent true,isCustomControlsEnabled:${(it.mediaContent as yn2).a().isCustomControlsEnabled}")
            }
            listener?.onAdRendered(it)
        }
    }

    /**
     * Returns false when no ad is held.
     */
    fun hasVideo() = nativeAd?.let { (it.mediaContent as yn2).a().hasVideoContent() } ?: false

    companion object {
        /**
         * The ad is assigned before the render task is posted, so the task sees it. Nothing is
         * posted when getCurrentActivity returns null.
         */
        fun bindNativeAd(layout: PageMiddleAdLayout, adResult: AdResult) {
            layout.nativeAd = adResult.nativeAd

            EventBuilder.getCurrentActivity("ActivityRecordManager.inst()")?.runOnUiThread(RenderAdOnUiRunnable(layout))
            layout.renderAd()

            if (layout.hasVideo() && !layout.mediaHidden) {
                layout.adItemView.mediaView.visibility = View.INVISIBLE
            }
            // Nothing is reported when the reader has no delegate or no ad event handler.
            layout.readerContext.delegate?.getAdEventHandler()?.let {
                it.onAdBound(
                    adResult,
                    layout as AdView,
                    layout.chapterId,
                    layout.bookId
                )
            }
        }

        /**
         * Posts a RefreshAdRunnable for this layout on the current activity's UI thread, and does
         * nothing when there is no activity.
         */
        fun refreshAd(layout: PageMiddleAdLayout) {
            EventBuilder.getCurrentActivity("ActivityRecordManager.inst()")?.runOnUiThread(RefreshAdRunnable(layout))
        }

        /**
         * Renders on the calling thread; once the ad is set, repeated calls return early because
         * of the hasAdSet guard.
         */
        fun renderAdOnUi(layout: PageMiddleAdLayout) {
            layout.renderAd()
        }
    }


    /**
     * Host callbacks: onAdRendered fires after each successful render, and onAdReset fires from
     * reset.
     */
    interface AdListener {
        fun onAdRendered(nativeAd: UnifiedNativeAd)

        fun onAdReset()
    }

}
