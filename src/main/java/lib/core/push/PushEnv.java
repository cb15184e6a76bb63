package lib.core.push;

import lib.core.push.error.ErrorReporter;

/**
 * The push module's environment: the host app's configuration and its error reporter.
 */
public final class PushEnv {
    public static final PushEnv instance = new PushEnv();

    public volatile Config config = new Config();
    public volatile ErrorReporter errorReporter;

    /**
     * What the host app tells the push module about itself.
     */
    public static class Config {
        public boolean isNewUser;
    }
}
