// Stands in for Twitter Kit (shortened in the app as b.r.e.a.a), which no registry serves; written from
// its callers: a pending authorization (its request code a and its callback c).
package b.r.e.a.a.t;

import b.r.e.a.a.c;

public class a {
    public final int a;
    public final c c;

    public a(int a, c c) {
        this.a = a;
        this.c = c;
    }
}
