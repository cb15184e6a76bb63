/*
 * Turns stored attribution records into navigation, popups and reports. start and the merge
 * broadcast call tryPerformAttribution, which picks the version 1 or version 2 record from
 * UgManager and passes it to performUgUndertake. That method either acts at once, based on
 * receiver and cold start type, or loads a book cell model and lets ShowUgBookCallback open the
 * audio player, reader, detail page, back-flow popup or series player. Shared state is the context
 * from init (cleared by onDestroy), the isResumed flag set by start and stop, and the consumption
 * flags kept in UgManager's prefs.
 */
package com.fenrivel.novel.feature.coldboot

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import androidx.lifecycle.LifecycleOwner
import analytics.event.Params
import app.anchor.AnchorManager
import app.attribution.CachedUgBookCellSource
import app.attribution.PerformanceReporter
import app.attribution.UgBookCellFetcher
import app.attribution.UgLifecycleHandler
import app.attribution.UgManager
import reader.audio.AudioService.BookData2 as ListenBookParams
import app.backflow.pop.BackFlowHelper
import app.backflow.pop.BackFlowPopTask2
import app.backflow.pop.ReactivateBookDialog
import app.book.model.BookCategory
import app.talvetix.discover.TabLoadReason
import app.comic.ugevent.model.UgEvent
import app.common.util.CommonUtils
import app.gender.pref.GenderPreferenceHelper
import app.image.AppRuntime
import app.image.LocalConfig
import app.image.LogUtils2
import app.monitor.util.MonitorUtils
import app.navigation.AppNavigator
import app.report2.PageRecorder
import app.report2.ReportManager
import app.ug.model.UgDataModel
import app.widget.scheme.ServiceLocator
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.novel.feature.audio.IAudio
import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel
import com.fenrivel.novel.feature.series.ISeries
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment
import com.fenrivel.novel.pages.main.MainFragmentActivity
import com.fenrivel.novel.pop.PopTaskManager
import com.fenrivel.novel.rpc.model.AttributeTypeV2
import com.fenrivel.novel.rpc.model.ColdStartType
import com.fenrivel.novel.rpc.model.Receiver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import push.util.PushUtils

/**
 * The lifecycle owner drives this handler through init, then start and stop pairs, then onDestroy.
 * init must run before start, because every navigation and popup call reads the stored context.
 */
class UgDispatcher : UgLifecycleHandler {

    /**
     * ShowUgBookCallback reads this when the book data arrives, not when it subscribes. If
     * onDestroy runs while a fetch is in flight, the callback passes null to navigation.
     */
    var context: Context? = null

    /**
     * The receiver is built with two actions, and only "action_merge_af_update" triggers any work.
     * onDestroy unregisters it.
     */
    private val broadcastReceiver: AbsBroadcastReceiver =
        object : AbsBroadcastReceiver(
            "action_merge_af_update",
            "action_finish_cold_start"
        ) {
            override fun handleAction(context: Context, intent: Intent, action: String) {
                if (action == "action_merge_af_update") {
                    // isResumed is true only between start and stop, so a merge broadcast that
                    // arrives while stopped is dropped and not queued.
                    if (isResumed) {
                        // With the default arguments, isCallFromColdBoot is false, so
                        // tryPerformAttribution never takes its version 2 path from here. When
                        // version 1 is consumed and debug is off, it only reports "has no msg";
                        // otherwise it runs the version 1 record.
                        tryPerformAttribution(this@UgDispatcher)
                    }
                } else if (action == "action_finish_cold_start") {
                    // nothing to handle for this action
                }
            }
        }

    private var isResumed: Boolean = false
    /**
     * This is per instance and not persisted. It makes the first start of each dispatcher count as
     * a permission grant; later starts on the same instance do not.
     */
    private var isFirstEntry: Boolean = true

    /**
     * Worked cases. On a fresh install, the first start calls with (cold boot false, grant true).
     * On a later launch, the new instance's first start uses (true, true), and its second start
     * uses (true, false). Only that last case can reach the gender dialog in
     * tryPerformAttribution's "nothing to do" branch.
     */
    override fun start() {
        isResumed = true
        val hasEntered = LocalConfig.getInstance().getBoolean("has_entered_book_mall", false)
        if (!hasEntered) {
            // The flag is written before the attempt, so the first-entry path runs once per
            // install even if the attempt below throws.
            LocalConfig.getInstance().putBoolean("has_entered_book_mall", true)
            // Cold boot is false here, so the very first entry never tries the version 2 record.
            // It can only act on version 1, or report that nothing is left.
            tryPerformAttribution(this, isCallFromColdBoot = false, isFromPermissionGrant = true)
        } else {
            tryPerformAttribution(
                this,
                isCallFromColdBoot = true,
                isFromPermissionGrant = isFirstEntry
            )
        }
        // This is cleared only after the calls above, so they still read true on the first start.
        if (isFirstEntry) {
            isFirstEntry = false
        }
    }

    /**
     * This only clears the flag that gates the broadcast retry. Fetches already subscribed by
     * performUgUndertake still deliver to their callbacks.
     */
    override fun stop() {
        isResumed = false
    }

    @SuppressLint("CheckResult")
    override fun init(context: Context?) {
        // The stored context is later cast to Activity or MainFragmentActivity by several
        // branches, and some of them then do nothing.
        this.context = context
    }

    @SuppressLint("CheckResult")
    fun performUgUndertake(ugInfo: UgDataModel?, underTake: Boolean) {
        if (ugInfo == null) {
            return
        }
        val ugManager = UgManager.getInstance()
        // In the UG branch, version 1 shows the main popup with true and version 2 only sets its
        // consumed flag. Any other version gets just the report and the has_notify_ug flag.
        if (ugInfo.receiver == Receiver.UG) {
            // Undertake in Ug flow
            ReportManager.reportEvent("client_perform_under_take", Params().apply {
                put("status", "1")
                put("info", "under take info in UG")
                put("return_discover", underTake.toString())
                put("receiver", ugInfo.receiver?.name)
                put("fission_type", ugInfo.fissionType)
                put("creative_type", ugInfo.createType)
                put("media_source", ugInfo.campaignInfo?.mediaSource)
            })
            LogUtils2.infoLog(TAG, "performUGUndertake start UG undertake")
            // The core-ktx edit helper applies asynchronously by default, so the flag is in memory
            // at once but written to disk later.
            ugManager.prefs.edit { putBoolean("has_notify_ug", true) }
            if (ugInfo.version == 1L) {
                ugManager.showMainPopup(context, true)
            } else if (ugInfo.version == 2L) {
                ugManager.prefs.edit { putBoolean("ug_info_has_consumed_version2", true) }
            }

        } else {
            // Undertake in Fizzo flow
            LogUtils2.infoLog(TAG, "performUGUndertake start FIZZO undertake, cold start type: ${ugInfo.coldStartType?.name}")

            PerformanceReporter.reportPerformance("1", "under take info in FIZZO", underTake, ugInfo)

            // Only these five types skip the book fetch. Every other type goes to the book branch,
            // and so does a null coldStartType because each comparison is false. For example, a
            // null type fetches the book and then falls into the callback's else case, which only
            // logs and reports status "0".
            if (ugInfo.coldStartType == ColdStartType.No ||
                ugInfo.coldStartType == ColdStartType.Schema ||
                ugInfo.coldStartType == ColdStartType.RefreshTalveTix ||
                ugInfo.coldStartType == ColdStartType.Discover ||
                ugInfo.coldStartType == ColdStartType.CoinSignIn
            ) {
                LogUtils2.infoLog(TAG, "performUGUndertake start FIZZO undertake, do not need book info")
                PerformanceReporter.reportPerformance(
                    "1",
                    "under take info in FIZZO & do not need book info",
                    underTake,
                    ugInfo
                )
                // No and Discover have no case here. For them, only the popup, consumption and
                // validation steps below run.
                when(ugInfo.coldStartType) {
                    ColdStartType.Schema -> {
                        val schema = ugInfo.schema
                        // An empty schema opens nothing, but the record is still treated as
                        // handled below.
                        if (!MonitorUtils.isEmptyString(schema)) {
                            AppNavigator.openSchema(context, schema)
                        }
                    }
                    ColdStartType.RefreshTalveTix -> {
                        val ugUnderTake2ndEvent = UgEvent("event_ug_under_take_2nd")
                        // Other code subscribed on the message bus reacts to this event; nothing
                        // here waits for it.
                        BusProvider.post(ugUnderTake2ndEvent)
                    }
                    ColdStartType.CoinSignIn -> {
                        // The sign-type flag is set before either popup route, so it stays set
                        // even when the pop-task route finds no suitable fragment.
                        ugManager.prefs.edit { putBoolean("back_flow_sign_type", true) }
                        if (PopTaskManager.getInstance().isPopTaskEnabled) {
                            // The pop-task route attaches to the main activity's fragment only
                            // when the context is a MainFragmentActivity and the fragment is a
                            // LifecycleOwner. Otherwise this branch shows nothing.
                            val fragment = (context as? MainFragmentActivity)?.getTalveTixFragment()
                            if (fragment is LifecycleOwner) {
                                ServiceLocator.getService(IAlveNixLiteService::class.java).attachFragment(fragment)
                            }
                        } else {
                            ServiceLocator.getService(IAlveNixLiteService::class.java).showPopup()
                        }
                    }
                    else -> {
                    }
                }
                // This calls showMainPopup without the second argument, unlike the UG branch and
                // ShowUgBookCallback, which pass true and false.
                if (ugInfo.version == 1L) {
                    ugManager.showMainPopup(context)
                } else if (ugInfo.version == 2L) {
                    ugManager.prefs.edit { putBoolean("ug_info_has_consumed_version2", true) }
                }
                // This runs for every no-book type and every version. Its last argument is false,
                // whereas the recently-shown-anchor path in tryPerformAttribution passes true.
                UgManager.getInstance().reportClientValidated(ugInfo, underTake, false)
                // The gender dialog follows only for version 2 with No or RefreshTalveTix. The
                // cast throws if context is not an Activity.
                if (ugInfo.version == 2L && (ugInfo.coldStartType == ColdStartType.No || ugInfo.coldStartType == ColdStartType.RefreshTalveTix)) {
                    LogUtils2.infoLog(TAG, "checkDialogShouldShow because cold start type is NO or RefreshTalveTix")
                    GenderPreferenceHelper.getInstance().showIfNeeded(context as Activity)
                }
            } else {
                LogUtils2.infoLog(TAG, "performUGUndertake start FIZZO undertake, need book info")
                PerformanceReporter.reportPerformance(
                    "1",
                    "under take info in FIZZO & need book info",
                    underTake,
                    ugInfo
                )
                // With no cached model, UgBookCellFetcher runs on the io scheduler. With a cached
                // model, CachedUgBookCellSource has no subscribeOn and so runs on the calling
                // thread. Both deliver on the main thread to the same pair of callbacks. The
                // returned disposables are not kept, so nothing here can cancel delivery.
                if (ugManager.cachedBookModel == null) {
                    Observable.create(UgBookCellFetcher(ugManager))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShowUgBookCallback(ugManager, this, underTake, ugInfo),
                                    ShowUgBookErrorCallback(underTake, ugInfo))
                } else {
                    Observable.create(CachedUgBookCellSource(ugManager))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ShowUgBookCallback(ugManager, this, underTake, ugInfo),
                            ShowUgBookErrorCallback(underTake, ugInfo))
                }
            }
        }
    }

    override fun onDestroy() {
        context = null
        broadcastReceiver.unregisterAll()
    }

    /**
     * This is the onNext consumer for the book fetch and runs on the main thread. Navigation, the
     * main popup, the version 2 consumed flag and reportClientValidated all happen here instead of
     * in performUgUndertake.
     */
    class ShowUgBookCallback(
        private val ugManager: UgManager,
        private val dispatcher: UgDispatcher,
        private val underTake: Boolean,
        private val ugInfo: UgDataModel
    ) : Consumer<Any> {
        override fun accept(any: Any) {
            // An item that is not a UgBookCellModel throws here. RxJava then routes that throw to
            // the error consumer.
            val ugBookCellModel = any as UgBookCellModel?
            if (ugBookCellModel != null) {
                LogUtils2.infoLog(TAG, "show ug book by using cached data")
                // This is read at delivery time, so it reflects any init or onDestroy that
                // happened during the fetch.
                val context = dispatcher.context
                // For info other than version 2, version 1 already consumed blocks navigation
                // unless debug sync is on. reportClientValidated below still runs in that case.
                if (ugInfo.version != 2L && ugManager.isUgInfoConsumedVersion1() && !ugManager.isElbeRiaDebugEnabled()) {
                    LogUtils2.errorLogAlt("UgManager", "show ug book failed caused by has consumed ug info1")
                    PerformanceReporter.reportPerformance("0", "show ug book failed caused by has consumed ug info1", underTake)
                } else {
                    val pageRecorder = PageRecorder()
                    // Fallback attribution changes the module name and also sends a separate
                    // validated event. Every other attribute type gets "first_launch".
                    if (ugInfo.attributeType == AttributeTypeV2.AttributeFallBack) {
                        pageRecorder.extraInfo.put("module_name", "fail_first_launch")
                        ReportManager.reportEvent("client_activation_fallback_validated", Params().apply {
                            put("cold_start_type", ugInfo.coldStartType?.name)
                            put("media_source", ugInfo.dataSource?.name)
                            // Book and category ids are sent only when non-empty, while the schema
                            // is sent as it is.
                            if (!MonitorUtils.isEmptyString(ugInfo.bookId)) {
                                put("book_id", ugInfo.bookId)
                            }
                            if (!MonitorUtils.isEmptyString(ugInfo.categoryId)) {
                                put("category_id", ugInfo.categoryId)
                            }
                            put("user_source", ugInfo.campaignInfo.mediaSource)
                            put("schema", ugInfo.schema)
                        })
                    } else {
                        pageRecorder.extraInfo.put("module_name", "first_launch")
                    }
                    // The extras below are set once and shared by whichever page the cold start
                    // type opens.
                    pageRecorder.extraInfo.put("tab_name", "discover")
                    // Genre comes from the first book only, and an empty list leaves it unset.
                    if (ugBookCellModel.bookList.isNotEmpty()) {
                        pageRecorder.extraInfo.put("genre", ugBookCellModel.bookList[0].genre)
                    }
                    // The three book mall flags default to false, so an unset flag is recorded as
                    // "No".
                    pageRecorder.extraInfo.put(
                        "is_slided",
                        if (LocalConfig.getInstance().getBoolean("record_slide_in_book_mall", false)) "Yes" else "No"
                    )
                    pageRecorder.extraInfo.put(
                        "is_clicked",
                        if (LocalConfig.getInstance().getBoolean("record_click_in_book_mall", false)) "Yes" else "No"
                    )
                    pageRecorder.extraInfo.put(
                        "is_refreshed",
                        if (LocalConfig.getInstance().getBoolean("record_refresh_in_book_mall", false)) "Yes" else "No"
                    )
                    // This is the inverse of isAppAlive: a live app records "No".
                    pageRecorder.extraInfo.put("app_quit", if (AppRuntime.isAppAlive) "No" else "Yes")
                    LogUtils2.infoLog("UgManager", "try show ug book, ugInfo: $ugInfo")
                    when (ugInfo.coldStartType) {
                        // An empty list only logs. The popup, consumption and validation steps
                        // after the when still run.
                        ColdStartType.AudioPlay -> {
                            if (ugBookCellModel.bookList.isEmpty()) {
                                LogUtils2.infoLog("UgManager", "coldboot openAudioActivity fail, bookList is empty")
                            } else {
                                val book = ugBookCellModel.bookList[0]
                                (CommonUtils.getService(IAudio::class) as IAudio).playList?.stop()
                                ServiceLocator.getService(IAudio::class.java).playList?.setEnterFrom("first_launch")
                                val listenParams = ListenBookParams(
                                    book.bookId,
                                    book.bookName,
                                    book.author,
                                    book.thumbUrl,
                                    book.bookInfo.language,
                                    book.genre,
                                    null, null, null, null, null, null
                                )
                                // For the LIVE_AUDIO genre, the related id is the linked novel.
                                // For example, a live-audio book gets relatedNovelBookid, while
                                // any other genre gets its own bookId.
                                listenParams.relatedBookId = if (book.genre == BookCategory.LIVE_AUDIO.value) book.bookInfo.relatedNovelBookid else book.bookId
                                (CommonUtils.getService(IAudio::class) as IAudio).startPlay(
                                    context,
                                    listenParams,
                                    book.bookInfo.firstChapterGroupId,
                                    pageRecorder,
                                    "", "", "first_launch",
                                    true, false, null, false,
                                    "1"
                                )
                                LogUtils2.infoLog(
                                    "UgManager",
                                    "coldboot openAudioActivity -> listenBook:$listenParams firstChapterGroupId:${book.bookInfo.firstChapterGroupId}"
                                )
                            }
                        }
                        ColdStartType.Reader -> {
                            // The two calls differ only in the fifth argument: null normally, and
                            // "1" when the media source is "ug_pick_fizzo_anchor".
                            if (ugInfo.campaignInfo.mediaSource != "ug_pick_fizzo_anchor") {
                                AppNavigator.openReader(
                                    context,
                                    ugBookCellModel.bookList[0].bookId,
                                    pageRecorder,
                                    ugBookCellModel.bookList[0].genre,
                                    null,
                                    "1"
                                )
                            } else {
                                AppNavigator.openReader(
                                    context,
                                    ugBookCellModel.bookList[0].bookId,
                                    pageRecorder,
                                    ugBookCellModel.bookList[0].genre,
                                    "1",
                                    "1"
                                )
                            }
                        }
                        ColdStartType.Detail -> {
                            // This is "1" for the anchor media source and null otherwise, passed
                            // in the same position that the anchor Reader call fills with "1".
                            val fromFizzoAnchor = if (ugInfo.campaignInfo.mediaSource == "ug_pick_fizzo_anchor") "1" else null
                            val book = ugBookCellModel.bookList[0]
                            // The default-arguments bridge is called with every argument spelled
                            // out. The book's bookInfo goes in as a one-element list.
                            AppNavigator.`openBookDetail$default`(AppNavigator.INSTANCE,
                                context,
                                book.bookId,
                                pageRecorder,
                                "", -1, -1, true, book.genre, false, false, false, null,
                                listOf(book.bookInfo), null,
                                fromFizzoAnchor, false,
                                "1", false, 0
                            )
                        }
                        // The reader here has no inter feed, so this opens the reader as Reader does;
                        // only the is_inter_feed mark tells the two apart.
                        ColdStartType.UnlimitFeed -> {
                            // Setting "0" is the only difference from the Reader case below.
                            pageRecorder.extraInfo.put("is_inter_feed", "0")
                            if (ugInfo.campaignInfo.mediaSource != "ug_pick_fizzo_anchor") {
                                AppNavigator.openReader(
                                    context,
                                    ugBookCellModel.bookList[0].bookId,
                                    pageRecorder,
                                    ugBookCellModel.bookList[0].genre,
                                    null,
                                    "1"
                                )
                            } else {
                                AppNavigator.openReader(
                                    context,
                                    ugBookCellModel.bookList[0].bookId,
                                    pageRecorder,
                                    ugBookCellModel.bookList[0].genre,
                                    "1",
                                    "1"
                                )
                            }
                        }
                        // With pop tasks enabled, the popup is queued on the main fragment and
                        // shows nothing unless the context is a MainFragmentActivity with a
                        // LifecycleOwner fragment. Otherwise the dialog is shown directly.
                        ColdStartType.BackFlowPopup -> {
                            if (PopTaskManager.getInstance().isPopTaskEnabled) {
                                val activity = context as? MainFragmentActivity
                                if (activity != null) {
                                    val bookList = ugBookCellModel.bookList
                                    val encryptContext = ugBookCellModel.encryptContext
                                    val fragment = activity.getTalveTixFragment()
                                    if (fragment is LifecycleOwner) {
                                        PopTaskManager.getInstance().addPopTask(BackFlowPopTask2(bookList, encryptContext), fragment)
                                    }
                                }
                            } else {
                                val backFlowHelper = BackFlowHelper.getInstance()
                                val bookList = ugBookCellModel.bookList
                                val encryptContext = ugBookCellModel.encryptContext
                                val title = ugBookCellModel.title
                                if (CommonUtils.isEmpty(bookList)) {
                                    LogUtils2.errorLogAlt(
                                        "BackFlowHelper",
                                        "can not show dialog, list is empty. booklist size: ${bookList.size}"
                                    )
                                } else {
                                    // The direct dialog uses BackFlowHelper's own context, not the
                                    // dispatcher's. When that context is null, nothing is shown or
                                    // logged.
                                    val helperContext = backFlowHelper.context
                                    if (helperContext != null) {
                                        val book = bookList[0]
                                        // Only the first book is used, and only a NOVEL genre gets
                                        // the dialog.
                                        if (book.genre != BookCategory.NOVEL.value) {
                                            LogUtils2.errorLogAlt("BackFlowHelper", "show new dialog failed due to error book genre")
                                        } else {
                                            val dialog = ReactivateBookDialog(helperContext, true)
                                            dialog.bindData(book, encryptContext)
                                            // The dialog's own title stays unless the model
                                            // carries a non-empty one.
                                            if (!MonitorUtils.isEmptyString(title)) {
                                                dialog.titleView.text = title
                                            }
                                            dialog.show()
                                            LogUtils2.infoLog("BackFlowHelper", "show new dialog success")
                                        }
                                    }
                                }
                            }
                            // The anchor setup runs for the anchor media source whichever popup
                            // route ran above. It needs an Activity context.
                            if (ugInfo.campaignInfo.mediaSource == "ug_pick_fizzo_anchor") {
                                val activity = context as? Activity
                                if (activity != null) {
                                    val anchorManager = AnchorManager.getInstance()
                                    anchorManager.isEnabled = true
                                    // The layout is created lazily, so it is created once and
                                    // reused on later passes.
                                    if (anchorManager.anchorLayout == null) {
                                        anchorManager.createLayout()
                                    }
                                    // The lifecycle callbacks are registered with the application
                                    // on every pass through this branch.
                                    BaseApplication.getApplication()
                                        .registerActivityLifecycleCallbacks(anchorManager.lifecycleCallbacks)
                                    if (anchorManager.canShow(activity)) {
                                        anchorManager.showAnchorIfNeeded(activity)
                                    }
                                }
                            }
                        }
                        ColdStartType.VideoPlay -> {
                            // A null context skips both the player and the tab refresh.
                            if (context != null) {
                                // An empty book list passes an empty id to the series player
                                // instead of skipping it.
                                val bookId = ugBookCellModel.bookList.firstOrNull()?.bookId ?: ""
                                ServiceLocator.getService(ISeries::class.java).openSeriesPlayer(context, bookId, pageRecorder)
                                // This asks the tab fragment to refresh with the short-series
                                // reason, right after the player is opened.
                                AbsTalveTixFragment.requestRefreshFromActivity(TabLoadReason.SHORT_SERIES_FINISH_COLD_START, true)
                            }
                        }
                        else -> {
                            // This catches a null type and any type without a case above. The main
                            // popup and consumption steps below still run.
                            LogUtils2.errorLogAlt("UgManager", "cold start type is not set, need not to show Ug Book")
                            PerformanceReporter.reportPerformance(
                                "0",
                                "cold start type is not set, need not to show Ug Book",
                                underTake
                            )
                        }
                    }
                    // This runs after every cold start case, including the ones that showed
                    // nothing. Only version 2 gets its consumed flag here.
                    ugManager.showMainPopup(context, false)
                    if (ugInfo.version == 2L) {
                        ugManager.prefs.edit { putBoolean("ug_info_has_consumed_version2", true) }
                    }
                }
                // This runs both when a book was shown and when the consumed version 1 check
                // blocked it.
                ugManager.reportClientValidated(ugInfo, underTake, false)
            } else {
                // Nothing is shown or validated, and version 2 is not marked consumed, so a later
                // cold boot can try the same record again.
                LogUtils2.errorLogAlt(TAG, "get cached book data empty, failed to show ug book")
                ReportManager.reportEvent("client_perform_under_take", Params().apply {
                    put("status", "0")
                    put("info", "get cached book data empty, failed to show ug book")
                    put("return_discover", underTake.toString())
                    put("receiver", ugInfo.receiver?.name)
                    put("fission_type", ugInfo.fissionType)
                    put("creative_type", ugInfo.createType)
                    put("media_source", ugInfo.campaignInfo?.mediaSource)
                })
            }
        }
    }

    /**
     * This is the onError consumer for the book fetch. It only reports status "0" with the error
     * message. It does not mark anything consumed or call reportClientValidated.
     */
    class ShowUgBookErrorCallback(private val underTake: Boolean, private val ugInfo: UgDataModel?) : Consumer<Any> {
        override fun accept(any: Any) {
            // RxJava hands onError a Throwable, so this cast matches what the subscribe call
            // passes.
            val err = any as Throwable
            LogUtils2.errorLogAlt(TAG, "get cached book data failed: ${err.message}, failed to show ug book")
            ReportManager.reportEvent("client_perform_under_take", Params().apply {
                put("status", "0")
                put("info", "get cached book data failed, error msg: ${err.message}")
                put("return_discover", underTake.toString())
                put("receiver", ugInfo?.receiver?.name)
                put("fission_type", ugInfo?.fissionType)
                put("creative_type", ugInfo?.createType)
                put("media_source", ugInfo?.campaignInfo?.mediaSource)
            })
        }
    }

    companion object {
        private const val TAG = "UgDispatcher"

        /**
         * Decision table. When version 1 is consumed and either debug is off or this is a cold
         * boot, the version 2 record runs if it is unconsumed and this is a cold boot; otherwise
         * nothing runs. In every other case, the version 1 record runs unless an anchor was
         * recently shown. For example, a cold boot with version 1 consumed and version 2
         * unconsumed runs version 2. A non-cold-boot call with debug on replays version 1.
         */
        fun tryPerformAttribution(
            dispatcher: UgDispatcher,
            isCallFromColdBoot: Boolean = false,
            isCallFromTabChange: Boolean = false,
            isFromPermissionGrant: Boolean = false
        ) {
            try {
                PerformanceReporter.reportPerformance("1", "try start under take", isCallFromColdBoot)
                val ugManager = UgManager.getInstance()
                LogUtils2.infoLog(TAG, "perform attribution in new flow")
                // When debug is on, a cold boot still goes through the consumed check. Only calls
                // that are not cold boots bypass it to replay version 1.
                if (ugManager.isUgInfoConsumedVersion1() && (!ugManager.isElbeRiaDebugEnabled() || isCallFromColdBoot)) {
                    if (!ugManager.prefs.getBoolean("ug_info_has_consumed_version2", false) && isCallFromColdBoot) {
                        LogUtils2.infoLog(TAG, "try attribution 2 in new flow")
                        PerformanceReporter.reportPerformance("1", "try start under take info 2", isCallFromColdBoot, ugManager.ugInfoVersion2)
                        dispatcher.performUgUndertake(ugManager.ugInfoVersion2, isCallFromColdBoot)
                    } else {
                        // The gender dialog is shown here only on a cold boot that is not the
                        // instance's first start.
                        if (isCallFromColdBoot && !isFromPermissionGrant) {
                            LogUtils2.infoLog(TAG, "perform attribution in new flow failed, check gender dialog should show")
                            GenderPreferenceHelper.getInstance().showIfNeeded(dispatcher.context as Activity, true)
                        }
                        PerformanceReporter.reportPerformance("0", "has no msg to perform under take", isCallFromColdBoot)
                    }
                } else {
                    // A recently shown anchor skips the undertake. The record is still validated,
                    // with the last argument true, and the main popup is still shown.
                    if (AnchorManager.getInstance().wasRecentlyShown()) {
                        ugManager.showMainPopup(dispatcher.context, true)
                        ugManager.reportClientValidated(ugManager.ugInfoVersion1, isCallFromColdBoot, true)
                        PerformanceReporter.reportPerformance("0", "cancel due tt deeplink", isCallFromColdBoot)
                    } else {
                        LogUtils2.infoLog(TAG, "try attribution 1 in new flow")
                        PerformanceReporter.reportPerformance("1", "try start under take info 1", isCallFromColdBoot, ugManager.ugInfoVersion1)
                        dispatcher.performUgUndertake(ugManager.ugInfoVersion1, isCallFromColdBoot)
                    }
                }
            } catch (e: Throwable) {
                // This catches any throw from the synchronous part, including the Activity casts
                // in performUgUndertake. Errors raised later in the main-thread book callbacks
                // happen outside this try.
                PushUtils.reportUnreachable("tryPerformAttribution, err msg: ${e.message}")
            }
        }
    }
}
