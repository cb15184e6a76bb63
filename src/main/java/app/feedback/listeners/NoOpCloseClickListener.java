/*
 * Shared stateless click listener; onClick accepts any view, null included, and performs no
 * action.
 */
package app.feedback.listeners;

import android.view.View;

public final class NoOpCloseClickListener implements View.OnClickListener {
    public static final NoOpCloseClickListener INSTANCE = new NoOpCloseClickListener();

    @Override
    public final void onClick(View view) {
    }
}
