// Stand-in for the hybrid container SDK's runtime info of a page (the params a card or page is
// handed by name), under the name its callers import; written from them. It is the same map the
// container's view factory takes (b.a.b.a.f0.d). No container engine runs here.
package app.dorveza.param;

public class ScreenInfoProvider extends b.a.b.a.f0.d {
}
