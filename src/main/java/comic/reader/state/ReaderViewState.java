/*
 * Holds two observable slots for reader view events: the latest touch and whether the header is
 * dismissed.
 */
package comic.reader.state;

import comic.reader.state.event.ComicReaderDismissHeader;
import comic.reader.state.event.ComicReaderTouchData;
import comic.reader.state.event.TouchEventType;

public final class ReaderViewState {
    public final ObservableState<ComicReaderTouchData> touchEvent;
    public final ObservableState<ComicReaderDismissHeader> dismissHeader;

    {
        // The initial touch is DEFAULT_CLICK with no click arguments. eventType must be non-null,
        // but clickArgs may be null.
        ComicReaderTouchData initialTouchData = new ComicReaderTouchData(TouchEventType.DEFAULT_CLICK, null);
        this.touchEvent = new ObservableState<ComicReaderTouchData>(initialTouchData);
        ComicReaderDismissHeader initialDismissHeader = new ComicReaderDismissHeader(false);
        // The header starts out not dismissed.
        this.dismissHeader = new ObservableState<ComicReaderDismissHeader>(initialDismissHeader);
    }
}
