/*
 * Shared click listener that does nothing. Setting it on a view makes that view clickable, so it
 * takes in taps without any effect.
 */
package feature.mine.report.dialogs;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public final void onClick(View v) {
        // no operation
    }
}
