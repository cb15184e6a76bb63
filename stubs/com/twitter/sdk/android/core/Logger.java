// Stands in for Twitter Kit's com.twitter.sdk.android.core.Logger (not served by any registry):
// the kit's log level check, backed by android.util.Log.
package com.twitter.sdk.android.core;

public interface Logger {
    boolean isLoggable(String tag, int level);
}
