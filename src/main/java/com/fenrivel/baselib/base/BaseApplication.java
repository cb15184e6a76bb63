/*
 * Application base that publishes itself as a static instance in attachBaseContext, its earliest
 * callback, and exposes several aliases for that instance and its context. Subclasses supply debug
 * mode, config lookup, text styling and feature checks. getBackInterceptor returns null here, so
 * AbsActivity.tryInterceptBack answers false unless a subclass overrides it. Its startActivity
 * raises AbsActivity.launchedForResult.
 */
package com.fenrivel.baselib.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StyleRes;

import analytics.event.ActivityTracker;

public abstract class BaseApplication extends Application {
    /**
     * Null until attachBaseContext runs; every static accessor returns this field.
     */
    public static BaseApplication sApplication;

    public static volatile boolean isInit;

    public static final BaseApplication getInstance() {
        return sApplication;
    }

    public static final BaseApplication getApplication() {
        return getInstance();
    }

    public static final BaseApplication getApp() {
        return getInstance();
    }

    /**
     * A Handler on the main thread.
     */
    public static final android.os.Handler getMainHandler() {
        // Builds a new Handler on the main looper on each call.
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }

    public static final Context getContext() {
        return getAppContext();
    }

    public static final Context context() {
        return getAppContext();
    }

    public static final Context getAppContext() {
        return sApplication;
    }

    public static final Context e() {
        return getAppContext();
    }

    public abstract boolean isDebugMode();

    public abstract <T> T getConfigValue(String key, T defaultValue);

    @Override
    public void attachBaseContext(Context base) {
        // The instance is published after super so its base context is ready before any code reads
        // it.
        super.attachBaseContext(base);
        sApplication = this;
        isInit = true;
    }

    public final void setTextStyle(TextView textView, @StyleRes int style) {
        applyTextStyle(textView, style, -1);
    }

    public abstract void applyTextStyle(TextView textView, @StyleRes int style, @ColorRes int color);

    public abstract boolean hasFeature(String name);

    public ActivityTracker getBackInterceptor() {
        return null;
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        // Starting from the application also raises the shared flag, so later finish calls skip
        // the back-interceptor query.
        AbsActivity.launchedForResult = true;
    }
}
