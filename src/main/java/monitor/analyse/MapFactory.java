package monitor.analyse;

import java.util.LinkedHashMap;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Supplies a new, empty, insertion-ordered map each time it is invoked.
 */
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
