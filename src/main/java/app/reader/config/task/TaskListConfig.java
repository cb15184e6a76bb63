package app.reader.config.task;

import b.j.d.w.b_2;
import java.util.List;

public final class TaskListConfig {

    // 刷新间隔时间（毫秒）
    @b_2("refresh_min_interval_time_ms")
    private final long refreshMinIntervalTimeMs;

    @b_2("task_page_schema")
    private String taskPageSchema;

    @b_2("gold_box_schema")
    private String goldBoxSchema;

    @b_2("schema_withdraw_page")
    private String schemaWithdrawPage;

    @b_2("long_check_in_schema")
    private String longCheckInSchema;

    @b_2("app_widget_gold_tasks_guide_max_times")
    private final int appWidgetGoldTasksGuideMaxTimes;

    @b_2("app_widget_gold_tasks_guide_min_gap_times")
    private final int appWidgetGoldTasksGuideMinGapTimes;

    @b_2("enable_polaris_region_list")
    private List<String> enablePolarisRegionList;

    @b_2("task_list_delay_time_second")
    private final int taskListDelayTimeSecond;

    @b_2("net_rentarex_after_age_confirmed")
    private final boolean netRequestAfterAgeConfirmed;

    @b_2("report_daily_reading_time_interval_min")
    private int reportDailyReadingTimeIntervalMin;

    @b_2("net_rentarex_timeout_ms")
    private final long netRequestTimeoutMs;

    @b_2("task_list_break_up_time_slot_ms")
    private List<Long> taskListBreakUpTimeSlotMs;

    /**
     * Only the listed fields get defaults. The schema strings and both lists stay null until
     * assigned, so readers must handle null.
     */
    public TaskListConfig() {
        // 300 seconds is a 5-minute delay.
        this.taskListDelayTimeSecond = 300;
        this.netRequestAfterAgeConfirmed = true;
        this.reportDailyReadingTimeIntervalMin = 5;
        // 5000 ms is a 5-second timeout.
        this.netRequestTimeoutMs = 5000L;
        this.appWidgetGoldTasksGuideMaxTimes = 3;
        this.appWidgetGoldTasksGuideMinGapTimes = 3;
        // The default is -1, not 0, so a positive value can be told apart from this default.
        this.refreshMinIntervalTimeMs = -1L;
    }

    public final int getAppWidgetGoldTasksGuideMaxTimes() {
        return this.appWidgetGoldTasksGuideMaxTimes;
    }

    public final int getAppWidgetGoldTasksGuideMinGapTimes() {
        return this.appWidgetGoldTasksGuideMinGapTimes;
    }
}
