// Stand-in for com.bytedance.geckox.model.GeckoManifest (the resource updater's package manifest (read from JSON)), written from its callers.
package com.bytedance.geckox.model;

import java.util.Map;

public class GeckoManifest {
    private Map<String, GeckoMd5Check> files;

    /** Each file's path in the package with its expected md5. */
    public Map<String, GeckoMd5Check> getFiles() {
        return files;
    }
}
