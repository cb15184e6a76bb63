/*
 * Context for pooled WebViews whose base can be swapped; system services come from the current
 * base's application context, not from the base itself.
 */
package app.webview.pool;

import android.content.Context;
import android.content.MutableContextWrapper;

import androidx.annotation.NonNull;

public class PoolContextWrapper
        extends MutableContextWrapper {

    public PoolContextWrapper(@NonNull Context base) {
        super(base);
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        return getBaseContext().getApplicationContext().getSystemService(name);
    }
}
