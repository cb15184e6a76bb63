// Stand-in for the resource updater SDK's (geckox) file helpers, under the shortened package its
// callers import; written from them. A channel's packages lie in rootDir/accessKey/channel/VERSION.
package gecko.util;

import app.gecko.resource.ResourceUtils;

import java.io.File;

public final class GeckoFiles {
    private GeckoFiles() {
    }

    /** The highest version directory of the channel, or null when there is none. */
    public static Long latestVersion(File rootDir, String accessKey, String channel) {
        if (rootDir == null || accessKey == null || channel == null) {
            return null;
        }
        return ResourceUtils.findLatestVersionDir(new File(new File(rootDir, accessKey), channel));
    }

    public static Long channelVersion(File rootDir, String accessKey, String channel) {
        return latestVersion(rootDir, accessKey, channel);
    }
}
