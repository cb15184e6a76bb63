package com.fenrivel.novel.feature.bookreader.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.novel.platform.baseres.widget.flexbox.FlexBoxLayout;

/**
 * View references for the book-detail line layout. Each field holds one view found in the inflated
 * tree.
 */
public abstract class LineBookDetailBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView bookCover;
    @NonNull
    public final View coverLeftMarginView;
    @NonNull
    public final View coverRightMarginView;
    @NonNull
    public final View descMoreClickArea;
    @NonNull
    public final FrameLayout descMoreShadow;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final SimpleDraweeView iv1;
    @NonNull
    public final SimpleDraweeView iv2;
    @NonNull
    public final SimpleDraweeView iv3;
    @NonNull
    public final ImageView ivDescMore;
    @NonNull
    public final View ivLineBg;
    @NonNull
    public final FrameLayout layoutBookDesc;
    @NonNull
    public final LinearLayout llReading;
    @NonNull
    public final FlexBoxLayout rvBookCategory;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvReadingUserText;
    /** The same views under the names the reader's book detail line reads them by. */
    public final SimpleDraweeView ivCover;
    public final View coverLeftMask;
    public final View coverRightMask;
    public final TextView tvAbstract;
    public final View viewDescMore;
    public final FrameLayout flDescMore;
    public final LinearLayout layoutReading;
    public final LinearLayout layoutReadingAvatars;
    public final TextView tvReadingCount;
    public final View bgDetailLine;

    /**
     * The parameter order is fixed by the subclass's super call, which passes the mapBindings
     * slots in this exact order. Reordering parameters would store the wrong view in a field, or
     * fail a cast. For example, bookCover receives slot 2, the slot VIEW_IDS gives
     * R.id.book_cover.
     */
    public LineBookDetailBinding(Object obj, View view, int i, SimpleDraweeView simpleDraweeView, View view2, View view3, View view4, FrameLayout frameLayout, View view5, SimpleDraweeView simpleDraweeView2, SimpleDraweeView simpleDraweeView3, SimpleDraweeView simpleDraweeView4, ImageView imageView, View view6, FrameLayout frameLayout2, LinearLayout linearLayout, FlexBoxLayout flexBoxLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.bookCover = simpleDraweeView;
        this.coverLeftMarginView = view2;
        this.coverRightMarginView = view3;
        this.descMoreClickArea = view4;
        this.descMoreShadow = frameLayout;
        this.dividerLine = view5;
        this.iv1 = simpleDraweeView2;
        this.iv2 = simpleDraweeView3;
        this.iv3 = simpleDraweeView4;
        this.ivDescMore = imageView;
        this.ivLineBg = view6;
        this.layoutBookDesc = frameLayout2;
        this.llReading = linearLayout;
        this.rvBookCategory = flexBoxLayout;
        this.tvBookName = textView;
        this.tvDesc = textView2;
        this.tvReadingUserText = textView3;
        this.ivCover = simpleDraweeView;
        this.coverLeftMask = view2;
        this.coverRightMask = view3;
        this.tvAbstract = textView2;
        this.viewDescMore = view4;
        this.flDescMore = frameLayout;
        this.layoutReading = linearLayout;
        // The avatars sit in the reading row itself.
        this.layoutReadingAvatars = linearLayout;
        this.tvReadingCount = textView3;
        this.bgDetailLine = view6;
    }
}
