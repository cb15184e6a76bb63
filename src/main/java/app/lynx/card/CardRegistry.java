/*
 * Process-wide table of card listeners keyed by string and held through weak references, so an
 * entry does not by itself keep its listener reachable.
 */
package app.lynx.card;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CardRegistry {
    public static final CardRegistry INSTANCE = null;
    public static final Map<String, WeakReference<CardEventListener>> cardListeners = new LinkedHashMap();
}
