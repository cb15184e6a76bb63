/*
 * Bundles a view with the layout params and string map it is added with. The constructor rejects
 * null for each of the three, and final fields keep them fixed after construction.
 */
package app.player.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/** 视图项，封装视图及其布局参数 */
public class ViewItem {
    public final View view;
    public final ViewGroup.LayoutParams layoutParams;
    public final HashMap<String, String> extra;

    public ViewItem(View view, ViewGroup.LayoutParams myLayoutParams, HashMap<String, String> extra) {
        // Each check throws before any field is set, and the message names the argument.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myLayoutParams, "layoutParams");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extra, "extra");
        this.view = view;
        this.layoutParams = myLayoutParams;
        this.extra = extra;
    }
}
