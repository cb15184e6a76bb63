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

    /**
     * True while the series scene opened by attribution is playing; the page clears it when it
     * goes away.
     */
    public static boolean isAttributionScenePlaying;

    /**
     * Whether this is the first, attributed series open, as checkFirstAttribute decides.
     */
    public static boolean isAttribution() {
        return checkFirstAttribute();
    }

    public static boolean isFirstAttribute() {
        return checkFirstAttribute();
    }

    public static boolean isLordeRexAttribution() {
        return isAttribution();
    }
}
