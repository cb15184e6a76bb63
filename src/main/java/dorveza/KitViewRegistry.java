/*
 * Holds container views weakly by id in a concurrent map. Register drops entries whose views were
 * collected, and getKitView gives null for a null id, an unknown id or a collected view.
 */
package dorveza;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dorveza.view.KitView;

/**
 * The hybrid container views that are showing, by container id.
 */
public final class KitViewRegistry {
    private static final Map<String, WeakReference<KitView>> VIEWS = new ConcurrentHashMap<>();

    private KitViewRegistry() {
    }

    public static void register(String containerId, KitView kitView) {
        Iterator<WeakReference<KitView>> it = VIEWS.values().iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        // A second register with the same id replaces the earlier view.
        VIEWS.put(containerId, new WeakReference<>(kitView));
    }

    public static KitView getKitView(String containerId) {
        WeakReference<KitView> ref = containerId == null ? null : VIEWS.get(containerId);
        return ref == null ? null : ref.get();
    }
}
