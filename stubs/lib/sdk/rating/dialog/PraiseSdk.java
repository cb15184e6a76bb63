// Stand-in for the rating (praise) dialog SDK's entry: it holds the application the SDK works in;
// written from its callers.
package lib.sdk.rating.dialog;

import android.app.Application;

public final class PraiseSdk {
    public Application application;

    public static final class Holder {
        public static final PraiseSdk INSTANCE = new PraiseSdk();
    }
}
