// Stands in for the TikTok login kit (shortened in the app as b.p.a.a), which no registry serves; written
// from its callers: an authorization answer (code a_4, state b_4, granted scopes c, error code d,
// error message e, extras f, auth error g and its description h).
package b.p.a.a.a;

import android.os.Bundle;

public class b_2 {
    public final String a_4;
    public final String b_4;
    public final String c;
    public final int d;
    public final String e;
    public final Bundle f;
    public final String g;
    public final String h;

    public b_2(String a_4, String b_4, String c, int d, String e, Bundle f, String g, String h) {
        this.a_4 = a_4;
        this.b_4 = b_4;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
