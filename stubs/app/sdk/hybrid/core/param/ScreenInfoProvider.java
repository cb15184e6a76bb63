// Stand-in for the hybrid kit SDK's params a page is opened with (app.sdk.hybrid.core.param), written
// from its callers, which read and put entries by name. It is the same map as the container's runtime
// info (b.a.b.a.f0.d, as app.dorveza.param.ScreenInfoProvider is).
package app.sdk.hybrid.core.param;

public class ScreenInfoProvider extends b.a.b.a.f0.d {
}
