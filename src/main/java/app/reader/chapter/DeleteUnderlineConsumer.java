/*
 * Consumes the delete call's result and ignores it. accept copies the deleted underline's
 * paragraph and word range into a LinePosition, then asks UnderlineHelper to remove the span with
 * that item id from the handler's pager.
 */
package app.reader.chapter;

import com.fenrivel.novel.rpc.model.LinePosition;

import io.reactivex.functions.Consumer;

import reader.underline.UnderlineData;
import reader.underline.UnderlineHelper;
import reader.underline.UnderlineSpan2;

/**
 * Runs once the selected underline is deleted: its span is taken off the lines of its chapter
 * in the selection handler's pager.
 */
public final class DeleteUnderlineConsumer<T> implements Consumer<T> {
    public final UnderlineSpan2.UnderlineSpanConfig config;
    public final MarkingSelectionHandler handler;

    public DeleteUnderlineConsumer(UnderlineSpan2.UnderlineSpanConfig config, MarkingSelectionHandler handler) {
        this.config = config;
        this.handler = handler;
    }

    @Override
    public void accept(T result) {
        UnderlineData underline = config.underline;
        LinePosition linePosition = new LinePosition();
        linePosition.startParaIndex = underline.startParaIndex;
        linePosition.startWordPos = underline.startWordPos;
        linePosition.endParaIndex = underline.endParaIndex;
        linePosition.endWordPos = underline.endWordPos;
        // framePager is read from the handler when the delete finishes, not when the consumer is
        // built.
        UnderlineHelper.removeUnderlineSpan(linePosition, underline.itemId, handler.framePager);
    }
}
