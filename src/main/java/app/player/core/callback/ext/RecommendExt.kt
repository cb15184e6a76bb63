package app.player.core.callback.ext

import app.player.callback.AppUtils
import java.io.Serializable

/** The report extras of the page that target (a context or view) belongs to. */
fun getExtra(target: Any?): Map<String, Serializable> = AppUtils.getPageExtras(target)

/** The elements from fromIndex up to toIndex, both clamped to the list; empty for null. */
fun <T> subListSafe(list: List<T>?, fromIndex: Int, toIndex: Int): List<T> = AppUtils.safeSubList(list, fromIndex, toIndex)
