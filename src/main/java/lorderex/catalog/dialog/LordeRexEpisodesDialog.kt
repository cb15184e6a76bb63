/*
 * Shows a series' episode catalog as a bottom dialog, with a header of cover, title, episode
 * summary and follow control above a three-column grid of episodes. All data comes from the
 * EpisodeActionCallback passed in, which supplies the detail model and view bundle and receives
 * episode picks through EpisodeClickListener. onCreate binds the views, sizes the sheet and fills
 * the grid, then calls onEmpty to fill the header. The DataListener callbacks later reload the
 * items or redraw the header. show registers the dialog with the cache controller and refreshes
 * the follow state, and dismiss unregisters it, so the two calls must stay paired.
 */
package lorderex.catalog.dialog

import com.belnevio.read.component.shortvideo.model.SeriesBriefInfo
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppInfo
import app.config.feature.FeatureSwitch2
import app.like.VideoLikeMarker
import app.player.api.CollectionUtils.PlayerUtils as CollectionUtils
import app.player.api.listener.DataListener
import app.settings.ssconfig.lazyUnsafe
import app.shortvideo.dialog.AnimationBottomDialog
import app.shortvideo.styling.ThemeInitializer
import app.video.model.VideoDetailModel
import app.video.model.VideoEpisode
import com.belnevio.read.component.shortvideo.R as ShortVideoR
import com.belnevio.read.component.shortvideo.api.LordeRexApi
import com.belnevio.read.component.shortvideo.impl.R
import com.belnevio.read.component.shortvideo.impl.LordeRexActivity
import com.belnevio.read.component.shortvideo.impl.base.RecyclerClient
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.LordeRexEpisodeHolderFactory
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.cataloglayer.v2.`LordeRexEpisodesDialogV2$initRecyclerView$1` as EpisodeItemDecoration
import com.belnevio.read.rpc.model.SeriesStatus
import com.belnevio.read.rpc.model.VideoContentType
import com.facebook.drawee.view.SimpleDraweeView
import lorderex.catalog.container.CatalogLayer
import lorderex.catalog.container.CatalogLayerApi
import lorderex.delegate.player.PlayerInfoDelegate
import lorderex.delegate.service.SeriesCardDelegate
import lorderex.docker.ActivityService
import lorderex.scene.PlaySource
import lorderex.scene.LordeRexInfo
import app.lorderex.service.ShortVideoServices
import app.lorderex.service.cache.CacheControllerHolder
import video.player.view.ViewBundle

class LordeRexEpisodesDialog(
    context: Context,
    private val depend: EpisodeActionCallback
) : AnimationBottomDialog(context), VideoLikeMarker, DataListener {

    /**
     * Hosts implement the three abstract getters and onEpisodeClick; the other members are
     * defaults built on them, so getSeries and getSeriesInfo return exactly what the abstract
     * getters return.
     */
    interface EpisodeActionCallback {
        fun onEpisodeClick(clickInfo: LordeRexEpisodeHolderFactory.EpisodeItemClickInfo)
        fun getSeriesController(): ViewBundle?
        fun getSeriesDetail(): VideoDetailModel?
        fun getSeriesBriefInfo(): SeriesBriefInfo?
        fun setHolderListener(info: LordeRexEpisodeHolderFactory.EpisodeItemClickInfo) = onEpisodeClick(info)
        fun getSeries(): ViewBundle? = getSeriesController()
        fun getSeriesInfo(): VideoDetailModel? = getSeriesDetail()
        /**
         * Null when there is no detail model; followed here carries the value updateFollowState
         * last wrote, and a missing seriesStatus becomes 0.
         */
        fun getLordeRexInfo(): LordeRexInfo? = getSeriesDetail()?.let {
            LordeRexInfo(it.followed, it.followedCount, it.episodesId, it.episodesTitle, it.cover,
                it.currentVideoData?.seriesColorHex, it.seriesStatus?.value ?: 0)
        }
    }

    /**
     * The page's callback, as the episode list's click listener hands picks on to it.
     */
    @JvmField
    val episodeClickListener: EpisodeActionCallback = depend
    /**
     * Each view stays null until onCreate looks it up, so a DataListener callback that arrives
     * earlier changes nothing on screen.
     */
    private var coverView: SimpleDraweeView? = null
    private var nameView: TextView? = null
    private var freeTagView: TextView ? = null
    private var subView: TextView? = null
    private var rightIcon: ImageView? = null
    private var followLayout: ConstraintLayout? = null
    private var followButton: TextView? = null
    private var followIcon: ImageView? = null
    private var episodesList: RecyclerView? = null
    private var maskView: View? = null
    private var swipeBackLayout: SwipeBackLayout? = null
    private var infoLayout: ConstraintLayout?=null
    private var catalogExpandLayout:FrameLayout?=null
    /**
     * Adapter behind the grid; onCreate registers the VideoEpisode holder before any items are
     * set, and onRefresh and onDataChanged later replace its contents.
     */
    private val recyclerClient = RecyclerClient<Any>()
    /**
     * Read once when the dialog is built; it decides whether the right icon shows and whether the
     * info row responds to clicks.
     */
    private val showFreeTag= FeatureSwitch2.isEnabled()
    /**
     * Built on first use in onCreate, with the view bundle the callback returns at that moment.
     */
    private val presenterHolder: CatalogLayerApi by lazyUnsafe { CatalogLayer(context, depend.getSeries()) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_short_series_episodes)
        coverView = findViewById(R.id.short_series_cover)
        nameView = findViewById(R.id.short_series_name)
        freeTagView = findViewById(R.id.free_tag)
        subView = findViewById(R.id.short_series_sub)
        followButton = findViewById(R.id.follow_btn)
        followLayout = findViewById(R.id.follow_layout)
        followIcon = findViewById(R.id.follow_icon)
        episodesList = findViewById(R.id.rcv_episodes_list)
        maskView = findViewById(R.id.mask_view)
        // The mask is shown only in night mode.
        if (ThemeInitializer.isNightMode()) {
            maskView?.visibility = View.VISIBLE
        } else {
            maskView?.visibility = View.GONE
        }
        swipeBackLayout = findViewById(R.id.swipe_back_layout)
        if (swipeBackLayout != null) {
            val rootView = swipeBackLayout?.layoutParams
            // The sheet takes 65% of the screen height, multiplying before dividing so integer
            // math keeps precision; a 2400 px screen gives 1560 px.
            rootView?.height =
                CollectionUtils.getScreenHeight(ShortVideoServices.getApplication()) * 65 / 100
            swipeBackLayout?.layoutParams = rootView
            // The list gets what is left after 114 dp for the header; with a 2400 px screen and 3x
            // density that is 1560 - 342 = 1218 px.
            val finalHeight = (CollectionUtils.getScreenHeight(ShortVideoServices.getApplication()) * 65 / 100 -
                    CollectionUtils.dpToPx(ShortVideoServices.getApplication(), 114f))
            // The list's layout params must be LinearLayout params, since the cast throws for any
            // other parent or a missing list.
            val cardContainer=episodesList?.layoutParams as LinearLayout.LayoutParams
            cardContainer.height =finalHeight
            episodesList?.layoutParams =cardContainer
        }
        infoLayout=findViewById(R.id.short_series_info_layout)
        rightIcon=findViewById(R.id.right_icon)
        catalogExpandLayout=findViewById(R.id.short_series_catalog_expand_layout)
        rightIcon?.visibility = if(showFreeTag) View.VISIBLE else View.GONE
        if(showFreeTag){
            infoLayout?.setOnClickListener { onInfoClick(it) }
        }
        followLayout?.setOnClickListener { onFollowClick(it) }
        swipeBackLayout?.listenerGroup
            ?.listeners?.add(EpisodeDismissHelper(this))
        episodesList?.layoutManager = GridLayoutManager(context, 3)
        // The decoration is added only when the list has none, so the grid never gets two sets of
        // spacing.
        if (episodesList?.itemDecorationCount == 0) {
            episodesList?.addItemDecoration(EpisodeItemDecoration())
        }
        recyclerClient.registerHolder(
            VideoEpisode::class.java, LordeRexEpisodeHolderFactory(
                EpisodeClickListener(this)
            )
        )
        episodesList?.adapter = recyclerClient
        recyclerClient.setItems(depend.getSeriesInfo()?.episodesList)
        // Scrolls so the current episode sits about nine places in; rank 20 gives position 11, and
        // a missing rank counts as 0.
        episodesList?.scrollToPosition(
            (depend.getSeriesInfo()?.currentVideoData?.rank?:0) - 9
        )
        // Runs only after the header views above are bound, so it can fill them.
        onEmpty()
        // The app-name tag shows only outside default fullscreen and when the app name is
        // non-empty; every branch attaches the catalog layer to the expand layout and pads the
        // list for it.
        if(!PlayerInfoDelegate.instance.isFullscreenByDefault() && AppInfo.getAppName().isNotEmpty()){
            freeTagView?.visibility = View.VISIBLE

            if (freeTagView == null) {
                presenterHolder.attachTo(catalogExpandLayout)
                presenterHolder.applyBottomPadding(episodesList)
            } else {
                (freeTagView as TextView).text = AppInfo.getAppName()
                presenterHolder.attachTo(catalogExpandLayout)
                presenterHolder.applyBottomPadding(episodesList)
            }
        }else{
            freeTagView?.visibility = View.GONE
            presenterHolder.attachTo(catalogExpandLayout)
            presenterHolder.applyBottomPadding(episodesList)
        }

    }


    private fun onInfoClick(view: View) {
        val activity = LordeRexApi.getInstance().docker.get(ActivityService::class.java).currentActivity
        // Only acts inside LordeRexActivity; elsewhere the click does nothing and the dialog
        // stays open.
        if (activity is LordeRexActivity) {
            // The view bundle is detached from its card parent before the panel opens, and only
            // then does the dialog close.
            val viewBundle = depend.getSeries()
            SeriesCardDelegate.instance.cardController.detachFromParent(viewBundle)
            activity.openSeriesPanel(1, "menu")
            dismiss()
        }
    }

    /**
     * Does nothing without a detail model; otherwise it opens the series card dialog with true and
     * PlaySource.SERIES_MORE.
     */
    private fun onFollowClick(view: View) {
        depend.getLordeRexInfo()?.let {
            SeriesCardDelegate.instance.showDialog(
                context,
                it, true, PlaySource.SERIES_MORE, depend.getSeries()
            )
        }
    }

    override fun show() {
        super.show()
        // Runs after super.show so the follow label matches the cache each time the dialog
        // appears.
        updateFollowState()
        // The dialog is among the cache controller's listeners while shown; dismiss removes it.
        CacheControllerHolder.controller.addListener(this)
        CollectionUtils.setNavBarColor(this.window, Color.GREEN, 255)
    }

    /**
     * Reads whether the series id is cached and writes that into the model's followed field, so
     * getLordeRexInfo and onFollowClick see the same state the label shows.
     */
    private fun updateFollowState() {
        if (depend.getSeriesInfo() == null) return
        val collect =
            CacheControllerHolder.controller.isCached(depend.getSeriesInfo()?.episodesId)
        depend.getSeriesInfo()?.followed = collect
        // A cached series shows the followed text, dims the follow layout to 0.3 and hides the
        // icon; otherwise the layout is fully opaque and the icon shows.
        if (collect) {
            followButton?.text = "已收藏"
            followLayout?.alpha = 0.3f
            followIcon?.visibility = View.GONE
        } else {
            followButton?.text = "收藏"
            followLayout?.alpha = 1f
            followIcon?.visibility = View.VISIBLE
        }
    }

    override fun dismiss() {
        super.dismiss()
        CacheControllerHolder.controller.removeListener(this)
        // Sets the navigation bar back to black after the dialog closes.
        CollectionUtils.setNavBarColor(this.window, Color.BLACK, 255)
    }

    /**
     * A load event only shows the dialog, and show also refreshes the follow label.
     */
    override fun onLoad() {
        show()
    }


    /**
     * Replaces the items with the detail model's current list and returns to the top.
     */
    override fun onRefresh() {
        recyclerClient.setItems(depend.getSeriesInfo()?.episodesList)
        episodesList?.scrollToPosition(0)
    }

    override fun onEmpty() {
        // Returns early without a detail model, leaving the header views as they were.
        val series = depend.getSeriesInfo() ?: return
        CollectionUtils.loadImage(
            coverView, series.cover
        )
        nameView?.text = series.title
        // Movies show a runtime equal to updateTime divided by 60, so 5400 gives 90; other content
        // picks the updating or the complete string by series status and passes the episode count.
        subView?.text =
            if (series.contentType == VideoContentType.Movie) {
                "电影" + " · 共" + series.updateTime.div(60) + "分钟"
            } else {
                if (PlayerInfoDelegate.instance.isLandscape()) {
                    if (series.seriesStatus == SeriesStatus.SeriesUpdating) ShortVideoServices.getApplication()
                        .getString(
                            ShortVideoR.string.short_series_chasing_drama_update_dialog,
                            series.episodeCount.toString()
                        ) else ShortVideoServices.getApplication().getString(
                        ShortVideoR.string.short_series_chasing_drama_complete_works_dialog,
                        series.episodeCount.toString()
                    )
                } else {
                    if (series.seriesStatus == SeriesStatus.SeriesUpdating) ShortVideoServices.getApplication()
                        .getString(
                            ShortVideoR.string.short_series_chasing_drama_update_dialog,
                            series.episodeCount.toString()
                        ) else ShortVideoServices.getApplication().getString(
                        ShortVideoR.string.short_series_chasing_drama_complete_works_dialog,
                        series.episodeCount.toString()
                    )
                }
            }
        // Refreshing the follow state here keeps the header consistent whenever it is redrawn.
        updateFollowState()
    }


    override fun onDataChanged(videoDataList: List<VideoEpisode>) {
        // Unlike onRefresh, this takes the list from the event rather than from the callback's
        // model and does not scroll.
        recyclerClient.updateItems(videoDataList, false, false, true)
    }
}
