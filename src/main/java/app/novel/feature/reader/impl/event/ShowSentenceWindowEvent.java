package app.novel.feature.reader.impl.event;

import reader.marking.MarkingInfo;

/**
 * Posted on the message bus to show the reader's selection menu over a marking; the reader's
 * selection handler receives it.
 */
public final class ShowSentenceWindowEvent {
    public final MarkingInfo markingInfo;

    public ShowSentenceWindowEvent(MarkingInfo markingInfo) {
        this.markingInfo = markingInfo;
    }
}
