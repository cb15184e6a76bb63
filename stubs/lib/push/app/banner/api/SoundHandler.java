// Stand-in for the push SDK's banner sound and vibration contract (its shortened package as the app imports it), written from its callers.
package lib.push.app.banner.api;

import android.app.Notification;
import android.content.Context;

import com.bytedance.android.service.manager.push.notification.NotificationBody;

public interface SoundHandler {
    void applyAlert(Context context, Notification notification, NotificationBody body);
}
