package app.pia.init;

/**
 * The page runtime's client of one web view, as the web view clients hold it.
 */
public interface PiaWebViewClient extends WebResourceInterceptor {
}
