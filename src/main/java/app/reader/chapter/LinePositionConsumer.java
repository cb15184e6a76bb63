/*
 * An Rx consumer that pushes the range of one underline selection into the frame pager. It copies
 * the start and end paragraph indexes and word positions of selection.underline into a new
 * LinePosition. It then passes that position, with the underline's item id and the owner's
 * framePager, to UnderlineHelper.updateSpanRange.
 */
package app.reader.chapter;

import com.fenrivel.novel.rpc.model.LinePosition;
import io.reactivex.functions.Consumer;
import reader.underline.UnderlineHelper;
import reader.underline.UnderlineSpan2;

public final class LinePositionConsumer<T> implements Consumer {
    public final UnderlineSpan2.UnderlineSpanConfig selection;
    public final MarkingSelectionHandler owner;

    public LinePositionConsumer(UnderlineSpan2.UnderlineSpanConfig selectionConfig, MarkingSelectionHandler handler) {
        this.selection = selectionConfig;
        this.owner = handler;
    }

    @Override
    public void accept(Object obj) {
        // The emitted value must be an Integer, or this cast throws ClassCastException.
        Integer num = (Integer) obj;
        LinePosition position = new LinePosition();
        position.startParaIndex = selection.underline.startParaIndex;
        position.startWordPos = selection.underline.startWordPos;
        position.endParaIndex = selection.underline.endParaIndex;
        position.endWordPos = selection.underline.endWordPos;
        UnderlineHelper.updateSpanRange(position, selection.underline.itemId, owner.framePager);
    }
}
