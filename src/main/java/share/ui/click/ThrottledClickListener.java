/*
 * Passes a click on to onThrottledClick only while clickable is true, then blocks further clicks
 * until resetTask runs on the main looper delayMillis later (500 ms by default).
 */
package share.ui.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

//关键 节流类
public abstract class ThrottledClickListener implements View.OnClickListener {
    public boolean clickable = true;
    public final Runnable resetTask = new ClickResetTask(this);
    public long delayMillis = 500L;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onClick(View v) {
        if (clickable) {
            clickable = false;
            // Scheduled before the callback, so clicks reopen even if onThrottledClick throws.
            handler.postDelayed(resetTask, delayMillis);
            onThrottledClick(v);
        }
    }

    public abstract void onThrottledClick(View v);
}
