// Stands in for a class of the page router SDK, under the shortened name SplashActivity imports;
// written from that caller. The SDK's route table is not here (the app's own router is
// app.router.Router), so this router knows no scheme and no route.
// This one: the router's log.
package b.a.m0.m;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(String msg) {
        Log.d("SmartRouter", msg);
    }
}
