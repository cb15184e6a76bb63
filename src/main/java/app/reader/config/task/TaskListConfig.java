/*
 * Gson model for task-list and reward-page settings, covering schema strings, region lists,
 * delays, timeouts and guide limits. The no-arg constructor supplies defaults for the numeric and
 * boolean fields. The string and list fields stay null unless the JSON sets them. Only the two
 * app-widget guide limits have getters here.
 */
package app.reader.config.task;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class TaskListConfig {

    // 刷新间隔时间（毫秒）
    @SerializedName("refresh_min_interval_time_ms")
    private final long refreshMinIntervalTimeMs;

    @SerializedName("task_page_schema")
    private String taskPageSchema;

    @SerializedName("gold_box_schema")
    private String goldBoxSchema;

    @SerializedName("schema_withdraw_page")
    private String schemaWithdrawPage;

    @SerializedName("long_check_in_schema")
    private String longCheckInSchema;

    @SerializedName("app_widget_gold_tasks_guide_max_times")
    private final int appWidgetGoldTasksGuideMaxTimes;

    @SerializedName("app_widget_gold_tasks_guide_min_gap_times")
    private final int appWidgetGoldTasksGuideMinGapTimes;

    @SerializedName("enable_polaris_region_list")
    private List<String> enablePolarisRegionList;

    @SerializedName("task_list_delay_time_second")
    private final int taskListDelayTimeSecond;

    @SerializedName("net_rentarex_after_age_confirmed")
    private final boolean netRequestAfterAgeConfirmed;

    @SerializedName("report_daily_reading_time_interval_min")
    private int reportDailyReadingTimeIntervalMin;

    @SerializedName("net_rentarex_timeout_ms")
    private final long netRequestTimeoutMs;

    @SerializedName("task_list_break_up_time_slot_ms")
    private List<Long> taskListBreakUpTimeSlotMs;

    /**
     * Gson runs this before reading, so these values hold for any key the JSON leaves out.
     * refreshMinIntervalTimeMs defaults to -1 and netRequestAfterAgeConfirmed defaults to true.
     */
    public TaskListConfig() {
        this.taskListDelayTimeSecond = 300;
        this.netRequestAfterAgeConfirmed = true;
        this.reportDailyReadingTimeIntervalMin = 5;
        this.netRequestTimeoutMs = 5000L;
        this.appWidgetGoldTasksGuideMaxTimes = 3;
        this.appWidgetGoldTasksGuideMinGapTimes = 3;
        this.refreshMinIntervalTimeMs = -1L;
    }

    public final int getAppWidgetGoldTasksGuideMaxTimes() {
        return this.appWidgetGoldTasksGuideMaxTimes;
    }

    public final int getAppWidgetGoldTasksGuideMinGapTimes() {
        return this.appWidgetGoldTasksGuideMinGapTimes;
    }
}
