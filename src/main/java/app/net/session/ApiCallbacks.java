package app.net.session;

/**
 * Marker interface. The consumers in this package cast Listener to ProfileErrorListener.
 */
public interface ApiCallbacks {

    interface Listener {
        void onError(int code, String message);
    }
}
