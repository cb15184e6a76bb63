/*
 * Shows the given dialog when run and does nothing for a null dialog; ShowDialogDelayed uses it as
 * its delayed step.
 */
package detail.catalog;

public final class ShowDialogRunnable implements Runnable {
    public final CatalogDialog dialog;

    public ShowDialogRunnable(CatalogDialog catalogDialog) {
        this.dialog = catalogDialog;
    }

    @Override
    public final void run() {
        if (this.dialog != null) {
            this.dialog.show();
        }
    }
}
