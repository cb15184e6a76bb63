package app.shortvideo.swipeback;

import android.view.View;

import androidx.annotation.NonNull;

import com.belnevio.read.component.shortvideo.impl.R;

/**
 * Fixed pairing of two non-null views, both set once in the constructor.
 */
public class ViewPair {
    public static final int keyTag = R.id.key;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;

    /**
     * Argument order matters: the first argument becomes firstView and the second becomes secondView.
     */
    public ViewPair(@NonNull View firstView, @NonNull View secondView) {
        this.secondView = secondView;
        this.firstView = firstView;
        firstView.hashCode();
    }
}
