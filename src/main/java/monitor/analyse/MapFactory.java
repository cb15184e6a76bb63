/*
 * Supplies a new empty LinkedHashMap on each call; AnalyseItem uses the shared INSTANCE to start
 * its category map.
 */
package monitor.analyse;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapFactory extends Lambda implements Function0 {
    public static final MapFactory INSTANCE = new MapFactory();

    @Override
    public Object invoke() {
        return new LinkedHashMap();
    }

    public MapFactory() {
        super(0);
    }
}
