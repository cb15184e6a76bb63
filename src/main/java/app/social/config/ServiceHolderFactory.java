/*
 * Initializer for SocialServiceHolder's lazy instance; each invoke builds a new holder through its
 * marker constructor and keeps no state.
 */
package app.social.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceHolderFactory extends Lambda implements Function0 {
    public static final ServiceHolderFactory INSTANCE;

    public ServiceHolderFactory() {
        super(0);
    }

    static {
        INSTANCE = new ServiceHolderFactory();
    }

    @Override
    public Object invoke() {
        return new SocialServiceHolder(null);
    }
}
