/*
 * Shared click listener that does nothing, for places that need a listener set but no action.
 */
package app.comment.authorspeak.holder;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
