/*
 * A web view for reading pages that ties message-bus events, app and activity lifecycle hooks,
 * keyboard watching and an optional PIA helper to its own lifetime. onAttachedToWindow registers a
 * foreground/background listener, activity callbacks, the bus subscription and a KeyboardHelper.
 * onDetachedFromWindow undoes only the bus and keyboard parts. clearResources runs the stored
 * cleanup callbacks, drops the listeners and unregisters the lifecycle hooks. Bus events reach
 * onReceiveEvent, which passes to the page only those whose names are in subscribedEvents. The
 * user agent is built once and then shared by every instance.
 */
package com.fenrivel.novel.hybrid.webview;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import app.lifecycle2.AppInfo;
import app.lifecycle2.AppLifecycleMonitor;
import app.image.KeyboardHelper;
import app.image.TaggedLogger;
import lib.app.biz.hybrid.pia.PiaLifecycleHelper;
import app.webview4.ForegroundBackgroundListener;
import app.webview4.ScrollListener;
import app.webview4.WebViewActivityCallbacks;
import app.webview4.WebViewEvent;
import push.util.PushUtils;
import lib.sdk.security.seclink.strategy.UrlLoadHandler;

import com.bytedance.sdk.bridge.js.JsBridgeManager;
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper;
import com.bytedance.ttwebview.TTWebView;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ReadingWebView extends TTWebView {
    public static final TaggedLogger LOG = new TaggedLogger("ReadingWebView", 3, false);
    /**
     * Static, so every instance shares it. It is set the first time any instance runs
     * initWebSettings and is never reset here.
     */
    public static String userAgent = null;
    public UrlLoadHandler secLinkStrategy;
    public CloseEventListener closeEventListener;
    public CloseDialogEventListener closeDialogEventListener;
    public BackPressListener backPressListener;
    public HideNativeLoadingListener hideNativeLoadingListener;

    /**
     * clearResources runs and then empties both maps. Because they are keyed by string, a second
     * callback under the same key replaces the first, and only the later one gets cleaned up.
     */
    public HashMap<String, CleanupCallback> pendingCallbacks = new HashMap();
    public HashMap<String, CleanupCallback> registeredCallbacks = new HashMap();
    public KeyboardHelper loadingHelper;
    public KeyboardChangeListener keyboardChangeListener;
    public AppLifecycleMonitor.ForegroundStateListener lifecycleObserver;
    public Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;
    /**
     * Names of bus events to pass on to the page. Being a set, a name added twice is forwarded
     * only once. clearResources empties it.
     */
    public final Set<String> subscribedEvents = new HashSet<>();

    public PiaLifecycleHelper piaLifeCircleHelper;

    /**
     * Called by the message bus only while this view is registered, that is, between attach and
     * detach. On the first matching name it registers receiveFrontEndMsg with protected access,
     * sends the event as JSON to this view, and then stops scanning.
     */
    @Subscriber
    private void onReceiveEvent(WebViewEvent event) {
        for (String eventName: subscribedEvents) {
            if (event.getEventName().equals(eventName)) {
                JsBridgeManager.INSTANCE.registerJsEvent("receiveFrontEndMsg", "protected");
                JsbridgeEventHelper.INSTANCE.sendEvent("receiveFrontEndMsg", BridgeJson.toJsonObject(event), this);
                return;
            }
        }

    }

    public static interface BackPressListener {
        boolean onBackPressed();
    }

    public static interface CleanupCallback {
        void cleanup();
    }

    public static interface CloseDialogEventListener {
        void onCloseDialog(long j);
    }

    public static interface CloseEventListener {
        void onClose();
    }

    public static interface HideNativeLoadingListener {
        void hideNativeLoading();
    }

    /**
     * The two default methods route onKeyboardHide to onKeyboardClosed and onKeyboardShow to
     * onKeyboardOpened. An implementer can override either name, and when neither is overridden
     * both events do nothing.
     */
    public static interface KeyboardChangeListener {
        default void onKeyboardHide() { onKeyboardClosed(); }

        default void onKeyboardShow(int keyboardHeight) { onKeyboardOpened(keyboardHeight); }

        /** onKeyboardShow under the name the task tab overrides; nothing unless overridden. */
        default void onKeyboardOpened(int keyboardHeight) {
        }

        default void onKeyboardClosed() {
        }
    }

    public ReadingWebView(Context context) {
        super(context);
    }

    public ReadingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadingWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * super runs first so the base settings are in place before the shared user agent is applied
     * and file access is turned off.
     */
    @Override
    public void initWebSettings() {
        super.initWebSettings();
        WebSettings settings = getSettings();
        // Double-checked lock. The outer test skips the lock once the agent is built. The inner
        // test stops two threads that both saw it empty from building it twice. For example, a
        // default agent "X" becomes "X MyTopia/4.5.4", and every later view reuses that string.
        if (TextUtils.isEmpty(userAgent)) {
            synchronized (ReadingWebView.class) {
                if (TextUtils.isEmpty(userAgent)) {
                    String userAgentString = settings.getUserAgentString();
                    Objects.requireNonNull(AppInfo.getInstance(getContext()));
                    Objects.requireNonNull(AppInfo.getInstance(getContext()));
                    userAgent = userAgentString + " MyTopia/4.5.4";
                }
            }
        }
        // 设置我们自己的拓展ua
        settings.setUserAgentString(userAgent);
        settings.setAllowFileAccess(false);
    }

    /**
     * Teardown in a fixed order. Pending and then registered cleanup callbacks each run once and
     * their maps are emptied. Clients and listeners are detached, and the PIA helper is destroyed
     * through setPiaLifeCircleHelper(null). Finally the lifecycle hooks from onAttachedToWindow
     * are unregistered.
     */
    public void clearResources() {
        HashMap<String, CleanupCallback> pendingCallbacks = this.pendingCallbacks;
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            for (CleanupCallback cleanupCallback : this.pendingCallbacks.values()) {
                cleanupCallback.cleanup();
            }
            this.pendingCallbacks.clear();
        }
        HashMap<String, CleanupCallback> registeredCallbacks = this.registeredCallbacks;
        if (registeredCallbacks != null && registeredCallbacks.size() > 0) {
            for (CleanupCallback cleanupCallback : this.registeredCallbacks.values()) {
                cleanupCallback.cleanup();
            }
            this.registeredCallbacks.clear();
        }
        setWebChromeClient(null);
        // The web view client becomes whatever PushUtils.wrapWebViewClient returns for null,
        // rather than plain null.
        setWebViewClient(PushUtils.wrapWebViewClient(null));
        setOnCloseEventListener(null);
        setOnBackPressListener(null);
        setHideNativeLoadingListener(null);
        setOnKeyboardChangeListener(null);
        // Passing null here also calls onDestroy on the current helper.
        setPiaLifeCircleHelper(null);
        subscribedEvents.clear();
        ((AppLifecycleMonitor.InstanceHolder) null).instance.removeStateListener(this.lifecycleObserver);
        Context applicationContext = getContext().getApplicationContext();
        // Activity callbacks were registered only when the application context is an Application,
        // so removing them needs the same check.
        if (applicationContext instanceof Application) {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.activityLifecycleCallbacks;
            if (activityLifecycleCallbacks != null) {
                ((Application) applicationContext).unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
            }
        }
        // Nulling both fields lets a later attach register fresh hooks, because onAttachedToWindow
        // registers only when lifecycleObserver is null.
        this.lifecycleObserver = null;
        this.activityLifecycleCallbacks = null;
    }

    /**
     * With a sec-link strategy set, going back needs both the history and the strategy to allow
     * it. For example, history true and strategy false gives false.
     */
    @Override
    public boolean canGoBack() {
        UrlLoadHandler urlLoadHandler = this.secLinkStrategy;
        if (urlLoadHandler == null) {
            return super.canGoBack();
        }
        return super.canGoBack() && urlLoadHandler.canGoBack();
    }

    @Override
    public void destroy() {
        // The PIA helper is told before the web view itself is destroyed.
        PiaLifecycleHelper piaLifeCircleHelper = this.piaLifeCircleHelper;
        if (piaLifeCircleHelper != null) {
            piaLifeCircleHelper.onDestroy();
        }
        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        // The PIA helper sees the URL before the real load starts. The overload with headers at
        // the end does the same.
        PiaLifecycleHelper piaLifeCircleHelper = this.piaLifeCircleHelper;
        if (piaLifeCircleHelper != null) {
            piaLifeCircleHelper.loadUrl(url);
        }
        super.loadUrl(url);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This guard stops a re-attach from adding a second listener and a second set of
        // callbacks. They stay registered across detach until clearResources nulls them.
        if (this.lifecycleObserver == null) {
            ForegroundBackgroundListener foregroundBackgroundListener = new ForegroundBackgroundListener(this);
            this.lifecycleObserver = foregroundBackgroundListener;
            ((AppLifecycleMonitor.InstanceHolder) null).instance.addStateListener(foregroundBackgroundListener);
            Context applicationContext = getContext().getApplicationContext();
            if (applicationContext instanceof Application) {
                WebViewActivityCallbacks webViewActivityCallbacks = new WebViewActivityCallbacks(this);
                this.activityLifecycleCallbacks = webViewActivityCallbacks;
                ((Application) applicationContext).registerActivityLifecycleCallbacks(webViewActivityCallbacks);
            }
        }
        // Paired with the unregister in onDetachedFromWindow, so bus events arrive only while the
        // view is attached.
        BusProvider.register(this);

        // The helper is recreated after a detach has dropped it. Every attach installs a new
        // ScrollListener and restarts observing.
        if (this.loadingHelper == null) {
            this.loadingHelper = new KeyboardHelper(getContext());
        }
        KeyboardHelper loadingHelper = this.loadingHelper;
        loadingHelper.keyboardListener = new ScrollListener(this);
        loadingHelper.startObserving(null);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unlike clearResources, this leaves the lifecycle listener and the activity callbacks
        // registered.
        super.onDetachedFromWindow();
        BusProvider.unregister(this);
        KeyboardHelper keyboardHelper = this.loadingHelper;
        if (keyboardHelper != null) {
            keyboardHelper.stopObserving();
            this.loadingHelper = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setHideNativeLoadingListener(HideNativeLoadingListener hideNativeLoadingListener) {
        this.hideNativeLoadingListener = hideNativeLoadingListener;
    }

    public void setOnBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public void setOnCloseDialogEventListener(CloseDialogEventListener closeDialogEventListener) {
        this.closeDialogEventListener = closeDialogEventListener;
    }

    public void setOnCloseEventListener(CloseEventListener closeEventListener) {
        this.closeEventListener = closeEventListener;
    }

    public void setOnKeyboardChangeListener(KeyboardChangeListener keyboardChangeListener) {
        this.keyboardChangeListener = keyboardChangeListener;
    }

    /**
     * Only a null argument destroys the old helper. Swapping in a different non-null helper
     * replaces the old one without calling its onDestroy.
     */
    public void setPiaLifeCircleHelper(PiaLifecycleHelper piaLifeCircleHelper) {
        if (piaLifeCircleHelper == null) {
            PiaLifecycleHelper currentHelper = this.piaLifeCircleHelper;
            if (currentHelper != null) {
                currentHelper.onDestroy();
            }
        }
        this.piaLifeCircleHelper = piaLifeCircleHelper;
    }

    public void setSecLinkStrategy(UrlLoadHandler urlLoadHandler) {
        this.secLinkStrategy = urlLoadHandler;
    }

    @Override
    public void loadUrl(String url, Map<String, String> map) {
        PiaLifecycleHelper piaLifeCircleHelper = this.piaLifeCircleHelper;
        if (piaLifeCircleHelper != null) {
            piaLifeCircleHelper.loadUrl(url);
        }
        super.loadUrl(url, map);
    }
}
