package lib.core.push;

import app.base.sdk.settings.model.intelligence.ClientIntelligenceSettings;
import app.push.runtime.RuntimeState;

import lib.core.push.error.ErrorReporter;

/**
 * The push module's environment: the host app's configuration and its error reporter.
 */
public final class PushEnv {
    public static final PushEnv instance = new PushEnv();

    public volatile Config config = new Config();
    public volatile ErrorReporter errorReporter;
    public volatile RuntimeState runtime = new RuntimeState();

    public RuntimeState getRuntime() {
        return runtime;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * What the host app tells the push module about itself.
     */
    public static class Config {
        public boolean isNewUser;
        public ClientIntelligenceSettings clientIntelligenceSettings = new ClientIntelligenceSettings();

        public ClientIntelligenceSettings getClientIntelligenceSettings() {
            return clientIntelligenceSettings;
        }
    }
}
