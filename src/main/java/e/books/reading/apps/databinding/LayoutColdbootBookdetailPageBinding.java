/*
 * Abstract base binding for the cold-start book detail page: the constructor stores the thirteen
 * views it is given and points two extra fields at views it already holds. The one bindable
 * variable, bookInfo, is left to a subclass's setBookInfo.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.pages.base.widget.BannerClickView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

/**
 * Binding of the cold-start book detail page (layout_coldboot_bookdetail_page). The intro text and
 * its expand control are also reachable as bookIntroText and expandMoreView, the names the expand
 * click listener uses.
 */
public abstract class LayoutColdbootBookdetailPageBinding extends ViewDataBinding {
  @NonNull
  public final View abstractFadeView;
  @NonNull
  public final FrameLayout abstractLayout;
  @NonNull
  public final TextView abstractText;
  @NonNull
  public final BannerClickView bannerClickView;
  @NonNull
  public final TextView bookNameText;
  @NonNull
  public final LinearLayout categoryLayout;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final LinearLayout detailLayout;
  @NonNull
  public final View expandFadeView;
  @NonNull
  public final LinearLayout expandLayout;
  @NonNull
  public final LinearLayout failLayout;
  @NonNull
  public final FrameLayout loadingLayout;
  @NonNull
  public final LinearLayout tagLayout;
  /**
   * Has no constructor argument of its own; it is the abstractText view.
   */
  @NonNull
  public final TextView bookIntroText;
  @NonNull
  public final LinearLayout expandMoreView;
  /**
   * The book shown on the page; set through setBookInfo and may be null.
   */
  @Bindable
  @Nullable
  public ApiBookInfo bookInfo;

  /**
   * Views arrive in field order; several share the TextView, LinearLayout or FrameLayout type, so
   * a caller that swaps two still compiles.
   */
  public LayoutColdbootBookdetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View abstractFadeView, FrameLayout abstractLayout, TextView abstractText,
      BannerClickView bannerClickView, TextView bookNameText, LinearLayout categoryLayout,
      FrameLayout contentLayout, LinearLayout detailLayout, View expandFadeView,
      LinearLayout expandLayout, LinearLayout failLayout, FrameLayout loadingLayout,
      LinearLayout tagLayout) {
    // _localFieldCount is passed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.abstractFadeView = abstractFadeView;
    this.abstractLayout = abstractLayout;
    this.abstractText = abstractText;
    this.bannerClickView = bannerClickView;
    this.bookNameText = bookNameText;
    this.categoryLayout = categoryLayout;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.expandFadeView = expandFadeView;
    this.expandLayout = expandLayout;
    this.failLayout = failLayout;
    this.loadingLayout = loadingLayout;
    this.tagLayout = tagLayout;
    // These take the same arguments as abstractText and expandLayout rather than new views, so
    // text or visibility set under either name shows on one view.
    this.bookIntroText = abstractText;
    this.expandMoreView = expandLayout;
  }

  public abstract void setBookInfo(@Nullable ApiBookInfo bookInfo);
}
