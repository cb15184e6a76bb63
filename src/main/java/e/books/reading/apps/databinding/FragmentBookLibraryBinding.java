/*
 * Holds typed references to the views of a library layout: a bar with two tab TextViews, an edit
 * bar, several divider and line views, and a ViewPager2. The subclass passes nineteen views to the
 * constructor. Eighteen are kept under their own names, and rl_color_divider is kept as
 * viewTabBackground. The getters return the same objects as five of the fields under other names.
 * guessFollowHeader is the one field not set here; the subclass fills it after this constructor
 * returns.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentBookLibraryBinding extends androidx.databinding.ViewDataBinding {
    /**
     * LinearLayout from slot 13 (R.id.divider_split_1); dividerSplit2 below comes from slot 16.
     */
    @NonNull
    public final android.widget.LinearLayout dividerSplit1;
    @NonNull
    public final android.widget.LinearLayout dividerSplit2;
    @NonNull
    public final android.view.View greenLine1;
    @NonNull
    public final android.view.View greenLine2;
    /**
     * A TextView from slot 9 (R.id.iv_close); getBtnEditDone returns this same view.
     */
    @NonNull
    public final android.widget.TextView ivClose;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.RelativeLayout layoutEditBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutShelfTitleBar;
    @NonNull
    public final android.view.View leftDividerView;
    @NonNull
    public final android.view.View rightDividerView;
    @NonNull
    public final android.widget.TextView tab1;
    @NonNull
    public final android.widget.TextView tab2;
    @NonNull
    public final android.view.View titleBg;
    @NonNull
    public final android.widget.TextView tvEditBarSelectAll;
    @NonNull
    public final android.widget.TextView tvEditBarTitle;
    /**
     * Slot 19, the highest slot the subclass maps.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final android.view.View yellowLine1;
    @NonNull
    public final android.view.View yellowLine2;
    // The views under the names the library page reads them by.
    @NonNull
    public android.widget.RelativeLayout getLayoutEditTitleBar() {
        return layoutEditBar;
    }

    /**
     * Returns the tvEditBarSelectAll field itself, so no lookup is made on each call.
     */
    @NonNull
    public android.widget.TextView getTvSelectAll() {
        return tvEditBarSelectAll;
    }

    @NonNull
    public android.widget.TextView getTvEditTitle() {
        return tvEditBarTitle;
    }

    /**
     * Returns ivClose, so both names reach the one TextView at R.id.iv_close.
     */
    @NonNull
    public android.widget.TextView getBtnEditDone() {
        return ivClose;
    }

    /**
     * Returns titleBg, which comes from slot 1, the first id in the subclass's table.
     */
    @NonNull
    public android.view.View getViewTopBackground() {
        return titleBg;
    }

    /** The guess-follow header (guess_follow_header) shown over the title while the list scrolls. */
    public android.view.View guessFollowHeader;

    /** The strip under the tabs (rl_color_divider), coloured together with the title background. */
    @NonNull
    public final android.widget.RelativeLayout viewTabBackground;

    /**
     * After the first three arguments the parameters run in alphabetical order, not slot order.
     * The subclass casts each slot to match: dividerSplit1 comes from bindings[13] and viewPager
     * from bindings[19].
     */
    public FragmentBookLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout dividerSplit1
        , android.widget.LinearLayout dividerSplit2
        , android.view.View greenLine1
        , android.view.View greenLine2
        , android.widget.TextView ivClose
        , android.widget.ImageView ivMore
        , android.widget.RelativeLayout layoutEditBar
        , androidx.constraintlayout.widget.ConstraintLayout layoutShelfTitleBar
        , android.view.View leftDividerView
        , android.view.View rightDividerView
        , android.widget.RelativeLayout rlColorDivider
        , android.widget.TextView tab1
        , android.widget.TextView tab2
        , android.view.View titleBg
        , android.widget.TextView tvEditBarSelectAll
        , android.widget.TextView tvEditBarTitle
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , android.view.View yellowLine1
        , android.view.View yellowLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerSplit1 = dividerSplit1;
        this.dividerSplit2 = dividerSplit2;
        this.greenLine1 = greenLine1;
        this.greenLine2 = greenLine2;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.layoutEditBar = layoutEditBar;
        this.layoutShelfTitleBar = layoutShelfTitleBar;
        this.leftDividerView = leftDividerView;
        this.rightDividerView = rightDividerView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.titleBg = titleBg;
        this.tvEditBarSelectAll = tvEditBarSelectAll;
        this.tvEditBarTitle = tvEditBarTitle;
        this.viewPager = viewPager;
        this.yellowLine1 = yellowLine1;
        this.yellowLine2 = yellowLine2;
        // rlColorDivider has no field under its own name and is kept only as viewTabBackground.
        // guessFollowHeader is still null when this constructor finishes.
        this.viewTabBackground = rlColorDivider;
    }

}
