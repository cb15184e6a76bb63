// Stand-in for the resource updater SDK's (geckox) resource reader, written from its callers: reads
// files of one channel's newest offline package, which lies in
// CACHE_DIR/gecko_offline_res_x/ACCESS_KEY/CHANNEL/VERSION (the access key is the
// "gecko.access_key" system property, else the GECKO_ACCESS_KEY environment variable). Nothing is
// downloaded.
package sdk.core.resource.loader;

import android.content.Context;

import gecko.util.GeckoFiles;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ResourceLoader {
    public final Context context;
    public final String channel;
    /** The reader that opens the files, as the lottie view reaches it (this one). */
    public final ResourceLoader resourceLoader = this;

    public ResourceLoader(Context context, String channel) {
        this.context = context;
        this.channel = channel;
    }

    private static String accessKey() {
        String key = System.getProperty("gecko.access_key");
        if (key == null || key.isEmpty()) {
            key = System.getenv("GECKO_ACCESS_KEY");
        }
        return key != null ? key.trim() : "";
    }

    /** The file for a path inside the channel's newest package, or null when there is none. */
    private File file(String path) {
        File root = new File(context.getCacheDir(), "gecko_offline_res_x");
        String key = accessKey();
        Long version = GeckoFiles.latestVersion(root, key, channel);
        if (version == null) {
            return null;
        }
        return new File(new File(new File(new File(root, key), channel), String.valueOf(version)), path);
    }

    public boolean exists(String path) {
        File file = file(path);
        return file != null && file.isFile();
    }

    /** A stream of the file; FileNotFoundException when it is missing. */
    public java.io.InputStream openStream(String path) throws IOException {
        File file = file(path);
        if (file == null || !file.isFile()) {
            throw new java.io.FileNotFoundException(path);
        }
        return new java.io.FileInputStream(file);
    }

    /** The file's text (UTF-8), or null when it is missing. */
    public String readString(String path) throws IOException {
        File file = file(path);
        if (file == null || !file.isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
