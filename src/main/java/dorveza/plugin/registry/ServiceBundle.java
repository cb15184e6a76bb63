/*
 * Holds one bid's services in a concurrent map keyed by class name, together with that bid. The
 * Builder supplies both when a bundle is made.
 */
package dorveza.plugin.registry;

import dorveza.plugin.chain.RegistrableService;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServiceBundle {
    public final ConcurrentHashMap<String, RegistrableService> services;
    /**
     * Public and mutable; registerService throws if it is null.
     */
    public String bid;

    /**
     * Leaves bid null, unlike the Builder path, which defaults to dorveza_default_bid.
     */
    public ServiceBundle() {
        this.services = new ConcurrentHashMap<>();
    }

    public static final class Builder {
        public final ConcurrentHashMap<String, RegistrableService> services = new ConcurrentHashMap<>();

        public String bid = "dorveza_default_bid";
    }

    public ServiceBundle(Builder builder, DefaultConstructorMarker marker) {
        String builderBid = builder.bid;
        this.bid = builderBid;
        this.services = new ConcurrentHashMap<>();
        // Copies the builder's entries into a new map, so later changes to the builder's map do
        // not reach the bundle.
        this.services.putAll(builder.services);
    }

}
