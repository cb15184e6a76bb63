/*
 * Sets a notification builder's title and its text, shown in big-text style so long content can
 * expand. It adds the app's own launcher icon as the large icon when that icon can be loaded.
 */
package app.notification;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class NotificationStyler {
    public boolean enabled;

    public NotificationStyler(boolean enabled) {
        this.enabled = enabled;
    }

    public final Notification.Builder applyStyle(Notification.Builder builder, Context context, String title, String content) {
        Bitmap icon = null;
        try {
            // If the package lookup or icon decoding throws, icon falls back to null and styling
            // goes on without a large icon.
            ApplicationInfo appInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo;
            icon = BitmapFactory.decodeResource(context.getResources(), appInfo.icon);
        } catch (Exception e) {
            icon = null;
        }
        
        Notification.Builder b2 = builder.setContentTitle(title)
                .setContentText(content);
        
        // BigTextStyle lets the full content show when the notification is expanded, not just one
        // cut-off line.
        Notification.BigTextStyle style = new Notification.BigTextStyle();
        style.bigText(content);
        b2.setStyle(style);

        // decodeResource can return null, so the large icon is set only for a decoded bitmap that
        // has not been recycled.
        if (icon != null && !icon.isRecycled()) {
            b2.setLargeIcon(icon);
        }
        return b2;
    }
}
