package app.player.sdk.base.api.notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The notification the audio service shows while audio plays, and its channel (NotificationImpl).
 */
public interface IAudioNotification {
    String getChannelId();

    String getChannelName();

    String getChannelDescription();

    int getImportance();

    boolean showBadge();

    boolean isEnabled();

    Notification buildNotification(Context context, NotificationCompat.Builder builder);

    void reportEvent(String eventName);
}
