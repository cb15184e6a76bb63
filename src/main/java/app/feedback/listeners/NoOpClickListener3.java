/*
 * Shared click listener whose onClick ignores the view and does nothing.
 */
package app.feedback.listeners;

import android.view.View;

public final class NoOpClickListener3 implements View.OnClickListener {
    public static final NoOpClickListener3 INSTANCE = new NoOpClickListener3();

    @Override
    public final void onClick(View view) {
    }
}
