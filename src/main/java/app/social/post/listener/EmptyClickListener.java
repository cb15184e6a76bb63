/*
 * One shared click listener whose onClick ignores the view and does nothing; it holds no state.
 */
package app.social.post.listener;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE;

    static {
        INSTANCE = new EmptyClickListener();
    }

    @Override
    public final void onClick(View view) {
    }
}
