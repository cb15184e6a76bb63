/*
 * A shared no-op value handler, because the load's side effects are what matter.
 */
package talvetix.page.cache;

import io.reactivex.functions.Consumer;

public final class IgnoreResultConsumer<T> implements Consumer<Boolean> {
    public static final IgnoreResultConsumer instance = new IgnoreResultConsumer();

    @Override
    public void accept(Boolean bool) {
    }
}
