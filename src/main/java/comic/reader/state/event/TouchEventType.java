/*
 * Kinds of touch event carried by ComicReaderTouchData. DEFAULT_CLICK is ReaderViewState's initial
 * value.
 */
package comic.reader.state.event;

public enum TouchEventType {
    DEFAULT_CLICK,
    RECYCLERVIEW_SCROLL,
    PREVIOUS_CLICK,
    MIDDLE_CLICK,
    NEXT_CLICK,
    LONG_CLICK;
}
