/*
 * Declares the bookshelf layout binding with its history and shelf sections. The constructor
 * receives 21 views from the subclass, in parameter order, and assigns only layoutContainer to a
 * field. The remaining arguments go no further than this constructor.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentNewBookshelfBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout layoutContainer;

    public FragmentNewBookshelfBinding(Object component, View view, int localFieldCount, AppBarLayout appBarLayout, LinearLayout btnHistory, TextView ivClose, ImageView ivLogo, ImageView ivMore, ConstraintLayout layoutBookshelf, FrameLayout layoutContainer, LinearLayout layoutDividerBar, ConstraintLayout layoutEditBar, LinearLayout layoutHeadBackground, ConstraintLayout layoutHistory, ConstraintLayout layoutHistoryContent, ConstraintLayout layoutShelfTitleBar, RecyclerView rvBookHistory, RecyclerView rvBookshelf, ConstraintLayout titleBar, LinearLayout titleLayout, TextView tvEditBarTitle, TextView tvHistory, TextView tvNoContent, TextView tvTitle) {
        super(component, view, localFieldCount);
        this.layoutContainer = layoutContainer;
    }
}
