package app.feedback.listeners;

import android.view.View;

/**
 * An empty handler. Setting it makes a view clickable, so taps stop there.
 */
public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    /** INSTANCE under the name the feedback dialogs read it by. */
    public static final NoOpClickListener instance = INSTANCE;

    @Override
    public final void onClick(View view) {
    }
}
