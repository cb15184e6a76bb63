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

    /**
     * autoScroll, the compressed layout (pages may run past the content height), under the names
     * the chapter-end inserters read it by.
     */
    public boolean getEnabled() {
        return autoScroll;
    }

    public boolean getCompressEnabled() {
        return autoScroll;
    }

    public boolean isDarkTheme() {
        return autoScroll;
    }

    static {
        DEFAULT.autoScroll = false;
        DEFAULT.reversed = false;
        DEFAULT.interpolator = null;
        DEFAULT.duration = 300;
    }
}
