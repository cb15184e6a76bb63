/*
 * The function that the store's synchronized lazy value calls once to build the single
 * TabSceneStore through the marker constructor.
 */
package app.talvetix.tabscene;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
