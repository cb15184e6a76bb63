/*
 * Hierarchy listener on the search RecyclerView. On the first child added, it plays a one-time
 * entrance animation on the fragment's commonLayout, but only while the fragment shows the default
 * page. The fragment's isInitialized flag is state shared with the fragment: it is set here before
 * animating, so the animation runs at most once per fragment even if the listener is installed
 * again.
 */
package app.search.callbacks;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import app.anim.CubicBezierInterpolator;
import app.player.callback.AppUtils;

import com.fenrivel.novel.pages.search.SearchFragment;
import com.fenrivel.novel.widget.FixRecyclerView;

/**
 * 搜索页面布局监听器。当子视图被添加时触发动画效果。
 */
public final class SearchFragmentLayoutListener implements ViewGroup.OnHierarchyChangeListener {
  public final SearchFragment fragment;

  public final FixRecyclerView recyclerView;


  public SearchFragmentLayoutListener(SearchFragment fragment, FixRecyclerView recyclerView) {
    this.fragment = fragment;
    this.recyclerView = recyclerView;
  }

  @Override
  public void onChildViewAdded(View parent, View child) {
    if (!this.fragment.isInitialized) {
        this.fragment.isInitialized = true;
        if (this.fragment.currentPage == SearchPageState.PAGE_DEFAULT) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(200L);
            // Control points (0.25, 0.1) and (0.25, 1.0) match the standard CSS ease curve.
            animatorSet.setInterpolator(new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0));
            ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(fragment.commonLayout, View.ALPHA, 0.0f, 1.0f);
            float translationStart = AppUtils.dpToPx(fragment.getContext(), 60.0f);
            // Example: if AppUtils.dpToPx turns 60 dp into 120 px, the layout slides up from 120
            // px below its resting place to 0 while fading from alpha 0 to 1 over 200 ms.
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(fragment.commonLayout, View.TRANSLATION_Y, translationStart * 1.0f, 0f);
            animatorSet.playTogether(fadeInAnimator, translationAnimator);
            animatorSet.start();
        }
    }
    // This runs on every call, including when isInitialized was already true, so each install
    // observes at most one child addition.
    this.recyclerView.setOnHierarchyChangeListener(null); // 移除监听器，防止重复触发
  }

  @Override
  public void onChildViewRemoved(View parent, View child) {
  }
}
