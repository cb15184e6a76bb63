/*
 * Read-only accessors for device, channel, app and update-version identifiers, and for author and
 * tag lists declared non-null.
 */
package app.reader.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface BookInfo {
    String getDeviceId();

    String getChannelName();

    int getAppId();

    int getUpdateVersionCode();

    @NonNull
    List<String> getAuthors();

    @NonNull
    List<String> getTags();
}
