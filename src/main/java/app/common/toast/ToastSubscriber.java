/*
 * Observable source that, on subscribe, looks up the string resource and shows it through
 * ToastUtils.showText with the stored duration. It never emits to or completes the emitter.
 */
package app.common.toast;

import app.lorderex.service.ShortVideoServices;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ToastSubscriber implements ObservableOnSubscribe<Object> {
    public final int resId;
    public final int duration;

    public ToastSubscriber(int resId, int duration) {
        this.resId = resId;
        this.duration = duration;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        ToastUtils.showText(ShortVideoServices.getApplication().getString(resId), duration);
    }
}
