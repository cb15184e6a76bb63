package app.log

import app.image.LogUtils2

/** Short names for the app's log levels, as the comment pages call them. */
fun logDebugInfo(tag: String, msg: String) = LogUtils2.debugLog(tag, msg)

fun logInfo(tag: String, msg: String) = LogUtils2.infoLog(tag, msg)

fun logErrorInfo(tag: String, msg: String) = LogUtils2.errorLog(tag, msg)
