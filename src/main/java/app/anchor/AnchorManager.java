/*
 * Manages one floating anchor view shown over main pages, plus its show and click reporting. start
 * (or attach) enables it, creates the TTAnchorLayout once and registers lifecycle callbacks. On
 * each resume, showAnchorIfNeeded detaches the view, then either inserts it into the resumed
 * activity's content frame and reports a show event, or decides whether to disable and unregister.
 * A click opens a fixed URI, reports, hides the view and unregisters, so start must run again
 * before it shows anew. bookId, pageType and experimentId are copied into both events.
 */
package app.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.view.ViewGroupKt;

import app.activity.ActivityRecordManager;
import analytics.event.Params;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.ui.widget.BlockingView;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.advert.splashad.api.SplashAdDelegator;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.mine.HalfLoginActivity;
import com.fenrivel.novel.widget.anchor.TTAnchorLayout;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnchorManager {

    public static final AnchorManager INSTANCE = null;
    /**
     * The process-wide instance is created by AnchorManagerFactory on the first getValue.
     * SYNCHRONIZED mode makes concurrent first access build only one manager.
     */
    public static final Lazy<AnchorManager> lazyInstance = AppUtilsKt.lazyWithMode(
        LazyThreadSafetyMode.SYNCHRONIZED, AnchorManagerFactory
        .INSTANCE);
    // 获取锚点链接后的有效期：3 天
    private static final long EXPIRED_TIME = 72 * 60 * 60 * 1000L;
    /**
     * Starts as an empty string rather than null and is sent as book_id in both events.
     */
    public String bookId = "";
    /**
     * This gate is read by canShow. It is set by start and cleared either by a click or when
     * showAnchorIfNeeded unregisters.
     */
    public boolean isEnabled;
    /**
     * pageType and experimentId are only read into event params in this class. Nothing here
     * assigns them, so they stay null until set from outside.
     */
    public String pageType;
    public String experimentId;
    /**
     * 锚点视图
     */
    public TTAnchorLayout anchorLayout;
    /**
     * There is one callbacks object per manager, so register and unregister calls always pass the
     * same instance.
     */
    public final AnchorLifecycleCallbacks lifecycleCallbacks = new AnchorLifecycleCallbacks(
        this);

    public AnchorManager() {
    }

    /**
     * Used by AnchorManagerFactory. The marker is ignored, so this behaves like the no-argument
     * constructor.
     */
    public AnchorManager(DefaultConstructorMarker marker) {
    }

    public static final AnchorManager getInstance() {
        return lazyInstance.getValue();
    }

    /**
     * Returns true only while enabled and only for AbsActivity pages whose isMainPage is true. Any
     * other activity type never shows the anchor.
     */
    public final boolean canShow(Activity activity) {
        return (activity instanceof AbsActivity) && isEnabled && (
            (AbsActivity)
                activity).isMainPage();
    }

    /**
     * The position comes from the most recent activity in ActivityRecordManager, not from the
     * activity passed to showAnchorIfNeeded.
     */
    public final String getPosition() {
        Activity lastActivity = ActivityRecordManager.getInstance().getLastActivity();
        if (lastActivity instanceof BookDetailActivity) {
            return "first_launch";
        }
        if (!(lastActivity instanceof MainFragmentActivity)) {
            return "other";
        }
        int currentTab = ((MainFragmentActivity) lastActivity).currentTab;
        // Maps tab indexes 0 to 4 to library, stories, task, category and mine, and any other
        // index to invalid. For example, currentTab 3 yields category.
        return currentTab != 0 ? currentTab != 1 ? currentTab != 2 ? currentTab != 3 ? currentTab != 4 ? "invalid" : "mine" : "category" : "task" : "stories" : "library";
    }

    public final boolean wasRecentlyShown() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns true while less than EXPIRED_TIME (72 × 3,600,000 = 259,200,000 ms) has passed
        // since the stored time. With nothing stored, the default 0 makes the gap huge and the
        // result false.
        long gottenTime = LocalConfig.INSTANCE.getInstance().getLong("gotten_anchor_onelink_time", 0L);
        if (currentTimeMillis - gottenTime < EXPIRED_TIME) {
            return true;
        }
        return false;
    }

    public final void createLayout() {
        Context appContext = BaseApplication.getAppContext();
        // Built on the application context so the one layout can move between activities instead
        // of belonging to any single one.
        TTAnchorLayout layout = new TTAnchorLayout(appContext, null, 0, 6);
        this.anchorLayout = layout;
        if (layout != null) {
            layout.setOnAnchorClickListener(
                new TTAnchorLayout.OnAnchorClickListener() {
                    @Override
                    public void onAnchorClick() {
                        // If the URI cannot be opened, the exception is logged and swallowed so
                        // the click still reports and hides the anchor.
                        try {
                            Intent intent = new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("snssdk1180://")
                            );
                            // NEW_TASK is required because startActivity is called on the
                            // application object, not on an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            BaseApplication.getInstance().startActivity(intent);
                        } catch (Exception e) {
                            LogUtils2.errorLogAlt("TTAnchorManager", String.valueOf(e.getMessage()));
                        }
                        AnchorManager anchorManager = AnchorManager.this;
                        Params params = new Params();
                        params.put("position", anchorManager.getPosition());
                        params.put("book_id", anchorManager.bookId);
                        params.put("page_type", anchorManager.pageType);
                        params.put("experiment_id", anchorManager.experimentId);
                        ReportManager.reportEvent("click_return_tt", params);
                        AnchorManager anchorManager2 = AnchorManager.this;
                        // Disabling, detaching and unregistering make the click one-shot: later
                        // resumes no longer reach showAnchorIfNeeded until start is called again.
                        anchorManager2.isEnabled = false;
                        ViewGroup currentLayout = anchorManager2.anchorLayout;
                        if (currentLayout != null) {
                            ViewParent parent = currentLayout.getParent();
                            if (parent != null) {
                                ((ViewGroup) parent).removeView(anchorManager2.anchorLayout);
                            }
                        }
                        BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(
                            AnchorManager.this.lifecycleCallbacks
                        );
                    }
                });
        }
    }

    public final void showAnchorIfNeeded(Activity activity) {
        // Always detaches first, so the layout leaves any earlier parent before it is re-added or
        // left hidden.
        TTAnchorLayout layout = this.anchorLayout;
        if (layout != null) {
            ViewParent parent = layout.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(this.anchorLayout);
            }
        }
        // 不展示时，按页面类型决定是否停止展示并注销生命周期回调
        if (!canShow(activity)) {
            boolean shouldUnregister = false;
            // Returning here leaves isEnabled and the registration untouched. The anchor can
            // therefore reappear when a main page resumes after the splash ad or the half-screen
            // login.
            if (SplashAdDelegator.INSTANCE.isHotStartSplashAdActivity(activity) || (activity instanceof HalfLoginActivity)) {
                // 热启动开屏广告页和半屏登录页保持注册
                return;
            }

            // Non-AbsActivity pages keep the registration unless their class name equals the
            // string below.
            if (!(activity instanceof AbsActivity)) {
                // 非 AbsActivity 的页面只有 SparkActivity 需要注销
                if (Intrinsics.areEqual(
                    activity.getClass().getName(),
                    "com.bytedance.hybrid.spark.page.SparkActivity"
                )) {
                    shouldUnregister = true;
                }
            } else {
                // Any AbsActivity that is not a main page, or any resume while disabled, ends the
                // anchor session.
                if (!isEnabled || !((AbsActivity) activity).isMainPage()) {
                    shouldUnregister = true;
                }
            }

            if (shouldUnregister) {
                isEnabled = false;
                BaseApplication.getInstance().unregisterActivityLifecycleCallbacks(
                    this.lifecycleCallbacks
                );
            }
        } else {
            Params params = new Params();
            params.put("position", getPosition());
            params.put("book_id", this.bookId);
            params.put("page_type", this.pageType);
            params.put("experiment_id", this.experimentId);
            ReportManager.reportEvent("show_return_tt", params);
            // The content frame is found by android.R.id.content and cast to ViewGroup. The -1, -1
            // params (match_parent on both axes) make the anchor cover it.
            View decorView = activity.getWindow().getDecorView();
            View contentView = decorView.findViewById(android.R.id.content);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            ViewGroup viewGroup = (ViewGroup) contentView;

            // 插入到第一个 BlockingView 之前，没有则添加到末尾
            int index = 0;
            // Finds the index of the first BlockingView child so the anchor is placed beneath it.
            // For example, children [A, B, BlockingView] give index 2 and insert before the
            // BlockingView. With no BlockingView, index becomes -1 and the view is appended on
            // top.
            Iterator<View> it = ViewGroupKt.getChildren(viewGroup).iterator();
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                Object next = it.next();
                int nextIndex = index + 1;
                // This guard only fires if the counter has wrapped past Integer.MAX_VALUE into a
                // negative value.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (((View) next) instanceof BlockingView) {
                    break;
                } else {
                    index = nextIndex;
                }
            }

            if (index != -1) {
                viewGroup.addView(this.anchorLayout, index, layoutParams);
            } else {
                viewGroup.addView(this.anchorLayout, layoutParams);
            }
        }
    }

    /**
     * Delegates straight to start.
     */
    public final void attach(Activity activity) {
        start(activity);
    }

    /**
     * Re-enables after a click or an unregister, and builds the layout only when none exists yet.
     */
    public final void start(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        isEnabled = true;
        if (anchorLayout == null) {
            createLayout();
        }
        BaseApplication.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
