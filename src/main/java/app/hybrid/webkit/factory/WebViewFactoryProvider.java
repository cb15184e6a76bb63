/*
 * Hybrid service holding a public, mutable web view factory that stays null until assigned.
 */
package app.hybrid.webkit.factory;

import app.hybrid.api.HybridService;

public final class WebViewFactoryProvider implements HybridService {
    public WebViewFactory factory;
}
