package shared.app.base.host;

import android.content.Context;

/**
 * The host app's context, looked up from any context of it.
 */
public final class AppContextInfo {
    public final Context appContext;

    private AppContextInfo(Context appContext) {
        this.appContext = appContext;
    }

    /** Null when there is no context to look in. */
    public static AppContextInfo from(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return new AppContextInfo(app != null ? app : context);
    }
}
