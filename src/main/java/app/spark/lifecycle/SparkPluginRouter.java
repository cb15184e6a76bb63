/*
 * Routes a SparkContext's URL to registered plugins or custom handlers, chosen by its
 * business_from and target_handler query parameters. traversePlugins picks the route, records a
 * numeric branch and the namespaces used, and hands each target to dispatchPlugin, which executes
 * it or, for debug hosts, only logs it. Any throwable while routing is caught and recorded as
 * branch 7 rather than propagated. The code reads SparkManager's customHandlers, sparkPlugins and
 * prepareBlockFlag. Afterwards a traverseSparkPlugin event goes to PerfTracer, carrying the URL,
 * branch, error, parameters and registered plugin keys, and the elapsed time is logged.
 */
package app.spark.lifecycle;

import android.net.Uri;

import com.bytedance.android.monitorV2.HybridMultiMonitor;
import com.bytedance.hybrid.spark.SparkContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.NetUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.spark.SparkManager;
import app.util2.AppUtils;
import dorveza.host.HybridHost;
import dorveza.log.HybridLogger;
import dorveza.log.LogLevel;
import dorveza.log.PerfTracer;
import hybridmonitor.custom.CustomInfo;
import kotlin.jvm.internal.Intrinsics;

public abstract class SparkPluginRouter {

    /**
     * A blank URL returns before anything is logged or reported. Otherwise every path, including a
     * routing failure, ends with the report and cost log below.
     */
    public final void traversePlugins(SparkContext sparkContext) {
        long startTime = System.currentTimeMillis();
        String url = sparkContext.url;
        String executeHandlerNameSpace = "";
        // Branch codes: 1 is a single target_handler without business_from, 2 is several names
        // without business_from, 3 is a matching custom handler, 4 is no match, 5 is business_from
        // alone, 6 is business_from with target_handler, and 7 is an exception.
        int branch = -1;

        if (kotlin.text.StringsKt.isBlank(url)) {
            return;
        }

        HybridHost host = sparkContext.getService(HybridHost.class);
        // Without a HybridHost service the host counts as non-debug, so targets really execute.
        boolean isDebug = false;
        if (host != null) {
            isDebug = host.isDebug();
        }

        // 失败才会有错误信息
        String errorMsg = "";
        String targetHandler = null;
        String from = null;

        try {
            Uri uri = Uri.parse(url);
            Intrinsics.checkExpressionValueIsNotNull(uri, "uri");

            String queryParameter = NetUtils.getQueryParameter(uri, "business_from");
            // The value is trimmed, so one made only of spaces counts as empty and takes the
            // no-business_from paths.
            from = queryParameter != null ? kotlin.text.StringsKt.trim(queryParameter).toString() : null;

            targetHandler = NetUtils.getQueryParameter(uri, "target_handler");
            // The value is split on commas with no limit, so "a,b" gives two names. A present but
            // empty target_handler still yields one empty name and takes the single-target path.
            List<String> strings = targetHandler != null ? kotlin.text.StringsKt.split(targetHandler, new String[]{","}, false, 0) : null;
            branch = 1;

            if (from == null || from.length() == 0) {
                if (strings == null) {
                    // 取第一个能匹配 uri 或 url 的自定义 handler
                    SparkCustomHandler handler = null;
                    // The order of SparkManager.customHandlers decides priority: the first handler
                    // matching either the parsed Uri or the raw url wins.
                    Iterator<SparkCustomHandler> iterator = SparkManager.customHandlers.iterator();
                    while (iterator.hasNext()) {
                        SparkCustomHandler next = iterator.next();
                        if (next.matchUri(uri) || next.matchUrl(url)) {
                            handler = next;
                            break;
                        }
                    }

                    if (handler == null) {
                        // This loop runs no plugin; it only requires each registered value to be
                        // non-null, and handler stays null afterwards.
                        Iterable<Map.Entry<String, SparkPlugin>> entries = SparkManager.sparkPlugins.entrySet();
                        Intrinsics.checkExpressionValueIsNotNull(entries, "Spark.sparkPlugins.entries");
                        for (Map.Entry<String, SparkPlugin> entry : entries) {
                            Objects.requireNonNull(entry.getValue());
                            Objects.requireNonNull(entry.getValue());
                        }
                        handler = null;
                    }

                    if (handler != null) {
                        String message = "find custom handler " + ((kotlin.jvm.internal.ClassReference) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(handler.getClass())).getSimpleName();
                        Intrinsics.checkParameterIsNotNull("Spark", "tag");
                        Intrinsics.checkParameterIsNotNull(message, "message");
                        LogLevel logLevel = LogLevel.I;
                        HybridLogger.instance.log(message + " containerId:" + sparkContext.containerId, logLevel, "DorveZa-Spark");
                        branch = 3;
                        // For a custom handler, the recorded namespace is its Kotlin simple class
                        // name, the same name logged above.
                        executeHandlerNameSpace = ((kotlin.jvm.internal.ClassReference) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(handler.getClass())).getSimpleName();
                        // No business_from exists on this path, so null is passed; dispatchPlugin
                        // does not use it for custom handlers.
                        dispatchPlugin(handler, isDebug, sparkContext, null);
                    } else {
                        branch = 4;
                        executeHandlerNameSpace = "";
                    }
                } else if (strings.size() == 1) {
                    // The branch stays 1 here. If no plugin is registered under the name, the
                    // namespace is null and dispatchPlugin does nothing.
                    SparkPlugin plugin = SparkManager.sparkPlugins.get(strings.get(0));

                    executeHandlerNameSpace = plugin != null ? plugin.getNamespace() : null;
                    // The target name itself, not business_from, is passed on as the business
                    // value.
                    dispatchPlugin(plugin, isDebug, sparkContext, strings.get(0));
                } else {
                    // With several targets and no business_from, nothing is dispatched; only a
                    // warning is logged.
                    branch = 2;

                    Intrinsics.checkParameterIsNotNull("Spark", "tag");
                    Intrinsics.checkParameterIsNotNull("SparkPlugin do noting", "message");
                    LogLevel logLevel = LogLevel.W;
                    HybridLogger.instance.log("SparkPlugin do noting containerId:" + sparkContext.containerId, logLevel, "DorveZa-Spark");
                    executeHandlerNameSpace = "";
                }
            } else {
                if (strings != null) {
                    branch = 6;

                    String nameSpaces = "";
                    for (String name : strings) {
                        SparkPlugin plugin = SparkManager.sparkPlugins.get(name);

                        StringBuilder sb = new StringBuilder();
                        sb.append(nameSpaces);
                        // Each name adds its namespace and a comma. For example, "a,b" with only a
                        // registered, under namespace nsA, records "nsA,null,".
                        sb.append(plugin != null ? plugin.getNamespace() : null);
                        sb.append(",");
                        nameSpaces = sb.toString();

                        // Every listed plugin gets the same business_from value. If one throws,
                        // earlier ones have already run and later ones are skipped.
                        dispatchPlugin(plugin, isDebug, sparkContext, from);
                    }
                    executeHandlerNameSpace = nameSpaces;
                } else {
                    branch = 5;
                    // When business_from is given alone, it doubles as the plugin key.
                    SparkPlugin plugin = SparkManager.sparkPlugins.get(from);
                    executeHandlerNameSpace = plugin != null ? plugin.getNamespace() : null;
                    dispatchPlugin(plugin, isDebug, sparkContext, from);
                }
            }
        } catch (Throwable th) {
            // 自定义逻辑失败，走兜底
            String arg = AppUtils.newBuilder("SparkPlugin will use default strategy, error is ").append(th.getMessage()).toString();
            Intrinsics.checkParameterIsNotNull("SparkPlugin", "tag");
            Intrinsics.checkParameterIsNotNull(arg, "message");
            LogLevel logLevel = LogLevel.E;
            HybridLogger.instance.log(AppUtils.concatThree(arg, " containerId:", null), logLevel, "DorveZa-SparkPlugin");

            // Any namespace recorded before the failure is replaced. errorMsg becomes the
            // throwable's message, or an empty string when it has none.
            branch = 7;
            executeHandlerNameSpace = "";
            String message = th.getMessage();
            errorMsg = message != null ? message : "";
        }

        String nsList;
        try {
            // Registered plugin keys are joined with commas and no truncation limit. If collecting
            // them fails, an empty string is reported instead.
            Enumeration<String> keys = SparkManager.sparkPlugins.keys();
            Intrinsics.checkExpressionValueIsNotNull(keys, "Spark.sparkPlugins.keys()");
            ArrayList<String> list = Collections.list(keys);
            Intrinsics.checkExpressionValueIsNotNull(list, "java.util.Collections.list(this)");
            nsList = kotlin.collections.CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);
        } catch (Throwable e) {
            AppUtilsKt.toResultFailure(e);
            nsList = "";
        }

        PerfTracer perfTracer = PerfTracer.instance;
        String containerId = sparkContext.containerId;
        JSONObject json = new JSONObject();
        try {
            // org.json removes a key whose value is null, so a missing targetHandler, from or
            // namespace is simply absent from the report.
            json.put("executeHandlerNameSpace", executeHandlerNameSpace);
            json.put("url", url);
            json.put("branch", branch);
            json.put("errorMsg", errorMsg);
            json.put("targetHandler", targetHandler);
            json.put("from", from);
            json.put("existPlugins", nsList);
            StringBuilder builder = AppUtils.newBuilder("prepareBlockFlag:").append(SparkManager.prepareBlockFlag.get())
                    .append(", prepareBlock:");
            // The prepareBlock part always reads false; only the flag comes from SparkManager.
            json.put("sparkPrepareBlockStatus", builder.append(false).toString());
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked rather than declared on this
            // method.
            throw sneakyThrow(e);
        }
        CustomInfo customInfo = new CustomInfo(null);
        customInfo.eventName = "traverseSparkPlugin";
        customInfo.virtualAid = null;
        customInfo.url = url;
        customInfo.bid = "sparkTrace";
        customInfo.category = json;
        customInfo.metric = new JSONObject();
        customInfo.extra = new JSONObject();
        customInfo.sample = 0;
        customInfo.timing = new JSONObject();
        customInfo.common = new JSONObject();
        customInfo.containerType = null;
        customInfo.sourceId = null;
        customInfo.monitor = HybridMultiMonitor.getInstance().getCustomReportMonitor();
        Intrinsics.checkExpressionValueIsNotNull(customInfo, "CustomInfo.Builder(\"trav\u2026               }).build()");
        // The report is tied to the containerId and carries the JSON above as its category.
        perfTracer.reportCustom(containerId, customInfo);
        // Elapsed wall-clock milliseconds since entry, covering routing, key collection and
        // reporting.
        String cost = "traverseSparkPlugin cost: " + (System.currentTimeMillis() - startTime);
        Intrinsics.checkParameterIsNotNull("Spark", "tag");
        Intrinsics.checkParameterIsNotNull(cost, "message");
        LogLevel level = LogLevel.I;
        HybridLogger logger = HybridLogger.instance;
        AppUtils.dispatchBuilderMessage(AppUtils.newBuilderPair(cost, " containerId:"), sparkContext.containerId, logger, level, "DorveZa-Spark");
    }

    /**
     * Runs one routing target. A SparkPlugin gets execute with businessFrom, or an empty string
     * when it is null; a SparkCustomHandler gets execute with the context only. Null or any other
     * type is ignored, so a failed plugin lookup is a no-op.
     */
    public final void dispatchPlugin(Object obj, boolean isDebug, SparkContext sparkContext, String businessFrom) {
        if (obj instanceof SparkPlugin) {
            // In debug mode the plugin is only logged by namespace, and execute is never called.
            if (isDebug) {
                SparkPlugin plugin = (SparkPlugin) obj;
                String from = businessFrom == null ? "" : businessFrom;
                Objects.requireNonNull(plugin);
                Intrinsics.checkParameterIsNotNull(sparkContext, "sparkContext");
                Intrinsics.checkParameterIsNotNull(from, "business_from");
                String message = "find custom SparkPlugin For Third Party {" + plugin.getNamespace() + "}";
                Intrinsics.checkParameterIsNotNull("SparkPlugin", "tag");
                Intrinsics.checkParameterIsNotNull(message, "message");
                LogLevel logLevel = LogLevel.I;
                HybridLogger hybridLogger = HybridLogger.instance;
                AppUtils.dispatchBuilderMessage(AppUtils.newBuilderPair(message, " containerId:"), sparkContext.containerId, hybridLogger, logLevel, "DorveZa-SparkPlugin");
            } else {
                ((SparkPlugin) obj).execute(sparkContext, businessFrom == null ? "" : businessFrom);
            }
        } else if (obj instanceof SparkCustomHandler) {
            // In debug mode custom handlers are only null-checked, with no log and no execution.
            if (isDebug) {
                Objects.requireNonNull((SparkCustomHandler) obj);
                Intrinsics.checkParameterIsNotNull(sparkContext, "sparkContext");
            } else {
                ((SparkCustomHandler) obj).execute(sparkContext);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original throwable escapes as it is.
        // The RuntimeException return type only lets callers write throw; nothing is ever
        // returned.
        throw (T) thrown;
    }
}
