/*
 * Delivers the routed intent as a broadcast through the given context.
 */
package app.router.launch;

import android.content.Context;
import android.content.Intent;

public class BroadcastLauncher extends Launcher {
    @Override
    public void dispatch(Context context, Intent intent) {
        context.sendBroadcast(intent);
    }
}
