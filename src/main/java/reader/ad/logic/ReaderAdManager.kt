/*
 * Plugs advertising into the reader as a care component that acts as its own feature and its own
 * page callback. attachReaderContext sets up the bottom banner and, when ads are enabled, the
 * in-chapter interstitial, in-chapter and failed-card delegators. initChapterAds sets up
 * chapter-before, chapter-end reward, protect, lock and exit ads, and runs either during attach or
 * later from onDataChanged, depending on isMainThreadEnabled. Each ad business obtained is wrapped
 * in an AdReaderClient and attached to the reader context. onBookInfoReady hooks data flow
 * listeners into the book's log dispatcher and registers privilegeListener, which onToast
 * unregisters before it may clear the ad cache.
 */
package reader.ad.logic

import android.view.View
import app.config.model.AdConfigV320Model
import app.config.model.AdLeaksOptModel
import app.debug.DebugSettings
import app.image.LogUtils2
import app.player.callback.AppUtils
import app.reader.api2.ReaderFeature
import app.reader.api2.ReaderPageCallback
import app.reader.bridge.AdReaderClient
import app.reader.bridge.ListenerDelegate
import app.reader.bridge.ReaderListenerStub
import app.reader.chapter.ReaderLogDispatcher
import reader.ReaderClient
import app.reader.config2.ReaderConfigSegment
import app.reader.core.AbsReaderCare
import app.reader.core.ReaderContext
import app.reader.model.ReaderBaseModel
import app.report2.ReportManager
import app.service.getService
import app.settings.ssconfig.SsConfigManager
import analytics.event.Params
import chapter.ChapterItem
import com.fenrivel.novel.advert.adadkapi.AdCacheManagerDelegator
import com.fenrivel.novel.advert.adfailedcard.api.AdFailedCardDelegator
import com.fenrivel.novel.advert.chapterbeforead.api.ChapterBeforeAdDelegator
import com.fenrivel.novel.advert.chapterendrewardapi.ChapterEndRewardExhibitor
import com.fenrivel.novel.advert.chapterinside.interstitial.api.ChapterInsideInterstitialDelegator
import com.fenrivel.novel.advert.chapterinsidead.api.ChapterInsideAdDelegator
import com.fenrivel.novel.advert.chapterlockadapi.IChapterLockAdExhibitor
import com.fenrivel.novel.advert.chapterprotect.api.ChapterProtectDelegator
import com.fenrivel.novel.advert.readerbottombannerapi.BottomBannerExhibitor
import com.fenrivel.novel.advert.readerexitadapi.IReaderExitAdApi
import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator
import ebooks.reader.mytopia.bookreader.R
import reader.args.PagesArgs
import reader.page.data.PageData

class ReaderAdManager : AbsReaderCare(), ReaderPageCallback, ReaderFeature {

    /**
     * Built on first access to value, receiving this manager; both in-chapter delegators in
     * attachReaderContext share this single instance.
     */
    private val adBridge: Lazy<SequelFactory> = lazy { SequelFactory(this) }

    /**
     * The reader gets this same object from getFeature and getPageCallback.
     */
    override fun getFeature(): ReaderFeature = this

    override fun getPageCallback(): ReaderPageCallback = this

    override fun getBusinessName(): String
        = "ReaderAdManager"

    override fun getPriority(): Int
        = 1

    /**
     * Chapter ads are set up here only when isMainThreadEnabled is true; otherwise
     * attachReaderContext calls initChapterAds itself. Nothing happens when no reader context is
     * attached.
     */
    override fun onDataChanged() {
        readerContext?.run {
            if (isMainThreadEnabled) {
                initChapterAds()
            }
        }
    }

    override fun onChaptersLoaded(dst: PageData, pre: MutableList<PageData>, hasNext: Boolean) {
        AppUtils.handlePageData(dst, pre)
    }

    /**
     * Always returns false, so this manager never blocks a page turn, whatever
     * AppUtils.shouldInterceptRequest does.
     */
    override fun onBeforeTurn(args: PagesArgs?, data: ReaderBaseModel, isPre: Boolean): Boolean {
        AppUtils.shouldInterceptRequest(args, data)
        return false
    }

    override fun onBookInfoReady(readerClient: ReaderClient) {
        readerContext?.let { context ->
            context.bookInfo?.let {
                // The cast throws a ClassCastException if the book's appHost is not a
                // ReaderLogDispatcher.
                val readerLogDispatcher = it.appHost as ReaderLogDispatcher
                getService(BottomBannerExhibitor::class)?.dataFlowListener?.let { external ->
                    val listenerDelegate = ListenerDelegate(external)
                    // Creates the dispatcher's listener set on first need; without it the
                    // null-safe add below would silently do nothing.
                    if (readerLogDispatcher.listeners == null) {
                        readerLogDispatcher.listeners = HashSet()
                    }
                    readerLogDispatcher.listeners?.add(listenerDelegate)
                }
                // Unlike the banner listener, the lock ad listener is asked for with the reader
                // context as its argument.
                getService(IChapterLockAdExhibitor::class)?.getDataFlowListener(context)?.let { external ->
                    val listenerDelegate = ListenerDelegate(external)
                    if (readerLogDispatcher.listeners == null) {
                        readerLogDispatcher.listeners = HashSet()
                    }
                    readerLogDispatcher.listeners?.add(listenerDelegate)
                }
                // Runs only when bookInfo is present, and only after any listener delegates have
                // been added.
                readerLogDispatcher.attachReader(readerClient)
            }
        }
        // Calling toString on a null result gives the text "null", so the report is still sent
        // when the privilege service is missing.
        val allPrivilege = getService(IUserPrivilegeFacade::class)?.allPrivilege.toString()
        ReportManager.onReport("dev_userprivilege_status", Params().apply {
            put("privilege", allPrivilege)
        })
        val pageTurnMode = readerClient.readerSetting.pageTurnMode
        ReportManager.onReport("dev_bottom_banner_page_turn_mode", Params().apply {
            put("page_turn_mode", pageTurnMode)
        })
        // Registration checks only the remote config flag, not the debug switches that isAdEnabled
        // also accepts, so a debug-only ad mode leaves privilegeListener unregistered.
        val adConfig = SsConfigManager.getValue<AdConfigV320Model>("ad_config_v320", AdConfigV320Model())
        if (adConfig.isEnable) {
            UserPrivilegeDelegator.INSTANCE.registerPrivilegeListener(privilegeListener)
        }
    }

    override fun attachReaderContext(readerContext: ReaderContext) {
        super.attachReaderContext(readerContext)
        val context = readerContext.activity.baseContext
        // Banner setup is skipped when the layout has no ad_banner_container view or the banner
        // service is missing.
        readerContext.activity.findViewById<View?>(R.id.ad_banner_container)?.let {
            getService(BottomBannerExhibitor::class)?.init(context, it, ReaderListenerStub())
        }
        // When ads are off, none of the three delegators below is initialised, and a native_ads
        // no-request event with reason ad_config_v320 is reported instead.
        if (isAdEnabled()) {
            ChapterInsideInterstitialDelegator.INSTANCE.run {
                init(readerContext, adBridge.value)
                val adReaderBusiness = getAdReaderBusiness(readerContext)
                adReaderBusiness?.let {
                    AdReaderClient(it).attachReaderContextWithReport(readerContext)
                }
            }
            ChapterInsideAdDelegator.INSTANCE.run {
                init(readerContext, adBridge.value)
                val adReaderBusiness = getAdReaderBusiness(readerContext)
                adReaderBusiness?.let {
                    AdReaderClient(it).attachReaderContextWithReport(readerContext)
                }
            }
            // The failed-card delegator is initialised with the context only and gets no
            // SequelFactory.
            AdFailedCardDelegator.INSTANCE.run {
                init(readerContext)
                getAdReaderBusiness(readerContext)?.let {
                    AdReaderClient(it).attachReaderContextWithReport(readerContext)
                }
            }
        } else {
            val bookId = readerContext.bookId
            ReportManager.onReport("ad_no_request_result", Params().apply {
                put("ad_type", "native_ads")
                put("position", "nothing")
                put("error_reason", "ad_config_v320")
                // book_id is added only when the context has one; the other three fields are
                // always sent.
                if (bookId != null) {
                    put("book_id", bookId)
                }
            })
        }
        // This is the attach-time path for chapter ads; when isMainThreadEnabled is true,
        // onDataChanged takes it over instead.
        if (!readerContext.isMainThreadEnabled) initChapterAds()
        // The banner business is attached whether or not ads are enabled.
        getService(BottomBannerExhibitor::class)?.adReaderBusiness?.let { controller ->
            LogUtils2.debug("ReaderAdManager", "ReaderLogicController.initController: readerBottomBannerBusiness ")
            AdReaderClient(controller).attachReaderContextWithReport(readerContext)
        }
    }

    fun initChapterAds() {
        // Returns without doing anything if no reader context is attached yet.
        val readerContext = readerContext ?: return
        val context = readerContext.activity.baseContext
        // The lock and exit ad services are initialised even when ads are disabled.
        getService(IChapterLockAdExhibitor::class)?.init(context)
        getService(IReaderExitAdApi::class)?.init(context)
        if (isAdEnabled()) {
            // Read but not used further here.
            val adLeaksOptModel = SsConfigManager.getValue<AdLeaksOptModel>("ad_leaks_opt_v440", AdLeaksOptModel())
            ChapterBeforeAdDelegator.INSTANCE.run {
                // Each call creates a new ChapterBeforeAdListener bound to the current context.
                init(readerContext, ChapterBeforeAdListener(readerContext))
                getAdReaderBusiness(readerContext)?.let {
                    AdReaderClient(it).attachReaderContextWithReport(readerContext)
                }
            }
            LogUtils2.info("chapterendreward_module", "ReaderLogicController.initController: using new chapter end reward ")
            // The reward business gets the application context, not the activity base context used
            // for the other services.
            getService(ChapterEndRewardExhibitor::class)?.getAdReaderBusiness(
                readerContext.appContext,
                ChapterEndRewardListener(readerContext)
            )?.let {
                AdReaderClient(it).attachReaderContextWithReport(readerContext)
            }
        } else {
            // The disabled case reports ad_type interstitial_ads here, whereas attachReaderContext
            // reports native_ads.
            LogUtils2.warn("ReaderAdManager", "ad enable is false!")
            val bookId = readerContext.bookId
            ReportManager.onReport("ad_no_request_result", Params().apply {
                put("ad_type", "interstitial_ads")
                put("position", "nothing")
                put("error_reason", "ad_config_v320")
                if (bookId != null) {
                    put("book_id", bookId)
                }
            })
        }
        // Protect, lock and exit ad businesses are attached whether or not ads are enabled.
        ChapterProtectDelegator.INSTANCE.getAdReaderBusiness(readerContext)?.let {
            AdReaderClient(it).attachReaderContextWithReport(readerContext)
        }
        getService(IChapterLockAdExhibitor::class)?.getAdReaderBusiness(ReaderListenerStub())?.let { controller ->
            LogUtils2.debug("ReaderAdManager", "ReaderLogicController.initController: 249 ")
            AdReaderClient(controller).attachReaderContextWithReport(readerContext)
        }
        getService(IReaderExitAdApi::class)?.adReaderBusiness?.let { controller ->
            LogUtils2.debug("ReaderAdManager", "ReaderLogicController.initController: readerExitAdBusiness ")
            AdReaderClient(controller).attachReaderContextWithReport(readerContext)
        }

    }

    // Ads are on when the remote config enables them or any debug ad test switch is set.
    fun isAdEnabled(): Boolean {
        // Example: isEnable false with only isChapterAdTestOn true yields true, and all four false
        // yields false. The non-short-circuit or reads every debug switch each time.
        val flag = SsConfigManager.getValue(
            "ad_config_v320",
            AdConfigV320Model()
        ).isEnable
        return flag or DebugSettings.getInstance().isChapterEndAdTestOn or DebugSettings.getInstance().isChapterPageAdTestOn or DebugSettings.getInstance().isChapterAdTestOn
    }

    override fun setPageConfig(segment: ReaderConfigSegment) {
    }

    /**
     * Unregisters the same privilegeListener instance that onBookInfoReady registered. The cache
     * is cleared only when cacheOptEnabled is set in ad_leaks_opt_v440, the same key that
     * initChapterAds reads.
     */
    override fun onToast(bookId: String) {
        UserPrivilegeDelegator.INSTANCE.unRegisterPrivilegeListener(privilegeListener)
        val adParams = SsConfigManager.getValue<AdLeaksOptModel>("ad_leaks_opt_v440", AdLeaksOptModel())
        if (adParams.cacheOptEnabled) {
            AdCacheManagerDelegator.INSTANCE.clearReaderAdCache()
        }
    }

    override fun onTipsShown(chapterItem: ChapterItem, pageIndex: Int) {
    }

    override fun onReset() {}

    /**
     * Reports no pages of its own, and isReady below always reports false.
     */
    override fun getPageCount(): Int {
        return 0
    }

    override fun isReady(): Boolean = false
    override fun onInit() {}
    override fun onCreate() {}
    override fun onAttach() {}
    override fun onStart() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onStop() {}
    override fun onLoad() {}
    override fun onError2(error: Throwable) {}

    override fun onRelease() {}
    override fun shouldShowTips() = false
    override fun onTipsClose() {}
    override fun onPageScrolled(currentPageIndex: Int, progress: Int) {}
    override fun onDestroy() {}
    override fun onPageSelected(pageIndex: Int) {}
    /**
     * Initialised when the manager is constructed even though it is declared last, so register and
     * unregister calls always see one shared instance.
     */
    private val privilegeListener = PrivilegeListener()

}
