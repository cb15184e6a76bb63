/*
 * Takes a loaded Bitmap from an RxJava stream and stores it as the cached notification image
 * before asking the play service controller to rebuild the notification, so the rebuild uses the
 * new image. Any item that is not a Bitmap fails the cast with ClassCastException.
 */
package app.audio.mediasession;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenrivel.novel.feature.audio.impl.NotificationImpl;
import com.xs.fm.player.sdk.component.service.FMPlayService;

import player.PlayerSdk;
import player.component.log.Logger2;
import io.reactivex.functions.Consumer;

public final class NotificationBitmapConsumer<T> implements Consumer {

    public final Context context;

    public NotificationBitmapConsumer(Context context) {
       this.context = context;
    }

    @Override
    public void accept(Object o) {
        final Bitmap bitmap = (Bitmap) o;
        NotificationImpl notification = NotificationImpl.INSTANCE;
        NotificationImpl.cachedBitmap = bitmap;
        Logger2 logger = PlayerSdk.logger;
        FMPlayService.Controller controller = FMPlayService.controller;
        FMPlayService.Controller.updateNotification();
    }
}
