// Stands in for a class of the page router SDK, under the shortened name SplashActivity imports;
// written from that caller. The SDK's router is the app's own, app.router.Router: its scheme checker
// and route table answer from that router's schemes and routes.
// This one: the router, its scheme checker (b_4), route table (a_4) and interceptors (c_3).
package b.a.m0.c;

import app.router.RouteRequest;
import app.router.Router;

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
        public boolean a(String scheme) {
            return scheme != null && Router.get().schemeRouter != null && Router.get().schemeRouter.accepts(scheme);
        }
    }

    public static class Routes {
        /** The page the url routes to, or null. */
        public String a(String url) {
            String path = url == null ? null : RouteRequest.routePath(url);
            return path == null ? null : Router.get().routeCallback.findRoute(path);
        }
    }

    public static class Interceptors {
        public final List<b.a.m0.e> a = new CopyOnWriteArrayList<>();
    }
}
