/*
 * When a panel on the reader header is dismissed, this hides the system UI again and clears the
 * header's readerConfig.
 */
package app.comic.reader.bottom;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import app.comic.model.ComicUtilsKt;
import app.feedback.view.SharePanel;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderHeader;

public final class HeaderDismissListener implements SharePanel.OnDismissListener {

    public final ComicReaderHeader header;

    public HeaderDismissListener(ComicReaderHeader header) {
        this.header = header;
    }

    public void onDismiss() {
        Context context = this.header.getContext();
        Activity activity;
        // Only an AbsActivity context is used; any other context skips hiding the system UI.
        if (context instanceof AbsActivity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }

        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                ComicUtilsKt.hideSystemUi(window);
            }
        }

        // readerConfig is cleared even when the system UI could not be hidden.
        this.header.readerConfig = null;
    }
}
