/*
 * Lets the detail scroll view ask the fragment whether to intercept a swipe-to-top. The scroll
 * view's check function is stored on the fragment. Interception is allowed only when the page
 * controller at the adapter's current position reports that it is at the top.
 */
package book.detail.listener;

import com.fenrivel.novel.pages.detail.adapter.BookDesPagerAdapterV4;
import com.fenrivel.novel.pages.detail.fragment.BookDetailFragment;
import com.fenrivel.novel.pages.detail.widget.BookDetailScrollView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 详情页 ScrollView 的滑动到顶部检测。
 *
 * <p>功能包括：
 *   1. 保存 ScrollView 提供的回调；
 *   2. 判断当前页是否已在顶部。
 */
public final class ScrollTopCheckListener implements BookDetailScrollView.SwipeToTopScrollInterceptor {
    public final BookDetailFragment fragment;

    public ScrollTopCheckListener(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setScrollChangeListener(Function2<? super Integer, ? super Integer, Unit> checkSwipeToTopScroll) {
        Intrinsics.checkNotNullParameter(checkSwipeToTopScroll, "checkSwipeToTopScroll");
        // Replaces any previously stored function.
        fragment.swipeToTopCheck = checkSwipeToTopScroll;
    }

    @Override
    public boolean shouldIntercept() {
        BookDesPagerAdapterV4 bookDesPagerAdapterV4 = fragment.pageAdapter;
        if (bookDesPagerAdapterV4 == null) {
            // An unset adapter throws instead of returning false.
            Intrinsics.throwUninitializedPropertyAccessException("mPageAdapter");
            throw null;
        }
        // 当前页是否已经在顶部
        BookDesPagerAdapterV4.PageHolder holder = bookDesPagerAdapterV4.activeHolders.get(bookDesPagerAdapterV4.currentPosition);
        BookPageController controller = holder != null ? holder.page : null;
        boolean result = false;
        if (controller != null) {
            result = controller.isAtTop();
        }
        return result;
    }
}
