// Stands in for the security (risk control) SDK that the app registers handlers with and loads its
// native library through; the SDK itself (native code) is not to be had.
// The SDK's device probes answer "not found"; c closes a stream quietly.
package device.probe;

import java.io.Closeable;
import java.io.IOException;

public final class w1 {
    public static boolean g() {
        return false;
    }

    public static boolean d(String name) {
        return false;
    }

    public static void c(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
