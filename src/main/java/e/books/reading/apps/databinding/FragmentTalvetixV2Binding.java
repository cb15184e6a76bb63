/*
 * Holds the views of a second tabbed page layout. It covers an app bar with a constraint-based
 * search area and scrolling search text, a tab bar frame with an icon, a tab bar layout, a search
 * image and a chat view. It also covers a content column, the tab list, the view pager and a
 * three-colour scrollbar. Every field, including tabChatBot, is a direct view reference rather
 * than a stub proxy, so it exists as soon as the layout is inflated. The subclass constructor sets
 * each field once.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenrivel.novel.pages.talvetix.widget.MallViewPager;
import com.fenrivel.novel.pages.talvetix.widget.TabListView;
import com.fenrivel.novel.platform.baseres.widget.ThreeColorBlockWaterFlowScrollbar;
import com.fenrivel.novel.widget.FixAppBarLayout;
import com.fenrivel.novel.widget.TextScrollView;

public abstract class FragmentTalvetixV2Binding extends ViewDataBinding {

    /**
     * This custom app bar wraps the collapsing search area.
     */
    @NonNull
    public final FixAppBarLayout appBarLayout;

    @NonNull
    public final ImageView barIcon;

    @NonNull
    public final FrameLayout talvetixTabBar;

    @NonNull
    public final ConstraintLayout clSearchArea;

    @NonNull
    public final LinearLayout llSearchArea;

    @NonNull
    public final TextScrollView searchScrollView;

    @NonNull
    public final ConstraintLayout tabBarLayout;

    @NonNull
    public final ImageView tabBarSearch;

    /**
     * Typed only as View, so callers must cast it before using any widget-specific API.
     */
    @NonNull
    public final View tabChatBot;

    /**
     * A LinearLayout, even though other containers here use ConstraintLayout or FrameLayout; code
     * that adds children to it must follow LinearLayout ordering rules.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TabListView tabListView;

    @NonNull
    public final ThreeColorBlockWaterFlowScrollbar threeColorBlockScrollbar;

    /**
     * Swiped pages are expected to stay in step with tabListView and threeColorBlockScrollbar.
     */
    @NonNull
    public final MallViewPager viewPager;

    /**
     * Several parameters share a type: ImageView three times, and ConstraintLayout and
     * LinearLayout twice each. Argument order alone keeps each view in its field, and a swap would
     * still compile.
     */
    public FragmentTalvetixV2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, FixAppBarLayout appBarLayout, ImageView barIcon,
        FrameLayout talvetixTabBar, ConstraintLayout clSearchArea,
        CollapsingToolbarLayout collapsingToolbarLayout, LinearLayout llSearchArea,
        ImageView searchAreaScrollIv, TextScrollView searchScrollView,
        ConstraintLayout tabBarLayout, ImageView tabBarSearch, View tabChatBot,
        LinearLayout contentLayout, TabListView tabListView,
        ThreeColorBlockWaterFlowScrollbar threeColorBlockScrollbar,
        MallViewPager viewPager) {
        // Zero local fields are passed by the subclass, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.barIcon = barIcon;
        this.talvetixTabBar = talvetixTabBar;
        this.clSearchArea = clSearchArea;
        this.llSearchArea = llSearchArea;
        this.searchScrollView = searchScrollView;
        this.tabBarLayout = tabBarLayout;
        this.tabBarSearch = tabBarSearch;
        this.tabChatBot = tabChatBot;
        this.contentLayout = contentLayout;
        this.tabListView = tabListView;
        this.threeColorBlockScrollbar = threeColorBlockScrollbar;
        this.viewPager = viewPager;
    }

}
