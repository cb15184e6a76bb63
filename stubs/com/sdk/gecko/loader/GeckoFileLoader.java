// Stand-in for the resource updater SDK's (geckox) file loader, written from its callers: opens a
// file of a channel's newest offline package. "CHANNEL/a/b.html" is read from
// rootDir/accessKey/CHANNEL/VERSION/a/b.html; nothing is downloaded.
package com.sdk.gecko.loader;

import android.content.Context;

import gecko.util.GeckoFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class GeckoFileLoader {
    public final Context context;
    public final String accessKey;
    public final File rootDir;

    public GeckoFileLoader(Context context, String accessKey, File rootDir) {
        this.context = context;
        this.accessKey = accessKey;
        this.rootDir = rootDir;
    }

    public InputStream openStream(String path) throws IOException {
        String relative = path.startsWith("/") ? path.substring(1) : path;
        int slash = relative.indexOf('/');
        if (slash <= 0) {
            throw new FileNotFoundException("no channel in " + path);
        }
        String channel = relative.substring(0, slash);
        Long version = GeckoFiles.latestVersion(rootDir, accessKey, channel);
        if (version == null) {
            throw new FileNotFoundException("no package of channel " + channel);
        }
        File file = new File(new File(new File(new File(rootDir, accessKey), channel), String.valueOf(version)), relative.substring(slash + 1));
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        return new FileInputStream(file);
    }
}
