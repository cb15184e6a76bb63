// Stand-in for com.bytedance.android.service.manager.push.notification.NotificationBody (the push SDK's notification content), written from its callers.
package com.bytedance.android.service.manager.push.notification;

import android.net.Uri;

public class NotificationBody {
    public boolean useSound;
    public boolean useVibrator;
    public Uri sound;
}
