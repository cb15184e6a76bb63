// Stands in for the security (risk control) SDK that the app registers handlers with and loads its
// native library through; the SDK itself (native code) is not to be had.
// The SDK's installer of native libraries; the system loader finds the app's libraries by itself.
package ms.bd.o;

public final class s {
}
