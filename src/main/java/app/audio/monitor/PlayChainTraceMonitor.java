/*
 * Times how long playback takes to start from each entry point. An entry callback calls
 * startMonitor with an event name, which clears the previous trace, remembers the name and records
 * a start timestamp. Callers then add category values with putCategory and intermediate stages
 * with recordMiddleStage, usually on the shared instance from getInstance. An end stage passed to
 * recordStage with tag 3 turns the timestamps into per-step gaps and a total, reports them under
 * the event name and under tts_play_duration, and clears the state. Middle or end stages that
 * arrive without a started trace are logged and ignored.
 */
package app.audio.monitor;

import app.audio.model.TtsEventReporter;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;

import core.monitor.EventReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 从点击播放到播放中的路径监控
 */
public final class PlayChainTraceMonitor implements TtsEventReporter {

    /**
     * 缓存最近一次调用的事件名称（startMonitor 方法会改变该事件）
     * **/
    public String recentEvent = "";

    /**
     * Null until a start and after a reset. Once a trace starts, its first pair is DOT_START,
     * which the middle and end branches require before accepting a stage.
     */
    public ArrayList<Pair<MonitorStage, Long>> stageTimestamps;
    /**
     * Created lazily by putCategory and nulled by resetMonitor; at the end of a trace its pairs
     * become the category fields of both reports.
     */
    public HashMap<String, String> categoryData;
    /**
     * The highest stage level recorded in the current trace; it is -1 after a reset or a start,
     * since DOT_START has level -1.
     */
    public int maxLevel = -1;

    /**
     * Builds a monitor with its own state, separate from the shared one that getInstance returns.
     */
    public PlayChainTraceMonitor() {
    }

    @Override
    public void onPlayThisWordTts(boolean isSamePlaying) {
        startMonitor("click_play_this_word_tts_duration");
        // Category values must come after startMonitor, because its reset nulls categoryData and
        // would drop anything put earlier.
        putCategory("is_play_in_same_book", isSamePlaying ? "1" : "0");
    }

    @Override
    public void onHistoryOrBookshelfTts(boolean isHistory, int bookListIndex) {
        // One callback feeds two event names, chosen by where the play was started.
        startMonitor(isHistory ? "click_history_tts_duration" : "click_bookshelf_tts_duration");
        putCategory("history_rank", String.valueOf(bookListIndex));
    }

    @Override
    public void onPlayThisPageTts(int skipOrder) {
        startMonitor("click_play_this_page_tts_duration");
        putCategory("skip_order", String.valueOf(skipOrder));
    }

    @Override
    public void onTtsGuideDialogClick() {
        startMonitor("click_tts_guide_dialog_duration");
    }

    @Override
    public void onBookDetailClick() {
        startMonitor("click_book_detail_tts_duration");
    }

    @Override
    public void onColdBoot() {
        startMonitor("cold_boot_audio");
    }

    @Override
    public void onReaderTtsClick(boolean hasChangeChapter) {
        startMonitor("click_reader_tts_duration");
        putCategory("has_change_chapter", hasChangeChapter ? "1" : "0");
        // Records the global player's reader chapter index as it stands when the click happens.
        putCategory("chapter_change_time", String.valueOf(GlobalPlayManager.getInstance().readerChapterIndex));
    }

    /**
     * Copies category fields first and metric fields second, so a metric key replaces a category
     * key of the same name. Any failure returns null, and the callers then skip posting that
     * merged event.
     */
    public final JSONObject mergeJson(JSONObject categoryJson, JSONObject metric) {
        JSONObject merged;
        try {
            merged = new JSONObject();
            Iterator<String> keys = categoryJson.keys();


            Intrinsics.checkNotNullExpressionValue(keys, "categoryJson.keys()");
            while (keys.hasNext()) {
                String next = keys.next();
                merged.putOpt(next, categoryJson.get(next));
            }
            Iterator<String> keys2 = metric.keys();
            Intrinsics.checkNotNullExpressionValue(keys2, "metric.keys()");
            while (keys2.hasNext()) {
                String next2 = keys2.next();
                merged.putOpt(next2, metric.get(next2));
            }
        } catch (Throwable ignored) {
            merged = null;
        }
        return merged;
    }

    /**
     * @param event   事件名称
     * @param tagName 当前阶段
     * @param tag     {1为start；2为打点；3为end}
     */
    public final void handleStage(String event, MonitorStage tagName, int tag) {
        // handleStage itself is not synchronized. Of the shown callers, startMonitor,
        // recordMiddleStage and the three-argument recordStage hold the instance lock when they
        // call it.
        if (tag != 1) {
            // Tag 2 appends a middle stage, but only to a trace whose first entry is DOT_START; a
            // missing or empty list falls through to the error log below.
            if (tag == 2) {
                int stageListSize = this.stageTimestamps != null
                        ? this.stageTimestamps.size()
                        : 0;
                if (stageListSize > 0) {
                    ArrayList<Pair<MonitorStage, Long>> stageList = this.stageTimestamps;
                    Pair<MonitorStage, Long> firstStage;
                    MonitorStage firstTag = null;
                    if (!(stageList == null || (firstStage = stageList.get(0)) == null)) {
                        firstTag = firstStage.getFirst();
                    }
                    MonitorStage startTag = MonitorStage.DOT_START;
                    if (firstTag == startTag) {
                        int index = tagName.getLevel();
                        int currentMax = this.maxLevel;
                        // Level rule: a positive level that is not above the highest so far is
                        // dropped. For example, with maxLevel at 40 after engine_prepared,
                        // engine_renderStart (50) is kept, while a second engine_prepared (40) is
                        // dropped. Stages with level -1 skip this check and are always appended.
                        if (1 <= index && index <= currentMax) {
                            LogUtils2.infoLogAlt("PlayChainTraceMonitor", "level too low, drop vent = " + event + ", max level = " + this.maxLevel + ", tag = " + tagName);
                            return;
                        }
                        int index2 = tagName.getLevel();
                        int index3 = this.maxLevel;
                        // Only a higher level raises maxLevel, so stages with level -1 leave it
                        // unchanged.
                        if (index2 > index3) {
                            this.maxLevel = tagName.getLevel();
                        }
                        ArrayList<Pair<MonitorStage, Long>> stageList1 = this.stageTimestamps;
                        if (stageList1 != null) {
                            Long time = System.currentTimeMillis();
                            stageList1.add(new Pair<MonitorStage, Long>(tagName, time));
                            return;
                        }
                        return;
                    }
                }
                // Reached when no trace is open; nothing is recorded.
                LogUtils2.errorLog("PlayChainTraceMonitor", "middle monitor, you did not start monitor with event = " + event + " and tagName = " + tagName);
            } else if (tag != 3) {
                LogUtils2.errorLog("PlayChainTraceMonitor", "your monitorTag is incorrect, please check it! event = " + event + ", tagName = " + tagName);
            } else {
                int stageListSize = this.stageTimestamps != null
                        ? this.stageTimestamps.size()
                        : 0;
                if (stageListSize > 0) {
                    ArrayList<Pair<MonitorStage, Long>> stageList2 = this.stageTimestamps;
                    Pair<MonitorStage, Long> firstStage2;
                    MonitorStage firstTag2 = null;
                    if (!(stageList2 == null || (firstStage2 = stageList2.get(0)) == null)) {
                        firstTag2 = firstStage2.getFirst();
                    }
                    MonitorStage startTag2 = MonitorStage.DOT_START;
                    if (firstTag2 == startTag2) {
                        int index4 = tagName.getLevel();
                        int currentMax2 = this.maxLevel;
                        // An end stage is held to the same level rule. When it is dropped, the
                        // method returns before resetMonitor, so the trace stays open for a later
                        // end.
                        if (1 <= index4 && index4 <= currentMax2) {
                            LogUtils2.infoLogAlt("PlayChainTraceMonitor", "level too low, abort，event = " + event + ", max level = " + this.maxLevel + ", current tag = " + tagName);
                            return;
                        }
                        ArrayList<Pair<MonitorStage, Long>> stageList3 = this.stageTimestamps;
                        // The end stage is appended so that it forms the last gap and sets the
                        // total.
                        if (stageList3 != null) {
                            Long time2 = System.currentTimeMillis();
                            stageList3.add(new Pair<MonitorStage, Long>(tagName, time2));
                        }
                        JSONObject jsonObject = new JSONObject();
                        JSONObject categoryJson = new JSONObject();
                        JSONObject categoryJson2 = new JSONObject();
                        JSONObject metric = new JSONObject();
                        // 起点到最后一个打点的总耗时
                        long duration = 0L;
                        try {
                            long startTime;
                            long lastStageTime;
                            long enginePlayTime = 0L;
                            String name = startTag2.getTagName();
                            ArrayList<Pair<MonitorStage, Long>> stageTimestamp = this.stageTimestamps;
                            Pair<MonitorStage, Long> startStage;
                            // The start pair is read and then removed, so the loop below walks
                            // only the stages after it, comparing each with the one before.
                            if (stageTimestamp != null && (startStage = stageTimestamp.get(0)) != null) {
                                name = startStage.getFirst().getTagName();
                                startTime = startStage.getSecond().longValue();
                            } else {
                                startTime = 0L;
                            }
                            ArrayList<Pair<MonitorStage, Long>> stageList4 = this.stageTimestamps;
                            if (stageList4 != null) {
                                stageList4.remove(0);
                            }
                            lastStageTime = startTime;
                            ArrayList<Pair<MonitorStage, Long>> stageList5 = this.stageTimestamps;
                            if (stageList5 != null) {
                                // 记录相邻两个打点之间的耗时
                                for (Pair<MonitorStage, Long> stage : stageList5) {
                                    // Each key names the previous stage and the current one.
                                    // Example: a start at 1000, engine_play at 1300 and
                                    // engine_prepared at 1800 give start_to_engine_play 300 and
                                    // engine_play_to_engine_prepared 500, for a total of 800. A
                                    // repeated pair of names overwrites the earlier gap.
                                    jsonObject.putOpt(name + "_to_" + stage.getFirst().getTagName(), stage.getSecond().longValue() - lastStageTime);
                                    lastStageTime = stage.getSecond().longValue();
                                    name = stage.getFirst().getTagName();
                                    // Keeps the engine_play timestamp. Without one, enginePlayTime
                                    // stays 0, so the business duration below is negative and is
                                    // left out.
                                    if (stage.getFirst() == MonitorStage.STAGE_ENGINE_START_PLAY) {
                                        enginePlayTime = stage.getSecond().longValue();
                                    }
                                }
                            }
                            duration = lastStageTime - startTime;
                            long businessDuration = enginePlayTime - startTime;
                            if (businessDuration > 0) {
                                jsonObject.putOpt("business_duration", businessDuration);
                            }
                            jsonObject.putOpt(String.valueOf(event), duration);
                            HashMap<String, String> hashMap = this.categoryData;

                            if (hashMap != null) {
                                for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                                    categoryJson.putOpt(entry.getKey(), entry.getValue());
                                    categoryJson2.putOpt(entry.getKey(), entry.getValue());
                                }
                            }
                            categoryJson2.putOpt("entrance", event);
                            metric.putOpt("duration", duration);
                        } catch (JSONException jsonException) {
                            // If the exception is thrown before duration is computed, duration
                            // stays 0 and the range check below skips reporting.
                            jsonException.printStackTrace();
                        }
                        LogUtils2.infoLogAlt("PlayChainTraceMonitor", "monitor eventName = " + event + ", jsonObject = " + jsonObject + ", categoryJson = " + categoryJson);
                        // 只上报 1ms 到 60s 之间的耗时
                        if (1 <= duration && duration < 60001L) {
                            EventReporter.monitorEvent(event, categoryJson, jsonObject, null);
                            // The aggregate event carries only the total, with the entry event
                            // name added as entrance among its categories.
                            EventReporter.monitorEvent("tts_play_duration", categoryJson2, metric, null);
                            JSONObject merge1 = mergeJson(categoryJson, jsonObject);
                            if (merge1 != null) {
                                ReportManager.postEvent(event, merge1);
                            }
                            JSONObject merge2 = mergeJson(categoryJson2, metric);
                            if (merge2 != null) {
                                ReportManager.postEvent("tts_play_duration", merge2);
                            }
                        }
                        // Once the end is handled the trace is gone, so further middle stages are
                        // ignored until the next startMonitor.
                        resetMonitor();
                        return;
                    }
                }
                LogUtils2.errorLog("PlayChainTraceMonitor", "end monitor, you did not start monitor with event = " + event + " and tagName = " + tagName);
            }
        } else {
            // Tag 1 always starts a fresh list with DOT_START, whatever tagName was passed, and
            // resets maxLevel. It does not touch categoryData or recentEvent, which startMonitor
            // clears beforehand.
            this.stageTimestamps = new ArrayList<>();
            ArrayList<Pair<MonitorStage, Long>> stageTimestamp2 = this.stageTimestamps;
            if (stageTimestamp2 != null) {
                MonitorStage dotStart = MonitorStage.DOT_START;
                Long time3 = System.currentTimeMillis();
                stageTimestamp2.add(new Pair<MonitorStage, Long>(dotStart, time3));
            }
            this.maxLevel = MonitorStage.DOT_START.getLevel();
        }
    }

    /**
     * 作用是将开始到结束的打点连接起来、
     */
    // recentEvent, handleStage and recordMiddleStage under the names the global player uses.
    public final String getCurrentEvent() {
        return this.recentEvent;
    }

    /**
     * Holds the instance lock for the whole stage. The event is passed explicitly, so an end
     * recorded here reports under that name even if it differs from recentEvent.
     */
    public final synchronized void recordStage(String event, MonitorStage tagName, int tag) {
        handleStage(event, tagName, tag);
    }

    /** recordMiddleStage under the name the book play strategy calls it by. */
    public final void recordStage(MonitorStage tagName) {
        recordMiddleStage(tagName);
    }

    public final void addStage(MonitorStage tagName) {
        recordMiddleStage(tagName);
    }

    /**
     * Uses recentEvent as the event name; after a reset or before any start that name is empty,
     * and the call only logs.
     */
    public final synchronized void recordMiddleStage(MonitorStage tagName) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        LogUtils2.infoLogAlt("PlayChainTraceMonitor", "monitor in middle stage with recentEvent, event = " + this.recentEvent + " and tagName = " + tagName);
        if (!(this.recentEvent.length() == 0)) {
            handleStage(this.recentEvent, tagName, 2);
        }
    }

    @Override
    public void reset() {
        resetMonitor();
    }

    /**
     * Clears everything a trace holds, so later middle or end stages are rejected until
     * startMonitor runs again.
     */
    public final void resetMonitor() {
        LogUtils2.infoLogAlt("PlayChainTraceMonitor", "reset monitor data!");
        this.maxLevel = -1;
        this.categoryData = null;
        this.recentEvent = "";
        this.stageTimestamps = null;
    }

    /** putCategory under the name the global player calls it by. */
    public final void putExtra(String key, String value) {
        putCategory(key, value);
    }

    public final synchronized void putCategory(String key, String value) {
        LogUtils2.infoLogAlt("PlayChainTraceMonitor", "setMonitorCategory, key = " + key + " and value = " + value);
        // Empty keys and null or empty values are ignored. A repeated key replaces the earlier
        // value; for example, skip_order set to 2 and then to 3 reports 3.
        if (!(key.length() == 0) && value != null && !(value.length() == 0)) {
            if (this.categoryData == null) {
                this.categoryData = new HashMap<>();
            }
            HashMap<String, String> categoryData = this.categoryData;
            if (categoryData != null) {
                categoryData.put(key, value);
            }
        }
    }

    public final synchronized void startMonitor(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        LogUtils2.infoLogAlt("PlayChainTraceMonitor", "startMonitor, event = " + event);
        // An empty event leaves any running trace untouched. Otherwise the current trace and its
        // categories are discarded, so a second click restarts the timing.
        if (!(event.length() == 0)) {
            resetMonitor();
            this.recentEvent = event;
            handleStage(event, MonitorStage.DOT_START, 1);
        }
    }

    /**
     * Declared before Companion, whose static initializer calls getInstance. The synchronized lazy
     * creates the shared monitor through the factory on first access.
     */
    public static final Lazy<PlayChainTraceMonitor> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, PlayChainMonitorFactory.INSTANCE);

    public final static PlayChainTraceMonitor getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * The shared monitor, under the name callers written for the Kotlin companion use.
     */
    public static final PlayChainTraceMonitor Companion = getInstance();

    /**
     * Starts a trace; the name the notification's controls use for startMonitor.
     */
    public final void startTrace(String event) {
        startMonitor(event);
    }

    /**
     * Used by PlayChainMonitorFactory; the marker is ignored, and the state starts as in the
     * no-argument constructor.
     */
    public PlayChainTraceMonitor(DefaultConstructorMarker marker) {
    }

}
