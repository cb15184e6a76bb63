/*
 * Inflates the library header layout into the given parent, then drives two parts of it: a banner
 * area run through the BookShelfBannerDispatcher service, and a filter header. initBannerView or
 * bindTabType must run before tryShowBannerView or tryHideBannerView. Those two methods return
 * early while bannerContainer is null, and the container is looked up only when a SHELF or HISTORY
 * banner is initialised with the service present. Shelf and history share one container holding
 * two sibling banner roots, and initialising either tab shows its own root and hides the other.
 * initFilterView installs the filter header at most once, and updateBackground recolours the
 * header for the expanded state.
 */
package app.library.bookshelf.header

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.gecko.resource.ResourceUtils
import app.image.LogUtils2
import app.library.filter.header.BookFilterHeader
import app.library.bookshelf.header.BookFilterHeader as FilterHeaderCallback
import app.tab2.TabType
import com.fenrivel.novel.advert.bookshelfbannerapi.BookShelfBannerDispatcher
import com.fenrivel.novel.pages.library.bookshelf.headershow.BookGuessFollowView
import ebooks.reader.mytopia.R

class BookShowHeaderViewWrapper(val context: Context, val parent: ViewGroup, val from: String) {
    /** from, the page this header sits on, under the name the filter header reads it by. */
    @JvmField
    val source: String = from

    /**
     * inflate with attachToRoot true returns the root it was given rather than the inflated view,
     * so headerView is the parent itself and the cast needs parent to be a LinearLayout.
     */
    val headerView: LinearLayout =
        LayoutInflater.from(context).inflate(R.layout.layout_library_header_view, parent, true) as LinearLayout
    var guessFollowView: BookGuessFollowView? = null

    /**
     * Stays null until a SHELF or HISTORY banner is initialised with the dispatcher service
     * available; while it is null, showing and hiding banners does nothing.
     */
    var bannerContainer: ViewGroup? = null
    /**
     * A non-null value marks the filter header as installed, which stops initFilterView from
     * adding it again.
     */
    @JvmField
    var bookFilterView: BookFilterHeader? = null

    fun initBannerView(type: TabType) {
        LogUtils2.debugLog("book_shelf_banner", "BookShowHeaderViewWrapper.initBannerView: type=$type ")
        val service = ResourceUtils.getService(BookShelfBannerDispatcher::class)
        // Without the service, nothing is initialised and bannerContainer keeps its current value,
        // possibly null.
        if (service == null) {
            LogUtils2.debugLog("book_shelf_banner", "BookShowHeaderViewWrapper.initBannerView: 101 ")
            return
        }
        when (type) {
            TabType.SHELF, TabType.HISTORY -> {
                initBookShelfBanner(type)
            }

            TabType.MINE -> {
                //我的tab页面不进行书架的 banner初始化
            }
            else -> {

            }
        }

    }

    /**
     * Lets the dispatcher set up the banner inside headerView, finds the container once, then
     * makes only the current tab's root visible. For example, going from SHELF to HISTORY sets
     * book_shelf_banner_root to GONE and book_history_banner_root to VISIBLE.
     */
    private fun initBookShelfBanner(tabType: TabType) {
        when (tabType) {
            TabType.SHELF -> {
                ResourceUtils.getService(BookShelfBannerDispatcher::class)?.initBookShelfBanner(headerView)
                if (bannerContainer == null) {
                    bannerContainer = headerView.findViewById(R.id.book_list_top_banner_container)
                }

                val listShowFocusBannerRoot = bannerContainer?.findViewById<ViewGroup>(R.id.book_history_banner_root)
                listShowFocusBannerRoot?.visibility = View.GONE
                val listShowFocusBlankRoot = bannerContainer?.findViewById<ViewGroup>(R.id.book_shelf_banner_root)
                listShowFocusBlankRoot?.visibility = View.VISIBLE
            }
            TabType.HISTORY -> {
                ResourceUtils.getService(BookShelfBannerDispatcher::class)?.initBookHistoryBanner(headerView)
                if (bannerContainer == null) {
                    bannerContainer = headerView.findViewById(R.id.book_list_top_banner_container)
                }
                val listShowFocusBlankRoot = bannerContainer?.findViewById<ViewGroup>(R.id.book_shelf_banner_root)
                listShowFocusBlankRoot?.visibility = View.GONE
                val listShowFocusBannerRoot = bannerContainer?.findViewById<ViewGroup>(R.id.book_history_banner_root)
                listShowFocusBannerRoot?.visibility = View.VISIBLE
            }
            else -> Unit
        }

    }

    /** initFilterView, as the history list builds its header. */
    fun initViews() = initFilterView()

    /** initBannerView for the tab the header sits on. */
    fun bindTabType(type: TabType) = initBannerView(type)

    fun initFilterView() {
        if (bookFilterView != null) {
            return
        }
        // This local shadows the field, which is assigned only after the view has been added to
        // its container. The callback is built from this wrapper and the app resources.
        val bookFilterView = BookFilterHeader(context, parent, FilterHeaderCallback(
            this,
            context.resources
        ))
        // The filter container becomes visible only at the moment the filter view is added to it.
        headerView.findViewById<ViewGroup>(R.id.book_filter_container).apply {
            this.addView(bookFilterView.view)
            visibility = View.VISIBLE
        }
        this.bookFilterView = bookFilterView
    }
    /**
     * Uses color_E2E2E2 when expanded and color_F6F6F6 otherwise; a null theme resolves the colour
     * without theme attributes.
     */
    fun updateBackground(expanded :Boolean) {
        headerView.setBackgroundColor(
            ResourcesCompat.getColor(
                context.resources,
                if (expanded) R.color.color_E2E2E2 else R.color.color_F6F6F6,
                null
            )
        )
    }


    /**
     * A no-op until bannerContainer is set; for MINE it only logs and leaves the container as it
     * is.
     */
    fun tryHideBannerView(type: TabType, host: Activity) {
        val container = bannerContainer ?: return
        when (type) {
            TabType.SHELF -> {
                ResourceUtils.getService(BookShelfBannerDispatcher::class)?.closeBookShelfBanner(container, host)
            }
            TabType.HISTORY -> {
                ResourceUtils.getService(BookShelfBannerDispatcher::class)?.closeBookHistoryBanner(container, host)
            }
            TabType.MINE -> {
                LogUtils2.debugLog("book_shelf_banner", "BookShowHeaderViewWrapper.tryHideBannerView: mine last read do not show banner ")

            }
            else -> Unit
        }
    }

    //展示 书架或者history 的 banner
    fun tryShowBannerView(host: Activity, type: TabType, callback: BookShelfBannerDispatcher.BannerData) {
        LogUtils2.debugLog("book_shelf_banner", "BookShowHeaderViewWrapper.tryShowBannerView: type=$type ")

        // The callback is passed on unchanged to the dispatcher's fill call for the matching tab.
        val container = bannerContainer ?: return
        when (type) {
            TabType.SHELF -> {
                ResourceUtils.getService(BookShelfBannerDispatcher::class)?.fillBookShelfBanner(container, host,
                    callback
                )
            }

            TabType.HISTORY -> {
                    ResourceUtils.getService(BookShelfBannerDispatcher::class)?.fillBookHistoryBanner(container, host, callback)
            }
            TabType.MINE -> {
                LogUtils2.debugLog("book_shelf_banner", "BookShowHeaderViewWrapper.tryShowBannerView: mine last read do not show banner ")
                // Unlike tryHideBannerView, the MINE case here hides the whole shared container.
                container.visibility = View.GONE
            }
            else -> Unit
        }
    }

}
