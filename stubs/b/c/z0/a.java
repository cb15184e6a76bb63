// Stands in for the Facebook SDK's deferred app link fetch task under the shortened name UgImpl
// runs on the SDK executor. There is no attribution service here, so no deferred link is ever
// found and the callback receives null, as the SDK does when there is no link.
package b.c.z0;

import android.content.Context;

public class a implements Runnable {
    private final b_2.a callback;

    public a(Context context, String applicationId, b_2.a callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.a(null);
    }
}
