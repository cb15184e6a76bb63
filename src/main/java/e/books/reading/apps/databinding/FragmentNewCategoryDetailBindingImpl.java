/*
 * Builds the concrete category binding. It resolves seven views plus the root in one mapBindings
 * walk, passes them to the base constructor in its parameter order, keeps the root
 * ConstraintLayout, attaches the binding and marks it dirty. Later passes only clear dirtyFlags.
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.widget.tab.SlidingTabLayout;
import com.fenrivel.novel.widget.base.GradientDraweeView;

import ebooks.reader.mytopia.R;

public class FragmentNewCategoryDetailBindingImpl extends FragmentNewCategoryDetailBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.iv_category, 1);
        viewIdMap.put(R.id.tl_category, 2);
        viewIdMap.put(R.id.iv_arrow_down, 3);
        viewIdMap.put(R.id.button_group_layout, 4);
        viewIdMap.put(R.id.sv_tag_button, 5);
        viewIdMap.put(R.id.rg_tag_button, 6);
        viewIdMap.put(R.id.rv_book_list, 7);
    }

    public FragmentNewCategoryDetailBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array has 8 slots: the root plus 7 ids. For example, R.id.rg_tag_button maps to 6,
        // so mapBindings[6] is cast to RadioGroup.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIdMap));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private FragmentNewCategoryDetailBindingImpl(DataBindingComponent component, View view, Object[] mapBindings) {
        // The order follows the base parameters: buttonGroupLayout comes from slot 4 and
        // ivArrowDown from 3.
        super(component, view, 0, (ConstraintLayout) mapBindings[4], (ImageView) mapBindings[3], (GradientDraweeView) mapBindings[1], (RadioGroup) mapBindings[6], (RecyclerView) mapBindings[7], (HorizontalScrollView) mapBindings[5], (SlidingTabLayout) mapBindings[2]);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        // Marks the binding pending so that one pass runs after construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
