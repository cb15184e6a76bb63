package lib.infra.seclink.core.runtime;

import lib.infra.appinfo.core.context.ContextProvider;

/**
 * Stand-in for the secure-link SDK runtime: keeps the context provider the host sets.
 */
public class SecLinkRuntime {
    public static volatile ContextProvider contextProvider;
}
