/*
 * Holds typed references to ten views of a layout. They include the root and an inner
 * ConstraintLayout, a LinearLayout group with a GeckoLottieView and two TextViews, a loading
 * ImageView, and back and report views. The subclass passes them in its own slot order, and each
 * field is final once set.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentBookOffshelfBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView back;
    /**
     * The root view, slot 0 in the subclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View layoutRecommend;
    @NonNull
    public final android.widget.ImageView loading;
    @NonNull
    public final com.fenrivel.novel.widget.GeckoLottieView lottieNoContent;
    @NonNull
    public final android.widget.LinearLayout noContentGroup;
    @NonNull
    public final android.widget.TextView report;
    /**
     * Slot 1, which the subclass's id table does not list; its tag is cleared along with the
     * root's.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView tvNoContent;
    @NonNull
    public final android.widget.TextView tvNoContentButton;
    /**
     * The argument order is not slot order: back comes first but is filled from slot 8, and
     * rootLayout from slot 0.
     */
    public FragmentBookOffshelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.view.View layoutRecommend
        , android.widget.ImageView loading
        , com.fenrivel.novel.widget.GeckoLottieView lottieNoContent
        , android.widget.LinearLayout noContentGroup
        , android.widget.TextView report
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView tvNoContent
        , android.widget.TextView tvNoContentButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.rootLayout = rootLayout;
        this.layoutRecommend = layoutRecommend;
        this.loading = loading;
        this.lottieNoContent = lottieNoContent;
        this.noContentGroup = noContentGroup;
        this.report = report;
        this.contentLayout = contentLayout;
        this.tvNoContent = tvNoContent;
        this.tvNoContentButton = tvNoContentButton;
    }

}
