/*
 * One-shot listener that continues a selection drag after a page turn. On the first layer-change
 * event it unregisters itself. If the helper is still dragging (mode 2) and the new layer is an
 * original page, it finds the edge line in mode 2, updates the selection to it, then runs any
 * pending action once.
 */
package reader.marking;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;

import app.share.util.ShareUtils;
import reader.args.LayerChangeArgs;
import app.reader.dispatch.Listener;
import reader.page.data.PageData;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import app.reader.scroll.AbstractPageController;

public class MarkingPageTurnListener implements Listener {

    public final boolean reverse;
    public final AbstractPageController readerView;
    public final SelectionHelper owner;

    public MarkingPageTurnListener(SelectionHelper owner, AbstractPageController readerView, boolean reverse) {
        this.owner = owner;
        this.readerView = readerView;
        this.reverse = reverse;
    }

    @Override
    public void onEvent(@NonNull Object objects) {
        LayerChangeArgs args = (LayerChangeArgs) objects;
        // Clears selectionChanged first, even when the drag has already ended.
        owner.selectionChanged = false;
        // Unregisters on the first event so later page turns do not reach this listener.
        readerView.getClient().eventBus.unregister(this);
        if (owner.mode != 2) {
            ShareUtils.logReaderLevel(Log.INFO, "MarkingHelper", "不是拖动状态了，跨页后停止划线");
            return;
        }
        PageData layer = args.layer;
        // A page that is not an original page leaves the selection untouched.
        if (layer.isOriginalPage()) {
            RangeSpanRenderer lineInfo = null;
            // Reverse scans from the last line back and forward scans from the first; each takes
            // the first RangeSpanRenderer in mode 2. For lines A (mode 1), B (mode 2) and C (mode
            // 2), reverse picks C and forward picks B.
            if (reverse) {
                List<BasePage> lines = layer.getLines();
                int size = lines.size();
                while (--size >= 0) {
                    BasePage pageLine = lines.get(size);
                    if (!(pageLine instanceof RangeSpanRenderer)) continue;
                    if (((RangeSpanRenderer) pageLine).mode != 2)
                        continue;
                    lineInfo = (RangeSpanRenderer) pageLine;
                    break;
                }
            } else {
                for (BasePage line : layer.getLines()) {
                    if (!(line instanceof RangeSpanRenderer)) continue;
                    if (((RangeSpanRenderer) line).mode != 2)
                        continue;
                    lineInfo = (RangeSpanRenderer) line;
                    break;
                }
            }

            // lineInfo stays null when no line is in mode 2, and it is passed on as is.
            owner.updateSelection(args.layer, lineInfo);
            if (owner.pendingRunnable != null) {
                owner.pendingRunnable.run();
                // Clearing the field after running it makes the pending action run only once.
                owner.pendingRunnable = null;
            }

        }
    }
}
