/*
 * Declares the base binding for a category layout with a category image, a sliding tab strip, a
 * scrollable tag RadioGroup and a book list. Its constructor forwards only the component, root and
 * local field count to ViewDataBinding and declares no fields.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.widget.tab.SlidingTabLayout;
import com.fenrivel.novel.widget.base.GradientDraweeView;

public abstract class FragmentNewCategoryDetailBinding extends ViewDataBinding {

    public FragmentNewCategoryDetailBinding(Object component, View view, int localFieldCount, ConstraintLayout buttonGroupLayout, ImageView ivArrowDown, GradientDraweeView ivCategory, RadioGroup rgTagButton, RecyclerView rvBookList, HorizontalScrollView svTagButton, SlidingTabLayout tlCategory) {
        super(component, view, localFieldCount);
    }
}
