/*
 * Zero-argument function that creates a new WsChannelDispatcher; WsChannelDispatcher.instance uses
 * it as the initializer of its lazy singleton.
 */
package wschannel.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {

    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new WsChannelDispatcher(null);
    }
}
