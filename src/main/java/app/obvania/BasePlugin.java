package app.obvania;

import android.app.Application;

/**
 * A system optimisation plugin: set up with the application, then started.
 */
public abstract class BasePlugin {

    public abstract void init(Application application);

    public abstract void start();

    public abstract String getPluginName();
}
