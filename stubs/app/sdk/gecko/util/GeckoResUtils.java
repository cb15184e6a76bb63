// Stand-in for the resource updater SDK's (geckox) resource helpers, under the shortened package
// its callers import; written from them. Packages lie in root/ACCESS_KEY/CHANNEL/VERSION.
package app.sdk.gecko.util;

import gecko.util.GeckoFiles;

import java.io.File;
import java.util.List;

public final class GeckoResUtils {
    private GeckoResUtils() {
    }

    /** The newest version of the channel under any access key in root, or null when the channel is not among channels or has none. */
    public static Long getLatestChannelVersion(File root, List<String> channels, String channel) {
        if (root == null || channels == null || !channels.contains(channel)) {
            return null;
        }
        File[] keys = root.listFiles(File::isDirectory);
        Long latest = null;
        if (keys != null) {
            for (File key : keys) {
                Long v = GeckoFiles.latestVersion(root, key.getName(), channel);
                if (v != null && (latest == null || v > latest)) {
                    latest = v;
                }
            }
        }
        return latest;
    }
}
