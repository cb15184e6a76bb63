package player.component.mediasession;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * The app's handling of media buttons and system media controls (MediaSessionImpl): the callback of
 * the SDK's media session, and optionally a handler of its own.
 */
public interface MediaSessionProvider {
    MediaSessionCompat.Callback getCallback();

    SessionHandler createSessionHandler(Context context);
}
