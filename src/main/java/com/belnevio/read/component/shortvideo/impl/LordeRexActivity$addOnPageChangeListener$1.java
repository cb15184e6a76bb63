/*
 * Reacts to swipes between the series player page and the detail page of LordeRexActivity's pager
 * by reading and writing the activity's public fields. onPageSelected stores the new page name in
 * currentPageName, which the other callbacks use to tell the series page from any other page. On
 * every scroll step, onPageScrolled drives the slide guide, the dark mask, and the series
 * fragment's plugins and player. onPageScrollStateChanged reports drag states, tags flips in the
 * tracking params and, once scrolling stops, resumes or pauses playback.
 */
package com.belnevio.read.component.shortvideo.impl;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.player.api.ControllerCallback;
import video.player.view.ViewBundle;
import app.lorderex.layer.panel.SeriesPanelListener;
import app.shortvideo.reporting.ServiceLocator;
import app.shortvideo.styling.ThemeInitializer;
import app.shortvideo.playback.control.PlaybackLifecycleListener;
import app.util.TagLogger;
import lorderex.delegate.service.PlayerControllerDelegate;
import lorderex.delegate.service.SeriesCardDelegate;

import com.belnevio.read.component.shortvideo.impl.page.CustomSeriesFragmentPagerAdapter;
import com.belnevio.read.component.shortvideo.impl.v2.LordeRexSingleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LordeRexActivity$addOnPageChangeListener$1 implements ViewPager.OnPageChangeListener {
    /**
     * Activity whose fields this listener reads and changes; the constructor sets it once.
     */
    public final LordeRexActivity this$0;

    public LordeRexActivity$addOnPageChangeListener$1(LordeRexActivity activity) {
        this.this$0 = activity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        SeriesCardDelegate seriesCardDelegate = SeriesCardDelegate.INSTANCE;
        // Any name other than page_series is reported as page_series_detail, including the empty
        // name stored when the adapter cannot name a page.
        String pageName = Intrinsics.areEqual(this.this$0.currentPageName, "page_series") ? "page_series" : "page_series_detail";
        ViewBundle controller = this.this$0.getController();
        seriesCardDelegate.delegate.onScrollStateChanged(pageName, state, controller);
        // ViewPager states are 0 idle, 1 dragging and 2 settling. Dragging tags the visit as a
        // flip, settling does nothing, and only idle reaches the code below.
        if (state != 0) {
            if (state != 1) {
                return;
            }
            this.this$0.getTrackParams().extraInfo.put("enter_from", "flip");
            return;
        }
        LordeRexActivity lordeRexActivity = this.this$0;
        TagLogger tagLogger = lordeRexActivity.logger;
        if (tagLogger != null) {
            tagLogger.log(3, "hide slide guide");
        }
        if (lordeRexActivity.slideGuideShown) {
            lordeRexActivity.slideGuideShown = false;
            PlaybackLifecycleListener seriesFragment = lordeRexActivity.getSeriesFragment();
            if (seriesFragment != null) {
                seriesFragment.hideSlideGuide();
            }
        }
        // When idle follows a swipe, onPageSelected has already stored the new page name. Landing
        // on the series page therefore resumes playback, and landing anywhere else pauses it.
        if (Intrinsics.areEqual(this.this$0.currentPageName, "page_series")) {
            LordeRexActivity lordeRexActivity2 = this.this$0;
            // The flag cancels exactly one automatic resume: it is cleared here instead of
            // playing, and the next idle on the series page resumes as usual.
            if (!lordeRexActivity2.suppressNextAutoResume) {
                ServiceLocator.provider.getReporter().setEnterReason("continue");
                this.this$0.play();
                return;
            }
            lordeRexActivity2.suppressNextAutoResume = false;
            return;
        }
        this.this$0.pause();
    }

    /**
     * Runs on every scroll step of a drag or settle, so everything below repeats many times per
     * swipe, not once per page change.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TagLogger tagLogger = this.this$0.logger;
        if (tagLogger != null) {
            tagLogger.log(3, "on page change listener: position:" + position + " positionOffset:" + positionOffset + " positionOffsetPixels: " + positionOffsetPixels + "}");
        }
        // A positive pixel offset while on the series page means the next page is partly in view.
        // With the feature switch off, the guide is never shown.
        slideGuide:
        if (Intrinsics.areEqual(this.this$0.currentPageName, "page_series") && positionOffsetPixels > 0) {
            LordeRexActivity lordeRexActivity = this.this$0;
            TagLogger tagLogger2 = lordeRexActivity.logger;
            if (tagLogger2 != null) {
                tagLogger2.log(3, "show slide guide");
            }
            if (lordeRexActivity.isLeftSlideGuideEnabled && !lordeRexActivity.slideGuideShown) {
                if (lordeRexActivity.isLeftSlideGuideEnabled) {
                    SharedPreferences sharedPreferences = lordeRexActivity.sharedPreferences;
                    // The guide is shown at most twice
                    if ((sharedPreferences != null ? sharedPreferences.getInt("key_short_series_left_slide_guide", 0) : 0) >= 2) {
                        // Leaves only the guide block; the mask and plugin updates below still
                        // run.
                        break slideGuide;
                    }
                }
                // The counter goes up once per drag, when the guide is first shown in that drag.
                // With null preferences the count reads 0 and nothing is written, so the
                // limit never applies.
                lordeRexActivity.slideGuideShown = true;
                SharedPreferences sharedPreferences2 = lordeRexActivity.sharedPreferences;
                int shownCount = (sharedPreferences2 != null ? sharedPreferences2.getInt("key_short_series_left_slide_guide", 0) : 0) + 1;
                SharedPreferences sharedPreferences3 = lordeRexActivity.sharedPreferences;
                if (sharedPreferences3 != null) {
                    SharedPreferences.Editor editor = sharedPreferences3.edit();
                    if (editor != null) {
                        SharedPreferences.Editor updatedEditor = editor.putInt("key_short_series_left_slide_guide", shownCount);
                        if (updatedEditor != null) {
                            updatedEditor.apply();
                        }
                    }
                }
                PlaybackLifecycleListener seriesFragment = lordeRexActivity.getSeriesFragment();
                if (seriesFragment != null) {
                    seriesFragment.showSlideGuide();
                }
            }
        }
        // The mask darkens with the swipe: positionOffset runs from 0 to 1, so halfway between
        // pages gives alpha 0.5. At offset 0 on a page other than series the mask stays fully
        // opaque; at offset 0 on the series page it is left as it was.
        if (ThemeInitializer.INSTANCE.isMaskEnabled()) {
            if (positionOffset > 0.0f) {
                View view = this.this$0.maskView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                View view2 = this.this$0.maskView;
                if (view2 != null) {
                    view2.setAlpha(positionOffset);
                }
            } else if (!Intrinsics.areEqual(this.this$0.currentPageName, "page_series")) {
                View view3 = this.this$0.maskView;
                if (view3 != null) {
                    view3.setAlpha(1.0f);
                }
            }
        } else {
            // With the mask switched off in the theme, the view is hidden again on each scroll
            // step.
            View view4 = this.this$0.maskView;
            if (view4 != null) {
                view4.setVisibility(View.GONE);
            }
        }
        CustomSeriesFragmentPagerAdapter customSeriesFragmentPagerAdapter = this.this$0.fragmentPagerAdapter;
        LordeRexSingleFragment lordeRexSingleFragment = null;
        // The series fragment is found by its page name, so this works whatever its position; a
        // fragment that is not a LordeRexSingleFragment skips the block.
        Fragment fragment = customSeriesFragmentPagerAdapter != null ? customSeriesFragmentPagerAdapter.findFragment(customSeriesFragmentPagerAdapter.getPosition("page_series")) : null;
        if (fragment instanceof LordeRexSingleFragment) {
            lordeRexSingleFragment = (LordeRexSingleFragment) fragment;
        }
        if (lordeRexSingleFragment != null) {
            // At rest means the series page at position 0 fills the pager with no offset. For
            // example, position 0 with 0 pixels is at rest, while position 0 with 120 pixels, a
            // drag toward the detail page, is not.
            boolean atRest = position == 0 && positionOffsetPixels == 0;
            lordeRexSingleFragment.isCatalogActive = atRest;
            // Plugins get onStop at rest and onShow otherwise, again on each step rather than only
            // when the state changes.
            for (ControllerCallback controllerCallback : lordeRexSingleFragment.dockerPlugins) {
                if (atRest) {
                    controllerCallback.onStop();
                } else {
                    controllerCallback.onShow();
                }
            }
            // At rest the shared player controller releases its player; otherwise it unbinds the
            // fragment's seriesSession layer.
            if (atRest) {
                PlayerControllerDelegate.INSTANCE.delegate.releasePlayer();
            } else {
                PlayerControllerDelegate playerControllerDelegate = PlayerControllerDelegate.INSTANCE;
                ViewBundle viewBundle = lordeRexSingleFragment.seriesSession;
                playerControllerDelegate.delegate.unbindLayer(viewBundle);
            }
        }
    }

    /**
     * ViewPager calls this when it commits to a new page, before the scroll reaches idle.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        SeriesPanelListener seriesPanelListener;
        LordeRexActivity lordeRexActivity = this.this$0;
        CustomSeriesFragmentPagerAdapter customSeriesFragmentPagerAdapter = lordeRexActivity.fragmentPagerAdapter;
        String pageName = customSeriesFragmentPagerAdapter != null ? customSeriesFragmentPagerAdapter.getPageName(position) : null;
        // A missing adapter or an unnamed position leaves an empty name, which every check in this
        // listener treats as not the series page.
        if (pageName == null) {
            pageName = "";
        }
        lordeRexActivity.currentPageName = pageName;
        CustomSeriesFragmentPagerAdapter customSeriesFragmentPagerAdapter2 = this.this$0.fragmentPagerAdapter;
        Fragment fragment = customSeriesFragmentPagerAdapter2 != null ? customSeriesFragmentPagerAdapter2.findFragment(customSeriesFragmentPagerAdapter2.getPosition("page_series_detail")) : null;
        if (fragment instanceof SeriesPanelListener) {
            seriesPanelListener = (SeriesPanelListener) fragment;
        } else {
            seriesPanelListener = null;
        }
        if (seriesPanelListener != null) {
            // The detail panel is chosen by position, not by name: position 1 shows it, and every
            // other position hides it.
            if (position == 1) {
                seriesPanelListener.onPanelShow();
            } else {
                seriesPanelListener.onPanelHide();
            }
        }
        SeriesCardDelegate seriesCardDelegate = SeriesCardDelegate.INSTANCE;
        // Uses the same mapping as the scroll-state report: any name but page_series binds the
        // detail title.
        String titlePageName = Intrinsics.areEqual(this.this$0.currentPageName, "page_series") ? "page_series" : "page_series_detail";
        ViewBundle controller = this.this$0.getController();
        seriesCardDelegate.delegate.bindTitle(titlePageName, controller);
    }
}
