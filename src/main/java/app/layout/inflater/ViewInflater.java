package app.layout.inflater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.image.LogUtils2;

/**
 * Inflates a layout: through the ViewFactory that FactoryRegistry holds for it, which builds the
 * views in code, or else through LayoutInflater. A failing factory falls back to LayoutInflater.
 */
public final class ViewInflater {
    /** Whether ClassPreloader warms up the classes of inflation; off unless set. */
    public static volatile boolean preloadEnabled;

    private ViewInflater() {
    }

    public static View inflateView(Context context, int layoutId, ViewGroup root, boolean attachToRoot) {
        ViewFactory factory = FactoryRegistry.factories.get(layoutId);
        if (factory != null) {
            try {
                View view = factory.createView(context, root, attachToRoot);
                if (view != null) {
                    return view;
                }
            } catch (Exception e) {
                LogUtils2.errorLog("ViewInflater", "factory of layout %s failed: %s", Integer.toHexString(layoutId), e);
            }
        }
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot);
    }

    /**
     * The same, for a layout inflated as part of hostLayoutId.
     */
    public static View inflate(Context context, int layoutId, ViewGroup root, boolean attachToRoot, int hostLayoutId) {
        return inflateView(context, layoutId, root, attachToRoot);
    }
}
