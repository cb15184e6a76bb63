package app.watson.impl;

import android.content.Context;

import app.config.StatConfig;

/**
 * The stat probes' settings, one for the process, built from the first context asked with.
 */
public class StatConfigImpl implements StatConfig {
    public static volatile StatConfigImpl instance;

    public final Context context;

    public StatConfigImpl(Context context) {
        this.context = context;
    }
}
