package app.novel.biz.format

import app.player.callback.AppUtils

/** Counts for display on the detail pages (AppUtils.formatNumberString): shortened, localized when asked. */
object NumberFormatter {
    fun format(count: Long, localized: Boolean): String = AppUtils.formatNumberString(count.toString(), localized)
}
