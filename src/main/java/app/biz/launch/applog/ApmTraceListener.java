package app.biz.launch.applog;

/**
 * The trace listener handed to the APM start config. Its callers call none of its members.
 */
public class ApmTraceListener {
}
