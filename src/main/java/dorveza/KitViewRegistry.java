package dorveza;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dorveza.view.KitView;

/**
 * The hybrid container views that are showing, by container id.
 */
public final class KitViewRegistry {
    private static final Map<String, KitView> VIEWS = new ConcurrentHashMap<>();

    private KitViewRegistry() {
    }

    public static void register(String containerId, KitView kitView) {
        VIEWS.put(containerId, kitView);
    }

    public static KitView getKitView(String containerId) {
        return containerId == null ? null : VIEWS.get(containerId);
    }
}
