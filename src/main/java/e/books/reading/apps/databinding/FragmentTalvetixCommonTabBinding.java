/*
 * Exposes a tab layout's body frame and its SuperSwipeRefreshLayout as final fields that the
 * subclass constructor sets once.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.baselib.widget.refresh.SuperSwipeRefreshLayout;

public abstract class FragmentTalvetixCommonTabBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bodyContainer;

    @NonNull
    public final SuperSwipeRefreshLayout refreshLayout;

    /**
     * Arguments are positional: bodyContainer comes first and refreshLayout second.
     */
    public FragmentTalvetixCommonTabBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout bodyContainer,
        SuperSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyContainer = bodyContainer;
        this.refreshLayout = refreshLayout;
    }

}
