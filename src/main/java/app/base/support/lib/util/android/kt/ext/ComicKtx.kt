package app.base.support.lib.util.android.kt.ext

import android.content.Context
import android.view.View
import app.share.util.ShareUtils
import java.lang.reflect.Field
import java.lang.reflect.Method

// Kotlin helpers of the comic reader: its log lines (through ShareUtils' comic log), margins and
// reflection lookups.

fun logComicWarn(format: String, vararg args: Any?) = ShareUtils.logComicWarn(format, *args)

fun logComicError(format: String, vararg args: Any?) = ShareUtils.logComicError(format, *args)

/** A tagged error line: the tag leads the message in the comic log. */
fun logComicError(tag: String, message: String) = ShareUtils.logComicError("[%s] %s", tag, message)

fun logComicLevel(priority: Int, tag: String, format: String, vararg args: Any?) =
    ShareUtils.logComicLevel(priority, tag, format, *args)

val Context.screenWidth: Int get() = resources.displayMetrics.widthPixels

/** Sets the start and top margins; a null keeps the current one. */
fun View.updateMargin(start: Int? = null, top: Int? = null) =
    ShareUtils.updateMargin(this, start, top, null, null, 0)

/**
 * The field [name] declared on [clazz] or, with a scope above 1, on up to scope - 1 of its
 * superclasses as well. Throws NoSuchFieldException when none declares it.
 */
fun getFieldByScope(clazz: Class<*>, name: String, scope: Int): Field {
    var current: Class<*>? = clazz
    var level = 0
    while (current != null && level < scope) {
        try {
            return current.getDeclaredField(name)
        } catch (e: NoSuchFieldException) {
            current = current.superclass
            level++
        }
    }
    throw NoSuchFieldException("$name in $clazz (scope $scope)")
}

/** The method [name] with [parameterTypes], looked up like [getFieldByScope]. */
fun getMethodByScope(clazz: Class<*>, name: String, parameterTypes: Array<Class<*>>, scope: Int): Method {
    var current: Class<*>? = clazz
    var level = 0
    while (current != null && level < scope) {
        try {
            return current.getDeclaredMethod(name, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            current = current.superclass
            level++
        }
    }
    throw NoSuchMethodException("$name in $clazz (scope $scope)")
}
