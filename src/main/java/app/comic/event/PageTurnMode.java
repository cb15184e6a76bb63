/*
 * Page turn modes; ReaderSettings defaults to TURN_UP_DOWN and derives several flags from the two
 * sideways modes.
 */
package app.comic.event;

public enum PageTurnMode {
    NOT_SET,
    TURN_LEFT,
    TURN_RIGHT,
    TURN_UP_DOWN;

    PageTurnMode() {
    }
}
