/*
 * Abstract binding for the profile's empty-state block: it holds final references to the block
 * image, the two text views and the root ConstraintLayout, which a concrete subclass looks up and
 * passes in through the constructor. The local field count goes unchanged to ViewDataBinding.
 */
package com.fenrivel.novel.feature.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutProfileBottomNoContentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBlock;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvBlock;
    @NonNull
    public final TextView tvNoContent;

    public LayoutProfileBottomNoContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageBlock, ConstraintLayout rootLayout, TextView tvBlock, TextView tvNoContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBlock = imageBlock;
        this.rootLayout = rootLayout;
        this.tvBlock = tvBlock;
        this.tvNoContent = tvNoContent;
    }
}
