package shared.app.base.host.events;

/**
 * Receives the host's player events once registered with PlayerHost's dispatcher.
 */
public interface PlayerEventListener {
}
