/*
 * Concrete binding for the book detail page: it maps the inflated layout into 34 slots, passes the
 * typed views to the parent in its parameter order and keeps the root frame. It writes nothing
 * into the views. The book info is only stored, either through setBookInfo or through setVariable
 * under the one variable id it accepts. The dirty flag just records whether a rebind is pending.
 */
package com.fenrivel.novel.feature.bookreader.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.LoadingFrameLayout;
import com.fenrivel.baselib.widget.recycler.InnerScrollRecyclerView;
import com.fenrivel.baselib.widget.shape.ShapeConstraintLayout;
import com.fenrivel.novel.feature.bookreader.widget.SwipeToReadingArrow;
import com.fenrivel.novel.platform.baseres.widget.DrawableTextView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.bookreader.R;

public class LineBookDetailPageBindingImpl extends LineBookDetailPageBinding {
    /**
     * Slot 0 is kept for the root, so the 33 ids take slots 1 to 33, and the constructor reads the
     * views back by these numbers.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 2; any nonzero value means a
     * rebind is pending.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final FrameLayout root;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.detail_error_layout, 1);
        sparseIntArray.put(R.id.detail_content_layout, 2);
        sparseIntArray.put(R.id.iv_line_bg, 3);
        sparseIntArray.put(R.id.book_cover, 4);
        sparseIntArray.put(R.id.tv_book_name, 5);
        sparseIntArray.put(R.id.ll_author_info, 6);
        sparseIntArray.put(R.id.tv_author, 7);
        sparseIntArray.put(R.id.tv_book_age_limit, 8);
        sparseIntArray.put(R.id.ll_book_info, 9);
        sparseIntArray.put(R.id.layout_likes, 10);
        sparseIntArray.put(R.id.tv_like_num, 11);
        sparseIntArray.put(R.id.tv_like, 12);
        sparseIntArray.put(R.id.layout_views, 13);
        sparseIntArray.put(R.id.tv_read_num, 14);
        sparseIntArray.put(R.id.tv_read, 15);
        sparseIntArray.put(R.id.layout_update_rate, 16);
        sparseIntArray.put(R.id.tv_update_rate, 17);
        sparseIntArray.put(R.id.tv_update_text, 18);
        sparseIntArray.put(R.id.layout_chapter_num, 19);
        sparseIntArray.put(R.id.tv_chapter_num, 20);
        sparseIntArray.put(R.id.tv_chapter_num_text, 21);
        sparseIntArray.put(R.id.tv_summary_title, 22);
        sparseIntArray.put(R.id.rv_book_category, 23);
        sparseIntArray.put(R.id.layout_book_desc, 24);
        sparseIntArray.put(R.id.tv_desc, 25);
        sparseIntArray.put(R.id.bottom_shadow, 26);
        sparseIntArray.put(R.id.desc_more_shadow, 27);
        sparseIntArray.put(R.id.iv_desc_more, 28);
        sparseIntArray.put(R.id.desc_more_click_area, 29);
        sparseIntArray.put(R.id.layout_swipe_reading, 30);
        sparseIntArray.put(R.id.tv_swipe_to_read, 31);
        sparseIntArray.put(R.id.swipe_to_read_arrow, 32);
        sparseIntArray.put(R.id.detail_loading_layout, 33);
    }

    public LineBookDetailPageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 34 slots: the root slot plus the 33 mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 34, null, VIEW_IDS));
    }

    private LineBookDetailPageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Parameter order differs from slot order: the fourth argument is slot 27, descMoreShadow,
        // and the last two are slots 17 and 18, the update-rate texts.
        super(dataBindingComponent, view, 0, (SimpleDraweeView) mapBindings[4], (View) mapBindings[26], (View) mapBindings[29], (FrameLayout) mapBindings[27], (ConstraintLayout) mapBindings[2], (View) mapBindings[1], (LoadingFrameLayout) mapBindings[33], (ImageView) mapBindings[28], (View) mapBindings[3], (FrameLayout) mapBindings[24], (LinearLayout) mapBindings[19], (LinearLayout) mapBindings[10], (ShapeConstraintLayout) mapBindings[30], (LinearLayout) mapBindings[16], (LinearLayout) mapBindings[13], (LinearLayout) mapBindings[6], (LinearLayout) mapBindings[9], (InnerScrollRecyclerView) mapBindings[23], (SwipeToReadingArrow) mapBindings[32], (DrawableTextView) mapBindings[7], (DrawableTextView) mapBindings[8], (TextView) mapBindings[5], (TextView) mapBindings[20], (TextView) mapBindings[21], (TextView) mapBindings[25], (DrawableTextView) mapBindings[12], (DrawableTextView) mapBindings[11], (TextView) mapBindings[15], (TextView) mapBindings[14], (TextView) mapBindings[22], (TextView) mapBindings[31], (TextView) mapBindings[17], (TextView) mapBindings[18]);
        // The root is a FrameLayout here, unlike the line binding's ConstraintLayout root.
        FrameLayout frameLayout = (FrameLayout) mapBindings[0];
        this.root = frameLayout;
        frameLayout.setTag(null);
        // setRootTag ties the view to this binding once the root's own tag is cleared.
        setRootTag(view);
        invalidateAll();
    }

    @Override // com.fenrivel.novel.feature.bookreader.databinding.LineBookDetailPageBinding
    public void setBookInfo(@Nullable ApiBookInfo apiBookInfo) {
        // Only assigns the field; it does not touch dirtyFlags.
        this.bookInfo = apiBookInfo;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clears the pending state; no view is updated from bookInfo here.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Requested after the flag is set, so the pending state is already visible when the rebind
        // runs.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, so callers see that the variable was not taken here.
        if (8060928 != variableId) {
            return false;
        }
        // The cast throws ClassCastException if a value of another type is passed for this id;
        // null is stored as it is.
        this.bookInfo = (ApiBookInfo) variable;
        return true;
    }
}
