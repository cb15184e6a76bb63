/*
 * Holds typed references to the views of a history screen: two frame containers, a delete area,
 * back, close and edit controls, an edit bar with select-all and title text, and the top bar with
 * its background. A concrete subclass finds these views in the inflated tree and passes them to
 * the constructor. The constructor stores each one once in a final field, so callers read the
 * views directly with no lookups.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBookhistoryBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bodyContainer;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final View deleteLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView ivClose;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final RelativeLayout layoutEditBar;

    @NonNull
    public final View titleBg;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final TextView tvEditBarSelectAll;

    @NonNull
    public final TextView tvEditBarTitle;

    /**
     * Arguments are matched by position, not by name, so the subclass must pass them in exactly
     * this order. Several share a type, such as five TextViews and two FrameLayouts, so the
     * compiler would not catch a swap. ivClose is a TextView here, not an ImageView.
     */
    public FragmentBookhistoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout bodyContainer, FrameLayout contentFrame,
        View deleteLayout, ImageView ivBack, TextView ivClose, ImageView ivEdit,
        RelativeLayout layoutEditBar, TextView titleBar, View titleBg,
        RelativeLayout topLayout, TextView tvEditBarSelectAll, TextView tvEditBarTitle) {
        // The subclass passes a local field count of zero, so the base class tracks no observable
        // objects for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyContainer = bodyContainer;
        this.contentFrame = contentFrame;
        this.deleteLayout = deleteLayout;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivEdit = ivEdit;
        this.layoutEditBar = layoutEditBar;
        this.titleBg = titleBg;
        this.topLayout = topLayout;
        this.tvEditBarSelectAll = tvEditBarSelectAll;
        this.tvEditBarTitle = tvEditBarTitle;
    }

}
