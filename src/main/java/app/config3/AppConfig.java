/*
 * Holds the settings that BenchCore.init reads into its own state. The caller fills a Builder's
 * public fields, and the constructor copies each of them into an AppConfig. The AppConfig fields
 * stay public and can be changed afterwards. BenchCore.isReady passes whichever AppConfig
 * StrategyState.config holds. The constructor sets autoStart and debugMode to true, because the
 * Builder has no fields for them.
 */
package app.config3;

import android.content.Context;

public class AppConfig {
    public Context context; // Android上下文

    public String appKey;

    public int appId; // 应用ID

    public String channel;

    public String version;

    public long timeoutMillis;

    public String token;

    public String endpoint;

    /**
     * BenchCore.init stores this as sessionKey, which becomes Session.sessionId and the key for
     * the cached API service.
     */
    public String region; // 会话ID

    public boolean autoStart = true; // 是否开启运行时决策

    public boolean debugMode = true;

    /** The device, build and host the dynamic-opt start-up sets (DynamicOptInitializer). */
    public String deviceId;
    public int versionCode;
    public String apiHost;
    public String model;
    public String cacheDir;

    public AppConfig(Builder builder) {
        this.context = builder.context;
        this.appKey = builder.appKey;
        this.appId = builder.appId;
        this.channel = builder.channel;
        this.version = builder.version;
        this.timeoutMillis = builder.timeoutMillis;
        this.token = builder.token;
        this.endpoint = builder.endpoint;
        this.region = builder.region;
        this.deviceId = builder.deviceId;
        this.versionCode = builder.versionCode;
        this.apiHost = builder.apiHost;
        this.model = builder.model;
        this.cacheDir = builder.cacheDir;
        // These two are set to true on every construction; only a later write to the public field
        // changes them.
        this.autoStart = true;
        this.debugMode = true;
    }

    // Builder 静态内部类
    public static class Builder {
        public Context context; // Android上下文
        public String appKey;
        public int appId; // 应用ID
        public String channel;
        public String version;
        public long timeoutMillis;
        public String token;
        public String endpoint;
        public String region; // 会话ID
        public String deviceId;
        public int versionCode;
        public String apiHost;
        public String model;
        public String cacheDir;
    }

}
