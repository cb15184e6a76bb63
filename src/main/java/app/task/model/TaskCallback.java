package app.task.model;

/**
 * The launch periods that InitScheduler.onPeriodStart and onPeriodEnd mark. Each period has the
 * two stage markers name() + "_START" and name() + "_END" in AppInitTaskGraph; a task record names
 * here the period whose _END marker waits for it, or NONE when no marker waits for it.
 */
public enum TaskCallback {
    NONE,
    APP_ATTACHBASE2SUPER,
    APP_SUPER2ATTACHBASEEND,
    APP_ONCREATE2SUPER,
    APP_SUPER2ONCREATEEND,
    SPLASH_ONCREATE2SUPER,
    SPLASH_SUPER2ONCREATEEND,
    SPLASH_ONRESUME2SUPER,
    SPLASH_SUPER2ONRESUMEEND,
    MAIN_ONCREATE2SUPER,
    MAIN_SUPER2ONCREATEEND,
    MAIN_ONRESUME2SUPER,
    MAIN_SUPER2ONRESUMEEND
}
