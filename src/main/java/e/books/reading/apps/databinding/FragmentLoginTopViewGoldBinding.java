package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the gold variant of the login top view: its background and red-packet images,
 * the amount and the description.
 */
public abstract class FragmentLoginTopViewGoldBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBg;
    @NonNull
    public final android.widget.ImageView ivRp;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvDesc;

    public FragmentLoginTopViewGoldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivRp
        , android.widget.TextView tvAmount
        , android.widget.TextView tvDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivRp = ivRp;
        this.tvAmount = tvAmount;
        this.tvDesc = tvDesc;
    }
}
