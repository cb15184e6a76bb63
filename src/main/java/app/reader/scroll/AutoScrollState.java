/*
 * Mutable state shared by the auto-reading listeners: the pager to scroll, the frame-rate
 * estimate, the fractional scroll carried between frames, and the speed mode.
 */
package app.reader.scroll;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.WindowManager;

import app.share.util.ShareUtils;
import com.belnevio.reader.lib.pager.FramePager;

public class AutoScrollState {
    public ValueAnimator animator;

    public FramePager framePager;

    public int mode = 0;
    /**
     * Stays -1 until the first frame; AutoScrollUpdateListener measures a frame gap only once this
     * is positive.
     */
    public long lastUpdateTime = -1;
    public int refreshRate;
    public float scrollRemainder;
    public int speedMode = 3;
    public long lastLogTime = SystemClock.elapsedRealtime();

    public AutoScrollState(FramePager framePager) {
        this.framePager = framePager;
        // Starts from the display refresh rate, truncated to an int (59.94 Hz gives 59); the
        // update listener then replaces it with measured rates.
        this.refreshRate = (int) ((WindowManager) framePager.getContext().getApplicationContext().getSystemService("window")).getDefaultDisplay().getRefreshRate();
        ShareUtils.logReaderDebug("屏幕刷新率为: %dHz", Integer.valueOf(this.refreshRate));
    }
}
