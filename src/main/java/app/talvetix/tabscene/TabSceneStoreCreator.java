package app.talvetix.tabscene;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Factory behind the synchronized lazy; it runs at most once for lazyInstance.
 */
public final class TabSceneStoreCreator extends Lambda implements Function0 {
    public static final TabSceneStoreCreator INSTANCE = new TabSceneStoreCreator();

    @Override
    public Object invoke() {
        return new TabSceneStore(null);
    }

    public TabSceneStoreCreator() {
        super(0);
    }
}
