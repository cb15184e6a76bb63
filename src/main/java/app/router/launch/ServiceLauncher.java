/*
 * Delivers the routed intent by starting a service through the given context.
 */
package app.router.launch;

import android.content.Context;
import android.content.Intent;

public class ServiceLauncher extends Launcher {
    @Override
    public void dispatch(Context context, Intent intent) {
        context.startService(intent);
    }
}
