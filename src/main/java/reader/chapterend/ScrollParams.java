package reader.chapterend;

import android.view.animation.Interpolator;

public class ScrollParams {

    public boolean autoScroll;
    public boolean reversed;
    public Interpolator interpolator;
    public int duration;

    /**
     * This is a shared mutable instance, so changing a field affects every holder of DEFAULT.
     */
    public static final ScrollParams DEFAULT = new ScrollParams();

    static {
        DEFAULT.autoScroll = false;
        DEFAULT.reversed = false;
        DEFAULT.interpolator = null;
        DEFAULT.duration = 300;
    }
}
