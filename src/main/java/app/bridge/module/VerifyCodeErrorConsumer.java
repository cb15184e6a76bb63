package app.bridge.module;

import io.reactivex.functions.Consumer;

public final class VerifyCodeErrorConsumer<T> implements Consumer<Object> {
    public final static VerifyCodeErrorConsumer instance = new VerifyCodeErrorConsumer();

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable)value;
    }
}
