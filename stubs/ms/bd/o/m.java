// Stands in for the security (risk control) SDK that the app registers handlers with and loads its
// native library through; the SDK itself (native code) is not to be had.
// The type of the handler registered for the 0x2xxxx ids; a_4 holds the one in use.
package ms.bd.o;

public class m {
    public static m a_4;
}
