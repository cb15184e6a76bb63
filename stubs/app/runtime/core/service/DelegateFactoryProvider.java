// Stand-in for the Pia web runtime SDK's access to its client maker, written from its callers. The
// runtime is not here, so there is no maker: pages load as plain web pages.
package app.runtime.core.service;

public final class DelegateFactoryProvider {
    private DelegateFactoryProvider() {
    }

    public static DelegateFactory getInstance() {
        return null;
    }
}
