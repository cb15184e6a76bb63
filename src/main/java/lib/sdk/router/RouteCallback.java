package lib.sdk.router;

/** The route table under the name the init task uses; see app.router.RouteCallback. */
public class RouteCallback extends app.router.RouteCallback {
}
