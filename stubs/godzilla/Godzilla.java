// Stand-in for the Godzilla crash-protection SDK's entry point (godzilla.Godzilla), written from its
// callers: it keeps the plugins it is built with; starting a stage logs a line and guards nothing.
package godzilla;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import godzilla.stage.StartType;

public class Godzilla {
    public static Godzilla instance;
    public final Application application;
    public final List<Object> plugins;

    public Godzilla(Application application, List<Object> plugins, Object a, Object b, Object c, Object d) {
        this.application = application;
        this.plugins = plugins;
    }

    public void start(StartType type) {
        Log.i("Godzilla", "stand-in: stage " + type + " with " + plugins.size() + " plugins, nothing guarded");
    }

    public static class Builder {
        public final Application application;
        public final List<Object> plugins = new ArrayList<>();

        public Builder(Application application) {
            this.application = application;
        }

        public Builder addPlugin(Object plugin) {
            plugins.add(plugin);
            return this;
        }
    }
}
