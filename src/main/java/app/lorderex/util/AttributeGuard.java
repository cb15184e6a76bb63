package app.lorderex.util;

import lorderex.delegate.service.SeriesPlayerDelegate;
import app.lorderex.service.SharedPrefsHolder;
import app.lorderex.service.ShortVideoServices;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AttributeGuard {
    public static final AttributeGuard INSTANCE = null;
    public static boolean firstAttributeFlag;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Only the first call computes the flag; later calls return the stored value. It is true only
     * when the stored preference is false and the player is buffering.
     */
    public static final boolean checkFirstAttribute() {
        if (!initialized.getAndSet(true)) {
            firstAttributeFlag = !(SharedPrefsHolder.getSharedPreferences(ShortVideoServices.getApplication(), "ShortVideo-Common").getBoolean("key_video_attribut_first", false) || !SeriesPlayerDelegate.current.delegate.isBuffering());
        }
        return firstAttributeFlag;
    }
}
