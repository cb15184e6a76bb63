/*
 * Computes Fresco bitmap memory-cache limits from the per-app memory class that ActivityManager
 * reports, and recomputes them on every get call.
 */
package app.image.monitor.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.facebook.common.internal.Supplier
import com.facebook.common.util.ByteConstants
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.fenrivel.baselib.base.BaseApplication

class MemoryCacheParamsSupplier : Supplier<MemoryCacheParams> {

    private val activityManager: ActivityManager? =
        BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    override fun get(): MemoryCacheParams {

        // memoryClass is in megabytes and is converted to bytes here. Without an ActivityManager
        // the value is treated as Int.MAX_VALUE, which takes the fraction branch.
        val memoryClass = activityManager?.memoryClass?.let {
            val totalMemory = it * ByteConstants.MB
            if (totalMemory <= Int.MAX_VALUE) {
                totalMemory
            } else {
                Int.MAX_VALUE
            }
        } ?: Int.MAX_VALUE

        /* Use 1/4th of the available memory for memory cache (1/6th before Android O).
        * Devices with little memory get a fixed small cache. */

        val MAX_MEMORY_LIMIT: Int
        // For example, a 48 MB class falls in the second band and gets a fixed 6 MB, while 256 MB
        // on Android O or later gets 64 MB.
        MAX_MEMORY_LIMIT = when {
            //32M
            memoryClass < 32 * ByteConstants.MB -> {
                4 * ByteConstants.MB
            }
            //64M
            memoryClass < 64 * ByteConstants.MB -> {
                6 * ByteConstants.MB
            }
            else -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    memoryClass / 6
                } else {
                    memoryClass / 4
                }
            }
        }

        // The arguments are, in order: max cache bytes, 256 max entries, an eviction queue a
        // quarter of the cache size, and no cap on eviction queue entries or on single entry size.
        return MemoryCacheParams(
            MAX_MEMORY_LIMIT,
            256,
            MAX_MEMORY_LIMIT / 4,
            Int.MAX_VALUE,
            Int.MAX_VALUE
        )

    }
}
