package app.lorderex.service.provider;

import app.settings.ssconfig.AppUtilsKt;
import kotlin.Lazy;

/**
 * Holds a Lazy around ProviderFactory, so the provider lookup runs on the first getValue. INSTANCE
 * and Companion are null.
 */
public final class ProviderHolder {

    public static final ProviderHolder INSTANCE = null;
    public static final ProviderHolder Companion = INSTANCE;

    public static final Lazy providerLazy = AppUtilsKt.lazyUnsafe(ProviderFactory.INSTANCE);

}
