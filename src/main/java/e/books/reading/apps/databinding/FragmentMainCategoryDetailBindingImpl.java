/*
 * Binds the category-detail layout, whose root is a NoDisallowFrameLayout holding a vertical tab
 * strip, filter rows, a TextSwitcher and a ViewPager2. The constructor resolves the views in one
 * tree walk through mapBindings and viewIdMap, hands them to the base binding, tags the root and
 * marks the binding dirty. The layout has no variables or observable fields, so later passes only
 * flip dirtyFlags between 1 (pending) and 0 (done).
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;
import com.fenrivel.novel.pages.library.category.widget.NoDisallowFrameLayout;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;

import ebooks.reader.mytopia.R;

public class FragmentMainCategoryDetailBindingImpl extends FragmentMainCategoryDetailBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.layout_content, 1);
        viewIdMap.put(R.id.tab_layout, 2);
        viewIdMap.put(R.id.filter_top_layout, 3);
        viewIdMap.put(R.id.ts_category, 4);
        viewIdMap.put(R.id.filter_layout, 5);
        viewIdMap.put(R.id.filter_name, 6);
        viewIdMap.put(R.id.iv_filter_icon, 7);
        viewIdMap.put(R.id.filter_layout_v2, 8);
        viewIdMap.put(R.id.iv_filter_icon_v2, 9);
        viewIdMap.put(R.id.filter_name_v2, 10);
        viewIdMap.put(R.id.divider, 11);
        viewIdMap.put(R.id.content_vp, 12);
    }

    public FragmentMainCategoryDetailBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array has 13 slots: the root at index 0 plus the 12 mapped ids. For example,
        // R.id.content_vp maps to 12, so mapBindings[12] is cast to ViewPager2. A view the walk
        // does not find leaves its slot null.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, viewIdMap));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private FragmentMainCategoryDetailBindingImpl(DataBindingComponent component, View view, Object[] mapBindings) {
        super(component, view, 0, (NoDisallowFrameLayout) mapBindings[0], (ViewPager2) mapBindings[12], (View) mapBindings[11], (LinearLayout) mapBindings[5], (LinearLayout) mapBindings[8], (TypefaceTextView) mapBindings[6], (TypefaceTextView) mapBindings[10], (LinearLayout) mapBindings[3], (ImageView) mapBindings[7], (ImageView) mapBindings[9], (ConstraintLayout) mapBindings[1], (VerticalSlidingTabLayout) mapBindings[2], (TextSwitcher) mapBindings[4]);
        this.root.setTag((Object) null);
        setRootTag(view);
        // Marks the new binding dirty and schedules a pass, so the first pass runs executeBindings
        // once and clears the flag.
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
        // No variables are declared, so every id and value is accepted without being stored.
        return true;
    }
}
