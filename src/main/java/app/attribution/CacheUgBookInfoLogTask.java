/*
 * Runnable that passes a fixed key under "public_dir" to AppUtils.clearCacheEntry, then logs the
 * owner's cachedBookModel as UgBookInfoLoader last stored it.
 */
package app.attribution;

import app.image.LogUtils2;
import app.player.callback.AppUtils;

public final class CacheUgBookInfoLogTask implements Runnable {
    public final UgManager owner;

    public CacheUgBookInfoLogTask(UgManager ugManager) {
        this.owner = ugManager;
    }

    @Override
    public final void run() {
        AppUtils.clearCacheEntry("0", "public_dir", "key_cached_ug_book_info_for");
        LogUtils2.infoLogAlt("UgManager", "has cached ug book info: " + ((Object) this.owner.cachedBookModel));
    }
}
