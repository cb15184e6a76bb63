/*
 * Turns navigation requests into router launches. Each open method builds a route for a path such
 * as //main, //reading or //bookDetail, fills the Intent extras that the target screen reads,
 * attaches the caller's PageRecorder as enter_from through putEnterFrom, and opens the route, for
 * a result when a request code is given. It then sets the screen transition on the calling
 * Activity. The static methods that take an int mask act as default arguments: each set bit swaps
 * the matching argument for its default before any work starts, and most of the public aliases
 * just forward to one of these helpers. openUrl$default sends a free-form url to the Spark hybrid
 * container, the series service, a native route or the in-app web view. The reading and
 * book-detail paths also write shared state before launching: BookDetailDataStorage gets a trace
 * text and the pending book lists, and the reader module is asked to preload detail under a
 * per-launch key.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import modules.ext.common.util.kit.AppUtils;
import modules.generated.outline.helper.OutlineHelper;
import app.monitor.util.MonitorUtils;
import modules.infra.hybrid.kit.HybridEnvironment;
import push.util.PushUtils;
import modules.infra.router.RouteBuilder;
import modules.infra.router.Router;
import app.account.LoginSourceType;
import app.activity.ActivityRecordManager;
import app.book.detail.model.BookCardModel;
import app.book.model.BookCategory;
import app.book.model.ItemDataModel;
import app.book.detail.data.BookDetailDataStorage;
import app.search.callbacks.SearchScrollAnchor;
import app.hybrid.xbridge.SparkInitializer2;
import app.spark.navigator.SparkNavigator;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.OneTapConfig;
import analytics.event.Params;
import app.transition.PageTransition;
import app.image.LogUtils2;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookreader.INovelReader;
import com.fenrivel.novel.feature.comic.IComic;
import com.fenrivel.novel.feature.series.ISeries;
import com.fenrivel.novel.hybrid.spark.i.SparkInitDelegator;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.FeaturedTagType;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;


/**
 * All work runs on the Context passed in. Transitions are applied only when that Context is an
 * Activity, and the only state shared between calls lives in BookDetailDataStorage and the reader
 * module.
 */
public final class AppNavigator {

    /**
     * The one shared instance. The static helpers pass it as navigator when callers give none.
     */
    public static final AppNavigator INSTANCE = new AppNavigator();

    /**
     * overridePendingTransition affects only the switch this Activity just started, so every open
     * method calls this right after open(). A Context that is not an Activity gets no transition
     * at all.
     */
    public final void applyTransition(Context context, PageTransition animType) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(animType.getEnterAnim(), animType.getExitAnim());
        }
    }

    /**
     * The standard slide: the new screen enters from the right while the old one leaves to the
     * left.
     */
    public final void applyDefaultTransition(Context context) {
        if (context instanceof Activity) {
            applyTransition(context, PageTransition.RIGHT_IN_LEFT_OUT);
        }
    }

    /**
     * Bit 2 of mask drops the recorder to null and bit 4 turns the fade off. For example, mask 6
     * opens main with no enter_from and with the default slide.
     */
    public static void openMainActivity$default(AppNavigator navigator, Context context, PageRecorder pageRecorder, boolean hideAnim, int mask) {
        if ((mask & 2) != 0) {
            pageRecorder = null;
        }
        if ((mask & 4) != 0) {
            hideAnim = false;
        }
        navigator.openMainActivity(context, pageRecorder, hideAnim);
    }

    public final void openMainActivity(Context context, PageRecorder pageRecorder, boolean hideAnim) {
        Intrinsics.checkNotNullParameter(context, "context");
        RouteBuilder routeBuilder = Router.buildRoute(context, "//main");
        // getSimpleName gives the bare class name without its package, and it travels as
        // create_from_context.
        String stackTrace = context.getClass().getSimpleName();
        routeBuilder.intent.putExtra("create_from_context", stackTrace);
        Intrinsics.checkNotNullExpressionValue(routeBuilder, "buildRoute(context, Rout\u2026ext.javaClass.simpleName)");
        // putEnterFrom skips a null recorder, so the default from bit 2 simply leaves enter_from
        // out of the intent.
        putEnterFrom(routeBuilder, "enter_from", pageRecorder);
        routeBuilder.open();
        // hideAnim picks a fade; otherwise the default right-in slide follows the launch.
        if (hideAnim) {
            applyTransition(context, PageTransition.FADE_IN_FADE_OUT);
        } else {
            applyDefaultTransition(context);
        }
    }


    /**
     * Opens the main screen on its talvetix tab. Bits 2, 4 and 8 reset the recorder, the switch
     * tab name and the animation. With bit 8 set the animation becomes RIGHT_IN_LEFT_OUT, which is
     * applied after the launch like any caller-given value.
     */
    public static void openTalveTix$default(AppNavigator navigator, Context activity, PageRecorder pageRecorder, String switchTabName, PageTransition animType, int mask) {
        if ((mask & 2) != 0) {
            pageRecorder = null;
        }
        if ((mask & 4) != 0) {
            switchTabName = null;
        }
        if ((mask & 8) != 0) {
            animType = PageTransition.RIGHT_IN_LEFT_OUT;
        }
        // animType must be non-null once the defaults are applied; a caller that passes null
        // without bit 8 fails here.
        Intrinsics.checkNotNullParameter(animType, "animType");
        RouteBuilder routeBuilder = Router.buildRoute(activity, "//main");
        // The tab is fixed to talvetix here; only switchtab varies per caller.
        routeBuilder.intent.putExtra("tabName", "talvetix");
        Intrinsics.checkNotNullExpressionValue(routeBuilder, "buildRoute(activity, Rou\u2026uterConst.VALUE_DISCOVER)");
        navigator.putEnterFrom(routeBuilder, "enter_from", pageRecorder);
        // switchtab is sent only for a non-null name. With bit 4 set, the intent carries just
        // tabName and enter_from.
        if (switchTabName != null) {
            routeBuilder.intent.putExtra("switchtab", switchTabName);
        }
        // The flag is added only when no main activity is
        // recorded, so an existing main screen is reused rather than the task being cleared.
        if (ActivityRecordManager.getInstance().getMainActivity() == null) {
            routeBuilder.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        routeBuilder.open();
        // The caller's animType, or RIGHT_IN_LEFT_OUT by default, is applied whether or not the
        // task was cleared.
        navigator.applyTransition(activity, animType);
    }

    /** openLibraryFilter with its extra flag at its default, as the history list opens the filter page. */
    public static void openBookFilterPage(Context context, int requestCode, int mainFilterType, int showType, long dataOwnerKey, PageRecorder pageRecorder) {
        // The helper reads only bit 32 of the mask, so 64 changes nothing and this pageRecorder
        // passes through as given.
        openLibraryFilter$default(INSTANCE, context, requestCode, mainFilterType, showType, dataOwnerKey, pageRecorder, false, 64);
    }

    /**
     * Opens the library filter page for a result. The main filter type, the show type and the data
     * owner key travel as extras, and requestCode identifies the reply in the caller's result
     * callback. Bit 32 clears the recorder.
     */
    public static void openLibraryFilter$default(AppNavigator navigator, Context context, int requestCode, int mainFilterType, int showType, long dataOwnerKey, PageRecorder pageRecorder, boolean extraFlag, int mask) {
        if ((mask & 32) != 0) {
            pageRecorder = null;
        }
        RouteBuilder routeBuilder = Router.buildRoute(context, "//libraryFilter");
        routeBuilder.intent.putExtra("init_main_filter_type", mainFilterType);
        routeBuilder.intent.putExtra("show_type", showType);
        routeBuilder.intent.putExtra("data_owner_key", dataOwnerKey);
        if (pageRecorder != null) {
            Intrinsics.checkNotNullExpressionValue(routeBuilder, "smartRoute");
            navigator.putEnterFrom(routeBuilder, "enter_from", pageRecorder);
        }
        // openForResult is used unconditionally here, so the caller must supply a request code it
        // will recognise when the result comes back.
        routeBuilder.openForResult(requestCode);
        navigator.applyDefaultTransition(context);
    }

    /**
     * Bits 2 to 64 reset, in order: the recorder, the half-login flag, the close-time enter_from,
     * needClose, the scene (to UNKNOWN) and the request code (to -1).
     */
    public static void openLogin$default(AppNavigator navigator, Context context, PageRecorder pageRecorder, boolean isHalfLogin, String enterFromOnClose, boolean needClose, LoginSourceType loginScene, int requestCode, int mask) {
        if ((mask & 2) != 0) {
            pageRecorder = null;
        }
        if ((mask & 4) != 0) {
            isHalfLogin = false;
        }
        if ((mask & 8) != 0) {
            enterFromOnClose = null;
        }
        if ((mask & 16) != 0) {
            needClose = false;
        }
        if ((mask & 32) != 0) {
            loginScene = LoginSourceType.UNKNOWN;
        }
        if ((mask & 64) != 0) {
            requestCode = -1;
        }
        // loginScene must be non-null once defaults are applied; a null scene needs bit 32 to
        // become UNKNOWN.
        Intrinsics.checkNotNullParameter(loginScene, "loginScene");
        // A recorder can ask for half login on its own. Its extraInfo is_half must equal the
        // string "1", because areEqual compares by equals, so an Integer 1 does not match.
        Object isHalfParam = pageRecorder != null ? pageRecorder.extraInfo.get("is_half") : null;
        boolean paramHalf = Intrinsics.areEqual("1", isHalfParam);

        boolean realHalfLogin = paramHalf || isHalfLogin;
        // For the social scene, a full-login request can still become half login when the remote
        // config half_login_in_social_v380 is enabled; OneTapConfig(false, false, 3) is passed as
        // the fallback value. Example: scene SOCIAL, no is_half and enable true gives //halflogin.
        if (loginScene == LoginSourceType.SOCIAL && !realHalfLogin) {
            Object config = SsConfigManager.getValue("half_login_in_social_v380", new OneTapConfig(false, false, 3));
            Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
            realHalfLogin = ((OneTapConfig) config).getEnable();
        }
        LogUtils2.infoLog("Login", "openLoginActivity realHalfLogin:" + realHalfLogin + ", paramHalf:" + paramHalf + ", isHalfLogin:" + isHalfLogin);
        String route = !realHalfLogin ? "//login" : "//halflogin";
        // A recorder is created when missing so the close marks have somewhere to go. As a result,
        // enter_from is sent on every launch through this method.
        if (pageRecorder == null) {
            pageRecorder = new PageRecorder();
        }
        // needClose puts need_close "1" into the recorder and, when enterFromOnClose is given,
        // overwrites its enter_from. These writes land in the caller's own recorder object, not a
        // copy.
        if (needClose) {
            pageRecorder.extraInfo.put("need_close", "1");
            if (enterFromOnClose != null) {
                pageRecorder.extraInfo.put("enter_from", enterFromOnClose);
            }
        }
        // The scene's value string travels as login_scene on both the full and the half route.
        RouteBuilder routeBuilder = Router.buildRoute(context, route);
        String value = loginScene.getValue();
        routeBuilder.intent.putExtra("login_scene", value);
        Intrinsics.checkNotNullExpressionValue(routeBuilder, "buildRoute(context, rout\u2026NE_KEY, loginScene.value)");
        navigator.putEnterFrom(routeBuilder, "enter_from", pageRecorder);
        // Negative request codes, including the default -1, launch without expecting a result; 0
        // and above use openForResult.
        if (requestCode < 0) {
            routeBuilder.open();
        } else {
            routeBuilder.openForResult(requestCode);
        }
        // Only full login gets the slide; half login is left without a transition override.
        if (!realHalfLogin) {
            navigator.applyDefaultTransition(context);
        }
    }

    /**
     * pageRecorder must be non-null; it becomes the history page's enter_from.
     */
    public final void openHistory(Context activity, PageRecorder pageRecorder) {
        Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
        // The route carries no other extras; the history page gets only what the recorder holds.
        RouteBuilder routeBuilder = Router.buildRoute(activity, "//history");
        Intrinsics.checkNotNullExpressionValue(routeBuilder, "buildRoute(context, RouterConst.ROUTE_HISTORY)");
        putEnterFrom(routeBuilder, "enter_from", pageRecorder);
        routeBuilder.open();
        applyDefaultTransition(activity);
    }

    /**
     * Forwarded unchanged to openUrl$default, where only bit 4 of the mask is read, and it drops
     * the recorder.
     */
    public static void openUrl(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorder, Map map, boolean extraFlag, int mask) {
        openUrl$default(navigator, activity, url, pageRecorder, map, extraFlag, mask);
    }

    public static void openUri(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorder, Map map, boolean extraFlag, int mask) {
        openUrl$default(navigator, activity, url, pageRecorder, map, extraFlag, mask);
    }

    /**
     * Static form of openMainActivity for callers that pass a mask, with the same bits as
     * openMainActivity$default.
     */
    public static void openMainActivity(AppNavigator navigator, Context context, PageRecorder pageRecorder, boolean hideAnim, int mask) {
        openMainActivity$default(navigator, context, pageRecorder, hideAnim, mask);
    }

    public static void openWebView(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorder, Map map, boolean extraFlag, int mask) {
        openUrl$default(navigator, activity, url, pageRecorder, map, extraFlag, mask);
    }

    public static void openUrlWithDefaults(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorder, Map map, boolean extraFlag, int mask) {
        openUrl$default(navigator, activity, url, pageRecorder, map, extraFlag, mask);
    }

    /**
     * Dispatches a url in one of four ways, checked in this order. A Lynx url or one with
     * use_spark=1 goes to the Spark container. A url containing //fizzoSeriesDetail goes to the
     * series service. Any other url that does not start with http becomes a native route, and http
     * urls open in the //webview route. A null context or a null or empty url does nothing.
     */
    public static void openUrl$default(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorderArg, Map map, boolean extraFlag, int mask) {
        // Bit 4 is the only mask bit this helper reads.
        PageRecorder pageRecorder = (mask & 4) != 0 ? null : pageRecorderArg;
        LogUtils2.infoLog("openUrl", "openUrl url = " + url + ", params = " + null);
        if (activity != null && url != null && !TextUtils.isEmpty(url)) {
            // The test is a plain case-sensitive substring match, so "://lynxview" anywhere in the
            // url, even inside a query value, selects the Spark path.
            boolean isLynx = StringsKt.contains(url, "://lynxview", false);
            Object parsedUri;
            try {
                // Parsing is wrapped so that a throwing parse yields a failure value, which the
                // next step reads as a null uri. The later use_spark and bookId lookups then
                // behave as if those parameters were absent.
                parsedUri = Uri.parse(url);
            } catch (Throwable th) {
                parsedUri = AppUtilsKt.toResultFailure(th);
            }
            Uri uri = (Uri) (parsedUri instanceof Result.Failure ? null : parsedUri);
            // Only the exact query value "1" turns Spark on; values such as "true" or "01" do not.
            boolean useSpark = Intrinsics.areEqual(uri != null ? uri.getQueryParameter("use_spark") : null, "1");
            if (isLynx || useSpark) {
                // Spark counts as ready only when the initializer flag is set and the hybrid
                // environment has settings. Otherwise an init-failure event is reported and
                // initialisation is started with the application instance before the page is
                // opened.
                boolean isKitSettingInit = SparkInitializer2.initialized && HybridEnvironment.Companion.getInstance().settings != null;
                if (!isKitSettingInit) {
                    OutlineHelper.reportParamEvent("AppNavigator#openUrl", "scene", "scene", "AppNavigator#openUrl", "spark_init_fail_event");
                    SparkInitDelegator.INSTANCE.init(BaseApplication.getInstance());
                }

                // The page opens only when kitSettings is present at this point. This path applies
                // no transition to the calling Activity.
                SparkNavigator sparkNavigator = SparkInitializer2.kitSettings;
                if (sparkNavigator != null) {
                    sparkNavigator.openPage(activity, url, pageRecorder, null);
                }
                // The page_load_start event goes out only when appSettings is set, separately from
                // the openPage call above.
                if (SparkInitializer2.appSettings != null) {

                    String type = isLynx ? "spark_lynx" : "spark_h5";

                    // 埋点 page_load_start
                    Params l = OutlineHelper.newFourPairEntry(url, "path", type, "type", "path", url, "type", type);
                    // The url is parsed again for the reported url. surl is preferred, url is the
                    // fallback, and an empty or missing value leaves the event's url key out.
                    // Example: a Lynx url whose query has surl=a and url=b reports url a with type
                    // spark_lynx and path set to the full url.
                    Object parsedUri2;
                    try {
                        parsedUri2 = Uri.parse(url);
                    } catch (Throwable th) {
                        parsedUri2 = AppUtilsKt.toResultFailure(th);
                    }
                    Uri uri3 = (Uri) (parsedUri2 instanceof Result.Failure ? null : parsedUri2);
                    String spurl = uri3 != null ? uri3.getQueryParameter("surl") : null;
                    if(spurl == null || spurl.length() == 0) {
                        spurl = uri3 != null ? uri3.getQueryParameter("url") : null;
                    }
                    if(spurl != null && spurl.length() != 0) {
                        l.put("url", spurl);
                    }
                    // The event carries path and type in every case, and url only when one was
                    // found.
                    ReportManager.reportEvent("page_load_start", l);
                }

            } else if (StringsKt.contains(url, "//fizzoSeriesDetail", false)) {
                try {
                    // A missing seriesId becomes the empty string.
                    String queryParameter = Uri.parse(url).getQueryParameter("seriesId");
                    String seriesId = queryParameter == null ? "" : queryParameter;
                    // Any exception here, including one from the service lookup, is logged and
                    // nothing opens.
                    ServiceLocator.INSTANCE.getService(ISeries.class).openSeriesDetail(activity, seriesId, pageRecorder);
                } catch (Exception e) {
                    LogUtils2.errorLog("AppNavigator", "", e);
                }
            } else {
                RouteBuilder builder_;
                // A url that does not start with http is handed to the router as a route path
                // itself.
                if (!StringsKt.startsWith(url, "http", false) && !StringsKt.startsWith(url, "https", false)) {
                    // Before a book-detail route launches, a five-frame trace of this call plus
                    // the url is stored in BookDetailDataStorage.currentBookId, as
                    // openBookDetail$default does with seven frames.
                    if (StringsKt.contains(url, "//bookDetail", false)) {
                        String stackTrace = LogUtils2.getStackTraceText(new Throwable("openDetailTrace"), 5) + " | url:" + url;
                        BookDetailDataStorage.Companion companion = BookDetailDataStorage.Companion;
                        Intrinsics.checkNotNullParameter(stackTrace, "stackTrace");
                        BookDetailDataStorage.currentBookId = stackTrace;
                    }
                    builder_ = Router.buildRoute(activity, url);
                    Intrinsics.checkNotNullExpressionValue(builder_, "{\n            if (url.co\u2026e(context, url)\n        }");
                    // bookId is read only for urls containing //reading, and only when the uri
                    // parsed.
                    String readBookId = uri != null && StringsKt.contains(url, "//reading", false) ? uri.getQueryParameter("bookId") : null;
                    if (!TextUtils.isEmpty(readBookId)) {
                        // A reading link opens the reader as openReading does: the book's detail
                        // is preloaded under this launch's key, so its book info (and a finished
                        // book's end pages) come.
                        preloadDetail(builder_, readBookId, OutlineHelper.newBuilderWithText(readBookId).append(SystemClock.elapsedRealtime()).toString());
                    }
                } else {
                    // http and https urls open in the in-app web view, with the url as an extra.
                    builder_ = Router.buildRoute(activity, "//webview");
                    builder_.intent.putExtra("url", url);
                    Intrinsics.checkNotNullExpressionValue(builder_, "{\n            SmartRoute\u2026M_KEY_URL, url)\n        }");
                }
                // Every native and web-view launch carries the wall-clock launch time as
                // start_page_time.
                builder_.intent.putExtra("start_page_time", System.currentTimeMillis());
                navigator.putEnterFrom(builder_, "enter_from", pageRecorder);
                // Same rule as the talvetix tab: a main url clears the task only when no main
                // activity is recorded.
                if (StringsKt.contains(url, "//main", false) && ActivityRecordManager.getInstance().getMainActivity() == null) {
                    builder_.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                builder_.open();
                // Main urls switch without animation. Other routes slide in, or rise from the
                // bottom when the url's enterForm query value is "1".
                if (StringsKt.contains(url, "//main", false)) {
                    Object[] objArr = new Object[0];
                    LogUtils2.infoLog(LogUtils2.TAG, "openUrl clear animation", objArr);
                    navigator.applyTransition(activity, PageTransition.NO_ANIM);
                } else {
                    // The query is read with PushUtils.getQueryParams; a missing enterForm gives
                    // null and so the default slide.
                    String str = PushUtils.getQueryParams(url).get("enterForm");
                    if (Intrinsics.areEqual(str, "1")) {
                        navigator.applyTransition(activity, PageTransition.BOTTOM_TO_TOP_IN);
                    } else {
                        navigator.applyDefaultTransition(activity);
                    }
                }
            }
        }
    }

    /**
     * Adds value under key only when value is non-null and key is non-empty, so callers can pass
     * optional recorders or anchors without checking them first. It returns the same builder.
     * Example: a null PageRecorder leaves the intent without enter_from.
     */
    public final RouteBuilder putEnterFrom(RouteBuilder routeBuilder, String key, Serializable value) {
        Intrinsics.checkNotNullParameter(routeBuilder, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (value != null && !TextUtils.isEmpty(key)) {
            routeBuilder.intent.putExtra(key, value);
        }
        return routeBuilder;
    }

    /**
     * bookId must be non-null; theme is passed through as given.
     */
    public final void openChapterEndRecommend(Context activity, String bookId, Integer num, PageRecorder pageRecorder) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        RouteBuilder routeBuilder = Router.buildRoute(activity, "//chapterEndRecommend");
        routeBuilder.intent.putExtra("book_id", bookId);
        routeBuilder.intent.putExtra("theme", num);
        Intrinsics.checkNotNullExpressionValue(routeBuilder, "buildRoute(context, Rout\u2026OOK_END_KEY_THEME, theme)");
        putEnterFrom(routeBuilder, "enter_from", pageRecorder);
        routeBuilder.open();
        applyDefaultTransition(activity);
    }

    /**
     * Both bookId and enterType must be non-null; they travel as book_id and enter_type.
     */
    public final void openComicBookendRecommend(Context activity, String bookId, PageRecorder pageRecorder, String enterType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(enterType, "enterType");
        RouteBuilder routeBuilder = Router.buildRoute(activity, "//comicBookendRecommend");
        routeBuilder.intent.putExtra("book_id", bookId);
        routeBuilder.intent.putExtra("enter_type", enterType);
        Intrinsics.checkNotNullExpressionValue(routeBuilder, "buildRoute(context, Rout\u2026EY_ENTER_TYPE, enterType)");
        putEnterFrom(routeBuilder, "enter_from", pageRecorder);
        routeBuilder.open();
        applyDefaultTransition(activity);
    }

    /**
     * Only bit 4 is read, and it restores the default slide. With defaultTransition false the
     * profile fades in. The recorder has no bit of its own and is passed as given.
     */
    public static void openProfile$default(AppNavigator navigator, Context activity, PageRecorder pageRecorder, boolean defaultTransition, int mask) {
        if ((mask & 4) != 0) {
            defaultTransition = true;
        }
        RouteBuilder routeBuilder = Router.buildRoute(activity, "//profile");
        Intrinsics.checkNotNullExpressionValue(routeBuilder, "buildRoute(context, Rout\u2026Const.ROUTE_USER_PROFILE)");
        navigator.putEnterFrom(routeBuilder, "enter_from", pageRecorder);
        routeBuilder.open();
        if (defaultTransition) {
            navigator.applyDefaultTransition(activity);
        } else {
            navigator.applyTransition(activity, PageTransition.FADE_IN_FADE_OUT);
        }
    }

    /**
     * The scroll anchor travels under scroll_data through putEnterFrom, so a null anchor is simply
     * left out. The search page fades in rather than sliding.
     */
    public final void openSearch(Context activity, SearchScrollAnchor searchScrollAnchor, PageRecorder pageRecorder) {
        RouteBuilder routeBuilder = Router.buildRoute(activity, "//search");
        Intrinsics.checkNotNullExpressionValue(routeBuilder, "buildRoute(context, RouterConst.ROUTE_SEARCH)");
        putEnterFrom(routeBuilder, "scroll_data", searchScrollAnchor);
        putEnterFrom(routeBuilder, "enter_from", pageRecorder);
        routeBuilder.open();
        applyTransition(activity, PageTransition.FADE_IN_FADE_OUT);
    }

    /**
     * bookId, bookName and position must be non-null; the genre type is sent as an int.
     */
    public final void openBookOffShelf(Context context, String bookId, String bookName, String position, int genreType, PageRecorder pageRecorder) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(position, "position");
        RouteBuilder routeBuilder = Router.buildRoute(context, "//bookOffShelf");
        routeBuilder.intent.putExtra("book_id", bookId);
        routeBuilder.intent.putExtra("book_name", bookName);
        routeBuilder.intent.putExtra("position", position);
        routeBuilder.intent.putExtra("genre_type", genreType);
        if (pageRecorder != null) {
            putEnterFrom(routeBuilder, "enter_from", pageRecorder);
        }
        routeBuilder.open();
        applyDefaultTransition(context);
    }

    /**
     * Opens the category landing page; show_type is fixed to landing_page and enterType must be
     * non-null.
     */
    public final void openCategoryTabDetail(Context context, Integer categoryId, String enterType, PageRecorder pageRecorder, int genre, Integer requestCode) {
        Intrinsics.checkNotNullParameter(enterType, "enterType");
        RouteBuilder routeBuilder = Router.buildRoute(context, "//categoryTabDetail");
        // categoryId and genre are sent as strings, and a null categoryId becomes a null extra.
        // Example: categoryId 12 and genre 0 give the extras "12" and "0".
        String genderString = categoryId != null ? categoryId.toString() : null;
        routeBuilder.intent.putExtra("categoryId", genderString);
        routeBuilder.intent.putExtra("show_type", "landing_page");
        String genreString = String.valueOf(genre);
        routeBuilder.intent.putExtra("genre", genreString);
        routeBuilder.intent.putExtra("enter_type", enterType);
        Intrinsics.checkNotNullExpressionValue(routeBuilder, "buildRoute(context, Rout\u2026EY_ENTER_TYPE, enterType)");
        putEnterFrom(routeBuilder, "enter_from", pageRecorder);
        // A non-null requestCode launches for a result; null opens normally.
        if (requestCode != null) {
            routeBuilder.openForResult(requestCode.intValue());
        } else {
            routeBuilder.open();
        }
        applyDefaultTransition(context);
    }

    /**
     * Bit 16 sets genre to the novel category value.
     */
    public static void openCategoryTabDetail$default(AppNavigator navigator, Context context, Integer categoryId, String enterType, PageRecorder pageRecorder, int genre, Integer requestCode, int mask) {
        int genreValue = (mask & 16) != 0 ? BookCategory.NOVEL.getValue() : genre;
        // Bit 32 leaves the request code at its null default.
        Integer requestCodeValue = (mask & 32) != 0 ? null : requestCode;
        navigator.openCategoryTabDetail(context, categoryId, enterType, pageRecorder, genreValue, requestCodeValue);
    }

    /**
     * Prepares and launches the book detail page. Before routing, it stores a seven-frame trace in
     * BookDetailDataStorage.currentBookId and refills the pending book lists. The mask bits from 8
     * up restore one argument each; enterFrom is never reset by a bit.
     */
    public static void openBookDetail$default(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String enterFromPageArg, int requestCodeArg, int position, boolean showExitRecommendArg, Integer bookGenreArg, Boolean showCoinArg, Boolean optBackPathArg, boolean directToAbstractArg, List itemsArg, List bookInfosArg, List bookItemsArg, String fromAnchorArg, Boolean autoOpenReaderArg, String fromUgArg, Boolean fromReferralArg, int mask) {
        String enterFromPage = (mask & 8) != 0 ? "" : enterFromPageArg;
        int requestCode = (mask & 16) != 0 ? -1 : requestCodeArg;
        if ((mask & 32) != 0) {
            position = -1;
        }
        boolean showExitRecommend = (mask & 64) != 0 ? true : showExitRecommendArg;
        // Bit 128 leaves bookGenre null, so the bookGenre extra is left out.
        Integer bookGenre = (mask & 128) != 0 ? null : bookGenreArg;
        Boolean showCoin = (mask & 256) != 0 ? Boolean.FALSE : showCoinArg;
        Boolean optBackPath = (mask & 512) != 0 ? Boolean.FALSE : optBackPathArg;
        boolean directToAbstract = (mask & 1024) != 0 ? false : directToAbstractArg;
        List items = (mask & 2048) != 0 ? null : itemsArg;
        List bookInfos = (mask & 4096) != 0 ? null : bookInfosArg;
        String fromAnchor = (mask & 16384) != 0 ? "" : fromAnchorArg;
        Boolean autoOpenReader = (mask & 32768) != 0 ? Boolean.FALSE : autoOpenReaderArg;
        String fromUg = (mask & 65536) != 0 ? "" : fromUgArg;
        Boolean fromReferral = (mask & 131072) != 0 ? Boolean.FALSE : fromReferralArg;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(enterFromPage, "enterFromPage");
        // When only items are given, their bookInfo fields become the book list.
        ArrayList itemInfos = new ArrayList();
        if (items != null) {
            for (ItemDataModel itemDataModel : (Iterable<ItemDataModel>) items) {
                itemInfos.add(itemDataModel.bookInfo);
            }
        }
        BookDetailDataStorage.Companion companion = BookDetailDataStorage.Companion;
        String stackTrace = LogUtils2.getStackTraceText(new Throwable("openDetailTrace"), 7);
        Intrinsics.checkNotNullExpressionValue(stackTrace, "getExceptionStack(Throwable(\"openDetailTrace\"), 7)");
        Intrinsics.checkNotNullParameter(stackTrace, "stackTrace");
        BookDetailDataStorage.currentBookId = stackTrace;

        // An explicit bookInfos list wins over items; with both absent the empty list from items
        // is used.
        if (bookInfos == null) {
            bookInfos = itemInfos;
        }
        // Both pending lists are shared statics. Clearing them first means a launch without books
        // leaves them empty instead of holding the previous launch's books.
        List<ApiBookInfo> pendingBookInfos = BookDetailDataStorage.pendingBookInfos;
        pendingBookInfos.clear();
        List<BookCardModel> pendingBookItems = BookDetailDataStorage.pendingBookItems;
        pendingBookItems.clear();
        // An empty book list stops here, so both pending lists stay empty for this launch.
        if (!bookInfos.isEmpty()) {
            pendingBookInfos.addAll(bookInfos);
            // Just after the clear this list is empty, so each book info becomes one card.
            if (pendingBookItems.isEmpty()) {
                for (ApiBookInfo apiBookInfo : (List<ApiBookInfo>) bookInfos) {
                    String genre = apiBookInfo.genre;
                    Intrinsics.checkNotNullExpressionValue(genre, "it.genre");
                    Intrinsics.checkNotNullParameter(genre, "bookGenre");
                    // The genre string is parsed with the novel genre value as its fallback.
                    int parseIntOr = AppUtils.parseIntOr(genre, I18nNovelGenre.NOVEL.getValue());
                    String id = apiBookInfo.id;
                    Intrinsics.checkNotNullExpressionValue(id, "it.id");
                    String thumbUrl = apiBookInfo.thumbUrl;
                    Intrinsics.checkNotNullExpressionValue(thumbUrl, "it.thumbUrl");
                    String name = apiBookInfo.name;
                    // A missing name becomes the empty string; id and thumbUrl must be non-null.
                    if (name == null) {
                        name = "";
                    } else {
                        Intrinsics.checkNotNullExpressionValue(name, "it.name ?: \"\"");
                    }
                    // A card is marked featured only when its parsed genre equals the novel
                    // category value and its featuredTag is DetailFeatured.
                    pendingBookItems.add(new BookCardModel(id, thumbUrl, name, parseIntOr,
                            BookCategory.NOVEL.getValue() == parseIntOr && apiBookInfo.featuredTag == FeaturedTagType.DetailFeatured));
                }
            }
        }
        RouteBuilder routeBuilder = Router.buildRoute(context, "//bookDetail");
        routeBuilder.intent.putExtra("bookId", bookId);
        Intrinsics.checkNotNullExpressionValue(routeBuilder, "buildRoute(context, Rout\u2026vity.KEY_BOOK_ID, bookId)");
        navigator.putEnterFrom(routeBuilder, "enter_from", enterFrom);
        // enterFromPage, the exit-recommend flag, from_ug and direct_to_abstract are sent on every
        // launch, holding their defaults when masked.
        routeBuilder.intent.putExtra("enterFromPage", enterFromPage);
        routeBuilder.intent.putExtra("key_need_show_exit_recommend", showExitRecommend);
        routeBuilder.intent.putExtra("from_ug", fromUg);
        routeBuilder.intent.putExtra("direct_to_abstract", directToAbstract);
        // The remaining extras are optional. position is sent only when it is non-negative, so the
        // -1 from bit 32 is left out. The boxed values are sent only when non-null.
        if (position >= 0) {
            routeBuilder.intent.putExtra("position", position);
        }
        if (bookGenre != null) {
            routeBuilder.intent.putExtra("bookGenre", bookGenre.intValue());
        }
        if (showCoin != null) {
            routeBuilder.intent.putExtra("showCoin", showCoin.booleanValue());
        }
        if (optBackPath != null) {
            routeBuilder.intent.putExtra("optBackPath", optBackPath.booleanValue());
        }
        if (fromAnchor != null) {
            routeBuilder.intent.putExtra("fromAnchor", fromAnchor);
        }
        if (fromReferral != null) {
            routeBuilder.intent.putExtra("from_referral", fromReferral.booleanValue());
        }
        if (autoOpenReader != null) {
            boolean booleanValue = autoOpenReader.booleanValue();
            routeBuilder.intent.putExtra("auto_open_reader", booleanValue);
        }
        // -1, the default from bit 16, opens without a result; any other code, including 0,
        // launches for a result.
        if (requestCode != -1) {
            routeBuilder.openForResult(requestCode);
        } else {
            routeBuilder.open();
        }
        navigator.applyDefaultTransition(context);
    }

    /** The detail-page route of the referral dialog: the reading route with the caller's reader style. */
    public static void openDetailPage(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String intentChapterId, int pageIndex, int enterType, boolean showExitRecommend, boolean hasUpdate, Integer requestCode, boolean hasRelatedAudioBook, int readerStyle, ApiBookInfo fastDetailInfo, String fromAnchor, String fromUgArg, int mask) {
        openReading$default(navigator, context, bookId, enterFrom, intentChapterId, pageIndex, enterType, showExitRecommend, hasUpdate, requestCode, hasRelatedAudioBook, readerStyle, fastDetailInfo, fromAnchor, fromUgArg, mask);
    }

    /**
     * Opens the text reader. Bits 4 to 8192 restore, in order: the recorder, the chapter id (""),
     * the page index (-1), the enter type (-100), the exit-recommend and update flags (true), the
     * request code (null), the related-audio flag (false), the reader style (0), the fast detail
     * info, the anchor and fromUg ("").
     */
    public static void openReading$default(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String intentChapterId, int pageIndex, int enterType, boolean showExitRecommend, boolean hasUpdate, Integer requestCode, boolean hasRelatedAudioBook, int readerStyle, ApiBookInfo fastDetailInfo, String fromAnchor, String fromUgArg, int mask) {
        if ((mask & 4) != 0) {
            enterFrom = null;
        }
        if ((mask & 8) != 0) {
            intentChapterId = "";
        }
        if ((mask & 16) != 0) {
            pageIndex = -1;
        }
        if ((mask & 32) != 0) {
            enterType = -100;
        }
        if ((mask & 64) != 0) {
            showExitRecommend = true;
        }
        if ((mask & 128) != 0) {
            hasUpdate = true;
        }
        if ((mask & 256) != 0) {
            requestCode = null;
        }
        if ((mask & 512) != 0) {
            hasRelatedAudioBook = false;
        }
        if ((mask & 1024) != 0) {
            readerStyle = 0;
        }
        if ((mask & 2048) != 0) {
            fastDetailInfo = null;
        }
        if ((mask & 4096) != 0) {
            fromAnchor = null;
        }
        String fromUg = (mask & 8192) != 0 ? "" : fromUgArg;
        String str;
        // bookId and intentChapterId must be non-null after defaults; bit 8 turns a missing
        // chapter id into "".
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(intentChapterId, "intentChapterId");
        RouteBuilder routeBuilder = Router.buildRoute(context, "//reading");
        routeBuilder.intent.putExtra("bookId", bookId);
        routeBuilder.intent.putExtra("chapterId", intentChapterId);
        routeBuilder.intent.putExtra("key_need_show_exit_recommend", showExitRecommend);
        routeBuilder.intent.putExtra("key_has_update", hasUpdate);
        routeBuilder.intent.putExtra("enter_type", enterType);
        routeBuilder.intent.putExtra("key_has_related_audio_book", hasRelatedAudioBook);
        routeBuilder.intent.putExtra("reader_style", readerStyle);
        routeBuilder.intent.putExtra("from_ug", fromUg);
        // A negative page index, such as the -1 default, leaves pageIndex out.
        if (pageIndex >= 0) {
            routeBuilder.intent.putExtra("pageIndex", pageIndex);
        }
        // fromAnchor is sent only when MonitorUtils.isEmptyString reports it as non-empty.
        if (!MonitorUtils.isEmptyString(fromAnchor)) {
            routeBuilder.intent.putExtra("fromAnchor", fromAnchor);
        }
        // Maps the enter type to a reader_enter_type label: 256 page_click, 257 page_flip, 258
        // page_menu and 261 click_cover. Any other value, such as the -100 default, adds no label.
        // The genre is set to the novel value either way, and these writes change the caller's own
        // recorder.
        if (enterFrom != null) {
            if (enterType != 261) {
                switch (enterType) {
                    case 256:
                        str = "page_click";
                        break;
                    case 257:
                        str = "page_flip";
                        break;
                    case 258:
                        str = "page_menu";
                        break;
                    default:
                        str = null;
                        break;
                }
            } else {
                str = "click_cover";
            }
            if (str != null) {
                enterFrom.extraInfo.put("reader_enter_type", str);
            }
            Integer genre = BookCategory.NOVEL.getValue();
            enterFrom.extraInfo.put("genre", genre);
            Intrinsics.checkNotNullExpressionValue(routeBuilder, "smartRouter");
            // enter_from is attached only through this branch, so a null recorder launches without
            // it.
            AppNavigator.INSTANCE.putEnterFrom(routeBuilder, "enter_from", enterFrom);
        }
        // The key joins the bookId text with the time since boot, so each launch of the same book
        // gets its own key. Example: bookId 42 at 1000 ms gives 421000.
        String detailKey = OutlineHelper.newBuilderWithText(bookId).append(SystemClock.elapsedRealtime()).toString();
        // Reader styles 1 and 2 give a supplied fastDetailInfo to the reader module under this
        // key, before the preload runs.
        if (readerStyle == 1 || readerStyle == 2) {
            if (fastDetailInfo != null) {
                ((INovelReader) AppUtils.createModelInstance(Reflection.getOrCreateKotlinClass(INovelReader.class))).setFastDetailData(detailKey, fastDetailInfo);
            }
        }
        // Runs before open() so that the key extra is on the intent the reader receives.
        preloadDetail(routeBuilder, bookId, detailKey);
        // A null request code opens normally; any non-null code, 0 included, launches for a
        // result.
        if (requestCode != null) {
            routeBuilder.openForResult(requestCode);
        } else {
            routeBuilder.open();
        }
        navigator.applyDefaultTransition(context);
    }

    /** Hands the reader this launch's key (fast_detail_data) and preloads the book's detail under it. */
    private static void preloadDetail(RouteBuilder routeBuilder, String bookId, String detailKey) {
        // The key goes onto the intent, and the reader module receives the same key for its
        // preload.
        routeBuilder.intent.putExtra("fast_detail_data", detailKey);
        ((INovelReader) AppUtils.createModelInstance(Reflection.getOrCreateKotlinClass(INovelReader.class))).preloadReaderView(bookId, detailKey);
    }

    /**
     * Routes a book to a reader by its genre. Bits 4 to 1024 restore the recorder, the chapter id,
     * the page index, the genre (novel), the enter type (-100), the exit-recommend and update
     * flags (true), the request code and fromUg.
     */
    public static void openReaderByGenre$default(AppNavigator navigator, Context context, String bookId, PageRecorder pageRecorder, String intentChapterId, int pageIndex, int genre, int enterTypeArg, boolean showExitRecommendArg, boolean hasUpdateArg, Integer requestCodeArg, String fromUgArg, int mask) {
        PageRecorder newRecorder = (mask & 4) != 0 ? null : pageRecorder;
        String chapterId = (mask & 8) != 0 ? "" : intentChapterId;
        if ((mask & 16) != 0) {
            pageIndex = -1;
        }
        if ((mask & 32) != 0) {
            genre = BookCategory.NOVEL.getValue();
        }
        int enterType = (mask & 64) != 0 ? -100 : enterTypeArg;
        boolean showExitRecommend = (mask & 128) != 0 ? true : showExitRecommendArg;
        boolean hasUpdate = (mask & 256) != 0 ? true : hasUpdateArg;
        Integer requestCode = (mask & 512) != 0 ? null : requestCodeArg;
        // Bit 1024 leaves fromUg at its empty default.
        String fromUg = (mask & 1024) != 0 ? "" : fromUgArg;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "intentChapterId");
        // Novel and live audio share the text reader; comic is tested separately below.
        boolean isReaderGenre = genre == BookCategory.NOVEL.getValue() || genre == BookCategory.LIVE_AUDIO.getValue();
        if (isReaderGenre) {
            // Mask 7680 covers bits 512 to 4096. The related-audio flag becomes false, the reader
            // style 0, and the fast info and the anchor null, while fromUg is passed through.
            openReading$default(navigator, context, bookId, newRecorder, chapterId, pageIndex, enterType, showExitRecommend, hasUpdate, requestCode, false, 0, null, null, fromUg, 7680);
        } else {
            BookCategory comicCategory = BookCategory.COMIC;
            if (genre == comicCategory.getValue()) {
                try {
                    // For comics the recorder's genre is set to the comic value before opening.
                    if (newRecorder != null) {
                        Integer genreValue = comicCategory.getValue();
                        newRecorder.extraInfo.put("genre", genreValue);
                    }
                    // Any exception from the service lookup or from openComic is reported, not
                    // rethrown.
                    ServiceLocator.INSTANCE.getService(IComic.class).openComic(context, bookId, newRecorder, chapterId, pageIndex, requestCode, fromUg);
                } catch (Exception e) {
                    PushUtils.reportThrowable(e);
                }
            } else {
                // A genre that is neither a reader genre nor comic opens nothing; it is only
                // reported together with the book id.
                PushUtils.reportUnreachable("openReaderByGenre error with bookid:" + bookId + ", genre:" + genre);
            }
        }
    }

    /**
     * openReaderByGenre$default for a book picked from the reading history's follow module; that
     * caller hands its item's extraInfo where hasUpdate stands, so hasUpdate keeps its default.
     */
    public static void openBookDefault(AppNavigator navigator, Context context, String bookId, PageRecorder pageRecorder, String intentChapterId, int pageIndex, int genre, int enterType, boolean showExitRecommend, String extraInfo, Integer requestCode, String fromUg, int mask) {
        // OR-ing 256 into the mask makes hasUpdate take its default, true, whatever mask the
        // caller passed.
        openReaderByGenre$default(navigator, context, bookId, pageRecorder, intentChapterId, pageIndex, genre, enterType, showExitRecommend, true, requestCode, fromUg, mask | 256);
    }

    /**
     * openReaderByGenre$default for a chapter opened from the book detail page's catalog
     * (CatalogOpenAction, enter type 258, page_menu); that caller hands the page's report params
     * where hasUpdate stands, so hasUpdate keeps its default.
     */
    public static void openCatalog$default(AppNavigator navigator, Context context, String bookId, PageRecorder pageRecorder, String intentChapterId, int pageIndex, int genre, int enterType, boolean showExitRecommend, PageRecorder pageParams, Integer requestCode, String fromUg, int mask) {
        // Bit 256 is added for the same reason as in openBookDefault, so hasUpdate ends up true.
        openReaderByGenre$default(navigator, context, bookId, pageRecorder, intentChapterId, pageIndex, genre, enterType, showExitRecommend, true, requestCode, fromUg, mask | 256);
    }

    /** Callers name the one instance in lower case too. */
    public static final AppNavigator instance = INSTANCE;

    /**
     * Same launch as openHistory; the recorder must be non-null.
     */
    public final void openReadHistory(Context activity, PageRecorder pageRecorder) {
        openHistory(activity, pageRecorder);
    }

    // Other names the callers use for the $default helpers above; each hands on to the helper of
    // the same parameter list.
    // The short forms the Kotlin callers use, with the omitted arguments at their defaults.
    public static void openSchema(Context activity, String url) {
        // Mask 4 drops the recorder, so schema opens carry no enter_from.
        openUrl$default(INSTANCE, activity, url, null, null, false, 4);
    }

    /**
     * Mask 0 keeps the recorder exactly as given.
     */
    public static void openPage(Context activity, String url, PageRecorder pageRecorder) {
        openUrl$default(INSTANCE, activity, url, pageRecorder, null, false, 0);
    }

    public static void openUrl(Context activity, String url, PageRecorder pageRecorder) {
        openUrl$default(INSTANCE, activity, url, pageRecorder, null, false, 0);
    }

    /** The main page as the splash opens it; coming from the splash it fades in. */
    public static void openMain(Context context, boolean fromSplash) {
        // fromSplash is passed as hideAnim. No recorder is attached, so no enter_from is sent.
        INSTANCE.openMainActivity(context, null, fromSplash);
    }

    /**
     * The splash's direct way back into the last book: its detail page when openDetail is set,
     * else the reader of that genre, with enterFrom as the enter type.
     */
    public static void openReader(Context context, String bookId, PageRecorder pageRecorder, int genreType, int enterFrom, boolean openDetail) {
        // The detail path passes mask 0, so every value written here is used: no request code, no
        // position, exit recommend on, and genreType as the genre. With no item or info lists, the
        // pending book lists end up empty.
        if (openDetail) {
            openBookDetail$default(INSTANCE, context, bookId, pageRecorder, "", -1, -1, true, genreType, Boolean.FALSE, Boolean.FALSE, false, null, null, null, "", Boolean.FALSE, "", Boolean.FALSE, 0);
        } else {
            // The mask restores the chapter id, the page index, the exit-recommend flag, the
            // update flag (which becomes true), the request code and fromUg. Bit 64 is clear, so
            // enterFrom is used as the enter type.
            openReaderByGenre$default(INSTANCE, context, bookId, pageRecorder, "", -1, genreType, enterFrom, true, false, null, null, 8 | 16 | 128 | 256 | 512 | 1024);
        }
    }

    /**
     * The reader of a cold-start (UG) book: novels and live audio open the text reader with the
     * anchor and UG marks, comics the comic reader, as openReaderByGenre routes them.
     */
    public static void openReader(Context context, String bookId, PageRecorder pageRecorder, int genre, String fromAnchor, String fromUg) {
        // Novels and live audio go straight to openReading$default because openReaderByGenre takes
        // no anchor. Mask 0 keeps enter type -100, both flags true and reader style 0.
        if (genre == BookCategory.NOVEL.getValue() || genre == BookCategory.LIVE_AUDIO.getValue()) {
            openReading$default(INSTANCE, context, bookId, pageRecorder, "", -1, -100, true, true, null, false, 0, null, fromAnchor, fromUg, 0);
        } else {
            // Other genres go through openReaderByGenre$default with mask 0, so comics open the
            // comic reader and any other genre is only reported.
            openReaderByGenre$default(INSTANCE, context, bookId, pageRecorder, "", -1, genre, -100, true, true, null, fromUg, 0);
        }
    }

    public static void openMainPage(Context context) {
        // Mask 6 gives no recorder and the default slide.
        openMainActivity$default(INSTANCE, context, null, false, 6);
    }

    /** The main page, with enterFrom recorded as the visit's enter_from. */
    public static void openMainPage(Context context, String enterFrom) {
        // A fresh recorder carries only enter_from; mask 4 keeps the recorder and turns the fade
        // off.
        PageRecorder pageRecorder = new PageRecorder();
        pageRecorder.extraInfo.put("enter_from", enterFrom);
        openMainActivity$default(INSTANCE, context, pageRecorder, false, 4);
    }

    /**
     * Same forwarding as openUrl. The url helpers below all share it, with the same single mask
     * bit.
     */
    public static void open$default(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorder, Map map, boolean extraFlag, int mask) {
        openUrl$default(navigator, activity, url, pageRecorder, map, extraFlag, mask);
    }

    /** openPage$default, as the category detail page calls it. */
    public static void openPage(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorder, Map map, boolean extraFlag, int mask) {
        openUrl$default(navigator, activity, url, pageRecorder, map, extraFlag, mask);
    }

    public static void openPage$default(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorder, Map map, boolean extraFlag, int mask) {
        openUrl$default(navigator, activity, url, pageRecorder, map, extraFlag, mask);
    }

    public static void openWebPage$default(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorder, Map map, boolean extraFlag, int mask) {
        openUrl$default(navigator, activity, url, pageRecorder, map, extraFlag, mask);
    }

    public static void openWebPage(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorder, Map map, boolean extraFlag, int mask) {
        openUrl$default(navigator, activity, url, pageRecorder, map, extraFlag, mask);
    }

    public static void openWebUrl$default(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorder, Map map, boolean extraFlag, int mask) {
        openUrl$default(navigator, activity, url, pageRecorder, map, extraFlag, mask);
    }

    public static void openSchema(AppNavigator navigator, Context activity, String url, PageRecorder pageRecorder, Map map, boolean extraFlag, int mask) {
        openUrl$default(navigator, activity, url, pageRecorder, map, extraFlag, mask);
    }

    /**
     * Forwards to openLogin$default with the caller's mask unchanged.
     */
    public static void openLogin(AppNavigator navigator, Context context, PageRecorder pageRecorder, boolean isHalfLogin, String enterFromOnClose, boolean needClose, LoginSourceType loginScene, int requestCode, int mask) {
        openLogin$default(navigator, context, pageRecorder, isHalfLogin, enterFromOnClose, needClose, loginScene, requestCode, mask);
    }

    /** Opens login for loginScene with this recorder; the other parameters take their defaults. */
    public static void openPageRecord(Context context, PageRecorder pageRecorder, LoginSourceType loginScene) {
        // Mask 92 sets bits 4, 8, 16 and 64. The login is full unless the recorder asks for half,
        // no close marks are set, and the request code is -1, so there is no result; the scene is
        // kept.
        openLogin$default(INSTANCE, context, pageRecorder, false, null, false, loginScene, 0, 92);
    }

    /** The login page opened from the task tab's leave-app coin entry (default scene, no request code). */
    public static void openLeaveAppCoin(Context context, PageRecorder pageRecorder, boolean isHalfLogin, String enterFromOnClose, boolean needClose) {
        // Mask 96 sets bits 32 and 64, so the null scene becomes UNKNOWN and the request code -1.
        // The half-login and close arguments are used as given.
        openLogin$default(INSTANCE, context, pageRecorder, isHalfLogin, enterFromOnClose, needClose, null, 0, 96);
    }

    /**
     * Another name for openLogin$default, with the caller's mask passed through.
     */
    public static void openWithDefaults(AppNavigator navigator, Context context, PageRecorder pageRecorder, boolean isHalfLogin, String enterFromOnClose, boolean needClose, LoginSourceType loginScene, int requestCode, int mask) {
        openLogin$default(navigator, context, pageRecorder, isHalfLogin, enterFromOnClose, needClose, loginScene, requestCode, mask);
    }

    /**
     * Forwarded unchanged to openTalveTix$default; the tab name argument becomes the switchtab
     * extra.
     */
    public static void openMainTab(AppNavigator navigator, Context activity, PageRecorder pageRecorder, String switchTabName, PageTransition animType, int mask) {
        openTalveTix$default(navigator, activity, pageRecorder, switchTabName, animType, mask);
    }

    public static void openPageWithTransition$default(AppNavigator navigator, Context activity, PageRecorder pageRecorder, String switchTabName, PageTransition animType, int mask) {
        openTalveTix$default(navigator, activity, pageRecorder, switchTabName, animType, mask);
    }

    public static void openWithRecorder$default(AppNavigator navigator, Context activity, PageRecorder pageRecorder, String switchTabName, PageTransition animType, int mask) {
        openTalveTix$default(navigator, activity, pageRecorder, switchTabName, animType, mask);
    }

    /** The discover tab of the main page, under the name the reading history opens it by. */
    public static void openDiscoverPage(AppNavigator navigator, Context activity, PageRecorder pageRecorder, String switchTabName, PageTransition animType, int mask) {
        openTalveTix$default(navigator, activity, pageRecorder, switchTabName, animType, mask);
    }

    /** The book mall tab of the main page, under the name the referral dialog's more button opens it by. */
    public static void openReferral$default(AppNavigator navigator, Context activity, PageRecorder pageRecorder, String switchTabName, PageTransition animType, int mask) {
        openTalveTix$default(navigator, activity, pageRecorder, switchTabName, animType, mask);
    }

    /**
     * Forwards to openCategoryTabDetail$default, where only bits 16 and 32 are read.
     */
    public static void openCategoryPage(AppNavigator navigator, Context context, Integer categoryId, String enterType, PageRecorder pageRecorder, int genre, Integer requestCode, int mask) {
        openCategoryTabDetail$default(navigator, context, categoryId, enterType, pageRecorder, genre, requestCode, mask);
    }

    /**
     * Forwards every argument and the mask to openBookDetail$default, as the next few aliases do.
     */
    public static void openBook$default(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String enterFromPage, int requestCode, int position, boolean showExitRecommend, Integer bookGenre, Boolean showCoin, Boolean optBackPath, boolean directToAbstract, List items, List bookInfos, List bookItems, String fromAnchor, Boolean autoOpenReader, String fromUg, Boolean fromReferral, int mask) {
        openBookDetail$default(navigator, context, bookId, enterFrom, enterFromPage, requestCode, position, showExitRecommend, bookGenre, showCoin, optBackPath, directToAbstract, items, bookInfos, bookItems, fromAnchor, autoOpenReader, fromUg, fromReferral, mask);
    }

    public static void openReaderBookDetail$default(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String enterFromPage, int requestCode, int position, boolean showExitRecommend, Integer bookGenre, Boolean showCoin, Boolean optBackPath, boolean directToAbstract, List items, List bookInfos, List bookItems, String fromAnchor, Boolean autoOpenReader, String fromUg, Boolean fromReferral, int mask) {
        openBookDetail$default(navigator, context, bookId, enterFrom, enterFromPage, requestCode, position, showExitRecommend, bookGenre, showCoin, optBackPath, directToAbstract, items, bookInfos, bookItems, fromAnchor, autoOpenReader, fromUg, fromReferral, mask);
    }

    public static void openBookPage$default(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String enterFromPage, int requestCode, int position, boolean showExitRecommend, Integer bookGenre, Boolean showCoin, Boolean optBackPath, boolean directToAbstract, List items, List bookInfos, List bookItems, String fromAnchor, Boolean autoOpenReader, String fromUg, Boolean fromReferral, int mask) {
        openBookDetail$default(navigator, context, bookId, enterFrom, enterFromPage, requestCode, position, showExitRecommend, bookGenre, showCoin, optBackPath, directToAbstract, items, bookInfos, bookItems, fromAnchor, autoOpenReader, fromUg, fromReferral, mask);
    }

    public static void openBookPage(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String enterFromPage, int requestCode, int position, boolean showExitRecommend, Integer bookGenre, Boolean showCoin, Boolean optBackPath, boolean directToAbstract, List items, List bookInfos, List bookItems, String fromAnchor, Boolean autoOpenReader, String fromUg, Boolean fromReferral, int mask) {
        openBookDetail$default(navigator, context, bookId, enterFrom, enterFromPage, requestCode, position, showExitRecommend, bookGenre, showCoin, optBackPath, directToAbstract, items, bookInfos, bookItems, fromAnchor, autoOpenReader, fromUg, fromReferral, mask);
    }

    public static void openComicReader$default(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String enterFromPage, int requestCode, int position, boolean showExitRecommend, Integer bookGenre, Boolean showCoin, Boolean optBackPath, boolean directToAbstract, List items, List bookInfos, List bookItems, String fromAnchor, Boolean autoOpenReader, String fromUg, Boolean fromReferral, int mask) {
        openBookDetail$default(navigator, context, bookId, enterFrom, enterFromPage, requestCode, position, showExitRecommend, bookGenre, showCoin, optBackPath, directToAbstract, items, bookInfos, bookItems, fromAnchor, autoOpenReader, fromUg, fromReferral, mask);
    }

    public static void openReader(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String enterFromPage, int requestCode, int position, boolean showExitRecommend, Integer bookGenre, Boolean showCoin, Boolean optBackPath, boolean directToAbstract, List items, List bookInfos, List bookItems, String fromAnchor, Boolean autoOpenReader, String fromUg, Boolean fromReferral, int mask) {
        openBookDetail$default(navigator, context, bookId, enterFrom, enterFromPage, requestCode, position, showExitRecommend, bookGenre, showCoin, optBackPath, directToAbstract, items, bookInfos, bookItems, fromAnchor, autoOpenReader, fromUg, fromReferral, mask);
    }

    /** Opens the detail page of a book picked from a recommendation list, by its id and genre. */
    /** openBookDetail$default under the name the reader menu's book-detail button calls it by. */
    public static void openBookDetail(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String enterFromPage, int requestCode, int position, boolean showExitRecommend, Integer bookGenre, Boolean showCoin, Boolean optBackPath, boolean directToAbstract, List items, List bookInfos, List bookItems, String fromAnchor, Boolean autoOpenReader, String fromUg, Boolean fromReferral, int mask) {
        openBookDetail$default(navigator, context, bookId, enterFrom, enterFromPage, requestCode, position, showExitRecommend, bookGenre, showCoin, optBackPath, directToAbstract, items, bookInfos, bookItems, fromAnchor, autoOpenReader, fromUg, fromReferral, mask);
    }

    /**
     * Uses the list item's bookId and genre and opens the detail page with no recorder.
     */
    public static void openBookDetailPageFinal(Context context, ItemDataModel book) {
        openBookDetail(context, book.bookId, null, book.genre);
    }

    /** Opens the book detail page for a book of the given genre, with the other arguments at their defaults. */
    public static void openBookDetail(Context context, String bookId, PageRecorder enterFrom, int genre) {
        // This mask restores every argument except bookGenre, because bit 128 is clear. The genre
        // is sent as the bookGenre extra, and no book lists are passed, so the pending lists end
        // up empty.
        openBookDetail$default(INSTANCE, context, bookId, enterFrom, "", -1, -1, true, genre, null, null, false, null, null, null, null, null, null, null,
                8 | 16 | 32 | 64 | 256 | 512 | 1024 | 2048 | 4096 | 8192 | 16384 | 32768 | 65536 | 131072);
    }

    /** Opens the book detail page for a book of the given genre, with the book infos it comes with. */
    public static void openBookDetail(Context context, String bookId, PageRecorder enterFrom, int genre, List<ApiBookInfo> relatedBooks) {
        // Bit 4096 is clear here, so relatedBooks fill the pending lists; a null list falls back
        // to the empty item list.
        openBookDetail$default(INSTANCE, context, bookId, enterFrom, "", -1, -1, true, genre, null, null, false, null, relatedBooks, null, null, null, null, null,
                8 | 16 | 32 | 64 | 256 | 512 | 1024 | 2048 | 8192 | 16384 | 32768 | 65536 | 131072);
    }

    /** Opens the book detail page for a book of the given genre, with the list it was picked from. */
    public static void openBook(Context context, String bookId, PageRecorder enterFrom, int bookGenre, List<ItemDataModel> bookList) {
        // Bit 2048 is clear, so the bookInfo fields of the picked list become the pending book
        // infos and cards.
        openBookDetail$default(INSTANCE, context, bookId, enterFrom, "", -1, -1, true, bookGenre, null, null, false, bookList, null, null, null, null, null, null,
                8 | 16 | 32 | 64 | 256 | 512 | 1024 | 4096 | 8192 | 16384 | 32768 | 65536 | 131072);
    }

    /** Opens the book-end page (//bookend); source travels as the "source" extra. */
    public static void openBookEndPage(Context context, String source) {
        // The route carries only the source extra and no recorder; the default slide follows.
        RouteBuilder routeBuilder = Router.buildRoute(context, "//bookend");
        routeBuilder.intent.putExtra("source", source);
        routeBuilder.open();
        INSTANCE.applyDefaultTransition(context);
    }

    /** The short form: only enterFromPage (mask bit 8) and showExitRecommend (bit 16) are given. */
    public static void openBookDetail(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String enterFromPage, boolean showExitRecommend, int mask) {
        // Every bit except 8 and 64 is set. The caller's bit 8 keeps its meaning, and its bit 16
        // maps to bit 64, the showExitRecommend default. Example: mask 24 gives enterFromPage ""
        // and showExitRecommend true, with no request code, no position and no bookGenre.
        int fullMask = 16 | 32 | 128 | 256 | 512 | 1024 | 2048 | 4096 | 8192 | 16384 | 32768 | 65536 | 131072;
        if ((mask & 8) != 0) {
            fullMask |= 8;
        }
        if ((mask & 16) != 0) {
            fullMask |= 64;
        }
        openBookDetail$default(navigator, context, bookId, enterFrom, enterFromPage, -1, -1, showExitRecommend, null, null, null, false, null, null, null, null, null, null, null, fullMask);
    }

    /**
     * Forwards to openReading$default, so this overload opens the text reader with the reading
     * mask bits.
     */
    public static void openBookDetail(AppNavigator navigator, Context context, String bookId, PageRecorder enterFrom, String intentChapterId, int pageIndex, int enterType, boolean showExitRecommend, boolean hasUpdate, Integer requestCode, boolean hasRelatedAudioBook, int readerStyle, ApiBookInfo fastDetailInfo, String fromAnchor, String fromUg, int mask) {
        openReading$default(navigator, context, bookId, enterFrom, intentChapterId, pageIndex, enterType, showExitRecommend, hasUpdate, requestCode, hasRelatedAudioBook, readerStyle, fastDetailInfo, fromAnchor, fromUg, mask);
    }

    /**
     * Forwards to openReaderByGenre$default with the caller's mask, as the next three aliases do.
     */
    public static void openBookDetail$default(AppNavigator navigator, Context context, String bookId, PageRecorder pageRecorder, String intentChapterId, int pageIndex, int genre, int enterType, boolean showExitRecommend, boolean hasUpdate, Integer requestCode, String fromUg, int mask) {
        openReaderByGenre$default(navigator, context, bookId, pageRecorder, intentChapterId, pageIndex, genre, enterType, showExitRecommend, hasUpdate, requestCode, fromUg, mask);
    }

    public static void openReader(AppNavigator navigator, Context context, String bookId, PageRecorder pageRecorder, String intentChapterId, int pageIndex, int genre, int enterType, boolean showExitRecommend, boolean hasUpdate, Integer requestCode, String fromUg, int mask) {
        openReaderByGenre$default(navigator, context, bookId, pageRecorder, intentChapterId, pageIndex, genre, enterType, showExitRecommend, hasUpdate, requestCode, fromUg, mask);
    }

    public static void openReaderWithDefaults(AppNavigator navigator, Context context, String bookId, PageRecorder pageRecorder, String intentChapterId, int pageIndex, int genre, int enterType, boolean showExitRecommend, boolean hasUpdate, Integer requestCode, String fromUg, int mask) {
        openReaderByGenre$default(navigator, context, bookId, pageRecorder, intentChapterId, pageIndex, genre, enterType, showExitRecommend, hasUpdate, requestCode, fromUg, mask);
    }

    public static void openBookReader(AppNavigator navigator, Context context, String bookId, PageRecorder pageRecorder, String intentChapterId, int pageIndex, int genre, int enterType, boolean showExitRecommend, boolean hasUpdate, Integer requestCode, String fromUg, int mask) {
        openReaderByGenre$default(navigator, context, bookId, pageRecorder, intentChapterId, pageIndex, genre, enterType, showExitRecommend, hasUpdate, requestCode, fromUg, mask);
    }

    public static void openBookPage(AppNavigator navigator, Context context, String bookId, PageRecorder pageRecorder, String intentChapterId, int pageIndex, int genre, int enterType, boolean showExitRecommend, boolean hasUpdate, Integer requestCode, String fromUg, int mask) {
        openReaderByGenre$default(navigator, context, bookId, pageRecorder, intentChapterId, pageIndex, genre, enterType, showExitRecommend, hasUpdate, requestCode, fromUg, mask);
    }

    /**
     * The about page opens with no extras and no recorder, followed by the default slide.
     */
    public final void openAbout(Context context) {
        Router.buildRoute(context, "//about").open();
        applyDefaultTransition(context);
    }

}
