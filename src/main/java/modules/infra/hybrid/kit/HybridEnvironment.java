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

    public static class Config {
        public Application application;
        public boolean debug;

        /** The application given at init, else the app's own. */
        public Application getApplication() {
            return application != null ? application : BaseApplication.getInstance();
        }
    }
}
