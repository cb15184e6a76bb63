// Stand-in for the Pia web runtime SDK's defaults that the host app fills in at start (its
// application, settings, resource loader and bridge lists), written from its callers.
package app.runtime.core;

import android.app.Application;

import app.runtime.core.function.Resolver;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    public Application application;
    public Resolver globalPropsProvider;
    public Object bridgeListFactory;
    public Resolver resourceLoaderFactory;
    public SettingsProvider settingsProvider;

    private Defaults() {
    }
}
