package app.lib.router.intercept;

import app.router.rewrite.UrlRewriter;

/** A route interceptor under this package's name; the router calls it as a UrlRewriter. */
public interface RequestInterceptor extends UrlRewriter {
}
