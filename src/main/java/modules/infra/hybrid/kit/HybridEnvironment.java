package modules.infra.hybrid.kit;

import android.app.Application;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * Process-wide state of the hybrid (web and Lynx) kit. settings, lynxConfig and initConfig are set
 * by whoever initialises the kit and stay null until then, which is what callers test for.
 */
public class HybridEnvironment {
    public static final HybridEnvironment instance = new HybridEnvironment();
    public static final HybridEnvironment INSTANCE = instance;
    public static final Companion Companion = new Companion();

    public final Config config = new Config();
    public volatile Object settings;
    public volatile Object lynxConfig;
    public volatile Object initConfig;
    public final PreloadSetting preloadSetting = new PreloadSetting();
    /** Gives a page's screen size ("screenWidth", "screenHeight" as Integer); null until set. */
    public volatile ScreenInfoProvider screenInfoProvider;

    public static HybridEnvironment getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public Application getApplication() {
        return config.getApplication();
    }

    /** The global debug switch of the kit. */
    public boolean isDebugEnabled() {
        return config.debug;
    }

    public static final class Companion {
        public HybridEnvironment getInstance() {
            return instance;
        }
    }

    public static class PreloadSetting {
        public volatile hybrid.kit.core.base.PreloadTiming expireTiming = hybrid.kit.core.base.PreloadTiming.WHEN_FETCH;
    }

    public interface ScreenInfoProvider {
        java.util.Map<String, Object> getScreenInfo(app.hybrid.kit.KitView view);
    }

    public static class Config {
        public Application application;
        public boolean debug;

        /** The application given at init, else the app's own. */
        public Application getApplication() {
            return application != null ? application : BaseApplication.getInstance();
        }
    }
}
