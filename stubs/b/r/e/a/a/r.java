// Stands in for Twitter Kit (shortened in the app as b.r.e.a.a), which no registry serves; written from
// its callers: the kit's error type.
package b.r.e.a.a;

public class r extends RuntimeException {
    public r(String message) {
        super(message);
    }
}
