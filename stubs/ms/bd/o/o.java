// Stands in for the security (risk control) SDK that the app registers handlers with and loads its
// native library through; the SDK itself (native code) is not to be had.
// The type of the handler registered for the 0x3xxxx ids.
package ms.bd.o;

public interface o {
}
