/*
 * Stat probe that, after the base setup, looks up the system PowerManager from the given context
 * and exposes it in a public field.
 */
package app.power;

import android.content.Context;
import android.os.PowerManager;

import app.config.StatConfig;
import app.probe.StatBase;

public class PowerProbe extends StatBase {
    public PowerManager powerManager;

    public PowerProbe(Context context, StatConfig sc) {
        super(context, sc);
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }
}
