/*
 * Loads optional implementations by class name at runtime and keeps them in static state. Share
 * channels are looked up through the channel-name map, built with the manager's context, and
 * cached by class name. The UI config is created once and reused. If the UI config fails to load,
 * its enabled flag is turned off, so later calls return null without retrying; a channel that
 * fails is simply not cached.
 */
package share.manager.token;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

import share.api.config.ImageTokenConfig;
import app.share.api.ShareDialogProvider;
import share.api.model.ChannelType;
import share.channel.api.ShareChannel;
import share.manager.mapping.ChannelMappings;
import share.sdk.util.Logger2;

public class ServiceRegistry {
    public static final ConcurrentHashMap<String, ShareChannel> serviceCache = new ConcurrentHashMap<>();
    public static ImageTokenConfig imageTokenConfig;
    public static boolean imageConfigEnabled = true;
    public static ShareDialogProvider uiConfig;
    public static boolean uiConfigEnabled = true;

    /**
     * Returns null when the type maps to no name, or when the class can't be loaded or built.
     * Failures are logged and not cached, so the next call tries again.
     */
    public static ShareChannel getService(ChannelType channelType) {
        String channelName = ChannelMappings.channelNameMap.get(channelType);
        if (TextUtils.isEmpty(channelName)) {
            return null;
        }

        ShareChannel shareChannel = serviceCache.get(channelName);
        if (shareChannel != null) {
            return shareChannel;
        }

        try {
            Class<?> aClass = Class.forName(channelName);
            Constructor<?> constructor = aClass.getConstructor(Context.class);
            // The class needs a public constructor that takes a single Context.
            shareChannel = (ShareChannel) constructor.newInstance(ShareSdkManager.ManagerHolder.instance.context);
        } catch (Throwable e) {
            Logger2.error("Logger", e.toString());
        }

        if (shareChannel != null) {
            serviceCache.put(channelName, shareChannel);
        }
        return shareChannel;
    }

    /**
     * The panel provider registered by default: the loaded UI config, when it gives panels.
     */
    public static lib.core.share.sdk.panel.api.provider.ShareDialogProvider getDefaultDialogProvider() {
        Object uiConfig = loadUiConfig();
        // A config that does not also implement the panel provider type gives null.
        return uiConfig instanceof lib.core.share.sdk.panel.api.provider.ShareDialogProvider
                ? (lib.core.share.sdk.panel.api.provider.ShareDialogProvider) uiConfig : null;
    }

    public static ShareDialogProvider loadUiConfig() {
        if (!uiConfigEnabled) {
            return null;
        }
        if (uiConfig != null) {
            return uiConfig;
        }
        try {
            Class<?> aClass = Class.forName("com.bytedance.ug.sdk.share.keep.impl.UIConfigImpl");
            uiConfig = (ShareDialogProvider) aClass.newInstance();
        } catch (Throwable t) {
            uiConfigEnabled = false;
        }
        return uiConfig;
    }
}
