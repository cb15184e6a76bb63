package monitor.analyse

/**
 * Builds a fluency monitor config from the switch, the report callback and the threshold in ms;
 * the category map, recorder factory and ignored holders take MonitorConfig's defaults.
 */
fun fluencyMonitorConfig(
    enabled: Boolean,
    reportCallback: MonitorReportCallback,
    commonCategoryInfo: Map<String, Any>?,
    durationRecorderFactory: Function0<MetricData>?,
    timeoutMillis: Long
): MonitorConfig = MonitorConfig(
    enabled, reportCallback, commonCategoryInfo, durationRecorderFactory, timeoutMillis,
    null, null, null, false, false, 4 or 8 or 128
)
