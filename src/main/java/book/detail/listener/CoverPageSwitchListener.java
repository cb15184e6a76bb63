/*
 * Moves the detail fragment's pager to a requested position. Before moving, it records on the
 * fragment and on its scroll FPS tracker whether the move came from tapping a cover
 * ("click_cover") or somewhere else ("click_out_cover").
 */
package book.detail.listener;

import app.book.detail.contract.BookDetailPresenter;
import app.bookdetail.helper.ScrollFpsTracker;
import com.fenrivel.novel.pages.detail.fragment.BookDetailFragment;

import e.books.reading.apps.databinding.FragmentBookdetailBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * 封面切换时的状态管理。
 *
 * <p>记录切换方式（点击封面 / 点击封面外），并把 ViewPager 切换到目标位置。
 */
public final class CoverPageSwitchListener implements BookDetailPresenter.OnLoadListener {
    public final BookDetailFragment fragment;

    public CoverPageSwitchListener(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(int position, boolean isCover) {
        FragmentBookdetailBinding binding = fragment.binding;
        if (binding == null) {
            // Without a binding nothing is recorded or moved.
            return;
        }
        String desc = isCover ? "click_cover" : "click_out_cover";
        fragment.pageType = desc;

        // 记录页面切换类型
        ScrollFpsTracker fpsTracker = fragment.scrollTracker;
        // A null scrollTracker throws here, after pageType has already been set.
        Objects.requireNonNull(fpsTracker);
        Intrinsics.checkNotNullParameter(desc, "switchPageType");
        // The reason is stored before the pager moves, so it is already set when setCurrentItem
        // runs.
        fpsTracker.scrollReason = desc;

        // 设置 ViewPager 不可点击
        binding.slidingViewPager.setClickable(false);
        // 切换到目标位置
        binding.slidingViewPager.setCurrentItem(position);
    }
}
