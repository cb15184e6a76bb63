// Stands in for Twitter Kit (shortened in the app as b.r.e.a.a), which no registry serves; written from
// its callers: the error of a failed or cancelled authorization.
package b.r.e.a.a;

public class n extends r {
    public n(String message) {
        super(message);
    }
}
