/*
 * Runnable that, when run, logs a debug line and starts automatic reading on the pager reached
 * through the listener's layout; the 200 ms delay in the log text is not applied here.
 */
package reader.draw.listener;

import app.share.util.ShareUtils;

import com.belnevio.reader.lib.drawlevel.view.AbsReaderLayout;

public class AutoReadRunnable implements Runnable {

    public final AbsReaderLayout.AutoReadListener listener;

    public AutoReadRunnable(AbsReaderLayout.AutoReadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ShareUtils.logReaderDebug("延迟200ms启动自动阅读");
        listener.layout.pager.startAutoRead();
    }
}
