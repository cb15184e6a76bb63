/*
 * Hosts the main screen: a bottom tab bar and up to five tab fragments (library 0, discover 1,
 * reward task 2, category 3, mine 4). The fragments are created lazily, cached in fragments and
 * swapped by switchTab$default inside one fragment transaction. onCreate builds the bar from
 * either the four-tab or the five-tab tables, picks the start tab from the intent or a cold-boot
 * setting, and wires the continue-read, audio, author and privacy helpers; onNewIntent repeats the
 * tab choice for later launches. currentTab and previousTab are shared by the switch logic, the
 * red-dot helpers and the lifecycle callbacks, which forward visibility changes to the current
 * fragment. Tab red dots are toggled by a broadcast receiver, the feedback check and the resume
 * red-dot check, and the listeners registered in onCreate are removed again in onDestroy.
 */
package com.fenrivel.novel.pages.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import apm.util.ApmUtils;
import app.task.model.TaskCallback;
import push.util.PushUtils;
import app.debug.DebugSettings;
import analytics.event.Params;
import analytics.event.VisibilityDispatchTask;
import app.launch.LaunchState;
import app.permission.PermissionManager;
import app.region.RegionManager;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.task.TaskCenterProxy;
import app.image.LogUtils2;
import app.util.StatusBarUtils;
import app.image.ThreadUtils;
import app.account.AccountDelegate;
import app.account.AccountManager2;
import app.user.api.PrivacyCallback;
import app.activity.ActivityRecordManager;
import app.anchor.AnchorCache;
import app.anchor.AnchorManager;
import app.reader.biz.anchor.DeepLinkRouter;
import app.anchor.base.AnchorBase;
import reader.audio.AudioPlaybackChecker;
import reader.audio.AudioPlayer;
import app.reader.biz.api.audio.AudioRecordHolder;
import reader.audio.AudioService;
import app.audio.model.TtsEventReporter;
import app.module.ViewHost;
import alvenix.page.handler.PageHandler;
import alvenix.page.callback.PageObserver;
import app.attribution.UgStateProvider;
import app.author.AuthorHelper;
import app.author.AuthorRedDotHelper;
import app.core.business.feature.FeatureRegistry;
import app.gender.pref.GenderPreferenceHelper;
import app.backflow.pop.BackFlowHelper;
import app.startup.BusinessInitHelper;
import app.book.detail.model.ViewSpec;
import app.mine.MineBadgeType;
import app.book.model.BookCategory;
import app.main.continueread.CampaignTabUpdater;
import app.main.continueread.ContinueListenCallback;
import app.main.continueread.ContinueReadCheckAction;
import app.main.continueread.ContinueReadListener;
import app.main.continueread.MainTabSelectListener;
import app.main.continueread.ShowContinueReadCallback;
import app.main.continueread.TabConfigProvider;
import b.t.b.reddot.FalseOnSubscribe;
import b.t.b.reddot.RedDotManager;
import app.navigation.AppNavigator;
import app.settings2.Settings2;
import app.reader.biz.privacy.PrivacyCheckCallback;
import app.privacy.PrivacyPopupManager;
import app.recommend.RecommendInfoHelper;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config4.GeckoWriterConfig;
import app.config.model.ToggleConfig2;
import app.config.model.TypeConfig;
import app.shared.core.ext.util.AppUtils;
import app.text.format.builder.StringBuilderUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.lego.init.InitScheduler;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver;
import com.fenrivel.baselib.widget.tab.CommonTabLayout;
import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.feature.bookreader.INovelReader;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.feature.feedback.IFeedback;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.talvetix.TalveTixFragmentV1;
import com.fenrivel.novel.pages.talvetix.TalveTixFragmentV2;
import com.fenrivel.novel.pages.talvetix.TalveTixFragmentV3;
import com.fenrivel.novel.pages.library.BookLibraryFragment;
import com.fenrivel.novel.pages.library.category.MainCategoryFragment;
import com.fenrivel.novel.pages.mine.MineFragmentV3;
import com.fenrivel.novel.pop.PopTaskManager;
import com.fenrivel.novel.ssconfig.settings.IAuthorSettingConfig;

import e.books.reading.apps.databinding.ActivityMainFragmentV2Binding;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class MainFragmentActivity extends AbsActivity implements PrivacyCallback {

    /**
     * Bar tables are indexed by bar position. The legacy set has four entries and no reward tab;
     * the task set has five, with the reward tab at position 2. onCreate picks one set from
     * isAlveNixEnabled and its loop reads every table up to the icon count, so the tables of one
     * set must keep the same length.
     */
    public static final int[] tabTitlesLegacy;
    public static final int[] legacyTabIndexes;
    public static final int[] tabIndexes;
    public static final int[] tabTitles;
    public static final int[] tabIcons;
    public static final int[] tabIconsWithTask;
    public static final int[] tabIconsSelected;
    public static final int[] tabIconsSelectedWithTask;
    public static final int[] noTabIds;
    public static final int[] polarisTabIds;

    static {
        // View ids per bar position, where -1 leaves a tab without an explicit id; only position 2
        // of the task set gets id_polaris_tab, which hasPolarisTab and onCreate use to find the
        // reward tab.
        noTabIds = new int[]{-1, -1, -1, -1};
        polarisTabIds = new int[]{-1, -1, R.id.id_polaris_tab, -1, -1};
        tabTitlesLegacy = new int[]{R.string.library_page_title, R.string.discover_card_discover,
                R.string.book_detail_genre, R.string.me_card};
        // Tab id for each legacy bar position, skipping the reward id 2, so legacy position 2
        // passes id 3 (category) to the lottie icon lookup; tabIndexes is the identity mapping for
        // the five-tab bar.
        legacyTabIndexes = new int[]{0, 1, 3, 4};
        tabIndexes = new int[]{0, 1, 2, 3, 4};
        tabTitles = new int[]{R.string.library_page_title, R.string.discover_card_discover,
                R.string.reward_tab, R.string.book_detail_genre, R.string.me_card};
        tabIcons = new int[]{
                R.drawable.main_icon_library_new,
                R.drawable.main_icon_story_new,
                R.drawable.main_icon_category_new,
                R.drawable.main_icon_mine_new};
        tabIconsWithTask = new int[]{
                R.drawable.main_icon_library_new,
                R.drawable.main_icon_story_new,
                R.drawable.main_icon_task_new,
                R.drawable.main_icon_category_new,
                R.drawable.main_icon_mine_new};
        tabIconsSelected = new int[]{
                R.drawable.main_icon_library_selected_new,
                R.drawable.main_icon_story_selected_new,
                R.drawable.main_icon_category_selected_new,
                R.drawable.main_icon_mine_selected_new};
        tabIconsSelectedWithTask = new int[]{
                R.drawable.main_icon_library_selected_new,
                R.drawable.main_icon_story_selected_new,
                R.drawable.main_icon_task_selected_new,
                R.drawable.main_icon_category_selected_new,
                R.drawable.main_icon_mine_selected_new};
    }

    /**
     * Kept so that onDestroy can remove from the entrance host the same listener that onCreate
     * registered on it.
     */
    public PageObserver alveNixListener;
    public static final Companion companion = new Companion();
    public ViewDataBinding binding;
    /**
     * Read once when the activity is constructed. It fixes for this activity's whole life whether
     * the bar has five tabs or four, and how tabToPosition maps ids 3 and 4.
     */
    public final boolean isAlveNixEnabled = ServiceLocator.get(IAlveNixLiteService.class).isTaskTabEnabled();
    /**
     * Empty handler that onCreate adds as the task listener and onDestroy removes; both calls need
     * this one instance.
     */
    public final PageHandler alveNixCallback = new PageHandler() {
    };
    /**
     * Tab ids, -1 until the first switch. switchTab$default copies currentTab into previousTab
     * before changing it, and currentFragment looks up currentTab in fragments.
     */
    public int previousTab = -1;
    public int currentTab = -1;
    /**
     * Receives the six red-dot actions listed here. Every show action marks tab 4, and both hide
     * actions clear tab 4. onDestroy unregisters it.
     */
    public final AbsBroadcastReceiver redDotReceiver = new AbsBroadcastReceiver(new String[]{"action_new_msg", "action_author_tab_show_red_dot", "action_author_tab_hide_red_dot",
            "action_update_version_show_red_dot", "action_become_writer_tab_show_red_dot",
            "action_become_writer_tab_hide_red_dot"}) {

        @Override
        public void handleAction(Context context, Intent intent, String action) {
            // The switch is on the action's hash code and each case re-checks equals, so a
            // different action string with the same hash code falls through to a plain return.
            switch (action.hashCode()) {
                case -655409426:
                    if (!action.equals("action_author_tab_show_red_dot")) {
                        return;
                    }
                    MainFragmentActivity.showTabRedDot$default(MainFragmentActivity.this, null, 1);
                    return;
                case -589728576:
                    if (!action.equals("action_become_writer_tab_show_red_dot")) {
                        return;
                    }
                    MainFragmentActivity.this.showRedDot(4);
                    return;
                case -70172839:
                    // New messages mark the mine tab only while RedDotManager.messageStatus is
                    // set.
                    if (!action.equals("action_new_msg") || !RedDotManager.messageStatus) {
                        return;
                    }
                    MainFragmentActivity.showTabRedDot$default(MainFragmentActivity.this, null, 1);
                    return;
                case 758787123:
                    if (!action.equals("action_author_tab_hide_red_dot")) {
                        return;
                    }
                    MainFragmentActivity.this.hideRedDot(4);
                    return;
                case 824467973:
                    if (!action.equals("action_become_writer_tab_hide_red_dot")) {
                        return;
                    }
                    MainFragmentActivity.this.hideRedDot(4);
                    return;
                case 1402778765:
                    if (!action.equals("action_update_version_show_red_dot")) {
                        return;
                    }
                    MainFragmentActivity.this.showRedDot(4);
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * Tab fragments keyed by tab id, filled lazily in switchTab$default. A missing entry means the
     * tab has not been opened yet, so lookups here and in onActivityResult can return null.
     */
    public final Map<Integer, AbsFragment> fragments = new LinkedHashMap<>();
    public final AnchorBase activityObserver = new AnchorBase();
    /**
     * Both flags start true, so the first tab switch (isInitialTab) and the first resume
     * (skipResumeSwitch) after creation skip the gender preference prompt; each flag is cleared
     * when it is first consumed.
     */
    public boolean isInitialTab = true;
    public boolean skipResumeSwitch = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are routed by request code to the tab that started them: 1001 to discover (1),
        // 1002 to mine (4), 1003 to library (0). A tab whose fragment has not been created gets
        // nothing, and other codes are not forwarded.
        if (requestCode == 1001) {
            AbsFragment absFragment = this.fragments.get(1);
            if (absFragment != null) {
                absFragment.onActivityResult(requestCode, resultCode, intent);
            }
        } else if (requestCode == 1002) {
            AbsFragment absFragment2 = this.fragments.get(4);
            if (absFragment2 != null) {
                absFragment2.onActivityResult(requestCode, resultCode, intent);
            }
        } else if (requestCode == 1003) {
            AbsFragment absFragment3 = this.fragments.get(0);
            if (absFragment3 != null) {
                absFragment3.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Shows the reward tab's dot (id 2) when the resume red-dot check emits true. The activity is
     * held weakly so that a pending check does not keep a finished activity reachable; if it has
     * been collected, the result is dropped. False and null do nothing.
     */
    public static final class WeakActivityConsumer implements Consumer<Boolean> {
        public final WeakReference<MainFragmentActivity> activityRef;

        public WeakActivityConsumer(MainFragmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void accept(Boolean hasRedDot) {
            if (Boolean.TRUE.equals(hasRedDot)) {
                MainFragmentActivity mainFragmentActivity = this.activityRef.get();
                if (mainFragmentActivity != null) {
                    mainFragmentActivity.showRedDot(2);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - 0L <= 300L) {
            return;
        }
        // If any cached fragment reports preload enabled, the back press is consumed here: no
        // leave_app event is sent and super is not called, so the activity stays.
        boolean preloadEnabled = false;
        Iterator<AbsFragment> iterator = this.fragments.values().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            if (iterator.next().isPreloadEnabled()) {
                preloadEnabled = true;
                break;
            }
        }
        if (preloadEnabled) {
            return;
        }
        // Otherwise the leave_app event carries the current tab's report name, for example "my"
        // for tab 4, before super finishes the activity.
        String tabName = tabName(this.currentTab);
        Params params = new Params();
        params.put("tab_name", tabName);
        ReportManager.reportEvent("leave_app", params);
        LogUtils2.infoLogAlt("NewMainFragmentActivity", "onBackPressed leave app:" + tabName(this.currentTab));
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.main.MainFragmentActivity", "onCreate", true);
        // Launch timestamps are written only while they are still 0, so the first creation in the
        // process sets them and later creations leave them.
        if (LaunchState.mainCreateTime == 0) {
            LaunchState.mainCreateTime = SystemClock.elapsedRealtime();
        }
        InitScheduler.onPeriodStart(TaskCallback.MAIN_ONCREATE2SUPER);
        InitScheduler.onPeriodEnd(TaskCallback.MAIN_ONCREATE2SUPER);
        super.onCreate(savedInstanceState);
        InitScheduler.onPeriodStart(TaskCallback.MAIN_SUPER2ONCREATEEND);
        InitScheduler.onPeriodEnd(TaskCallback.MAIN_SUPER2ONCREATEEND);
        StatusBarUtils.setStatusBarColor(this);
        // binding must be set before any getTabLayout call, because getTabLayout throws while it
        // is null.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_main_fragment_v2);
        this.binding = contentView;
        CommonTabLayout tabLayout = getTabLayout();
        if (tabLayout != null) {
            ArrayList arrayList = new ArrayList();
            boolean alveNixEnabled = this.isAlveNixEnabled;
            // All five tables follow the same flag, so index i describes one bar position across
            // all of them. Example with the task tab off: position 2 gets the category icon, the
            // genre title, id -1 and tab id 3 for the lottie lookup.
            int[] icons = alveNixEnabled ? tabIconsWithTask : tabIcons;
            int[] selectedIcons = alveNixEnabled ? tabIconsSelectedWithTask : tabIconsSelected;
            int[] titles = alveNixEnabled ? tabTitles : tabTitlesLegacy;
            int[] tabIds = alveNixEnabled ? polarisTabIds : noTabIds;
            int[] indexes = alveNixEnabled ? tabIndexes : legacyTabIndexes;
            int length = icons.length;
            int i = 0;
            while (i < length) {
                arrayList.add(new TabConfigProvider(this, titles, i, selectedIcons, icons, tabIds, ISettingConfig.IMPL.getIconLottieFiles(indexes[i])));
                i++;
            }
            tabLayout.setTabData(arrayList);
            tabLayout.setOnTabSelectListener(new MainTabSelectListener(this, tabLayout));
        }
        // An explicit tabName extra wins. Without one, the start tab is redirected to the library
        // only when the UG provider reports main-tab path adjustment and the coldboot_maintab_v410
        // toggle is enabled (it defaults to off); every other case leaves targetTab null.
        String targetTab = getIntent().getStringExtra("tabName");
        if (targetTab != null) {
            LogUtils2.infoLogAlt("UGMainTabAdjust", StringBuilderUtils.concatTwo("initFragments > not adjust tab, has target main tab=", targetTab));
        } else {
            UgStateProvider ugSettings = ((IUg) AppUtils.createModelInstance(Reflection.getOrCreateKotlinClass(IUg.class))).getSdkInfoProvider();
            boolean pathAdjust = ugSettings != null && ugSettings.isMainTabPathAdjust();
            if (pathAdjust) {
                ToggleConfig2 coldbootToggle = SsConfigManager.getValue("coldboot_maintab_v410", new ToggleConfig2(false, 1));
                if (coldbootToggle.getEnable()) {
                    LogUtils2.infoLogAlt("UGMainTabAdjust", "initFragments > adjust tab to library");
                    targetTab = "bookshelf";
                } else {
                    StringBuilder logBuilder = StringBuilderUtils.newBuilderBoolStr(
                            "initFragments > not adjust tab, isUgMainTabPathAdjust=", pathAdjust, ", ");
                    // pathAdjust is true in this branch, so the log ends with "abtest=false"; in
                    // the else branch below it is false and nothing is appended.
                    logBuilder.append(pathAdjust ? "abtest=false" : "");
                    LogUtils2.infoLogAlt("UGMainTabAdjust", logBuilder.toString());
                    targetTab = null;
                }
            } else {
                StringBuilder logBuilder = StringBuilderUtils.newBuilderBoolStr(
                        "initFragments > not adjust tab, isUgMainTabPathAdjust=", pathAdjust, ", ");
                logBuilder.append(pathAdjust ? "abtest=false" : "");
                LogUtils2.infoLogAlt("UGMainTabAdjust", logBuilder.toString());
                targetTab = null;
            }
        }
        // Maps the name to a tab id: bookshelf 0, category 3, mine 4, and goldcoin 2 only when
        // hasPolarisTab is true; anything else, including null, gives discover 1. At this point
        // hasPolarisTab reads the reward tab as the bar built it, before its visibility is set
        // further down.
        int startTab = Objects.equals(targetTab, "bookshelf") ? 0 : Objects.equals(targetTab, "category") ? 3 : Objects.equals(targetTab, "mine") ? 4 : (Objects.equals(targetTab, "goldcoin") && hasPolarisTab()) ? 2 : 1;
        // Any start tab other than book mall clears the first-enter-is-talvetix flag.
        if (startTab != 1) {
            BackFlowHelper.getInstance().firstEnterIsTalvetix = false;
        }
        // Mask 12 forces leave_app_retain off, and fromTabBar false makes the switch move the bar
        // to the start tab.
        switchTab$default(this, startTab, false, false, false, 12);
        // switchTab$default copies the intent's extras into the fragment's arguments on every
        // switch, so the tabName extra is dropped once it has been used and later switches do not
        // carry it.
        getIntent().removeExtra("tabName");
        handleAudioIntent(getIntent());
        // The updater applies the host's current entrance view now, if there is one, and is also
        // handed to the ContinueReadListener registered on the host.
        ViewHost viewHost = ServiceLocator.get(IAlveNixLiteService.class).getEntranceHost();
        CampaignTabUpdater campaignTabUpdater = new CampaignTabUpdater(this);
        View entranceView = viewHost.getEntranceView();
        if (entranceView != null) {
            campaignTabUpdater.updateCampaignTab(entranceView);
        }
        ContinueReadListener continueReadListener = new ContinueReadListener(campaignTabUpdater, this);
        this.alveNixListener = continueReadListener;
        viewHost.handle(continueReadListener);
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.continue_read_container);
        if (viewGroup != null) {
            ServiceLocator.get(IContinueRead.class).attachContainer(viewGroup);
        }
        // Without the continue-read container, the audio player is attached to this activity
        // directly. With the container, continue read is shown now unless the controller reports
        // isLoaded as FALSE.
        AudioPlayer audioPlayer = ServiceLocator.get(IAudio.class).getPlayList();
        if (viewGroup == null) {
            if (audioPlayer != null) {
                audioPlayer.attachActivity(this);
            }
        } else {
            AudioPlaybackChecker playbackChecker = ServiceLocator.get(IAudio.class).getController();
            // A null controller, or an isLoaded of TRUE or null, counts as ready; only an explicit
            // FALSE defers the display.
            if (playbackChecker == null || !Objects.equals(playbackChecker.isLoaded(), Boolean.FALSE)) {
                LogUtils2.infoLogAlt("NewMainFragmentActivity", "canLoadContinueRead, showContinueRead");
                ServiceLocator.get(IContinueRead.class).tryShowContinueRead(true, new ContinueReadCheckAction(this, audioPlayer));
            } else {
                // Wait for the business config before showing continue read
                BusinessInitHelper.INSTANCE.addConfigCallback(new ContinueListenCallback(audioPlayer, this));
                final ShowContinueReadCallback showContinueReadCallback = new ShowContinueReadCallback(this, audioPlayer);
                // The contains check keeps the shared init queue from holding an equal task twice.
                ConcurrentLinkedQueue<BusinessInitHelper.InitTask> concurrentLinkedQueue = BusinessInitHelper.initTasks;
                if (!concurrentLinkedQueue.contains(showContinueReadCallback)) {
                    concurrentLinkedQueue.add(showContinueReadCallback);
                }
            }
        }
        // Falls back to a default config when the settings are absent; only enableWriterCenter ==
        // 1 starts the author red-dot fetch on a background executor.
        GeckoWriterConfig geckoWriterConfig = (GeckoWriterConfig) SsConfigManager.getSettings(IAuthorSettingConfig.class);
        if (geckoWriterConfig == null) {
            geckoWriterConfig = new GeckoWriterConfig();
        }
        if (geckoWriterConfig.getEnableWriterCenter() == 1) {
            TaskCenterProxy.Companion.instance.executor.executeInBackground(new AuthorRedDotHelper());
        }
        checkFeedback();
        AuthorHelper.INSTANCE.fetchEventCount();
        PrivacyPopupManager privacyManager = PrivacyPopupManager.getInstance();
        Objects.requireNonNull(privacyManager);
        // The privacy check runs 2000 ms after creation on the task executor; requireNonNull fails
        // early if the popup manager is null.
        TaskCenterProxy.Companion.instance.executor.executeDelayed(new PrivacyCheckCallback(privacyManager), 2000L);
        ServiceLocator.get(INovelReader.class).setReadingTime(3000L);
        int[] nitaLayouts = {R.layout.item_talvetix_category_horizonlist_v390, R.layout.item_talvetix_grid_3x4_compact_pager_v390, R.layout.item_book_horizon_holder_layout_v2, R.layout.item_book_grid_3x4_v2, R.layout.item_talvetix_rank_holder, R.layout.item_mall_unlimited_category_collect_holder, R.layout.item_unlimited_category_collect_each_element, R.layout.item_book_grid_3x4_v3, R.layout.item_talvetix_post_community_holder_rv, R.layout.item_talvetix_singlebook_compact, R.layout.item_trending_expand_fix_layout, R.layout.item_post_community_card_v3, R.layout.item_book_horizon_holder_layout};
        // The bound of 13 must match the length of nitaLayouts. Adding a layout means raising it too.
        for (int i = 0; i < 13; i++) {
            ApmUtils.updateNitaView(this, nitaLayouts[i]);
        }
        boolean taskTabVisible = ServiceLocator.get(IAlveNixLiteService.class).isTaskTabVisible();
        CommonTabLayout tabLayout2 = getTabLayout();
        View polarisTab = tabLayout2 != null ? tabLayout2.tabsContainer.findViewById(R.id.id_polaris_tab) : null;
        if (polarisTab != null) {
            // hasPolarisTab reads this visibility
            // afterwards.
            polarisTab.setVisibility(taskTabVisible ? View.VISIBLE : View.GONE);
        }
        // The task listener added here and the entrance listener registered above are both removed
        // in onDestroy.
        IAlveNixLiteService alveNixService = ServiceLocator.get(IAlveNixLiteService.class);
        alveNixService.addTaskListener(this.alveNixCallback);
        alveNixService.bindMainActivity(this);
        // tab_show for the reward tab is posted only when that tab is visible, with is_login sent
        // as "1" or "0". A failure while building or posting the JSON is logged rather than
        // thrown.
        if (hasPolarisTab()) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("tab_name", "reward_tab");
                jSONObject.put("current_region", RegionManager.getInstance().getCurrentRegion());
                jSONObject.put("is_login", AccountManager2.getInstance().isLoggedIn() ? "1" : "0");
                ReportManager.postEvent("tab_show", jSONObject);
            } catch (Throwable th) {
                AppUtilsKt.logException(th);
            }
        }
        // AccountDelegate keeps this activity as a privacy listener until onDestroy removes it.
        handleAnchorIntent(getIntent());
        if (LaunchState.adLoadEndTime == 0) {
            LaunchState.adLoadEndTime = SystemClock.elapsedRealtime();
        }
        AccountDelegate.INSTANCE.addListener(this);
        ActivityAgent.onTrace("com.fenrivel.novel.pages.main.MainFragmentActivity", "onCreate", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate: the receiver, the account listener, the task
        // listener and the entrance listener.
        this.redDotReceiver.unregisterAll();
        AccountDelegate.INSTANCE.removeListener(this);
        IAlveNixLiteService alveNixService = ServiceLocator.get(IAlveNixLiteService.class);
        alveNixService.removeTaskListener(this.alveNixCallback);
        ViewHost viewHost = alveNixService.getEntranceHost();
        viewHost.removeListener(this.alveNixListener);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Query parameters of the intent's data URI are copied into its extras, so a data URI
        // whose query has tabName=mine is read below as the tabName extra and opens tab 4.
        Map<String, String> queryParams = PushUtils.getQueryParams(String.valueOf(intent != null ? intent.getData() : null));
        if (queryParams != null && queryParams.size() != 0) {
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // setIntent makes this intent the one that switchTab$default reads extras, data and
        // enter_from from.
        setIntent(intent);
        // Uses the same name-to-id mapping as onCreate, so without a tabName the activity switches
        // to discover (1). Mask 4 forces leave_app_retain off, and fromTabBar false moves the bar.
        switchTab$default(this, Objects.equals(intent != null ? intent.getStringExtra("tabName") : null, "bookshelf") ? 0 : (Objects.equals(intent != null ? intent.getStringExtra("tabName") : null, "category")) ? 3 : Objects.equals(intent != null ? intent.getStringExtra("tabName") : null, "mine") ? 4 : Objects.equals(intent != null ? intent.getStringExtra("tabName") : null, "goldcoin") && hasPolarisTab() ? 2 : 1, false, false, true, 4);
        AbsFragment currentFragment = currentFragment();
        AbsTalveTixFragment absTalveTixFragment = currentFragment instanceof AbsTalveTixFragment ? (AbsTalveTixFragment) currentFragment : null;
        // The discover fragment takes the new extras only while it is visible and shown. The
        // library fragment takes them whenever it is current, and may then switch its inner tab
        // and open a book from them.
        if (absTalveTixFragment != null && (intent != null ? intent.getExtras() : null) != null && absTalveTixFragment.isVisibleAndShown()) {
            absTalveTixFragment.setArguments(intent.getExtras());
            absTalveTixFragment.handleSwitchTabArgument();
        }
        AbsFragment currentFragment2 = currentFragment();
        BookLibraryFragment bookLibraryFragment = currentFragment2 instanceof BookLibraryFragment ? (BookLibraryFragment) currentFragment2 : null;
        if (bookLibraryFragment != null && (intent != null ? intent.getExtras() : null) != null) {
            bookLibraryFragment.setArguments(intent.getExtras());
            Number libraryTabArg = bookLibraryFragment.getLibraryTabArg();
            if (libraryTabArg != null) {
                bookLibraryFragment.switchToTab(libraryTabArg.intValue());
            }
            bookLibraryFragment.openBookFromArguments();
        }
        // tabName is removed from getIntent(), which is this intent after setIntent, for the same
        // reason as in onCreate; the audio extras are handled last.
        handleAnchorIntent(intent);
        getIntent().removeExtra("tabName");
        handleAudioIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        AbsFragment currentFragment = currentFragment();
        if (currentFragment != null) {
            // On pause only the task fragment is told it is hidden; other fragments keep their
            // visible state until onStop.
            if (!ServiceLocator.get(IAlveNixLiteService.class).getTaskTabHelper().isTaskFragment(currentFragment)) {
                currentFragment = null;
            }
            if (currentFragment != null) {
                currentFragment.dispatchVisibilityChange(false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(this, permissions, grantResults);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.main.MainFragmentActivity", "onResume", true);
        if (LaunchState.activityCreateTime == 0) {
            LaunchState.activityCreateTime = SystemClock.elapsedRealtime();
        }
        InitScheduler.onPeriodStart(TaskCallback.MAIN_ONRESUME2SUPER);
        InitScheduler.onPeriodEnd(TaskCallback.MAIN_ONRESUME2SUPER);
        super.onResume();
        InitScheduler.onPeriodStart(TaskCallback.MAIN_SUPER2ONRESUMEEND);
        InitScheduler.onPeriodEnd(TaskCallback.MAIN_SUPER2ONRESUMEEND);
        // The current fragment is told it is visible on every resume, which pairs with the hidden
        // dispatch in onStop.
        AbsFragment currentFragment = currentFragment();
        if (currentFragment != null) {
            currentFragment.dispatchVisibilityChange(true);
        }
        // The deep-link and gender-prompt steps run only when checkPelneFenDefault$default passes.
        if (BusinessInitHelper.checkPelneFenDefault$default(BusinessInitHelper.INSTANCE, null, 1)) {
            // A cached pending URI is consumed once: it is cleared whether or not it was opened,
            // and a URI whose host is "sync" is dropped without routing.
            Uri uri = AnchorCache.pendingUri;
            if (uri != null) {
                if (!Objects.equals(uri.getHost(), "sync")) {
                    DeepLinkRouter.route(uri);
                    ServiceLocator.get(IUg.class).handleDeepLink(uri);
                    PageRecorder pageRecorder = new PageRecorder();
                    pageRecorder.extraParams.put("tab_name", "discover");
                    pageRecorder.extraParams.put("module_name", "share");
                    String uri2 = uri.toString();
                    pageRecorder.extraParams.put("url", uri2);
                    LogUtils2.infoLogAlt("NewMainFragmentActivity", "ZLinkHelper onResume openUrl:" + uri);
                    AppNavigator.openUrl$default(AppNavigator.INSTANCE, this, uri.toString(), pageRecorder, null, false, 24);
                }
                AnchorCache.pendingUri = null;
            }
            // The first resume after creation only clears the flag. Later resumes offer the gender
            // prompt on any tab except mine (4).
            if (this.skipResumeSwitch) {
                this.skipResumeSwitch = false;
            } else if (this.currentTab != 4) {
                GenderPreferenceHelper.getInstance().showIfNeeded(this, this.currentTab == 1, this.currentTab == 2, true, false);
            }
        }
        IAlveNixLiteService alveNixService = ServiceLocator.get(IAlveNixLiteService.class);
        // Each resume marks the task page tracker visible, tells the task tab helper the current
        // tab, and starts a red-dot check whose failure is ignored.
        alveNixService.getPageTracker().setVisible(true, this);
        alveNixService.getTaskTabHelper().onMainResume(this, this.currentTab);
        alveNixService.getRedDotChecker().check().subscribe(new WeakActivityConsumer(this), IgnoreErrorHandler.INSTANCE);
        ActivityAgent.onTrace("com.fenrivel.novel.pages.main.MainFragmentActivity", "onResume", false);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // With the bundle cleared after super, the saved state holds nothing, so a recreated
        // activity does not get its old fragments back and onCreate creates them again through
        // switchTab$default.
        bundle.clear();
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.main.MainFragmentActivity", "onStart", true);
        super.onStart();
        Objects.requireNonNull(this.activityObserver);
        ActivityAgent.onTrace("com.fenrivel.novel.pages.main.MainFragmentActivity", "onStart", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // On stop the current fragment is told it is hidden and the task page tracker is marked
        // invisible.
        AbsFragment currentFragment = currentFragment();
        if (currentFragment != null) {
            currentFragment.dispatchVisibilityChange(false);
        }
        ServiceLocator.get(IAlveNixLiteService.class).getPageTracker().setVisible(false, this);
        Objects.requireNonNull(this.activityObserver);
        // When the optimizer has a context, pending pre-draw listeners are dispatched before the
        // activity stops; any failure there is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.main.MainFragmentActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * With immediately set, the pop tasks run now. Otherwise they run after a 300 ms timer
     * scheduled on the io scheduler and observed on the main thread; the error path also calls
     * showPopTasks, so the tasks run whether or not the timer fails.
     */
    public final void schedulePopTasks(boolean immediately) {
        if (immediately) {
            showPopTasks();
            return;
        }
        Observable.timer(300L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) {
                showPopTasks();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                showPopTasks();
            }
        });
    }

    public final void showPopTasks() {
        // Pop tasks start only on a live activity and only from the discover fragment (tab 1),
        // which must exist and be a LifecycleOwner.
        if (!isDestroyed()) {
            AbsTalveTixFragment talveTixFragment = getTalveTixFragment();
            if (!(talveTixFragment instanceof LifecycleOwner)) {
                talveTixFragment = null;
            }
            if (talveTixFragment != null) {
                PopTaskManager.getInstance().startPopTasks(talveTixFragment);
            }
        }
    }

    public final void handleAudioIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The four id and name extras default to empty strings; the other extras may stay null.
        String genreText = intent.getStringExtra("audiogenre");
        if (genreText == null) {
            genreText = "";
        }
        String relatedId = intent.getStringExtra("audiorelatedid");
        if (relatedId == null) {
            relatedId = "";
        }
        String bookId = intent.getStringExtra("audiobookid");
        if (bookId == null) {
            bookId = "";
        }
        String bookName = intent.getStringExtra("audioname");
        if (bookName == null) {
            bookName = "";
        }
        String author = intent.getStringExtra("audioauthor");
        String coverUrl = intent.getStringExtra("audiocoverurl");
        String language = intent.getStringExtra("audiolanguage");
        String serialCount = intent.getStringExtra("audioserialcount");
        String categoryInfo = intent.getStringExtra("audiocategoryinfo");
        String targetChapterId = intent.getStringExtra("audiotargetchapterId");
        // Playback needs a non-empty audiobookid and an enabled audio feature switch; otherwise
        // only the extras are removed.
        if (bookId.length() != 0 && FeatureRegistry.INSTANCE.getAudioSwitch().isEnabled()) {
            // The page record comes from whichever activity ActivityRecordManager reports as
            // current, with an empty record as the fallback.
            PageRecorder pageRecordFromIntent = AppUtils.getPageRecordFromIntent(ActivityRecordManager.getInstance().getCurrentActivity());
            if (pageRecordFromIntent == null) {
                pageRecordFromIntent = new PageRecorder();
            }
            int genre = AppUtilsKt.parseUserType(genreText);
            // Only live audio keeps its own related id; everything else plays the book itself
            if (genre != BookCategory.LIVE_AUDIO.getValue()) {
                relatedId = bookId;
            }
            AudioService.BookData2 bookData = new AudioService.BookData2(bookId, bookName, author, coverUrl, language, Integer.valueOf(genre), null, null, null, relatedId, serialCount, categoryInfo, 448);
            AudioRecordHolder audioRecordHolder = ServiceLocator.get(IAudio.class).getAudioRecordHolder();
            if (audioRecordHolder != null) {
                audioRecordHolder.setPageRecorder(pageRecordFromIntent);
            }
            TtsEventReporter ttsEventReporter = ServiceLocator.get(IAudio.class).getPlayConfig();
            if (ttsEventReporter != null) {
                ttsEventReporter.reset();
            }
            AudioPlayer audioPlayer = ServiceLocator.get(IAudio.class).getPlayList();
            if (audioPlayer != null) {
                audioPlayer.setEnterFrom("book_page");
            }
            // Plays with the enter-from value "book_page", the same value set on the player just
            // above.
            app.player.callback.AppUtils.playAudio(ServiceLocator.get(IAudio.class), this, bookData, targetChapterId, pageRecordFromIntent, null, null, "book_page", true, false, 10002, false, null, 3376, null);
        }
        // All ten audio extras are removed whether or not playback started, so the same intent
        // seen again by onNewIntent or a later switch does not replay the audio.
        intent.removeExtra("audiogenre");
        intent.removeExtra("audiorelatedid");
        intent.removeExtra("audiobookid");
        intent.removeExtra("audioname");
        intent.removeExtra("audioauthor");
        intent.removeExtra("audiocoverurl");
        intent.removeExtra("audiolanguage");
        intent.removeExtra("audioserialcount");
        intent.removeExtra("audiocategoryinfo");
        intent.removeExtra("audiotargetchapterId");
    }

    @Override
    public boolean canSwipeBack2() {
        return false;
    }

    // Maps a tab id to its position in the tab bar; the task tab shifts the later tabs by one
    public final int tabToPosition(int i) {
        if (i == 0) {
            return 0;
        }
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        // Worked example: with the task tab off, category (3) sits at position 2 and mine (4) at
        // position 3; with it on, both ids are also their positions.
        if (i == 3) {
            return this.isAlveNixEnabled ? 3 : 2;
        }
        // Any other id, including the -1 used before the first switch, maps to position 0.
        if (i != 4) {
            return 0;
        }
        return this.isAlveNixEnabled ? 4 : 3;
    }

    public final String tabName(int i) {
        // Report names by tab id: 0 library, 1 discover, 2 reward_tab, 3 category, 4 my. Any other
        // id, such as -1, gives an empty string.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? "" : "my" : "category" : "reward_tab" : "discover" : "library";
    }

    public final void handleAnchorIntent(Intent intent) {
        // Starts the anchor flow only when the fromAnchor extra is exactly "1".
        if (Objects.equals(intent != null ? intent.getStringExtra("fromAnchor") : null, "1")) {
            AnchorManager.getInstance().start(this);
        }
    }

    public final boolean isTalveTixTab() {
        return currentFragment() instanceof AbsTalveTixFragment;
    }

    /**
     * The book mall tab reports feed show itself once its first page has loaded (or failed), so
     * while it is the current tab the resume of this page does not count as feed show.
     */
    public final boolean isFeedShowDeferred() {
        return isTalveTixTab();
    }

    public final AbsFragment currentFragment() {
        // Returns null until the first switch, because currentTab is -1 and no fragment is cached
        // under that id.
        return this.fragments.get(Integer.valueOf(this.currentTab));
    }

    public final String currentTabName() {
        return tabName(this.currentTab);
    }

    /** currentTabName under the name the global player reads it by. */
    public final String getCurrentTabName() {
        return currentTabName();
    }

    public final CommonTabLayout getTabLayout() {
        // Throws before onCreate sets binding. Returns null if the binding is not the main
        // layout's class, and callers skip their work on null.
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            throw new IllegalStateException("lateinit property mBinding has not been initialized");
        }
        ActivityMainFragmentV2Binding mainBinding = viewDataBinding instanceof ActivityMainFragmentV2Binding ? (ActivityMainFragmentV2Binding) viewDataBinding : null;
        return mainBinding != null ? mainBinding.tabLayout : null;
    }

    public final boolean hasPolarisTab() {
        CommonTabLayout tabLayout = getTabLayout();
        if (tabLayout != null) {
            // True only when the reward tab view exists and is VISIBLE; a view set to GONE in
            // onCreate and a view that is not found both give false.
            View polarisTab = tabLayout.findTabById(R.id.id_polaris_tab);
            return polarisTab != null && polarisTab.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    public final boolean isRedDotVisible(final int tab) {
        CommonTabLayout tabLayout = getTabLayout();
        if (tabLayout != null) {
            // The bar position is clamped to the last tab. Example: position 4 on a bar with 4
            // tabs reads the dot of position 3. hideRedDot and showRedDot clamp the same way.
            final int tabToPosition = tabToPosition(tab);
            final int tabCount = tabLayout.tabCount;
            int index = tabToPosition >= tabCount ? tabCount - 1 : tabToPosition;
            // The dot is the iv_red_dot view inside the tab's child view; a tab without one
            // reports no dot.
            final ImageView imageView = (ImageView) tabLayout.tabsContainer.getChildAt(index).findViewById(com.bytedance.baselib.R.id.iv_red_dot);
            return imageView != null && imageView.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    public final void hideRedDot(final int tab) {
        CommonTabLayout tabLayout = getTabLayout();
        if (tabLayout != null) {
            final int tabToPosition = tabToPosition(tab);
            final int tabCount = tabLayout.tabCount;
            int index = tabToPosition >= tabCount ? tabCount - 1 : tabToPosition;
            ImageView imageView = (ImageView) tabLayout.tabsContainer.getChildAt(index).findViewById(com.bytedance.baselib.R.id.iv_red_dot);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    public final AbsTalveTixFragment<?> getTalveTixFragment() {
        // Returns the discover tab's fragment, or null if tab 1 was never opened or holds another
        // type.
        Object fragment = this.fragments.get(1);
        if (!(fragment instanceof AbsTalveTixFragment)) {
            return null;
        }
        return (AbsTalveTixFragment) fragment;
    }

    public final void checkFeedback() {
        Single<Boolean> single;
        // Once the user has clicked feedback (key_has_click_feedback), the feedback service is not
        // queried. Otherwise the reply check runs on io and delivers on the main thread.
        if (AccountManager2.getInstance().getSharedPreferences().getBoolean("key_has_click_feedback", false)) {
            single = new SingleCreate<>(FalseOnSubscribe.INSTANCE);
        } else {
            single = ServiceLocator.get(IFeedback.class).hasNewOcicReply().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        single.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean hasReply) {
                // A new reply marks the mine tab unless it is the open tab; errors go to
                // FeedbackErrorHandler.
                if (hasReply.booleanValue() && MainFragmentActivity.this.currentTab != 4) {
                    showTabRedDot$default(MainFragmentActivity.this, null, 1);
                }
                LogUtils2.infoLogAlt("NewMainFragmentActivity", "checkFeedBack result:" + hasReply);
            }
        }, FeedbackErrorHandler.INSTANCE);
        AccountManager2.getInstance().getSharedPreferences().getBoolean("key_has_click_feedback", false);
    }

    /**
     * Every call marks the mine tab (4); mask bit 1 only sets the badge type to OTHER.
     */
    public static void showTabRedDot$default(MainFragmentActivity mainFragmentActivity, MineBadgeType mineBadgeType, int mask) {
        if ((mask & 1) != 0) {
            mineBadgeType = MineBadgeType.OTHER;
        }
        mainFragmentActivity.showRedDot(4);
    }

    public final void showRedDot(final int tab) {
        // No dot is shown on the tab that is currently open; hideRedDot has no such check.
        if (this.currentTab != tab) {
            CommonTabLayout tabLayout = getTabLayout();
            if (tabLayout != null) {
                final int tabToPosition = tabToPosition(tab);
                final int tabCount = tabLayout.tabCount;
                int index = tabToPosition >= tabCount ? tabCount - 1 : tabToPosition;
                ImageView imageView = (ImageView) tabLayout.tabsContainer.getChildAt(index).findViewById(com.bytedance.baselib.R.id.iv_red_dot);
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows continue read for the given activity, as onCreate does when the player is ready.
     */
    public static void showContinueRead(MainFragmentActivity mainFragmentActivity, AudioPlayer audioPlayer) {
        Objects.requireNonNull(mainFragmentActivity);
        ServiceLocator.get(IContinueRead.class).tryShowContinueRead(true, new ContinueReadCheckAction(mainFragmentActivity, audioPlayer));
    }

    /** The tab bar's form: fromTabBar tells that the bar already shows tab; the other flags keep their defaults. */
    public final void switchTab(int tab, boolean fromTabBar) {
        switchTab$default(this, tab, fromTabBar, false, false, 12);
    }

    /**
     * Flags: fromTabBar means the bar already shows the selection (a tab click), so the bar is left alone
     * and pageTag is "switch". Mask bit 4 forces the leave_app_retain flag off.
     */
    public static void switchTab$default(MainFragmentActivity mainFragmentActivity, int tab, boolean fromTabBar, boolean leaveAppRetain, boolean z3, int mask) {
        boolean retainLeaveApp = (mask & 4) != 0 ? false : leaveAppRetain;
        final int tabToPosition = mainFragmentActivity.tabToPosition(tab);
        // previousTab is recorded before anything else, so the animation, hide and first-entry
        // checks below all see the tab being left.
        mainFragmentActivity.previousTab = mainFragmentActivity.currentTab;
        FragmentTransaction beginTransaction = mainFragmentActivity.getSupportFragmentManager().beginTransaction();

        // As in onResume, the gender prompt is skipped on the very first switch and on mine (4);
        // its last flag is true only for discover.
        if (BusinessInitHelper.checkPelneFenDefault$default(BusinessInitHelper.INSTANCE, null, 1)) {
            if (mainFragmentActivity.isInitialTab) {
                mainFragmentActivity.isInitialTab = false;
            } else if (tab != 4) {
                GenderPreferenceHelper.getInstance().showIfNeeded(mainFragmentActivity, tab == 1, tab == 2, true, tab == 1);
            }
        }

        // Slide direction comes from bar positions: moving to a higher position slides right,
        // moving to a lower one slides left, and the same position gets no custom animation.
        // Example with the task tab: mine (4) to discover (1) slides left. On the first switch,
        // previousTab -1 counts as position 0.
        int previousPosition = mainFragmentActivity.tabToPosition(mainFragmentActivity.previousTab);
        if (previousPosition >= 0) {
            if (previousPosition < tabToPosition) {
                beginTransaction.setCustomAnimations(R.anim.fragment_slide_right_enter, R.anim.fragment_slide_right_exit);
            } else if (previousPosition > tabToPosition) {
                beginTransaction.setCustomAnimations(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit);
            }
        }
        if (!fromTabBar) {
            CommonTabLayout tabLayout = mainFragmentActivity.getTabLayout();
            if (tabLayout != null) {
                tabLayout.setCurrentTab(tabToPosition);
            }
        }
        // Hides the fragment of the tab being left; on the first switch there is none.
        final AbsFragment previousFragment = mainFragmentActivity.fragments.get(Integer.valueOf(mainFragmentActivity.previousTab));
        if (previousFragment != null) {
            beginTransaction.hide(previousFragment);
        }
        AbsFragment tabFragment = mainFragmentActivity.fragments.get(Integer.valueOf(tab));
        boolean existingFragment = true;
        // First visit to the tab. The fragment is created, cached under its id, and added with its
        // page name as tag. existingFragment then reports a fresh fragment to onVisibilityDispatched.
        if (tabFragment == null) {
            if (tab != 0) {
                if (tab != 1) {
                    if (tab != 2) {
                        if (tab != 3) {
                            if (tab != 4) {
                                tabFragment = new MineFragmentV3();
                            } else {
                                tabFragment = new MineFragmentV3();
                            }
                        } else {
                            tabFragment = new MainCategoryFragment(true);
                        }
                    } else {
                        tabFragment = ServiceLocator.get(IAlveNixLiteService.class).getTaskTabHelper().createTaskFragment();
                    }
                } else {
                    // The discover variant comes from mall_search_area_opt_v450: type 1 gives V1,
                    // type 2 gives V3, and any other value, including the default 0, gives V2.
                    Object value = SsConfigManager.getValue("mall_search_area_opt_v450", new TypeConfig(0, 1));
                    int type = ((TypeConfig) value).getType();
                    if (type == 1) {
                        tabFragment = new TalveTixFragmentV1();
                    } else if (type != 2) {
                        tabFragment = new TalveTixFragmentV2();
                    } else {
                        tabFragment = new TalveTixFragmentV3();
                    }
                    // A new discover fragment starts with the launch intent's extras. The feedback
                    // check is repeated when checkPelneFenDefault$default passes and the debug
                    // force flag is off.
                    tabFragment.setArguments(mainFragmentActivity.getIntent().getExtras());
                    if (BusinessInitHelper.checkPelneFenDefault$default(BusinessInitHelper.INSTANCE, null, 1) && !DebugSettings.getInstance().shouldForcePelneFen()) {
                        mainFragmentActivity.checkFeedback();
                    }
                }
            } else {
                tabFragment = new BookLibraryFragment();
            }
            // Caching the fragment makes later switches reuse it and only hide and show it.
            mainFragmentActivity.fragments.put(Integer.valueOf(tab), tabFragment);
            beginTransaction.add(R.id.fragment_frame, tabFragment, tabFragment.getPageName());
            existingFragment = false;
        }
        // Arguments are rebuilt on every switch: the existing arguments first, then the intent's
        // extras, which override equal keys, then tab_red_dot_display. For the reward tab, that
        // flag records whether its dot was visible before the dot is hidden further down.
        Bundle arguments = tabFragment.getArguments();
        Bundle bundle = new Bundle();
        if (arguments != null) {
            bundle.putAll(arguments);
        }
        Bundle extras = mainFragmentActivity.getIntent().getExtras();
        if (extras != null) {
            bundle.putAll(extras);
        }
        bundle.putBoolean("tab_red_dot_display", mainFragmentActivity.isRedDotVisible(tab));
        tabFragment.setArguments(bundle);
        // Source of pageTag: a bar click sets "switch". Otherwise it comes from enter_tab_from in
        // an enter_from PageRecorder extra; for the task fragment, the enterFrom query parameter
        // of the intent data replaces it, empty when that parameter is absent.
        if (fromTabBar) {
            tabFragment.pageTag = "switch";
        } else {
            Object enterFrom = mainFragmentActivity.getIntent().getSerializableExtra("enter_from");
            PageRecorder pageRecorder = enterFrom instanceof PageRecorder ? (PageRecorder) enterFrom : null;
            if (pageRecorder != null) {
                String enterTabFrom = (String) pageRecorder.extraParams.get("enter_tab_from");
                if (!TextUtils.isEmpty(enterTabFrom)) {
                    tabFragment.pageTag = enterTabFrom;
                }
            }
            if (ServiceLocator.get(IAlveNixLiteService.class).getTaskTabHelper().isTaskFragment(tabFragment)) {
                Uri data = mainFragmentActivity.getIntent().getData();
                String queryParameter = data != null ? data.getQueryParameter("enterFrom") : null;
                if (queryParameter == null) {
                    queryParameter = "";
                }
                tabFragment.pageTag = queryParameter;
            }
        }
        // currentTab must change before the currentFragment() call below, which reads it.
        mainFragmentActivity.currentTab = tab;
        beginTransaction.show(tabFragment);
        // commitAllowingStateLoss lets the switch run even after state has been saved;
        // onSaveInstanceState clears that state in any case.
        beginTransaction.commitAllowingStateLoss();
        // Visibility changes for the fragment being left and the one being shown are dispatched on
        // the main thread through VisibilityDispatchTask.
        ThreadUtils.runOnMainThread(new VisibilityDispatchTask(previousFragment, tabFragment));

        final AbsFragment currentFragment = mainFragmentActivity.currentFragment();
        // No fragment for previousTab means this is the first switch. The tag is first_launch
        // while report_const's first_enter is still true, and that flag is then stored as false;
        // afterwards the tag is enter_app. leave_app_retain, when set, overrides any tag.
        final AbsFragment lastFragment = mainFragmentActivity.fragments.get(Integer.valueOf(mainFragmentActivity.previousTab));
        if (currentFragment != null) {
            if (lastFragment == null) {
                SharedPreferences privatePrefs = AppUtils.getPrivatePrefs(mainFragmentActivity, "report_const");
                boolean firstEnter = false;
                if (privatePrefs.getBoolean("first_enter", true)) {
                    StringBuilderUtils.putBoolPref(privatePrefs, "first_enter", false);
                    firstEnter = true;
                }
                currentFragment.pageTag = firstEnter ? "first_launch" : "enter_app";
            }
            if (retainLeaveApp) {
                currentFragment.pageTag = "leave_app_retain";
            }
        }
        // Recommend info is enabled only on discover. Switching to any other tab notifies the UG
        // tab switch helper that discover was left.
        RecommendInfoHelper.enabled = tab == 1;
        if (tab != 1) {
            ServiceLocator.get(IUg.class).getTabSwitchHelper().onLeaveTalveTix();
        }
        // Opening the reward tab clears its dot.
        if (tab == 2) {
            mainFragmentActivity.hideRedDot(2);
        }

        // Listeners get the previous and current tab ids both on the bus and through the task
        // service; the fragment is told last whether it already existed.
        BusProvider.post(new ViewSpec(mainFragmentActivity.previousTab, mainFragmentActivity.currentTab));
        ServiceLocator.get(IAlveNixLiteService.class).onMainTabChanged(mainFragmentActivity, mainFragmentActivity.previousTab, mainFragmentActivity.currentTab);
        tabFragment.onVisibilityDispatched(existingFragment);
    }

    public static final class Companion {
    }

    @Override
    public void onPrivacyChanged(Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4, Boolean bool5, boolean z, boolean z2, Boolean bool6, boolean z3) {
        // Acts only when the second or the first flag is TRUE. It then reads the lazy Settings2
        // instance, which creates that instance on first access.
        if (!Boolean.TRUE.equals(bool2)) {
            if (!Boolean.TRUE.equals(bool)) {
                return;
            }
        }
        Objects.requireNonNull(Settings2.lazyInstance.getValue());
    }
}
