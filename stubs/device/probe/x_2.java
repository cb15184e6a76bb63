// Stands in for the security (risk control) SDK that the app registers handlers with and loads its
// native library through; the SDK itself (native code) is not to be had.
// The system loader of native libraries.
package device.probe;

public final class x_2 {
    public void a(String library) {
        System.loadLibrary(library);
    }
}
