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

/**
 * View references for the full book-detail page, plus a bindable bookInfo variable.
 */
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
     * This variable is written by setBookInfo or by setVariable, depending on the caller.
     */
    @Bindable
    public ApiBookInfo bookInfo;

    /**
     * The parameter order is fixed by the subclass's super call, one argument per mapBindings slot
     * in a set sequence. Not every argument is kept in a field. Keep both lists in step when
     * adding or moving a view.
     */
    public LineBookDetailPageBinding(Object obj, View view, int i, SimpleDraweeView simpleDraweeView, View view2, View view3, FrameLayout frameLayout, ConstraintLayout constraintLayout, View view4, LoadingFrameLayout loadingFrameLayout, ImageView imageView, View view5, FrameLayout frameLayout2, LinearLayout linearLayout, LinearLayout linearLayout2, ShapeConstraintLayout shapeConstraintLayout, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, InnerScrollRecyclerView innerScrollRecyclerView, SwipeToReadingArrow swipeToReadingArrow, DrawableTextView drawableTextView, DrawableTextView drawableTextView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, DrawableTextView drawableTextView3, DrawableTextView drawableTextView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10) {
        super(obj, view, i);
        this.bookCover = simpleDraweeView;
        this.bottomShadow = view2;
        this.descMoreClickArea = view3;
        this.descMoreShadow = frameLayout;
        this.detailContentLayout = constraintLayout;
        this.detailErrorLayout = view4;
        this.detailLoadingLayout = loadingFrameLayout;
        this.ivDescMore = imageView;
        this.ivLineBg = view5;
        this.layoutBookDesc = frameLayout2;
        this.layoutLikes = linearLayout2;
        this.layoutSwipeReading = shapeConstraintLayout;
        this.layoutUpdateRate = linearLayout3;
        this.llAuthorInfo = linearLayout5;
        this.llBookInfo = linearLayout6;
        this.rvBookCategory = innerScrollRecyclerView;
        this.swipeToReadArrow = swipeToReadingArrow;
        this.tvAuthor = drawableTextView;
        this.tvBookAgeLimit = drawableTextView2;
        this.tvBookName = textView;
        this.tvChapterNum = textView2;
        // tvDesc takes the fourth TextView argument. The subclass fills it from slot 25, which
        // VIEW_IDS gives R.id.tv_desc.
        this.tvDesc = textView4;
        this.tvLike = drawableTextView3;
        this.tvLikeNum = drawableTextView4;
        this.tvReadNum = textView6;
        this.tvSwipeToRead = textView8;
        this.tvUpdateRate = textView9;
        this.tvUpdateText = textView10;
    }

    /**
     * Implemented by the generated subclass. Callers can pass null.
     */
    public abstract void setBookInfo(@Nullable ApiBookInfo apiBookInfo);

    // The views under the names the reader's detail page line reads them by.
    public final DrawableTextView getTvPelneFen() {
        return tvBookAgeLimit;
    }

    public final TextView getTvAbstract() {
        return tvDesc;
    }

    public final TextView getTvUpdateStatus() {
        return tvUpdateText;
    }

    public final TextView getTvUpdateFrequency() {
        return tvUpdateRate;
    }

    public final LinearLayout getLayoutUpdateStatus() {
        return layoutUpdateRate;
    }

    public final SwipeToReadingArrow getSwipeArrow() {
        return swipeToReadArrow;
    }

    public final TextView getTvSwipeGuide() {
        return tvSwipeToRead;
    }

    public final View getViewDescMoreClick() {
        return descMoreClickArea;
    }

    public final FrameLayout getLayoutDescMore() {
        return descMoreShadow;
    }

    public final View getViewBottomMask() {
        return bottomShadow;
    }

    public final TextView getTvSerialCount() {
        return tvChapterNum;
    }

    public final TextView getTvReaderCount() {
        return tvReadNum;
    }

    public final SimpleDraweeView getIvBookCover() {
        return bookCover;
    }

    public final LinearLayout getLayoutAuthor() {
        return llAuthorInfo;
    }

    /** The right cell of the info row: its label, its value and the cell itself. */
    public final DrawableTextView getTvRightDescription() {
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
        return bookInfo;
    }

    public final void setBookinfo(@Nullable ApiBookInfo apiBookInfo) {
        setBookInfo(apiBookInfo);
    }
}
