/*
 * Takes a loaded bitmap and sets it as a compound drawable on the given text view, on the left or
 * on the right according to the flag fixed at construction.
 */
package app.hybrid.bridge.button;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import app.image.ScreenUtils;

import io.reactivex.functions.Consumer;

public final class DrawableConsumer implements Consumer<Bitmap> {
    public final TextView textView;
    public final boolean drawOnLeft;

    @Override // io.reactivex.functions.Consumer
    public void accept(Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
        // The drawable is always a 40 dp square converted to device pixels, whatever the bitmap's
        // own size. setCompoundDrawables uses these bounds as given.
        int sizePx = (int) ScreenUtils.dpToPx(textView.getContext(), 40.0f);
        drawable.setBounds(0, 0, sizePx, sizePx);
        if (drawOnLeft) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Passing null for the other sides removes any compound drawable already on them.
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public DrawableConsumer(TextView textView, boolean drawOnLeft) {
        this.textView = textView;
        this.drawOnLeft = drawOnLeft;
    }
}
