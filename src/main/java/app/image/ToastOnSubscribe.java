package app.image;

/**
 * ToastResSubscriber under the name some callers use: shows the string resource when subscribed.
 */
public class ToastOnSubscribe extends ToastResSubscriber {
    public ToastOnSubscribe(int resId, int duration) {
        super(resId, duration);
    }
}
