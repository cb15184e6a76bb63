/*
 * Success callback of the composition task started in GeckoLottieView.setAnimation: it closes the
 * JSON stream the task read, then shows the parsed composition on the view.
 */
package com.fenrivel.novel.widget;

import app.settings.ssconfig.AppUtilsKt;
import app.image.LogUtils2;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import java.io.InputStream;

public final class CompositionLoadListener<T> implements LottieListener {
    public final InputStream stream;
    public final GeckoLottieView view;

    public CompositionLoadListener(InputStream inputStream, GeckoLottieView geckoLottieView) {
        this.stream = inputStream;
        this.view = geckoLottieView;
    }

    @Override // com.airbnb.lottie.LottieListener
    public void onResult(Object obj) {
        LottieComposition composition = (LottieComposition) obj;
        LogUtils2.infoLogAlt("GeckoLottieView", "load composition success");
        InputStream inputStream = this.stream;
        // A close error is only handed to toResultFailure, so the composition is still applied
        // below.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Throwable th) {
                AppUtilsKt.toResultFailure(th);
            }
        }
        if (composition != null) {
            GeckoLottieView geckoLottieView = this.view;
            geckoLottieView.setComposition(composition);
            // Clears every animator listener on the view right after the new composition is set.
            geckoLottieView.removeAllAnimatorListeners();
        }
    }
}
