// Stand-in for the Pia web runtime SDK's access to its service (app.pia.service). The runtime is not
// here, so there is no service: pages load as plain web pages.
package app.pia.service;

public final class PiaServices {
    private PiaServices() {
    }

    public static PiaService get() {
        return null;
    }
}
