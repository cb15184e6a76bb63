/*
 * Supplies this flavor's ISettingConfig answers; most are fixed flags, but a few are backed by
 * stored state or resources. Age-gate state comes from shared preferences. forBiddenUgUndertake
 * reads the default-prefs age gate, and hasPelneFenConfirmed combines that flag with the cold-boot
 * confirmation. Tab icons come from a lazily built LottieFilesSupplier map, which
 * getIconLottieFiles turns into select/unselect pairs. The regular font is loaded from resources,
 * and any failure is reported as null.
 */
package com.fenrivel.novel.config;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import app.jalrimex.AgeFlowType;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.startup.BusinessInitHelper;
import app.tab.TabState;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MyTopiaSettingConfig implements ISettingConfig {
    /**
     * Built by LottieFilesSupplier on the first getLottieFilesMap call; later calls return the
     * same map.
     */
    private final Lazy<Map<Integer, List<String>>> lottieFilesMap$delegate =
            AppUtilsKt.lazyUnsafe(LottieFilesSupplier.instance);

    private Map<Integer, List<String>> getLottieFilesMap() {
        return (Map) lottieFilesMap$delegate.getValue();
    }

    @Override
    public boolean enablePhoneLogin() {
        // Phone login is on here but off in DefaultSettingConfig; SSO, Twitter and TikTok login
        // are the reverse.
        return true;
    }

    @Override
    public boolean allowDiskScan() {
        return false;
    }

    @Override
    public boolean forBiddenUgUndertake() {
        // Uses the application context, not a caller's. This is the same "key_age_gate" default
        // pref that hasPelneFenConfirmed reads, and it is false until stored.
        BusinessInitHelper businessInitHelper = BusinessInitHelper.INSTANCE;
        Context context = BaseApplication.getAppContext();
        Intrinsics.checkNotNullParameter(context, "context");
        return AppUtils.getDefaultPrefs(context).getBoolean("key_age_gate", false);
    }

    @Override
    public boolean isSetFacebookSdkDataOptions() {
        return true;
    }

    @Override
    public boolean needShowUserLanguageItem() {
        return false;
    }

    @Override
    public boolean enableGeckoLottie() {
        return false;
    }

    @Override
    public boolean isDetailAuthorClick() {
        return false;
    }

    @Override
    public boolean isSsoOpen() {
        return false;
    }

    @Override
    public boolean isShowBecomeWriter() {
        return false;
    }

    @Override
    public boolean showSplashLottie() {
        return true;
    }

    @Override
    public boolean needShowSplashLottie() {
        return true;
    }

    @Override
    public boolean isTwitterLoginOpen() {
        return false;
    }

    @Override
    public boolean isTiktokLoginOpen() {
        return false;
    }

    @Override
    public boolean needCollectGenderPrefer() {
        return false;
    }

    @Override
    public boolean needCheckBackFlow() {
        return false;
    }

    @Override
    public boolean needGetServerRegion() {
        return true;
    }

    @Override
    public AgeFlowType getPelneFenType() {
        // MyTopiaAgeRange here, where DefaultSettingConfig uses AgeRangeGender.
        return AgeFlowType.MyTopiaAgeRange;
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
        return false;
    }

    @Override
    public boolean needShowUgShortcut() {
        return  false;
    }

    @Override
    public boolean hasPelneFenConfirmed(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        BusinessInitHelper businessInitHelper = BusinessInitHelper.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        boolean confirmed = AppUtils.getPublicPrefs(context, "cold_boot_age_info").getBoolean("key_has_confirm", false);
        boolean pelneFen = AppUtils.getDefaultPrefs(context).getBoolean("key_age_gate", false);
        // Either flag is enough: a stored cold-boot confirmation alone, or the age gate alone,
        // yields true; with both unset the result is false.
        return confirmed || pelneFen;
    }

    @Override
    public Typeface getRegularFont() {
        Object font;
        try {
            // Any Throwable from the lookup, including a missing font resource, is caught and
            // wrapped as a failure value instead of propagating.
            font = ResourcesCompat.getFont(BaseApplication.getAppContext(), R.font.mytopia_font_regular);
        } catch (Throwable e) {
            font = AppUtilsKt.toResultFailure(e);
        }
        // a failed font load yields null
        return (Typeface) (font instanceof Result.Failure ? null : font);
    }

    @Override
    public String getCdnImgPrefix() {
        return "mytopia_";
    }

    @Override
    public boolean isChapterEndQuestionEnable() {
        return false;
    }

    @Override
    public Map<TabState, String> getIconLottieFiles(int index) {
        // Example: index 0 yields Select to "library_in.json" and Unselect to "library_out.json".
        // Index 2 has no entry, so data is null.
        List<String> data = getLottieFilesMap().get(index);
        // Only two-element lists qualify; a list of one or three files falls through to the empty
        // map, just like a missing one.
        if (!(data == null || data.isEmpty()) && data.size() == 2) {
            return MapsKt.mapOf(new Pair[]{
                    new Pair<>(TabState.Select, data.get(0)),
                    new Pair<>(TabState.Unselect, data.get(1))
            });
        }
        // Missing or malformed entries fall through to the same MapsKt.emptyMap() result that
        // DefaultSettingConfig returns for every index.
        MapsKt.emptyMap();
        return MapsKt.emptyMap();
    }
}
