package app.net.session;

/**
 * Marker interface. The consumers in this package cast Listener to ProfileHelper.
 */
public interface ApiCallbacks {

    interface Listener {
    }
}
