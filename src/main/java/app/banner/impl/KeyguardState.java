/*
 * Holds the system KeyguardManager, looked up once from the given context, along with a cached
 * state value.
 */
package app.banner.impl;

import android.app.KeyguardManager;
import android.content.Context;

public class KeyguardState {

    public Object lock = null;
    public int cachedState = -1;
    public KeyguardManager keyguardManager;

    public KeyguardState(Context context) {
        this.keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }
}
