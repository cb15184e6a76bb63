/*
 * Passes a null context and flag 0 to QueueDialog; only code in this package can construct it.
 */
package app.reader.ttsguide;

import app.common.ui.dialog.QueueDialog;

public final class PlaceholderDialog extends QueueDialog {
    public static final int DEFAULT_FLAG = 0x0;

    protected PlaceholderDialog() {
        super(null, DEFAULT_FLAG);
    }
}
