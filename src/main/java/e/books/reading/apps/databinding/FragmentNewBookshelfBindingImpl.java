/*
 * Builds the concrete bookshelf binding. One mapBindings walk over the inflated tree, guided by
 * viewIdMap, finds the header, title bar, history and shelf views. The constructor passes them to
 * the base class in its parameter order, keeps the root ConstraintLayout, attaches the binding to
 * it and marks it dirty. The layout declares no data, so the remaining methods only set and clear
 * dirtyFlags under a lock.
 */
package e.books.reading.apps.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ebooks.reader.mytopia.R;

public class FragmentNewBookshelfBindingImpl extends FragmentNewBookshelfBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The initial -1 has every bit set, so the binding counts as pending before its first pass.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.layout_head_background, 1);
        viewIdMap.put(R.id.title_bar, 2);
        viewIdMap.put(R.id.title_layout, 3);
        viewIdMap.put(R.id.iv_logo, 4);
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.app_bar_layout, 6);
        viewIdMap.put(R.id.layout_history, 7);
        viewIdMap.put(R.id.btn_history, 8);
        viewIdMap.put(R.id.tv_history, 9);
        viewIdMap.put(R.id.layout_container, 10);
        viewIdMap.put(R.id.layout_history_content, 11);
        viewIdMap.put(R.id.rv_book_history, 12);
        viewIdMap.put(R.id.tv_no_content, 13);
        viewIdMap.put(R.id.layout_bookshelf, 14);
        viewIdMap.put(R.id.layout_shelf_title_bar, 15);
        viewIdMap.put(R.id.iv_more, 16);
        viewIdMap.put(R.id.layout_edit_bar, 17);
        viewIdMap.put(R.id.tv_edit_bar_title, 18);
        viewIdMap.put(R.id.iv_close, 19);
        viewIdMap.put(R.id.rv_bookshelf, 20);
        viewIdMap.put(R.id.layout_divider_bar, 21);
    }

    public FragmentNewBookshelfBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The array has 22 slots: the root plus 21 ids. For example, R.id.layout_container maps to
        // 10, so mapBindings[10] is cast to FrameLayout and passed as the base class's
        // layoutContainer.
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, null, viewIdMap));
    }

    // Receives the views found by mapBindings so they can be handed to the super constructor.
    private FragmentNewBookshelfBindingImpl(DataBindingComponent component, View view, Object[] mapBindings) {
        // The indices follow the base parameter order, not slot order: appBarLayout comes from
        // slot 6 and btnHistory from 8. A wrong cast throws ClassCastException here.
        super(component, view, 0, (AppBarLayout) mapBindings[6], (LinearLayout) mapBindings[8], (TextView) mapBindings[19], (ImageView) mapBindings[4], (ImageView) mapBindings[16], (ConstraintLayout) mapBindings[14], (FrameLayout) mapBindings[10], (LinearLayout) mapBindings[21], (ConstraintLayout) mapBindings[17], (LinearLayout) mapBindings[1], (ConstraintLayout) mapBindings[7], (ConstraintLayout) mapBindings[11], (ConstraintLayout) mapBindings[15], (RecyclerView) mapBindings[12], (RecyclerView) mapBindings[20], (ConstraintLayout) mapBindings[2], (LinearLayout) mapBindings[3], (TextView) mapBindings[18], (TextView) mapBindings[9], (TextView) mapBindings[13], (TextView) mapBindings[5]);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        // Clears the root's layout tag first, then setRootTag attaches this binding to the root
        // view.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags to 0.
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
        // The flag is set before requestRebind, so hasPendingBindings reports true until the
        // scheduled pass clears it.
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
