/*
 * Keeps one process-wide registry, built on the first read of the lazy service. It maps each bid
 * to a ServiceBundle, and each bundle maps a service class name to one RegistrableService.
 * registerService replaces any service already stored under that name, calling onUnRegister on the
 * old one and then onRegister, with the bundle's bid, on the new one. Lookups search the requested
 * bid and then dorveza_default_bid. Registration and lookup both create a missing bundle, so
 * looking up an unknown bid leaves an empty bundle behind.
 */
package dorveza.plugin.registry;

import app.settings.ssconfig.AppUtilsKt;

import dorveza.plugin.chain.RegistrableService;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class DorveZaRegistry {

    public static final Companion Companion;

    public static final Lazy service;

    /**
     * Maps bid to bundle; getOrCreateBundle fills it on demand during registration and lookup
     * alike.
     */
    public final ConcurrentHashMap<String, ServiceBundle> bundles;

    public DorveZaRegistry() {
        this.bundles = new ConcurrentHashMap<>();
    }

    public DorveZaRegistry(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public static final KProperty[] properties;

        static {
            properties = new KProperty[]{
                    Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
                            "service", "getService()Lcom/bytedance/lynx/hybrid/service/impl/HybridService;"))
            };
        }

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {}

        /**
         * Returns the bundle for bid, creating it with that bid when absent. If two threads race,
         * putIfAbsent keeps the first stored bundle and the other thread adopts it, so every
         * caller for one bid shares a single bundle.
         */
        public static final ServiceBundle getOrCreateBundle(Companion companion, String bid, ConcurrentHashMap<String, ServiceBundle> bundles) {
            ServiceBundle bundle = bundles.get(bid);
            if (bundle == null) {
                ServiceBundle.Builder builder = new ServiceBundle.Builder();
                Intrinsics.checkNotNullParameter(bid, "bid");
                // Bundles made on this path therefore never start with a null bid.
                builder.bid = bid;

                bundle = new ServiceBundle(builder, null);
                ServiceBundle existing = bundles.putIfAbsent(bid, bundle);
                if (existing != null) {
                    bundle = existing;
                }
            }
            return bundle;
        }

        public final DorveZaRegistry getInstance() {
            Lazy lazy = service;
            KProperty property = properties[0];
            // The first read builds the registry under the lazy's lock; later reads return the
            // same object.
            return (DorveZaRegistry) lazy.getValue();
        }
    }

    public final <T extends RegistrableService> DorveZaRegistry registerService(String bid, Class<T> clazz, T serviceInst) {
        Intrinsics.checkNotNullParameter(bid, "bid");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(serviceInst, "serviceInst");
        Companion companion = Companion;
        ServiceBundle bundle = companion.getOrCreateBundle(companion, bid, bundles);
        // The key is the name of the class argument, not the instance's runtime class, so one
        // object registered under two interfaces takes two entries.
        String name = clazz.getName();
        Intrinsics.checkNotNullExpressionValue(name, "clazz.name");
        Intrinsics.checkNotNullParameter(name, "clazzName");
        Intrinsics.checkNotNullParameter(serviceInst, "serviceInst");
        RegistrableService oldService = bundle.services.get(name);
        // Runs before the new service is stored. Re-registering the same instance under the same
        // class calls onUnRegister and then onRegister on it.
        if (oldService != null) {
            oldService.onUnRegister();
        }

        String bundleBid = bundle.bid;
        // Throws only if the bundle's public bid was set to null, and only after any old service
        // has already received onUnRegister.
        if (bundleBid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bid");
            bundleBid = null;
        }
        serviceInst.onRegister(bundleBid);
        bundle.services.put(name, (RegistrableService) serviceInst);
        return this;

    }

    /**
     * Looks in bid first, then falls back to dorveza_default_bid, and returns null if neither
     * has the class. Services registered under the default bid are therefore visible to every bid
     * lacking its own.
     */
    public final <T extends RegistrableService> T getService2(String bid, Class<T> clazz) {
        Intrinsics.checkNotNullParameter(bid, "bid");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Companion companion = Companion;
        // As a side effect, this creates an empty bundle for an unknown bid.
        ServiceBundle bundle = companion.getOrCreateBundle(companion, bid, bundles);
        String name = clazz.getName();
        Intrinsics.checkNotNullExpressionValue(name, "clazz.name");
        Intrinsics.checkNotNullParameter(name, "clazzName");

        RegistrableService found = bundle.services.get(name);
        if (found == null) {
            // When bid is already dorveza_default_bid, this searches the same bundle a second
            // time.
            ServiceBundle defaultBundle = companion.getOrCreateBundle(companion, "dorveza_default_bid", bundles);
            String clazzName = clazz.getName();
            Intrinsics.checkNotNullExpressionValue(clazzName, "clazz.name");
            Intrinsics.checkNotNullParameter(clazzName, "clazzName");
            RegistrableService value = defaultBundle.services.get(clazzName);
            found = value instanceof RegistrableService ? value : null;
        }
        // Unchecked cast. registerService's signature ties each stored instance to the class named
        // by its key.
        return (T) found;

    }

    /** The registry, for callers that ask the class rather than its Companion. */
    public static DorveZaRegistry getInstance() {
        return Companion.getInstance();
    }

    /** The service of type clazz under bid, else under the default bid, else null. */
    public final <T extends RegistrableService> T getService(String bid, Class<T> clazz) {
        return getService2(bid, clazz);
    }

    static {
        // Companion is set before the lazy. SYNCHRONIZED mode makes concurrent first reads build
        // only one registry.
        Companion = new Companion(null);
        service = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, () -> new DorveZaRegistry(null));
    }
}
