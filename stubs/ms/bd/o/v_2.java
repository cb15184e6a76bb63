// Stands in for the security (risk control) SDK that the app registers handlers with and loads its
// native library through; the SDK itself (native code) is not to be had.
// The SDK's native library loader: hands the library name to the given system loader.
package ms.bd.o;

import android.content.Context;

import device.probe.x_2;

public final class v_2 {
    private final x_2 loader;
    private final s installer;

    public v_2(x_2 loader, s installer) {
        this.loader = loader;
        this.installer = installer;
    }

    public void c(Context context, String library, String version) {
        loader.a(library);
    }
}
