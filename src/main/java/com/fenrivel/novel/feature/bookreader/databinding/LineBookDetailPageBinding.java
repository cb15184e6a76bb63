/*
 * Abstract binding for the book detail page layout: it keeps typed references to the page's views,
 * set once in the constructor, plus one bindable book info that the subclass stores. Besides the
 * layout-named fields it offers getters under other names that return the same view objects, not
 * copies. setBookinfo forwards to the abstract setBookInfo, so the subclass decides how the value
 * is kept.
 */
package com.fenrivel.novel.feature.bookreader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.LoadingFrameLayout;
import com.fenrivel.baselib.widget.recycler.InnerScrollRecyclerView;
import com.fenrivel.baselib.widget.shape.ShapeConstraintLayout;
import com.fenrivel.novel.feature.bookreader.widget.SwipeToReadingArrow;
import com.fenrivel.novel.platform.baseres.widget.DrawableTextView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

public abstract class LineBookDetailPageBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView bookCover;
    @NonNull
    public final View bottomShadow;
    @NonNull
    public final View descMoreClickArea;
    @NonNull
    public final FrameLayout descMoreShadow;
    @NonNull
    public final ConstraintLayout detailContentLayout;
    @NonNull
    public final View detailErrorLayout;
    @NonNull
    public final LoadingFrameLayout detailLoadingLayout;
    @NonNull
    public final ImageView ivDescMore;
    @NonNull
    public final View ivLineBg;
    @NonNull
    public final FrameLayout layoutBookDesc;
    @NonNull
    public final LinearLayout layoutLikes;
    @NonNull
    public final ShapeConstraintLayout layoutSwipeReading;
    @NonNull
    public final LinearLayout layoutUpdateRate;
    @NonNull
    public final LinearLayout llAuthorInfo;
    @NonNull
    public final LinearLayout llBookInfo;
    /**
     * An InnerScrollRecyclerView here, whereas the line binding's field of the same name is a
     * FlexBoxLayout.
     */
    @NonNull
    public final InnerScrollRecyclerView rvBookCategory;
    @NonNull
    public final SwipeToReadingArrow swipeToReadArrow;
    @NonNull
    public final DrawableTextView tvAuthor;
    @NonNull
    public final DrawableTextView tvBookAgeLimit;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvChapterNum;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final DrawableTextView tvLike;
    @NonNull
    public final DrawableTextView tvLikeNum;
    @NonNull
    public final TextView tvReadNum;
    @NonNull
    public final TextView tvSwipeToRead;
    @NonNull
    public final TextView tvUpdateRate;
    @NonNull
    public final TextView tvUpdateText;

    /**
     * Written by the subclass through setBookInfo or setVariable and read back through
     * getBookinfo.
     */
    @Bindable
    public ApiBookInfo bookInfo;

    /**
     * The argument order must match the subclass call exactly; many arguments share the TextView
     * or LinearLayout type, so a swap would compile yet bind the wrong view.
     */
    public LineBookDetailPageBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView bookCover, View bottomShadow, View descMoreClickArea, FrameLayout descMoreShadow, ConstraintLayout detailContentLayout, View detailErrorLayout, LoadingFrameLayout detailLoadingLayout, ImageView ivDescMore, View ivLineBg, FrameLayout layoutBookDesc, LinearLayout layoutChapterNum, LinearLayout layoutLikes, ShapeConstraintLayout layoutSwipeReading, LinearLayout layoutUpdateRate, LinearLayout layoutViews, LinearLayout llAuthorInfo, LinearLayout llBookInfo, InnerScrollRecyclerView rvBookCategory, SwipeToReadingArrow swipeToReadArrow, DrawableTextView tvAuthor, DrawableTextView tvBookAgeLimit, TextView tvBookName, TextView tvChapterNum, TextView tvChapterNumText, TextView tvDesc, DrawableTextView tvLike, DrawableTextView tvLikeNum, TextView tvRead, TextView tvReadNum, TextView tvSummaryTitle, TextView tvSwipeToRead, TextView tvUpdateRate, TextView tvUpdateText) {
        super(bindingComponent, root, localFieldCount);
        this.bookCover = bookCover;
        this.bottomShadow = bottomShadow;
        this.descMoreClickArea = descMoreClickArea;
        this.descMoreShadow = descMoreShadow;
        this.detailContentLayout = detailContentLayout;
        this.detailErrorLayout = detailErrorLayout;
        this.detailLoadingLayout = detailLoadingLayout;
        this.ivDescMore = ivDescMore;
        this.ivLineBg = ivLineBg;
        this.layoutBookDesc = layoutBookDesc;
        this.layoutLikes = layoutLikes;
        this.layoutSwipeReading = layoutSwipeReading;
        this.layoutUpdateRate = layoutUpdateRate;
        this.llAuthorInfo = llAuthorInfo;
        this.llBookInfo = llBookInfo;
        this.rvBookCategory = rvBookCategory;
        this.swipeToReadArrow = swipeToReadArrow;
        this.tvAuthor = tvAuthor;
        this.tvBookAgeLimit = tvBookAgeLimit;
        this.tvBookName = tvBookName;
        this.tvChapterNum = tvChapterNum;
        this.tvDesc = tvDesc;
        this.tvLike = tvLike;
        this.tvLikeNum = tvLikeNum;
        this.tvReadNum = tvReadNum;
        this.tvSwipeToRead = tvSwipeToRead;
        this.tvUpdateRate = tvUpdateRate;
        this.tvUpdateText = tvUpdateText;
    }

    /**
     * Implemented by the subclass; setBookinfo below calls it.
     */
    public abstract void setBookInfo(@Nullable ApiBookInfo apiBookInfo);

    // The views under the names the reader's detail page line reads them by.
    public final DrawableTextView getTvPelneFen() {
        // Returns the tvBookAgeLimit object itself, so changes made through either name act on one
        // view.
        return tvBookAgeLimit;
    }

    public final TextView getTvAbstract() {
        // An alias, not a copy: setting text through it changes tvDesc.
        return tvDesc;
    }

    public final TextView getTvUpdateStatus() {
        // Maps to tvUpdateText, while the frequency getter below maps to tvUpdateRate and the
        // status layout getter to layoutUpdateRate.
        return tvUpdateText;
    }

    public final TextView getTvUpdateFrequency() {
        return tvUpdateRate;
    }

    public final LinearLayout getLayoutUpdateStatus() {
        return layoutUpdateRate;
    }

    public final SwipeToReadingArrow getSwipeArrow() {
        // The arrow and the guide text come from swipeToReadArrow and tvSwipeToRead; their
        // container layoutSwipeReading has no alias getter.
        return swipeToReadArrow;
    }

    public final TextView getTvSwipeGuide() {
        return tvSwipeToRead;
    }

    public final View getViewDescMoreClick() {
        // The click target is descMoreClickArea, while getLayoutDescMore returns the
        // descMoreShadow frame, so listeners and visibility changes go to different views.
        return descMoreClickArea;
    }

    public final FrameLayout getLayoutDescMore() {
        return descMoreShadow;
    }

    public final View getViewBottomMask() {
        return bottomShadow;
    }

    public final TextView getTvSerialCount() {
        // The serial count shows in tvChapterNum and the reader count in tvReadNum.
        return tvChapterNum;
    }

    public final TextView getTvReaderCount() {
        return tvReadNum;
    }

    public final SimpleDraweeView getIvBookCover() {
        // The same cover view as bookCover; tvAuthor itself has no alias getter.
        return bookCover;
    }

    public final LinearLayout getLayoutAuthor() {
        return llAuthorInfo;
    }

    /** The right cell of the info row: its label, its value and the cell itself. */
    public final DrawableTextView getTvRightDescription() {
        // Backed by tvLike; the value getter returns tvLikeNum and the cell getter layoutLikes.
        return tvLike;
    }

    public final DrawableTextView getTvRightValue() {
        return tvLikeNum;
    }

    public final LinearLayout getLayoutRightCell() {
        return layoutLikes;
    }

    /** The divider line under the book's head, and the card that holds the info row. */
    public final View getViewDetailLine() {
        return ivLineBg;
    }

    public final LinearLayout getLayoutInfoCard() {
        return llBookInfo;
    }

    public final ApiBookInfo getBookinfo() {
        // Returns the field directly, so it is null until a book info is set.
        return bookInfo;
    }

    public final void setBookinfo(@Nullable ApiBookInfo apiBookInfo) {
        // Goes through the abstract setter so the subclass's storage applies.
        setBookInfo(apiBookInfo);
    }
}
