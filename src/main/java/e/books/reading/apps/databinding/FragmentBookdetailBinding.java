/*
 * Holds typed references to the views of a detail layout. These include a scroll view with its
 * content frame, a sliding banner with page dots and a SlidingViewPager, a header with close, name
 * and action views, two bottom bars, and a ViewStubProxy for a view inflated later. The subclass
 * maps thirty-eight slots and passes them in a fixed parameter order. Every field except the stub
 * refers to a view from the moment the binding is built; vsReadingUser only wraps a ViewStub until
 * that stub is inflated.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentBookdetailBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The root view, slot 0; it has no entry in the subclass's id table.
     */
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    /**
     * Slot 34 (R.id.bottom_bar_live_audio); bottomBarNormal below comes from slot 29.
     */
    @NonNull
    public final android.widget.LinearLayout bottomBarLiveAudio;
    @NonNull
    public final android.widget.LinearLayout bottomBarNormal;
    @NonNull
    public final android.view.View bottomBg;
    @NonNull
    public final android.view.View bottomMask;
    @NonNull
    public final android.view.View contentBgView;
    /**
     * Typed as TopDragArrowView, so the subclass's cast of slot 27 fails if the layout holds
     * another type there.
     */
    @NonNull
    public final com.fenrivel.novel.pages.detail.widget.TopDragArrowView dragArrowView;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivDownload;
    @NonNull
    public final android.widget.ImageView ivHeaderBg;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    @NonNull
    public final android.widget.RelativeLayout layoutSwipeToRead;
    /**
     * Slot 36, cast to FrameLayout; tvLiveAudioReadBtn comes from slot 35.
     */
    @NonNull
    public final android.widget.FrameLayout liveAudioListenBtn;
    @NonNull
    public final android.widget.LinearLayout llMore;
    @NonNull
    public final android.widget.LinearLayout llReadBtn;
    /**
     * Slot 1, the first id in the subclass's table, typed as BookDetailScrollView.
     */
    @NonNull
    public final com.fenrivel.novel.pages.detail.widget.BookDetailScrollView nestedScrollView;
    @NonNull
    public final android.widget.FrameLayout scrollContent;
    /**
     * BookDetailSlideBannerView from slot 6; slidingBookLayout, slot 4, and slidingPageDot, slot
     * 7, are mapped from nearby ids.
     */
    @NonNull
    public final com.fenrivel.novel.pages.detail.widget.BookDetailSlideBannerView slidingBook;
    @NonNull
    public final android.widget.FrameLayout slidingBookLayout;
    @NonNull
    public final com.fenrivel.novel.pages.detail.widget.SlidingPageDot slidingPageDot;
    @NonNull
    public final com.fenrivel.novel.pages.detail.widget.SlidingViewPager slidingViewPager;
    @NonNull
    public final android.widget.LinearLayout topbarRightAction2;
    @NonNull
    public final android.widget.TextView tvBookName;
    /**
     * A DrawableTextView from slot 33.
     */
    @NonNull
    public final com.fenrivel.novel.platform.baseres.widget.DrawableTextView tvBookshelf;
    @NonNull
    public final android.widget.TextView tvDownload;
    @NonNull
    public final android.widget.TextView tvLiveAudioReadBtn;
    @NonNull
    public final android.widget.TextView tvMore;
    /**
     * Slot 31; tvReadSubBtn comes from slot 32 and llReadBtn from slot 30.
     */
    @NonNull
    public final android.widget.TextView tvReadBtn;
    @NonNull
    public final android.widget.TextView tvReadSubBtn;
    /**
     * A proxy rather than a view: getBinding returns null until the stub is inflated, and
     * isInflated tells whether that has happened.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy vsReadingUser;
    /**
     * After rootFrame the parameters run in alphabetical order, not slot order. The subclass
     * matches them one by one: bottomBarLiveAudio comes from bindings[34], and vsReadingUser is
     * built around the ViewStub at bindings[37].
     */
    public FragmentBookdetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout rootFrame
        , android.widget.LinearLayout bottomBarLiveAudio
        , android.widget.LinearLayout bottomBarNormal
        , android.view.View bottomBg
        , android.view.View bottomMask
        , android.view.View contentBgView
        , com.fenrivel.novel.pages.detail.widget.TopDragArrowView dragArrowView
        , android.widget.ImageView ivClose
        , android.widget.ImageView ivDownload
        , android.widget.ImageView ivHeaderBg
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivShare
        , android.widget.ImageView ivTopbarRightAction2
        , androidx.constraintlayout.widget.ConstraintLayout layoutBtn
        , android.widget.LinearLayout layoutHeader
        , android.widget.RelativeLayout layoutSwipeToRead
        , android.widget.FrameLayout liveAudioListenBtn
        , android.widget.LinearLayout llDownload
        , android.widget.LinearLayout llMore
        , android.widget.LinearLayout llReadBtn
        , com.fenrivel.novel.pages.detail.widget.BookDetailScrollView nestedScrollView
        , com.fenrivel.baselib.widget.CircleProgressView pbDownload
        , android.widget.FrameLayout scrollContent
        , com.fenrivel.novel.pages.detail.widget.BookDetailSlideBannerView slidingBook
        , android.widget.FrameLayout slidingBookLayout
        , com.fenrivel.novel.pages.detail.widget.SlidingPageDot slidingPageDot
        , com.fenrivel.novel.pages.detail.widget.SlidingViewPager slidingViewPager
        , android.widget.LinearLayout topbarRightAction2
        , android.widget.TextView tvBookName
        , com.fenrivel.novel.platform.baseres.widget.DrawableTextView tvBookshelf
        , android.widget.TextView tvDownload
        , android.widget.TextView tvLiveAudioReadBtn
        , android.widget.TextView tvMore
        , android.widget.TextView tvReadBtn
        , android.widget.TextView tvReadSubBtn
        , android.widget.TextView tvSwipeToTopText
        , android.widget.TextView tvTopbarRightAction2
        , androidx.databinding.ViewStubProxy vsReadingUser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.bottomBarLiveAudio = bottomBarLiveAudio;
        this.bottomBarNormal = bottomBarNormal;
        this.bottomBg = bottomBg;
        this.bottomMask = bottomMask;
        this.contentBgView = contentBgView;
        this.dragArrowView = dragArrowView;
        this.ivClose = ivClose;
        this.ivDownload = ivDownload;
        this.ivHeaderBg = ivHeaderBg;
        this.ivMore = ivMore;
        this.layoutHeader = layoutHeader;
        this.layoutSwipeToRead = layoutSwipeToRead;
        this.liveAudioListenBtn = liveAudioListenBtn;
        this.llMore = llMore;
        this.llReadBtn = llReadBtn;
        this.nestedScrollView = nestedScrollView;
        this.scrollContent = scrollContent;
        this.slidingBook = slidingBook;
        this.slidingBookLayout = slidingBookLayout;
        this.slidingPageDot = slidingPageDot;
        this.slidingViewPager = slidingViewPager;
        this.topbarRightAction2 = topbarRightAction2;
        this.tvBookName = tvBookName;
        this.tvBookshelf = tvBookshelf;
        this.tvDownload = tvDownload;
        this.tvLiveAudioReadBtn = tvLiveAudioReadBtn;
        this.tvMore = tvMore;
        this.tvReadBtn = tvReadBtn;
        this.tvReadSubBtn = tvReadSubBtn;
        // The proxy is stored as given; the subclass ties it to this binding right after the
        // constructor returns.
        this.vsReadingUser = vsReadingUser;
    }

}
