// Stand-in for the resource updater SDK's (geckox) file helpers, under the shortened package its
// callers import; written from them. A channel's packages lie in rootDir/accessKey/channel/VERSION.
package gecko.util;

import java.io.File;

public final class GeckoFiles {
    private GeckoFiles() {
    }

    /** The highest version directory of the channel, or null when there is none. */
    public static Long latestVersion(File rootDir, String accessKey, String channel) {
        if (rootDir == null || accessKey == null || channel == null) {
            return null;
        }
        File[] versions = new File(new File(rootDir, accessKey), channel).listFiles(File::isDirectory);
        Long latest = null;
        if (versions != null) {
            for (File dir : versions) {
                try {
                    long v = Long.parseLong(dir.getName());
                    if (latest == null || v > latest) {
                        latest = v;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return latest;
    }

    public static Long channelVersion(File rootDir, String accessKey, String channel) {
        return latestVersion(rootDir, accessKey, channel);
    }
}
