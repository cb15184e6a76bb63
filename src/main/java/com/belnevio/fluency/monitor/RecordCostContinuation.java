/*
 * The coroutine body that recordCost launches to fold one measured cost into a node's MetricData.
 * create copies the captured data, node, item and cost into a new instance bound to the given
 * completion and scope. invoke builds that instance and calls invokeSuspend at once. invokeSuspend
 * never suspends: it updates the counters under the MetricData's own lock and returns Unit. Each
 * launch carries exactly one cost.
 */
package com.belnevio.fluency.monitor;

import app.settings.ssconfig.AppUtilsKt;

import java.util.Objects;

import monitor.analyse.AnalyseItem;
import monitor.analyse.MetricData;
import monitor.analyse.MonitorNode;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.belnevio.fluency.monitor.FluencyMonitorContext$recordFuncConst$1", f = "FluencyMonitorContext.kt", l = {}, m = "invokeSuspend")
public final class RecordCostContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope coroutineScope;
    public final AnalyseItem $analyseItem;
    public final long $cost;
    public final MetricData $data;
    public final MonitorNode $node;

    public RecordCostContinuation(MetricData metricData, MonitorNode monitorNode, AnalyseItem analyseItem, long cost, Continuation continuation) {
        super(2, continuation);
        this.$data = metricData;
        this.$node = monitorNode;
        this.$analyseItem = analyseItem;
        this.$cost = cost;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        // Each start gets a fresh instance, so the completion and scope of one run are never
        // stored on the object that was passed to launch.
        RecordCostContinuation recordCostContinuation = new RecordCostContinuation(this.$data, this.$node, this.$analyseItem, this.$cost, continuation);
        recordCostContinuation.coroutineScope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) recordCostContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((RecordCostContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtilsKt.throwIfFailed(result);
        final MetricData metricData = this.$data;
        final MonitorNode monitorNode = this.$node;
        final AnalyseItem analyseItem = this.$analyseItem;
        final long cost = this.$cost;
        Objects.requireNonNull(metricData);
        Intrinsics.checkParameterIsNotNull(monitorNode, "monitorNode");
        Intrinsics.checkParameterIsNotNull(analyseItem, "analyseItem");
        // Jobs for the same node can run at the same time on the default dispatcher's threads.
        // Locking the MetricData keeps count, sum, max and abnormalCount updated together.
        synchronized (metricData) {
            metricData.count++;
            metricData.sum += cost;
            // The maximum is kept as a float, while sum stays a long.
            float floatCost = (float) cost;
            if (floatCost > metricData.max) {
                metricData.max = floatCost;
            }
            long threshold = monitorNode.thresholdMillis;
            // A threshold below 1 turns off abnormal counting, and only costs strictly above it
            // count. For example, with a threshold of 16, a cost of 16 is normal and 17 is
            // abnormal.
            if (1 <= threshold && cost > threshold) {
                metricData.abnormalCount++;
            }
        }
        return Unit.INSTANCE;
    }
}
