package app.spark.bridge;

/**
 * Pairs a URL interceptor with a bridge runtime for one web container.
 */
public abstract class WebRuntime {

    public abstract UrlInterceptor getUrlInterceptor();

    public abstract BridgeRuntime getBridgeRuntime();

    /** The URL interceptor, as the hybrid kit's base info config reads it. */
    public UrlInterceptor getNavigator() {
        return getUrlInterceptor();
    }

}
