package lib.infra.seclink.core;

import android.content.Context;

import lib.infra.seclink.core.config.SecLinkConfig;

/**
 * Stand-in for the secure-link SDK entry: holds the context, config and on/off switch the host sets.
 */
public class SecLink {
    public static volatile Context context;
    public static volatile SecLinkConfig config;
    public static volatile boolean enabled;
}
