/*
 * Shared top-level helpers: argument-forwarding wrappers, RPC service accessors, key-value and
 * file-cache storage, view, keyboard and screen utilities, Twitter kit model checks, and text and
 * number formatting and parsing. Many wrappers take a `flags` bit mask in which each set bit swaps
 * one argument for a fixed value before the call reaches the feature interface. A few top-level
 * vars hold shared state: `currentProcessName` caches the result of `isMainProcess`,
 * `traceEnabled` caches the flag read by `isTraceEnabled`, and `videoShopLogger`, when set, takes
 * over the `videoShop*` logs. Storage calls chain from `getSharedPrefs` through `getKvStore` to
 * MMKV, which is initialized on demand and falls back to `initMMKV`. Cache payloads can carry a
 * header written by `createDateInfo`, which `hasDateInfo`, `isCacheExpired` and `clearDateInfo`
 * then parse.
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
import android.view.WindowManager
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

var appContext: Context? = null
var ready: Boolean = false
/**
 * When non-null, `videoShopError`, `videoShopVerbose` and `videoShopDebug` send their output here
 * with a "vs_" prefix on the tag. When null, they fall back to `Logger` under the "VideoShop" tag
 * with "tag:msg" as the text.
 */
var videoShopLogger: VideoShopLogger? = null

/**
 * Filled in by `isMainProcess` as each lookup strategy runs, and reused while non-empty. It is
 * volatile, so a value written on one thread is seen by the others, but two threads can still both
 * run the lookup the first time.
 */
@Volatile
var currentProcessName: String? = null
/**
 * Null means the flag has not been read yet. `isTraceEnabled` sets it on its first call, and every
 * later call returns that first answer whatever context is passed.
 */
var traceEnabled: Boolean? = null

@SuppressLint("StaticFieldLeak")
var twitterClient: com.twitter.sdk.android.core.internal.scribe.DefaultScribeClient? = null

/**
 * Bit 2 of `flags` sends null instead of `params`, and bit 4 sends null instead of `extra`; for
 * example, `flags` = 6 clears both. The dispatcher must really be an `EventDispatcher`, or the
 * cast throws `ClassCastException`.
 */
fun dispatchEvent(dispatcher: IEventDispatcher, name: String, params: Any?, extra: Any?, callback: Any?, flags: Int, marker: Any?) {
    val finalParams = if (flags and 2 != 0) null else params
    val finalExtra = if (flags and 4 != 0) null else extra
    (dispatcher as EventDispatcher).dispatch(name, finalParams, finalExtra, callback)
}

/**
 * The input is truncated to whole seconds and then split into hours, minutes and seconds. For
 * example, 3,725,000 ms is 3725 s, giving 1 h, 2 min and 5 s, formatted "1:02:05". 65,000 ms gives
 * "1:05", with no hour field and no padding on the minutes.
 */
fun formatDuration(millis: Long): String {
    val totalSeconds = (millis / 1000L).toInt()
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    if (hours > 0) {
        return String.format(Locale.getDefault(), "%1\$d:%2\$02d:%3\$02d", hours, minutes, seconds)
    }
    return String.format(Locale.getDefault(), "%1\$d:%2\$02d", minutes, seconds)
}

/**
 * Bit 1 of `flags` forces `expand` to false before the config is asked.
 */
fun isSearchResultSupportExpand(config: IDistributionFlavorConfig, expand: Boolean, flags: Int, marker: Any?): Boolean {
    return config.isSearchResultSupportExpand(if (flags and 1 != 0) false else expand)
}

// 500ms 内只响应第一次点击
@SuppressLint("CheckResult")
fun setThrottledClickListener(view: View, block: () -> Unit) {
    // The `Disposable` returned by `subscribe` is not kept, which is why `CheckResult` is
    // suppressed, so nothing here can stop the stream. Each call builds a separate throttled
    // stream for the view.
    Observable.create(ClickThrottle.SingleViewClickSource(view)).throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe { block() }
}

/**
 * A null or empty input gives an empty result. A list no longer than `size` is returned as the
 * only chunk, as the same list object. Otherwise a new chunk starts at every index that is a
 * multiple of `size`, so 5 items with `size` 2 give [a,b], [c,d], [e]. With `size` 0 and a
 * non-empty list, `i % size` throws `ArithmeticException`.
 */
fun <T> splitList(list: List<T>?, size: Int): List<List<T>> {
    val result = ArrayList<List<T>>()
    if (isCollectionEmpty(list)) {
        return result
    }
    if (list!!.size <= size) {
        result.add(list)
        return result
    }
    var chunk: ArrayList<T>? = null
    for (i in list.indices) {
        if (i % size == 0) {
            chunk = ArrayList()
            result.add(chunk)
        }
        chunk!!.add(list[i])
    }
    return result
}

/**
 * The "prefix_private_" prefix keeps this scope apart from a public store of the same name,
 * because `getPublicPrefs` prefixes "prefix_public_" and both end in `getSharedPrefs`.
 */
fun getPrivatePrefs(context: Context, name: String): SharedPreferences {
    return getSharedPrefs(context, "prefix_private_$name")
}

fun isSparkContext(context: IBridgeContext): Boolean {
    return context.activity is SparkActivity
}

/**
 * Touch feedback is installed first, then the click action is routed through the 500 ms throttle.
 * Types 2, 3 and 5 give a pressed-state overlay; other types dim the view's alpha while it is
 * pressed.
 */
fun bindPressFeedback(view: View, action: () -> Unit, type: Int? = null, alpha: Float = -1f, @ColorRes colorRes: Int = -1,
    onPressDown: (() -> Unit)? = null, onPressUpCancel: (() -> Unit)? = null,
) {
    setTouchFeedback(view, null, type, alpha, colorRes, onPressDown, onPressUpCancel)
    setThrottledClickListener(view, action)
}

/**
 * The only effect is clearing the download callback registered for `bookId`, by setting it to
 * null.
 */
fun deleteBookDownload(download: IBookDownload, bookId: String, recorder: PageRecorder?, flags: Int, marker: Any?) {
    download.setDownloadCallback(bookId, null)
}

/**
 * The URL is rewritten by replacing the NORMAL size suffix with the requested size's suffix. A
 * size whose ordinal is outside 0 to 4 leaves the URL unchanged, as does a null size. A null user
 * or a user without an HTTPS image URL gives null.
 */
fun getProfileImageUrlHttps(user: User?, size: UserUtils.AvatarSize?): String? {
    if (user != null) {
        var url = user.profileImageUrlHttps
        if (url != null) {
            if (size != null) {
                val ordinal = size.ordinal
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                    return url
                }
                url = url.replace(UserUtils.AvatarSize.NORMAL.suffix, size.suffix)
            }
            return url
        }
    }
    return null
}

/**
 * A tweet counts as resolvable only if it has a positive id and an author with a non-empty screen
 * name.
 */
fun isTweetResolvable(tweet: Tweet?): Boolean {
    if (tweet != null && tweet.id > 0L) {
        val user = tweet.user
        if (user != null && !TextUtils.isEmpty(user.screenName)) {
            return true
        }
    }
    return false
}

/**
 * Types 2, 3 and 5 get a tinted pressed overlay from `setRippleBackground`, and any touch listener
 * on the view is cleared. Every other type gets a `PressTouchListener` that changes alpha on press
 * and restores it on release or cancel.
 */
@SuppressLint("ClickableViewAccessibility")
fun setTouchFeedback(view: View, listener: View.OnTouchListener?, type: Int?, alpha: Float,
    @ColorRes colorRes: Int, onPressDown: (() -> Unit)?, onPressUpCancel: (() -> Unit)?,
) {
    if (type == 2 || type == 3 || type == 5) {
        setRippleBackground(view, type, colorRes)
        view.setOnTouchListener(null)
        return
    }
    view.setOnTouchListener(object : PressTouchListener(null) {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            if (v == null || event == null) {
                // If the view or event is missing, no feedback is applied; only the delegate, if
                // any, sees the event.
                return delegate?.onTouch(v, event) ?: false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A non-null `onPressDown` returns `Unit`, so the elvis branch runs only when
                    // no callback is given. A supplied callback therefore replaces the alpha
                    // dimming entirely, and `onPressUpCancel` likewise replaces the reset to alpha
                    // 1.
                    onPressDown?.invoke() ?: run {
                        var startAlpha = alpha
                        if (type == 0) {
                            startAlpha = 0.3f
                        } else if (type == 1) {
                            startAlpha = 0.6f
                        }
                        // Type 0 dims to 0.3 and type 1 to 0.6; any other type uses the `alpha`
                        // argument. The default of -1 fails this test, so alpha is left alone.
                        if (startAlpha > 0) {
                            view.alpha = startAlpha
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onPressUpCancel?.invoke() ?: run {
                        view.alpha = 1f
                    }
                }
            }
            // This returns the delegate's answer, or false when there is no delegate, so the event
            // is not consumed and the click listener still fires.
            return delegate?.onTouch(v, event) ?: false
        }
    })
}

/**
 * Without a context, a density of 2 is assumed, so 10 dp becomes 20. With a context, the display
 * metrics are used and the result is truncated toward zero, so 10.9 px becomes 10.
 */
@java.lang.Deprecated
fun dp2px(context: Context?, dp: Float): Int {
    if (context == null) {
        return (dp * 2.0f).toInt()
    }
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}

/**
 * An empty or null screen name is replaced by "twitter_unknown". The `%%` in the format string
 * produces a single literal `%` in the URL.
 */
fun getProfilePermalink(screenName: String?): String {
    return if (TextUtils.isEmpty(screenName))
        String.format(Locale.US, "https://twitter.com/%s?ref_src=twsrc%%5Etwitterkit", "twitter_unknown")
    else
        String.format(Locale.US, "https://twitter.com/%s?ref_src=twsrc%%5Etwitterkit", screenName)
}

/**
 * Animated GIFs count as video here, so `getVideoEntity` also returns them.
 */
fun isVideoType(media: MediaEntity): Boolean {
    return "video" == media.type || "animated_gif" == media.type
}

// style 为 1/2 时直接换字体，否则用描边模拟加粗
fun setTextWeight(view: TextView, style: Int = 0, strokeWidth: Float = 1.0f) {
    if (style == 1) {
        view.typeface = Typeface.DEFAULT
        return
    }
    if (style == 2) {
        view.typeface = Typeface.DEFAULT_BOLD
        return
    }
    // The negated comparison sends non-positive values and NaN to the 1.0 fallback.
    // `FILL_AND_STROKE` then thickens each glyph by the stroke width instead of switching the
    // typeface.
    val width = if (!(strokeWidth > 0.0f)) 1.0f else strokeWidth
    view.paint.style = Paint.Style.FILL_AND_STROKE
    view.paint.strokeWidth = width
}

/**
 * The error level goes through the same logger choice as `videoShopVerbose` and `videoShopDebug`.
 */
fun videoShopError(tag: String, msg: String) {
    val logger = videoShopLogger
    if (logger != null) {
        logger.error("vs_$tag", msg)
    } else {
        Logger.e("VideoShop", "$tag:$msg")
    }
}

/**
 * The "prefix_public_" prefix keeps this scope apart from `getPrivatePrefs` names that share the
 * same base name.
 */
fun getPublicPrefs(context: Context, name: String): SharedPreferences {
    return getSharedPrefs(context, "prefix_public_$name")
}

/**
 * Only cards named "player" or "vine" are checked. Their "site" binding value must hold an id that
 * parses to the fixed constant below; an id that does not parse gives false. A "site" value that
 * is not a `UserValue` makes the cast throw `ClassCastException`.
 */
fun isVineCard(card: Card): Boolean {
    if ("player" == card.name || "vine" == card.name) {
        val site = card.bindingValues.get<Any>("site") as UserValue?
        val isVine = if (site != null) {
            try {
                java.lang.Long.parseLong(site.idStr) == 586671909L
            } catch (e: NumberFormatException) {
                false
            }
        } else {
            false
        }
        if (isVine) {
            return true
        }
    }
    return false
}

/**
 * Bit 2 of `flags` replaces `position` with -1; the other arguments pass through unchanged.
 */
fun syncReadProgress(service: IProgressService, info: ProgressInfo, position: Int, force: Boolean, type: Int, notify: Boolean,
    flags: Int, marker: Any?) {
    service.syncProgress(info, if (flags and 2 != 0) -1 else position, force, type, notify)
}

/**
 * The path built is `<cacheDir>/<scopeName>/prefix_public_<namespace>`, and both levels are
 * created if needed. If the scope directory cannot be created, the parent becomes null and
 * `File(null, child)` resolves the child as a relative path. A failed `mkdirs` is only reported,
 * and the `File` is returned either way.
 */
fun getPublicDirFile(scopeName: String, namespace: String): File {
    val storage = StorageManager.getInstance()
    val scopeDir = File(storage.context.cacheDir, scopeName)
    val parent = if (!scopeDir.exists() && !scopeDir.mkdirs()) null else scopeDir
    val dir = File(parent, "prefix_public_$namespace")
    if (!dir.exists() && !dir.mkdirs()) {
        Ensure.reportCustomException("mkdirs fail, dir = $dir")
    }
    return dir
}

/**
 * Bit 4 of `flags` forces `triggersPreemptiveDownload` to false.
 */
fun fetchComic(comic: IComic, bookId: String, isPreload: Boolean, triggersPreemptiveDownload: Boolean, flags: Int, marker: Any?) =
    comic.getCatalogs(bookId, isPreload, if (flags and 4 != 0) false else triggersPreemptiveDownload)

/**
 * On API 23 and up, weight 0 applies the Medium style, 1 applies Regular and any other value
 * applies Bold. A size is applied only when positive, through `setTextSize`, which takes sp. Below
 * API 23 the call does nothing.
 */
fun setFontStyle(view: TextView, weight: Int, textSize: Float) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        view.setTextAppearance(
            if (weight != 0) (if (weight != 1) R.style.Font_OP_Bold else R.style.Font_OP_Regular)
            else R.style.Font_OP_Medium
        )
        if (textSize > 0.0f) {
            view.textSize = textSize
        }
    }
}

/**
 * `5124` and `0x1404` are the same value, so the default and the `extraFlags` paths share the same
 * base bits, with `extraFlags` OR'ed in. The window's `FLAG_FULLSCREEN` is cleared first, and
 * `systemUiVisibility` is written only when it would change. A null `decorView` makes the call a
 * no-op.
 */
@TargetApi(16)
fun setFullScreenFlags(window: Window?, decorView: View?, extraFlags: Int) {
    if (decorView != null) {
        if (isFullScreen(window)) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        val current = decorView.systemUiVisibility
        var flags = 5124
        if (extraFlags != 0) {
            flags = 0x1404 or extraFlags
        }
        if (current != flags) {
            decorView.systemUiVisibility = flags
        }
    }
}

/**
 * The directory goes under the storage manager's user directory for `namespace`, not under the
 * cache directory that `getPublicDirFile` uses. A failed `mkdirs` is only logged.
 */
fun getUserDirectory(namespace: String, id: String): File {
    val dir = File(StorageManager.getInstance().getUserDir(namespace), "prefix_public_$id")
    if (!dir.exists() && !dir.mkdirs()) {
        LogWrapper.e(LogWrapper.DEFAULT_TAG, "getPublicUserDir mkdirs fail，dir = %s", dir)
    }
    return dir
}

/**
 * The message is printed only when both the trace resource flag and the Twitter logger's level
 * check pass.
 */
fun logControlled(context: Context, level: Int, msg: String) {
    if (isTraceEnabled(context) && Twitter.getLogger().isLoggable("Twitter", level)) {
        Log.println(level, "Twitter", msg)
    }
}

/**
 * On API 23 and up, the platform applies the style. Below that, font family, text style and text
 * size are read from the style by hand, and a size of -1 or a font id of 0 means "not set". A
 * positive `colorRes` then overrides the style's color. A `TypefaceTextView` also takes line
 * spacing and min height from the style, and both default to 0 when absent. Any exception is
 * reported through `Ensure` instead of being thrown.
 */
fun applyTextAppearance(view: TextView, @StyleRes styleRes: Int, @ColorRes colorRes: Int) {
    runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(styleRes)
        } else {
            view.setTextColor(view.textColors)
            val array = view.context.obtainStyledAttributes(styleRes, R.styleable.TextAppearance)
            val fontId = array.getResourceId(R.styleable.TextAppearance_android_fontFamily, 0).takeIf { it > 0 }
            if (fontId != null) {
                val font = ResourcesCompat.getFont(view.context, fontId)
                if (font != null) {
                    view.setTypeface(font, array.getInt(R.styleable.TextAppearance_android_textStyle, 0))
                }
            }
            val textSize = array.getDimension(R.styleable.TextAppearance_android_textSize, -1.0f).takeIf { it > 0.0f }
            if (textSize != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            array.recycle()
        }
        if (colorRes > 0) {
            view.setTextColor(ContextCompat.getColor(view.context, colorRes))
        }
        if (view is TypefaceTextView) {
            val array = view.context.obtainStyledAttributes(
                styleRes, com.fenrivel.novel.platform.baseres.R.styleable.TypefaceTextView
            )
            view.setLineSpacing(
                array.getDimension(com.fenrivel.novel.platform.baseres.R.styleable.TypefaceTextView_android_lineSpacingExtra, 0.0f),
                1.0f
            )
            view.minHeight = array.getDimension(
                com.fenrivel.novel.platform.baseres.R.styleable.TypefaceTextView_android_minHeight, 0.0f
            ).toInt()
            array.recycle()
        }
    }.exceptionOrNull()?.let {
        Ensure.reportThrowable(it)
    }
}

/**
 * Bit 1 of `flags` forces `exactMatch` to false.
 */
fun isChatBotEnabled(bot: IChatBot, exactMatch: Boolean, flags: Int, marker: Any?): Boolean {
    return bot.isChatBotAvailable(if (flags and 1 != 0) false else exactMatch)
}

/**
 * The string is split on "&" and then "=". `dropLastWhile` trims trailing empty pieces, so "a="
 * gives `["a"]` and maps "a" to "". For example, "b=2&a=&c&=x" gives {""→"x", "a"→"", "b"→"2",
 * "c"→""}, with keys sorted by the `TreeMap`. "a=b=c" has three parts and stores "a"→"". A null
 * receiver gives an empty map. With `decode`, "+" becomes a space.
 */
fun String?.parseQueryParams(decode: Boolean): TreeMap<String, String> {
    val params = TreeMap<String, String>()
    this ?: return params
    val splitParams = this.split("&").dropLastWhile { it.isEmpty() }
    split@ for (splitParam in splitParams) {
        val pair = splitParam.split("=").dropLastWhile { it.isEmpty() }
        if (pair.size == 2) {
            if (decode) {
                params[pair[0].decodeUrl()] = pair[1].decodeUrl()
            } else {
                params[pair[0]] = pair[1]
            }
        } else if (pair.isEmpty() || TextUtils.isEmpty(pair[0])) {
            // This skips pieces such as "" or "=", which reduce to an empty list, and pieces whose
            // key is empty but which have no value.
            continue@split
        } else {
            if (decode) {
                params[pair[0].decodeUrl()] = ""
            } else {
                params[pair[0]] = ""
            }
        }
    }

    return params
}

/**
 * The same trace-flag and level gate as in `logControlled` applies before `Log.d`.
 */
fun logDebug(context: Context, msg: String) {
    if (isTraceEnabled(context) && Twitter.getLogger().isLoggable("Twitter", 3)) {
        Log.d("Twitter", msg, null)
    }
}

// 横向弹性抖动并伴随震动
fun shakeHorizontally(view: View) {
    // The spring rests at translation 0, so the view ends where it started. A stiffness of 1500, a
    // damping ratio of 0.2 and a start velocity of 1000 px/s make it overshoot and swing several
    // times before settling.
    val animation = SpringAnimation(view, DynamicAnimation.TRANSLATION_X, 0.0f)
    animation.spring.stiffness = 1500.0f
    animation.spring.dampingRatio = 0.2f
    animation.setStartVelocity(1000.0f)
    animation.start()
    vibrate(view, 80L)
}

/**
 * The search is depth-first in child order. Children that are not VISIBLE are skipped along with
 * their whole subtree. The first scrolling widget found wins, and `group` itself is never tested.
 */
fun findScrollableView(group: ViewGroup): View? {
    for (i in 0 until group.childCount) {
        val child = group.getChildAt(i)
        if (child.visibility == View.VISIBLE) {
            if (child is ScrollView || child is HorizontalScrollView || child is NestedScrollView ||
                child is AbsListView || child is RecyclerView || child is ViewPager || child is WebView
            ) {
                return child
            }
            if (child is ViewGroup) {
                val view = findScrollableView(child)
                if (view != null) {
                    return view
                }
            }
        }
    }
    return null
}

/**
 * With `needOpt`, a `KvSharedPreferences` for `scope` is returned; otherwise a multi-process MMKV
 * instance is returned. If construction throws, MMKV is initialized with the app context; if that
 * throws as well, `initMMKV` loads it through `SoLoader`. Construction is then retried once, and a
 * second failure propagates to the caller. Only the `needOpt` path also sets the warning log level
 * and auto-close of file descriptors.
 */
fun getKvStore(context: Context, scope: String, needOpt: Boolean): SharedPreferences {
    val appContext = context.applicationContext ?: context
    if (needOpt) {
        try {
            return KvSharedPreferences(scope)
        } catch (e: Exception) {
            LogWrapper.warn(
                "KvCacheMgr",
                "needOpt true, MMKV may be not initialized and try to initialize, error = $e"
            )
            try {
                MMKV.initialize(appContext)
            } catch (e: Throwable) {
                LogWrapper.error(
                    "KvCacheMgr",
                    "needOpt true, MMKV may be not initialized and try to initialize，error = %s",
                    e
                )
                // `initMMKV` and `getSharedPrefs` are both `@Synchronized` top-level functions in
                // this file, so they lock the same monitor. The lock is reentrant, so reaching
                // this call from inside `getSharedPrefs` does not deadlock.
                initMMKV(appContext)
            }
            MMKV.setLogLevel(MMKVLogLevel.LevelWarning)
            MMKV.enableAutoCloseFd(true)
            return KvSharedPreferences(scope)
        }
    } else {
        return try {
            MMKV.mmkvWithID(scope, MMKV.MULTI_PROCESS_MODE)
        } catch (e: Exception) {
            LogWrapper.warn("KvCacheMgr", "MMKV may be not initialized and try to initialize, error = $e")
            try {
                MMKV.initialize(appContext)
            } catch (e: Throwable) {
                LogWrapper.error("KvCacheMgr", "MMKV, initBySoLoader error = %s", e)
                initMMKV(appContext)
            }
            return MMKV.mmkvWithID(scope, MMKV.MULTI_PROCESS_MODE)
        }
    }
}

/**
 * The same trace-flag and level gate as in `logControlled` applies before `Log.e`.
 */
fun logError(context: Context, msg: String) {
    if (isTraceEnabled(context) && Twitter.getLogger().isLoggable("Twitter", 6)) {
        Log.e("Twitter", msg, null)
    }
}

/**
 * Bit 1 of `flags` forces autoplay on.
 */
fun setPreferredAudioAutoPlay(controller: IAudioAutoPlayController, shouldPlay: Boolean, flags: Int, marker: Any?) {
    controller.setAutoPlay(if (flags and 1 != 0) true else shouldPlay)
}

/**
 * Bit 2 of `flags` drops `params`, bit 4 forces `replace` to false and bit 8 drops `callback`.
 */
fun navigateTo(navigator: INavigator, url: String, params: Map<String, String>?, replace: Boolean, callback: NavigationCallback?,
    flags: Int, marker: Any?) {
    navigator.openUrl(
        url,
        if (flags and 2 != 0) null else params,
        if (flags and 4 != 0) false else replace,
        if (flags and 8 != 0) null else callback
    )
}

/**
 * The package is taken from the app icon's resource when an icon is set, and falls back to
 * `context.packageName` otherwise. `getIdentifier` returns 0 when nothing matches, and
 * `getStringByName` and `getBooleanByName` treat 0 as "use the default".
 */
fun getResourceId(context: Context, name: String, type: String): Int {
    val icon = context.applicationContext.applicationInfo.icon
    val finalPkgName = if (icon > 0) context.resources.getResourcePackageName(icon) else context.packageName
    return context.resources.getIdentifier(name, type, finalPkgName)
}

/**
 * Unlike the other Twitter log helpers, this one skips the trace resource flag and logs under the
 * caller's tag.
 */
fun logWarning(tag: String, msg: String) {
    if (Twitter.getLogger().isLoggable("Twitter", 5)) {
        Log.w(tag, msg, null)
    }
}

/**
 * Focus is requested before `showSoftInput`, so the request is made for this view. If the input
 * method service is missing, nothing happens. `showKeyboardImplicitly` differs only in the flag
 * value and in accepting a null view.
 */
fun showKeyboard(view: View) {
    val imm = BaseApplication.getApp().getSystemService("input_method") as InputMethodManager?
    if (imm != null) {
        view.requestFocus()
        imm.showSoftInput(view, 2)
    }
}

/**
 * Only the language is compared, so a region-only difference such as en-US against en-GB does not
 * update the application locale. When the languages differ, the activity's locale is pushed to the
 * application context. `SplitCompat` is installed on every call, whether or not the locale
 * changed.
 */
fun fixAppConfiguration(context: Context) {
    val locale = context.resources.configuration.locale
    val sameLanguage = context.applicationContext.resources.configuration.locale.language == locale.language
    if (!sameLanguage) {
        LogWrapper.i(
            "multi_language",
            context.javaClass.simpleName + " fixAppConfiguration act_resource=" + context.resources?.configuration?.locale +
                " application=" + context.applicationContext.resources.configuration.locale
        )
        LocaleManager.updateLegacyLocale(context.applicationContext, locale)
    }
    SplitCompat.installActivity(context)
    LogWrapper.i(
        "multi_language",
        context.javaClass.simpleName + " attachBaseContext act_resource=" + context.resources?.configuration?.locale +
            " application=" + context.applicationContext.resources.configuration.locale
    )
}

/**
 * The result is a read-only view of the same list, so later changes to `list` show through it.
 */
fun <T> unmodifiableOrEmpty(list: List<T>?): List<T> {
    if (list == null) {
        return Collections.emptyList()
    }
    return Collections.unmodifiableList(list)
}

/**
 * Minutes are not wrapped at 60, so hours fold into them: 3,725,000 ms gives 62 minutes and 5
 * seconds, "62:05". Both fields are padded to two digits, so 65,000 ms gives "01:05" and 0 gives
 * "00:00". The `% 3600000L` step does not change the seconds, because 3,600,000 is a multiple of
 * 60,000.
 */
fun formatMinuteSecond(millis: Long): String {
    val builder = StringBuilder()
    val minutes = millis / 60000L
    val seconds = millis % 3600000L % 60000L / 1000L
    if (minutes >= 10L) {
        builder.append(minutes)
    } else if (minutes > 0L) {
        builder.append(0)
        builder.append(minutes)
    } else {
        builder.append(0)
        builder.append(0)
    }
    builder.append(":")
    if (seconds >= 10L) {
        builder.append(seconds)
    } else if (seconds > 0L) {
        builder.append(0)
        builder.append(seconds)
    } else {
        builder.append(0)
        builder.append(0)
    }
    return builder.toString()
}

/**
 * A null view or a missing input method service makes this a no-op.
 */
fun showKeyboardImplicitly(view: View?) {
    val imm = BaseApplication.getApp().getSystemService("input_method") as InputMethodManager?
    if (imm != null && view != null) {
        view.requestFocus()
        imm.showSoftInput(view, 1)
    }
}

/**
 * Activities and other contexts go through different injectors. The same context is returned, so
 * the call can be chained where a context is expected.
 */
fun injectAssets(context: Context, assets: AssetManager = context.assets): Context {
    if (context is Activity) {
        ActivityAssetsInjector.instance.inject(context, assets)
    } else {
        ContextAssetsInjector.instance.inject(context, assets)
    }
    return context
}

/**
 * The real display size is compared with the size available to the app, and any shortfall in
 * either dimension is taken to mean a navigation bar. For example, a real size of 1080x2400
 * against a usable 1080x2274 returns the system navigation-bar dimension, not the 126-pixel gap.
 */
fun getNavigationBarHeightIfShown(activity: Activity): Int {
    val display = activity.windowManager.defaultDisplay
    val realMetrics = DisplayMetrics()
    display.getRealMetrics(realMetrics)
    val realHeight = realMetrics.heightPixels
    val realWidth = realMetrics.widthPixels
    val metrics = DisplayMetrics()
    display.getMetrics(metrics)
    val height = metrics.heightPixels
    if (realWidth - metrics.widthPixels > 0 || realHeight - height > 0) {
        return getNavigationBarHeight(activity)
    }
    return 0
}

/**
 * Every call takes the `needOpt` path of `getKvStore`. Because the function is synchronized,
 * calls, including any MMKV initialization retries, run one at a time.
 */
@Synchronized
fun getSharedPrefs(context: Context, type: String): SharedPreferences {
    return getKvStore(context, type, true)
}

/**
 * A quote is shown only when a quoted status exists, there is no card and the tweet's entities
 * hold no media. Extended entities are not checked.
 */
fun showQuoteTweet(tweet: Tweet): Boolean {
    if (tweet.quotedStatus != null && tweet.card == null) {
        val entities = tweet.entities
        if (entities != null) {
            val media = entities.media
            if (media != null && !media.isEmpty()) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Bit 1 of `flags` forces `byForce` to false, and bit 2 forces `syncOrder` to false.
 */
fun getSeriesInfo(series: ISeries, byForce: Boolean, syncOrder: Boolean, flags: Int, marker: Any?) =
    series.requestSeriesInfo(if (flags and 1 != 0) false else byForce, if (flags and 2 != 0) false else syncOrder)

/**
 * The result is returned as an unrounded float, unlike `dp2px`.
 */
@java.lang.Deprecated
fun sp2px(context: Context, sp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}

/**
 * This walks down the chain of `ContextWrapper` base contexts until it reaches an `Activity`. Any
 * other base, such as an application context, ends the walk with null.
 */
fun findActivity(context: Context?): Activity? {
    if (context is Activity) {
        return context
    }
    if (context is ContextWrapper) {
        return findActivity(context.baseContext)
    }
    return null
}

/**
 * Here `JsonUtils` parses the field generically; `parseShowCreationStatusV2` reads the same field
 * key by key.
 */
fun getShowCreationStatusV2(info: ApiBookInfo): ShowCreationStatusV2? {
    return JsonUtils.fromJson(info.showCreationStatusV2, ShowCreationStatusV2::class.java) as ShowCreationStatusV2?
}

/**
 * Bit 1 of `flags` forces `enable` to false.
 */
fun setReaderOption(settings: IReaderSettings, enable: Boolean, flags: Int, marker: Any?) {
    settings.setEnabled(if (flags and 1 != 0) false else enable)
}

/**
 * Regular entities are added first, then extended ones. A media item listed in both appears twice.
 */
fun getAllMediaEntities(tweet: Tweet): List<MediaEntity> {
    val list = ArrayList<MediaEntity>()
    val entities = tweet.entities
    if (entities != null) {
        val media = entities.media
        if (media != null) {
            list.addAll(media)
        }
    }
    val extendedEntities = tweet.extendedEntities
    if (extendedEntities != null) {
        val media = extendedEntities.media
        if (media != null) {
            list.addAll(media)
        }
    }
    return list
}

/**
 * Only plugins that are `SparkLifecyclePlugin` are kept, in list order. A missing kit context,
 * plugin service or list gives an empty result.
 */
fun getLifecyclePlugins(activity: SparkActivity): List<SparkLifecyclePlugin> {
    val list = ArrayList<SparkLifecyclePlugin>()
    val kitContext = activity.kitContext
    if (kitContext != null) {
        val pluginList = kitContext.getService(KitPluginList::class.java)
        if (pluginList != null) {
            val plugins = pluginList.plugins
            if (plugins != null) {
                for (plugin in plugins) {
                    if (plugin is SparkLifecyclePlugin) {
                        list.add(plugin)
                    }
                }
            }
        }
    }
    return list
}

/**
 * Bits 0x10 through 0x100 of `flags` each null one optional argument, from `extra1` through
 * `position`. The four leading arguments always pass through.
 */
fun reportComment(reporter: ICommentReporter, type: Int, reason: Int, groupId: String, commentId: String, extra1: String?,
    extra2: String?, extra3: String?, extra4: String?, position: Int?, flags: Int, marker: Any?) {
    reporter.report(
        type, reason, groupId, commentId,
        if (flags and 0x10 != 0) null else extra1,
        if (flags and 0x20 != 0) null else extra2,
        if (flags and 0x40 != 0) null else extra3,
        if (flags and 0x80 != 0) null else extra4,
        if (flags and 0x100 != 0) null else position
    )
}

/**
 * The tag is cleared as it is read, so each stored tag can be taken only once.
 */
fun popTag(view: View, key: Int): Any? {
    val tag = view.getTag(key)
    view.setTag(key, null)
    return tag
}

/**
 * Only a `SparkBridgeContext` that has a kit context yields an emitter. `sendJsEvent` relies on a
 * null result here to switch to the JS bridge path.
 */
fun getEventEmitter(context: IBridgeContext): IEventEmitter? {
    val bridgeContext = context as? SparkBridgeContext
    if (bridgeContext != null) {
        val kitContext = bridgeContext.kitContext
        if (kitContext != null) {
            return kitContext.getEventEmitter()
        }
    }
    return null
}

fun dismissContinueRead(read: IContinueRead, dialogHideType: Int, extra: Any?, flags: Int, marker: Any?) {
    read.dispatchEvent(dialogHideType, null)
}

/**
 * The bounds are clamped. For a 5-item list, (-2, 3) gives items 0..2, and (3, 10) gives items
 * 3..4. A start beyond the last index, or a start not below the end, gives a new empty list. The
 * non-empty result is a `subList` view backed by `list`.
 */
fun <T> safeSubList(list: List<T>?, fromIndex: Int, toIndex: Int): List<T> {
    if (isCollectionEmpty(list)) {
        return ArrayList()
    }
    if (fromIndex <= list!!.size - 1 && fromIndex < toIndex) {
        return list.subList(Math.max(fromIndex, 0), Math.min(toIndex, list.size))
    }
    return ArrayList()
}

/**
 * Each RPC accessor asks `RpcServiceFactory` for the interface. Whether instances are reused is up
 * to the factory.
 */
fun getFeedbackApi(): FeedbackApi = RpcServiceFactory.createService(FeedbackApi::class.java)

/**
 * The height is read from the platform's "status_bar_height" dimension, and 0 is returned when
 * that resource is missing.
 */
fun getStatusBarHeight(context: Context): Int {
    val resources = context.resources
    val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
}

/**
 * Bit 1 of `flags` reports state 0 instead of `state`.
 */
fun notifyPlayState(listener: PlayerStateListener, state: Int, flags: Int, marker: Any?) {
    listener.onStateChanged(if (flags and 1 != 0) 0 else state)
}

/**
 * The lambda is wrapped in a `NamedTask` so the executor sees `taskName`. The four task helpers
 * differ only in the executor call: submit, submitDelayed, post or postDelayed.
 */
fun submitTask(scheduler: TaskScheduler, taskName: String, executeContent: () -> Unit) {
    val task = object : NamedTask<Any>(taskName) {
        override fun execute() {
            executeContent()
        }
    }
    scheduler.executor.submit(task)
}

fun getTalveTixApi(): TalveTixApi = RpcServiceFactory.createService(TalveTixApi::class.java)

/**
 * The string is looked up through `getResourceId`, using the icon's package. A null context, null
 * resources or a missing id gives `defaultValue`.
 */
fun getStringByName(context: Context?, name: String, defaultValue: String?): String? {
    if (context != null) {
        val resources = context.resources
        if (resources != null) {
            val id = getResourceId(context, name, "string")
            if (id > 0) {
                return resources.getString(id)
            }
        }
    }
    return defaultValue
}

/**
 * Bits 4 and 0x10 to 0x800 of `flags` each replace one argument: strings become "", booleans
 * become false and `position` becomes null. `context`, `record` and `recorder` always pass
 * through.
 */
fun playAudio(audio: IAudio, context: Context, record: AudioService.BookData2, bookId: String?, recorder: PageRecorder?,
    chapterId: String?, from: String?, authorId: String?, isLocal: Boolean, coverClear: Boolean, position: Int?,
    isDefaultShow: Boolean, startPoolOffset: String?, flags: Int, marker: Any?) {
    audio.startPlay(
        context, record,
        if (flags and 4 != 0) "" else bookId,
        recorder,
        if (flags and 0x10 != 0) "" else chapterId,
        if (flags and 0x20 != 0) "" else from,
        if (flags and 0x40 != 0) "" else authorId,
        if (flags and 0x80 != 0) false else isLocal,
        if (flags and 0x100 != 0) false else coverClear,
        if (flags and 0x200 != 0) null else position,
        if (flags and 0x400 != 0) false else isDefaultShow,
        if (flags and 0x800 != 0) "" else startPoolOffset
    )
}

/**
 * This matches `submitTask` but hands the task to `submitDelayed` with `delay`.
 */
fun submitTaskDelayed(scheduler: TaskScheduler, taskName: String, delay: Long, executeContent: () -> Unit) {
    val task = object : NamedTask<Any>(taskName) {
        override fun execute() {
            executeContent()
        }
    }
    scheduler.executor.submitDelayed(task, delay)
}

fun getCommunityApi(): CommunityApi = RpcServiceFactory.createService(CommunityApi::class.java)

/**
 * Each `VideoInfo` is keyed by the index of the `Resolution` whose video-type name equals the
 * info's string for key 7. A null info, or one with no match, gets `Resolution.Undefine`'s index,
 * and only non-negative indexes are stored. When two infos map to the same index, the later one
 * overwrites the earlier.
 */
fun getVideoInfoMap(videoRef: VideoRef?): SparseArray<VideoInfo> {
    val array = SparseArray<VideoInfo>()
    if (videoRef != null && videoRef.videoInfoList != null) {
        for (info in videoRef.videoInfoList) {
            var index: Int
            if (info != null) {
                val definition = info.getValueStr(7)
                index = Resolution.Undefine.index
                for (resolution in Resolution.getAllResolutions()) {
                    if (resolution.toString(VideoRef.TYPE_VIDEO) == definition) {
                        index = resolution.index
                        break
                    }
                }
            } else {
                index = Resolution.Undefine.index
            }
            if (index >= 0) {
                array.put(index, info)
            }
        }
    }
    return array
}

/**
 * Bits 4 to 0x100 of `flags` each swap one optional argument: string arguments become "",
 * `originId` and `keepTag` become 0, and `enterParams` and `originPageId` become null.
 */
fun openSchemeLink(router: IRouterService, context: Context, scheme: String, clickFrom: String?, subFrom: String?,
    originId: Int?, extra: String?, keepTag: Int, enterParams: PageRecorder?, originPageId: Int?, flags: Int, marker: Any?) {
    router.openScheme(
        context, scheme,
        if (flags and 4 != 0) "" else clickFrom,
        if (flags and 8 != 0) "" else subFrom,
        if (flags and 0x10 != 0) 0 else originId,
        if (flags and 0x20 != 0) "" else extra,
        if (flags and 0x40 != 0) 0 else keepTag,
        if (flags and 0x80 != 0) null else enterParams,
        if (flags and 0x100 != 0) null else originPageId
    )
}

/**
 * This matches `submitTask` but hands the task to the executor's `post`.
 */
fun postTask(scheduler: TaskScheduler, taskName: String, executeContent: () -> Unit) {
    val task = object : NamedTask<Any>(taskName) {
        override fun execute() {
            executeContent()
        }
    }
    scheduler.executor.post(task)
}

fun getReadingApi(): ReadingApi = RpcServiceFactory.createService(ReadingApi::class.java)

/**
 * The first variant in list order whose content type is an HLS playlist or MP4 is returned. Other
 * formats are skipped, and null is returned when none match.
 */
fun getSupportedVariant(media: MediaEntity): com.twitter.sdk.android.core.models.VideoInfo.Variant? {
    for (variant in media.videoInfo.variants) {
        if ("application/x-mpegURL" == variant.contentType || "video/mp4" == variant.contentType) {
            return variant
        }
    }
    return null
}

/**
 * A null context is a no-op. Otherwise the soft input is toggled with whatever state it had.
 */
fun toggleSoftInput(context: Context?) {
    if (context == null) {
        return
    }
    (context.getSystemService("input_method") as InputMethodManager).toggleSoftInput(0, 2)
}

/**
 * This matches `submitTask` but hands the task to `postDelayed` with `delay`.
 */
fun postTaskDelayed(scheduler: TaskScheduler, taskName: String, delay: Long, executeContent: () -> Unit) {
    val task = object : NamedTask<Any>(taskName) {
        override fun execute() {
            executeContent()
        }
    }
    scheduler.executor.postDelayed(task, delay)
}

fun getCommentApi(): CommentApi = RpcServiceFactory.createService(CommentApi::class.java)

/**
 * The match is on `ordinal`, so the result depends on the declaration order of `TabScene`.
 * Ordinals 0 and 3, and any others not listed, give null.
 */
fun getTabSceneName(scene: TabScene): String? {
    return when (scene.ordinal) {
        1 -> "novel"
        2 -> "comic"
        4 -> "drama"
        else -> null
    }
}

/**
 * Bits 4 to 0x100 of `flags` each null one optional argument, from `hintEnable` through
 * `enterSource`.
 */
fun openPageWithDefaults(router: IRouterService, context: Context, targetUrl: String, hintEnable: Long?, scheduleCount: Long?,
    fallbackUrl: String?, fallbackDelay: Long?, referer: String?, enterParams: PageRecorder?, enterSource: Long?,
    flags: Int, marker: Any?) {
    router.openPage(
        context, targetUrl,
        if (flags and 4 != 0) null else hintEnable,
        if (flags and 8 != 0) null else scheduleCount,
        if (flags and 0x10 != 0) null else fallbackUrl,
        if (flags and 0x20 != 0) null else fallbackDelay,
        if (flags and 0x40 != 0) null else referer,
        if (flags and 0x80 != 0) null else enterParams,
        if (flags and 0x100 != 0) null else enterSource
    )
}

/**
 * The object is converted by serializing it to text and parsing that with Gson. The root of a
 * `JSONObject` is always an object, so the cast holds.
 */
fun toGsonObject(json: JSONObject): JsonObject {
    return JsonParser().parse(json.toString()) as JsonObject
}

fun getSearchApi(): SearchApi = RpcServiceFactory.createService(SearchApi::class.java)

/**
 * Requests go through the `FeedbackApi` accessor, which is aliased from `BookshelfApi`.
 */
fun getUserFeedbackReasonInfo(request: GetUserFeedbackReasonInfoRequest): Observable<GetUserFeedbackReasonInfoResponse> {
    return getFeedbackApi().getUserFeedbackReasonInfo(request)
}

/**
 * Bit 0x10 of `flags` nulls `extra`, 0x20 forces `isSaved` to true and 0x40 nulls `fromProfile`.
 */
fun openMinePage(mine: IMine, context: Context, pageType: String, clickType: String, realHostBookId: String,
    extra: PageRecorder?, isSaved: Boolean, fromProfile: Int?, flags: Int, marker: Any?) {
    mine.showActionDialog(
        context, pageType, clickType, realHostBookId,
        if (flags and 0x10 != 0) null else extra,
        if (flags and 0x20 != 0) true else isSaved,
        if (flags and 0x40 != 0) null else fromProfile
    )
}

/**
 * The result is a new `ArrayList`, so changes to it do not reach `collection`.
 */
fun <T> toArrayList(collection: Collection<T>): List<T> {
    val list = ArrayList<T>()
    list.addAll(collection)
    return list
}

fun getPushApi(): PushApi = RpcServiceFactory.createService(PushApi::class.java)

/**
 * `CommentApi` and `CommunityApi` are both aliases of `UgcCommentApi`, so this and the other
 * comment calls go to the same interface.
 */
fun getUserRelation(request: GetUserRelationRequest): Observable<GetUserRelationResponse> {
    return getCommentApi().getUserRelation(request)
}

/**
 * When formatting fails, debug builds log the full stack and rethrow. Other builds report the
 * exception and return an empty string.
 */
fun getStringSafely(context: Context, resId: Int, vararg formatArgs: Any?): String {
    var string: String
    try {
        string = context.getString(resId, *formatArgs)
    } catch (unsupportTypeException: Exception) {
        // `AppConfig` is the debug-flags alias, so the rethrow happens only in debug builds.
        if (AppConfig.isDebug) {
            LogWrapper.e("FormatExt", LogWrapper.getStackTrace(unsupportTypeException, Int.MAX_VALUE))
            throw unsupportTypeException
        }
        Ensure.reportThrowableWithMessage(unsupportTypeException, unsupportTypeException.message)
        string = ""
    }
    return string
}

/**
 * Fields are copied one by one, except `entity.type`, which goes through `updateExtra` rather than
 * a plain setter.
 */
fun toResourceModel(entity: ResourceEntity): ResourceModel {
    val model = ResourceModel(entity.id, entity.url)
    model.contentMd5 = entity.md5
    model.version = entity.version
    model.updateExtra(entity.type)
    model.path = entity.path
    model.createTime = entity.createTime
    model.updateTime = entity.updateTime
    return model
}

/**
 * A null recorder is replaced by a fresh `PageRecorder`, so the result is never null; its contents
 * are then whatever that new recorder's `extraInfo` holds.
 */
fun newReportArgs(recorder: PageRecorder?): ReportArgs {
    val args = ReportArgs()
    args.putAll((recorder ?: PageRecorder()).extraInfo)
    return args
}

/**
 * The first media item with a type that counts as video is returned, searching entities before
 * extended entities, so animated GIFs qualify too.
 */
fun getVideoEntity(tweet: Tweet): MediaEntity? {
    for (media in getAllMediaEntities(tweet)) {
        if (media.type != null && isVideoType(media)) {
            return media
        }
    }
    return null
}

/**
 * Null, empty and unparsable input all give `defaultValue`, and parse errors are swallowed without
 * logging.
 */
fun parseDouble(value: String?, defaultValue: Double): Double {
    var result = defaultValue
    try {
        if (!TextUtils.isEmpty(value)) {
            result = java.lang.Double.parseDouble(value!!)
        }
    } catch (e: Exception) {
    }
    return result
}

fun toWebResourceResponse(response: InterceptResponse): WebResourceResponse {
    return WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData())
}

/**
 * A null recorder is replaced by a new `PageRecorder` before the listed keys are extracted.
 */
fun filterReportExtras(recorder: PageRecorder?, vararg key: String): ReportArgs {
    return (recorder ?: PageRecorder()).toTrackEvent(*key)
}

/**
 * The whole resolution map is rebuilt on each call, then one index is read; a missing index gives
 * null.
 */
fun getVideoInfo(videoRef: VideoRef?, index: Int): VideoInfo? {
    return getVideoInfoMap(videoRef).get(index)
}

/**
 * Null or empty input gives `defaultValue` silently. Unparsable text such as "12a" also gives
 * `defaultValue`, but logs the value first.
 */
fun parseLong(value: String?, defaultValue: Long): Long {
    return try {
        if (!TextUtils.isEmpty(value)) java.lang.Long.parseLong(value!!) else defaultValue
    } catch (e: Exception) {
        LogWrapper.e("NumberUtils", "Parse Long Error: %s", value)
        defaultValue
    }
}

/**
 * The toggle is made for the view's window token, so the view must be attached to a window.
 */
fun toggleSoftInputFromWindow(view: View) {
    val imm = BaseApplication.getApp().getSystemService("input_method") as InputMethodManager?
    if (imm != null) {
        imm.toggleSoftInputFromWindow(view.windowToken, 2, 2)
    }
}

fun getBookCommentList(request: GetBookCommentListRequest): Observable<GetBookCommentListResponse> {
    return getCommentApi().getBookCommentList(request)
}

fun getScreenHeight(activity: Activity): Int {
    val point = Point()
    activity.windowManager.defaultDisplay.getSize(point)
    return point.y
}

/**
 * The value is parsed as a `Long` and then narrowed, so a value outside the `Int` range wraps
 * instead of falling back to the default. For example, "4294967297" gives 1.
 */
fun parseInt(value: String?, defaultValue: Int): Int {
    return parseLong(value, defaultValue.toLong()).toInt()
}

/**
 * True is returned only when this call created the file. An existing file, `create` = false, or an
 * `IOException` all give false.
 */
fun createFileIfNeeded(file: File, create: Boolean): Boolean {
    if (create && !file.exists()) {
        try {
            return file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return false
}

/**
 * The match is against each resolution's video-type name. Null or unknown input gives `Standard`,
 * not `Undefine`.
 */
fun getResolution(definition: String?): Resolution {
    val resolutions = Resolution.values()
    for (resolution in resolutions) {
        if (TextUtils.equals(definition, resolution.toString(VideoRef.TYPE_VIDEO))) {
            return resolution
        }
    }
    return Resolution.Standard
}

/**
 * A bool resource takes priority. Otherwise a string resource of the same name is read with
 * `parseBoolean`, so only "true" in any letter case counts as true. With neither resource present,
 * `defaultValue` is returned.
 */
fun getBooleanByName(context: Context?, name: String, defaultValue: Boolean): Boolean {
    if (context != null) {
        val resources = context.resources
        if (resources != null) {
            val boolId = getResourceId(context, name, "bool")
            if (boolId > 0) {
                return resources.getBoolean(boolId)
            }
            val stringId = getResourceId(context, name, "string")
            if (stringId > 0) {
                return java.lang.Boolean.parseBoolean(context.getString(stringId))
            }
        }
    }
    return defaultValue
}

fun getScreenWidth(activity: Activity): Int {
    val point = Point()
    activity.windowManager.defaultDisplay.getSize(point)
    return point.x
}

/**
 * The string is form-encoded first, then adjusted: "*" becomes "%2A", "+" becomes "%20" and "%7E"
 * becomes "~". For example, "a b*~" encodes to "a+b*%7E" and ends as "a%20b%2A~". A null receiver
 * gives "".
 */
fun String?.encodeUrlRfc3986(): String {
    if (this == null) {
        return ""
    }
    val sb = StringBuilder()
    val encoded = this.encodeUrl()
    val length = encoded.length
    var i = 0
    while (i < length) {
        val c = encoded[i]
        when {
            c == '*' -> sb.append("%2A")
            c == '+' -> sb.append("%20")
            // Two extra characters are consumed here because the three-character "%7E" collapses
            // to a single "~".
            c == '%' && i + 2 < length && encoded[i + 1] == '7' && encoded[i + 2] == 'E' -> {
                sb.append('~')
                i += 2
            }
            else -> sb.append(c)
        }
        i++
    }
    return sb.toString()
}

/**
 * Bit 4 of `flags` nulls `title`, and bit 8 sets `openType` to 0.
 */
fun openUrlPage(router: IWebRouter, context: Context, url: String, title: String?, openType: Int, flags: Int, marker: Any?) {
    router.openUrl(context, url, if (flags and 4 != 0) null else title, if (flags and 8 != 0) 0 else openType)
}

// 去掉缓存数据前的 "时间戳-有效秒数 " 头部
fun clearDateInfo(data: ByteArray?, log: Boolean): ByteArray? {
    // Everything up to and including the first space is dropped. For example, "0000000001000-60
    // abc" becomes "abc". Data without a header is returned as the same array, unchanged.
    var result = data
    if (hasDateInfo(result)) {
        val before = String(result!!)
        if (log) {
            LogWrapper.i("FileCacheHelper", "clearDateInfo before: %s", before)
        }
        result = copyBytes(result, indexOfByte(result, ' ') + 1, result.size)
        if (log) {
            LogWrapper.i("FileCacheHelper", "clearDateInfo after: %s", String(result))
        }
    }
    return result
}

/**
 * A string stored under the key takes priority and is parsed with `parseBoolean`, so "TRUE" gives
 * true and "yes" gives false. Only when there is no string value does it fall back to `getBoolean`
 * with `defaultValue`.
 */
fun getBooleanCompat(bundle: Bundle, key: String, defaultValue: Boolean): Boolean {
    val string = bundle.getString(key)
    return if (string != null) java.lang.Boolean.parseBoolean(string) else bundle.getBoolean(key, defaultValue)
}

/**
 * Bit 2 of `flags` replaces `url` with "".
 */
fun openPageByUrl(opener: IPageOpener, context: Context, url: String?, enterParams: PageRecorder?, flags: Int, marker: Any?) {
    opener.openPage(context, if (flags and 2 != 0) "" else url, null)
}

/**
 * Bits 2 and 4 of `flags` force `deeplink` and `fetchChapters` to false, and bit 8 nulls `source`.
 */
fun downloadBook(download: IBookDownload, bookId: String, deeplink: Boolean, fetchChapters: Boolean,
    source: BookDownloadSource?, flags: Int, marker: Any?) {
    download.downloadBook(
        bookId,
        if (flags and 2 != 0) false else deeplink,
        if (flags and 4 != 0) false else fetchChapters,
        if (flags and 8 != 0) null else source
    )
}

/**
 * Bit 0x10 of `flags` forces `isLive` to true, bit 0x20 nulls the completion callback and bit 0x40
 * forces `isSyncPlayer` to false.
 */
fun startPlayback(player: IAudioPlayer, url: String, cover: String, aspectRatio: Float, name: String, isLive: Boolean,
    playCompletion: IAudioPlayer.AutoSwitchCallback?, isSyncPlayer: Boolean, flags: Int, marker: Any?) {
    player.openPlayer(
        url, cover, aspectRatio, name,
        if (flags and 0x10 != 0) true else isLive,
        if (flags and 0x20 != 0) null else playCompletion,
        if (flags and 0x40 != 0) false else isSyncPlayer
    )
}

/**
 * Type 2 uses a black mask color, type 3 a white mask color, and every other type, including 5,
 * uses the color resource passed in. A non-positive resource id, or a view without a background,
 * makes the call a no-op. The background's constant state is cloned and tinted, so the view's own
 * drawable is not tinted. On API 23 and up, the tinted copy becomes a pressed-only foreground.
 * Below that, the background is replaced by a state list that layers the copy over the original
 * while pressed.
 */
@SuppressLint("ResourceType")
fun setRippleBackground(view: View, type: Int, @ColorRes alpha: Int) {
    var alpha = alpha
    when (type) {
        2 -> {
            alpha = R.color.color_black_8_mask
        }

        3 -> {
            alpha = R.color.color_white_30_mask
        }
    }

    if (alpha <= 0) {
        return
    }

    val colorWhite8 = ContextCompat.getColor(BaseApplication.getApp(), alpha)
    val viewBackground = view.background ?: return
    val constantState = DrawableCompat.wrap(viewBackground).constantState
    val copyDrawable = constantState?.newDrawable()

    val ripple = if (constantState == null || copyDrawable == null) {
        null
    } else {
        copyDrawable.mutate()?.apply {
            DrawableCompat.setTint(this, colorWhite8)
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), ripple)
        view.foreground = stateListDrawable
    } else {
        val layerDrawable = LayerDrawable(arrayOf(viewBackground, ripple))
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), layerDrawable)
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_pressed), viewBackground)
        view.background = stateListDrawable
    }
}

/**
 * The catalog list is scanned linearly, and the first catalog with the same chapter id is
 * returned; a null list gives null.
 */
fun findCatalog(provider: ReaderCatalogProvider, chapterId: String): Catalog? {
    val catalogs = provider.getCatalogList()
    if (catalogs != null) {
        for (catalog in catalogs) {
            if (catalog.chapterId == chapterId) {
                return catalog
            }
        }
    }
    return null
}

/**
 * A header needs more than 15 bytes, a byte 45 (ASCII '-') at index 13 and a first space after
 * index 14, so at least one digit of seconds follows the dash. This matches what `createDateInfo`
 * writes: 13 digits, "-", the seconds and a space.
 */
fun hasDateInfo(data: ByteArray?): Boolean {
    return data != null && data.size > 15 && data[13] == 45.toByte() && indexOfByte(data, ' ') > 14
}

/**
 * The `+0.5f` rounds half up for positive values: 3 px at density 2 is 1.5, which becomes 2.
 */
@java.lang.Deprecated
fun px2dp(context: Context, px: Float): Int {
    return (px / context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Form decoding turns "+" into a space. A null receiver gives "". A malformed "%" sequence throws
 * `IllegalArgumentException`, which is not caught here.
 */
fun String?.decodeUrl(): String {
    if (this == null) {
        return ""
    }
    return try {
        URLDecoder.decode(this, "UTF8")
    } catch (e: UnsupportedEncodingException) {
        throw RuntimeException(e.message, e)
    }
}

// 按转义位置把实体的起止下标向后平移
fun adjustIndicesForEscapes(entities: List<FormattedUrlEntity>?, indices: List<Int>) {
    // `indices` must be ascending. For each entity, `offset` counts the escapes whose position,
    // minus the escapes already counted, is not past the entity's start. For example, indices [2,
    // 5] and start 4 give offset 2, so start and end both move by 2. Escapes inside the entity do
    // not widen it.
    if (entities != null) {
        for (entity in entities) {
            val start = entity.start
            var offset = 0
            val iterator = indices.iterator()
            while (iterator.hasNext() && iterator.next() - offset <= start) {
                offset++
            }
            entity.start += offset
            entity.end += offset
        }
    }
}

/**
 * An absent extra is created on demand. An extra that already holds another type throws
 * `IllegalStateException` instead of being replaced.
 */
fun getCatalogExtra(catalog: Catalog): CatalogExtra {
    if (catalog.serializableExtra == null) {
        catalog.serializableExtra = CatalogExtra()
    }
    if (catalog.serializableExtra == null || catalog.serializableExtra !is CatalogExtra) {
        throw IllegalStateException("serializableExtra not CatalogExtra!")
    }
    return catalog.serializableExtra as CatalogExtra
}

/**
 * `0x400` and `1024` are the same value, so this tests that one bit of the window's layout flags.
 */
fun isFullScreen(window: Window?): Boolean {
    return window != null && window.attributes != null && (window.attributes.flags and 0x400) == 1024
}

/**
 * Bit 4 of `flags` forces `fetchChapters` to false.
 */
fun getDownloadTask(download: IDownload, bookId: String, chapterIndex: Int, fetchChapters: Boolean, flags: Int, marker: Any?) =
    download.queryDownloadStatus(bookId, chapterIndex, if (flags and 4 != 0) false else fetchChapters)

/**
 * Form encoding turns spaces into "+"; `encodeUrlRfc3986` rewrites that afterwards.
 */
fun String?.encodeUrl(): String {
    if (this == null) {
        return ""
    }
    return try {
        URLEncoder.encode(this, "UTF8")
    } catch (e: UnsupportedEncodingException) {
        throw RuntimeException(e.message, e)
    }
}

// 按被删除的区间把实体的起止下标向前平移
fun adjustIndicesForRemovals(entities: List<FormattedUrlEntity>?, ranges: List<IntArray>) {
    // `ranges` must be sorted [start, end) pairs, and `entities` ordered by position. Ranges that
    // end before an entity's start add to `removedBefore`, which carries over to later entities.
    // `nextIndex` moves past those ranges so they are not counted again. Ranges that end before
    // the entity's end count only for that entity. For example, ranges [[0,2],[5,7]] turn entity
    // (4,10) into (0,6); the next entity (12,15) resumes at the second range and becomes (8,11).
    if (entities != null && !ranges.isEmpty()) {
        val size = ranges.size
        var removedBefore = 0
        var index = 0
        for (entity in entities) {
            var nextIndex = index
            var removedInside = 0
            while (index < size) {
                val range = ranges[index]
                val start = range[0]
                val end = range[1]
                val length = end - start
                if (end < entity.start) {
                    removedBefore += length
                    nextIndex++
                } else if (end < entity.end) {
                    removedInside += length
                }
                index++
            }
            val total = removedInside + removedBefore
            entity.start = entity.start - total
            entity.end -= total
            index = nextIndex
        }
    }
}

fun getCellChange(request: GetCellChangeRequest): Observable<GetCellChangeResponse> {
    return getTalveTixApi().getCellChange(request)
}

/**
 * Any missing piece, whether the input method service, the activity or the focused view, raises an
 * exception that is caught and logged, so the call never throws. The focus is read again before
 * the hide call.
 */
fun hideKeyboard(context: Context?) {
    if (context == null) {
        return
    }
    val imm = context.getSystemService("input_method") as InputMethodManager?
    try {
        if (imm!!.isActive && findActivity(context)!!.currentFocus != null &&
            findActivity(context)!!.currentFocus!!.windowToken != null
        ) {
            imm.hideSoftInputFromWindow(findActivity(context)!!.currentFocus!!.windowToken, 2)
        }
    } catch (e: Exception) {
        LogWrapper.e(LogWrapper.DEFAULT_TAG, "ContextUtils.hintKeyBoardException:$e")
    }
}

/**
 * The block runs against a fresh builder, which is then wrapped into an `Options`.
 */
fun buildOptions(init: OptionsBuilder.() -> Unit): OptionsBuilder.Options {
    val builder = OptionsBuilder()
    builder.init()
    return OptionsBuilder.Options(builder)
}

/**
 * The verbose level goes through the same logger choice as `videoShopError`.
 */
fun videoShopVerbose(tag: String, msg: String) {
    val logger = videoShopLogger
    if (logger != null) {
        logger.verbose("vs_$tag", msg)
    } else {
        Logger.v("VideoShop", "$tag:$msg")
    }
}

/**
 * Bit 1 of `flags` forces the hide-type flag to false.
 */
fun showContinueRead(read: IContinueRead, dialogHideType: Boolean, listener: ((Any?) -> Unit)?, flags: Int, marker: Any?) {
    read.tryShow(if (flags and 1 != 0) false else dialogHideType, listener)
}

/**
 * The result is an OkHttp pinner that accepts a connection to a `*.twitter.com` host only if its
 * certificate chain contains one of the listed SHA-1 key hashes. In OkHttp, this wildcard matches
 * exactly one subdomain label, so the bare domain is not covered.
 */
fun getTwitterCertificatePinner(): CertificatePinner {
    val builder = CertificatePinner.Builder()
    builder.add("*.twitter.com", "sha1/I0PRSKJViZuUfUYaeX7ATP7RcLc=")
    builder.add("*.twitter.com", "sha1/VRmyeKyygdftp6vBg5nDu2kEJLU=")
    builder.add("*.twitter.com", "sha1/Eje6RRfurSkm/cHN/r7t8t7ZFFw=")
    builder.add("*.twitter.com", "sha1/Wr7Fddyu87COJxlD/H8lDD32YeM=")
    builder.add("*.twitter.com", "sha1/GiG0lStik84Ys2XsnA6TTLOB5tQ=")
    builder.add("*.twitter.com", "sha1/IvGeLsbqzPxdI0b0wuj2xVTdXgc=")
    builder.add("*.twitter.com", "sha1/7WYxNdMb1OymFMQp4xkGn5TBJlA=")
    builder.add("*.twitter.com", "sha1/sYEIGhmkwJQf+uiVKMEkyZs0rMc=")
    builder.add("*.twitter.com", "sha1/PANDaGiVHPNpKri0Jtq6j+ki5b0=")
    builder.add("*.twitter.com", "sha1/u8I+KQuzKHcdrT6iTb30I70GsD0=")
    builder.add("*.twitter.com", "sha1/wHqYaI2J+6sFZAwRfap9ZbjKzE4=")
    builder.add("*.twitter.com", "sha1/cTg28gIxU0crbrplRqkQFVggBQk=")
    builder.add("*.twitter.com", "sha1/sBmJ5+/7Sq/LFI9YRjl2IkFQ4bo=")
    builder.add("*.twitter.com", "sha1/vb6nG6txV/nkddlU0rcngBqCJoI=")
    builder.add("*.twitter.com", "sha1/nKmNAK90Dd2BgNITRaWLjy6UONY=")
    builder.add("*.twitter.com", "sha1/h+hbY1PGI6MSjLD/u/VR/lmADiI=")
    builder.add("*.twitter.com", "sha1/Xk9ThoXdT57KX9wNRW99UbHcm3s=")
    builder.add("*.twitter.com", "sha1/1S4TwavjSdrotJWU73w4Q2BkZr0=")
    builder.add("*.twitter.com", "sha1/gzF+YoVCU9bXeDGQ7JGQVumRueM=")
    builder.add("*.twitter.com", "sha1/aDMOYTWFIVkpg6PI0tLhQG56s8E=")
    builder.add("*.twitter.com", "sha1/Vv7zwhR9TtOIN/29MFI4cgHld40=")
    return builder.build()
}

/**
 * The decor view's token is used, so this works even when no view has focus.
 */
fun hideSoftInput(activity: Activity) {
    (activity.getSystemService("input_method") as InputMethodManager)
        .hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
}

/**
 * The path is resolved through `getUserDirectory`, a different root from the cache directory that
 * `clearPublicCache` and `getCachedJson` use, so the two do not touch the same entries.
 */
fun removePublicCache(scope: String, namespace: String, key: String) {
    FileCache.get(getUserDirectory(scope, namespace)).remove(key)
}

/**
 * A device without a vibrator service makes this a no-op.
 */
fun vibrate(view: View, duration: Long) {
    val vibrator = view.context.getSystemService("vibrator") as? Vibrator
    if (vibrator != null) {
        vibrator.vibrate(duration)
    }
}

/**
 * Null is stored as 0, so reading it back through `intToStatus` gives `findByValue(0)`, not null.
 */
@TypeConverter
fun statusToInt(status: SyncStatus?): Int? {
    return if (status == null) 0 else status.value
}

fun getCommonPlan(request: GetCommonPlanRequest): Observable<GetCommonPlanResponse> {
    return getTalveTixApi().getCommonPlan(request)
}

fun getKitContext(context: IBridgeContext): KitContext? {
    val bridgeContext = context as? SparkBridgeContext
    return bridgeContext?.kitContext
}

/**
 * The view is removed only when its parent is a `ViewGroup`; otherwise nothing happens.
 */
fun removeFromParent(view: View) {
    if (view.parent is ViewGroup) {
        (view.parent as ViewGroup).removeView(view)
    }
}

/**
 * The layout gets a fixed id, then the content is added. The host is the layout's context, and
 * only if it implements `ISwipeBackHost`. A background color is set only when the content has
 * none. Status-bar top padding is added only when the top padding is 0; `setPadding(0, h, 0, 0)`
 * also resets the left, right and bottom padding to 0.
 */
fun attachSwipeBack(layout: SwipeBackLayout, content: View?): View {
    layout.id = R.id.swipe_back_layout_auto
    val host = layout.context as? ISwipeBackHost
    if (content != null) {
        if (content.background == null && host != null && host.shouldFillBackground()) {
            content.setBackgroundColor(ContextCompat.getColor(content.context, R.color.colorPrimary))
        }
        if (content.paddingTop == 0 && host != null && host.shouldFitStatusBar()) {
            content.setPadding(0, ScreenUtils.getStatusBarHeight(layout.context), 0, 0)
        }
    }
    layout.addView(content)
    ScreenUtils.setupSystemBar(findActivity(layout.context))
    return layout
}

/**
 * `ratio` is the weight of `color`, and `1 - ratio` is the weight of `otherColor`. For example, at
 * 0.25 with red channels 200 and 100, the result is 50 + 75 = 125. Alpha is dropped, so the result
 * is always opaque, and each channel is truncated.
 */
fun blendColor(ratio: Double, color: Int, otherColor: Int): Int {
    val red = Color.red(otherColor)
    val red1 = Color.red(color)
    val green = Color.green(otherColor)
    val green1 = Color.green(color)
    val blue = Color.blue(otherColor)
    val blue1 = Color.blue(color)
    val inverse = 1.0 - ratio
    return Color.rgb(
        (red1 * ratio + red * inverse).toInt(),
        (green1 * ratio + green * inverse).toInt(),
        (ratio * blue1 + inverse * blue).toInt()
    )
}

/**
 * Bit 1 of `flags` replaces `key` with "".
 */
fun getAudioHistoryValue(history: IAudioHistory, key: String?, flags: Int, marker: Any?): String? {
    return history.getValue(if (flags and 1 != 0) "" else key)
}

/**
 * `ServiceManager` is passed the Java class of `kClass`.
 */
fun <T : IService> getService(kClass: KClass<T>): T {
    return ServiceManager.getService(kClass.java)
}

/**
 * Items are removed through the iterator, so the collection's iterator must support `remove`. The
 * count of removed items is returned.
 */
fun <E> removeMatching(collection: MutableCollection<E>, filter: (E) -> Boolean): Int {
    val iterator = collection.iterator()
    var count = 0
    while (iterator.hasNext()) {
        if (filter(iterator.next())) {
            iterator.remove()
            count++
        }
    }
    return count
}

/**
 * With orientation value 2, the content view's width is compared with the real display width.
 * Otherwise, the bottom of the visible frame is compared with the real height, so anything that
 * raises that bottom, such as an open soft keyboard, also gives true. A context with no activity
 * throws `NullPointerException`.
 */
fun hasNavigationBar(context: Context): Boolean {
    val window = findActivity(context)!!.window
    val display = window.windowManager.defaultDisplay
    val point = Point()
    display.getRealSize(point)
    val decorView = window.decorView
    val orientation = context.resources.configuration.orientation
    if (2 == orientation) {
        val content = decorView.findViewById<View>(android.R.id.content)
        if (point.x != content.width) {
            return true
        }
    } else {
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        if (rect.bottom != point.y) {
            return true
        }
    }
    return false
}

/**
 * Bit 1 of `flags` replaces `key` with "".
 */
fun getAudioHistoryList(history: IAudioHistory, key: String?, flags: Int, marker: Any?): List<*>? {
    return history.getList(if (flags and 1 != 0) "" else key)
}

/**
 * Bytes are signed, so only characters below 128 can match. The first match is returned, or -1
 * when there is none.
 */
fun indexOfByte(data: ByteArray, c: Char): Int {
    for (i in data.indices) {
        if (data[i].toInt() == c.code) {
            return i
        }
    }
    return -1
}

/**
 * The code and description go into a JSON payload for the "webview_directory_error" monitor event.
 * Failures are logged at debug level and never thrown.
 */
fun reportWebViewDirectoryError(code: Int, desc: String?) {
    try {
        val json = JSONObject()
        json.putOpt("code", code)
        json.putOpt("des", desc)
        MonitorReporter.monitorEvent("webview_directory_error", json, null, null)
    } catch (e: Exception) {
        LogWrapper.d("WebViewFixHelper", "report error", e)
    }
}

/**
 * The cache manager's usage table and size counter are reset, then the top-level files in its
 * directory are deleted. A non-empty subdirectory survives, because `File.delete` fails on it.
 */
fun clearPublicCache(scope: String, namespace: String) {
    val manager = FileCache.get(getPublicDirFile(scope, namespace)).manager
    manager.lastUsageDates.clear()
    manager.cacheSize.set(0L)
    val files = manager.cacheDir.listFiles()
    if (files != null) {
        for (file in files) {
            file.delete()
        }
    }
}

/**
 * The fixed namespace "public_dir" matches the one `putPublicCache` writes under.
 */
fun <T> getPublicCacheObject(scope: String, key: String): T? {
    return FileCache.get(getUserDirectory(scope, "public_dir")).getAsObject(key)
}

/**
 * The MMKV root goes under `filesDir/mmkv`, with a `.tmp` subdirectory. Each library load first
 * tries to initialize `SoLoader`; a failure there is reported, and `loadLibrary` is still
 * attempted.
 */
@Synchronized
fun initMMKV(context: Context) {
    val rootStr = context.filesDir.absolutePath + "/mmkv"
    val loader = MMKV.LibLoader { soName ->
        try {
            LogWrapper.verbose(LogWrapper.DEFAULT_TAG, "try SoLoader init MMKV")
            SoLoader.init(context, 0)
        } catch (e: Exception) {
            LogWrapper.error("SoLoader init MMKV fail，error = %s", Log.getStackTraceString(e))
            SafeCallUtils.reportException(e)
        }
        SoLoader.loadLibrary(soName)
    }
    MMKV.initialize(rootStr, "$rootStr/.tmp", loader, MMKVLogLevel.LevelInfo)
}

/**
 * Only `pageName`, `duration` and `enterParams` are forwarded; the last argument is always null.
 */
fun recordPageStay(recorder: IIntentRecorder, pageName: String, duration: Long, enterParams: PageRecorder?, extra: String?,
    flags: Int, marker: Any?) {
    recorder.recordPageStay(pageName, duration, enterParams, null)
}

/**
 * Every closeable is tried even after one fails, and any exception is swallowed.
 */
fun closeQuietly(vararg closeables: Closeable) {
    if (closeables.size != 0) {
        for (closeable in closeables) {
            try {
                closeable.close()
            } catch (e: Exception) {
            }
        }
    }
}

/**
 * Reads go through `getUserDirectory`, the same root that `putCache` writes to.
 */
fun <T> getCacheObject(scope: String, namespace: String, key: String): T? {
    return FileCache.get(getUserDirectory(scope, namespace)).getAsObject(key)
}

/**
 * Data is copied in 2 KB blocks. True is returned only after end of stream, when the output has
 * been flushed and both streams closed. On failure, both are closed quietly and false is returned,
 * possibly leaving a partial file. Null arguments give false without touching the stream.
 */
fun writeStreamToFile(stream: InputStream?, file: File?): Boolean {
    if (stream != null && file != null) {
        var input: BufferedInputStream? = null
        var output: BufferedOutputStream? = null
        try {
            val buffer = ByteArray(2048)
            input = BufferedInputStream(stream)
            output = BufferedOutputStream(FileOutputStream(file))
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    input.close()
                    output.flush()
                    output.close()
                    return true
                }
                output.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This resolves to the `(Closeable?, String?)` overload, so a null stream is skipped
            // and a close error is only logged.
            closeQuietly(output, null)
            closeQuietly(input, null)
        }
    }
    return false
}

fun recordIntentEvent(
    recorder: IIntentRecorder,
    eventName: String,
    enterFromEventName: Boolean,
    enterMethod: String,
    enterFrom: String?,
    clickFrom: String,
    subFrom: String?,
    extra: Intent?,
    origin: String?,
    flags: Int,
    marker: Any?,
) {
    // Bit 8 of `flags` nulls `enterFrom`, 0x20 nulls `subFrom` and 0x80 nulls `origin`; the other
    // arguments always pass through.
    recorder.recordIntent(
        eventName, enterFromEventName, enterMethod,
        if (flags and 8 != 0) null else enterFrom,
        clickFrom,
        if (flags and 0x20 != 0) null else subFrom,
        extra,
        if (flags and 0x80 != 0) null else origin
    )
}

/**
 * Only `IOException` is caught, and it is logged when the Twitter logger allows error level. Other
 * exceptions propagate.
 */
fun closeQuietly(closeable: Closeable?, message: String?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
            if (Twitter.getLogger().isLoggable("Twitter", 6)) {
                Log.e("Twitter", message, e)
            }
        }
    }
}

/**
 * Only the first row's "_data" column is read, and the cursor is closed in `finally` on every
 * path. A provider without that column makes `getColumnIndexOrThrow` throw
 * `IllegalArgumentException`.
 */
fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
    var cursor: Cursor? = null
    try {
        cursor = context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
        }
    } finally {
        cursor?.close()
    }
    return null
}

@TypeConverter
fun intToStatus(value: Int?): SyncStatus? {
    return if (value == null) null else SyncStatus.findByValue(value)
}

fun postReportComment(request: ReportCommentRequest): Observable<ReportCommentResponse> {
    return getCommentApi().reportComment(request)
}

/**
 * `x` and `y` must be screen coordinates. The view must have some visible area, and the hit test
 * uses the view's full on-screen bounds with strict comparisons, so a point exactly on an edge
 * counts as outside.
 */
fun isTouchInView(view: View, x: Float, y: Float): Boolean {
    val rect = Rect()
    view.getGlobalVisibleRect(rect)
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    val width = view.width
    val height = view.height
    return rect.left < rect.right && rect.top < rect.bottom && x > left && x < left + width && y > top &&
        y < top + height
}

/**
 * Expired entries are not ignored here (`ignoreExpire` = false). A missing or expired entry gives
 * null before JSON conversion.
 */
fun <T> getCachedJson(scope: String, namespace: String, key: String, type: Type): T? {
    val json = FileCache.get(getPublicDirFile(scope, namespace)).getAsJSONObject(key, false) ?: return null
    return JsonUtils.fromJson(json.toString(), type)
}

/**
 * For example, first position 0 and last position 4 mean 5 visible rows, so an adapter with 5 or
 * fewer items gives true. A null adapter counts as 0 items and gives true.
 */
fun isAllItemsVisible(view: AbsListView): Boolean {
    val visibleCount = view.lastVisiblePosition - view.firstVisiblePosition
    return (if (view.adapter == null) 0 else view.adapter.count) <= visibleCount + 1
}

fun postReport(request: ReportRequest): Observable<ReportResponse> {
    return getCommentApi().report(request)
}

// localized 为 true 时使用 "jt"/"rb" 单位，并在 4 位或 7 位时保留一位小数
fun formatCount(count: String?, localized: Boolean): String {
    // The last 3 or 6 digits are cut, and one decimal is kept only for localized 4- or 7-digit
    // counts. For example, localized "1234" becomes "1,2 rb", "1034" becomes "1,0 rb" and then "1
    // rb", "12345" becomes "12 rb" and "1234567" becomes "1,2 jt". Non-localized "1234" becomes
    // "1k". The input is not checked to be digits.
    if (count != null && count.length != 0) {
        var result: String = count
        val length = count.length
        val showDecimal = (length == 4 || length == 7) && localized
        if (length > 6) {
            val cut = length - 6
            result = count.substring(0, cut) + (if (showDecimal) "," + count[cut] else "") +
                (if (localized) " jt" else "m")
        } else if (length > 3) {
            val cut = length - 3
            result = count.substring(0, cut) + (if (showDecimal) "," + count[cut] else "") +
                (if (localized) " rb" else "k")
        }
        return result.replace(",0", "")
    }
    return ""
}

/**
 * Unlike the four-argument overload, the caller decides whether expired entries still count.
 */
fun <T> getCachedJson(scope: String, namespace: String, key: String, type: Type, ignoreExpire: Boolean): T? {
    val json = FileCache.get(getPublicDirFile(scope, namespace)).getAsJSONObject(key, ignoreExpire) ?: return null
    return JsonUtils.fromJson(json.toString(), type)
}

/**
 * Bit 1 of `flags` swaps `contentType` for `ContentType.READ`'s value, and bit 2 nulls `bookId`.
 */
fun isInBookshelf(service: IBookshelfService, contentType: Int, bookId: String?, flags: Int, marker: Any?): Boolean {
    return service.isInBookshelf(
        if (flags and 1 != 0) ContentType.READ.value else contentType,
        if (flags and 2 != 0) null else bookId
    )
}

/**
 * This is the same query-and-close routine as `getDataColumn`.
 */
fun queryDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
    var cursor: Cursor? = null
    try {
        cursor = context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
        }
    } finally {
        cursor?.close()
    }
    return null
}

/**
 * Counts below 1000 are printed as they are. Up to 9999, the count is rounded to hundreds: 1234
 * becomes 12 and then "1.2k", or "1,2k" when the language tag is "id"; 9960 rounds to 100 and
 * prints as "10k". From 10,000, the count is rounded to thousands, so 12,500 gives "13k".
 */
fun formatCountK(count: Long): String {
    if (count < 1000L) {
        return count.toString()
    }
    if (count < 10000L) {
        val value = ((count + 50L) / 100L).toString()
        var length = value.length
        if (length >= 3) {
            length--
            return value.substring(0, length) + "k"
        }
        val useComma = LanguageManager.instance.getLanguageTag() == "id"
        length--
        return value.substring(0, length) + (if (useComma) "," else ".") + value[length] + "k"
    }
    return ((count + 500L) / 1000L).toString() + "k"
}

/**
 * `DocumentsContract.getDocumentId` is called by reflection. Any failure gives "" rather than
 * null; null comes only from the method itself.
 */
fun getDocumentId(uri: Uri): String? {
    return try {
        SafeCallUtils.invokeStaticMethod(
            Class.forName("android.provider.DocumentsContract"), "getDocumentId",
            arrayOf<Class<*>>(Uri::class.java), arrayOf<Any?>(uri)
        ) as String?
    } catch (e: Exception) {
        ""
    }
}

/**
 * The first call's context decides the cached value, and a null context caches false. The check is
 * not synchronized, so racing first calls may both read the resource.
 */
fun isTraceEnabled(context: Context?): Boolean {
    if (traceEnabled == null) {
        traceEnabled = getBooleanByName(context, "com.twitter.sdk.android.TRACE_ENABLED", false)
    }
    return traceEnabled!!
}

/**
 * This has the same result as `findActivity`, using `isInstance` checks and returning early on
 * null.
 */
fun getActivity(context: Context?): Activity? {
    if (context == null) {
        return null
    }
    if (Activity::class.java.isInstance(context)) {
        return context as Activity
    }
    if (ContextWrapper::class.java.isInstance(context)) {
        return getActivity((context as ContextWrapper).baseContext)
    }
    return null
}

/**
 * Null or empty input gives null. Malformed JSON is logged and also gives null, so the converter
 * never throws.
 */
@TypeConverter
fun stringToList(value: String?): List<String>? {
    if (TextUtils.isEmpty(value)) {
        return null
    }
    return try {
        JsonUtils.fromJson<List<String>>(value, object : TypeToken<List<String>>() {}.type)
    } catch (e: Exception) {
        LogWrapper.e("ListStringConverter", "fail to convertToObject, value=%s, error=%s", value, Log.getStackTraceString(e))
        null
    }
}

/**
 * A target that yields no recorder, or a recorder whose `extraInfo` is null, gives an immutable
 * empty map.
 */
fun getReportParams(target: Any?): Map<String, Serializable> {
    val recorder = getPageRecorderFrom(target)
    return if (recorder == null) {
        Collections.emptyMap()
    } else {
        recorder.extraInfo ?: Collections.emptyMap()
    }
}

// 头部格式："13位保存时间戳-有效秒数 "
fun isCacheExpired(data: ByteArray?): Boolean {
    // The save time in milliseconds and the valid seconds are parsed from the header. The entry is
    // expired once the current time passes save + valid × 1000. For example, "0000000001000-60 "
    // expires when the clock passes 61,000 ms. Data without a header never counts as expired.
    // Header text that does not parse as a `Long` throws `NumberFormatException`.
    val parts: Array<String>? = if (hasDateInfo(data)) {
        arrayOf(String(copyBytes(data!!, 0, 13)), String(copyBytes(data, 14, indexOfByte(data, ' '))))
    } else {
        null
    }
    if (parts != null && parts.size == 2) {
        var saveTime = parts[0]
        while (saveTime.startsWith("0")) {
            saveTime = saveTime.substring(1, saveTime.length)
        }
        val saveMillis = java.lang.Long.valueOf(saveTime)
        val validSeconds = java.lang.Long.valueOf(parts[1])
        if (System.currentTimeMillis() > validSeconds * 1000L + saveMillis) {
            return true
        }
    }
    return false
}

/**
 * A null dialog is ignored, and exceptions from `dismiss` are swallowed.
 */
fun dismissSafely(dialog: DialogInterface?) {
    if (dialog == null) {
        return
    }
    try {
        dialog.dismiss()
    } catch (e: Exception) {
    }
}

/**
 * `to` below `from` throws. When `to` runs past the data, the available bytes are copied and the
 * rest stays zero: from 8 to 12 on 10 bytes gives 4 bytes, the last 2 of them zero.
 */
fun copyBytes(data: ByteArray, from: Int, to: Int): ByteArray {
    val length = to - from
    if (length < 0) {
        throw IllegalArgumentException("$from > $to")
    }
    val result = ByteArray(length)
    System.arraycopy(data, from, result, 0, Math.min(data.size - from, length))
    return result
}

/**
 * Missing string keys become "" through `optString`. The two lists are set only when present.
 * Invalid JSON, or an array element that is not a string, lands in the catch, and the whole result
 * is null.
 */
fun parseShowCreationStatusV2(info: ApiBookInfo): ShowCreationStatusV2? {
    return try {
        val json = JSONObject(info.showCreationStatusV2)
        val status = ShowCreationStatusV2()
        status.otherScene = json.optString("other_scene")
        status.frequencyOtherScene = json.optString("frequency_other_scene")
        val detailArray: JSONArray? = json.optJSONArray("detail_scene")
        if (detailArray != null) {
            val list = ArrayList<String>()
            for (i in 0 until detailArray.length()) {
                list.add(detailArray.get(i) as String)
            }
            status.detailScene = list
        }
        val frequencyArray: JSONArray? = json.optJSONArray("frequency_detail_scene")
        if (frequencyArray != null) {
            val list = ArrayList<String>()
            for (i in 0 until frequencyArray.length()) {
                list.add(frequencyArray.get(i) as String)
            }
            status.frequencyDetailScene = list
        }
        status
    } catch (e: Exception) {
        null
    }
}

fun isCollectionEmpty(collection: Collection<*>?): Boolean {
    return collection == null || collection.isEmpty()
}

/**
 * A finishing or destroyed activity is left alone.
 */
fun finishSafely(activity: Activity) {
    if (!activity.isFinishing && !activity.isDestroyed) {
        activity.finish()
    }
}

/**
 * A new `PageRecorder` is always returned: empty for null input, otherwise filled through
 * `mergeFrom`.
 */
fun copyPageRecorder(recorder: PageRecorder?): PageRecorder {
    if (recorder == null) {
        return PageRecorder()
    }
    val copy = PageRecorder()
    copy.mergeFrom(recorder)
    return copy
}

/**
 * `options` must already carry the source size, from a bounds-only decode. The smaller of the two
 * rounded ratios is used, so one side stays near or above its target. For example, 4000x3000
 * toward 1000x1000 gives ratios 4 and 3 and returns 3, while 1000x3000 gives 1 and 3 and returns
 * 1. The result is not rounded to a power of two.
 */
fun calculateInSampleSize(reqWidth: Int, reqHeight: Int, options: BitmapFactory.Options): Int {
    val width = options.outWidth
    val height = options.outHeight
    if (width <= reqWidth && height <= reqHeight) {
        return 1
    }
    // 计算宽高和目标宽高的比例
    val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
    val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
    // 取宽高比例中的较小值作为缩放比例
    return Math.min(widthRatio, heightRatio)
}

/**
 * The comparison is strict, so a difference of exactly 1e-05 is not equal.
 */
fun floatEquals(a: Float, b: Float): Boolean {
    return floatEquals(a, b, 1e-05f)
}

/**
 * The activity starts only if at least one activity resolves the intent; otherwise false is
 * returned and nothing starts.
 */
fun startActivityIfResolvable(context: Context, intent: Intent): Boolean {
    if (!context.packageManager.queryIntentActivities(intent, 0).isEmpty()) {
        context.startActivity(intent)
        return true
    }
    return false
}

/**
 * Each known value string maps to its constant; unknown or null input gives null.
 */
fun parseRecommendScene(value: String?): RecommendScene? {
    return when (value) {
        RecommendScene.BOOK_END_HORIZONTAL.value -> RecommendScene.BOOK_END_HORIZONTAL
        RecommendScene.BOOK_END_ONE_N.value -> RecommendScene.BOOK_END_ONE_N
        RecommendScene.BOOK_END_THREE_TWO.value -> RecommendScene.BOOK_END_THREE_TWO
        RecommendScene.CONTINUE_READ.value -> RecommendScene.CONTINUE_READ
        RecommendScene.COMIC_CONTINUE_READ.value -> RecommendScene.COMIC_CONTINUE_READ
        RecommendScene.COMIC_BOOK_END_HORIZONTAL.value -> RecommendScene.COMIC_BOOK_END_HORIZONTAL
        RecommendScene.COMIC_BOOK_END_THREE_TWO.value -> RecommendScene.COMIC_BOOK_END_THREE_TWO
        RecommendScene.COMIC_BOOK_END_ONE_N.value -> RecommendScene.COMIC_BOOK_END_ONE_N
        RecommendScene.CHAPTER_END_RECOMMEND_PAGE_COMIC.value -> RecommendScene.CHAPTER_END_RECOMMEND_PAGE_COMIC
        RecommendScene.CHAPTER_END_RECOMMEND_STRIP_COMIC.value -> RecommendScene.CHAPTER_END_RECOMMEND_STRIP_COMIC
        else -> null
    }
}

/**
 * The order of checks matters. An `ApiException` keeps its own code even offline. Every other
 * error maps to the offline code whenever the network is unavailable. An `RpcException` with code
 * 987654321 and a network-style message maps to a separate code; other `RpcException`s keep their
 * code. `NetworkException` keeps its code, `IOException` has a fixed code, and anything else,
 * including null, gets the generic code.
 */
fun getErrorCode(throwable: Throwable?): Int {
    if (throwable is ApiException) {
        return throwable.errorCode
    }
    if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApp())) {
        return 100000001
    }
    if (throwable is RpcException) {
        val isNetworkError = if (!TextUtils.isEmpty(throwable.message)) {
            throwable.code == 987654321 && isNetworkErrorMessage(throwable.message)
        } else {
            false
        }
        if (isNetworkError) {
            return 100000014
        }
        return throwable.code
    }
    if (throwable is NetworkException) {
        return throwable.errorCode
    }
    if (throwable is IOException) {
        return 100000012
    }
    return 100000000
}

fun floatEquals(a: Float, b: Float, epsilon: Float): Boolean {
    return Math.abs(a - b) < epsilon
}

/**
 * `saveTime` is passed straight to the cache under the fixed "public_dir" namespace that
 * `getPublicCacheObject` reads.
 */
@java.lang.Deprecated
fun putPublicCache(scope: String, key: String, value: Serializable?, saveTime: Int) {
    FileCache.get(getUserDirectory(scope, "public_dir")).put(key, value, saveTime)
}

/**
 * Replacements run in map iteration order, each on the result of the one before, so a later key
 * can match text an earlier value inserted. Matching is case-sensitive. The text is wrapped in
 * `<mp>` so `tagHandler` receives that unknown tag.
 */
fun fromHtmlWithTags(text: String, replacements: Map<String, String>, tagHandler: HtmlTagHandler?): Spanned {
    var newValue = text
    for (entry in replacements.entries) {
        newValue = newValue.replace(entry.key, entry.value, false)
    }
    return Html.fromHtml("<mp>$newValue</mp>", null, tagHandler)
}

/**
 * The builder gets the context before the repo "maya_sp" is opened with mode 0.
 */
fun getKevaRepo(context: Context): Keva {
    KevaBuilder.getInstance().setContext(context)
    val repo = Keva.getRepoFromSp(context, "maya_sp", 0)
    return repo
}

/**
 * The keyboard height is taken as the decor height minus the visible frame's bottom. It must
 * exceed the navigation-bar dimension to count, so decor 2400, bottom 2274 and a bar of 126 give
 * 126 > 126, which is false.
 */
fun isKeyboardVisible(activity: Activity?): Boolean {
    activity ?: return false

    val screenHeight = activity.window.decorView.height
    val rect = Rect()
    activity.window.decorView.getWindowVisibleDisplayFrame(rect)

    // 软键盘高度
    val keyboardHeight = screenHeight - rect.bottom

    // 导航栏高度
    val virtualKeyHeight = ScreenUtils.getNavigationBarHeight(activity)
    return keyboardHeight > virtualKeyHeight
}

/**
 * `saveTime` is passed straight to the cache under the user directory for `namespace`.
 */
@java.lang.Deprecated
fun putCache(scope: String, namespace: String, key: String, value: Serializable?, saveTime: Int) {
    FileCache.get(getUserDirectory(scope, namespace)).put(key, value, saveTime)
}

/**
 * Bit 4 of `flags` replaces `from` with "", and bit 8 sets `readerTheme` to -1.
 */
fun openComicDownload(comic: IComic, context: Context, bookId: String, from: String?, readerTheme: Int, flags: Int, marker: Any?) =
    comic.createDownloadDialog(context, bookId, if (flags and 4 != 0) "" else from, if (flags and 8 != 0) -1 else readerTheme)

/**
 * The platform dimension is returned even when no bar is shown; `getNavigationBarHeightIfShown`
 * adds that check.
 */
fun getNavigationBarHeight(context: Context): Int {
    val resources = context.resources
    val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
}

// 依次通过系统 API、反射、/proc 与 ActivityManager 获取进程名
fun isMainProcess(context: Context?): Boolean {
    // The lookups run in order: a cached name, `Application.getProcessName` on API 28 and up,
    // reflection on `ActivityThread`, `/proc/<pid>/cmdline`, then `ActivityManager`. Each result
    // is written to `currentProcessName`, so an empty result leads to the next step. A name
    // containing ":" means a secondary process and gives false. Otherwise the result is true only
    // when the name equals the package name and the context is non-null.
    var name: String?
    if (!TextUtils.isEmpty(currentProcessName)) {
        name = currentProcessName
    } else {
        var processName: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                processName = Application.getProcessName()
            } catch (e: Exception) {
                e.printStackTrace()
                processName = null
            }
        }
        currentProcessName = processName
        if (!TextUtils.isEmpty(currentProcessName)) {
            name = currentProcessName
        } else {
            var reflected: String?
            try {
                val method = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
                    .getDeclaredMethod("currentProcessName")
                method.isAccessible = true
                reflected = method.invoke(null) as? String
            } catch (e: Throwable) {
                e.printStackTrace()
                reflected = null
            }
            currentProcessName = reflected
            if (!TextUtils.isEmpty(currentProcessName)) {
                name = currentProcessName
            } else {
                var reader: BufferedReader? = null
                var cmdline: String?
                try {
                    // ISO-8859-1 maps each byte to one character. Reading stops at the first NUL
                    // or at end of file, because `read` returns 0 or -1 for those, leaving just
                    // the process name.
                    reader = BufferedReader(
                        InputStreamReader(FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1")
                    )
                    val builder = StringBuilder()
                    while (true) {
                        val read = reader.read()
                        if (read <= 0) {
                            break
                        }
                        builder.append(read.toChar())
                    }
                    if (ProcessLogger.isDebugEnabled()) {
                        ProcessLogger.log("Process", "get processName = $builder")
                    }
                    cmdline = builder.toString()
                    try {
                        reader.close()
                    } catch (e: Exception) {
                    }
                } catch (e: Throwable) {
                    if (reader != null) {
                        try {
                            reader.close()
                        } catch (e2: Exception) {
                        }
                    }
                    cmdline = null
                }
                currentProcessName = cmdline
                if (!TextUtils.isEmpty(currentProcessName)) {
                    name = currentProcessName
                } else {
                    var found: String? = null
                    if (context != null) {
                        try {
                            val myPid = android.os.Process.myPid()
                            // If several entries share the pid, the last one wins.
                            for (info in (context.getSystemService("activity") as ActivityManager).runningAppProcesses) {
                                if (info.pid == myPid) {
                                    if (ProcessLogger.isDebugEnabled()) {
                                        ProcessLogger.log("Process", "processName = " + info.processName)
                                    }
                                    found = info.processName
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    currentProcessName = found
                    name = currentProcessName
                }
            }
        }
    }
    if (name != null && name.contains(":")) {
        return false
    }
    return name != null && context != null && name == context.packageName
}

/**
 * A value that `JsonUtils` cannot turn into a JSON object is silently not written.
 */
fun putCacheJson(scope: String, namespace: String, key: String, value: Any?) {
    val json = JsonUtils.toJsonObjectOrNull(value)
    if (json != null) {
        FileCache.get(getPublicDirFile(scope, namespace)).put(key, json.toString())
    }
}

/**
 * The current time is padded to 13 digits with leading zeros, then "-", the seconds and a trailing
 * space are appended. That space is what `hasDateInfo`, `clearDateInfo` and `isCacheExpired` look
 * for. `validSeconds` 60 gives "<13 digits>-60 ".
 */
fun createDateInfo(validSeconds: Int): String {
    var time = "" + System.currentTimeMillis()
    while (time.length < 13) {
        time = "0$time"
    }
    return "$time-$validSeconds "
}

/**
 * Reading extras can throw while unparceling; that is caught and logged, and null is returned, as
 * it is for a missing key or no extras.
 */
fun getIntentExtra(intent: Intent, key: String): Any? {
    try {
        if (intent.extras != null) {
            return intent.extras!!.get(key)
        }
    } catch (e: Exception) {
        LogWrapper.warn(
            "\u65e0\u6cd5\u8bfb\u53d6intent\u6570\u636e\uff0c func = %s, key = %s, error = %s", "getObject", key,
            Log.getStackTraceString(e)
        )
    }
    return null
}

/**
 * Only `ActivityManager` is consulted. No matching pid leaves the name as "", which gives false.
 */
fun isMainProcessByPid(context: Context): Boolean {
    val packageName = context.packageName
    val myPid = android.os.Process.myPid()
    val runningAppProcesses = (context.getSystemService("activity") as ActivityManager).runningAppProcesses
    var name = ""
    if (runningAppProcesses != null) {
        for (info in runningAppProcesses) {
            if (info.pid == myPid) {
                name = info.processName
            }
        }
    }
    return packageName == name
}

/**
 * Values -1 to 14 map to the platform's screen-orientation constant names; any other value is
 * returned as its decimal string.
 */
fun getOrientationName(orientation: Int): String {
    return when (orientation) {
        -1 -> "SCREEN_ORIENTATION_UNSPECIFIED"
        0 -> "SCREEN_ORIENTATION_LANDSCAPE"
        1 -> "SCREEN_ORIENTATION_PORTRAIT"
        2 -> "SCREEN_ORIENTATION_USER"
        3 -> "SCREEN_ORIENTATION_BEHIND"
        4 -> "SCREEN_ORIENTATION_SENSOR"
        5 -> "SCREEN_ORIENTATION_NOSENSOR"
        6 -> "SCREEN_ORIENTATION_SENSOR_LANDSCAPE"
        7 -> "SCREEN_ORIENTATION_SENSOR_PORTRAIT"
        8 -> "SCREEN_ORIENTATION_REVERSE_LANDSCAPE"
        9 -> "SCREEN_ORIENTATION_REVERSE_PORTRAIT"
        10 -> "SCREEN_ORIENTATION_FULL_SENSOR"
        11 -> "SCREEN_ORIENTATION_USER_LANDSCAPE"
        12 -> "SCREEN_ORIENTATION_USER_PORTRAIT"
        13 -> "SCREEN_ORIENTATION_FULL_USER"
        14 -> "SCREEN_ORIENTATION_LOCKED"
        else -> Integer.toString(orientation)
    }
}

/**
 * The debug level goes through the same logger choice as `videoShopError`.
 */
fun videoShopDebug(tag: String, msg: String) {
    val logger = videoShopLogger
    if (logger != null) {
        logger.debug("vs_$tag", msg)
    } else {
        Logger.d("VideoShop", "$tag:$msg")
    }
}

/**
 * A missing kit context, or no recorder service in it, gives null.
 */
fun getSparkPageRecorder(activity: SparkActivity): PageRecorder? {
    val kitContext = activity.kitContext
    return if (kitContext != null) kitContext.getService(PageRecorder::class.java) else null
}

/**
 * The matching is case-sensitive substring matching against three fixed markers, and null or empty
 * input gives false.
 */
fun isNetworkErrorMessage(message: String?): Boolean {
    if (TextUtils.isEmpty(message)) {
        return false
    }
    return message!!.contains("ERR_CONNECTION_ABORTED") || message.contains("network not available") ||
        message.contains("ERR_PROXY_CONNECTION_FAILED")
}

/**
 * Bit 2 of `flags` forces `autoPlay` to true.
 */
fun seekAudio(audio: IAudio, position: Long, autoPlay: Boolean, flags: Int, marker: Any?) {
    audio.seekTo(position, if (flags and 2 != 0) true else autoPlay)
}

// 数据前 12 字节为 IV，其余为 AES/GCM 密文
@Throws(
    InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
    BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class
)
/**
 * The whole stream is read into memory. The key is parsed two hex characters per byte, so an odd
 * trailing character is dropped, and AES needs 16, 24 or 32 bytes. Input shorter than 12 bytes
 * throws in `copyOfRange`. A failed GCM tag check throws `AEADBadTagException`, a subclass of
 * `BadPaddingException`.
 */
fun decryptStream(inputStream: InputStream, hexKey: String?): ByteArray {
    val input = inputStream.readBytes()
    val hexString = hexKey ?: ""
    val keyBytes = ByteArray(hexString.length / 2)
    for (i in keyBytes.indices) {
        val start = i * 2
        keyBytes[i] = Integer.valueOf(hexString.substring(start, start + 2), 16).toByte()
    }
    val textBytes = input.copyOfRange(12, input.size)
    val iv = input.copyOfRange(0, 12)
    val ivSpec = IvParameterSpec(iv)
    val keySpec = SecretKeySpec(keyBytes, "AES")
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
    return cipher.doFinal(textBytes)
}

/**
 * The recorder is read from the activity's intent extras through the `Bundle` overload.
 */
fun getPageRecorder(activity: Activity?): PageRecorder? {
    if (activity != null && activity.intent != null) {
        return getPageRecorder(activity.intent.extras)
    }
    return null
}

fun isPhoto(media: MediaEntity): Boolean {
    return "photo" == media.type
}

/**
 * The kit event emitter is used when the bridge context has one. Otherwise the event is registered
 * with `privilege` and sent over the JS bridge to the context's web view. With neither, the event
 * is dropped.
 */
fun sendJsEvent(context: IBridgeContext, event: String, params: JSONObject? = null, privilege: String = "private") {
    val emitter = getEventEmitter(context)
    if (emitter != null) {
        emitter.sendEvent(event, params)
    } else {
        val webView = context.webView
        if (webView != null) {
            JsBridgeManager.registerJsEvent(event, privilege)
            JsbridgeEventHelper.sendEvent(event, params, webView)
        }
    }
}

fun deleteNovelComment(request: DelNovelCommentRequest): Observable<DelNovelCommentResponse> {
    return getCommentApi().deleteNovelComment(request)
}

/**
 * Only a `PageRecorder` stored under "enter_from" is returned; any other value, or none, gives
 * null.
 */
fun getPageRecorder(bundle: Bundle?): PageRecorder? {
    if (bundle == null) {
        return null
    }
    val serializable = bundle.getSerializable("enter_from")
    if (serializable is PageRecorder) {
        return serializable
    }
    return null
}

/**
 * The last adapter item must be visible, and its bottom must lie within the list's height. List
 * padding is not taken into account.
 */
fun isScrolledToBottom(view: AbsListView): Boolean {
    val lastVisiblePosition = view.lastVisiblePosition
    val count = view.count
    var result = false
    if (lastVisiblePosition == count - 1) {
        val child = view.getChildAt(view.lastVisiblePosition - view.firstVisiblePosition)
        result = child != null && view.height >= child.bottom
    }
    return result
}

fun putPlayEntityExtra(entity: PlayEntity?, key: String, value: Any?) {
    if (entity != null) {
        try {
            @Suppress("UNCHECKED_CAST")
            val map = (if (Map::class.java.isInstance(null)) Map::class.java.cast(null) else null) as MutableMap<String, Any?>?
            if (map != null) {
                map[key] = value
            }
        } catch (e: Exception) {
        }
    }
}

/**
 * Bit 1 of `flags` forces `enable` to true.
 */
fun setFeatureEnabled(featureSwitch: IFeatureSwitch, enable: Boolean, flags: Int, marker: Any?) {
    featureSwitch.setEnabled(if (flags and 1 != 0) true else enable)
}

/**
 * A target that is itself an `IPageRecordProvider` is asked directly. A view is resolved through
 * its context, and only if that context is a provider. Anything else gives null.
 */
fun getPageRecorderFrom(target: Any?): PageRecorder? {
    var recorder: PageRecorder? = null
    if (target is IPageRecordProvider) {
        recorder = target.getPageRecorder(null)
    } else if (target is View) {
        val context = target.context
        if (context is IPageRecordProvider) {
            recorder = context.getPageRecorder(null)
        }
    }
    return recorder
}

/**
 * The first item must be at position 0 with its top not above the list's top. An empty list has no
 * child, counts its top as 0 and gives true.
 */
fun isScrolledToTop(view: AbsListView): Boolean {
    val child = view.getChildAt(0)
    return (if (child != null) child.top else 0) >= 0 && view.firstVisiblePosition == 0
}

/**
 * This matches `bindPressFeedback` in its touch feedback, but the click listener is set directly,
 * without the 500 ms throttle.
 */
fun bindPressClick(view: View, listener: View.OnClickListener, type: Int? = null, alpha: Float = -1f,
    @ColorRes colorRes: Int = -1, onPressDown: (() -> Unit)? = null, onPressUpCancel: (() -> Unit)? = null,
) {
    setTouchFeedback(view, null, type, alpha, colorRes, onPressDown, onPressUpCancel)
    view.setOnClickListener(listener)
}

fun onPageDataListCreated(data: ChapterPageData, pageDataList: List<*>) {
}

fun interceptLoad(args: InterceptArgs, interceptCache: InterceptCache): Boolean {
    return false
}

fun orEmpty(value: String?): String {
    return value ?: ""
}
