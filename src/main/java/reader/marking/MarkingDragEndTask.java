/*
 * Ends a selection drag: it resets the helper when the layer is not an original page, then sets
 * mode 3, recomputes the visible lines and notifies listeners of the mode.
 */
package reader.marking;

import reader.page.data.PageData;

public class MarkingDragEndTask implements Runnable {

    public final PageData layer;

    public final SelectionHelper owner;

    public MarkingDragEndTask(SelectionHelper owner, PageData layer) {
        this.owner = owner;
        this.layer = layer;
    }

    @Override
    public void run() {
        if (!layer.isOriginalPage()) {
            owner.reset();
        }
        owner.mode = 3;
        owner.selection.visibleLines = owner.getSelectedLines(owner.selection);
        owner.notifySelectionChanged(owner.mode);
    }
}
