// Stands in for the security (risk control) SDK that the app registers handlers with and loads its
// native library through; the SDK itself (native code) is not to be had.
// One of the handlers the app registers; the native side that would call it is not here.
package ms.bd.o;

public final class h {
}
