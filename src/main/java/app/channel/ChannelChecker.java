/*
 * Decides whether the app should behave as a test build: debug logging, or a channel equal to
 * "local_test", counts as one. The channel comes from the AppConfig service, built lazily through
 * ServiceLocator's shared maps, or else from manifest meta-data. isTestChannel and isDebugChannel
 * return that same answer, while isDebugBuild reads only the application's debuggable flag.
 */
package app.channel;

import android.content.Context;

import app.config.AppConfig;
import app.manifest.ManifestMetaReader;
import app.service.ServiceFactory;
import app.service.ServiceLocator;

import com.bytedance.common.utility.Logger;

import java.util.concurrent.ConcurrentHashMap;

public class ChannelChecker {


    /**
     * 是否为debug包，或者local_test的channel
     */
    public static boolean isDebugOrLocalChannel(Context context) {
        // When debug logging is on, the channel is never looked up and the result is true.
        boolean debug = Logger.debug();
        if (!debug) {
            // 首次获取时由工厂创建AppConfig服务并缓存
            ConcurrentHashMap<Class, Object> instances = ServiceLocator.instances;
            Object instance = instances.get(AppConfig.class);
            if (instance == null) {
                // The lookup is repeated under the map's lock so that two threads cannot both run
                // the factory for AppConfig.
                synchronized (instances) {
                    instance = instances.get(AppConfig.class);
                    if (instance == null) {
                        ConcurrentHashMap factories = ServiceLocator.factories;
                        ServiceFactory factory = (ServiceFactory) factories.get(AppConfig.class);
                        if (factory != null) {
                            instance = factory.create();
                            instances.put(AppConfig.class, instance);
                            // The factory is removed once its instance is cached, so later calls
                            // take the fast path above and the factory runs only once.
                            factories.remove(AppConfig.class);
                        }
                    }
                }
            }
            AppConfig appConfig = (AppConfig) instance;
            // AppConfig is null only when neither an instance nor a factory was registered; the
            // channel then comes from the manifest meta-data key instead.
            String channel = appConfig != null ? appConfig.getChannel() : (String) ManifestMetaReader.getInstance(context).getValue("meta_umeng_channel");
            // Example: channel "local_test" gives true; any other channel, or a null one, gives
            // false, since equals is called on the literal.
            debug = "local_test".equals(channel);
        }
        return debug;
    }

    /**
     * Test channels are the debug builds and the local_test channel, as isDebugOrLocalChannel
     * tells.
     */
    public static boolean isTestChannel(Context context) {
        return isDebugOrLocalChannel(context);
    }

    /** isDebugOrLocalChannel under the name the search cards call it by. */
    public static boolean isDebugChannel(Context context) {
        return isDebugOrLocalChannel(context);
    }

    /** Whether the app is a debuggable build. */
    public static boolean isDebugBuild(Context context) {
        // Returns false for a null context, and true only when the FLAG_DEBUGGABLE bit is set in
        // the application's flags.
        return context != null && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
