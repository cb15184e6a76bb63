// Stand-in for com.bytedance.geckox.model.LocalPackageModel (the resource updater's local package description), written from its callers.
package com.bytedance.geckox.model;

public class LocalPackageModel {
    public String channel;
    public long latestVersion;
}
