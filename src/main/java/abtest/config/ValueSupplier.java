/*
 * Stateless Function0 whose shared INSTANCE feeds LazyBridge's Lazy; invoke reads the delegate's
 * speed index and returns it as an Object for callers to cast.
 */
package abtest.config;

import lorderex.delegate.player.PlayerInfoDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueSupplier extends Lambda implements
        Function0 {
    public static final ValueSupplier INSTANCE = new ValueSupplier();

    public ValueSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return PlayerInfoDelegate.INSTANCE.getSpeedIndex();
    }
}
