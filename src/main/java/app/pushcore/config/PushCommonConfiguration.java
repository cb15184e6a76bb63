package app.pushcore.config;

import android.content.Context;

/**
 * The push module's configuration, given by the host when the module starts.
 */
public class PushCommonConfiguration {

    public Context context;

    public boolean debug;

    public final Settings settings = new Settings();

    /**
     * The module's switches.
     */
    public static class Settings {

        // Run the module's work off the main thread, so it cannot cause an ANR.
        public boolean optAnr;

        public boolean optAnr() {
            return optAnr;
        }
    }
}
