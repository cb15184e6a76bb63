package app.common.toast;

import app.lorderex.service.ShortVideoServices;
import x.a.q_2;
import x.a.r;

/**
 * Resolves the string resource and shows it as a side effect; nothing is emitted.
 */
public final class ToastSubscriber implements r<Object> {
    public final int resId;
    public final int duration;

    public ToastSubscriber(int resId, int duration) {
        this.resId = resId;
        this.duration = duration;
    }

    @Override
    public void subscribe(q_2<Object> emitter) throws Exception {
        ToastUtils.showText(ShortVideoServices.getApplication().getString(resId), duration);
    }
}
