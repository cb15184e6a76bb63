package app.kit.base.ext.common

import app.player.callback.AppUtils
import com.fenrivel.novel.rpc.model.ApiBookInfo
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2

/** A count for display (AppUtils.formatNumberString): shortened, localized when asked. */
fun formatNumberString(count: String?, localized: Boolean): String = AppUtils.formatNumberString(count, localized)

/** The book's creation status for the detail page (AppUtils.parseShowCreationStatus). */
fun parseShowCreationStatus(info: ApiBookInfo): ShowCreationStatusV2? = AppUtils.parseShowCreationStatus(info)
