package app.probe;

import android.content.Context;

import app.config.StatConfig;

/**
 * Base of the probes that sample one kind of device state (power, ...): each keeps the context it
 * reads the system services from and its stat settings.
 */
public abstract class StatBase {
    public final Context context;
    public final StatConfig config;

    public StatBase(Context context, StatConfig config) {
        this.context = context;
        this.config = config;
    }
}
