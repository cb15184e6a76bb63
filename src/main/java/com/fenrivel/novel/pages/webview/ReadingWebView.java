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

/**
 * Web view that tags its user agent with the app name. It also infers keyboard show and hide from
 * changes to its layout bottom.
 */
public class ReadingWebView extends TTWebView {

    public static final Logger LOG = new Logger("ReadingWebView", 3);

    /**
     * Shared by all instances and built once, by the first instance to set itself up.
     */
    public static String  userAgent  = null;


    public CloseEventListener closeEventListener;

    public BackPressListener  backPressListener;

    public HideNativeLoadingListener hideNativeLoadingListener;

    public PlayerEventListener      attachListener;

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public OnKeyboardChangeListener keyboardChangeListener;
    public boolean hasLayout = false;
    public int maxBottom = 0;
    public boolean keyboardShown = false;

    @Override
    public void a() {
        super.a();
        WebSettings settings = getSettings();
        // Checked again inside the lock so that only the first caller builds the string, for
        // example "<system UA> MyTopia/2.1.0".
        if (TextUtils.isEmpty(userAgent)) {
            synchronized (ReadingWebView.class) {
                if (TextUtils.isEmpty(userAgent)) {
                    StringBuilder append = new StringBuilder().append(settings.getUserAgentString()).append(" ");
                    // throw null raises NullPointerException when no AppContextInfo is found.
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
        // Every instance applies the shared string, even one built by another instance.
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

    public ReadingWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        new HashMap<>();
        new HashMap<>();
    }

    public void setOnCloseEventListener(CloseEventListener closeEventListener2) {
        this.closeEventListener = closeEventListener2;
    }

    public void setOnBackPressListener(BackPressListener backPressListener2) {
        this.backPressListener = backPressListener2;
    }

    public void setHideNativeLoadingListener(HideNativeLoadingListener hideNativeLoadingListener2) {
        this.hideNativeLoadingListener = hideNativeLoadingListener2;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.attachListener == null) {
            ReadingWebViewEventListener listener = new ReadingWebViewEventListener(this);
            this.attachListener = listener;
            ((PlayerHost) null).dispatcher.register(listener);
            Context applicationContext = getContext().getApplicationContext();
            // Lifecycle callbacks are registered only when the application context is an
            // Application.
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
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        Logger2.e(TTWebView.b_3, "onLayout changed:" + z + ",l:" + i + " t:" + i2 + " r:" + i3 + " b:" + i4);
        // The first layout records its bottom; after that, maxBottom only grows.
        if (!this.hasLayout) {
            this.hasLayout = true;
            this.maxBottom = i4;
        } else {
            this.maxBottom = Math.max(this.maxBottom, i4);
        }
        // A bottom more than 200 px above the tallest seen counts as keyboard shown. For example,
        // maxBottom 2000 and b 1400 give onKeyboardShow(600). This fires on every layout while the
        // view stays shrunk.
        if (this.hasLayout && this.maxBottom - i4 > 200) {
            OnKeyboardChangeListener onKeyboardChangeListener = this.keyboardChangeListener;
            if (onKeyboardChangeListener != null) {
                onKeyboardChangeListener.onKeyboardShow(this.maxBottom - i4);
            }
            this.keyboardShown = true;
            StringBuilder message = StringBuilders.create("onKeyboardShow:");
            message.append(this.maxBottom - i4);
            Logger2.d(TTWebView.b_3, message.toString(), new Object[0]);
        }
        // Hide fires only after a show, once the bottom is back at its maximum.
        if (this.hasLayout && this.keyboardShown && this.maxBottom == i4) {
            OnKeyboardChangeListener onKeyboardChangeListener2 = this.keyboardChangeListener;
            if (onKeyboardChangeListener2 != null) {
                onKeyboardChangeListener2.onKeyboardHide();
            }
            this.keyboardShown = false;
            StringBuilder message2 = StringBuilders.create("onKeyboardShow:");
            message2.append(this.maxBottom - i4);
            Logger2.d(TTWebView.b_3, message2.toString(), new Object[0]);
        }
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener onKeyboardChangeListener2) {
        this.keyboardChangeListener = onKeyboardChangeListener2;
    }

    /**
     * onKeyboardShow receives the height lost to the keyboard, in pixels.
     */
    public interface OnKeyboardChangeListener {
        void onKeyboardHide();

        void onKeyboardShow(int i);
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
