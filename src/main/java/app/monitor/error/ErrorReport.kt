package app.monitor.error

/** A failure to report for a container: its code, message, scene and business tag. */
class ErrorReport(val code: Int, val message: String, val sceneName: String, val bizTag: String)
