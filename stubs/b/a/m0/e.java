// Stands in for a class of the page router SDK, under the shortened name SplashActivity imports;
// written from that caller. The SDK's route table is not here (the app's own router is
// app.router.Router), so this router knows no scheme and no route.
// This one: an interceptor; b answers whether it takes the request.
package b.a.m0;

public interface e {
    boolean b(b_2 routeIntent);
}
