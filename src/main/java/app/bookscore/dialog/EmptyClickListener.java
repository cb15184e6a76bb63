/*
 * A shared click listener whose onClick does nothing, so setting it on a view consumes taps with
 * no effect.
 */
package app.bookscore.dialog;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
