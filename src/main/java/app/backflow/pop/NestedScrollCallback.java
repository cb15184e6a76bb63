/*
 * Cross-fades the white top band as the detail view scrolls. It compares the vertical offset with
 * the dialog's scrollThreshold and updates the bgMode it shares with the drag callback.
 */
package app.backflow.pop;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollCallback implements NestedScrollView.OnScrollChangeListener {
    public final ReactivateBookDialog dialog;

    public NestedScrollCallback(final ReactivateBookDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Both comparisons are strict, so an offset equal to the threshold changes nothing. For
        // example, with a threshold of 381 px, 382 fades white in and 380 fades it out. Leaving
        // White always sets Grey.
        if (scrollY > this.dialog.scrollThreshold && this.dialog.bgMode != ReactivateBookDialog.BackgroundMode.White) {
            if (this.dialog.whiteFadeInAnim.isRunning()) {
                this.dialog.whiteFadeInAnim.cancel();
            }

            this.dialog.whiteFadeInAnim.start();
            this.dialog.bgMode = ReactivateBookDialog.BackgroundMode.White;
        } else if (scrollY < this.dialog.scrollThreshold && this.dialog.bgMode == ReactivateBookDialog.BackgroundMode.White) {
            if (this.dialog.whiteFadeOutAnim.isRunning()) {
                this.dialog.whiteFadeOutAnim.cancel();
            }

            this.dialog.whiteFadeOutAnim.start();
            this.dialog.bgMode = ReactivateBookDialog.BackgroundMode.Grey;
        }

    }
}
