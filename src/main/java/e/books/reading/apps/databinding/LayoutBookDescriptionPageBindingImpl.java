/*
 * Binds the book description page. mapBindings walks the layout into a 33-slot array, with slot 0
 * the root RelativeLayout and slots 1 to 32 the id-marked views. The constructor casts each slot
 * and passes it to the parent in the parent's parameter order. The last slot is a ViewStub,
 * wrapped in a ViewStubProxy that is told this binding contains it. The book data is the only
 * variable, accepted by setVariable under id 1. mDirtyFlags records a pending rebind, and
 * executeBindings clears it and forwards the pass to the stub's child binding when one exists.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.bookdetail.data.BookDetailData;

public class LayoutBookDescriptionPageBindingImpl extends LayoutBookDescriptionPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the ids. With 32 entries plus the root, the array
        // passed to mapBindings needs 33 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.banner_click_view, 1);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layoutBookInfo, 2);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_book_name, 3);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.rl_author_info, 4);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_author, 5);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_book_age_limit, 6);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layout_likes, 7);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_like_num, 8);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_like, 9);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layout_views, 10);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_read_num, 11);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_read, 12);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layout_update_rate, 13);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_update_rate, 14);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_update_text, 15);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_summary_title, 16);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.rv_category_list, 17);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layout_book_des, 18);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_book_des, 19);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layout_show_more, 20);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.ivIntroduction, 21);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.maskIntroduction, 22);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.maskIntroductionBottom, 23);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.maskIntroductionTop, 24);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layout_comic_chapter, 25);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layoutChapter, 26);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tv_catalog, 27);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.chapter_num_arrow, 28);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.tvChapterNum, 29);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layout_post, 30);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.layout_chapter_content, 31);
        sViewsWithIds.put(ebooks.reader.mytopia.R.id.vb_handle_view, 32);
    }
    // dirty flags; -1 until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootRl;

    public LayoutBookDescriptionPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private LayoutBookDescriptionPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. For example, chapter_num_arrow is slot 28 but
        // the second view argument, and tv_like (slot 9) comes before tv_like_num (slot 8).
        super(bindingComponent, root, 0
            , (com.fenrivel.novel.pages.detail.widget.BookDetailBannerClickView) bindings[1]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (com.fenrivel.novel.platform.baseres.widget.DrawableTextView) bindings[9]
            , (com.fenrivel.novel.platform.baseres.widget.DrawableTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[32])
            );
        this.rootRl = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.rootRl.setTag(null);
        // Gives the proxy a reference to this binding, which it uses when the stub inflates. This
        // call has to follow super, where handleViewStub is stored.
        this.handleViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding marks a full invalidation with bit 0x2. hasPendingBindings only
                // tests for non-zero, so any set bit keeps it true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and its value is cast to BookDetailData, so any other type passed
        // there throws ClassCastException. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setBookDescription((BookDetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookDescription(@Nullable BookDetailData BookDescription) {
        // Stores the reference only. mDirtyFlags is left as it is, and no rebind is requested.
        this.mBookDescription = BookDescription;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, under the lock. An invalidateAll that arrives during
            // the rest of the pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // getBinding returns null until the stub has been inflated into a layout with its own
        // binding. Once it exists, the child is bound in the same pass as this binding.
        if (this.handleViewStub.getBinding() != null) {
            executeBindingsOn(this.handleViewStub.getBinding());
        }
    }
}
