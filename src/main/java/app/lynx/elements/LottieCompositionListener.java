/*
 * Once Lottie has parsed a composition, installs it on the element's view, starts playback and
 * closes the source stream held in the shared ref. It then sends "ready" with the current frame
 * and the total frame count. The loader fills the ref only after creating this listener, so the
 * stream can still be null when this runs.
 */
package app.lynx.elements;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.fenrivel.novel.hybrid.spark.element.LynxLottieView;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Ref;

public final class LottieCompositionListener implements LottieOnCompositionLoadedListener {
    public final LynxLottieView element;
    public final Ref.ObjectRef<InputStream> stream;

    public LottieCompositionListener(LynxLottieView lynxLottieView, Ref.ObjectRef<InputStream> objectRef) {
        this.element = lynxLottieView;
        this.stream = objectRef;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition loadedComposition) {
        try {
            // setComposition comes before playAnimation so that playback runs the newly parsed
            // animation.
            this.element.mView.getLottieView().setComposition(loadedComposition);
            this.element.mView.getLottieView().playAnimation();
            // The stream the composition was read from is no longer needed.
            InputStream input = this.stream.element;
            try {
                // The stream is null when the listener runs for a composition already on the view,
                // before the loader has opened any stream.
                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) {
                // a failed close is ignored; the stream is closed once more below
            } finally {
                if (input != null) {
                    input.close();
                }
            }
            LynxLottieView lynxLottieView = this.element;
            int frame = lynxLottieView.mView.getLottieView().getFrame();
            LottieComposition composition = this.element.mView.getLottieView().getComposition();
            // Ready is sent after playback starts, so the frame reported is whatever the view
            // holds at that point.
            LynxLottieView.dispatchEvent(lynxLottieView, "ready", LynxLottieView.buildFrameParams(lynxLottieView, frame, (int) (composition != null ? composition.getDurationFrames() : 0.0f)));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Lets a checked IOException from the close in the finally block escape as it is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
