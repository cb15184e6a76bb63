package app.cache

import android.os.FileObserver
import android.util.LruCache

class FileObserverLruCache(
    val host: AccountCallHelper,
    initialCapacity: Int,
    maxSize: Int
) :
    LruCache<String?, ByteArray?>(maxSize) {

    override fun entryRemoved(evicted: Boolean, key: String?, oldValue: ByteArray?, newValue: ByteArray?) {
        super.entryRemoved(evicted, key, oldValue, newValue)
        // the entry is gone rather than replaced, so its file no longer needs watching
        if (newValue == null) {
            val observer = host.observers[key]
            observer?.stopWatching()
            host.observers.remove(key)
        }
    }

    /**
     * Entries are weighed by byte length, so maxSize caps total bytes rather than entry count; a
     * null value weighs nothing.
     */
    override fun sizeOf(key: String?, value: ByteArray?): Int {
        return value?.size ?: 0
    }
}
