package com.fenrivel.novel.hybrid.spark.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.FrameLayout;

import app.lynx.elements.LottieAnimationListener;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.lynx.tasm.behavior.LynxContext;
import com.lynx.tasm.behavior.ui.LynxUI;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The "fizzo-lottie-view" element of Lynx pages: a Lottie animation whose images are read from
 * the folder of the animation file (imageAssetsFolder), and which reports its events to the page.
 */
public class LynxLottieView extends LynxUI<LynxLottieView.LottieView> implements ImageAssetDelegate {
    /** The folder the animation's images are read from; null until an animation file is loaded. */
    public String imageAssetsFolder;

    public LynxLottieView(LynxContext context) {
        super(context);
    }

    @Override
    protected LottieView createView(Context context) {
        LottieView view = new LottieView(context);
        view.getLottieView().addAnimatorListener(new LottieAnimationListener(this, view));
        return view;
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        if (imageAssetsFolder == null || asset == null) {
            return null;
        }
        File file = new File(imageAssetsFolder, asset.getDirName() + asset.getFileName());
        if (!file.exists()) {
            file = new File(imageAssetsFolder, asset.getFileName());
        }
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    /** Sends an event to the page; the Lynx stand-in has no page to hear it, so it is logged. */
    public void sendEvent(String name, Map<String, Object> params) {
        Log.d("LynxLottieView", "event " + name + " " + params);
    }

    public static void dispatchEvent(LynxLottieView element, String name, Map<String, Object> params) {
        element.sendEvent(name, params);
    }

    /** The params of a frame event: the current frame and the animation's frame count. */
    public static Map<String, Object> buildFrameParams(LynxLottieView element, int frame, int total) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("current", frame);
        params.put("total", total);
        return params;
    }

    /** The element's view: the Lottie animation filling it. */
    public static class LottieView extends FrameLayout {
        private final LottieAnimationView lottieView;

        public LottieView(Context context) {
            super(context);
            lottieView = new LottieAnimationView(context);
            addView(lottieView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public LottieAnimationView getLottieView() {
            return lottieView;
        }
    }
}
