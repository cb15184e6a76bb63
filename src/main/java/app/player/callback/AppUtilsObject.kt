/*
 * Gives Java callers static entry points, through @JvmStatic, to the top-level helpers of this
 * package and to app.util2.AppUtils, with members mostly passing their arguments through
 * unchanged. Many names are aliases of one another: several getters return the same comment api,
 * and several page-record members read the same source. The `$default`-style members and the mask
 * forms take a bit mask that swaps chosen arguments for fixed defaults before forwarding. A few
 * members do the work here: posting blocks to the task executor, converting a stored comic chapter
 * row, computing dp as a float, and opening a page by URL. The only state is the newInstallUser
 * flag.
 */
package app.player.callback

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.os.Vibrator
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.recyclerview.widget.RecyclerView
import androidx.room.TypeConverter
import androidx.viewpager.widget.ViewPager
import app.common.apm.MonitorReporter
import app.common.kit.KitContext
import app.common.kit.event.IEventEmitter
import app.common.kit.plugin.KitPluginList
import app.monitor.util.MonitorUtils as Ensure
import app.network.NetworkUtils
import app.common.network.http.NetworkException
import app.common.process.ProcessLogger
import app.rpc.RpcException
import app.rpc.RpcService as RpcServiceFactory
import app.common.util.SafeCallUtils
import app.common.web.intercept.InterceptResponse
import app.novel.base.assets.ActivityAssetsInjector
import app.novel.base.assets.ContextAssetsInjector
import app.novel.base.builder.OptionsBuilder
import app.debug.DebugFlags as AppConfig
import analytics.event.Params as ReportArgs
import app.locale.LocaleManager2 as LanguageManager
import app.locale.LocaleUtils as LocaleManager
import app.novel.base.net.error.ApiException
import app.novel.base.report.IPageRecordProvider
import app.report2.PageRecorder
import app.novel.base.storage.FileCache
import app.novel.base.storage.StorageManager
import app.novel.base.storage.kv.KvSharedPreferences
import app.novel.base.task.TaskScheduler
import app.novel.base.task.work.NamedTask
import app.image.ClickObservables as ClickThrottle
import app.image.HtmlTagHandler
import app.image.JsonUtils
import app.image.LogUtils2 as LogWrapper
import app.image.ScreenUtils
import app.novel.base.widget.swipe.ISwipeBackHost
import app.novel.base.widget.touch.PressTouchListener
import app.rpc.api.TalveTixApi
import app.rpc.api.UgcCommentApi as CommentApi
import app.rpc.api.UgcCommentApi as CommunityApi
import app.rpc.api.BookshelfApi as FeedbackApi
import app.push.core.api.PushApi
import app.rpc.api.ReaderApi as ReadingApi
import app.rpc.api.SearchApi
import app.novel.biz.book.comment.ICommentReporter
import app.novel.biz.book.progress.IProgressService
import app.novel.biz.book.progress.ProgressInfo
import app.bookend.plan.PlanSource as RecommendScene
import app.novel.biz.book.record.IIntentRecorder
import app.book.model.BookKind as ContentType
import app.book.model.BookKind as SyncStatus
import app.novel.biz.book.shelf.service.IAudioAutoPlayController
import app.novel.biz.book.shelf.service.IBookshelfService
import app.novel.biz.hybrid.EventDispatcher
import app.novel.biz.hybrid.event.IEventDispatcher
import app.novel.biz.hybrid.intercept.InterceptCache
import app.novel.biz.resource.ResourceEntity
import app.novel.biz.service.audio.IAudioHistory
import reader.audio.AudioPlayer as IAudioPlayer
import app.reader.download.DownloadListener as BookDownloadSource
import app.novel.biz.service.feature.IFeatureSwitch
import app.novel.biz.service.navigation.INavigator
import app.novel.biz.service.navigation.IPageOpener
import app.novel.biz.service.navigation.callback.NavigationCallback
import app.novel.biz.service.reader.IReaderSettings
import app.novel.biz.service.resource.ResourceModel
import app.novel.biz.service.router.IRouterService
import app.novel.biz.service.router.IWebRouter
import com.bytedance.news.common.service.manager.IService
import lib.infra.common.settings.service.registry.ServiceManager
import app.novel.biz.spark.bridge.SparkBridgeContext
import app.novel.biz.spark.plugin.SparkLifecyclePlugin
import app.player.entity.PlayEntity
import app.lorderex.layer.listener.PlayerStateListener
import reader.audio.AudioService
import player.sdk.core.log.VideoShopLogger
import app.reader.catalog.ReaderCatalogProvider
import app.reader.intercept.InterceptArgs
import app.reader.page.ChapterPageData
import com.bytedance.baselib.R
import com.bytedance.common.utility.Logger
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaBuilder
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.belnevio.reader.lib.datalevel.model.Catalog
import com.facebook.soloader.SoLoader
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.model.VideoRef
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.internal.UserUtils
import com.twitter.sdk.android.core.models.Card
import com.twitter.sdk.android.core.models.MediaEntity
import com.twitter.sdk.android.core.models.Tweet
import com.twitter.sdk.android.core.models.User
import com.twitter.sdk.android.core.models.UserValue
import com.twitter.sdk.android.tweetui.FormattedUrlEntity
import com.google.android.play.core.splitcompat.SplitCompat
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout
import com.fenrivel.novel.config.IDistributionFlavorConfig
import com.fenrivel.novel.feature.audio.IAudio
import com.fenrivel.novel.feature.bookdownload.IBookDownload
import com.fenrivel.novel.feature.chatbot.IChatBot
import com.fenrivel.novel.feature.comic.IComic
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.feature.download.IDownload
import com.fenrivel.novel.feature.mine.IMine
import com.fenrivel.novel.feature.series.ISeries
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView
import com.fenrivel.novel.reader.data.CatalogExtra
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.fenrivel.novel.rpc.model.DelNovelCommentRequest
import com.fenrivel.novel.rpc.model.DelNovelCommentResponse
import com.fenrivel.novel.rpc.model.GetBookCommentListRequest
import com.fenrivel.novel.rpc.model.GetBookCommentListResponse
import com.fenrivel.novel.rpc.model.GetCellChangeRequest
import com.fenrivel.novel.rpc.model.GetCellChangeResponse
import com.fenrivel.novel.rpc.model.GetCommonPlanRequest
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoRequest
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoResponse
import com.fenrivel.novel.rpc.model.GetUserRelationRequest
import com.fenrivel.novel.rpc.model.GetUserRelationResponse
import com.fenrivel.novel.rpc.model.ReportCommentRequest
import com.fenrivel.novel.rpc.model.ReportCommentResponse
import com.fenrivel.novel.rpc.model.ReportRequest
import com.fenrivel.novel.rpc.model.ReportResponse
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2
import com.fenrivel.novel.rpc.model.TabScene
import io.reactivex.Observable
import okhttp3.CertificatePinner
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.reflect.KClass
import org.json.JSONArray
import org.json.JSONObject

/**
 * The name under which the app's classes call the helpers of AppUtils.kt (whose own class is
 * AppUtilsKt): each member hands on to the top-level function of the same name.
 */
object AppUtils {
    /**
     * Wraps block in a lambda of its own before handing it to the throttled-click helper.
     * setOnClick and setOnClickAction take the same path for Java callers that hold a Function0.
     */
    @JvmStatic
    fun setThrottledClickListener(view: View, block: () -> Any?) = app.player.callback.setThrottledClickListener(view) { block() }

    /**
     * Also reached as getSharedPreferences, getPrefs and getPrivate, which all call the same
     * helper.
     */
    @JvmStatic
    fun getPrivatePrefs(context: Context, name: String): SharedPreferences = app.player.callback.getPrivatePrefs(context, name)

    /**
     * The Kotlin defaults (type null, alpha -1f, colorRes -1, both press callbacks null) are the
     * values `bindPressFeedback$default` puts in for masked arguments, so both entry points agree
     * on what an omitted argument means.
     */
    @JvmStatic
    fun bindPressFeedback(view: View, action: () -> Unit, type: Int? = null, alpha: Float = -1f, @ColorRes colorRes: Int = -1, onPressDown: (() -> Unit)? = null, onPressUpCancel: (() -> Unit)? = null) = app.player.callback.bindPressFeedback(view, action, type, alpha, colorRes, onPressDown, onPressUpCancel)

    /**
     * Goes to this package's dp2px. dpToPx goes to app.util2.AppUtils instead, and dpToPxF
     * computes a float here.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = app.player.callback.dp2px(context, dp)

    /**
     * Also reached as getPublic.
     */
    @JvmStatic
    fun getPublicPrefs(context: Context, name: String): SharedPreferences = app.player.callback.getPublicPrefs(context, name)

    @JvmStatic
    fun fetchComic(comic: IComic, bookId: String, isPreload: Boolean, triggersPreemptiveDownload: Boolean, flags: Int, marker: Any?) = app.player.callback.fetchComic(comic, bookId, isPreload, triggersPreemptiveDownload, flags, marker)

    /**
     * getPublicUserDir calls this member, so both return the same directory for the same namespace
     * and id.
     */
    @JvmStatic
    fun getUserDirectory(namespace: String, id: String): File = app.player.callback.getUserDirectory(namespace, id)

    @JvmStatic
    fun applyTextAppearance(view: TextView, @StyleRes styleRes: Int, @ColorRes colorRes: Int) = app.player.callback.applyTextAppearance(view, styleRes, colorRes)

    @JvmStatic
    fun showKeyboard(view: View) = app.player.callback.showKeyboard(view)

    /**
     * getSeriesConfig forwards the same arguments to the same helper.
     */
    @JvmStatic
    fun getSeriesInfo(series: ISeries, byForce: Boolean, syncOrder: Boolean, flags: Int, marker: Any?) = app.player.callback.getSeriesInfo(series, byForce, syncOrder, flags, marker)

    /**
     * showKeyboard(Context) and getPageRecorder(Context) use this to reach the activity behind a
     * context.
     */
    @JvmStatic
    fun findActivity(context: Context?): Activity? = app.player.callback.findActivity(context)

    @JvmStatic
    fun reportComment(reporter: ICommentReporter, type: Int, reason: Int, groupId: String, commentId: String, extra1: String?, extra2: String?, extra3: String?, extra4: String?, position: Int?, flags: Int, marker: Any?) = app.player.callback.reportComment(reporter, type, reason, groupId, commentId, extra1, extra2, extra3, extra4, position, flags, marker)

    @JvmStatic
    fun dismissContinueRead(read: IContinueRead, dialogHideType: Int, extra: Any?, flags: Int, marker: Any?) = app.player.callback.dismissContinueRead(read, dialogHideType, extra, flags, marker)

    @JvmStatic
    fun <T> safeSubList(list: List<T>?, fromIndex: Int, toIndex: Int): List<T> = app.player.callback.safeSubList(list, fromIndex, toIndex)

    /**
     * A null context returns 0 without calling the helper. getScreenHeight and getScreenWidth
     * treat a null activity the same way.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = if (context == null) 0 else app.player.callback.getStatusBarHeight(context)

    /**
     * talveTixApi() returns the same helper's result.
     */
    @JvmStatic
    fun getTalveTixApi(): TalveTixApi = app.player.callback.getTalveTixApi()

    @JvmStatic
    fun playAudio(audio: IAudio, context: Context, record: AudioService.BookData2, bookId: String?, recorder: PageRecorder?, chapterId: String?, from: String?, authorId: String?, isLocal: Boolean, coverClear: Boolean, position: Int?, isDefaultShow: Boolean, startPoolOffset: String?, flags: Int, marker: Any?) = app.player.callback.playAudio(audio, context, record, bookId, recorder, chapterId, from, authorId, isLocal, coverClear, position, isDefaultShow, startPoolOffset, flags, marker)

    @JvmStatic
    fun openSchemeLink(router: IRouterService, context: Context, scheme: String, clickFrom: String?, subFrom: String?, originId: Int?, extra: String?, keepTag: Int, enterParams: PageRecorder?, originPageId: Int?, flags: Int, marker: Any?) = app.player.callback.openSchemeLink(router, context, scheme, clickFrom, subFrom, originId, extra, keepTag, enterParams, originPageId, flags, marker)

    /**
     * Overload for a TaskScheduler. The TaskExecutor form of postTask further down builds its own
     * observer and posts to the main thread.
     */
    @JvmStatic
    fun postTask(scheduler: TaskScheduler, taskName: String, executeContent: () -> Unit) = app.player.callback.postTask(scheduler, taskName, executeContent)

    /**
     * Also overloaded for a TaskExecutor, which goes through postTaskScheduled instead of this
     * helper.
     */
    @JvmStatic
    fun postTaskDelayed(scheduler: TaskScheduler, taskName: String, delay: Long, executeContent: () -> Unit) = app.player.callback.postTaskDelayed(scheduler, taskName, delay, executeContent)

    /** postTaskScheduled for callers that hand the task center proxy itself. */
    @JvmStatic
    fun postTaskDelayed(executor: app.task.TaskExecutor, taskName: String, delay: Long, block: Function0<*>) = postTaskScheduled(executor, taskName, delay, block)

    /**
     * CommentApi and CommunityApi are both import aliases of UgcCommentApi. commentApi,
     * getCommentService, getPostApi and getApi all return this same helper's result.
     */
    @JvmStatic
    fun getCommentApi(): CommentApi = app.player.callback.getCommentApi()

    /**
     * getStatsService returns the same helper's result.
     */
    @JvmStatic
    fun getSearchApi(): SearchApi = app.player.callback.getSearchApi()

    @JvmStatic
    fun openMinePage(mine: IMine, context: Context, pageType: String, clickType: String, realHostBookId: String, extra: PageRecorder?, isSaved: Boolean, fromProfile: Int?, flags: Int, marker: Any?) = app.player.callback.openMinePage(mine, context, pageType, clickType, realHostBookId, extra, isSaved, fromProfile, flags, marker)

    @JvmStatic
    fun getUserRelation(request: GetUserRelationRequest): Observable<GetUserRelationResponse> = app.player.callback.getUserRelation(request)

    @JvmStatic
    fun getStringSafely(context: Context, resId: Int, vararg formatArgs: Any?): String = app.player.callback.getStringSafely(context, resId, *formatArgs)

    /**
     * Converts through this package's helper. The ResponseModel overload builds the platform
     * response here, passing status, reason and headers as they are.
     */
    @JvmStatic
    fun toWebResourceResponse(response: InterceptResponse): WebResourceResponse = app.player.callback.toWebResourceResponse(response)

    /** The web runtime's intercepted response as the platform's, status, reason and headers included. */
    @JvmStatic
    fun toWebResourceResponse(response: app.runtime.core.resource.ResponseModel): WebResourceResponse =
        WebResourceResponse(response.mimeType, response.encoding, response.statusCode, response.reasonPhrase, response.responseHeaders, response.data)

    /**
     * A null activity returns 0 without calling the helper.
     */
    @JvmStatic
    fun getScreenHeight(activity: Activity?): Int = if (activity == null) 0 else app.player.callback.getScreenHeight(activity)

    @JvmStatic
    fun getScreenWidth(activity: Activity?): Int = if (activity == null) 0 else app.player.callback.getScreenWidth(activity)

    /**
     * The overload that takes CommentActions shares this name but opens the comment detail page.
     */
    @JvmStatic
    fun openUrlPage(router: IWebRouter, context: Context, url: String, title: String?, openType: Int, flags: Int, marker: Any?) = app.player.callback.openUrlPage(router, context, url, title, openType, flags, marker)

    /**
     * The comment page of the reader menus: CommentActions.openCommentDetail with its defaults by
     * mask (4: chapterId left to the current chapter, 8: bottomSafeArea 0).
     */
    @JvmStatic
    fun openUrlPage(actions: app.comment.model.CommentActions, context: Context, from: String, chapterId: String?, bottomSafeArea: Int, mask: Int, marker: Any?) =
        actions.openCommentDetail(context, from, if (mask and 4 != 0) null else chapterId, if (mask and 8 != 0) 0 else bottomSafeArea)

    /**
     * `openPageByUrl$default` does not call this helper. It builds the route and page record
     * itself.
     */
    @JvmStatic
    fun openPageByUrl(opener: IPageOpener, context: Context, url: String?, enterParams: PageRecorder?, flags: Int, marker: Any?) = app.player.callback.openPageByUrl(opener, context, url, enterParams, flags, marker)

    /**
     * downloadCatalog forwards the same arguments here unchanged.
     */
    @JvmStatic
    fun downloadBook(download: IBookDownload, bookId: String, deeplink: Boolean, fetchChapters: Boolean, source: BookDownloadSource?, flags: Int, marker: Any?) = app.player.callback.downloadBook(download, bookId, deeplink, fetchChapters, source, flags, marker)

    @JvmStatic
    fun startPlayback(player: IAudioPlayer, url: String, cover: String, aspectRatio: Float, name: String, isLive: Boolean, playCompletion: IAudioPlayer.AutoSwitchCallback?, isSyncPlayer: Boolean, flags: Int, marker: Any?) = app.player.callback.startPlayback(player, url, cover, aspectRatio, name, isLive, playCompletion, isSyncPlayer, flags, marker)

    @JvmStatic
    fun getCatalogExtra(catalog: Catalog): CatalogExtra = app.player.callback.getCatalogExtra(catalog)

    @JvmStatic
    fun getDownloadTask(download: IDownload, bookId: String, chapterIndex: Int, fetchChapters: Boolean, flags: Int, marker: Any?) = app.player.callback.getDownloadTask(download, bookId, chapterIndex, fetchChapters, flags, marker)

    @JvmStatic
    fun getCellChange(request: GetCellChangeRequest): Observable<GetCellChangeResponse> = app.player.callback.getCellChange(request)

    /**
     * hideSoftInput(Context) also ends here.
     */
    @JvmStatic
    fun hideKeyboard(context: Context?) = app.player.callback.hideKeyboard(context)

    /**
     * The Activity overload uses hideSoftInput, while the Context overload below uses
     * hideKeyboard, so the two go through different helpers.
     */
    @JvmStatic
    fun hideSoftInput(activity: Activity) = app.player.callback.hideSoftInput(activity)

    // Callers holding only a Context (a dialog's, a holder's): hide or show the keyboard from there.
    @JvmStatic
    fun hideSoftInput(context: android.content.Context?) = app.player.callback.hideKeyboard(context)

    /**
     * Looks up the activity behind context first, so a context that wraps an activity is checked
     * against that activity's window. A null context reaches no system service, because of the
     * safe calls. toggleSoftInput(2, 0) passes InputMethodManager.SHOW_FORCED with no hide flags.
     */
    @JvmStatic
    fun showKeyboard(context: android.content.Context?) {
        // A toggle while the keyboard is up would hide it, so an already visible keyboard is left
        // alone.
        if (isKeyboardVisible(findActivity(context))) return
        (context?.getSystemService("input_method") as android.view.inputmethod.InputMethodManager?)?.toggleSoftInput(2, 0)
    }

    /**
     * getCommonPlanRxJava returns this same Observable.
     */
    @JvmStatic
    fun getCommonPlan(request: GetCommonPlanRequest): Observable<GetCommonPlanResponse> = app.player.callback.getCommonPlan(request)

    @JvmStatic
    fun removeFromParent(view: View) = app.player.callback.removeFromParent(view)

    /**
     * Looks services up by IService. createModelInstance, impl and obtainService look up
     * SchemeTarget modules through ServiceLocator instead.
     */
    @JvmStatic
    fun <T : IService> getService(kClass: KClass<T>): T = app.player.callback.getService(kClass)

    /**
     * removeAll forwards here with the same filter. The Int is the helper's own result.
     */
    @JvmStatic
    fun <E> removeMatching(collection: MutableCollection<E>, filter: (E) -> Boolean): Int = app.player.callback.removeMatching(collection, filter)

    /**
     * setValue calls the same helper with the same two arguments.
     */
    @JvmStatic
    fun clearPublicCache(scope: String, namespace: String) = app.player.callback.clearPublicCache(scope, namespace)

    @JvmStatic
    fun recordIntentEvent(recorder: IIntentRecorder, eventName: String, enterFromEventName: Boolean, enterMethod: String, enterFrom: String?, clickFrom: String, subFrom: String?, extra: Intent?, origin: String?, flags: Int, marker: Any?) = app.player.callback.recordIntentEvent(recorder, eventName, enterFromEventName, enterMethod, enterFrom, clickFrom, subFrom, extra, origin, flags, marker)

    @JvmStatic
    fun isAllItemsVisible(view: AbsListView): Boolean = app.player.callback.isAllItemsVisible(view)

    /**
     * report and reportContent both return this Observable.
     */
    @JvmStatic
    fun postReport(request: ReportRequest): Observable<ReportResponse> = app.player.callback.postReport(request)

    @JvmStatic
    fun getActivity(context: Context?): Activity? = app.player.callback.getActivity(context)

    @JvmStatic
    fun getErrorCode(throwable: Throwable?): Int = app.player.callback.getErrorCode(throwable)

    /**
     * Takes no namespace. putCacheValue and writeCache take one and call putCache.
     */
    @JvmStatic
    fun putPublicCache(scope: String, key: String, value: Serializable?, saveTime: Int) = app.player.callback.putPublicCache(scope, key, value, saveTime)

    /**
     * showKeyboard(Context) calls this with the activity it found, to avoid toggling a keyboard
     * that is already shown.
     */
    @JvmStatic
    fun isKeyboardVisible(activity: Activity?): Boolean = app.player.callback.isKeyboardVisible(activity)

    @JvmStatic
    fun openComicDownload(comic: IComic, context: Context, bookId: String, from: String?, readerTheme: Int, flags: Int, marker: Any?) = app.player.callback.openComicDownload(comic, context, bookId, from, readerTheme, flags, marker)

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = app.player.callback.getNavigationBarHeight(context)

    @JvmStatic
    fun getIntentExtra(intent: Intent, key: String): Any? = app.player.callback.getIntentExtra(intent, key)

    /**
     * getParentPage, getPageRecordFromActivity and findPageRecorder all read through this same
     * helper. getPageRecorder(Context) first resolves the activity with findActivity.
     */
    @JvmStatic
    fun getPageRecorder(activity: Activity?): PageRecorder? = app.player.callback.getPageRecorder(activity)

    /**
     * The View overload calls getPageRecorderFrom, a helper with a different name from the other
     * overloads.
     */
    @JvmStatic
    fun getPageRecorder(view: View?): PageRecorder? = app.player.callback.getPageRecorderFrom(view)

    /**
     * Defaults of params null and privilege "private". The five-argument mask form substitutes the
     * same two values.
     */
    @JvmStatic
    fun sendJsEvent(context: IBridgeContext, event: String, params: JSONObject? = null, privilege: String = "private") = app.player.callback.sendJsEvent(context, event, params, privilege)

    /**
     * deleteComment returns this same Observable.
     */
    @JvmStatic
    fun deleteNovelComment(request: DelNovelCommentRequest): Observable<DelNovelCommentResponse> = app.player.callback.deleteNovelComment(request)

    /**
     * getPageRecordFromBundle calls the same helper.
     */
    @JvmStatic
    fun getPageRecorder(bundle: Bundle?): PageRecorder? = app.player.callback.getPageRecorder(bundle)

    // The helpers below live in app.util2.AppUtils; callers reach them under this name too.

    @JvmStatic
    fun appendErrorMessage(th: Throwable?, sb: StringBuilder?) = app.util2.AppUtils.appendErrorMessage(th, sb)

    /**
     * A different helper from applyTextAppearance above, which goes to this package instead of
     * app.util2.AppUtils.
     */
    @JvmStatic
    fun applyTextStyle(textView: TextView, style: Int, colorRes: Int) = app.util2.AppUtils.applyTextStyle(textView, style, colorRes)

    @JvmStatic
    fun attachAssets(context: Context, assets: AssetManager) = app.util2.AppUtils.attachAssets(context, assets)

    /**
     * The mask is passed on undecoded. app.util2.AppUtils decides what it leaves at default.
     */
    @JvmStatic
    fun attachAssetsDefault(context: Context, assets: AssetManager?, mask: Int) = app.util2.AppUtils.attachAssetsDefault(context, assets, mask)

    @JvmStatic
    fun buildThreeStrings(sb: StringBuilder, str: String?, str2: String?, str3: String?) = app.util2.AppUtils.buildThreeStrings(sb, str, str2, str3)

    @JvmStatic
    fun concatInt(str: String?, n: Int) = app.util2.AppUtils.concatInt(str, n)

    @JvmStatic
    fun concatThrowable(str: String?, throwable: Throwable?) = app.util2.AppUtils.concatThrowable(str, throwable)

    @JvmStatic
    fun concatTwo(s1: String?, s2: String?) = app.util2.AppUtils.concatTwo(s1, s2)

    @JvmStatic
    @Throws(IOException::class)
    fun copyStreamToFile(input: InputStream, target: File) = app.util2.AppUtils.copyStreamToFile(input, target)

    /**
     * Float and Int overloads, so Java callers passing an int need no cast.
     */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float) = app.util2.AppUtils.dpToPx(context, dp)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int) = app.util2.AppUtils.dpToPx(context, dp)

    @JvmStatic
    fun finishIfAlive(activity: Activity?) = app.util2.AppUtils.finishIfAlive(activity)

    @JvmStatic
    fun fixAppLocale(activity: Activity) = app.util2.AppUtils.fixAppLocale(activity)

    /**
     * The vararg keys are spread with *, so the Java caller's array reaches the helper as its own
     * vararg.
     */
    @JvmStatic
    fun getFilteredExtras(recorder: PageRecorder?, vararg keys: String) = app.util2.AppUtils.getFilteredExtras(recorder, *keys)

    @JvmStatic
    fun getNavBarHeightIfVisible(activity: Activity?) = app.util2.AppUtils.getNavBarHeightIfVisible(activity)

    @JvmStatic
    fun getPageRecordFromIntent(activity: Activity?) = app.util2.AppUtils.getPageRecordFromIntent(activity)

    @JvmStatic
    fun getPageRecordFromObject(obj: Any?) = app.util2.AppUtils.getPageRecordFromObject(obj)

    @JvmStatic
    fun hideKeyboardForActivity(activity: Activity?) = app.util2.AppUtils.hideKeyboardForActivity(activity)

    @JvmStatic
    fun isEmptyList(list: List<*>?) = app.util2.AppUtils.isEmptyList(list)

    /**
     * Three isNullOrEmpty overloads, chosen by the static type of the argument: Collection, Map or
     * CharSequence.
     */
    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?) = app.util2.AppUtils.isNullOrEmpty(collection)

    @JvmStatic
    fun isNullOrEmpty(map: Map<*, *>?) = app.util2.AppUtils.isNullOrEmpty(map)

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?) = app.util2.AppUtils.isNullOrEmpty(text)

    @JvmStatic
    fun isSparkActivity(bridgeContext: IBridgeContext?) = app.util2.AppUtils.isSparkActivity(bridgeContext)

    @JvmStatic
    fun newBuilderStrChar(str: String?, c: Char) = app.util2.AppUtils.newBuilderStrChar(str, c)

    @JvmStatic
    fun newBuilderWithText(str: String?) = app.util2.AppUtils.newBuilderWithText(str)

    @JvmStatic
    fun newStringBuilder(str: String?) = app.util2.AppUtils.newStringBuilder(str)

    @JvmStatic
    fun newTwoPairEntry(s1: String?, s2: String?, s3: String?, s4: String?) = app.util2.AppUtils.newTwoPairEntry(s1, s2, s3, s4)

    /**
     * Goes to app.util2.AppUtils. parseIntOrDefault takes the same arguments but goes to this
     * package's parseInt.
     */
    @JvmStatic
    fun parseIntOr(value: String?, defaultValue: Int) = app.util2.AppUtils.parseIntOr(value, defaultValue)

    @JvmStatic
    fun putPairAndSend(k: String?, v: String?, tag: String?) = app.util2.AppUtils.putPairAndSend(k, v, tag)

    @JvmStatic
    fun putPairAndSendTwo(k1: String?, v1: String?, k2: String?, v2: String?, tag: String?) =
        app.util2.AppUtils.putPairAndSendTwo(k1, v1, k2, v2, tag)

    @JvmStatic
    fun pxToDp(context: Context?, px: Float) = app.util2.AppUtils.pxToDp(context, px)

    /**
     * The mask is handed on as it is. Unlike `bindPressFeedback$default`, nothing is decoded here.
     */
    @JvmStatic
    fun setClickWithFeedback(view: View?, listener: View.OnClickListener?, type: Int?, alpha: Float, colorRes: Int,
        onPressDown: Function0<*>?, onPressUpCancel: Function0<*>?, mask: Int) =
        app.util2.AppUtils.setClickWithFeedback(view, listener, type, alpha, colorRes, onPressDown, onPressUpCancel, mask)

    @JvmStatic
    fun spToPx(context: Context?, sp: Float) = app.util2.AppUtils.spToPx(context, sp)

    @JvmStatic
    fun toLowerCaseChecked(locale: Locale?, localeName: String?, sval: String?, locale2: Locale?, result: String?) =
        app.util2.AppUtils.toLowerCaseChecked(locale, localeName, sval, locale2, result)

    /**
     * A null context falls back to a fixed factor of 2, so 8dp gives 16f. Otherwise the display
     * density applies, so 8dp at density 3 gives 24f. The result is not rounded.
     */
    @JvmStatic
    fun dpToPxF(context: Context?, dp: Float): Float =
        if (context == null) dp * 2.0f else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * A different helper from showKeyboard(Context): this one does not check whether the keyboard
     * is already visible.
     */
    @JvmStatic
    fun toggleKeyboard(context: Context?) = toggleSoftInput(context)

    @JvmStatic
    fun vibrateView(view: View, duration: Long) = vibrate(view, duration)

    @JvmStatic
    fun hasSoftNavBar(context: Context): Boolean = hasNavigationBar(context)

    /**
     * Uses this package's parseInt, not app.util2.AppUtils.parseIntOr.
     */
    @JvmStatic
    fun parseIntOrDefault(value: String?, defaultValue: Int): Int = parseInt(value, defaultValue)

    /**
     * Uses this package's parseLong with the caller's fallback.
     */
    @JvmStatic
    fun parseLongOr(value: String?, defaultValue: Long): Long = parseLong(value, defaultValue)

    /** Drops the cached files kept for scope/namespace (the audio play info of one book, say). */
    @JvmStatic
    fun setValue(scope: String, namespace: String) = app.player.callback.clearPublicCache(scope, namespace)

    /** The hook run when a chapter's page list is made; like onPageDataListCreated, it changes nothing. */
    @JvmStatic
    fun handlePageData(data: Any?, pageDataList: List<*>?) {
    }

    /**
     * ReportArgs is the import alias of analytics.event.Params, the type returned here.
     */
    @JvmStatic
    fun buildReportExtras(recorder: PageRecorder?): analytics.event.Params = newReportArgs(recorder)

    /**
     * Finds the activity with findActivity first, then reads the record the way the Activity
     * overload does.
     */
    @JvmStatic
    fun getPageRecorder(context: Context?): PageRecorder? = app.player.callback.getPageRecorder(findActivity(context))

    @JvmStatic
    fun getParentPage(activity: Activity?): PageRecorder? = app.player.callback.getPageRecorder(activity)

    @JvmStatic
    fun getPageRecordFromBundle(bundle: Bundle?): PageRecorder? = app.player.callback.getPageRecorder(bundle)

    /**
     * Goes through getCommentApi, so it returns the same api as the other comment getters.
     */
    @JvmStatic
    fun commentApi(): app.rpc.api.UgcCommentApi = getCommentApi()

    /**
     * Alias of the package's getBookCommentList. getBookComments returns the same call.
     */
    @JvmStatic
    fun getBookCommentListRxJava(request: com.fenrivel.novel.rpc.model.GetBookCommentListRequest) = getBookCommentList(request)

    /**
     * Same call as the deleteNovelComment member above.
     */
    @JvmStatic
    fun deleteComment(request: com.fenrivel.novel.rpc.model.DelNovelCommentRequest) = deleteNovelComment(request)

    /**
     * Shares its name with the twelve-argument reportComment, which reports through an
     * ICommentReporter. This one sends a ReportCommentRequest.
     */
    @JvmStatic
    fun reportComment(request: com.fenrivel.novel.rpc.model.ReportCommentRequest) = postReportComment(request)

    /**
     * Forwards to getUserFeedbackReasonInfo.
     */
    @JvmStatic
    fun getFeedbackReasons(request: com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoRequest) = getUserFeedbackReasonInfo(request)

    // Helpers of AppUtils.kt that callers name differently.

    @JvmStatic
    fun parseDoubleOr(value: String?, defaultValue: Double): Double = parseDouble(value, defaultValue)

    /**
     * Uses getShowCreationStatusV2. parseShowCreationStatus below uses parseShowCreationStatusV2,
     * a helper with a different name.
     */
    @JvmStatic
    fun getShowCreationStatus(info: ApiBookInfo): ShowCreationStatusV2? = getShowCreationStatusV2(info)

    /**
     * Calls this object's getUserDirectory, which forwards to the package helper.
     */
    @JvmStatic
    fun getPublicUserDir(namespace: String, id: String): File = getUserDirectory(namespace, id)

    /**
     * Forwards millis to formatMinuteSecond.
     */
    @JvmStatic
    fun formatMinutesSeconds(millis: Long): String = formatMinuteSecond(millis)

    @JvmStatic
    fun findCatalogByChapterId(provider: ReaderCatalogProvider, chapterId: String): Catalog? = findCatalog(provider, chapterId)

    /**
     * The two-part key form, with no namespace. getCacheValue below adds the namespace.
     */
    @JvmStatic
    fun <T> getCachedObject(scope: String, key: String): T? = getPublicCacheObject(scope, key)

    /**
     * The type argument only fixes the returned static type for the caller.
     */
    @JvmStatic
    fun <T> getCacheValue(scope: String, namespace: String, key: String): T? = getCacheObject(scope, namespace, key)

    /**
     * readJsonFromCacheWithFlag below is the same read with ignoreExpire passed explicitly.
     */
    @JvmStatic
    fun <T> readJsonFromCache(scope: String, namespace: String, key: String, type: Type): T? =
        getCachedJson(scope, namespace, key, type)

    @JvmStatic
    fun <T> readJsonFromCacheWithFlag(scope: String, namespace: String, key: String, type: Type, ignoreExpire: Boolean): T? =
        getCachedJson(scope, namespace, key, type, ignoreExpire)

    /**
     * Writes through putCacheJson, with no save time.
     */
    @JvmStatic
    fun putJsonCache(scope: String, namespace: String, key: String, value: Any?) = putCacheJson(scope, namespace, key, value)

    /**
     * writeCache is identical: same helper, same arguments.
     */
    @JvmStatic
    fun putCacheValue(scope: String, namespace: String, key: String, value: Serializable?, saveTime: Int) =
        putCache(scope, namespace, key, value, saveTime)

    @JvmStatic
    fun writeCache(scope: String, namespace: String, key: String, value: Serializable?, saveTime: Int) =
        putCache(scope, namespace, key, value, saveTime)

    /**
     * isListAtBottom and isListAtTop use isScrolledToBottom and isScrolledToTop, one each.
     */
    @JvmStatic
    fun isListAtBottom(view: AbsListView): Boolean = isScrolledToBottom(view)

    @JvmStatic
    fun isListAtTop(view: AbsListView): Boolean = isScrolledToTop(view)

    @JvmStatic
    fun getPageRecordFromActivity(activity: Activity?): PageRecorder? = app.player.callback.getPageRecorder(activity)

    /**
     * The result is nullable because the helper's is.
     */
    @JvmStatic
    fun isNetworkError(message: String?): Boolean? = isNetworkErrorMessage(message)

    /**
     * Forwards to isCollectionEmpty. isNullOrEmpty(Collection) uses app.util2.AppUtils instead.
     */
    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = isCollectionEmpty(collection)

    /**
     * copyToList is the same conversion.
     */
    @JvmStatic
    fun <T> toList(collection: Collection<T>): List<T> = toArrayList(collection)

    /**
     * Same helper as getCommentApi.
     */
    @JvmStatic
    fun getCommentService(): CommentApi = app.player.callback.getCommentApi()

    /**
     * A getter, so getFeedbackApi runs on every read and nothing is stored. FeedbackApi is the
     * import alias of BookshelfApi. getDirectoryApi returns the same helper's result.
     */
    @JvmStatic
    val feedbackService: FeedbackApi
        get() = getFeedbackApi()

    /** Opens the user's profile page, as the comment holders do: no page record, default transition. */
    @JvmStatic
    fun openMinePage(mine: IMine, context: Context?, encryptedUserId: String?, userId: String?, from: String?) =
        mine.showActionDialog(context, encryptedUserId, userId, from, null, true, null)

    // Members that the importers call under these names; each hands on to the helper of AppUtils.kt
    // (or of app.util2.AppUtils) that does the work, or does it here where the tree has no such helper.

    /** Set by the cold-boot check when this install is a first run; kept in memory for this process. */
    @JvmField
    var newInstallUser: Boolean = false

    /**
     * Room converters between the book kind and its stored Int, using statusToInt and intToStatus.
     * ContentType and SyncStatus are both import aliases of BookKind.
     */
    @TypeConverter
    @JvmStatic
    fun toIntegerValue(kind: ContentType?): Int? = statusToInt(kind)

    /**
     * The reverse of toIntegerValue. A null Int is handed to intToStatus as it is.
     */
    @TypeConverter
    @JvmStatic
    fun toEnumValue(value: Int?): ContentType? = intToStatus(value)

    /**
     * The same conversion as toEnumValue for a non-null Int, without the converter annotation.
     */
    @JvmStatic
    fun stringToBookType(value: Int): ContentType? = intToStatus(value)

    /** Runs init on a new AnimatorBuilder and returns the starter that plays its groups in order. */
    @JvmStatic
    fun buildConfig(init: Function1<app.anim.AnimatorBuilder, Unit>): app.anim.AnimatorBuilder.Starter {
        // A new builder on each call, so two configs never share groups.
        val builder = app.anim.AnimatorBuilder()
        init.invoke(builder)
        // The starter wraps the builder only after init has run, so it holds everything init
        // added.
        return app.anim.AnimatorBuilder.Starter(builder)
    }

    /**
     * Alias of buildConfig.
     */
    @JvmStatic
    fun quickAnimate(init: Function1<app.anim.AnimatorBuilder, Unit>): app.anim.AnimatorBuilder.Starter = buildConfig(init)

    /**
     * Calls createService on every call. Whether instances are reused depends on
     * RpcServiceFactory, the import alias of RpcService. getHomePageApi goes through this member.
     */
    @JvmStatic
    fun getReaderService(): app.rpc.api.UserApi = RpcServiceFactory.createService(app.rpc.api.UserApi::class.java)

    @JvmStatic
    fun getHomePageApi(): app.rpc.api.UserApi = getReaderService()

    /**
     * ReadingApi is the import alias of ReaderApi. getWarningToneApi and the contentService getter
     * return the same helper's result.
     */
    @JvmStatic
    fun getTaskService(): ReadingApi = getReadingApi()

    @JvmStatic
    fun getWarningToneApi(): ReadingApi = getReadingApi()

    @JvmStatic
    val contentService: ReadingApi
        get() = getReadingApi()

    /**
     * The same factory, for GrowthApi.
     */
    @JvmStatic
    fun getUploadService(): app.rpc.api.GrowthApi = RpcServiceFactory.createService(app.rpc.api.GrowthApi::class.java)

    /**
     * Same as the feedbackService getter.
     */
    @JvmStatic
    fun getDirectoryApi(): FeedbackApi = getFeedbackApi()

    @JvmStatic
    fun getPostApi(): CommentApi = app.player.callback.getCommentApi()

    @JvmStatic
    fun getApi(): CommentApi = app.player.callback.getCommentApi()

    @JvmStatic
    fun getStatsService(): SearchApi = app.player.callback.getSearchApi()

    /**
     * Same as getTalveTixApi.
     */
    @JvmStatic
    fun talveTixApi(): TalveTixApi = app.player.callback.getTalveTixApi()

    /** The module instance registered for kClass (IUg, ISocial, IBookDownload, ...). */
    @JvmStatic
    fun <T : app.widget.scheme.SchemeTarget> createModelInstance(kClass: KClass<T>): T = app.widget.scheme.ServiceLocator.findService(kClass)

    /**
     * impl and obtainService are both plain aliases of createModelInstance.
     */
    @JvmStatic
    fun <T : app.widget.scheme.SchemeTarget> impl(kClass: KClass<T>): T = createModelInstance(kClass)

    @JvmStatic
    fun <T : app.widget.scheme.SchemeTarget> obtainService(kClass: KClass<T>): T = createModelInstance(kClass)

    /** The reader's before-turn hook: like interceptLoad, it holds no page back. */
    @JvmStatic
    fun shouldInterceptRequest(args: Any?, model: Any?): Boolean = false

    /** Runs block as a named background task of the task center. */
    @JvmStatic
    fun postIdleTask(executor: app.task.TaskExecutor, taskName: String, block: Function0<*>) {
        // block runs from the observer's onEmpty. taskName only names the observer, and block's
        // return value is discarded.
        executor.executeInBackground(object : app.rx.main.FallbackObserver<Any>(taskName) {
            override fun onEmpty() {
                block.invoke()
            }
        })
    }

    /** Runs block as a named task of the task center after delay milliseconds. */
    @JvmStatic
    fun postTaskScheduled(executor: app.task.TaskExecutor, taskName: String, delay: Long, block: Function0<*>) {
        // delay is passed to executeDelayed as given. Both TaskExecutor overloads of
        // postTaskDelayed end here.
        executor.executeDelayed(object : app.rx.main.FallbackObserver<Any>(taskName) {
            override fun onEmpty() {
                block.invoke()
            }
        }, delay)
    }

    /**
     * Converts through the package helper toGsonObject.
     */
    @JvmStatic
    fun toJsonElement(json: JSONObject): com.google.gson.JsonElement = toGsonObject(json)

    /**
     * Wraps the Function0 in a Kotlin lambda so it fits the same throttled helper as
     * setThrottledClickListener.
     */
    @JvmStatic
    fun setOnClick(view: View, block: Function0<*>) = app.player.callback.setThrottledClickListener(view) { block.invoke() }

    @JvmStatic
    fun setOnClickAction(view: View, block: Function0<*>) = setOnClick(view, block)

    /** Seeks the audio to position; bit 2 of flags leaves autoPlay at its default, true. */
    @JvmStatic
    fun setAudioPosition(audio: IAudio, position: Long, autoPlay: Boolean, flags: Int, marker: Any?) =
        seekAudio(audio, position, autoPlay, flags, marker)

    /**
     * The same call as setAudioPosition. flags and marker reach seekAudio undecoded.
     */
    @JvmStatic
    fun seekTo(audio: IAudio, position: Long, autoPlay: Boolean, flags: Int, marker: Any?) =
        seekAudio(audio, position, autoPlay, flags, marker)

    /** Tells the reader's lifecycle dispatcher of event. */
    @JvmStatic
    fun logEvent(dispatcher: app.reader.core.ReaderLifecycleDispatcher, event: String, params: Any? = null, result: Any? = null,
        perform: Any? = null) = dispatcher.dispatchReaderLifecycle(event, params, result, perform)

    /** The form with a mask of the arguments left at their defaults, null (bit 1: params, 2: result, 3: perform). */
    @JvmStatic
    fun logEvent(dispatcher: app.reader.core.ReaderLifecycleDispatcher, event: String, params: Any?, result: Any?, perform: Any?,
        mask: Int, marker: Any?) = dispatcher.dispatchReaderLifecycle(event, if (mask and 2 != 0) null else params,
        if (mask and 4 != 0) null else result, if (mask and 8 != 0) null else perform)

    /**
     * Forwards to getReportParams. The result maps string keys to Serializable values.
     */
    @JvmStatic
    fun getPageExtras(target: Any?): Map<String, Serializable> = getReportParams(target)

    /** setTextWeight with a mask of the arguments left at their defaults (bit 0: style, bit 1: strokeWidth). */
    @JvmStatic
    fun setFontStyleDefaults(view: TextView, style: Int, strokeWidth: Float, mask: Int) =
        setTextWeight(view, if (mask and 1 != 0) 0 else style, if (mask and 2 != 0) 1.0f else strokeWidth)

    /**
     * getSharedPreferences, getPrefs and getPrivate all open the same private preferences as
     * getPrivatePrefs.
     */
    @JvmStatic
    fun getSharedPreferences(context: Context, name: String): SharedPreferences = app.player.callback.getPrivatePrefs(context, name)

    @JvmStatic
    fun getPrefs(context: Context, name: String): SharedPreferences = app.player.callback.getPrivatePrefs(context, name)

    @JvmStatic
    fun getPrivate(context: Context, name: String): SharedPreferences = app.player.callback.getPrivatePrefs(context, name)

    /**
     * Alias of getPublicPrefs.
     */
    @JvmStatic
    fun getPublic(context: Context, name: String): SharedPreferences = app.player.callback.getPublicPrefs(context, name)

    /** The app's default preferences file, <package>_preferences. */
    @JvmStatic
    fun getDefaultPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Same helper as getCatalogExtra.
     */
    @JvmStatic
    fun getChapterInfo(catalog: Catalog): CatalogExtra = app.player.callback.getCatalogExtra(catalog)

    @JvmStatic
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class,
        InvalidAlgorithmParameterException::class, IllegalBlockSizeException::class, BadPaddingException::class)
    fun decryptAesGcm(inputStream: InputStream, hexKey: String?): ByteArray = decryptStream(inputStream, hexKey)

    /**
     * Same conversion as toList, through toArrayList.
     */
    @JvmStatic
    fun <T> copyToList(collection: Collection<T>): List<T> = toArrayList(collection)

    /**
     * Same helper as safeSubList. The Java subListSafe in app.player.base.util.callback.AppUtils
     * has its own body.
     */
    @JvmStatic
    fun <T> subListSafe(list: List<T>?, fromIndex: Int, toIndex: Int): List<T> = app.player.callback.safeSubList(list, fromIndex, toIndex)

    /**
     * Forwards to splitList with the chunk size as given.
     */
    @JvmStatic
    fun <T> partitionList(list: List<T>?, size: Int): List<List<T>> = splitList(list, size)

    /**
     * Alias of removeMatching.
     */
    @JvmStatic
    fun <E> removeAll(collection: MutableCollection<E>, filter: (E) -> Boolean): Int = app.player.callback.removeMatching(collection, filter)

    /** Deletes the downloaded book, as deleteBookDownload does. */
    @JvmStatic
    fun clearDownload(download: IBookDownload, bookId: String, recorder: PageRecorder?, flags: Int, marker: Any?) =
        deleteBookDownload(download, bookId, recorder, flags, marker)

    /**
     * Same call as clearDownload. The mask reaches deleteBookDownload as its flags and is not
     * decoded here.
     */
    @JvmStatic
    fun `clearDownload$default`(download: IBookDownload, bookId: String, recorder: PageRecorder?, flags: Int, marker: Any?) =
        deleteBookDownload(download, bookId, recorder, flags, marker)

    /**
     * Alias of downloadBook.
     */
    @JvmStatic
    fun downloadCatalog(download: IBookDownload, bookId: String, deeplink: Boolean, fetchChapters: Boolean, source: BookDownloadSource?,
        flags: Int, marker: Any?) = app.player.callback.downloadBook(download, bookId, deeplink, fetchChapters, source, flags, marker)

    /**
     * Alias of getSeriesInfo.
     */
    @JvmStatic
    fun getSeriesConfig(series: ISeries, byForce: Boolean, syncOrder: Boolean, flags: Int, marker: Any?) =
        app.player.callback.getSeriesInfo(series, byForce, syncOrder, flags, marker)

    /** The chapter-end hook run when a chapter's page list is made; like onPageDataListCreated, it changes nothing. */
    @JvmStatic
    fun keepChapterEndReward(data: Any?, pageDataList: List<*>?) {
    }

    /**
     * The element type is fixed to Any, so Java callers cast the result themselves. readCache is
     * identical.
     */
    @JvmStatic
    fun getCachedValue(scope: String, namespace: String, key: String): Any? = getCacheObject<Any>(scope, namespace, key)

    @JvmStatic
    fun readCache(scope: String, namespace: String, key: String): Any? = getCacheObject<Any>(scope, namespace, key)

    /**
     * Removes a single key, where clearPublicCache drops the whole scope/namespace.
     */
    @JvmStatic
    fun clearCacheEntry(scope: String, namespace: String, key: String) = removePublicCache(scope, namespace, key)

    /**
     * Forwards validSeconds to createDateInfo.
     */
    @JvmStatic
    fun buildTimestampId(validSeconds: Int): String = createDateInfo(validSeconds)

    /**
     * The same helper as appendErrorMessage, with the String? return type written out.
     */
    @JvmStatic
    fun appendThrowableAndBuild(th: Throwable?, sb: StringBuilder?): String? = app.util2.AppUtils.appendErrorMessage(th, sb)

    @JvmStatic
    fun findPageRecorder(activity: Activity?): PageRecorder? = app.player.callback.getPageRecorder(activity)

    /**
     * Different from toggleKeyboard: this one works through the view's window helper.
     */
    @JvmStatic
    fun toggleKeyboardForView(view: View) = toggleSoftInputFromWindow(view)

    /**
     * Forwards to formatCount with the localized flag.
     */
    @JvmStatic
    fun formatNumberString(count: String?, localized: Boolean): String = formatCount(count, localized)

    @JvmStatic
    fun parseShowCreationStatus(info: ApiBookInfo): ShowCreationStatusV2? = parseShowCreationStatusV2(info)

    /**
     * getIdFromSource makes the same call. RecommendScene is the import alias of PlanSource.
     */
    @JvmStatic
    fun parseBookEndType(value: String?): RecommendScene? = parseRecommendScene(value)

    @JvmStatic
    fun getIdFromSource(value: String?): RecommendScene? = parseRecommendScene(value)

    /**
     * Alias of getBookCommentList.
     */
    @JvmStatic
    fun getBookComments(request: GetBookCommentListRequest): Observable<GetBookCommentListResponse> = getBookCommentList(request)

    /**
     * Returns the same Observable as getCommonPlan.
     */
    @JvmStatic
    fun getCommonPlanRxJava(request: GetCommonPlanRequest): Observable<GetCommonPlanResponse> = getCommonPlan(request)

    /**
     * Same call as reportComment(ReportCommentRequest).
     */
    @JvmStatic
    fun reportCommentRxJava(request: ReportCommentRequest): Observable<ReportCommentResponse> = postReportComment(request)

    /**
     * report and reportContent are the same call as postReport.
     */
    @JvmStatic
    fun report(request: ReportRequest): Observable<ReportResponse> = postReport(request)

    @JvmStatic
    fun reportContent(request: ReportRequest): Observable<ReportResponse> = postReport(request)

    /** The height part of a "width*height" screen size text (MonitorUtils.getScreenSize); 0 when there is none. */
    @JvmStatic
    fun heightOf(size: String?): Int = size?.substringAfter('*', "")?.trim()?.toIntOrNull() ?: 0

    /** The width part of a "width*height" screen size text; 0 when there is none. */
    @JvmStatic
    fun widthOf(size: String?): Int = size?.substringBefore('*', "")?.trim()?.toIntOrNull() ?: 0

    /** Closes the feedback dialog with its slide-down animation (setVisible, leaveFeedback left false). */
    @JvmStatic
    fun updateDefaultState(dialog: com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog, leaveFeedback: Boolean) =
        dialog.setVisible(leaveFeedback)

    /** Slides the reader's feedback/share panel away with no feedback left (updateDefaultState's default). */
    @JvmStatic
    fun updateDefaultState(panel: app.feedback.view.SharePanel) = panel.setVisible(false)

    /**
     * Bit 1 forces false. Mask 1 with leaveFeedback true gives setVisible(false), and mask 0
     * passes leaveFeedback on unchanged.
     */
    @JvmStatic
    fun `updateDefaultState$default`(dialog: com.fenrivel.novel.feature.feedback.dialog.FeedbackAnimationDialog, leaveFeedback: Boolean,
        mask: Int, marker: Any?) = dialog.setVisible(if (mask and 1 != 0) false else leaveFeedback)

    /** Tells the switch callback that the switch failed; the code defaults to -1. */
    @JvmStatic
    fun `resetPlayback$default`(callback: app.audio.callback.DialogCallback, code: Int, mask: Int, marker: Any?) =
        callback.onFailure(if (mask and 1 != 0) -1 else code)

    /**
     * Same decoding as `resetPlayback$default`. Mask 1 gives onFailure(-1), and mask 0 passes code
     * on.
     */
    @JvmStatic
    fun `notifyFailed$default`(callback: app.audio.callback.DialogCallback, code: Int, mask: Int, marker: Any?) =
        callback.onFailure(if (mask and 1 != 0) -1 else code)

    /**
     * sendJsEvent with a mask of the arguments left at their defaults: bit 1 leaves params null,
     * bit 2 sends with the default "private" privilege.
     */
    @JvmStatic
    fun sendJsEvent(context: IBridgeContext, event: String, params: JSONObject?, privilege: String?, mask: Int) =
        app.player.callback.sendJsEvent(context, event, if (mask and 2 != 0) null else params,
            if (mask and 4 != 0 || privilege == null) "private" else privilege)

    /** Posts block as a named task of the task center to the main thread, as postTask posts (the form that CoverMonitor calls it in). */
    @JvmStatic
    fun postTask(executor: app.task.TaskExecutor, taskName: String, block: Function0<*>) {
        // block runs from the observer's onEmpty, through executeOnMainThread. invokeByName is an
        // alias of this member.
        executor.executeOnMainThread(object : app.rx.main.FallbackObserver<Any>(taskName) {
            override fun onEmpty() {
                block.invoke()
            }
        })
    }

    @JvmStatic
    fun invokeByName(executor: app.task.TaskExecutor, taskName: String, block: Function0<*>) = postTask(executor, taskName, block)

    /**
     * Hands one search report to the callback; the arguments whose bits are set in mask (bit 0 for
     * pageIndex ... bit 8 for rank) are left at their defaults: null, or 0 for the counts.
     */
    @JvmStatic
    fun notifySearchClick(callback: app.search.callbacks.SearchReportCallback, pageIndex: Int, resultCount: Int, query: String?,
        source: String?, scene: String?, enterMethod: String?, description: String?, clickFrom: String?, rank: Int?, mask: Int,
        marker: Any?) = callback.reportSearch(if (mask and 1 != 0) 0 else pageIndex, if (mask and 2 != 0) 0 else resultCount,
        if (mask and 4 != 0) null else query, if (mask and 8 != 0) null else source, if (mask and 16 != 0) null else scene,
        if (mask and 32 != 0) null else enterMethod, if (mask and 64 != 0) null else description,
        if (mask and 128 != 0) null else clickFrom, if (mask and 256 != 0) null else rank)

    /**
     * The same mask decoding as notifySearchClick. Example: mask 5 (1 + 4) sends pageIndex 0 and a
     * null query, and keeps every other argument.
     */
    @JvmStatic
    fun `reportEvent$default`(callback: app.search.callbacks.SearchReportCallback, pageIndex: Int, resultCount: Int, query: String?,
        source: String?, scene: String?, enterMethod: String?, description: String?, clickFrom: String?, rank: Int?, mask: Int,
        marker: Any?) = notifySearchClick(callback, pageIndex, resultCount, query, source, scene, enterMethod, description, clickFrom,
        rank, mask, marker)

    /**
     * The catalog item of a stored comic chapter row, the reverse of CatalogRepository.saveCatalogs:
     * the book id goes back into the item's note.
     */
    @JvmStatic
    fun toDownloadItem(detail: app.book.db.ComicCatalogDetail): app.comic.reader.ComicCatalogItem {
        // A null chapter id or catalog name becomes an empty string, so the item is never built
        // with null in either.
        val item = app.comic.reader.ComicCatalogItem(detail.chapterId ?: "", detail.catalogName ?: "")
        // The stored book id goes into note. A null id becomes an empty string.
        item.note = detail.bookId ?: ""
        item.setVersion(detail.version)
        item.setContentMd5(detail.contentMd5)
        // A null thumbnail URL becomes an empty extra.
        item.extra = detail.thumbUrl ?: ""
        // The item's timestamp takes downloadSize and its position takes order. Changing a pairing
        // changes what a saved and reloaded item holds.
        item.timestamp = detail.downloadSize
        item.position = detail.order
        return item
    }

    /** The app's server calls as one service (all the api interfaces). */
    @JvmStatic
    fun getRpcApi(): app.rpc.NovelRpcApi.Service = app.rpc.NovelRpcApi.getService()

    /**
     * The same service as getRpcApi.
     */
    @JvmStatic
    fun getRpcService(): app.rpc.NovelRpcApi.Service = app.rpc.NovelRpcApi.getService()

    /**
     * bindPressFeedback with a mask of the arguments left at their defaults (bit 1: type, 2: alpha,
     * 3: colorRes, 4: onPressDown, 5: onPressUpCancel).
     */
    @JvmStatic
    fun `bindPressFeedback$default`(view: View, action: () -> Unit, type: Int, alpha: Float, @ColorRes colorRes: Int,
        onPressDown: (() -> Unit)?, onPressUpCancel: (() -> Unit)?, mask: Int) =
        app.player.callback.bindPressFeedback(view, action, if (mask and 2 != 0) null else type, if (mask and 4 != 0) -1f else alpha,
            if (mask and 8 != 0) -1 else colorRes, if (mask and 16 != 0) null else onPressDown,
            if (mask and 32 != 0) null else onPressUpCancel)

    /** The springy sideways bounce (with a short vibration) that shakeHorizontally plays. */
    @JvmStatic
    fun animateTranslateBounce(view: View) = shakeHorizontally(view)

    /** applyFilter with a mask of the arguments left at their defaults (bit 1: checkedPosition, -1: none checked). */
    @JvmStatic
    fun submitChapterRecord(view: app.pages.library.BookLibraryView, editType: app.pages.library.EditMode, checkedPosition: Int,
        isLongClick: Boolean, fromTab: Int, first: Boolean, mask: Int, marker: Any?) =
        view.applyFilter(editType, if (mask and 2 != 0) -1 else checkedPosition, isLongClick, fromTab, first)

    /** Shows the load-failed state of the detail view. */
    @JvmStatic
    fun showLoadError(view: app.book.detail.contract.DetailView) = view.showStatus(com.fenrivel.baselib.widget.CommonLayout.STATE_ERROR)

    /** Whether the page's book is on the user's local bookshelf (looked up by id and type). */
    @JvmStatic
    fun queryByType(page: com.fenrivel.novel.feature.coldboot.bookdetail.widget.ColdBootBookDetailPage): Boolean =
        b.t.b.b0.g.j.bookshelfsync.BookShelfManager.instance.hasLocalBook(page.bookId, ContentType.findByValue(page.bookType))

    /** Asks the UG manager for the cold-start info again (startElberiaFallback); bit 0 of mask leaves isBackFlow false. */
    @JvmStatic
    fun refreshData(settings: app.attribution.UgSettings, isBackFlow: Boolean, mask: Int, marker: Any?) {
        (settings as? app.attribution.UgManager)?.startElberiaFallback(if (mask and 1 != 0) false else isBackFlow)
    }

    /** reportStayDuration with a mask of the arguments left at their defaults (bit 3: enterFromPage, null). */
    @JvmStatic
    fun recordPageEvent(reporter: app.detail.contract.BookEventReporter, key: String, duration: Long, pageConfig: PageRecorder?,
        enterFromPage: String?, mask: Int, marker: Any?) =
        reporter.reportStayDuration(key, duration, pageConfig, if (mask and 8 != 0) null else enterFromPage)

    /** The kit context of a bridge call made from a kit page (whose event dispatcher answers it); null for a plain web page. */
    @JvmStatic
    fun reportJsbridgeCall(context: IBridgeContext): KitContext? = getKitContext(context)

    /**
     * Opens a post's detail page through the social router; the arguments whose bits are set in mask
     * (bit 2: commentId, bit 3: replyId, ... bit 8: userId) are left null.
     */
    @JvmStatic
    fun openPostDetail(router: app.comment.model.CommentReporter, context: Context, postId: String?, commentId: Long?, replyId: Long?,
        color: String?, rank: Long?, position: String?, enterFrom: PageRecorder?, userId: Long?, mask: Int, marker: Any?) =
        router.reportReplyExposure(context, postId, if (mask and 4 != 0) null else commentId, if (mask and 8 != 0) null else replyId,
            if (mask and 16 != 0) null else color, if (mask and 32 != 0) null else rank, if (mask and 64 != 0) null else position,
            if (mask and 128 != 0) null else enterFrom, if (mask and 256 != 0) null else userId)

    /**
     * Opens the page of url through the router, with enterFrom as the page's enter_from; bit 2 of
     * mask leaves the page record out (a new one is made).
     */
    @JvmStatic
    fun `openPageByUrl$default`(url: String?, context: Context, enterFrom: String?, recorder: PageRecorder?, mask: Int, marker: Any?): Boolean {
        // A null or empty URL returns false before any page record is made or changed.
        if (url.isNullOrEmpty()) {
            return false
        }
        // Bit 4 of mask, or a null recorder, gives a new PageRecorder. Otherwise the caller's
        // recorder is used and changed in place. Example: mask 4 with a recorder passed still
        // builds a new one.
        val record = if (mask and 4 != 0 || recorder == null) PageRecorder() else recorder
        // enterFrom is stored even when it is null, replacing any earlier enter_from in extraInfo.
        record.extraInfo["enter_from"] = enterFrom
        val route = app.router.Router.buildRoute(context, url)
        // The whole record travels in the intent under "enter_from", the same key used inside its
        // extraInfo.
        route.intent.putExtra("enter_from", record)
        // The result is whatever route.open() reports.
        return route.open()
    }

    /**
     * Hands its arguments to getDownloadTask in the same order, with mask passed in the flags
     * position.
     */
    @JvmStatic
    fun `getDownloadTask$default`(download: IDownload, bookId: String, genreType: Int, clearLock: Boolean, mask: Int, marker: Any?) =
        app.player.callback.getDownloadTask(download, bookId, genreType, clearLock, mask, marker)
}
