/*
 * Lottie view that, while enableGeckoLottie is on, resolves an animation or image folder name in
 * three steps: bundled app assets first, then a copy found by LottieAssetReader, then fallbacks
 * given as XML attributes or through the setters. Each outcome is reported as a gecko_lottie_hit
 * or gecko_folder_hit event whose hit_status names the source. A found copy of an animation is
 * parsed asynchronously, and CompositionLoadListener and CompositionFailureListener close its
 * stream and apply the result. With the setting off, both overrides simply call super.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.monitor.util.MonitorUtils;
import app.util2.AppUtils;
import app.report2.ReportManager;
import app.image.LogUtils2;
import analytics.event.Params;
import app.consent.ui.LottieAssetReader;
import com.airbnb.lottie.LottieTask;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.config.ISettingConfig;

import e.books.reading.apps.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GeckoLottieView extends LottieAnimationView {
    /**
     * Drawable used when no animation is found; -1 means none. It takes precedence over
     * fallbackLottieRes.
     */
    public int fallbackImageRes;
    /**
     * Asset name of a fallback animation; an empty string means none.
     */
    public String fallbackLottieRes;
    public String fallbackLottieImageFolder;
    // false while the super constructor runs; fallbacks requested then are applied at the end of the constructor
    public boolean initialized;
    /**
     * Set when setAnimation needed a fallback before the constructor had read the attributes; the
     * constructor clears it after acting on it.
     */
    public boolean pendingAnimation;
    /**
     * Same as pendingAnimation, for setImageAssetsFolder and the fallback image folder.
     */
    public boolean pendingImageFolder;

    public GeckoLottieView(Context context) {
        this(context, null, 0, 6);
    }

    public GeckoLottieView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    public GeckoLottieView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        new LinkedHashMap();
        // A null context yields no TypedArray, leaving fallbackImageRes at -1 and both names
        // empty.
        TypedArray obtainStyledAttributes = context == null ? null : context.obtainStyledAttributes(attributeSet, R.styleable.GeckoLottieView, defStyleAttr, 0);
        this.fallbackImageRes = obtainStyledAttributes == null ? -1 : obtainStyledAttributes.getResourceId(0, -1);
        String lottieName = obtainStyledAttributes == null ? null : obtainStyledAttributes.getString(2);
        this.fallbackLottieRes = lottieName != null ? lottieName : "";
        String folder = obtainStyledAttributes == null ? null : obtainStyledAttributes.getString(1);
        this.fallbackLottieImageFolder = folder != null ? folder : "";
        if (obtainStyledAttributes != null) {
            obtainStyledAttributes.recycle();
        }
        this.initialized = true;
        // With the setting off, the overrides call super directly and never set the pending flags,
        // so nothing needs replaying.
        if (!ISettingConfig.IMPL.enableGeckoLottie()) {
            return;
        }
        if (this.pendingAnimation) {
            this.pendingAnimation = false;
            int imageRes = this.fallbackImageRes;
            // Same precedence as in setAnimation: the drawable first, then the fallback animation
            // name.
            if (imageRes != -1) {
                setImageResource(imageRes);
            } else if (!MonitorUtils.isEmptyString(this.fallbackLottieRes)) {
                super.setAnimation(this.fallbackLottieRes);
            }
        }
        if (this.pendingImageFolder) {
            this.pendingImageFolder = false;
            if (MonitorUtils.isEmptyString(this.fallbackLottieImageFolder)) {
                return;
            }
            super.setImageAssetsFolder(this.fallbackLottieImageFolder);
        }
    }

    public final void setFallbackLottieImage(int imageRes) {
        this.fallbackImageRes = imageRes;
    }

    public final void setFallbackLottieRes(String res) {
        Intrinsics.checkNotNullParameter(res, "res");
        this.fallbackLottieRes = res;
    }

    public final void setFallbackLottieImageFolder(String folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        this.fallbackLottieImageFolder = folder;
    }

    @Override // com.airbnb.lottie.LottieAnimationView
    public void setAnimation(String lottieName) {
        if (!ISettingConfig.IMPL.enableGeckoLottie()) {
            super.setAnimation(lottieName);
            return;
        }
        LottieAssetReader lottieAssetReader = LottieAssetReader.INSTANCE;
        // A null name is treated as an empty string for the asset lookups.
        String fileName = lottieName == null ? "" : lottieName;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        AssetManager assets = BaseApplication.getAppContext().getAssets();
        boolean inAssets;
        InputStream inputStream = null;
        try {
            // Opening the asset only tests that it exists; the stream is closed at once, and
            // super.setAnimation loads the file again by name.
            inputStream = assets.open(fileName);
            inAssets = true;
        } catch (IOException unused) {
            inAssets = false;
        }
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                LogUtils2.errorLog("GeckoResLoaderHelper", AppUtils.newBuilderWithText("close stream failed, err msg: ").append(e.getMessage()).toString());
            }
        }
        if (inAssets) {
            super.setAnimation(lottieName);
            Params localParams = AppUtils.newTwoPairEntry("hit_status", "local_assets", "lottie_name", lottieName);
            localParams.put("error_msg", null);
            ReportManager.onReport("gecko_lottie_hit", localParams);
            return;
        }
        LottieAssetReader lottieAssetReader2 = LottieAssetReader.INSTANCE;
        String assetName = lottieName == null ? "" : lottieName;
        Intrinsics.checkNotNullParameter(assetName, "assetName");
        String assetPath = "fizzo_lottie/" + assetName;
        // assetPath always carries the prefix and is never empty, so the empty check on the string
        // from readLottieAsset is what decides whether a copy was found.
        String readLottieAsset = LottieAssetReader.readLottieAsset(lottieName == null ? "" : lottieName);
        if (MonitorUtils.isEmptyString(assetPath) || MonitorUtils.isEmptyString(readLottieAsset)) {
            if (!this.initialized) {
                // The fields from XML are not read yet, so the request is only remembered for the
                // constructor; the code still falls through and reports fallback_res.
                this.pendingAnimation = true;
            } else if (this.fallbackImageRes != -1) {
                setImageResource(this.fallbackImageRes);
                Params imageParams = new Params();
                imageParams.put("hit_status", "fallback_res");
                imageParams.put("lottie_name", lottieName);
                imageParams.put("error_msg", null);
                ReportManager.onReport("gecko_lottie_hit", imageParams);
                return;
            } else if (!MonitorUtils.isEmptyString(this.fallbackLottieRes)) {
                super.setAnimation(this.fallbackLottieRes);
                Params resParams = AppUtils.newTwoPairEntry("hit_status", "fallback_res", "lottie_name", lottieName);
                resParams.put("error_msg", null);
                ReportManager.onReport("gecko_lottie_hit", resParams);
                return;
            }
            // Also reached when no fallback is set at all; nothing new is set, yet the event still
            // says fallback_res.
            Params fallbackParams = AppUtils.newTwoPairEntry("hit_status", "fallback_res", "lottie_name", lottieName);
            fallbackParams.put("error_msg", null);
            ReportManager.onReport("gecko_lottie_hit", fallbackParams);
            return;
        }
        // Reported before the stream is opened, so a failure below produces a second event with
        // hit_status error.
        Params geckoParams = AppUtils.newTwoPairEntry("hit_status", "gecko_folder", "lottie_name", lottieName);
        geckoParams.put("error_msg", null);
        ReportManager.onReport("gecko_lottie_hit", geckoParams);
        try {
            // The stream stays open while the task parses; the two listeners close it when the
            // task finishes or fails.
            InputStream assetStream = LottieAssetReader.getLottieManager().resourceLoader.openStream(assetPath);
            LottieTask task = com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStream(assetStream, assetPath);
            task.addListener(new CompositionLoadListener<>(assetStream, this));
            task.addFailureListener(new CompositionFailureListener<>(assetStream));
        } catch (Throwable throwable) {
            String message = throwable.getMessage();
            Params errorParams = AppUtils.newTwoPairEntry("hit_status", "error", "lottie_name", lottieName);
            errorParams.put("error_msg", message);
            ReportManager.onReport("gecko_lottie_hit", errorParams);
        }
    }

    @Override // com.airbnb.lottie.LottieAnimationView
    public void setImageAssetsFolder(String folder) {
        String folderName;
        if (!ISettingConfig.IMPL.enableGeckoLottie()) {
            super.setImageAssetsFolder(folder);
            return;
        }
        LottieAssetReader lottieAssetReader = LottieAssetReader.INSTANCE;
        if (folder == null) {
            folderName = "";
        } else {
            folderName = folder;
        }
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        boolean inAssets = false;
        try {
            // A folder counts as bundled only when listing it returns at least one entry; an
            // IOException leaves inAssets false.
            String[] list = BaseApplication.getAppContext().getAssets().list(folderName);
            inAssets = (list == null || (list.length == 0)) ^ true;
        } catch (IOException e) {
            LogUtils2.errorLog("GeckoResLoaderHelper", AppUtils.newBuilderWithText("close stream failed, err msg: ").append(e.getMessage()).toString());
        }
        if (inAssets) {
            super.setImageAssetsFolder(folder);
            AppUtils.newPairAndSend("hit_status", "local_assets", "folder_name", folder, "gecko_folder_hit");
            return;
        }
        LottieAssetReader lottieAssetReader2 = LottieAssetReader.INSTANCE;
        // A non-empty result is the path of a found copy and becomes the folder for
        // GeckoImageAssetDelegate below.
        String readLottieAsset = LottieAssetReader.readLottieAsset(folder == null ? "" : folder);
        if (MonitorUtils.isEmptyString(readLottieAsset)) {
            if (!this.initialized) {
                // Remembered for the constructor; the fallback_res event below is still sent.
                this.pendingImageFolder = true;
            } else if (!MonitorUtils.isEmptyString(this.fallbackLottieImageFolder)) {
                super.setImageAssetsFolder(this.fallbackLottieImageFolder);
            }
            AppUtils.newPairAndSend("hit_status", "fallback_res", "folder_name", folder, "gecko_folder_hit");
            return;
        }
        Params params = new Params();
        params.put("hit_status", "gecko_folder");
        params.put("folder_name", folder);
        ReportManager.onReport("gecko_folder_hit", params);
        // Images are decoded from the found folder through this delegate rather than set as an
        // assets folder on super.
        setImageAssetDelegate(new GeckoImageAssetDelegate(readLottieAsset));
    }

    /**
     * Bit 2 of mask drops the attribute set and bit 4 resets defStyleAttr to 0; the one-argument
     * constructor passes 6, giving (context, null, 0), and the two-argument one passes 4.
     */
    public GeckoLottieView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
