/*
 * Supplies the fallback ISettingConfig that ISettingConfig.createImpl builds when ServiceLocator
 * has no registered implementation. Nearly every method returns a fixed flag or value, so those
 * answers never change while the app runs. hasPelneFenConfirmed is the exception: it reads stored
 * state from shared preferences through AppUtils. Several answers are the reverse of
 * MyTopiaSettingConfig's: phone login is off here, while SSO, Twitter and TikTok login are on.
 */
package com.fenrivel.novel.config;

import android.content.Context;
import android.graphics.Typeface;

import app.jalrimex.AgeFlowType;
import app.player.callback.AppUtils;
import app.startup.BusinessInitHelper;
import app.tab.TabState;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultSettingConfig implements ISettingConfig {

    @Override
    public boolean enablePhoneLogin() {
        return false;
    }

    @Override
    public boolean allowDiskScan() {
        return false;
    }

    @Override
    public boolean forBiddenUgUndertake() {
        return false;
    }

    @Override
    public boolean isSetFacebookSdkDataOptions() {
        return false;
    }

    @Override
    public boolean needShowUserLanguageItem() {
        return false;
    }

    @Override
    public boolean enableGeckoLottie() {
        return true;
    }

    @Override
    public boolean isDetailAuthorClick() {
        return true;
    }

    @Override
    public boolean isSsoOpen() {
        return true;
    }

    @Override
    public boolean isShowBecomeWriter() {
        return true;
    }

    @Override
    public boolean showSplashLottie() {
        return false;
    }

    @Override
    public boolean needShowSplashLottie() {
        return false;
    }

    @Override
    public boolean isTwitterLoginOpen() {
        return true;
    }

    @Override
    public boolean isTiktokLoginOpen() {
        return true;
    }

    @Override
    public boolean needCollectGenderPrefer() {
        return true;
    }

    @Override
    public boolean needCheckBackFlow() {
        return true;
    }

    @Override
    public boolean needGetServerRegion() {
        return false;
    }

    @Override
    public AgeFlowType getPelneFenType() {
        // The age flow type here is AgeRangeGender, while MyTopiaSettingConfig returns
        // MyTopiaAgeRange.
        return AgeFlowType.AgeRangeGender;
    }

    @Override
    public boolean needShowPelneFenItem() {
        return false;
    }

    @Override
    public boolean enablePopTask() {
        return false;
    }

    @Override
    public boolean needShowSeriesCollect() {
        return true;
    }

    @Override
    public boolean needShowUgShortcut() {
        return true;
    }

    @Override
    public boolean hasPelneFenConfirmed(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        BusinessInitHelper businessInitHelper = BusinessInitHelper.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        // True only once "key_has_confirm" in the "cold_boot_age_info" public prefs has been
        // stored as true, so on a fresh install this returns false. Unlike MyTopiaSettingConfig,
        // it ignores the "key_age_gate" default pref.
        return AppUtils.getPublicPrefs(context, "cold_boot_age_info").getBoolean("key_has_confirm", false);
    }

    @Override
    public Typeface getRegularFont() {
        // No custom font: callers get null and need a null check, whereas MyTopiaSettingConfig
        // loads a bundled regular font.
        return null;
    }

    @Override
    public String getCdnImgPrefix() {
        return "";
    }

    @Override
    public boolean isChapterEndQuestionEnable() {
        return true;
    }

    @Override
    public Map<TabState, String> getIconLottieFiles(int index) {
        // The index is ignored, and every tab gets the same MapsKt.emptyMap() result.
        MapsKt.emptyMap();
        return MapsKt.emptyMap();
    }
}
