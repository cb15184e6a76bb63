/*
 * Click listener whose onClick does nothing; the single INSTANCE can be shared by any number of
 * views.
 */
package app.comment.click;

import android.view.View;

public final class NoOpClick implements View.OnClickListener {
    public static final NoOpClick INSTANCE = new NoOpClick();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
