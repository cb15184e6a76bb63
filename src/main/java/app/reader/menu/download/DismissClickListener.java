/*
 * Click listener that dismisses the reader menu dialog and then posts a new Placeholder event on
 * the message bus; the post happens after dismiss() returns.
 */
package app.reader.menu.download;

import android.view.View;

import app.reader.underline2.Placeholder;
import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.bookreader.menu.ReaderMenuDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final ReaderMenuDialog dialog;

    public DismissClickListener(ReaderMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        BusProvider.post(new Placeholder());
    }
}
