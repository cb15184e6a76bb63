package com.xs.fm.player.sdk.component.service;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.image.TaggedLogger;
import app.play.manager.PlayManager;
import app.player.sdk.base.api.notification.IAudioNotification;
import app.play.manager.player.Player;
import player.intercept.PlayEventListener;

/**
 * The foreground service that keeps audio playing while the app is in the background. It shows the
 * app's audio notification (FMPlayService.notification, set at launch) and updates it as the play
 * state changes; it stops when the notification is closed.
 */
public class FMPlayService extends Service {
    private static final int NOTIFICATION_ID = 0x6d70;

    public static Application application;
    public static IAudioNotification notification;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final TaggedLogger logger = new TaggedLogger("FMPlayService");
    public static final Controller controller = new Controller();

    private static FMPlayService running;

    /**
     * Starts the service when playback starts, refreshes its notification on every state change.
     */
    public static final PlayEventListener playListener = new PlayEventListener() {
        @Override
        public void onStatusChanged(Player player, int playerPlayState) {
            if (playerPlayState == 103) {
                startService();
            } else {
                updateService();
            }
        }

        @Override
        public void onPlayItemChanged(Player player) {
            updateService();
        }
    };

    public static void startService() {
        Application app = application;
        if (app == null || notification == null || !notification.isEnabled()) {
            return;
        }
        if (running != null) {
            running.showNotification();
            return;
        }
        try {
            ContextCompat.startForegroundService(app, new Intent(app, FMPlayService.class));
        } catch (RuntimeException e) {
            logger.log(6, "startService failed: %s", e);
        }
    }

    /** Whether the service is up (created and not yet destroyed). */
    public static boolean isRunning() {
        return running != null;
    }

    public static void updateService() {
        if (running != null) {
            running.showNotification();
        } else if (((PlayManager) PlayManager.getInstance()).isPlaying()) {
            startService();
        }
    }

    public static void stopService() {
        Application app = application;
        if (app != null) {
            app.stopService(new Intent(app, FMPlayService.class));
        }
    }

    /**
     * Refreshes the notification from the main thread, e.g. once its cover has loaded.
     */
    public static final class Controller {
        public static void updateNotification() {
            handler.post(FMPlayService::updateService);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification();
        return START_NOT_STICKY;
    }

    private void showNotification() {
        IAudioNotification provider = notification;
        if (provider == null || !provider.isEnabled()) {
            stopForeground(true);
            stopSelf();
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, provider.getChannelId());
        Notification built = provider.buildNotification(this, builder);
        startForeground(NOTIFICATION_ID, built);
    }

    @Override
    public void onDestroy() {
        running = null;
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
