// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its caller: the token SDK's logger; it logs a line.
package bundled.account.sdk.core;

import android.util.Log;

public class TokenLoggerImpl {
    public void log(String message) {
        Log.i("TTToken", message);
    }
}
