/*
 * Singleton no-argument function whose invoke builds a new RegionAdjustHelper through the marker
 * constructor; RegionAdjustHelper hands it to its lazy holder as the initializer.
 */
package app.region3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE;

    @Override
    public Object invoke() {
        return new RegionAdjustHelper(null);
    }

    static {
        INSTANCE = new InstanceFactory();
    }

    public InstanceFactory() {
        super(0);
    }
}
