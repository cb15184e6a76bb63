/*
 * Counts monitoring events per event type and state, batching the updates onto a private
 * background thread and reporting them when at least 24 hours have passed since the last report.
 * Public calls such as addCount and addEventDuration only post messages, and handleMessage runs
 * them one at a time on that thread, which is where stats, lastReportTime and flushScheduled are
 * changed. recordMessage updates a counter, keeps separate today and old buckets for the init and
 * success states, and schedules a flush ten seconds later. The flush hands the rows to the
 * ReportCallback and then writes the stats to a backup file, which HANDLER_INIT reads back and
 * merges with anything recorded meanwhile. context must be set before init or flush does any work.
 */
package app.monitor2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.monitor.util.MonitorUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 监控事件统计
 */
public class MonitorHandler implements android.os.Handler.Callback {
    /**
     * Message codes; arg1 carries the EventType2 ordinal, arg2 the EventState ordinal and obj the
     * count or duration.
     */
    private static final int HANDLER_FLUSH = 4;
    private static final int HANDLER_ADD_COUNT = 2;
    private static final int HANDLER_ADD_DURATION = 3;
    /**
     * Package-visible, unlike the other codes; it loads the backup file and the install time, see
     * handleMessage.
     */
    static final int HANDLER_INIT = 1;  // monitor 초기화 메시지
    /**
     * Posted for drop and old states and for the base state of old events; recordMessage skips the
     * today bucket for it and adds obj as a duration.
     */
    private static final int HANDLER_ADD_DURATION_DROP = 5; // today/old 분류 없이 기록

    /**
     * The ordinal indexes stats, while the name is what the backup file stores under key, so a
     * renamed constant makes its saved rows get skipped on load.
     */
    public enum EventType2 {
        monitor_default,  // 监控默认事件

        event,
        event_v3,
        log_data,

        item_impression,

        launch,
        terminate,

        real_event,

        pack,
        database,
        register,
        active, // 활성화 관련
        config, // config 관련
        ab_config, // ab 콘피그 관련
    }

    /**
     * The ordinal is the key inside each stats map and travels in Message.arg2, while the name is
     * saved under state. The suffix helpers below look up name plus "_today", "_old" or "_drop",
     * so only init and success have today, old and drop variants.
     */
    public enum EventState {
        monitor_default,

        init,
        f_block,
        f_cache,
        f_filter,
        f_db_insert,
        f_db_delete,
        f_to_pack,
        success,

        f_net,
        f_to_bytes,
        f_to_bytes_null,
        f_to_bytes_compress,
        f_to_bytes_encrypt,
        f_send_check,
        f_split_terminate,
        f_filter_terminate,
        f_congestion_control,
        f_backoff_ratio,
        f_device_none,
        f_resp_error,
        f_load,
        f_not_init,
        f_no_session,
        s_rt_net,
        f_rt_to_bytes,
        f_size_limit,
        f_log_size_limit,
        f_overflow,
        f_log_overflow,
        f_stop,
        f_expire,
        f_no_network,
        f_exception,
        total_success,


        before_send,

        f_net_minus,
        f_net_zero,
        f_net_10,
        f_net_11,
        f_net_12,
        f_net_13,
        f_net_14,
        f_net_1xx,
        f_net_2xx,
        f_net_3xx,
        f_net_4xx,
        f_net_5xx,

        init_middle1,
        init_middle2,
        init_middle3,

        init_today,
        success_today,

        init_old,
        success_old,

        init_drop,
        success_drop,


        is_first_launch,
        repeat_first_launch;


        /**
         * Filled once in the static block so lookups by name or ordinal are a map hit; both maps
         * return null for an unknown key.
         */
        private static HashMap<String, EventState> stateMap = new HashMap<>();
        private static HashMap<Integer, EventState> stateIdMap = new HashMap<>();

        static {
            for (EventState state : values()) {
                stateMap.put(state.name(), state);
                stateIdMap.put(state.ordinal(), state);
            }
        }

        /**
         * Example: getDropState(success) finds "success_drop", while getDropState(f_net) finds no
         * "f_net_drop" and returns null, which makes addEventDuration fall through to its other
         * cases.
         */
        public static EventState getDropState(EventState state) {
            if (state == null) {
                return null;
            }
            return getStateByName(state.name() + "_drop");
        }

        public static EventState getOldState(EventState state) {
            if (state == null) {
                return null;
            }
            return getStateByName(state.name() + "_old");
        }

        public static EventState getStateById(int id) {
            return stateIdMap.get(id);
        }

        public static EventState getStateByName(String name) {
            return stateMap.get(name);
        }

        public static EventState getTodayState(EventState state) {
            if (state == null) {
                return null;
            }
            return getStateByName(state.name() + "_today");
        }

    }

    public static final int TYPE_COUNT = EventType2.values().length;

    /**
     * One slot per EventType2 ordinal, null until first use, then a HashMap from EventState
     * ordinal to MonitorStat. The whole array is replaced after a successful report and after
     * HANDLER_INIT merges.
     */
    public HashMap[] stats = new HashMap[TYPE_COUNT];

    public final Handler handler;
    /**
     * Set while a flush message is pending so a burst of records queues only one; cleared when the
     * flush runs.
     */
    public boolean flushScheduled;
    public Context context;

    // 上次上报时间
    public long lastReportTime;

    /**
     * Loaded by HANDLER_INIT; while it is still 0 the when < installTime test in addEventDuration
     * never matches, so nothing goes to a drop state.
     */
    public long installTime = 0;

    /**
     * Read on the handler thread during a flush; while it is null, flushes only write the backup
     * file.
     */
    public volatile ReportCallback reporter = null;

    /**
     * Created lazily by the first flush or init; supplies the backup file path and closeQuietly.
     */
    public UgStateProvider store;

    /**
     * Starts a dedicated HandlerThread and binds the handler to it with this object as callback,
     * so posted messages are handled there in order.
     */
    public MonitorHandler(Looper looper, ReportCallback reporter, String appKey) {
        final HandlerThread handlerThread = new HandlerThread("bd_monitor_wt");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
        this.reporter = reporter;
    }

    /**
     * 모니터링 이벤트 횟수 추가
     */
    public void addCount(EventType2 eventType, EventState eventState, int count) {
        // Null arguments or a non-positive count post nothing.
        if (eventType != null && eventState != null && count > 0) {
            handler.obtainMessage(HANDLER_ADD_COUNT, eventType.ordinal(), eventState.ordinal(), count).sendToTarget();
        }
    }

    public void report(EventType2 eventType, EventState eventState, int count) {
        addCount(eventType, eventState, count);
    }

    /**
     * 이벤트 발생 시각에 따라 drop/old 상태로 나누어 기록
     */
    public void addEventDuration(EventType2 eventType, EventState eventState, int duration, long when) {
        // A non-positive duration is dropped. Example: with installTime set and when earlier than
        // it, success goes to success_drop only and the method returns.
        if (eventType != null && eventState != null && duration > 0) {
            boolean isAllOld = false;
            // 설치 이전에 발생한 이벤트는 drop 상태로 기록
            if (when > 0 && when < installTime) {
                EventState dropState = EventState.getDropState(eventState);
                if (dropState != null) {
                    handler.obtainMessage(HANDLER_ADD_DURATION_DROP, eventType.ordinal(), dropState.ordinal(), duration).sendToTarget();
                    return;
                }
            }

            // 오늘 이전에 발생한 이벤트는 old 상태로도 기록
            if (when > 0 && !MonitorUtils.isAfterDayStart(when)) {
                EventState oldState = EventState.getOldState(eventState);
                if (oldState != null) {
                    isAllOld = true;
                    handler.obtainMessage(HANDLER_ADD_DURATION_DROP, eventType.ordinal(), oldState.ordinal(), duration).sendToTarget();
                }
            }

            // Once an old bucket was written, the base state is also written as a drop message so
            // it skips the today bucket; otherwise the value is posted as HANDLER_ADD_COUNT and
            // takes the count path in recordMessage, which also updates today.
            if (isAllOld) {
                handler.obtainMessage(HANDLER_ADD_DURATION_DROP, eventType.ordinal(), eventState.ordinal(), duration).sendToTarget();
            } else {
                handler.obtainMessage(HANDLER_ADD_COUNT, eventType.ordinal(), eventState.ordinal(), duration).sendToTarget();
            }
        }
    }

    /**
     * 过滤 掉  不是同一天  的记录
     */
    public final void recordMessage(Message msg, boolean isDrop) {
        // The first record after a flush schedules the next one 10000 ms ahead; removeMessages
        // clears any stray pending flush so only one is queued.
        if (context != null && !flushScheduled) {
            flushScheduled = true;
            handler.removeMessages(HANDLER_FLUSH);
            handler.sendEmptyMessageDelayed(HANDLER_FLUSH, 10000);
        }
        int eventOrdinal = msg.arg1;
        int state = msg.arg2;
        // The per-type map is created lazily; a new MonitorStat starts with count 0, duration 0
        // and date set to now.
        HashMap statMap = stats[eventOrdinal];
        if (statMap == null) {
            statMap = new HashMap(4);
            stats[eventOrdinal] = statMap;
        }
        MonitorStat stat = (MonitorStat) statMap.get(state);
        if (stat == null) {
            stat = new MonitorStat();
        }

        // For other messages, today and old are non-null only when the state is init or success.
        if (!isDrop) {
            EventState eventState = EventState.getStateById(state);
            EventState today = EventState.getTodayState(eventState);
            EventState old = EventState.getOldState(eventState);
            if (today != null && old != null) {
                MonitorStat todayStat = (MonitorStat) statMap.get(today.ordinal());
                if (todayStat == null) {
                    todayStat = new MonitorStat();
                }
                // A stale today bucket means a day boundary has passed; then the stale init and
                // success today buckets of every type are folded into old and replaced, not just
                // the one being recorded.
                if (!MonitorUtils.isAfterDayStart(todayStat.date)) {
                    // today 기록의 날짜가 오늘이 아닌 경우
                    EventType2[] eventTypes = EventType2.values();
                    EventState[] mStates = new EventState[]{EventState.init, EventState.success};
                    for (int i = 0; i < EventType2.values().length; i++) {
                        EventType2 type = eventTypes[i];
                        HashMap mStatMap = stats[type.ordinal()];
                        if (mStatMap == null) {
                            continue;
                        }
                        for (int k = 0; k < mStates.length; k++) {
                            EventState mState = mStates[k];
                            EventState mToday = EventState.getTodayState(mState);
                            EventState mOld = EventState.getOldState(mState);
                            if (mToday == null || mOld == null) {
                                continue;
                            }
                            MonitorStat mTodayStat = (MonitorStat) mStatMap.get(mToday.ordinal());
                            MonitorStat mOldStat = (MonitorStat) mStatMap.get(mOld.ordinal());
                            if (mTodayStat == null) {
                                continue;
                            }
                            // Example: a stale init_today with count 4 and init_old with count 10
                            // become init_old with count 14 and a fresh init_today with count 0.
                            if (!MonitorUtils.isAfterDayStart(mTodayStat.date)) {
                                // today 기록의 날짜가 오늘이 아닌 경우
                                mOldStat = RecordUtils.merge(mTodayStat, mOldStat);
                                mStatMap.put(mOld.ordinal(), mOldStat);

                                mTodayStat = new MonitorStat();
                                mStatMap.put(mToday.ordinal(), mTodayStat);
                            }
                        }
                    }

                    // merge returns its first argument, so the stale object fetched before the
                    // loop is now the old bucket; replacing it keeps the update below from
                    // inflating old.
                    todayStat = new MonitorStat();
                }

                // today 통계 갱신
                if (msg.what == HANDLER_ADD_COUNT) {
                    // Count messages carry an Integer count and mark the bucket count-only with
                    // duration -1.
                    todayStat.count += (int) msg.obj;
                    todayStat.duration = -1;
                } else if (msg.what == HANDLER_ADD_DURATION) {
                    // Duration messages add the elapsed value and count one occurrence.
                    todayStat.duration += (long) msg.obj;
                    ++todayStat.count;
                }

                statMap.put(today.ordinal(), todayStat);
            }
        }

        // 해당 상태 통계 갱신
        if (msg.what == HANDLER_ADD_COUNT) {
            stat.count += (int) msg.obj;
            stat.duration = -1;
        } else if (msg.what == HANDLER_ADD_DURATION || msg.what == HANDLER_ADD_DURATION_DROP) {
            // Number.longValue accepts the Integer that addEventDuration posts. Example: drop
            // messages of 100 and 50 on a fresh stat leave count 2 and duration 150.
            stat.duration += ((Number) msg.obj).longValue();
            ++stat.count;
        }

        // Written back every time because a newly created stat is not yet in the map.
        statMap.put(state, stat);
    }

    //region Handler处理函数

    @Override
    public boolean handleMessage(Message msg) {
        // Messages are handled one at a time on the monitor thread, so record, flush and init
        // steps do not interleave.
        switch (msg.what) {
            case HANDLER_ADD_COUNT:
            case HANDLER_ADD_DURATION:
                recordMessage(msg, false);
                break;

            case HANDLER_ADD_DURATION_DROP:
                recordMessage(msg, true);
                break;

            case HANDLER_FLUSH:
                // Without a context the flush does nothing, and recordMessage schedules no flush
                // in that state either.
                if (context != null) {
                    long time = System.currentTimeMillis();
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms; Math.abs also lets a clock moved back
                    // by a day or more trigger a report, and a lastReportTime of 0 reports at the
                    // first flush.
                    if (Math.abs(time - lastReportTime) >= 24 * 60 * 60 * 1000) {
                        // already 1 day
                        List<JSONObject> dataList = RecordUtils.toJsonList(stats);
                        List<MonitorRecord> reportDataLists = new ArrayList<>();
                        for (JSONObject js : dataList) {
                            reportDataLists.add(new MonitorRecord(js));
                        }
                        boolean reported = false;
                        // An empty list or a missing reporter counts as not reported, so stats
                        // keep accumulating.
                        if (reporter != null && reportDataLists.size() != 0) {
                            Log.i("Monitor", "[report]: reportDataLists:" + reportDataLists.size());
                            reported = reporter.report(reportDataLists);
                        }

                        // Only a true return clears the counters and moves the report time; false
                        // keeps everything for the next flush.
                        if (reported) {
                            lastReportTime = time;
                            stats = new HashMap[TYPE_COUNT];
                        }
                    }
                    flushScheduled = false;

                    // backup to file
                    if (store == null) {
                        store = new UgStateProvider(context, "applog_");
                    }
                    // The backup is rewritten on every flush, reported or not, so it mirrors stats
                    // after any reset.
                    File stateFile = new File(store.filePath);
                    if (stateFile.exists()) {
                        stateFile.delete();
                    }
                    List<JSONObject> records = RecordUtils.toJsonList(stats);
                    Log.i("Store", "[saveRecords]: lastReportTS:" + lastReportTime + ",jsonObjects:" + records.size());
                    FileOutputStream outputStream = null;
                    OutputStreamWriter streamWriter = null;
                    BufferedWriter bufferedWriter = null;
                    try {
                        outputStream = new FileOutputStream(store.filePath);
                        streamWriter = new OutputStreamWriter(outputStream, "UTF-8");
                        bufferedWriter = new BufferedWriter(streamWriter);
                        // first line: last report time, then one record per line
                        bufferedWriter.write(lastReportTime + UgStateProvider.LINE_SEPARATOR);
                        for (int i = 0; i < records.size(); i++) {
                            bufferedWriter.write(records.get(i).toString() + UgStateProvider.LINE_SEPARATOR);
                        }
                    } catch (Throwable e) {
                        // Write errors are only logged; the in-memory stats are unaffected.
                        Log.e("Store", "[saveByLine]: ", e);
                    } finally {
                        // Closing the BufferedWriter first flushes its buffer before the inner
                        // streams close.
                        store.closeQuietly(bufferedWriter);
                        store.closeQuietly(streamWriter);
                        store.closeQuietly(outputStream);
                    }
                }
                break;


            // Restores saved stats, rolls stale today buckets into old, merges them with anything
            // recorded before this message ran, then sets lastReportTime and installTime.
            case HANDLER_INIT:
                if (context != null) {
                    // read backup file to restore data
                    if (store == null) {
                        store = new UgStateProvider(context, "applog_");
                    }
                    String path = store.filePath;
                    final List<JSONObject> localRecordList = new ArrayList<>();
                    long ts = 0L;
                    // With no file, ts stays 0 and only the in-memory stats go through the merge.
                    if (!new File(path).exists()) {
                        Log.e("Store", "[loadByLine]: !exists");
                    } else {
                        FileInputStream inputStream = null;
                        InputStreamReader streamReader = null;
                        BufferedReader bufferedReader = null;
                        try {
                            inputStream = new FileInputStream(path);
                            streamReader = new InputStreamReader(inputStream, "UTF-8");
                            bufferedReader = new BufferedReader(streamReader);
                            int lineIndex = 0;
                            String line;
                            // Any parse error ends the loop but keeps the records read so far; a
                            // bad first line ends reading with ts 0 and no records.
                            while ((line = bufferedReader.readLine()) != null) {
                                Log.e("Store", "[loadByLine]:lineIndex:" + lineIndex + ",line:" + line);
                                if (lineIndex == 0) {
                                    ts = Long.parseLong(line);
                                } else {
                                    localRecordList.add(new JSONObject(line));
                                }
                                lineIndex++;
                            }
                        } catch (Exception e) {
                            Log.e("Store", "[close]: ", e);
                        } finally {
                            store.closeQuietly(bufferedReader);
                            store.closeQuietly(streamReader);
                            store.closeQuietly(inputStream);
                        }
                    }
                    Log.i("Store", "[loadRecords]: ts:" + ts + ",jsonObjects:" + localRecordList.size());
                    HashMap[] localStats = new HashMap[TYPE_COUNT];
                    if (localRecordList.size() != 0) {
                        // record to map
                        int eventOrdinal;
                        int state;
                        int totalCount;
                        long duration;
                        long date;
                        for (JSONObject json : localRecordList) {
                            try {
                                // An unknown name makes valueOf throw and the row is skipped; a
                                // missing key or state reads as monitor_default.
                                eventOrdinal = EventType2.valueOf(json.optString("key", EventType2.monitor_default.name())).ordinal();
                                state = EventState.valueOf(json.optString("state", EventState.monitor_default.name())).ordinal();
                            } catch (Throwable e1) {
                                continue;
                            }
                            totalCount = json.optInt("total", 0);
                            duration = json.optLong("duration", -1);
                            date = json.optLong("date", 0);
                            // Rows without a date are discarded.
                            if (date != 0) {
                                MonitorHandler.MonitorStat stat = new MonitorHandler.MonitorStat(date);
                                stat.count = totalCount;
                                stat.duration = duration;
                                HashMap statMap = localStats[eventOrdinal];
                                if (statMap == null) {
                                    statMap = new HashMap();
                                    localStats[eventOrdinal] = statMap;
                                }
                                statMap.put(state, stat);
                            } else {
                                continue;
                            }
                        }

                        // 不是同一天的, 要重新归零
                        for (int i = 0; i < localStats.length; ++i) {
                            HashMap statMap = localStats[i];
                            if (statMap == null) {
                                continue;
                            }
                            // Iterates a copy because the loop puts today and old entries into
                            // statMap.
                            Set<Map.Entry<Integer, MonitorStat>> its = new HashMap<Integer, MonitorStat>(statMap).entrySet();
                            for (Map.Entry<Integer, MonitorStat> escrow : its) {
                                state = escrow.getKey();
                                EventState eventState = EventState.getStateById(state);
                                EventState today = EventState.getTodayState(eventState);
                                EventState old = EventState.getOldState(eventState);
                                if (today == null || old == null) {
                                    continue;
                                }
                                MonitorStat todayStat = (MonitorStat) statMap.get(today.ordinal());
                                MonitorStat oldStat = (MonitorStat) statMap.get(old.ordinal());
                                // Same rollover as in recordMessage. Example: a saved
                                // success_today with count 3 from an earlier day and success_old
                                // with count 7 give success_old 10 and an empty success_today.
                                if (todayStat != null && !MonitorUtils.isAfterDayStart(todayStat.date)) {
                                    // 날짜가 오늘이 아닌 경우
                                    oldStat = RecordUtils.merge(todayStat, oldStat);

                                    todayStat = new MonitorStat();
                                    todayStat.duration = -1;
                                }
                                statMap.put(today.ordinal(), todayStat);
                                statMap.put(old.ordinal(), oldStat);
                            }
                        }
                    }

                    // merge
                    HashMap[][] statsArray = new HashMap[][]{localStats, stats};
                    HashMap[] targetStats = new HashMap[TYPE_COUNT];
                    for (HashMap[] statsSet : statsArray) {
                        for (int i = 0; i < statsSet.length; ++i) {
                            HashMap statMap = statsSet[i];
                            if (statMap == null || statMap.size() == 0) {
                                continue;
                            }
                            Set<Map.Entry<Integer, MonitorStat>> entrySets = statMap.entrySet();
                            for (Map.Entry<Integer, MonitorStat> entry : entrySets) {
                                int state = entry.getKey();
                                MonitorStat stat = entry.getValue();

                                HashMap targetStatMap = targetStats[i];
                                if (targetStatMap == null) {
                                    targetStatMap = new HashMap(4);
                                    targetStats[i] = targetStatMap;
                                }
                                MonitorStat targetStat = (MonitorStat) targetStatMap.get(state);
                                if (targetStat == null) {
                                    targetStat = new MonitorStat();
                                    targetStat.duration = -1;
                                }
                                if (stat != null) {
                                    // merge to stat
                                    targetStat.count += stat.count;
                                    // Duration -1 means none: the target adopts the incoming
                                    // value, and an incoming -1 leaves an existing sum alone.
                                    // Example: count 2 with -1 plus count 3 with 50 gives count 5,
                                    // duration 50.
                                    if (targetStat.duration == -1) {
                                        targetStat.duration = stat.duration;
                                    } else {
                                        if (stat.duration != -1) {
                                            targetStat.duration += stat.duration;
                                        }
                                    }
                                    targetStatMap.put(state, targetStat);
                                }
                            }
                        }
                    }
                    // lastReportTime then comes from the file, or 0 without one, so the next flush
                    // attempts a report.
                    stats = targetStats;

                    // 处理 lastReportTime
                    lastReportTime = ts;


                    SharedPreferences sp = context.getSharedPreferences("applog_monitor", Context.MODE_PRIVATE);
                    installTime = sp.getLong("monitor_install_time3", 0);
                    // A missing, non-positive or future install time is replaced with now and
                    // saved, fixing the moment addEventDuration compares against.
                    if (installTime <= 0 || installTime > System.currentTimeMillis()) {
                        installTime = System.currentTimeMillis();
                        sp.edit().putLong("monitor_install_time3", installTime).apply();
                    }
                    Log.d("Monitor", "loadInstallTimeOrSaveNow[:296]: mInstallTime = " + installTime);
                }

                break;

            default:
                break;

        }


        // Returns true for every code, so the Handler's own handleMessage is not called.
        return true;
    }
    //endregion

    //region Stats存储类

    public static class MonitorStat {
        /**
         * Duration -1 marks a count-only bucket; the no-argument constructor stamps the current
         * time, which the rollover checks compare against the start of the day.
         */
        public long date;  // 日期
        public int count;  //次数
        public long duration;   // 总耗时

        public MonitorStat(long date) {
            this.date = date;
        }

        public MonitorStat() {
            this.date = System.currentTimeMillis();
        }
    }
    //endregion
}
