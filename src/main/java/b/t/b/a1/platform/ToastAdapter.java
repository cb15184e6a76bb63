/*
 * Shows messages for permission code as plain-text toasts through ToastHelper, converting the
 * CharSequence to a String first.
 */
package b.t.b.a1.platform;

import android.content.Context;

import androidx.annotation.NonNull;

import app.image.ToastHelper;
import app.media.permission.MessageShower;

/** 将 ToastHelper 适配为 MessageShower。*/
public final class ToastAdapter implements MessageShower {
    @Override
    public void show(Context context, int level, @NonNull CharSequence message) {
        ToastHelper.showTextToast(message.toString());
    }
}
