/*
 * A bitmap-load callback that takes the loaded avatar, copies it into a new ARGB bitmap and masks
 * it with a horizontal gradient so its right edge fades to transparent. It then hands a
 * ChatBotAvatarTask to the task center's main-thread executor. That task sets the faded bitmap on
 * the chat_bot_avatar ImageView inside each given view. The view list is shared by reference
 * between the callback and the task. A load failure only null-checks host and logs a fixed
 * message.
 */
package app.talvetix.discover;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoaderUtils;
import app.image.LogUtils;
import app.player.callback.AppUtils;
import reader.resultprovider.ReaderResult;
import app.task.TaskCenterProxy;
import app.rx.main.FallbackObserver;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fades out the right edge of the loaded chat bot avatar and shows it in the given views
 * on the main thread.
 */
public final class AvatarBlurCallback implements ImageLoaderUtils.BitmapLoadCallback {
    public final ReaderResult host;
    public final List<View> views;

    public AvatarBlurCallback(ReaderResult host, List<? extends View> views) {
        this.host = host;
        this.views = (List<View>) views;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // A null result is ignored and no views are updated.
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The work is drawn into a new mutable ARGB_8888 bitmap, so the source is left unchanged
        // and an alpha channel is available for the mask.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Paint p = new Paint();
        p.setAntiAlias(true);
        c.drawBitmap(bitmap, 0.0f, 0.0f, p);
        // The faded part takes 5/24 of the bitmap width
        Context ctx = BaseApplication.getAppContext();
        // The two dp conversions cancel out apart from integer rounding, so maskWidth is about
        // width*5/24. For example, at 3 px per dp a width of 240 gives 240*15/72 = 50 px.
        int maskWidth = ((width * AppUtils.dpToPx(ctx, 5)) / AppUtils.dpToPx(ctx, 24));
        // The gradient runs across the last maskWidth pixels, from opaque at the left to
        // transparent at the right edge. CLAMP keeps everything to its left fully opaque.
        p.setShader(new LinearGradient(
            width - maskWidth, 0.0f, width, 0.0f,
            -16777216,   // opaque black
            0,           // transparent
            Shader.TileMode.CLAMP
        ));
        // DST_IN keeps the drawn avatar and scales its alpha by the gradient's alpha. The left
        // part stays intact and the right strip fades to nothing.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        c.drawRect(0.0f, 0.0f, width, height, p);
        // The view updates are handed to the main thread through the task center executor,
        // together with the new bitmap.
        TaskCenterProxy.Holder.INSTANCE.executor.executeOnMainThread(new ChatBotAvatarTask(views, bmp));
    }

    @Override
    public void onFailure(Throwable block) {
        // Throws NullPointerException if host is null. The logged text is fixed and does not
        // include the throwable.
        Objects.requireNonNull(host);
        LogUtils.e("TalveTixFragment", "requestTalveTixAvatar fail: null");
    }

    /**
     * Sets the processed avatar bitmap on the chat bot avatar view of each given view.
     */
    public static final class ChatBotAvatarTask extends FallbackObserver<String> {
        public final List<View> views;
        public final Bitmap bmp;

        public ChatBotAvatarTask(List<? extends View> views, Bitmap bmp) {
            super("handleChatBotAvatar");
            this.views = (List<View>) views;
            this.bmp = bmp;
        }

        @Override
        public void onEmpty() {
            Iterable iterable = views;
            Bitmap bitmapLocal = bmp;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                View v = ((View) it.next());
                if (v != null) {
                    // A chat_bot_avatar view that is not an ImageView would fail this cast.
                    ImageView imageView = (ImageView) v.findViewById(R.id.chat_bot_avatar);
                    if (imageView != null) {
                        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById<ImageView>(R.id.chat_bot_avatar)");
                        Resources resources = imageView.getResources();
                        imageView.setImageDrawable(new BitmapDrawable(resources, bitmapLocal));
                    }
                }
            }
        }
    }
}
