/*
 * An Observable source that, when subscribed, shows text as a toast through
 * ToastUtils.showToastInternal on the subscribing thread. It never signals the emitter, so nothing
 * is emitted and the stream never completes.
 */
package app.image;

public class ToastTextSubscriber implements io.reactivex.ObservableOnSubscribe<Object> {
    public final String text;
    public final int duration;

    public ToastTextSubscriber(String text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Object> observer) throws Exception {
        ToastUtils.showToastInternal(text, duration, null);
    }
}
