/*
 * Failure callback of the Lottie task started in GeckoLottieView.setAnimation; it only closes the
 * JSON stream the task was reading, so that stream is released on failure too.
 */
package com.fenrivel.novel.widget;

import app.settings.ssconfig.AppUtilsKt;
import com.airbnb.lottie.LottieListener;

import java.io.InputStream;

public final class CompositionFailureListener<T> implements LottieListener {
    public final InputStream stream;

    public CompositionFailureListener(InputStream inputStream) {
        this.stream = inputStream;
    }

    @Override // com.airbnb.lottie.LottieListener
    public void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        InputStream inputStream = this.stream;
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Throwable th2) {
                // A close error is handed to toResultFailure and not rethrown.
                AppUtilsKt.toResultFailure(th2);
            }
        }
    }
}
