package app.popup.task;

/**
 * Class with no members.
 */
public final class PopupHelper {
}
