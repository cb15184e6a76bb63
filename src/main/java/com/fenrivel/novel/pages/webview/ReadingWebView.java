/*
 * A web view for reading pages. It appends an app token to the platform user agent, reports
 * keyboard show and hide from changes in layout height, and holds close, back-press and loading
 * listeners set by its host. The user agent string is built once per process under a class lock in
 * a(), and every instance reuses it. On first attach the view registers an event listener and,
 * when the application context is an Application, activity lifecycle callbacks. attachListener
 * guards this so that re-attaching does not register twice.
 */
package com.fenrivel.novel.pages.webview;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.bytedance.ttwebview.TTWebView;

import shared.app.base.host.AppContextInfo;
import shared.app.base.host.events.PlayerEventListener;
import shared.app.base.host.events.PlayerHost;
import shared.app.base.util.Logger;
import shared.app.base.util.Logger2;
import shared.app.novel.pages.webview.ReadingWebViewEventListener;
import shared.app.novel.pages.webview.ReadingWebViewLifecycleCallbacks;
import shared.build.tools.strings.StringBuilders;

import java.util.HashMap;

public class ReadingWebView extends TTWebView {

    public static final Logger LOG = new Logger("ReadingWebView", 3);

    /**
     * Shared by all instances and null until the first a() call fills it.
     */
    public static String  userAgent  = null;


    public CloseEventListener closeEventListener;

    public BackPressListener  backPressListener;

    public HideNativeLoadingListener hideNativeLoadingListener;

    public PlayerEventListener      attachListener;

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public OnKeyboardChangeListener keyboardChangeListener;
    /**
     * hasLayout marks the first layout pass, and maxBottom is the largest bottom edge seen so far.
     * keyboardShown records whether a show was last reported, so a hide fires only after a show.
     */
    public boolean hasLayout = false;
    public int maxBottom = 0;
    public boolean keyboardShown = false;

    /**
     * Uses double-checked locking. The unlocked check skips the lock once the string exists, and
     * the second check inside the lock stops two threads from both building it. The result is the
     * WebView default agent, a space, then a fixed name and version joined by a slash.
     */
    @Override
    public void a() {
        super.a();
        WebSettings settings = getSettings();
        if (TextUtils.isEmpty(userAgent)) {
            synchronized (ReadingWebView.class) {
                if (TextUtils.isEmpty(userAgent)) {
                    StringBuilder append = new StringBuilder().append(settings.getUserAgentString()).append(" ");
                    // A null AppContextInfo throws a NullPointerException, so the agent string is
                    // never built without it.
                    if (AppContextInfo.from(getContext()) == null) {
                        throw null;
                    }
                    StringBuilder append2 = append.append("MyTopia").append("/");
                    if (AppContextInfo.from(getContext()) == null) {
                        throw null;
                    }
                    userAgent = append2.append("2.1.0").toString();
                }
            }
        }
        // Runs on every call, so each instance gets the cached string even when another instance
        // built it.
        settings.setUserAgentString(userAgent);
    }

    public ReadingWebView(Context context) {
        super(context);
        new HashMap<>();
        new HashMap<>();
    }

    public ReadingWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new HashMap<>();
        new HashMap<>();
    }

    public ReadingWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        new HashMap<>();
        new HashMap<>();
    }

    public void setOnCloseEventListener(CloseEventListener listener) {
        this.closeEventListener = listener;
    }

    public void setOnBackPressListener(BackPressListener listener) {
        this.backPressListener = listener;
    }

    public void setHideNativeLoadingListener(HideNativeLoadingListener listener) {
        this.hideNativeLoadingListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attachListener is assigned before registering and nothing shown resets it, so
        // registration happens on the first attach only.
        if (this.attachListener == null) {
            ReadingWebViewEventListener listener = new ReadingWebViewEventListener(this);
            this.attachListener = listener;
            ((PlayerHost) null).dispatcher.register(listener);
            Context applicationContext = getContext().getApplicationContext();
            // Lifecycle callbacks need an Application, so any other context type skips this
            // registration.
            if (applicationContext instanceof Application) {
                ReadingWebViewLifecycleCallbacks callbacks = new ReadingWebViewLifecycleCallbacks(this);
                this.lifecycleCallbacks = callbacks;
                ((Application) applicationContext).registerActivityLifecycleCallbacks(callbacks);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger2.e(TTWebView.b_3, "onLayout changed:" + changed + ",l:" + left + " t:" + top + " r:" + right + " b:" + bottom);
        // The first layout seeds maxBottom with its bottom, and later layouts only raise it, so it
        // tracks the tallest height seen.
        if (!this.hasLayout) {
            this.hasLayout = true;
            this.maxBottom = bottom;
        } else {
            this.maxBottom = Math.max(this.maxBottom, bottom);
        }
        // A bottom more than 200 px above the tallest seen counts as keyboard shown. For example,
        // maxBottom 2000 and bottom 1400 give onKeyboardShow(600). This fires on every layout while the
        // view stays shrunk.
        if (this.hasLayout && this.maxBottom - bottom > 200) {
            OnKeyboardChangeListener showListener = this.keyboardChangeListener;
            if (showListener != null) {
                showListener.onKeyboardShow(this.maxBottom - bottom);
            }
            this.keyboardShown = true;
            StringBuilder message = StringBuilders.create("onKeyboardShow:");
            message.append(this.maxBottom - bottom);
            Logger2.d(TTWebView.b_3, message.toString(), new Object[0]);
        }
        // A hide fires when the bottom returns exactly to maxBottom after a show. With maxBottom
        // 2000, a layout at 1400 reports a show and a later one at 2000 reports a hide. A partial
        // return such as 1900 fires neither.
        if (this.hasLayout && this.keyboardShown && this.maxBottom == bottom) {
            OnKeyboardChangeListener hideListener = this.keyboardChangeListener;
            if (hideListener != null) {
                hideListener.onKeyboardHide();
            }
            this.keyboardShown = false;
            StringBuilder message2 = StringBuilders.create("onKeyboardShow:");
            message2.append(this.maxBottom - bottom);
            Logger2.d(TTWebView.b_3, message2.toString(), new Object[0]);
        }
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        this.keyboardChangeListener = listener;
    }

    /**
     * Implemented by the host. keyboardHeight is maxBottom minus the current bottom, which is
     * always above 200 when onKeyboardShow is called.
     */
    public interface OnKeyboardChangeListener {
        void onKeyboardHide();

        void onKeyboardShow(int keyboardHeight);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public interface CloseEventListener {
        void onClose();
    }

    public interface BackPressListener {
        boolean onBackPress();
    }

    public interface HideNativeLoadingListener {
        void onHideNativeLoading();
    }
}
