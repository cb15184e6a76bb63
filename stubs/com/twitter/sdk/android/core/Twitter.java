// Stands in for Twitter Kit's com.twitter.sdk.android.core.Twitter (not served by any registry):
// only its logger, which answers whether logcat would print a level.
package com.twitter.sdk.android.core;

import android.util.Log;

public final class Twitter {
    private static final Logger LOGGER = new Logger() {
        @Override
        public boolean isLoggable(String tag, int level) {
            return Log.isLoggable(tag, level);
        }
    };

    private Twitter() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
