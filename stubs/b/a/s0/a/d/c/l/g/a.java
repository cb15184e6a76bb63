// Stand-in for the share SDK's loading drawable, under the shortened name its callers import;
// written from them: the icon turned full circle as a progress bar's level runs.
package b.a.s0.a.d.c.l.g;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;

public class a extends RotateDrawable {
    public a(Drawable icon) {
        setDrawable(icon);
        setFromDegrees(0f);
        setToDegrees(360f);
        setPivotXRelative(true);
        setPivotX(0.5f);
        setPivotYRelative(true);
        setPivotY(0.5f);
    }
}
