// Stands in for the Facebook SDK's argument checks under the shortened name UgImpl imports:
// f throws when a required argument is null.
package b.c.k1;

public final class l1 {
    private l1() {
    }

    public static void f(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
