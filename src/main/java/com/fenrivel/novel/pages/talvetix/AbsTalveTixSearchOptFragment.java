/*
 * Adds chat-bot recommendation cards and a tab-icon strip to the book mall fragment.
 * updateChatBotCards inflates two ViewStub containers on demand, fills them from the first
 * recommended item and wires throttled clicks, while resetSearchOpt hides them. An app bar paging
 * listener set up in initData switches between offset states 1 and 0, showing the animated icon
 * strip or the expanded card. The shared flags and fields are reset in onDestroyView, which also
 * rebuilds the view lazies for the next view.
 */
package com.fenrivel.novel.pages.talvetix;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationSet;

import androidx.databinding.ViewDataBinding;

import app.image.ClickObservables;
import app.image.ImageLoaderUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.talvetix.discover.AvatarBlurCallback;
import app.talvetix.discover.TalveTixChatBotClick;
import app.talvetix.tabscene.TabItem;
import app.talvetix.tabscene.TabSceneStore;
import reader.resultprovider.ReaderResult;
import app.widget.scheme.ServiceLocator;
import app.widget.span.AppBarOffsetListener;
import app.lib.common.ext.util.AppUtils;

import com.fenrivel.novel.feature.chatbot.IChatBot;
import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;
import com.fenrivel.novel.rpc.model.TabScene;
import com.fenrivel.novel.widget.FixAppBarLayout;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public abstract class AbsTalveTixSearchOptFragment<T extends ViewDataBinding>
  extends AbsTalveTixFragment<T> {
  /**
   * Last offset state the listener acted on; starting at 0 means an initial offset 0 event is
   * ignored.
   */
  public int lastOffsetState;
  /**
   * Cards are on screen; the paging listener toggles the expanded card only while this is set.
   */
  public boolean hasSearchResult;
  public ReaderResult currentItem;

  /**
   * Set once a container's lazy initializer has run, so getters called with false can tell whether
   * reading the lazy would inflate a stub.
   */
  public boolean expandChatInflated;
  public boolean shrinkChatInflated;

  public Map<Integer, View> findViewCache = new LinkedHashMap<>();

  public Lazy tabIconLayoutLazy;
  public final Lazy fadeSlideAnimationLazy;
  public Lazy expandChatContainerLazy;
  public Lazy shrinkChatContainerLazy;

  public AbsTalveTixSearchOptFragment() {
    this.fadeSlideAnimationLazy = AppUtilsKt.createLazy(FadeSlideAnimationFactory.INSTANCE);
    initViewLazies();
  }

  /**
   * Lazies are rebuilt after onDestroyView so a new view hierarchy is never served views found in
   * the old one.
   */
  private void initViewLazies() {
    this.tabIconLayoutLazy = AppUtilsKt.createLazy(new Function0<View>() {
      public View invoke() {
        return AbsTalveTixSearchOptFragment.this.findViewInRoot(R.id.tab_icon_layout);
      }
    });
    this.expandChatContainerLazy = AppUtilsKt.createLazy(new Function0<ViewGroup>() {
      public ViewGroup invoke() {
        // Flagged before the lookup, so a missing stub still counts as inflated and later
        // non-inflating getters return the cached null.
        expandChatInflated = true;
        ViewStub stub = (ViewStub) findViewInRoot(R.id.expand_chat_container);
        View inflated;
        if (stub != null) {
          // A ViewStub can inflate only once, hence the lazy; the result is kept only when its
          // root is a ViewGroup.
          inflated = stub.inflate();
        } else {
          inflated = null;
        }

        return (inflated instanceof ViewGroup) ? (ViewGroup)inflated : null;
      }
    });
    this.shrinkChatContainerLazy = AppUtilsKt.createLazy(new Function0<ViewGroup>() {
      public ViewGroup invoke() {
        shrinkChatInflated = true;
        ViewStub stub = (ViewStub) findViewInRoot(R.id.shrink_chat_container);
        View inflated;
        if (stub != null) {
          inflated = stub.inflate();
        } else {
          inflated = null;
        }

        return (inflated instanceof ViewGroup) ? (ViewGroup)inflated : null;
      }
    });
  }

  public static final View getTabIconLayout(AbsTalveTixSearchOptFragment fragment) {
    return (View) fragment.tabIconLayoutLazy.getValue();
  }

  @Override
  public void updateChatBotCards(boolean isShow, List<ReaderResult> recommendItems) {
    // A hidden request or an empty list clears the cards; otherwise only the first item is used.
    if (!isShow) {
      resetSearchOpt();
    } else if (recommendItems == null || recommendItems.isEmpty()) {
      resetSearchOpt();
    } else {
      this.hasSearchResult = true;
      ReaderResult item = recommendItems.get(0);
      // Reported on every call with items, even an unchanged one, but only while the page is
      // visible and resumed.
      if (this.isActuallyVisible() && this.isResumed()) {
        ServiceLocator.getService(IChatBot.class).reportToolClick(null, "discover", true, "");
      }

      // The cards are only rebuilt when the recommendation differs from the one already shown.
      if (!Objects.equals(item, this.currentItem)) {
        this.currentItem = item;
        // True forces both stubs to inflate; an entry is still null if its stub is missing.
        List<ViewGroup> groups = kotlin.collections.CollectionsKt.listOf(new ViewGroup[]{this.getExpandChatContainer(true), this.getShrinkChatContainer(true)});

        for (ViewGroup container : groups) {
          if (container == null) {
            continue;
          }
          container.setVisibility(View.VISIBLE);
        }

        for (ViewGroup container : groups) {
          if (container != null) {
            View chatBgView = container.findViewById(R.id.chat_bot_bg);
            if (chatBgView != null) {
              // Colour 0 is fully transparent, clearing the card background before the avatar
              // callback gets the item and both containers.
              chatBgView.setBackgroundColor(0);
            }
          }
        }

        ImageLoaderUtils.prefetchImage(null, null, new AvatarBlurCallback(item, groups), null);
        // Taps on either container at 0, 200 and 600 ms dispatch at 0 and 600, since throttleFirst
        // drops clicks for 500 ms after one passes.
        ClickObservables.clicksOf(this.getExpandChatContainer(true), this.getShrinkChatContainer(true))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new TalveTixChatBotClick(item, this));
      }
    }
  }

  /**
   * With false this returns null until inflation happened, so hiding code never inflates a card
   * just to hide it.
   */
  public final ViewGroup getExpandChatContainer(boolean shouldInflate) {
    if (!shouldInflate && !this.expandChatInflated) {
      return null;
    } else {
      return (ViewGroup)this.expandChatContainerLazy.getValue();
    }
  }

  public final ViewGroup getShrinkChatContainer(boolean shouldInflate) {
    if (!shouldInflate && !this.shrinkChatInflated) {
      return null;
    } else {
      return (ViewGroup)this.shrinkChatContainerLazy.getValue();
    }
  }

  public final void resetSearchOpt() {
    ViewGroup container = this.getExpandChatContainer(false);
    if (container != null) {
      container.setVisibility(View.GONE);
    }

    container = this.getShrinkChatContainer(false);
    if (container != null) {
      container.setVisibility(View.GONE);
    }

    this.hasSearchResult = false;
    // Clearing the item lets the same recommendation rebuild the cards when it arrives again.
    this.currentItem = null;
  }

  @Override
  public void initData() {
    super.initData();
    setTabs(TabSceneStore.getInstance().loadTabs(), TabScene.Novel, false);
    FixAppBarLayout appBarLayout = this.getAppBarLayout();
    if (appBarLayout != null) {
      FixAppBarLayout.PagingListener listener = new FixAppBarLayout.PagingListener() {
        @Override
        public void onOffsetStart(int type, int offset) {
          // Repeats of the handled state are skipped; offsets other than 0 and 1 do nothing and
          // leave lastOffsetState as it was.
          if (offset == lastOffsetState) {
            return;
          }

          if (offset != 0) {
            if (offset == 1) {
              View tabIconLayout = (View)tabIconLayoutLazy.getValue();
              if (tabIconLayout != null) {
                tabIconLayout.setVisibility(View.VISIBLE);
              }

              tabIconLayout = getTabIconLayout(AbsTalveTixSearchOptFragment.this);
              if (tabIconLayout != null) {
                tabIconLayout.startAnimation((AnimationSet) AbsTalveTixSearchOptFragment.this.fadeSlideAnimationLazy.getValue());
              }

              if (hasSearchResult) {
                ViewGroup container = getExpandChatContainer(false);
                if (container != null) {
                  // INVISIBLE keeps the card's space in the layout while the icon strip shows.
                  container.setVisibility(View.INVISIBLE);
                }
              }

              lastOffsetState = offset;
            }
          } else {
            ((AnimationSet) fadeSlideAnimationLazy.getValue()).cancel();
            View tabIconLayout = getTabIconLayout(AbsTalveTixSearchOptFragment.this);
            if (tabIconLayout != null) {
              tabIconLayout.setVisibility(View.GONE);
            }

            if (hasSearchResult) {
              ViewGroup container = getExpandChatContainer(false);
              if (container != null) {
                // Posting defers showing the card to a later pass of the UI thread's queue instead
                // of doing it inside this callback.
                container.post(new Runnable() {
                  public final void run() {
                    container.setVisibility(View.VISIBLE);
                  }
                });
              }
            }

            lastOffsetState = offset;
          }
        }
      };
      appBarLayout.offsetListener = listener;
      appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(appBarLayout));
    }
  }

  @Override
  public void setTabs(List<TabItem> newTabItems, TabScene selectItem, boolean isMultiTabSwitch) {
    FixAppBarLayout appBarLayout = this.getAppBarLayout();
    if (appBarLayout != null) {
      // The app bar is expanded and the current tab scrolled to top before the list changes;
      // updateTabList takes the selected scene first.
      appBarLayout.setExpanded(true);
    }

    AbsTalveTixTabFragment mallTabFragment = this.getCurrentTabFragment();
    if (mallTabFragment != null) {
      mallTabFragment.scrollToTop();
    }

    updateTabList(selectItem, newTabItems, isMultiTabSwitch);
  }

  @Override
  public void onExtraInit() {
    // A disabled chat bot hides any shown cards and clears their state.
    if (!app.player.callback.AppUtilsKt.isChatBotEnabled(ServiceLocator.getService(IChatBot.class), false, 1, null)) {
      this.resetSearchOpt();
    }

  }

  public void clearFindViewByIdCache() {
    findViewCache.clear();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearFindViewByIdCache();
    // Clearing the inflated flags stops non-inflating getters from reaching containers of the
    // destroyed view.
    this.expandChatInflated = false;
    this.shrinkChatInflated = false;
    this.hasSearchResult = false;
    this.currentItem = null;
    this.lastOffsetState = 0;
    initViewLazies();
  }
}
