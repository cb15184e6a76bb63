package app.layout.inflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view for one layout resource id registered in FactoryRegistry.factories.
 */
public interface ViewFactory {
    /**
     * May throw any Exception, so callers must handle failure.
     */
    View createView(Context context, ViewGroup viewGroup, boolean inflatingForSpecific) throws Exception;
}
