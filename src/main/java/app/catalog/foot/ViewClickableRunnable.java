/*
 * Makes the stored view clickable again when run as an Rx Action; the view must be non-null.
 */
package app.catalog.foot;

import android.view.View;

import io.reactivex.functions.Action;

public final class ViewClickableRunnable implements Action {
    public final View view;

    public ViewClickableRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setClickable(true);
    }
}
