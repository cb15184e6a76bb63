/*
 * Popup priority levels. Sorting and show counters use their ordinal, so Force comes first.
 */
package app.popup.task;

public enum PopupPriority {
    Force(0), Important(1), Normal(2);

    PopupPriority(int value) {
    }
}
