/*
 * Holds the views of a third tabbed page layout: an app bar, a search area with scrolling search
 * text, a round search icon, a tab list, a view pager and a three-colour scrollbar. Expanded and
 * shrunk chat placeholders are kept as ViewStubProxy objects that have no view until inflated. The
 * subclass passes every view by position, and the constructor stores the ones that have fields
 * here once, in final fields.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenrivel.baselib.widget.roundCorners.RoundImageView;
import com.fenrivel.novel.pages.talvetix.widget.MallViewPager;
import com.fenrivel.novel.pages.talvetix.widget.TabListView;
import com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar;
import com.fenrivel.novel.widget.FixAppBarLayout;
import com.fenrivel.novel.widget.TextScrollView;

public abstract class FragmentTalvetixV3Binding extends ViewDataBinding {

    @NonNull
    public final FixAppBarLayout appBarLayout;

    /**
     * Backed by a ViewStub; check whether the proxy has been inflated before reading its root or
     * binding.
     */
    @NonNull
    public final ViewStubProxy expandChatContainer;

    /**
     * This field is a FrameLayout, so callers must not cast it to LinearLayout.
     */
    @NonNull
    public final FrameLayout llSearchArea;

    @NonNull
    public final TextScrollView searchScrollView;

    /**
     * A second stub-backed chat slot that inflates independently of expandChatContainer.
     */
    @NonNull
    public final ViewStubProxy shrinkChatContainer;

    @NonNull
    public final RoundImageView tabBarSearch;

    @NonNull
    public final TabListView tabListView;

    @NonNull
    public final ThreeColorBlockWaterFlowScrollbar threeColorBlockScrollbar;

    @NonNull
    public final MallViewPager viewPager;

    /**
     * Positional arguments with repeated types, such as two ViewStubProxy objects and two
     * ImageView types, mean a swapped order still compiles. The subclass casts must follow this
     * exact sequence.
     */
    public FragmentTalvetixV3Binding(Object _bindingComponent, View _root,
        int _localFieldCount, FixAppBarLayout appBarLayout,
        CollapsingToolbarLayout collapsingToolbarLayout,
        ViewStubProxy expandChatContainer, FrameLayout llSearchArea,
        ImageView searchAreaScrollIv, TextScrollView searchScrollView,
        ViewStubProxy shrinkChatContainer, RoundImageView tabBarSearch,
        LinearLayout tabIconLayout, TabListView tabListView,
        ThreeColorBlockWaterFlowScrollbar threeColorBlockScrollbar,
        MallViewPager viewPager) {
        // Zero local fields are passed, so the base class observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.expandChatContainer = expandChatContainer;
        this.llSearchArea = llSearchArea;
        this.searchScrollView = searchScrollView;
        this.shrinkChatContainer = shrinkChatContainer;
        this.tabBarSearch = tabBarSearch;
        this.tabListView = tabListView;
        this.threeColorBlockScrollbar = threeColorBlockScrollbar;
        this.viewPager = viewPager;
    }

}
