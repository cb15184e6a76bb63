package app.text

import app.monitor.util.MonitorUtils

/** MonitorUtils.isEmptyString as an extension, as the comment pages call it. */
fun String?.isEmptyString(): Boolean = MonitorUtils.isEmptyString(this)
