package app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layer over the page content that takes every touch, so the views beneath it get none.
 * Layers added to the content later (the anchor bar) go beneath it.
 */
public class BlockingView extends FrameLayout {

    public BlockingView(Context context) {
        super(context);
    }

    public BlockingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
