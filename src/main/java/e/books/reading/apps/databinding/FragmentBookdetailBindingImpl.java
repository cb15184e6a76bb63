/*
 * Builds the detail binding from an inflated root. mapBindings fills a thirty-eight-slot array,
 * with the root at 0 and the ids in sViewsWithIds at 1 to 37. The private constructor casts each
 * slot to its parameter type and wraps the ViewStub at slot 37 in a ViewStubProxy. The proxy is
 * then tied to this binding, so a layout inflated from the stub is bound with it. executeBindings
 * clears the single dirty flag and then runs the stub's own binding if one exists.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ebooks.reader.mytopia.R;

public class FragmentBookdetailBindingImpl extends FragmentBookdetailBinding  {

    /**
     * Slots 1 to 37 follow table order, nestedScrollView first. The highest, vs_reading_user at
     * 37, is one below the slot count of 38 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.scroll_content, 2);
        sViewsWithIds.put(R.id.content_bg_view, 3);
        sViewsWithIds.put(R.id.slidingBookLayout, 4);
        sViewsWithIds.put(R.id.ivHeaderBg, 5);
        sViewsWithIds.put(R.id.slidingBook, 6);
        sViewsWithIds.put(R.id.slidingPageDot, 7);
        sViewsWithIds.put(R.id.slidingViewPager, 8);
        sViewsWithIds.put(R.id.layoutHeader, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
        sViewsWithIds.put(R.id.tv_book_name, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.topbar_right_action2, 13);
        sViewsWithIds.put(R.id.iv_topbar_right_action2, 14);
        sViewsWithIds.put(R.id.tv_topbar_right_action2, 15);
        sViewsWithIds.put(R.id.ll_download, 16);
        sViewsWithIds.put(R.id.iv_download, 17);
        sViewsWithIds.put(R.id.pb_download, 18);
        sViewsWithIds.put(R.id.tv_download, 19);
        sViewsWithIds.put(R.id.ll_more, 20);
        sViewsWithIds.put(R.id.iv_more, 21);
        sViewsWithIds.put(R.id.tv_more, 22);
        sViewsWithIds.put(R.id.layout_btn, 23);
        sViewsWithIds.put(R.id.bottom_mask, 24);
        sViewsWithIds.put(R.id.bottom_bg, 25);
        sViewsWithIds.put(R.id.layout_swipe_to_read, 26);
        sViewsWithIds.put(R.id.drag_arrow_view, 27);
        sViewsWithIds.put(R.id.tv_swipe_to_top_text, 28);
        sViewsWithIds.put(R.id.bottom_bar_normal, 29);
        sViewsWithIds.put(R.id.llReadBtn, 30);
        sViewsWithIds.put(R.id.tvReadBtn, 31);
        sViewsWithIds.put(R.id.tvReadSubBtn, 32);
        sViewsWithIds.put(R.id.tv_bookshelf, 33);
        sViewsWithIds.put(R.id.bottom_bar_live_audio, 34);
        sViewsWithIds.put(R.id.tvLiveAudioReadBtn, 35);
        sViewsWithIds.put(R.id.liveAudioListenBtn, 36);
        sViewsWithIds.put(R.id.vs_reading_user, 37);
    }

    public FragmentBookdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-eight slots: the root plus thirty-seven ids. Giving an id a slot number above 37
        // needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, null, sViewsWithIds));
    }
    private FragmentBookdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so slot numbers jump around:
        // bindings[0] is rootFrame, bindings[34] is bottomBarLiveAudio and bindings[29] is
        // bottomBarNormal. A wrong cast throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[3]
            , (com.fenrivel.novel.pages.detail.widget.TopDragArrowView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[30]
            , (com.fenrivel.novel.pages.detail.widget.BookDetailScrollView) bindings[1]
            , (com.fenrivel.baselib.widget.CircleProgressView) bindings[18]
            , (android.widget.FrameLayout) bindings[2]
            , (com.fenrivel.novel.pages.detail.widget.BookDetailSlideBannerView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.fenrivel.novel.pages.detail.widget.SlidingPageDot) bindings[7]
            , (com.fenrivel.novel.pages.detail.widget.SlidingViewPager) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (com.fenrivel.novel.platform.baseres.widget.DrawableTextView) bindings[33]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[37])
            );
        // Slot 0 is the root, whose plain tag is cleared here before setRootTag stores this
        // binding on the same view.
        this.rootFrame.setTag(null);
        // This must come after super() has stored the proxy. It makes this binding the containing
        // binding of whatever layout is later inflated from the stub.
        this.vsReadingUser.setContainingBinding(this);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings is true from here until executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's flag is set; the stub's binding is not invalidated here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads only this binding's flag, under the lock that invalidateAll and executeBindings
        // also take.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the stub's binding only exists once the stub has been inflated
        if (vsReadingUser.getBinding() != null) {
            // executeBindingsOn runs the pending bindings of the stub's layout in the same pass.
            // Before inflation this step is skipped and only the flag is cleared.
            executeBindingsOn(vsReadingUser.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
