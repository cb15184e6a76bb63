// Stand-in for com.bytedance.geckox.model.UpdatePackage (the resource updater's package description), written from its callers.
package com.bytedance.geckox.model;

public class UpdatePackage {
    private long version;
    private Package fullPackage;

    public long getVersion() {
        return version;
    }

    /** The full package, or null when only a patch is offered. */
    public Package getFullPackage() {
        return fullPackage;
    }

    public static class Package {
        private long length;

        public long getLength() {
            return length;
        }
    }
}
