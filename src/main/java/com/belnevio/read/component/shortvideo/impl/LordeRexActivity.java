/*
 * Hosts a pager with a series player page, plus a detail page after it when the left-slide feature
 * is on and a detail fragment class is supplied. onCreate builds the page list and adapter, points
 * the inherited viewPager and adapter fields at the same objects, and adds two page-change
 * listeners whose callbacks read and write this activity's public fields. Playback commands go to
 * whatever fragment sits under the page_series name. Lifecycle events, assets, resources and the
 * base context pass through the PlayerControllerDelegate singleton together with a lazily built
 * LordeRexController. attachBaseContext already calls getController, so the controller is built
 * before onCreate runs.
 */
package com.belnevio.read.component.shortvideo.impl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.settings.ssconfig.AppUtilsKt;
import app.eventlog.ShortPlayEventLogger;
import app.video.model.VideoDetailModel;
import app.player.api.CollectionUtils;
import app.player.api.PlayerController;
import video.player.view.PlaybackControls;
import video.player.view.ViewBundle;
import app.lorderex.layer.panel.SeriesPanelListener;
import app.lorderex.service.SharedPrefsHolder;
import app.lorderex.service.ShortVideoServices;
import app.shortvideo.reporting.ServiceLocator;
import app.lorderex.service.provider.ProviderLocator;
import sdk.series.core.module.video.common.track.TrackProvider;
import app.lorderex.util.AttributeGuard;
import app.lorderex.util.Config;
import sdk.series.core.module.video.impl.engine.log.EngineLog;
import event.report.EventReporter;
import app.config.feature.FeatureSwitch2;
import app.shortvideo.playback.control.PlaybackControl;
import app.shortvideo.playback.control.PlaybackLifecycleListener;
import app.shortvideo.series.page.PageInfo;
import app.shortvideo.series.page.PageOrderComparator;
import app.lorderex.listener.LordeRexReporter;
import sdk.series.core.module.video.impl.settings.EngineSettings;
import app.shortvideo.play.trace.PlayChainTracer;
import app.util.NavigationBarUtils;
import app.util.StatusBarUtils;
import app.util.TagLogger;
import lorderex.delegate.service.SeriesCardDelegate;
import app.lorderex.LordeRexDockerProxy;
import sdk.series.core.module.video.service.resolution.ResolutionService;
import app.report.PageRecorder;

import com.belnevio.read.component.shortvideo.impl.base.PagerVisibilityDispatcher;
import com.belnevio.read.component.shortvideo.impl.page.AbsSeriesFragmentPagerAdapter;
import com.belnevio.read.component.shortvideo.impl.page.CustomSeriesFragmentPagerAdapter;
import com.belnevio.read.component.shortvideo.impl.v2.LordeRexSingleFragment;
import com.belnevio.read.component.shortvideo.impl.view.CustomScrollViewPager;
import com.belnevio.read.component.shortvideo.saas.controller.LordeRexController;
import com.ss.ttvideoengine.EngineGlobalConfig;
import com.ss.ttvideoengine.TTVideoEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 *
 *
 * 短剧Activity
 *
 */
public class LordeRexActivity extends AbsSeriesLeftSlideDetailActivity implements PlaybackControls {
    /**
     * Same pager that onCreate also stores in the inherited viewPager field; the page listener and
     * setCurrentPage use this field.
     */
    public CustomScrollViewPager viewPager2;
    public TagLogger logger;
    /**
     * True from the moment the slide guide is shown during a drag until the pager goes idle, where
     * the flag is cleared and the guide hidden.
     */
    public boolean slideGuideShown = false;
    /**
     * When true, the next idle on the series page skips the automatic resume and clears the flag.
     */
    public boolean suppressNextAutoResume = false;
    /**
     * Opened in onCreate from the ShortVideo-Common file; it holds the count of slide guides
     * shown.
     */
    public SharedPreferences sharedPreferences;
    public CustomSeriesFragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Name of the selected page, written by onPageSelected; it starts as page_series because the
     * series page sits at position 0.
     */
    public String currentPageName = "page_series";
    /**
     * Dark overlay from R.id.mask_dark, whose alpha follows the swipe offset when the theme
     * enables the mask.
     */
    public View maskView;
    /**
     * Read from FeatureSwitch2 in onCreate; it gates both the detail page and the slide guide.
     */
    public boolean isLeftSlideGuideEnabled = true;

    /**
     * Uses the flag only to set keep-screen-on on the decor view. onCreate passes true and
     * onDestroy passes false, so the screen stays on between the two.
     */
    @Override
    public void setMuted(boolean mute) {
        getWindow().getDecorView().setKeepScreenOn(mute);
    }

    /**
     * Built on the first getController call, with this activity as both constructor argument and
     * activityInterface; later calls reuse the same object.
     */
    public final Lazy controllerLazy = AppUtilsKt.lazyUnsafe(new Function0() {
        @Override
        public Object invoke() {
            LordeRexController delegate = new LordeRexController(LordeRexActivity.this, null);
            delegate.activityInterface = LordeRexActivity.this;
            return delegate;
        }
    });

    /**
     * Resolves to PlayerControllerDelegate.INSTANCE; the cast in getPresenter throws
     * ClassCastException unless that object is a PlayerController.
     */
    public final Lazy presenterLazy = AppUtilsKt.lazyUnsafe(LordeRexActivity$presenterLazy$1.INSTANCE);

    public final ViewBundle getController() {
        return (ViewBundle) this.controllerLazy.getValue();
    }

    public final EpisodeSyncHelper episodeSyncHelper = new EpisodeSyncHelper();

    public final EpisodeSyncHelper getEpisodeSyncHelper() {
        return episodeSyncHelper;
    }

    public final CustomSeriesFragmentPagerAdapter getPagerAdapter() {
        return fragmentPagerAdapter;
    }

    /**
     * Returns the same lazily built controller as getController.
     */
    public final ViewBundle getSeriesController() {
        return getController();
    }

    /**
     * Opens the series detail panel, page 1, as setCurrentPage does.
     */
    public void openSeriesPanel(int page, String enterFrom) {
        setCurrentPage(page, enterFrom);
    }

    public final PlayerController getPresenter() {
        return (PlayerController) this.presenterLazy.getValue();
    }

    /**
     * Asks the TrackProvider for this activity's page recorder on each call; enter_from and
     * follow_source are written into its extraInfo map.
     */
    public final PageRecorder getTrackParams() {
        return ((TrackProvider) ProviderLocator.providerLazy.getValue()).getPageRecorder(this, false);
    }

    /**
     * Only an intent with is_from_outside_push equal to 1 does anything. In that case the
     * reporter's source type becomes 1, and the logger stored under material_id, or under an empty
     * id when that extra is absent, passes onOutsidePush to its linked logger.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        boolean isFromOutsidePush = intent != null && intent.getIntExtra("is_from_outside_push", 0) == 1;

        if (isFromOutsidePush) {
            ServiceLocator.provider.getReporter().setSourceType(1);
            String vid;
            if (intent == null || (vid = intent.getStringExtra("material_id")) == null) {
                vid = "";
            }
            ShortPlayEventLogger eventLogger = LordeRexReporter.loggers.get(vid);
            if (eventLogger != null) {
                ShortPlayEventLogger nestedLogger = eventLogger.getLinked();
                if (nestedLogger != null) {
                    nestedLogger.onOutsidePush();
                }
            }
        }
    }

    /**
     * An empty or null source leaves the previous enter_from in place. The smooth scroll then
     * fires the page listener, which records the new page name.
     */
    public void setCurrentPage(int i, String str) {
        if (!TextUtils.isEmpty(str)) {
            getTrackParams().extraInfo.put("enter_from", str);
        }

        ViewPager viewPager = this.viewPager2;
        if (viewPager != null) {
            viewPager.setCurrentItem(i, true);
        }
    }

    /**
     * On the detail page, back smooth-scrolls to the series page instead of leaving; with no
     * adapter the target is position 0.
     */
    @Override
    public void onBackPressed() {
        int currentPos = this.viewPager != null ? this.viewPager.getCurrentItem() : -1;

        String pageName = null;
        if (this.adapter != null) {
            pageName = this.adapter.getPageName(currentPos);
        }

        if (Intrinsics.areEqual(pageName == null ? "" : pageName, "page_series_detail")) {
            int targetPos = this.adapter != null ? this.adapter.getPosition("page_series") : 0;
            if (this.viewPager == null || this.viewPager.getCurrentItem() != targetPos) {
                if (this.viewPager != null) {
                    this.viewPager.setCurrentItem(targetPos, true);
                }
            }
            return;
        }

        // Back on any other page calls onPageShow on the series fragment, which finishes the
        // activity or shows its exit dialog; only without that fragment it reaches
        // super.onBackPressed.
        Fragment seriesPage = this.adapter != null ? this.adapter.findFragment(this.adapter.getPosition("page_series")) : null;
        PlaybackLifecycleListener fragment = null;
        if (seriesPage instanceof PlaybackLifecycleListener) {
            fragment = (PlaybackLifecycleListener) seriesPage;
        }
        if (fragment != null) {
            fragment.onPageShow();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Preferences, the feature flag and the logger are set before super.onCreate because the page
     * listener reads all three. The trace started here is ended in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.sharedPreferences = SharedPrefsHolder.getPreferences(ShortVideoServices.getApplication(), "ShortVideo-Common");

        this.isLeftSlideGuideEnabled = FeatureSwitch2.isEnabled();

        logger = new TagLogger("LordeRexActivity", 3);
        PlayChainTracer.startTrace$default(PlayChainTracer.Holder.instance, "video_page_create", null, 2);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_series);
        getTrackParams().extraInfo.put("follow_source", "video");

        // Extra info passed in the intent under key_short_series_extra_info is stored on the
        // controller's activity holder.
        getController().getActivityHolder().setExtraInfo(getIntent().getSerializableExtra("key_short_series_extra_info"));
        maskView = findViewById(R.id.mask_dark);

        StatusBarUtils.showStatusBar(this);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        StatusBarUtils.setStatusBarDarkMode(this, true);
        StatusBarUtils.setStatusBarDarkMode(this, false);
        viewPager2 = (CustomScrollViewPager) findViewById(R.id.fragment_view_pager);

        // 构造数据
        CustomSeriesFragmentPagerAdapter.FragmentPageBuilder builder = new CustomSeriesFragmentPagerAdapter.FragmentPageBuilder();
        Bundle intentExtras = getIntent().getExtras();
        // The series page always gets order 0, so it sits at pager position 0; both pages receive
        // the same intent extras.
        builder.addPage(LordeRexSingleFragment.class, "page_series", 0, 1.0f, intentExtras);
        if (this.isLeftSlideGuideEnabled) {
            LordeRexDockerProxy instance = LordeRexDockerProxy.INSTANCE;

            // Without a detail fragment class, the pager holds only the series page and an error
            // is logged.
            if (instance.getFragmentClass() != null) {
                Class fragmentClass = instance.getFragmentClass();
                // The detail page goes after all existing pages: its order is the number of distinct orders in use.
                int order;
                if (CollectionUtils.INSTANCE.isEmpty(builder.items)) {
                    order = 0;
                } else {
                    Collections.sort(builder.items, new PageOrderComparator(builder));
                    // Worked example: the list holds only page_series with order 0, so order
                    // starts at 1, the loop body never runs, and the detail page gets order 1,
                    // which is pager position 1.
                    order = 1;
                    for (int index = 1; index < builder.items.size(); index++) {
                        if (builder.items.get(index - 1).order != builder.items.get(index).order) {
                            order++;
                        }
                    }
                }
                builder.addPage(fragmentClass, "page_series_detail", order, 1.0f, intentExtras);
            } else {
                TagLogger detailLogger = this.logger;
                if (detailLogger != null) {
                    detailLogger.log(6, "No detail fragment");
                }
            }
        }

        // 构造Adapter
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CustomSeriesFragmentPagerAdapter hybridAdapter = new CustomSeriesFragmentPagerAdapter(supportFragmentManager, builder.build(builder.items));
        // The item table is filled here directly. itemsByName maps each name to its page, and
        // items lists pages by order, so position equals order; for example, orders 0 and 1 give
        // [page_series, page_series_detail].
        hybridAdapter.callback = null;
        hybridAdapter.originalItems = builder.items;
        if (!CollectionUtils.INSTANCE.isEmpty(hybridAdapter.originalItems)) {
            hybridAdapter.itemsByName = new HashMap<>(hybridAdapter.originalItems.size());
            hybridAdapter.items = new ArrayList<>();
            for (PageInfo pageInfo : hybridAdapter.originalItems) {
                if (pageInfo == null) {
                    continue;
                }
                hybridAdapter.itemsByName.put(pageInfo.pageName, pageInfo);
                int pageOrder = pageInfo.order;
                // A page whose order is below the current size is indexed by name but not placed
                // in items; for example, a second page with order 0 would be skipped.
                if (pageOrder < hybridAdapter.items.size()) {
                    continue;
                }
                hybridAdapter.items.add(pageOrder, pageInfo);
            }
            CustomSeriesFragmentPagerAdapter.PagerCallback callback = hybridAdapter.callback;
            if (callback != null) {
                callback.onItemsChanged(hybridAdapter.items);
            }
            hybridAdapter.items.size();
        }
        fragmentPagerAdapter = hybridAdapter;

        // The inherited viewPager and adapter fields point at the same pager and adapter;
        // onBackPressed reads them.
        CustomScrollViewPager pager = this.viewPager2;
        this.viewPager = pager;
        this.adapter = hybridAdapter;
        if (pager != null) {
            pager.setAdapter(hybridAdapter);
        }

        AbsSeriesFragmentPagerAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }

        if (pager != null) {
            pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        if (pager != null) {
            pager.setScrollable(true);
        }
        // Added before this activity's own listener, so ViewPager notifies the visibility
        // dispatcher first on each change; mCurFragment is seeded with the fragment on screen at
        // start.
        PagerVisibilityDispatcher dispatcher = new PagerVisibilityDispatcher(pager);
        pager.addOnPageChangeListener(dispatcher);
        dispatcher.mCurFragment = PagerVisibilityDispatcher.findCurrentFragment(dispatcher.viewPager);
        ViewPager listenerPager = this.viewPager2;
        if (listenerPager != null) {
            listenerPager.addOnPageChangeListener(new LordeRexActivity$addOnPageChangeListener$1(this));
        }

        TagLogger attributionLogger = this.logger;
        if (attributionLogger != null) {
            attributionLogger.log(3, "isLordeRexAttribution = " + AttributeGuard.isLordeRexAttribution());
        }

        // The presenter hears of creation only after the pager and both listeners are in place.
        getPresenter().onActivityCreate(getController());
        setMuted(true);

        // Under attribution, the scene is stored in Config and reported as a cold-launch event; a
        // JSONException from put is rethrown as RuntimeException.
        if (AttributeGuard.isLordeRexAttribution()) {
            Config.scene = "single_type";
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("scene", "single_type");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            EventReporter.report("on_cold_launcher_activity", jSONObject);
        }

        EngineLog.logger.log(4, "TTVideoEngine, 全局打开bmf :" + EngineGlobalConfig.getInstance().getEnableBmf());
        // The engine value is set only when settings ask for it and the global config does not
        // already report 1.
        if (EngineSettings.shouldEnableBmf() && 1 != EngineGlobalConfig.getInstance().getEnableBmf()) {
            TTVideoEngine.setIntValue(719, 1);
        }

        boolean resolutionShow = ResolutionService.INSTANCE.delegate.isResolutionShow();
        TagLogger logger1 = this.logger;
        if (logger1 != null) {
            logger1.log(4, "onCreate resolutionShow:" + resolutionShow);
        }
    }

    /**
     * Looks up the fragment by the page_series name; returns null when there is no adapter or the
     * fragment is not a PlaybackControl. getSeriesFragment does the same lookup for
     * PlaybackLifecycleListener.
     */
    public final PlaybackControl getPageSeriesFragment() {
        if (fragmentPagerAdapter != null) {
            Fragment fragment = fragmentPagerAdapter.findFragment(fragmentPagerAdapter.getPosition("page_series"));
            if (fragment instanceof PlaybackControl) {
                return (PlaybackControl) fragment;
            }
        }
        return null;
    }

    public final PlaybackLifecycleListener getSeriesFragment() {
        if (fragmentPagerAdapter != null) {
            Fragment fragment = fragmentPagerAdapter.findFragment(fragmentPagerAdapter.getPosition("page_series"));
            if (fragment instanceof PlaybackLifecycleListener) {
                return (PlaybackLifecycleListener) fragment;
            }
        }
        return null;
    }

    /**
     * Resumes the series fragment and does nothing when none is found; pause mirrors this with
     * pause2.
     */
    @Override
    public void play() {
        PlaybackControl fragment = this.getPageSeriesFragment();
        if (fragment != null) {
            fragment.resume();
        }

    }

    /**
     * Sets result code 1, finishes, then overrides the transition with no enter animation and
     * seriessdk_impl_slide_right_out as the exit.
     */
    @Override
    public void finish() {
        setResult(1);
        super.finish();
        overridePendingTransition(0, R.anim.seriessdk_impl_slide_right_out);
    }

    @Override
    public void pause() {
        PlaybackControl fragment = this.getPageSeriesFragment();
        if (fragment != null) {
            fragment.pause2();
        }
    }

    /**
     * The presenter may substitute assets for the controller, and a null answer falls back to the
     * default; getResources follows the same rule.
     */
    @Override
    public AssetManager getAssets() {
        AssetManager assets = super.getAssets();
        AssetManager updated = getPresenter().overrideAssets(assets, getController());
        return updated != null ? updated : assets;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Resources updated = getPresenter().overrideResources(resources, getController());
        return updated != null ? updated : resources;
    }

    /**
     * Reports the series fragment's isPlaying answer, or null when no such fragment is found.
     */
    @Override
    public Boolean isMuted() {
        PlaybackControl fragment = this.getPageSeriesFragment();
        if (fragment != null) {
            return fragment.isPlaying();
        }
        return null;
    }

    /**
     * Every touch is passed to SeriesCardDelegate first, and the event always goes on to the
     * normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        SeriesCardDelegate.INSTANCE.onScreenTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Ends the trace begun in onCreate, notifies the presenter and drops keep-screen-on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayChainTracer.Holder.instance.endTrace("video_page_destroy");
        getPresenter().onActivityDestroy(getController());
        setMuted(false);
    }

    /**
     * Runs before onCreate. If the presenter returns a pair, its first item is attached as the
     * base context and its Runnable second item runs right after; otherwise newBase is attached
     * unchanged.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        Pair updated = getPresenter().wrapBaseContext(newBase, getController());
        if (updated != null) {
            super.attachBaseContext((Context) updated.getFirst());
            ((Runnable) updated.getSecond()).run();
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().onActivityPause(getController());
    }

    /**
     * The navigation bar colour is reapplied on each resume, before the presenter is told.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getWindow();
        NavigationBarUtils.setNavigationBarColor(window, -16777216, 255);
        getPresenter().onActivityResume(getController());
    }

    /**
     * The panel is whatever fragment sits at pager position 1, looked up by its name, and it is
     * updated only when that page exists and videoDetail is non-null. The presenter is notified in
     * every case, null included.
     */
    public final void updateSeriesInfo(VideoDetailModel videoDetail) {
        if (fragmentPagerAdapter != null) {
            String pageName = this.fragmentPagerAdapter.getPageName(1);
            if (pageName != null) {
                Fragment fragment = this.fragmentPagerAdapter != null ? this.fragmentPagerAdapter.findFragment(this.fragmentPagerAdapter.getPosition(pageName)) : null;
                SeriesPanelListener panel = null;
                if (fragment instanceof SeriesPanelListener) {
                    panel = (SeriesPanelListener) fragment;
                }
                if (panel != null && videoDetail != null) {
                    panel.updateSeriesInfo(videoDetail, getController());
                }
            }
        }

        PlayerController presenter = getPresenter();
        presenter.onSeriesInfoUpdate(videoDetail, getController());
    }
}
