package common.video.shop.layer.component.touch;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Posted on a laid-out view: widens the area in which its parent hands touches to it by the given
 * number of pixels on each side.
 */
public final class ExpandTouchArea implements Runnable {
    public final View view;
    public final int expand;

    public ExpandTouchArea(View view, int expand) {
        this.view = view;
        this.expand = expand;
    }

    @Override
    public void run() {
        if (!(view.getParent() instanceof View)) {
            return;
        }
        Rect area = new Rect();
        view.getHitRect(area);
        area.inset(-expand, -expand);
        ((View) view.getParent()).setTouchDelegate(new TouchDelegate(area, view));
    }
}
