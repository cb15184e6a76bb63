/*
 * Turns a schema URL into a Spark page or view backed by a fresh SparkContext. openPage and
 * createView share one path: parse the URL into a SparkSchema, merge extra params through
 * applySchemaParams, set the resulting URL and the buildContainerParams map on the context, then
 * register listeners and ask the manager b.a.u.c.g_2.j for a container. openPage validates the
 * schema, attaches NavigatorCallback, SparkLifecycleListener and PopupCallback, and opens the page
 * with b(). createView returns the SparkView and loads it only when load is true. The only
 * injected dependency, the runtime provider, is read for the login flag.
 */
package app.spark.navigator;

import android.content.Context;

import app.image.AppLog2;
import app.lifecycle2.AppInfo;
import app.locale.LocaleManager2;
import app.lynx.card.CardPageListener;
import app.region.RegionManager;
import app.report2.PageRecorder;
import app.spark.bridge.BridgeRuntime;
import app.spark.schema.SparkSchema;
import app.url.UrlUtilsKt;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;
import app.spark.lifecycle.b_2;
import app.spark.lifecycle.f2;
import app.spark.lifecycle.p;
import app.spark.lifecycle.u_2;
import app.hybrid.xbridge.SparkInitializer2;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.hybrid.spark.i.SparkInitDelegator;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.LynxConfig;
import modules.infra.hybrid.kit.HybridEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

@SuppressWarnings("unused")
public final class SparkNavigator {

    /**
     * Only isLogin() is read, inside buildContainerParams.
     */
    public final BridgeRuntime runtimeProvider;

    public SparkNavigator(BridgeRuntime runtimeProvider) {
        Intrinsics.checkNotNullParameter(runtimeProvider, "runtimeProvider");
        this.runtimeProvider = runtimeProvider;
    }

    /**
     * Always adds start_page_time. For Lynx schemas, params, if any, are merged after it, so a
     * params entry with that key replaces it. The whole map goes to the context as the JSON string
     * sourceQueryItems, and E is set false. For H5 only start_page_time is appended to the URL;
     * params is not used on that branch.
     */
    public final SparkSchema applySchemaParams(final SparkSchema sparkSchema, final Map<String, ?> params, final SparkContext sparkContext) {
        final Map<String, Object> combinedParams = new LinkedHashMap<>();
        combinedParams.put("start_page_time", String.valueOf(System.currentTimeMillis()));
        if (sparkSchema.isLynx) {
            if (params != null) {
                combinedParams.putAll(params);
            }
            // Example: time 123 with params {id=7} yields a JSON object holding start_page_time
            // "123" and id "7".
            String sourceQueryItems = new JSONObject(combinedParams).toString();
            ((HashMap) sparkContext.B).put("sourceQueryItems", sourceQueryItems);
            sparkContext.E = false;
        } else {
            final String newUrl = UrlUtilsKt.addQueryParams(sparkSchema.schemaUrl, combinedParams);
            // Reparses only when the helper returned a non-empty URL that differs from the old
            // one; otherwise the same schema object is returned. EMPTY is null, but parse is
            // static, so this is a plain static call.
            if (!newUrl.isEmpty() && !Intrinsics.areEqual(newUrl, sparkSchema.schemaUrl)) {
                return SparkSchema.EMPTY.parse(newUrl);
            }
        }
        return sparkSchema;
    }

    /**
     * appLanguage and appLocale both receive the same language tag, and isLogin becomes "1" or
     * "0".
     */
    public final Map<String, Object> buildContainerParams(final Context context, final SparkSchema sparkSchema) {
        final Map<String, Object> params = new LinkedHashMap<>();
        params.put("region", RegionManager.getInstance().getRegionCode());
        params.put("appLanguage", LocaleManager2.getInstance().getLanguageTag());
        params.put("appLocale", LocaleManager2.getInstance().getLanguageTag());
        params.put("updateVersionCode", String.valueOf(AppInfo.getInstance(context).updateVersionCode));
        params.put("isLogin", this.runtimeProvider.isLogin() ? "1" : "0");

        final String channel = sparkSchema.channel;
        final String bundle = sparkSchema.bundle;
        // Example: channel "c" and bundle "b" give "c/b". If either is null or empty, the result
        // is "".
        final String resolvedUrl = channel != null && channel.length() > 0 &&
                bundle != null && bundle.length() > 0 ? sparkSchema.channel + '/' + sparkSchema.bundle : "";
        params.put("resolvedUrl", resolvedUrl);
        params.put("originUrl", sparkSchema.schemaUrl);
        params.put("containerType", sparkSchema.isLynx ? "spark-lynx" : "spark-h5");
        return params;
    }

    /**
     * A non-null inputUrl wins, even when empty. Otherwise a non-empty lynxConfig.url is used. If
     * neither exists, null is returned before any context is created.
     */
    public SparkView createView(final Context context,
                                 final CellViewData cellViewData,
                                 final CardPageListener pageListener,
                                 final String inputUrl,
                                 final b.a.b.a.f0.d runtimeInfo,
                                 final boolean load) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(runtimeInfo, "runtimeInfo");
        String url = null;
        LynxConfig lynxConfig;
        if ((lynxConfig = cellViewData != null ? cellViewData.lynxConfig : null) != null) {
            url = lynxConfig.url;
        }
        // An empty config URL counts as absent.
        if (url != null && url.length() <= 0) {
            url = null;
        }
        String targetUrl = inputUrl;
        if (inputUrl == null) {
            if (url == null) {
                return null;
            }
            targetUrl = url;
        }
        SparkSchema sparkSchema = SparkSchema.parse(targetUrl);
        final b.a.u.c.g_2.a sparkManager = b.a.u.c.g_2.j;
        final SparkContext sparkContext = new SparkContext();
        // runtimeInfo serves as the params map, so its entries only reach the page for Lynx
        // schemas.
        sparkSchema = applySchemaParams(sparkSchema, runtimeInfo, sparkContext);
        // Uses the possibly reparsed schema URL, not targetUrl, so the start_page_time query is
        // included for H5.
        sparkContext.s(sparkSchema.schemaUrl);
        sparkContext.q(buildContainerParams(context, sparkSchema));
        if (pageListener != null) {
            sparkContext.p(pageListener);
        }
        // a(...).a() yields the view; b() is called on it only when load is true.
        SparkView sparkView = sparkManager.a(context, sparkContext).a();
        if (load) {
            sparkView.b();
        }
        return sparkView;
    }

    public void openPage(final Context context, final String inputUrl, final PageRecorder pageRecorder, final b_2 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(inputUrl, "schemaUrl");
        // When Spark is not initialized or no Lynx config is set, the failure is reported and
        // logged, init is invoked, and opening then continues.
        if (!SparkInitializer2.initialized || HybridEnvironment.instance.lynxConfig == null) {
            AppUtils.putPairAndSendTwo("SparkNavigator#openPage", "scene", "scene", "SparkNavigator#openPage", "spark_init_fail_event");
            AppLog2.errorLog("SparkTag", "openPage err > spark not initialized!");
            SparkInitDelegator.INSTANCE.init(BaseApplication.getInstance());
        }
        ObjectRef<SparkSchema> sparkSchemaRef = new ObjectRef<>();
        final SparkSchema sparkSchema = SparkSchema.parse(inputUrl);
        sparkSchemaRef.element = sparkSchema;
        final String url = sparkSchema.schemaUrl;
        // Stops with an error log when the URL is empty or useSpark is false. parse leaves
        // useSpark false unless use_spark=1 appears in the outer or inner query.
        if ((url == null || url.length() == 0) || !sparkSchema.useSpark) {
            final StringBuilder message = AppUtils.newStringBuilder("openPage err > request invalid:").append(sparkSchemaRef.element);
            AppLog2.errorLog("SparkTag", message.toString());
            return;
        } else {
            final b.a.u.c.g_2.a sparkManager = b.a.u.c.g_2.j;
            final SparkContext sparkContext = new SparkContext();
            // surlParams holds the inner surl/url query and may be null, which applySchemaParams
            // tolerates.
            final SparkSchema schemaWithParams = applySchemaParams(sparkSchemaRef.element, sparkSchemaRef.element.surlParams, sparkContext);
            // Stored back before NavigatorCallback is built, so the callback reads the final
            // schema.
            sparkSchemaRef.element = schemaWithParams;
            sparkContext.s(schemaWithParams.schemaUrl);
            sparkContext.q(buildContainerParams(context, sparkSchemaRef.element));
            sparkContext.p(new NavigatorCallback(callback, sparkSchemaRef));
            sparkContext.r(new SparkLifecycleListener());
            final Map<String, String> queryParams = sparkSchemaRef.element.queryParams;
            final boolean alvenixLite = Intrinsics.areEqual(
                    queryParams != null ? queryParams.get("target_handler") : null,
                    "alvenix_lite");
            // For the "alvenix_lite" handler, the service's activity callback is added too, when
            // it implements p.
            if (alvenixLite) {
                final Object service = ServiceLocator.obtain(IAlveNixLiteService.class)
                        .getSparkHelper()
                        .getActivityCallback();
                if (service instanceof p) {
                    sparkContext.r((p) service);
                }
            }
            final PopupCallback wrapperCallback = new PopupCallback(sparkContext);
            // Append the popup callback to the list kept on the context
            synchronized (sparkContext) {
                // When no f2 exists yet, a fresh one wraps a new list; the list is stored back
                // with e either way.
                f2 popupCallbacks = sparkContext.b(f2.class);
                if (popupCallbacks == null) {
                    ArrayList<u_2> list = new ArrayList<>();
                    popupCallbacks = new f2(list);
                }
                popupCallbacks.a.add(wrapperCallback);
                sparkContext.e(f2.class, popupCallbacks);
            }
            if (pageRecorder != null) {
                // Recorder is stored under its class key only when one is given.
                sparkContext.e(PageRecorder.class, pageRecorder);
            }
            // Opens with b() on the built container, whereas createView calls a() to get a view.
            sparkManager.a(context, sparkContext).b();
        }

    }
}
