/*
 * Gson-bound set of ad frequency settings: display limits, chapter and page step counts, timeouts,
 * a preload switch, and daily or total thresholds. Every field is a primitive, so any key missing
 * from the JSON leaves its field at 0 or false.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AdFreqControl implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("ad_mix_interval_seconds")
    public int adMixIntervalSeconds;
    @SerializedName("ad_show_max_times")
    public int adShowMaxTimes;
    @SerializedName("chapter_step_num")
    public int chapterStepNum;
    @SerializedName("chase_chapter_countdown_page")
    public int chaseChapterCountdownPage;
    @SerializedName("enable_preload")
    public boolean enablePreload;
    @SerializedName("insert_after_not_show_page")
    public int insertAfterNotShowPage;
    @SerializedName("insert_before_not_show_page")
    public int insertBeforeNotShowPage;
    @SerializedName("load_ad_timeout")
    public int loadADTimeout;
    @SerializedName("lock_chapter_not_show_insert")
    public int lockChapterNotShowInsert;
    @SerializedName("page_step_num")
    public int pageStepNum;
    /**
     * The JSON key is reload_timeout although the field is named preloadTimeout; the annotation
     * sets the wire name, so only the annotation must match the server.
     */
    @SerializedName("reload_timeout")
    public int preloadTimeout;
    @SerializedName("start_book_shelf_index")
    public int startBookShelfIndex;
    @SerializedName("start_chapter_index")
    public int startChapterIndex;
    @SerializedName("user_daily_min_chapter_count")
    public int userDailyMinChapterCount;
    @SerializedName("user_daily_start_chapter_index")
    public int userDailyStartChapterIndex;
    @SerializedName("user_daily_start_time_seconds")
    public int userDailyStartTimeSeconds;
    @SerializedName("user_total_start_chapter_index")
    public int userTotalStartChapterIndex;
}
