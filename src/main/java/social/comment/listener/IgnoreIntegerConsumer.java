package social.comment.listener;

/**
 * Receives the result code of an un-digg request and does nothing with it.
 */
public final class IgnoreIntegerConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * One shared instance serves every subscription, since the consumer keeps no state.
     */
    public static final IgnoreIntegerConsumer INSTANCE = new IgnoreIntegerConsumer<>();

    @Override
    public void accept(Object o) {
        Integer num = (Integer) o;
    }
}
