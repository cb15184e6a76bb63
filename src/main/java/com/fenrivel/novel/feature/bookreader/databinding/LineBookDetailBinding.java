/*
 * Holds typed references to the views of the book detail line layout, all set once in the
 * constructor. Each view has a field named after the layout, and several also have a second field
 * under another name that points to the same view object. Code using either name therefore changes
 * one and the same view. The generated subclass supplies the views, so the constructor's argument
 * order is the contract between them.
 */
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
    /**
     * The three image slots are reachable only under these names; no alias field refers to them.
     */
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
     * Receives the views in this fixed order from the generated subclass, which picks each one
     * from its mapped-view array; several arguments share the View or TextView type, so swapping
     * two would still compile but bind the wrong views.
     */
    public LineBookDetailBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView bookCover, View coverLeftMarginView, View coverRightMarginView, View descMoreClickArea, FrameLayout descMoreShadow, View dividerLine, SimpleDraweeView iv1, SimpleDraweeView iv2, SimpleDraweeView iv3, ImageView ivDescMore, View ivLineBg, FrameLayout layoutBookDesc, LinearLayout llReading, FlexBoxLayout rvBookCategory, TextView tvBookName, TextView tvDesc, TextView tvReadingUserText) {
        super(bindingComponent, root, localFieldCount);
        this.bookCover = bookCover;
        this.coverLeftMarginView = coverLeftMarginView;
        this.coverRightMarginView = coverRightMarginView;
        this.descMoreClickArea = descMoreClickArea;
        this.descMoreShadow = descMoreShadow;
        this.dividerLine = dividerLine;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivDescMore = ivDescMore;
        this.ivLineBg = ivLineBg;
        this.layoutBookDesc = layoutBookDesc;
        this.llReading = llReading;
        this.rvBookCategory = rvBookCategory;
        this.tvBookName = tvBookName;
        this.tvDesc = tvDesc;
        this.tvReadingUserText = tvReadingUserText;
        // Aliases start here: each one is assigned from the same argument as a field above, so
        // ivCover is bookCover, tvAbstract is tvDesc, viewDescMore is descMoreClickArea, and so
        // on.
        this.ivCover = bookCover;
        this.coverLeftMask = coverLeftMarginView;
        this.coverRightMask = coverRightMarginView;
        this.tvAbstract = tvDesc;
        this.viewDescMore = descMoreClickArea;
        this.flDescMore = descMoreShadow;
        this.layoutReading = llReading;
        // The avatars sit in the reading row itself.
        this.layoutReadingAvatars = llReading;
        // tvReadingCount and tvReadingUserText are one view, so text set through either one shows
        // in the same place.
        this.tvReadingCount = tvReadingUserText;
        this.bgDetailLine = ivLineBg;
    }
}
