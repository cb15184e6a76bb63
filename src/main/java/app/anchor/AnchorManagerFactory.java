package app.anchor;

import z.x.b.Function0;
import z.x.c.Lambda;

public final class AnchorManagerFactory extends Lambda implements Function0 {

    /**
     * Builds the instance held by AnchorManager.lazyInstance.
     */
    public static final AnchorManagerFactory INSTANCE = new AnchorManagerFactory();

    public AnchorManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AnchorManager(null);
    }
}
