package app.lorderex.service.provider;

import app.report.PageRecorder;
import app.settings.ssconfig.AppUtilsKt;
import kotlin.Lazy;

public final class ProviderLocator {

    public static final ProviderLocator INSTANCE = null;

    public static final Lazy providerLazy = AppUtilsKt.lazyUnsafe(ProviderLazyFactory.INSTANCE);

    public static final PageRecorder getProvider() {
        // The first call creates the provider through ProviderLazyFactory; every call then asks it
        // for current info afresh.
        return ((PlayerStateProvider) providerLazy.getValue()).getCurrentInfo();
    }

    /**
     * The page recorder of the page the player is shown on, as getProvider gives it.
     */
    public static PageRecorder currentInfo() {
        return getProvider();
    }

    public static PlayerProvider getPlayerProvider() {
        return PlayerProvider.INSTANCE;
    }
}
