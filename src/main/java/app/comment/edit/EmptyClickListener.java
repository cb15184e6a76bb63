/*
 * Shared click listener that does nothing, letting a view take clicks with no action.
 */
package app.comment.edit;

import android.view.View;

public final class EmptyClickListener implements android.view.View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();


    @Override
    public final void onClick(View view) {
    }
}
