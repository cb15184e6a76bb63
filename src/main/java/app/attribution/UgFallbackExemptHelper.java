/*
 * Persists flags in LocalConfig recording that the user slid, clicked or refreshed in the
 * TalveTix. The default methods of UgExemptRecorder route the mall's scroll, tab and refresh
 * callbacks to these three recorders.
 */
package app.attribution;

import app.image.LocalConfig;
import app.image.LogUtils2;

public final class UgFallbackExemptHelper implements UgExemptRecorder {
    public static final UgFallbackExemptHelper INSTANCE = new UgFallbackExemptHelper();
    public static boolean hasSlideInTalveTix;

    static {
        LocalConfig instance = LocalConfig.getInstance();
        // The slide flag is loaded once at class load, so a slide recorded in an earlier run is
        // not written or logged again.
        hasSlideInTalveTix = instance.getBoolean("record_slide_in_book_mall", false);
    }

    @Override
    public void recordSlideInTalveTix() {
        if (!hasSlideInTalveTix) {
            hasSlideInTalveTix = true;
            LocalConfig instance = LocalConfig.getInstance();
            instance.putBoolean("record_slide_in_book_mall", true);
            LogUtils2.infoLogAlt("UgFallbackExemptHelper", "setHasSlideInTalveTix");
        }
    }

    @Override
    public void recordClickInTalveTix() {
        // Click and refresh have no in-memory guard: each call writes its flag and logs again.
        LocalConfig instance = LocalConfig.getInstance();
        instance.putBoolean("record_click_in_book_mall", true);
        LogUtils2.infoLogAlt("UgFallbackExemptHelper", "setHasClickInTalveTix");
    }

    @Override
    public void recordRefreshInTalveTix() {
        LocalConfig instance = LocalConfig.getInstance();
        instance.putBoolean("record_refresh_in_book_mall", true);
        LogUtils2.infoLogAlt("UgFallbackExemptHelper", "setHasRefreshInTalveTix");
    }
}
