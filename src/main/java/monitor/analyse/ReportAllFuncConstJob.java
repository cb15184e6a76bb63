/*
 * Coroutine body that turns collected timings into reports. For each analysed item in the map, it
 * builds category entries and metric entries and hands them to the config's report callback. The
 * map's values map each MonitorNode to its MetricData. invokeSuspend has no suspension point, so
 * one call reports every item and returns Unit. invoke builds a fresh job for the given scope and
 * runs it at once.
 */
package monitor.analyse;

import com.belnevio.fluency.monitor.FluencyMonitorContext;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;

import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import kotlinx.coroutines.CoroutineScope;
import unnamed.PositiveFloatPredicate;
import unnamed.PositiveLongPredicate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
    c = "com.belnevio.fluency.monitor.FluencyMonitorContext$reportAllFuncConst$1",
    f = "FluencyMonitorContext.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ReportAllFuncConstJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final Map nodes;
    public final FluencyMonitorContext context;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtilsKt.throwIfFailed(result);
        Map newNodes = this.nodes;
        Iterator keyItr = newNodes.entrySet().iterator();
        while(true) {
            while(keyItr.hasNext()) {
                Entry itemEntry = (Entry)keyItr.next();
                AnalyseItem analyseItem = (AnalyseItem)itemEntry.getKey();
                Map metricMap = (Map)itemEntry.getValue();
                // A new map for each item, so entries from one item never reach the next.
                Map categoryMap = new LinkedHashMap();

                // Later puts overwrite earlier ones, so the order sets priority: the item's own
                // category entries, then view_depth, then the config's common entries, then
                // item_name, which always wins.
                Map item = (Map) analyseItem.categoryMap.getValue();
                categoryMap.putAll(item);
                int viewDepth = this.context.getViewDepth(analyseItem.getItemView());
                Integer fieldValue = viewDepth;
                // A depth of zero or below is left out of the category map.
                if (!(fieldValue > 0)) {
                    fieldValue = null;
                }

                if (fieldValue != null) {
                    categoryMap.put("view_depth", fieldValue);
                }

                categoryMap.putAll(this.context.monitorConfig.commonCategoryInfo);
                categoryMap.put("item_name", analyseItem.getName());

                // metric values of this item
                Map hashMap = new LinkedHashMap();
                Iterator iterator = metricMap.entrySet().iterator();

                while (iterator.hasNext()) {
                    Entry nodeEntry = (Entry) iterator.next();
                    MetricData data = (MetricData) nodeEntry.getValue();
                    MonitorConfig monitorConfig = this.context.monitorConfig;
                    MonitorNode monitorNode = (MonitorNode) nodeEntry.getKey();
                    Objects.requireNonNull(data);

                    Intrinsics.checkParameterIsNotNull(hashMap, "metricMap");
                    Intrinsics.checkParameterIsNotNull(categoryMap, "categoryMap");
                    Intrinsics.checkParameterIsNotNull(monitorConfig, "monitorConfig");
                    Intrinsics.checkParameterIsNotNull(monitorNode, "monitorNode");
                    Intrinsics.checkParameterIsNotNull(analyseItem, "analyseItem");

                    String funcName = monitorNode.funcName;
                    // This is 0 when nothing was counted, which avoids dividing by zero. Example:
                    // sum 90 and count 4 give 22.5. Read under the lock the record jobs hold, so sum
                    // and count come from the same update.
                    float avg;
                    synchronized (data) {
                        avg = data.count <= 0L ? 0.0F : (float) data.sum / (float) data.count;
                    }
                    // The average goes under the bare function name, for example the key
                    // bindHolder; the predicate decides whether it is written at all.
                    data.putIfMatched(avg, funcName, hashMap, PositiveFloatPredicate.ARITY_0);

                    // Count needs the config flag, the node flag and a non-optional node, so
                    // optional nodes such as the default measureChildWithMargins never report it.
                    if (monitorConfig.countEnabled && monitorNode.countEnabled && !monitorNode.optional) {
                        data.putIfMatched(data.count, AppUtils.concatTwo(funcName, "_count"), hashMap, PositiveLongPredicate.ARITY_0);
                    }

                    if (monitorConfig.maxEnabled && monitorNode.maxEnabled) {
                        data.putIfMatched(data.max, AppUtils.concatTwo(funcName, "_max"), hashMap, PositiveFloatPredicate.ARITY_1);
                    }

                    // Abnormal counts are reported only for nodes with a positive threshold; a
                    // timeout of -1 turns them off.
                    if (monitorNode.thresholdMillis > 0L) {
                        data.putIfMatched(data.abnormalCount, AppUtils.concatTwo(funcName, "_abnormal_count"), hashMap, PositiveLongPredicate.ARITY_1);
                    }
                }

                // One report per item, sent on the thread running this job.
                this.context.monitorConfig.reportCallback.report(new MonitorReportData(categoryMap, hashMap));
            }

            return Unit.INSTANCE;
        }
    }

    // The map is shared, not copied, with each job made by create or invoke.
    public ReportAllFuncConstJob(FluencyMonitorContext context, Map map, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.nodes = map;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        // Coroutine hook: a new job over the same context and map, bound to the scope passed as
        // value.
        ReportAllFuncConstJob job = new ReportAllFuncConstJob(this.context, this.nodes, completion);
        job.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Continuation completion = (Continuation) p2;
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        // Runs the body directly rather than through the coroutine resume path, so all reports are
        // sent before invoke returns.
        ReportAllFuncConstJob job = new ReportAllFuncConstJob(this.context, this.nodes, completion);
        job.scope = (CoroutineScope) p1;
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

}
