/*
 * Base binding for the book description page. A subclass finds the page's views and passes them,
 * together with a ViewStubProxy, to the constructor, which keeps each stored view in a public
 * final field. Most fields take names rewritten from the parameter names; for example,
 * ivIntroduction becomes introductionImage and tvAuthor becomes authorText. Three views are stored
 * a second time under other names, so both names point at one view. The book data sits in the
 * bindable mBookDescription field and is set through the abstract setBookDescription.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.bookdetail.data.BookDetailData;

import com.fenrivel.novel.pages.detail.widget.BookDetailBannerClickView;
import com.fenrivel.novel.platform.baseres.widget.DrawableTextView;

public abstract class LayoutBookDescriptionPageBinding extends ViewDataBinding {
    @NonNull
    public final BookDetailBannerClickView bannerClickView;
    /**
     * This is a plain View, not a widget subclass, so only View methods apply to it without a
     * cast.
     */
    @NonNull
    public final View chapterNumArrow;
    @NonNull
    public final ImageView introductionImage;
    @NonNull
    public final FrameLayout bookDesLayout;
    @NonNull
    public final LinearLayout bookInfoLayout;
    @NonNull
    public final FrameLayout chapterLayout;
    @NonNull
    public final FrameLayout chapterContentLayout;
    @NonNull
    public final FrameLayout comicChapterLayout;
    @NonNull
    public final LinearLayout likesLayout;
    @NonNull
    public final FrameLayout postLayout;
    @NonNull
    public final FrameLayout showMoreLayout;
    @NonNull
    public final LinearLayout updateRateLayout;
    @NonNull
    public final LinearLayout viewsLayout;
    @NonNull
    public final View maskIntroduction;
    @NonNull
    public final View maskIntroductionBottom;
    @NonNull
    public final View maskIntroductionTop;
    @NonNull
    public final RelativeLayout authorInfoLayout;
    @NonNull
    public final RecyclerView categoryList;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView bookAgeLimitText;
    @NonNull
    public final TextView bookDesText;
    @NonNull
    public final TextView bookNameText;
    @NonNull
    public final TextView chapterNumText;
    @NonNull
    public final DrawableTextView likeText;
    @NonNull
    public final DrawableTextView likeNumText;
    @NonNull
    public final TextView readText;
    @NonNull
    public final TextView readNumText;
    @NonNull
    public final TextView summaryTitleText;
    @NonNull
    public final TextView updateRateText;
    @NonNull
    public final TextView updateText;
    /** The title, status and collect count by the names the title's size fitters use. */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvCollectCount;
    /**
     * Holds the last value given to setBookDescription. It is null until set and may be set back
     * to null.
     */
    @Bindable
    public BookDetailData mBookDescription;

    /**
     * Parameters must arrive in exactly this order, because the subclass fills them from its
     * bindings array by slot. A change on one side needs the matching change on the other.
     */
    public LayoutBookDescriptionPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenrivel.novel.pages.detail.widget.BookDetailBannerClickView bannerClickView
        , android.view.View chapterNumArrow
        , android.widget.ImageView ivIntroduction
        , android.widget.FrameLayout layoutBookDes
        , android.widget.LinearLayout layoutBookInfo
        , android.widget.FrameLayout layoutChapter
        , android.widget.FrameLayout layoutChapterContent
        , android.widget.FrameLayout layoutComicChapter
        , android.widget.LinearLayout layoutLikes
        , android.widget.FrameLayout layoutPost
        , android.widget.FrameLayout layoutShowMore
        , android.widget.LinearLayout layoutUpdateRate
        , android.widget.LinearLayout layoutViews
        , android.view.View maskIntroduction
        , android.view.View maskIntroductionBottom
        , android.view.View maskIntroductionTop
        , android.widget.RelativeLayout rlAuthorInfo
        , androidx.recyclerview.widget.RecyclerView rvCategoryList
        , android.widget.TextView tvAuthor
        , android.widget.TextView tvBookAgeLimit
        , android.widget.TextView tvBookDes
        , android.widget.TextView tvBookName
        , android.widget.TextView tvCatalog
        , android.widget.TextView tvChapterNum
        , com.fenrivel.novel.platform.baseres.widget.DrawableTextView tvLike
        , com.fenrivel.novel.platform.baseres.widget.DrawableTextView tvLikeNum
        , android.widget.TextView tvRead
        , android.widget.TextView tvReadNum
        , android.widget.TextView tvSummaryTitle
        , android.widget.TextView tvUpdateRate
        , android.widget.TextView tvUpdateText
        , androidx.databinding.ViewStubProxy vbHandleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerClickView = bannerClickView;
        this.chapterNumArrow = chapterNumArrow;
        this.introductionImage = ivIntroduction;
        this.bookDesLayout = layoutBookDes;
        this.bookInfoLayout = layoutBookInfo;
        this.chapterLayout = layoutChapter;
        this.chapterContentLayout = layoutChapterContent;
        this.comicChapterLayout = layoutComicChapter;
        this.likesLayout = layoutLikes;
        this.postLayout = layoutPost;
        this.showMoreLayout = layoutShowMore;
        this.updateRateLayout = layoutUpdateRate;
        this.viewsLayout = layoutViews;
        this.maskIntroduction = maskIntroduction;
        this.maskIntroductionBottom = maskIntroductionBottom;
        this.maskIntroductionTop = maskIntroductionTop;
        this.authorInfoLayout = rlAuthorInfo;
        this.categoryList = rvCategoryList;
        this.authorText = tvAuthor;
        this.bookAgeLimitText = tvBookAgeLimit;
        this.bookDesText = tvBookDes;
        this.bookNameText = tvBookName;
        this.chapterNumText = tvChapterNum;
        this.likeText = tvLike;
        this.likeNumText = tvLikeNum;
        this.readText = tvRead;
        this.readNumText = tvReadNum;
        this.summaryTitleText = tvSummaryTitle;
        this.updateRateText = tvUpdateRate;
        this.updateText = tvUpdateText;
        // tvTitle, tvStatus and tvCollectCount alias bookNameText, updateRateText and likeNumText.
        // They are the same objects, so a change made through one name shows through the other.
        this.tvTitle = tvBookName;
        this.tvStatus = tvUpdateRate;
        this.tvCollectCount = tvLikeNum;
        // This is assigned last, although the field is declared below the constructor. Java allows
        // that, and the field stays final because it is set exactly once, here.
        this.handleViewStub = vbHandleView;
    }
    @NonNull
    public final ViewStubProxy handleViewStub;

    /**
     * Implemented by the subclass; the argument may be null.
     */
    public abstract void setBookDescription(@Nullable BookDetailData BookDescription);

}
