// Stands in for a class of the page router SDK, under the shortened name SplashActivity imports;
// written from that caller. The SDK's route table is not here (the app's own router is
// app.router.Router), so this router knows no scheme and no route.
// This one: the router, its scheme checker (b_4), route table (a_4) and interceptors (c_3).
package b.a.m0.c;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b_2 {
    public static final b_2 a = new b_2();

    public final Schemes b_4 = new Schemes();
    public final Routes a_4 = new Routes();
    public final Interceptors c_3 = new Interceptors();

    /** Loads the route table for the url; there is none to load here. */
    public boolean a(String url) {
        return false;
    }

    public static class Schemes {
        public final List<String> schemes = new CopyOnWriteArrayList<>();

        public boolean a(String scheme) {
            return scheme != null && schemes.contains(scheme);
        }
    }

    public static class Routes {
        /** The page the url routes to, or null. */
        public String a(String url) {
            return null;
        }
    }

    public static class Interceptors {
        public final List<b.a.m0.e> a = new CopyOnWriteArrayList<>();
    }
}
