/*
 * Supplies the Spark container's components: a fixed theme config, a LoadingContainer for
 * visibility, a PopupViewImpl and a StateViewFactory as popup host. The interceptor, view factory
 * and extras are null. Each getter builds a new instance on every call, so callers never share
 * component objects.
 */
package app.hybrid.xbridge;

import app.hybrid.loading.LoadingContainer;
import app.hybrid.loading.StateViewFactory;
import app.spark.lifecycle.PopupHost;
import app.spark.lifecycle.PopupView;
import app.spark.lifecycle.PopupVisibility;
import app.spark.lifecycle.SparkInterceptor;
import app.spark.lifecycle.SparkViewFactory;

import app.spark.SparkComponentProvider;
import app.spark.SparkExtras;
import app.spark.SparkTheme;
import app.spark.popup.PopupViewImpl;

public final class BridgeComponentProvider implements SparkComponentProvider {

    @Override
    public SparkTheme.Config getConfig() {
        return new SparkTheme.Config(0, null, false, 7);
    }

    @Override
    public SparkInterceptor getInterceptor() {
        // Null here and in the other two null getters leaves the Spark container without that
        // component.
        return null;
    }

    @Override
    public SparkViewFactory getViewFactory() {
        return null;
    }

    @Override
    public PopupVisibility getVisibility() {
        return new LoadingContainer();
    }

    @Override
    public PopupView getPopupView() {
        return new PopupViewImpl();
    }

    @Override
    public PopupHost getPopupHost() {
        return new StateViewFactory();
    }

    @Override
    public SparkExtras getExtras() {
        return null;
    }
}
