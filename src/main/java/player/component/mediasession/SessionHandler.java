package player.component.mediasession;

/**
 * A media session the app would run itself instead of the SDK's; MediaSessionProvider returns
 * null when the SDK's session is to be used.
 */
public interface SessionHandler {
}
