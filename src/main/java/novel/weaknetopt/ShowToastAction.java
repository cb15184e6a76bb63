/*
 * Task that shows the switch-to-data toast, then stores the current time as the last toast time
 * and the count it was built with plus one.
 */
package novel.weaknetopt;

import app.image.ToastUtils;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowToastAction extends Lambda implements Function0 {
    public final int toastDisplayCount;

    @Override
    public final Object invoke() {
        ToastUtils.showToast(BaseApplication.getAppContext().getString(ebooks.reader.mytopia.R.string.settings_switch_to_data_toast), 1, null);
        WeakNetOptManager.INSTANCE.getPreferences().edit().putLong("wifi_lte_last_toast_time", System.currentTimeMillis()).apply();
        // The count is the value captured when the task was posted, not a fresh read: a captured 2
        // stores 3.
        WeakNetOptManager.INSTANCE.getPreferences().edit().putInt("wifi_lte_toast_display_count", this.toastDisplayCount + 1).apply();
        return Unit.INSTANCE;
    }

    public ShowToastAction(int i) {
        super(0);
        this.toastDisplayCount = i;
    }
}
