/*
 * Measures how long one video play takes by recording timestamped nodes on one shared tracer.
 * startTrace opens a chain and clears any earlier one, and middleNodeTrace adds each new tag once.
 * endTrace or errorTrace then add a final node and call computeAndReport. That method builds one
 * JSON event from the node list, the time of each tag, extra node info and error fields. It sends
 * the event when the total lies within the threshold, then resets all state. The public mutators
 * are synchronized on the tracer, and the alias fields all name the one instance.
 */
package app.shortvideo.play.trace;

import event.report.EventReporter;
import app.player.api.NetworkGradeService;
import app.trace.TraceNode;
import app.util.TagLogger;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 视频播放链路追踪，收集整条链路中各节点的时间，链路结束时统计总体播放耗时和每个子阶段的耗时并上报。
 * 提供开始，中间步骤，结束，追踪报错等方法。
 */
public final class PlayChainTracer {
    /**
     * The shared tracer, made here, so that it stands before Holder or the names below read it
     * (whichever of the two classes loads first).
     */
    public static final PlayChainTracer instance = new PlayChainTracer(null);

    /**
     * 是否是第一次启动
     */
    public boolean isFirstStart = true;
    public final TagLogger logger = new TagLogger("VideoPlayChainTraceMonitor", 3);
    /**
     * 进入的来源，-1表示未开始追踪
     */
    public int entrance = -1;
    /**
     * 节点链条
     */
    public LinkedList<TraceNode> nodes = new LinkedList<>();
    /**
     * 各埋点节点的时间
     */
    public HashMap<String, Long> nodeTimes = new HashMap<>();
    /**
     * 一些动态字段信息
     */
    public HashMap<String, String> errorParams = new HashMap<>();

    /**
     * 整条链路的耗时阈值，超过阈值则不进行打点。
     */
    private static final long MAX_CHAIN_TIME_THRESHOLD = 50000;

    /**
     * The marker is ignored; the shared tracer is instance (Holder.INSTANCE).
     */
    public PlayChainTracer(DefaultConstructorMarker marker) {
    }

    /**
     * Holder's fields copy PlayChainTracer.instance, so reading a field of either class yields the
     * tracer built in PlayChainTracer's static initializer.
     */
    public static final class Holder {
        public static final Holder SELF = null;
        public static final PlayChainTracer INSTANCE = PlayChainTracer.instance;
        public static final PlayChainTracer instance = INSTANCE;
    }

    /** The shared tracer under the names the callers read: Companion, INSTANCE and tracer. */
    public static final PlayChainTracer Companion = instance;
    public static final PlayChainTracer INSTANCE = instance;
    public static final PlayChainTracer tracer = instance;
    /** Read only to load the tracer class. */
    public static final Companion NONE = new Companion();

    public static final class Companion {
    }

    /** Records a middle node; the extra map is not passed, as in middleNodeTrace$default. */
    public static void nodeTrace(PlayChainTracer tracer, String tag, Map map, int mask) {
        middleNodeTrace$default(tracer, tag, map, mask);
    }

    /**
     * middleNodeTrace的默认参数入口，extra固定为null
     */
    /** Starts the chain at a node tag; the extra map is not passed, as in middleNodeTrace$default. */
    public static void startTrace$default(PlayChainTracer tracer, String tag, Map map, int mask) {
        // The tag goes through middleNodeTrace, so no chain is opened here. When no chain is
        // active (entrance -1 or no nodes), the tag is dropped.
        middleNodeTrace$default(tracer, tag, map, mask);
    }

    /**
     * Another alias: it records tag as a middle node of the open chain and ignores map and mask.
     */
    public static void traceNode$default(PlayChainTracer tracer, String tag, Map map, int mask) {
        middleNodeTrace$default(tracer, tag, map, mask);
    }

    public static void middleNodeTrace$default(PlayChainTracer tracer, String tag, Map map, int mask) {
        int defaultMask = mask & 2;
        // The two-argument overload takes the tracer's lock and applies the rule that a tag is
        // recorded only once.
        tracer.middleNodeTrace(tag, null);
    }

    /**
     * 计算整条链路的总耗时和相邻节点之间的耗时，在阈值内时上报，之后重置链路
     */
    public final void computeAndReport() {
        // This runs only from endTrace or errorTrace, under their lock and only when at least one
        // node exists, so get(0) below always finds an element.
        try {
            long totalDuration = 0L;
            long startTime = this.nodes.get(0).currentTime;
            // The total is the last node's time minus the first node's time, in milliseconds.
            // Example: click at 1000 and an end tag at 3500 give 2500.
            totalDuration = this.nodes.get(this.nodes.size() - 1).currentTime - startTime;
            this.logger.log(4, "computeAndReportLock totalDuration:" + totalDuration + " isFirstStart:" + this.isFirstStart);
            // A total below 1 ms (all nodes in the same millisecond) or above 50000 ms is not
            // sent, but the reset below still runs.
            if (1L <= totalDuration && totalDuration <= MAX_CHAIN_TIME_THRESHOLD) {
                JSONObject params = new JSONObject();
                params.putOpt("total_play_cost_time", totalDuration);
                // network_grade is read on each report from the NetworkGradeService's
                // getRetryCount, looked up through the LordeRexApi docker.
                params.putOpt("network_grade", String.valueOf(LordeRexApi.Companion.getInstance().getDocker().getService(NetworkGradeService.class).getRetryCount()));
                StringBuilder stringBuilder = new StringBuilder();
                // path lists every node name in order, each followed by a space, for example
                // "click video_page_create ".
                for (TraceNode node : this.nodes) {
                    stringBuilder.append(node.nodeName);
                    stringBuilder.append(" ");
                }
                String path;
                // A path longer than 900 characters is cut to 900 and prefixed with a marker text,
                // so the value stays bounded.
                if (stringBuilder.length() > 900) {
                    stringBuilder.setLength(900);
                    path = "exceed max path length " + stringBuilder;
                } else {
                    path = stringBuilder.toString();
                }
                params.putOpt("path", path);
                params.putOpt("from", this.entrance);
                params.putOpt("is_first_start", this.isFirstStart);
                int size = this.nodes.size();
                for (int i = 0; i < size; i++) {
                    String nodeName = this.nodes.get(i).nodeName;
                    long time = this.nodes.get(i).currentTime;
                    // business_duration runs from the chain's first node to the
                    // business_invoke_engine_play node.
                    if (Intrinsics.areEqual("business_invoke_engine_play", nodeName)) {
                        params.putOpt("business_duration", time - this.nodes.get(0).currentTime);
                    }
                    // Each node's extra info is copied flat into params. A key equal to one set
                    // earlier, even path or from, replaces it.
                    Map<String, Serializable> extra = this.nodes.get(i).extraInfo;
                    if (extra != null) {
                        for (Map.Entry<String, Serializable> entry : extra.entrySet()) {
                            params.putOpt(entry.getKey(), entry.getValue());
                        }
                    }
                    String targetNode = null;
                    Intrinsics.checkNotNullParameter(nodeName, "currentNode");
                    // Maps a node to the node whose time closes its stage; tags not listed get no
                    // stage key. video_episode_select and video_drag both close at video_select.
                    switch (nodeName) {
                        case "click":
                            targetNode = "video_page_create";
                            break;
                        case "video_page_create":
                            targetNode = "player_fragment_create";
                            break;
                        case "player_fragment_create":
                            targetNode = "video_detail_fragment_create";
                            break;
                        case "video_detail_request_start":
                            targetNode = "video_detail_request_end";
                            break;
                        case "video_model_request_start":
                            targetNode = "video_model_request_end";
                            break;
                        case "video_select":
                            targetNode = "start_play";
                            break;
                        case "business_invoke_engine_play":
                            targetNode = "engine_prepare";
                            break;
                        case "engine_prepare":
                            targetNode = "engine_prepared";
                            break;
                        case "engine_prepared":
                            targetNode = "engine_renderStart";
                            break;
                        case "video_episode_select":
                            targetNode = "video_select";
                            break;
                        case "video_drag":
                            targetNode = "video_select";
                            break;
                    }
                    String afterNode = targetNode == null ? "" : targetNode;
                    if (afterNode.length() != 0) {
                        // The closing time comes from nodeTimes, so a stage is reported only when
                        // its closing tag was traced. Example: click at 1000 and video_page_create
                        // at 1300 give click_to_video_page_create = 300.
                        Long endTime = this.nodeTimes.get(afterNode);
                        if (endTime != null) {
                            params.putOpt(nodeName + "_to_" + afterNode, endTime - time);
                        }
                    }
                }
                // Error fields are put last and override any key of the same name set above.
                for (Map.Entry<String, String> entry : this.errorParams.entrySet()) {
                    params.putOpt(entry.getKey(), entry.getValue());
                }
                Iterator iterator = params.keys();
                Intrinsics.checkNotNullExpressionValue(iterator, "params.keys()");
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    this.logger.log(4, "computeAndReportLock name:" + name + " value:" + params.opt(name));
                }
                EventReporter.postEvent("short_video_play_monitor", params);
            }
            // The reset runs whether or not the event was sent and returns the tracer to idle
            // (entrance -1, no nodes). isFirstStart stays false from here on, since nothing sets
            // it back to true.
            this.entrance = -1;
            this.nodeTimes.clear();
            this.nodes.clear();
            this.errorParams.clear();
            this.isFirstStart = false;
        } catch (Throwable throwable) {
            // If any step above throws, the exception is rethrown unchanged and the reset is
            // skipped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 使用同一把锁多个操作互斥
     */
    public final synchronized void startTrace(int entrance, String traceNodeTag) {
        Intrinsics.checkNotNullParameter(traceNodeTag, "traceNodeTag");
        this.logger.log(4, "startTrace entrance:" + entrance + " traceNodeTag:" + traceNodeTag);
        // -1 is the idle marker, so a start with it is ignored and leaves any open chain
        // untouched.
        if (entrance == -1) {
            return;
        } else {
            // An open chain is discarded without a report when a new one starts.
            this.entrance = -1;
            this.nodeTimes.clear();
            this.nodes.clear();
            this.errorParams.clear();
            this.entrance = entrance;
            long e = System.currentTimeMillis();
            this.nodes.add(new TraceNode(traceNodeTag, e, null, 4));
            this.nodeTimes.put(traceNodeTag, e);
            return;
        }
    }

    public final synchronized void endTrace(String endTag) {
        Intrinsics.checkNotNullParameter(endTag, "tag");
        // A chain counts as open only after startTrace with a real entrance; otherwise the end tag
        // is only logged.
        if (this.entrance != -1 && this.nodes.size() > 0) {
            this.logger.log(4, "endTrace tag:" + endTag + " trace");
            long e = System.currentTimeMillis();
            this.nodes.add(new TraceNode(endTag, e, null, 4));
            // put overwrites, so an end tag equal to an earlier tag moves that tag's time to now
            // for the stage lookups.
            this.nodeTimes.put(endTag, e);
            computeAndReport();
        } else {
            this.logger.log(4, "endTrace tag:" + endTag + " entrance:" + this.entrance + " size:" + this.nodes.size() + " do nothing");
        }
    }

    public final void middleNodeTrace(String tag) {
        middleNodeTrace(tag, null);
    }

    // The names the series page traces under.

    public final void traceWithCode(int entrance, String tag) {
        startTrace(entrance, tag);
    }

    public final void trace(String tag) {
        middleNodeTrace(tag, null);
    }

    /** The tracer of the play chain, for the static trace call. */
    public static final PlayChainTracer playChain = instance;

    public static void trace(PlayChainTracer tracer, String tag) {
        tracer.middleNodeTrace(tag, null);
    }

    public final void traceError(int errorCode, String errorMsg) {
        errorTrace(errorCode, errorMsg);
    }

    /**
     * 记录中间节点，同一节点只记录一次
     */
    public final synchronized void middleNodeTrace(String tag, Map<String, ? extends Serializable> extra) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Nodes arriving before startTrace or after a report are dropped without a record.
        if (this.entrance != -1 && this.nodes.size() > 0) {
            // Only the first occurrence of a tag is kept, so its time marks when that stage was
            // first reached; repeats are only logged.
            if (this.nodeTimes.containsKey(tag)) {
                this.logger.log(4, "middleNodeTrace tag:" + tag + " already exist");
            } else {
                long a = System.currentTimeMillis();
                this.nodes.add(new TraceNode(tag, a, extra));
                this.nodeTimes.put(tag, a);
                this.logger.log(4, "middleNodeTrace tag:" + tag + " trace");
            }
        }
    }

    public final synchronized void errorTrace(int errorCode, String errorMsg) {
        // Only the node count is checked here. Nodes exist only while a chain is open, because
        // each reset clears them together with entrance.
        if (this.nodes.size() <= 0) {
            this.logger.log(4, "errorTrace entrance:" + this.entrance + " size:" + this.nodes.size() + " do nothing");
        } else {
            // error_code and error_msg go into the report. An error ends the chain at once,
            // because computeAndReport follows.
            this.errorParams.put("error_code", String.valueOf(errorCode));
            this.errorParams.put("error_msg", errorMsg);
            this.logger.log(4, "errorTrace errCode:" + errorCode + " errMsg:" + errorMsg);
            long e = System.currentTimeMillis();
            this.nodes.add(new TraceNode("error", e, null, 4));
            this.nodeTimes.put("error", e);
            computeAndReport();
        }
    }

    /**
     * 将JSONException等受检异常原样抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
