/*
 * Loads the tab page's cell models from two sources. loadTabs and its aliases read the disk cache
 * through DiskCacheLoader and TabListMapper. loadTalveTixData picks protobuf or JSON from
 * settings, debug and AB flags, and then a CDN or direct request. It fills that request from
 * account, recommendation and RequestTrackMark state, starts the tracer and trackMark timing, and
 * passes the response through mapResponse. There ResponseMapper handles success and ErrorHandler
 * turns failures into an empty list. One shared instance comes from instanceLazy, and each
 * instance lazily creates the MinDisplayCountCache behind the max abstract length.
 */
package talvetix.page.cache;

import android.os.SystemClock;

import app.account.AccountManager2;
import app.talvetix.category.preference.CategoryPreferenceManager;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.discover.TabLoadReason;
import app.cache.talvetix.RequestTrackMark;
import app.config.model.TalvetixTabConfig;
import app.config.model.OptEnableConfig;
import app.debug.DebugSettings;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.launch.LaunchTimer;
import app.lifecycle2.AppInfo;
import app.locale.LocaleManager2;
import novel.weaknetopt.WeakNetOptManager;
import app.player.callback.AppUtils;
import app.region.RegionManager;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.trace.scene.DataScene;
import app.trace.scene.NetworkQualityTracer;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.holder.HorizonCyclicListItemHolder;
import com.fenrivel.novel.pbrpc.ClientReqType;
import com.fenrivel.novel.pbrpc.GetTalveTixHomePageRequest;
import com.fenrivel.novel.pbrpc.I18NNovelBookmallapi;
import com.fenrivel.novel.recommend.RecommendInfoManager;
import com.fenrivel.novel.rpc.model.TalvetixCdnParam;
import com.fenrivel.novel.rpc.model.GetTalveTixHomePageResponse;
import com.fenrivel.novel.rpc.model.TabScene;
import com.fenrivel.novel.ssconfig.settings.IPbApiConfig;

import app.network.NetworkUtils;
import common.outline.OutlineUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 书城业务仓库
 */
public final class TalveTixRepository {

    public static final TalveTixRepository Companion = null;

    /** Companion under the name the mall preload reads; likewise not assigned (use getInstance()). */
    public static final TalveTixRepository INSTANCE = null;

    /**
     * Direct construction gives an object separate from getInstance(), with its own serviceLazy.
     */
    public TalveTixRepository() {
    }

    /**
     * SYNCHRONIZED mode makes concurrent first calls to getInstance() receive the same repository
     * built by RepositoryFactory.
     */
    public static final Lazy<TalveTixRepository> instanceLazy = AppUtilsKt.lazyOf(
        LazyThreadSafetyMode.SYNCHRONIZED, RepositoryFactory.INSTANCE);

    /**
     * Builds the instance on the first call; later calls return that same object.
     */
    public static final TalveTixRepository getInstance() {
        return instanceLazy.getValue();
    }

    /**
     * Creates the MinDisplayCountCache on the first getService() call, which happens when a
     * network request is built.
     */
    public final Lazy serviceLazy = AppUtilsKt.lazy(ServiceFactory.INSTANCE);

    /**
     * serviceLazy is a raw Lazy, hence the cast.
     */
    public final MinDisplayCountCache getService() {
        return (MinDisplayCountCache) serviceLazy.getValue();
    }

    public static String lastRequestKey = "";

    /**
     * Prefixes each id with a comma and then drops the first character, so [3, 7] gives ",3,7" and
     * then "3,7"; an empty list gives an empty string. A null element throws NullPointerException
     * at longValue.
     */
    public final String joinIds(List<Long> ids) {
        String str = "";
        for (Long id : ids) {
            str += "," + id.longValue();
        }
        if (str.length() > 0) {
            // drop the leading comma
            str = StringsKt.removeRange(str, 0, 1).toString();
        }
        return str;
    }

    public final Single<List<BaseCellModel>> loadTabs(
        TabScene tabScene,
        String errMsg,
        RequestTrackMark requestTrackMark,
        long requestStartTime
    ) {
        // Nothing runs until subscription; with no subscribeOn here, the disk read and the
        // TabListMapper step run on the subscribing thread unless the caller picks a scheduler.
        DiskCacheLoader loader = new DiskCacheLoader<>(tabScene, requestTrackMark, requestStartTime, errMsg);
        Single single = new io.reactivex.internal.operators.single.SingleCreate<>(loader);
        return single.map(new TabListMapper<>(tabScene));
    }

    /** loadTabs under the names the tab page (its first page from the cache) and the background refresh use. */
    public final Single<List<BaseCellModel>> loadFirstPage(TabScene tabScene, String errMsg, RequestTrackMark requestTrackMark, long requestStartTime) {
        return loadTabs(tabScene, errMsg, requestTrackMark, requestStartTime);
    }

    public final Single<List<BaseCellModel>> loadCells(TabScene tabScene, String errMsg, RequestTrackMark requestTrackMark, long requestStartTime) {
        return loadTabs(tabScene, errMsg, requestTrackMark, requestStartTime);
    }

    /** loadTabs under the name the store's first load uses for its disk read. */
    public final Single<List<BaseCellModel>> loadDiskData(TabScene tabScene, String errMsg, RequestTrackMark requestTrackMark, long requestStartTime) {
        return loadTabs(tabScene, errMsg, requestTrackMark, requestStartTime);
    }

    /**
     * Emits one pair of scene and cell models; network and parse failures arrive as the requested
     * scene with an empty list, except in the offline case below.
     */
    public final Observable<Pair<TabScene, List<BaseCellModel>>> loadTalveTixData(
        TabScene tabScene, RequestTrackMark trackMark, TabLoadReason loadReason, boolean useCdn) {
        // Returns before mapResponse, so the subscriber gets onError, and neither trackMark nor
        // the tracer records this failure.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            Observable<Pair<TabScene, List<BaseCellModel>>> error = Observable.error(new Exception("Not Network"));
            return error;
        }
        TalvetixTabConfig tabConfig = (TalvetixTabConfig) SsConfigManager.getSettings(IPbApiConfig.class);
        boolean fromPb;
        // Protobuf is used only when all three hold: the tab config flag is on (a config built
        // with false stands in when settings return null), forceJson is off, and the AB value's
        // optEnable is on.
        if ((tabConfig == null ? new TalvetixTabConfig(false, 1) : tabConfig).getTalvetixTab()
            && !DebugSettings.inst().forceJson
            && ((OptEnableConfig) OutlineUtils.getAbValue(false, 1, "ab_reversal_2023",
                "getABValue(CONFIG_KEY, getDefault())")).getOptEnable()) {
            fromPb = true;
        } else {
            fromPb = false;
        }
        LogUtils2.infoLog("TalveTixRepository", OutlineUtils.newBuilderBoolStr("getServerTalveTixData -> fromPB=", fromPb, ", reason = ").
            append(loadReason.getReason()).toString());
        Observable<Pair<TabScene, List<BaseCellModel>>> observable;
        if (fromPb) {
            // Protobuf over CDN: type, offset and limit stay zero, and trackMark's tabName,
            // lastPreloadTime and preloadTime are not read, so ResponseMapper sees offset 0 and
            // treats the result as a first page. The CDN parameters travel as a JSON string with a
            // protobuf content type.
            if (useCdn) {
                GetTalveTixHomePageRequest.Builder builder = new GetTalveTixHomePageRequest.Builder();
                Long zero = 0L;
                builder.last_tab_type(zero);
                builder.offset(zero);
                builder.limit(zero);
                Boolean falseValue = Boolean.FALSE;
                builder.X_Xs_From_Web(falseValue);
                builder.enable_new_show_mechanism(falseValue);
                builder.disable_pager(falseValue);
                builder.client_req_type(ClientReqType.fromValue(loadReason.getRequestType().getValue()));
                builder.client_req_reason(loadReason.getReason());
                builder.tab_scene(com.fenrivel.novel.pbrpc.TabScene.fromValue(tabScene.getValue()));
                builder.tab_type(zero);
                builder.time_zone(AccountManager2.getInstance().getUserPhone());
                builder.cid(ServiceLocator.get(IUg.class).getUgInfo().getCid());
                builder.is_preload(trackMark.isPreload);
                builder.real_time_feature(RecommendInfoManager.getInstance().buildExitReaderJson());
                builder.preference_list(joinIds(AccountManager2.getInstance().getCategories()));
                // Only checks that the manager instance exists; the strategy sent is the constant
                // 0.
                Objects.requireNonNull(CategoryPreferenceManager.getInstance());
                builder.preference_strategy(0);
                builder.finish_cold_start(ServiceLocator.get(IUg.class).getUgInfo().getFinishColdStart());
                builder.has_show_newcomers(HorizonCyclicListItemHolder.sInitialized);
                builder.enable_cdn(Boolean.TRUE);
                AppInfo appInfo = AppInfo.inst(BaseApplication.getContext());
                TalvetixCdnParam param = new TalvetixCdnParam();
                param.chan = appInfo.channel;
                param.age = AccountManager2.getInstance().getAgeRange().getValue();
                param.gd = AccountManager2.getInstance().getGender().getValue();
                param.platform = "android";
                String appLanguage = LocaleManager2.companion.getInstance().getLanguageTag();
                Locale locale = Locale.ROOT;
                // Language is lower-cased and region upper-cased under Locale.ROOT, so the device
                // locale cannot change the case mapping, as the Turkish dotless i would.
                param.lang = OutlineUtils.toLowerCaseChecked(locale, "ROOT", appLanguage, locale,
                    "this as java.lang.String).toLowerCase(locale)");
                param.verCode = "45417";
                param.pList = joinIds(AccountManager2.getInstance().getCategories());
                Objects.requireNonNull(CategoryPreferenceManager.getInstance());
                param.pStrategy = 0;
                String regionCode = RegionManager.getInstance().getRegionCode();
                String upperCase = regionCode.toUpperCase(locale);
                param.region = upperCase;
                param.cType = "application/x-protobuf";
                builder.cdn_param(JsonUtils.toJsonString(param));
                builder.max_abstract_len((long) getService().getMaxAbstractLen());
                // Only the two CDN branches set isReady before the request is built.
                trackMark.isReady = true;
                GetTalveTixHomePageRequest request = builder.build();
                DataScene dataScene = DataScene.BOOK_MALL;
                String vid = WeakNetOptManager.weakNetConfig;
                NetworkQualityTracer tracer = OutlineUtils.newTypedWrapper(dataScene, "scene", dataScene, "scene", null);
                tracer.scene = dataScene.getType();
                tracer.des = dataScene.getDes();
                tracer.vid = vid;
                // The tracer start time and markRequestStart are set before the request observable
                // exists; ResponseMapper or ErrorHandler later reports the result against this
                // same tracer.
                tracer.startTime = SystemClock.elapsedRealtime();
                trackMark.markRequestStart();
                // ResponseMapper casts each mapped item to GetTalveTixHomePageResponse, so this
                // converter's output type has to match.
                Observable observable1 = I18NNovelBookmallapi.getBookCDNMallHomePageRxJava(request).map(
                    TalveTixHomePageMapper.instance);
                // Read back from the built request, with null treated as 0; both are zero in this
                // branch.
                long tabTypeValue = request.tab_type == null ? 0L : request.tab_type.longValue();
                long offset = request.offset == null ? 0L : request.offset.longValue();
                // The first argument only affects ErrorHandler's log line and monitor report.
                observable = mapResponse(true, tabScene, trackMark, tabTypeValue, offset, tracer, observable1);
            } else {
                // Protobuf direct request: unlike the CDN branch, it sends filter ids on refresh,
                // the session from trackMark, preload offset and limit, and repager and pager
                // control, and it records the launch request start time.
                GetTalveTixHomePageRequest.Builder builder = new GetTalveTixHomePageRequest.Builder();
                Long zero = 0L;
                builder.last_tab_type(zero);
                builder.offset(zero);
                builder.limit(zero);
                Boolean falseValue = Boolean.FALSE;
                builder.X_Xs_From_Web(falseValue);
                builder.enable_new_show_mechanism(falseValue);
                builder.disable_pager(falseValue);
                builder.client_req_type(ClientReqType.fromValue(loadReason.getRequestType().getValue()));
                builder.client_req_reason(loadReason.getReason());
                // Filter ids are set on the builder field directly and only for a Refresh request.
                if (loadReason.getRequestType() == com.fenrivel.novel.rpc.model.ClientReqType.Refresh) {
                    builder.filter_ids = TalveTixHolder.joinReferralTags(loadReason);
                }
                builder.tab_scene(com.fenrivel.novel.pbrpc.TabScene.fromValue(tabScene.getValue()));
                builder.tab_type(zero);
                builder.time_zone(AccountManager2.getInstance().getUserPhone());
                builder.cid(ServiceLocator.get(IUg.class).getUgInfo().getCid());
                builder.is_preload(trackMark.isPreload);
                builder.real_time_feature(RecommendInfoManager.getInstance().buildExitReaderJson());
                Objects.requireNonNull(CategoryPreferenceManager.getInstance());
                builder.preference_strategy(0);
                builder.preference_list(joinIds(AccountManager2.getInstance().getCategories()));
                builder.max_abstract_len((long) getService().getMaxAbstractLen());
                String tabName = trackMark.tabName;
                // An empty or null tabName sends no session id.
                if (!(tabName == null || tabName.length() == 0)) {
                    builder.session_id(trackMark.tabName);
                }
                // lastPreloadTime replaces the zero offset and preloadTime the zero limit; a
                // lastPreloadTime of 20 reaches ResponseMapper as offset 20, so its disk write is
                // not marked as a first page.
                Number lastPreload = trackMark.lastPreloadTime;
                if (lastPreload != null) {
                    builder.offset(lastPreload.longValue());
                }
                Number preloadTime = trackMark.preloadTime;
                if (preloadTime != null) {
                    builder.limit(preloadTime.longValue());
                }
                builder.repager(trackMark.isFromCache);
                // A background preload turns paging off, overriding the false set above.
                if (loadReason == TabLoadReason.ENTER_BACKGROUND_PRELOAD_DATA) {
                    builder.disable_pager(Boolean.TRUE);
                }
                builder.finish_cold_start(ServiceLocator.get(IUg.class).getUgInfo().getFinishColdStart());
                builder.has_show_newcomers(HorizonCyclicListItemHolder.sInitialized);
                GetTalveTixHomePageRequest request = builder.build();
                DataScene dataScene = DataScene.BOOK_MALL;
                String vid = WeakNetOptManager.weakNetConfig;
                NetworkQualityTracer tracer = OutlineUtils.newTypedWrapper(dataScene, "scene", dataScene, "scene", null);
                tracer.scene = dataScene.getType();
                tracer.des = dataScene.getDes();
                tracer.vid = vid;
                tracer.startTime = SystemClock.elapsedRealtime();
                trackMark.markRequestStart();
                Observable observable1 = I18NNovelBookmallapi.getTalveTixHomePageRxJava(request).map(TalveTixHomeConverter.instance);
                // Recorded once: only while launch timing is unrecorded and no start time is
                // stored yet.
                if (!LaunchTimer.recorded && LaunchTimer.requestStartMs == 0L) {
                    LaunchTimer.requestStartMs = SystemClock.elapsedRealtime();
                }
                long tabTypeValue = request.tab_type == null ? 0L : request.tab_type.longValue();
                long offset = request.offset == null ? 0L : request.offset.longValue();
                observable = mapResponse(true, tabScene, trackMark, tabTypeValue, offset, tracer, observable1);
            }
        } else if (useCdn) {
            AppInfo appInfo = AppInfo.inst(BaseApplication.getContext());
            TalvetixCdnParam param = new TalvetixCdnParam();
            param.chan = appInfo.channel;
            param.age = AccountManager2.getInstance().getAgeRange().getValue();
            param.gd = AccountManager2.getInstance().getGender().getValue();
            param.platform = "android";
            String appLanguage = LocaleManager2.companion.getInstance().getLanguageTag();
            Locale locale = Locale.ROOT;
            param.lang = OutlineUtils.toLowerCaseChecked(locale, "ROOT", appLanguage, locale,
                "this as java.lang.String).toLowerCase(locale)");
            param.verCode = "45417";
            param.pList = joinIds(AccountManager2.getInstance().getCategories());
            Objects.requireNonNull(CategoryPreferenceManager.getInstance());
            param.pStrategy = 0;
            String regionCode = RegionManager.getInstance().getRegionCode();
            String upperCase = regionCode.toUpperCase(locale);
            param.region = upperCase;
            param.cType = "application/json";
            String cdnParam = JsonUtils.toJsonString(param);
            // The JSON paths fill the rpc model's fields directly instead of using a builder.
            com.fenrivel.novel.rpc.model.GetTalveTixHomePageRequest request = new com.fenrivel.novel.rpc.model.GetTalveTixHomePageRequest();
            request.clientReqType = loadReason.getRequestType();
            request.clientReqReason = loadReason.getReason();
            request.tabScene = tabScene;
            request.tabType = 0L;
            request.timeZone = AccountManager2.getInstance().getUserPhone();
            request.cid = ServiceLocator.get(IUg.class).getUgInfo().getCid();
            request.isPreload = trackMark.isPreload;
            request.realTimeFeature = RecommendInfoManager.getInstance().buildExitReaderJson();
            request.preferenceList = joinIds(AccountManager2.getInstance().getCategories());
            Objects.requireNonNull(CategoryPreferenceManager.getInstance());
            request.preferenceStrategy = 0;
            request.cdnParam = cdnParam;
            request.enableCdn = true;
            request.maxAbstractLen = getService().getMaxAbstractLen();
            request.finishColdStart = ServiceLocator.get(IUg.class).getUgInfo().getFinishColdStart();
            trackMark.isReady = true;
            DataScene dataScene = DataScene.BOOK_MALL;
            String vid = WeakNetOptManager.weakNetConfig;
            NetworkQualityTracer tracer = OutlineUtils.newTypedWrapper(dataScene, "scene", dataScene, "scene", null);
            tracer.scene = dataScene.getType();
            tracer.des = dataScene.getDes();
            tracer.vid = vid;
            tracer.startTime = SystemClock.elapsedRealtime();
            trackMark.markRequestStart();
            // The response is already the model type ResponseMapper casts to, so no converter step
            // is added.
            Observable<GetTalveTixHomePageResponse> observable1 = AppUtils.getTalveTixApi().getTalveTixHomePageCdn(request);
            // offset is not assigned in this branch, so the model's default value is passed on.
            long tabTypeValue = request.tabType;
            long offset = request.offset;
            observable = mapResponse(false, tabScene, trackMark, tabTypeValue, offset, tracer, observable1);
        } else {
            com.fenrivel.novel.rpc.model.GetTalveTixHomePageRequest request = new com.fenrivel.novel.rpc.model.GetTalveTixHomePageRequest();
            request.clientReqType = loadReason.getRequestType();
            request.clientReqReason = loadReason.getReason();
            if (loadReason.getRequestType() == com.fenrivel.novel.rpc.model.ClientReqType.Refresh) {
                request.filterIds = TalveTixHolder.joinReferralTags(loadReason);
            }
            request.tabScene = tabScene;
            request.tabType = 0L;
            request.timeZone = AccountManager2.getInstance().getUserPhone();
            request.cid = ServiceLocator.get(IUg.class).getUgInfo().getCid();
            request.isPreload = trackMark.isPreload;
            request.realTimeFeature = RecommendInfoManager.getInstance().buildExitReaderJson();
            Objects.requireNonNull(CategoryPreferenceManager.getInstance());
            request.preferenceStrategy = 0;
            request.preferenceList = joinIds(AccountManager2.getInstance().getCategories());
            request.maxAbstractLen = getService().getMaxAbstractLen();
            String tabName = trackMark.tabName;
            if (!(tabName == null || tabName.length() == 0)) {
                request.sessionId = trackMark.tabName;
            }
            Number lastPreload = trackMark.lastPreloadTime;
            if (lastPreload != null) {
                request.offset = lastPreload.longValue();
            }
            Number preloadTime = trackMark.preloadTime;
            if (preloadTime != null) {
                request.limit = preloadTime.longValue();
            }
            request.rePager = trackMark.isFromCache;
            if (loadReason == TabLoadReason.ENTER_BACKGROUND_PRELOAD_DATA) {
                request.disablePager = true;
            }
            request.finishColdStart = ServiceLocator.get(IUg.class).getUgInfo().getFinishColdStart();
            request.hasShowNewcomers = HorizonCyclicListItemHolder.sInitialized;
            DataScene dataScene = DataScene.BOOK_MALL;
            String vid = WeakNetOptManager.weakNetConfig;
            NetworkQualityTracer tracer = OutlineUtils.newTypedWrapper(dataScene, "scene", dataScene, "scene", null);
            tracer.scene = dataScene.getType();
            tracer.des = dataScene.getDes();
            tracer.vid = vid;
            tracer.startTime = SystemClock.elapsedRealtime();
            trackMark.markRequestStart();
            Observable<GetTalveTixHomePageResponse> observable1 = AppUtils.getTalveTixApi().getTalveTixHomePage(request);
            if (!LaunchTimer.recorded && LaunchTimer.requestStartMs == 0L) {
                LaunchTimer.requestStartMs = SystemClock.elapsedRealtime();
            }
            long tabTypeValue = request.tabType;
            long offset = request.offset;
            observable = mapResponse(false, tabScene, trackMark, tabTypeValue, offset, tracer, observable1);
        }
        return observable;
    }

    /**
     * map comes before onErrorReturn, so exceptions thrown by ResponseMapper, such as the
     * empty-data one, are caught along with request failures and replaced by ErrorHandler's pair.
     */
    public final Observable mapResponse(
        boolean fromPb,
        TabScene tabScene,
        RequestTrackMark trackMark,
        long tabTypeValue, long offset,
        NetworkQualityTracer tracer, Observable obs
    ) {
        return obs.map(new ResponseMapper<>(trackMark, tracer, offset, tabScene, tabTypeValue))
            .onErrorReturn(new ErrorHandler<>(fromPb, trackMark, tracer, tabScene));
    }

    /**
     * Used by RepositoryFactory with null; the marker is ignored.
     */
    public TalveTixRepository(DefaultConstructorMarker marker) {
    }
}
