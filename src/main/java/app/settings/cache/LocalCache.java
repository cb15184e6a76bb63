package app.settings.cache;

import app.settings.ssconfig.AppUtilsKt;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LocalCache  {

    public static final LocalCache Instance = null;

    /**
     * Returns the same object on every call. The first call, under a lock, creates it.
     */
    public static final LocalCache getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * A LinkedHashSet keeps keys in the order they were added and ignores duplicates.
     */
    public Set<String> recent_keys = new LinkedHashSet<>();
    public Set<String> hidden_keys = new LinkedHashSet<>();
    public Set<String> pinned_keys = new LinkedHashSet<>();

    public Set<String> getHiddenKeys() {
        return hidden_keys;
    }

    /** The books shown lately, in the order they were shown (the readers add theirs on resume). */
    public Set<String> getShownBookIds() {
        return recent_keys;
    }

    // Singleton created on first access, initialised under a lock
    public static final Lazy<LocalCache> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, LocalCacheInitializer.INSTANCE);

    public LocalCache() {}

    public LocalCache(DefaultConstructorMarker marker) {}

}
