// Stands in for the SDK kit's application context holder (lib.sdk.kit), which no registry serves;
// written from its caller: keeps the application context.
package lib.sdk.kit.app.context;

import android.content.Context;

public class AppContextHolder {
    public static volatile Context context;

    public static void init(Context application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
