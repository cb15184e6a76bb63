/*
 * Re-shows the catalogue dialog 100 ms later on the main thread; it is handed to the reader
 * interceptor alongside the open-reader task.
 */
package detail.catalog;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogDelayed extends Lambda implements Function0 {
    public final CatalogDialog dialog;

    public ShowDialogDelayed(CatalogDialog catalogDialog) {
        super(0);
        this.dialog = catalogDialog;
    }

    @Override
    public Object invoke() {
        // Posting to the main looper makes show() run on the UI thread, whichever thread invokes
        // this.
        new Handler(Looper.getMainLooper())
                .postDelayed(new ShowDialogRunnable(this.dialog), 100L);
        return Unit.INSTANCE;
    }
}
