/*
 * An Observable source whose subscription shows a toast of the resId string, with the given
 * duration, through ToastUtils.showToastInternal on whatever thread subscribe runs. It never
 * signals the emitter, so the Observable neither emits nor completes.
 */
package app.image;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * 在订阅所在的线程中弹出toast
 */
public class ToastResSubscriber implements io.reactivex.ObservableOnSubscribe<Object> {
    public final int resId;
    public final int duration;

    public ToastResSubscriber(int resId, int duration) {
        this.resId = resId;
        this.duration = duration;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Object> observer) throws Exception {
        ToastUtils.showToastInternal(BaseApplication.getAppContext().getString(resId), duration, null);
    }
}
