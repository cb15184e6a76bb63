package app.play.service;

import android.content.Context;

import com.xs.fm.player.sdk.component.service.FMPlayService;

/**
 * Whether resuming playback should (re)start the play service: only when its notification is on.
 */
public final class ServiceHelper {
    private ServiceHelper() {
    }

    public static boolean shouldStartService(Context context) {
        return context != null && FMPlayService.notification != null && FMPlayService.notification.isEnabled();
    }
}
