/*
 * A shared no-op click listener: a view given it has a click handler whose clicks have no effect.
 */
package app.comic.reader.catalog.list;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View it) {
    }
}
