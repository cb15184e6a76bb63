/*
 * Holds the single root FrameLayout of a layout, which the subclass supplies from slot 0 of its
 * mapped views and which stays fixed once the binding is built.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentBookHistoryV2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    public FragmentBookHistoryV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
    }

}
