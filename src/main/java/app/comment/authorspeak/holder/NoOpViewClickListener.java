/*
 * Another shared click listener that does nothing when a view is clicked.
 */
package app.comment.authorspeak.holder;

import android.view.View;

public final class NoOpViewClickListener implements View.OnClickListener {
    public static final NoOpViewClickListener INSTANCE = new NoOpViewClickListener();

    @Override
    public final void onClick(View view) {
    }
}
