/*
 * Keeps a fixed table that maps layout resource ids to the ViewFactory that builds each layout,
 * filled once when the class is first initialized. Two methods load and initialize lists of
 * classes by name before they are used. When ClassPreloader runs, it reads the table and then
 * calls preloadCommonClasses followed by preloadInflateClasses. The table holds twenty-five
 * entries, and each of the fourteen layouts that LayoutConfigRegistry gives a preload config is
 * among them.
 */
package app.layout.inflater;

import android.util.SparseArray;

import app.talvetix.view.BookCoverV2ItemFactory;
import app.talvetix.view.CategoryRecyclerItemFactory;
import app.talvetix.view.GenreCompactItemFactory;
import app.talvetix.view.GridPagerItemFactory;
import app.talvetix.view.HorizonListItemFactory;
import app.talvetix.view.ConstraintTalvetixHolderFactory;
import app.talvetix.view.LinearTalvetixHolderFactory;
import app.talvetix.view.SingleBookCompactViewFactory;
import app.talvetix.view.TrendingCategoryFactory;
import app.talvetix.view.PostCommentViewFactory;
import app.talvetix.view.RibbonCardViewFactory;
import app.talvetix.view.BookGroupViewFactory;
import app.talvetix.view.TagGroupViewFactory;
import app.talvetix.view.TalvetixSingleBookViewFactory;
import app.talvetix.view.TagViewFactory;
import app.talvetix.view.CellTitleViewFactory;
import app.talvetix.view.TitleWithMoreViewFactory;
import app.talvetix.view.ChapterUpdateItemFactory;
import app.talvetix.view.BookCoverItemFactory;
import app.talvetix.view.BookGridV3Factory;
import app.talvetix.view.BookGridV2Factory;
import app.layout.view.CommonBookCoverFactory;
import app.layout.view.CommonBookCoverV2Factory;
import app.layout.view.RankNewIconFactory;
import app.layout.view.TabMyCustomFactory;

import ebooks.reader.mytopia.R;

public class FactoryRegistry {
    /**
     * Keyed by R.layout id, so get on an id that was never put returns null and that layout has no
     * factory. Each value is a single instance created during class initialization, and every
     * lookup of that id returns the same instance.
     */
    public static SparseArray<ViewFactory> factories = new SparseArray<>();

    static {
        // The order of these puts does not affect lookup, but SparseArray keeps one value per key,
        // so registering an id twice keeps only the later factory.
        factories.put(R.layout.item_talvetix_horizonlist_compact_v390, new HorizonListItemFactory());
        factories.put(R.layout.item_talvetix_genre_compact_v390, new GenreCompactItemFactory());
        factories.put(R.layout.book_mall_common_book_cover, new CommonBookCoverFactory());
        factories.put(R.layout.book_mall_common_book_cover_v2, new CommonBookCoverV2Factory());
        factories.put(R.layout.item_talvetix_grid_3x4_compact_pager_v390, new GridPagerItemFactory());
        factories.put(R.layout.layout_talvetix_compact_common_title, new TitleWithMoreViewFactory());
        factories.put(R.layout.item_post_community_card_v2, new RibbonCardViewFactory());
        factories.put(R.layout.item_post_community_card_v3, new BookGroupViewFactory());
        factories.put(R.layout.item_talvetix_category_horizonlist_v390, new CategoryRecyclerItemFactory());
        factories.put(R.layout.item_post_community_card_v4, new TagGroupViewFactory());
        factories.put(R.layout.item_book_horizon_holder_layout, new ChapterUpdateItemFactory());
        factories.put(R.layout.item_book_horizon_holder_layout_v2, new BookCoverV2ItemFactory());
        factories.put(R.layout.item_post_community_card_v1, new PostCommentViewFactory());
        factories.put(R.layout.item_talvetix_singlebook_compact, new SingleBookCompactViewFactory());
        factories.put(R.layout.item_talvetix_post_community_holder_rv, new ConstraintTalvetixHolderFactory());
        factories.put(R.layout.item_talvetix_rank_holder, new LinearTalvetixHolderFactory());
        factories.put(R.layout.item_unlimited_category_collect_each_element, new TagViewFactory());
        factories.put(R.layout.item_unlimited_header_compact, new CellTitleViewFactory());
        factories.put(R.layout.layout_common_rank_new_icon, new RankNewIconFactory());
        factories.put(R.layout.item_trending_expand_fix_layout, new TalvetixSingleBookViewFactory());
        factories.put(R.layout.item_book_horizon_compact, new BookCoverItemFactory());
        factories.put(R.layout.layout_tab_my_custom, new TabMyCustomFactory());
        factories.put(R.layout.item_book_grid_3x4_v3, new BookGridV3Factory());
        factories.put(R.layout.item_mall_unlimited_category_collect_holder, new TrendingCategoryFactory());
        factories.put(R.layout.item_book_grid_3x4_v2, new BookGridV2Factory());
    }

    /**
     * Class.forName with one argument loads and initializes each named class through the caller's
     * class loader, so static initializers run here. The first name that cannot be found throws
     * ClassNotFoundException, and the names after it in this method are not loaded. ClassPreloader
     * catches and logs that exception.
     */
    public static void preloadCommonClasses() throws ClassNotFoundException {
        Class.forName("androidx.core.view.ViewCompat");
        Class.forName("androidx.appcompat.widget.AppCompatImageHelper");
        Class.forName("androidx.appcompat.widget.AppCompatImageView");
        Class.forName("androidx.appcompat.widget.AppCompatTextView");
        Class.forName("androidx.appcompat.widget.ContentFrameLayout");
        Class.forName("androidx.appcompat.widget.FitWindowsFrameLayout");
        Class.forName("androidx.appcompat.widget.TintContextWrapper");
        Class.forName("androidx.appcompat.widget.ViewStubCompat");
        Class.forName("androidx.appcompat.widget.AppCompatTextHelper");
        Class.forName("androidx.appcompat.widget.AppCompatTextViewAutoSizeHelper");
    }

    /**
     * Works the same way as preloadCommonClasses: names load in the order listed, and a
     * ClassNotFoundException on any entry skips every entry after it. Nested classes are written
     * in binary form with a dollar sign, which is the form Class.forName expects.
     */
    public static void preloadInflateClasses() throws ClassNotFoundException {
        Class.forName("b.t.b.c.e");
        Class.forName("android.widget.LinearLayout");
        Class.forName("b.t.b.c.f");
        Class.forName("android.widget.FrameLayout");
        Class.forName("b.h.a.c.a.a");
        Class.forName("b.t.b.c.i");
        Class.forName("b.t.b.c.a");
        Class.forName("b.t.b.c.b");
        Class.forName("androidx.constraintlayout.widget.ConstraintLayout");
        Class.forName("b.t.b.c.c");
        Class.forName("android.widget.RelativeLayout");
        Class.forName("b.t.b.c.g");
        Class.forName("b.t.b.c.d");
        Class.forName("b.t.b.c.h");
        Class.forName("android.view.ViewHelper");
        Class.forName("b.h.b.i.a");
        Class.forName("b.h.b.h.a");
        Class.forName("b.h.b.h.a$c");
        Class.forName("b.h.b.h.a$b");
        Class.forName("b.h.b.h.a$d");
        Class.forName("b.h.b.h.a$a");
        // Kotlin runtime helpers close the list, so they are not loaded if any earlier name fails.
        Class.forName("kotlin.jvm.internal.Intrinsics");
        Class.forName("kotlin.text.StringsKt__StringsJVMKt");
        Class.forName("kotlin.text.StringsKt__StringsKt");
    }
}
