/*
 * Holds a lazily created SocialServiceHolder, built by ServiceHolderFactory and requested with
 * SYNCHRONIZED mode, plus static aliases read under other names.
 */
package app.social.config;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SocialServiceHolder {
    public SocialServiceHolder() {
    }

    public SocialServiceHolder(DefaultConstructorMarker marker) {
    }

    public static final SocialServiceHolder companion;
    public static final Lazy<SocialServiceHolder> instance;

    static {
        companion = null;
        instance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, ServiceHolderFactory.INSTANCE);
    }

    /** The names SocialImpl reads the two fields above under. */
    public static final SocialServiceHolder Companion = companion;
    /**
     * Static initializers run in textual order, after the static block, so Companion copies null
     * and lazyInstance the same Lazy.
     */
    public static final Lazy<SocialServiceHolder> lazyInstance = instance;
}
