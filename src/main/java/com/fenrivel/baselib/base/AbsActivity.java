/*
 * Base activity that adds shared behaviour to the pages that extend it. It tracks a numeric
 * lifecycle stage and sends each activity result first to the share SDK's Facebook callback
 * manager, then to registered listeners. When the page allows it, its content is wrapped in a
 * swipe-back layout. Before calling super, onCreate patches saved-state class loaders on API 28
 * and 29 and clears a fixed orientation for translucent windows on API 26. onDestroy cleans up
 * queued dialogs owned by this activity or by no activity. The static flags disableTransition and
 * launchedForResult are shared by every instance.
 */
package com.fenrivel.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import analytics.event.ActivityTracker;
import app.transition.PageTransition;
import app.report2.LaunchReporter;
import app.report2.PageRecorder;
import app.report2.PageRecorderFactory;
import app.common.ui.dialog.DialogManager;
import app.common.ui.dialog.QueueDialog;
import app.swipeback.SwipeCloseListener;
import app.swipeback.Swipeable;
import com.facebook.CallbackManager;
import app.util2.AppUtils;
import push.util.PushUtils;
import share.channel.api.ChannelHandler;
import share.channel.api.ShareChannel;
import share.manager.token.ServiceRegistry;
import share.manager.token.ShareSdkManager;
import share.api.model.ChannelType;
import app.share.channel.facebook.ShareSdkHolder;

import com.bytedance.baselib.R;
import com.bytedance.router.SmartIntent;
import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout;
import com.fenrivel.novel.gender.preference.GenderPreferenceActivity;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.preview.NormalPreviewImageActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbsActivity extends BaseSplitActivity implements Swipeable, PageRecorderFactory {

    /**
     * Stage marker written after each lifecycle callback: 10 before onCreate, then 20 created, 30
     * started, 40 resumed, 50 paused, 60 stopped and 70 destroyed, so a larger value means a later
     * stage within one pass.
     */
    public int lifecycleState = 10;
    /**
     * While true, dispatchTouchEvent consumes every touch before any view sees it; volatile so a
     * write from another thread is seen by the UI thread.
     */
    public volatile boolean touchLocked;
    /**
     * Created lazily by addActivityResultListener; copy-on-write so onActivityResult can remove
     * entries while other code adds to it.
     */
    public CopyOnWriteArrayList<ActivityResultListener> resultListeners;

    @Override
    public PageRecorder createPageRecorder(Object obj) {
        return AppUtils.getPageRecordFromIntent(this);
    }

    /**
     * Double-checked locking creates the list once even under concurrent calls; a listener already
     * present (by equals) is not added again, so it runs once per result.
     */
    public final void addActivityResultListener(ActivityResultListener listener) {
        if (this.resultListeners == null) {
            synchronized (this) {
                if (this.resultListeners == null) {
                    this.resultListeners = new CopyOnWriteArrayList<>();
                }
            }
        }
        // Reads the field into a local so the null check and the add work on the same list.
        CopyOnWriteArrayList<ActivityResultListener> localList = this.resultListeners;
        if (localList == null) {
            return;
        }
        if (!localList.contains(listener)) {
            localList.add(listener);
        }
    }

    /** getPageName under the name the global player reads it by. */
    public String getPageTag() {
        return getPageName();
    }

    public String getPageName() {
        // The runtime class's simple name, so each subclass reports its own name unless it
        // overrides this.
        String simpleName = getClass().getSimpleName();
        return simpleName;
    }

    public interface ActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Listeners of this type are one-shot: onActivityResult removes them after their first call.
     */
    public abstract static class ResultListenerAdapter implements ActivityResultListener {}

    public final boolean tryInterceptBack(boolean finish) {
        // With no interceptor the answer is false, and the base getBackInterceptor returns null.
        // When this activity is the interceptor's current one and finish is true, it is closed
        // through AppUtils.finishIfAlive; the result tells the caller whether it was intercepted.
        ActivityTracker interceptor = BaseApplication.getInstance().getBackInterceptor();
        boolean interceptBack = interceptor != null ? interceptor.isCurrent(this) : false;
        if (interceptBack && finish) {
            AppUtils.finishIfAlive(this);
        }
        return interceptBack;
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Returning true marks the event as handled, so nothing below receives it.
        if (touchLocked) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        // launchedForResult is static, so a single startActivityForResult anywhere skips this
        // query in every activity for as long as the flag stays true; with false, tryInterceptBack
        // only asks and never finishes.
        if (!launchedForResult) {
            tryInterceptBack(false);
        }
        super.finish();
    }

    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        // Wraps the launch intent in a SmartIntent once and stores it with setIntent, so later
        // calls get the same wrapper; a null intent is returned unchanged.
        if (intent != null && !(intent instanceof SmartIntent)) {
            intent = new SmartIntent(intent);
            setIntent(intent);
        }
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK's last recorded channel decides whether this result belongs to a share
        // flow; null skips forwarding.
        ChannelType lastChannel = ShareSdkManager.ManagerHolder.instance.currentChannel;
        if (lastChannel != null) {
            ChannelHandler handler = null;
            // only the channels at these ordinals may have a handler for activity results
            int ordinal = lastChannel.ordinal();
            if (ordinal == 2 || ordinal == 3 || ordinal == 4 || ordinal == 19 || ordinal == 22) {
                ShareChannel channel = ServiceRegistry.getService(lastChannel);
                if (channel != null) {
                    handler = channel.getChannelHandler();
                }
            }
            // Only a channel that supplies a handler makes the result go to the Facebook
            // CallbackManager in ShareSdkHolder, if one is held.
            if (handler != null) {
                CallbackManager resultHandler = ShareSdkHolder.SingletonHolder.instance.facebookHolder;
                if (resultHandler != null) {
                    resultHandler.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        CopyOnWriteArrayList<ActivityResultListener> localList = resultListeners;
        if (localList != null) {
            // Iterates a snapshot so listeners added or removed during a callback do not change
            // this pass; one-shot adapters are collected and removed together after all have run.
            List<ActivityResultListener> listeners = new ArrayList<>(localList);
            List<ActivityResultListener> removes = new ArrayList<>();
            for (ActivityResultListener listener : listeners) {
                listener.onActivityResult(requestCode, resultCode, data);
                if (listener instanceof ResultListenerAdapter) {
                    removes.add(listener);
                }
            }
            if (!removes.isEmpty()) {
                localList.removeAll(removes);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Starts the right-out/left-in page transition for this close before the default back
        // handling.
        PageTransition.RIGHT_OUT_LEFT_IN.finish(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API 28 and 29 the saved bundle and each nested bundle under the androidx saved-state
        // key get this class's loader before super.onCreate restores from them, so their entries
        // can be unparcelled with app classes; failures are reported, not thrown.
        boolean needFixBundleClassLoader = Build.VERSION.SDK_INT == Build.VERSION_CODES.P || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;

        if (needFixBundleClassLoader && savedInstanceState != null) {
            try {
                savedInstanceState.setClassLoader(getClass().getClassLoader());
                Bundle lifecycleBundle = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                if (lifecycleBundle != null) {
                    Set<String> keys = lifecycleBundle.keySet();

                    if (keys != null) {
                        for (String key : keys) {
                            Object obj = lifecycleBundle.get(key);
                            // Entries that are not bundles are skipped; only nested bundles need
                            // the loader.
                            Bundle value = obj instanceof Bundle ? (Bundle) obj : null;
                            if (value == null) {
                                continue;
                            }
                            value.setClassLoader(getClass().getClassLoader());
                        }
                    }
                }
            } catch (final Exception e) {
                PushUtils.reportThrowable(e);
            }
        }


        // API 26 only: reads the window attributes through the hidden android.R.styleable.Window
        // array and ActivityInfo.isTranslucentOrFloating by reflection, recycling the TypedArray
        // in finally; any failure leaves the flag false.
        boolean needSetOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O;

        if (needSetOrientation) {
            boolean isTranslucentOrFloating = false;
            try {
                Class<?> styleableClass = Class.forName("android.R$styleable");
                Field windowField = styleableClass.getField("Window");
                int[] styleableRes = (int[]) windowField.get(styleableClass);

                TypedArray typedArray = obtainStyledAttributes(styleableRes);
                try {
                    Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                            new Class[]{TypedArray.class});
                    isTranslucentOrFloating = (boolean) m.invoke(null, typedArray);
                    m.setAccessible(true);
                    m.setAccessible(false);
                } finally {
                    typedArray.recycle();
                }
            } catch (final Exception e) {
                PushUtils.reportThrowable(e);
            }
            // For a translucent or floating window the private mActivityInfo gets an unspecified
            // orientation before super.onCreate, so the activity no longer requests a fixed one.
            if (isTranslucentOrFloating) {
                try {
                    Field activityInfo = Activity.class.getDeclaredField("mActivityInfo");
                    activityInfo.setAccessible(true);
                    ActivityInfo o = (ActivityInfo) activityInfo.get(this);
                    if (o != null) {
                        o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
                    }
                } catch (Exception e) {
                    PushUtils.reportThrowable(e);
                }
            }
        }

        // Outside debug mode the launch reporter's flag is set on every activity creation.
        if (!BaseApplication.getInstance().isDebugMode()) {
            LaunchReporter.getInstance().reported = true;
        }
        // Objects.equals keeps a missing extra from throwing; a shortcut launch is reported as
        // "quick_entrance" with its shortcut_name.
        if (Objects.equals(getIntent().getStringExtra("from_shortcut"), "1")) {
            LaunchReporter.getInstance().reportLaunch("quick_entrance", getIntent().getStringExtra("shortcut_name"));
        }

        // super.onCreate comes last so the class-loader and orientation changes are in place when
        // it restores state.
        super.onCreate(savedInstanceState);
        lifecycleState = 20;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Walks the DialogManager queue by iterator so entries can be removed during the pass.
        // Dialogs owned by this activity are dismissed if showing and then dropped. Ownerless
        // dialogs are dropped and dismissed only when showing with a missing or inactive window.
        // Other activities' dialogs stay queued.
        lifecycleState = 70;
        //remove dialogs if necessary
        DialogManager dialogManager = DialogManager.getInstance();
        final Iterator<QueueDialog> iterator = dialogManager.dialogs.iterator();
        while (iterator.hasNext()) {
            final QueueDialog dialog = iterator.next();
            Activity owner = dialog.getOwnerActivity();
            if (owner != null && owner == this) {
                // dialog is owned by me
                if (dialog.isShowing()) {
                    dialogManager.dismissSafely(dialog);
                }
                iterator.remove();
            } else if (owner == null) {
                if (dialog.isShowing() && (dialog.getWindow() == null || !dialog.getWindow().isActive())) {
                    dialogManager.dismissSafely(dialog);
                }
                iterator.remove();
            }
        }
    }

    @Override
    public void onPause() {
        if (disableTransition) {
            // Goes to super so this class's override is bypassed, suppressing the pause animation
            // when transitions are off.
            super.overridePendingTransition(0, 0);
        }
        super.onPause();
        lifecycleState = 50;
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleState = 40;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleState = 30;
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleState = 60;
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // While the static flag is set, every requested animation becomes none (0, 0) for all
        // activities of this base.
        if (disableTransition) {
            super.overridePendingTransition(0, 0);
        } else {
            super.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    @Override
    public void setContentView(final int layoutResID) {
        // The layout is inflated without attaching (attachToRoot false) and joined to a new
        // SwipeBackLayout by AppUtils. The auto-id layout then has its shadow turned off and gets
        // a close listener. On a finished swipe that listener closes the activity unless
        // isSwipeCloseBlocked answers true.
        if (canSwipeBack2()) {
            SwipeBackLayout layout = new SwipeBackLayout(this);
            AppUtils.attachSwipeBack(layout, LayoutInflater.from(this).inflate(layoutResID, layout, false));
            super.setContentView(layout);

            SwipeBackLayout infoLayout = (SwipeBackLayout) findViewById(R.id.swipe_back_layout_auto);
            infoLayout.setShadowEnabled(false);

            SwipeCloseListener closeListener = new SwipeCloseListener() {
                @Override
                public void finishActivity(final Context context) {
                    if (!isSwipeCloseBlocked()) {
                        super.finishActivity(context);
                    }
                }
            };
            infoLayout.listenerGroup.listeners.add(closeListener);

        } else {
            super.setContentView(layoutResID);
        }
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean isMainPage() {
        // True only for MainFragmentActivity and its subclasses.
        return this instanceof MainFragmentActivity;
    }

    public boolean isNotPreviewImage() {
        return !(this instanceof NormalPreviewImageActivity);
    }

    /** Whether the floating global audio player is shown on this page (isNotPreviewImage's answer). */
    public boolean isShowGlobalPlayer() {
        return isNotPreviewImage();
    }

    /** Whether audio may keep playing while this page is on top (isBackEnabled's answer). */
    public boolean allowAudioPlay() {
        return isBackEnabled();
    }

    public boolean canSwipeBack2() {
        // Both setContentView overloads ask this; it chains through enableSwipeBack,
        // isSwipeBackEnabled and isSlideBackEnabled, so overriding any link changes whether
        // content is wrapped.
        return enableSwipeBack();
    }

    /** Whether this page's content is wrapped for swipe-back; pages that never close that way turn it off. */
    public boolean enableSwipeBack() {
        return !(this instanceof GenderPreferenceActivity) && isSwipeBackEnabled();
    }

    /** Pages that are never closed by a swipe answer false (enableSwipeBack reads it). */
    public boolean isSwipeBackEnabled() {
        return isSlideBackEnabled();
    }

    /** The same answer under the name some pages override. */
    public boolean isSlideBackEnabled() {
        return true;
    }

    /** Pages that draw no title bar of their own answer false. */
    public boolean isToolbarEnabled() {
        return true;
    }

    /** Pages that keep the system bars as they are answer false. */
    public boolean isImmersiveEnabled() {
        return true;
    }

    public boolean isSwipeCloseBlocked() {
        // Read at each completed swipe by the close listener, so a page can block closing at that
        // moment by answering true.
        return false;
    }

    @Override
    public boolean canSwipeBack() {
        return true;
    }

    @Override
    public boolean shouldInterceptSwipe() {
        // False only for BookDetailActivity and its subclasses.
        return !(this instanceof BookDetailActivity);
    }

    @Override
    public void setContentView(final View view) {
        // Same wrapping as the layout-id overload but without the shadow change or the close
        // listener.
        if (canSwipeBack2()) {
            SwipeBackLayout layout = new SwipeBackLayout(this);
            AppUtils.attachSwipeBack(layout, view);
            super.setContentView(layout);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void startActivityForResult(final Intent intent, int requestCode, final Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Raises the shared flag after launching, which stops finish from querying the back
        // interceptor.
        launchedForResult = true;
    }

    /**
     * Static: one write changes overridePendingTransition and onPause for every activity of this
     * base.
     */
    public static boolean disableTransition;
    /**
     * Static and shared: set by startActivityForResult here and by BaseApplication.startActivity,
     * read by finish.
     */
    public static boolean launchedForResult;

}
