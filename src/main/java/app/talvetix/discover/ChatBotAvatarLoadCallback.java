/*
 * Turns a loaded avatar bitmap into a copy whose right edge fades to transparent, then hands that
 * copy to ChatBotAvatarTask on the main thread, which sets it on the chat bot avatar view. A null
 * bitmap is dropped, and a load failure is only logged, so the avatar keeps whatever it showed
 * before.
 */
package app.talvetix.discover;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

import app.image.ImageLoaderUtils.BitmapLoadCallback;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.task.TaskExecutor;
import com.fenrivel.baselib.base.BaseApplication;
import reader.resultprovider.ReaderResult;

import java.util.Objects;

public final class ChatBotAvatarLoadCallback implements BitmapLoadCallback {

    public final ReaderResult host;
    public final View view;

    public ChatBotAvatarLoadCallback(ReaderResult host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if(bitmap == null)
            return;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Drawing into a fresh ARGB_8888 copy gives the mask an alpha channel to act on and leaves
        // the loaded bitmap untouched.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // Fade out the right edge of the avatar with a gradient mask
        int gradientWidth = AppUtils.dpToPx(BaseApplication.getAppContext(), 5) * width / AppUtils.dpToPx(BaseApplication.getAppContext(), 24);

        // gradientWidth scales 5 of 24 dp to the bitmap's own width, multiplying before dividing
        // so integer math does not truncate. For example, with dpToPx giving 15 and 72, a 96 px
        // bitmap gets 15*96/72 = 20 px of fade. CLAMP keeps everything left of the gradient fully
        // opaque.
        LinearGradient gradient = new LinearGradient(
                width - gradientWidth, 0,
                width, 0,
                0xFF000000,
                0x00000000,
                Shader.TileMode.CLAMP
        );
        paint.setShader(gradient);
        // DST_IN keeps the drawn avatar and multiplies its alpha by the gradient's, so the rect
        // drawn next only masks and adds no color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        canvas.drawRect(0, 0, width, height, paint);

        TaskExecutor taskExecutor = TaskExecutor.Holder.INSTANCE;
        // Android views must be changed on the main thread, so the image update is posted there
        // instead of being done here.
        taskExecutor.dispatcher.executeOnMainThread(new ChatBotAvatarTask(view, output));
    }

    @Override
    public void onFailure(Throwable cause) {
        Objects.requireNonNull(host);
        LogUtils2.errorLogAlt("TalveTixFragment", "requestTalveTixAvatar fail: " + cause);
    }
}
