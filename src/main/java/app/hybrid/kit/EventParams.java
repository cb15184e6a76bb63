package app.hybrid.kit;

/**
 * The parameters that a kit view sends with a named event (see PopupEventListener.onEvent).
 */
public class EventParams {
}
