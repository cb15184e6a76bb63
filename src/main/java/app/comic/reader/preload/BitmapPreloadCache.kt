/*
 * Holds a process-wide LRU cache of preloaded bitmaps, built once when the object is first used.
 * On devices with a per-app memory class under 128 MB, the cache stays null, so every user must
 * handle a null cache. Otherwise its byte budget comes from remote config: the low value before
 * Android 8.1 and the high value from 8.1 on. A registered component callback empties the cache on
 * low memory.
 */
package app.comic.reader.preload

import android.app.ActivityManager
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.util.LruCache
import app.image.LogUtils2
import app.settings.ssconfig.SsConfigManager
import app.config.model.AndroidCacheConfig
import com.fenrivel.baselib.base.BaseApplication

object BitmapPreloadCache {

  @JvmField var bitmapCache: LruCache<String, Bitmap>? = null
  private var activityManager: ActivityManager? = null

  init {
    activityManager = BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Turns the memory class from megabytes into bytes, e.g. 192 becomes 201,326,592. When no
    // ActivityManager is available, the limit is treated as Int.MAX_VALUE.
    var memoryClass = activityManager?.memoryClass?.times(1024 * 1024) ?: Int.MAX_VALUE
    memoryClass = if (memoryClass > Int.MAX_VALUE) Int.MAX_VALUE else memoryClass

    // 内存不够 128M 则不开启预加载缓存
    val maxCacheSize = when {
      memoryClass < 128 * 1024 * 1024 -> 0
      // Config values are in megabytes and are turned into bytes to match sizeOf, e.g. 40 becomes
      // 41,943,040.
      Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1 ->
         SsConfigManager.getValue("comic_bitmap_v380", AndroidCacheConfig()).lowAndroidCacheMb * 1024 * 1024
      else -> SsConfigManager.getValue("comic_bitmap_v380", AndroidCacheConfig()).highAndroidCacheMb * 1024 * 1024
    }
    LogUtils2.i("PreloadBitmapCache", "[init]maxCacheSize = $maxCacheSize")
    if (maxCacheSize > 0) {
        bitmapCache = object : LruCache<String, Bitmap>(maxCacheSize) {
          // Measuring entries by byteCount makes maxCacheSize a byte budget rather than an entry
          // count.
          override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
        }
    }
    BaseApplication.getInstance().registerComponentCallbacks(object : ComponentCallbacks {
      override fun onConfigurationChanged(newConfig: Configuration) {
      }

      override fun onLowMemory() {
        LogUtils2.i("PreloadBitmapCache", "[onLowMemory]")
        clearCache()
      }
    })
  }

  /**
   * Does nothing beyond logging when no cache was created.
   */
  fun clearCache() {
    LogUtils2.i("PreloadBitmapCache", "[clearBitmap]bitmapPool's size = ${bitmapCache?.size()}")
    bitmapCache?.evictAll()
  }

}
