/*
 * Writes a message under a tag at a LogLevel, and formats tags for that use.
 */
package app.player.api;

import video.player.listener.LifecycleListener;

public interface TagLogger extends LifecycleListener {

    void log(String tag, LogLevel logLevel, String str);

    String formatTag(String tag);
}
