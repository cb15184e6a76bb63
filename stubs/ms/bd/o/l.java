// Stands in for the security (risk control) SDK that the app registers handlers with and loads its
// native library through; the SDK itself (native code) is not to be had.
package ms.bd.o;

public final class l extends m {
}
