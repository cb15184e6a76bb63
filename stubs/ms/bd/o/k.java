// Stands in for the security (risk control) SDK that the app registers handlers with and loads its
// native library through; the SDK itself (native code) is not to be had.
// k.a is the SDK's call into its native side; without it, the call hands back the text it is given
// (it decodes nothing).
package ms.bd.o;

public final class k {
    public static Object a(int code, int flags, long value, String text, Object extra) {
        return text;
    }
}
