/*
 * Builds a view hierarchy in code, optionally attaching it to root.
 */
package app.layout.inflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {
    View createView(Context context, ViewGroup root, boolean attachToRoot) throws Exception;
}
