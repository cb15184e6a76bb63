package app.reader.core;

import android.app.Activity;

/**
 * The reader's dialogs as one layer: the reader asks it first on back, skips the status bar
 * restore while it shows a dialog, and tells it of login changes.
 */
public interface ReaderDialogManager {
    void onLoginStateChanged(Activity activity);

    /** True when a dialog is open that takes the back press. */
    boolean canHandleBack();

    void handleBack();

    boolean isShowing();
}
