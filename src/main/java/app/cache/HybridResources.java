package app.cache;

import android.app.Application;

/**
 * The resource loaders' shared context: the application they cache into, unset until the app
 * gives it.
 */
public final class HybridResources {
    private HybridResources() {
    }

    public static final class Companion {
        public static final ResourceContext context = new ResourceContext();

        private Companion() {
        }
    }

    public static final class ResourceContext {
        public volatile Application application;
    }
}
