/*
 * Supplies the page-edge tap ratio to PageClickHandler from a config group that is read from
 * SsConfigManager on every call. Group 1 uses 0.33. Group 2 uses a fixed 108 dp zone as a share of
 * the pager width. Any other group, including the default group 0, uses 0.38.
 */
package app.reader.chapter;

import android.view.ViewGroup;

import app.config.model.GroupConfig6;
import app.settings.ssconfig.SsConfigManager;
import app.reader.scroll.TouchEventHandler;
import app.player.callback.AppUtils;
import reader.click.PageClickHandler;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;

public final class HotZoneRatioProvider extends PageClickHandler {
    public final TouchEventHandler readerLayout;

    public HotZoneRatioProvider(TouchEventHandler readerLayout) {
        super(readerLayout);
        this.readerLayout = readerLayout;
    }

    @Override
    public float getEdgeRatio() {
        Object value = SsConfigManager.getValue("reader_hot_zone_v448", new GroupConfig6(0, 1));
        GroupConfig6 model = (GroupConfig6) value;
        float ratio = 0.38f;
        switch (model.getGroup()) {
            case 1:
                ratio = 0.33f;
                break;
            case 2:
                TouchEventHandler handler = readerLayout;
                ReaderViewLayout layout;
                if (handler instanceof ReaderViewLayout) {
                    layout = (ReaderViewLayout) handler;
                } else {
                    layout = null;
                }
                if (layout != null) {
                    ViewGroup pager = layout.getPager();
                    if (pager != null && pager.getMeasuredWidth() != 0) {
                        // Example: if dpToPx gives 324 px for 108 dp, a 1080 px pager gives 0.3.
                        // If the handler is not a ReaderViewLayout, has no pager, or the pager is
                        // not yet measured (width 0), 0.38 is kept, which also avoids dividing by
                        // zero.
                        ratio = (float) AppUtils.dpToPx(BaseApplication.getAppContext(), 108) / pager.getMeasuredWidth();
                    }
                }
                break;
        }
        return ratio;
    }

}
