/*
 * One-shot layout listener for the reader menu. After the first global layout it unregisters
 * itself and works out whether the main-thread optimization is enabled. When it is off, the
 * layout's window position is posted as an UnderlineRange on the message bus. Finally any
 * chapter-before ad popup is closed.
 */
package app.reader.menu.download;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.config.model.OptEnableConfig2;
import app.config.model.ReaderMainThreadConfig;
import app.reader.underline2.UnderlineRange;
import app.settings.ssconfig.SsConfigManager;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.advert.chapterbeforead.api.ChapterBeforeAdDelegator;
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

public final class MenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FrameLayout layout;

    public final ReaderMenuDialog dialog;

    public MenuLayoutListener(FrameLayout layout, ReaderMenuDialog dialog) {
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first stops later layout passes from posting the range or closing
        // the popup again.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // With a value already cached in the static field, both remote config reads are skipped
        // and later listeners reuse the stored result.
        Boolean cachedEnable = ReaderMainThreadConfig.cachedEnable;
        boolean enable;
        if (cachedEnable != null) {
            enable = cachedEnable;
        } else {
            // 首次读取后缓存结果
            ReaderMainThreadConfig config = new ReaderMainThreadConfig(false, false, 3);
            OptEnableConfig2 reversalConfig = SsConfigManager.getValue("fizzo_quality_reversal_2024", new OptEnableConfig2(false, 1));
            // reader_main_thread_opt_v454 is only consulted when the reversal switch is on;
            // otherwise the locally built default decides the result.
            if (reversalConfig.isEnable()) {
                config = SsConfigManager.getValue("reader_main_thread_opt_v454", config);
            }
            enable = config.getEnable();
            ReaderMainThreadConfig.cachedEnable = enable;
        }
        if (!enable) {
            int[] location = new int[2];
            // The array is filled as [x, y] relative to the window, and these two numbers become
            // the posted range.
            layout.getLocationInWindow(location);
            BusProvider.post(new UnderlineRange(location[0], location[1]));
        }

        // 关闭弹窗
        ChapterBeforeAdDelegator.INSTANCE.closePopup(dialog.readerContext3);
    }
}
