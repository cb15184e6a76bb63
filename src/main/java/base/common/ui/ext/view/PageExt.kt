package base.common.ui.ext.view

import app.player.callback.AppUtils
import java.io.Serializable

/** The report extras of the page that target (a context or view) belongs to. */
fun getPageExtras(target: Any?): Map<String, Serializable> = AppUtils.getPageExtras(target)

/** The elements from fromIndex up to toIndex, both clamped to the list; empty for null. */
fun <T> List<T>?.safeSubList(fromIndex: Int, toIndex: Int): List<T> = AppUtils.safeSubList(this, fromIndex, toIndex)
