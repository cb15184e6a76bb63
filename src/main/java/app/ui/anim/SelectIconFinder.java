/*
 * Finds the check icon, select_iv, inside a tag item view; TagViewHolder wraps it in a Lazy so the
 * lookup runs once, on first use.
 */
package app.ui.anim;

import android.view.View;
import android.widget.ImageView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectIconFinder extends Lambda implements Function0 {
    public final View view;

    public SelectIconFinder(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public ImageView invoke() {
        return (ImageView) this.view.findViewById(R.id.select_iv);
    }
}
