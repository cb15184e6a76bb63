/*
 * Shared click listener that takes clicks and does nothing with them.
 */
package app.comment.click;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
