package lib.sdk.router;

/** The one router instance, filled by the app's RouterInitializer; the work is in app.router.Router. */
public class Router extends app.router.Router {
    public static final class Holder {
        public static final Router INSTANCE = new Router();
    }
}
