package app.core.novel.startup.popup;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.fenrivel.novel.pop.PopTaskManager;

/**
 * The startup popup check of the main screen: it shows the next queued popup of the activity
 * unless another popup (One Tap, say) was already shown.
 */
public final class AppStartup {
    private static final AppStartup INSTANCE = new AppStartup();

    /** Set by a page that showed a popup of its own; the startup check then shows nothing. */
    public boolean hasOtherPopupShown;

    public static AppStartup getInstance() {
        return INSTANCE;
    }

    public void checkShowPopup(Activity activity) {
        if (hasOtherPopupShown || activity == null || activity.isFinishing()) {
            return;
        }
        if (activity instanceof LifecycleOwner) {
            PopTaskManager.getInstance().tryShowPop((LifecycleOwner) activity);
        }
    }
}
