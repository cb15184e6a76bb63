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
     * Argument order matters: view becomes firstView and view2 becomes secondView.
     */
    public ViewPair(@NonNull View view, @NonNull View view2) {
        this.secondView = view2;
        this.firstView = view;
        view.hashCode();
    }
}
