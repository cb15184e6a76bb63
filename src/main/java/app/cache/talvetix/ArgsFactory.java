/*
 * Supplies a new, empty Params on every call; the single shared instance serves as the factory for
 * each track mark's lazy arguments.
 */
package app.cache.talvetix;

import analytics.event.Params;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgsFactory extends Lambda<Params> implements Function0<Params> {
    public static final ArgsFactory INSTANCE = new ArgsFactory();

    public ArgsFactory() {
        super(0);
    }

    @Override
    public Params invoke() {
        return new Params();
    }
}
