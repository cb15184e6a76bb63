/*
 * Dialog dismiss listener that calls the reader layout's catalog-dismiss handler. The underline
 * menu attaches it to the dialog it builds around a CatalogPanel.
 */
package reader.catalog;

import android.content.DialogInterface;

import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;

public final class LayoutDismissListener implements DialogInterface.OnDismissListener {
    public final ReaderViewLayout layout;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ReaderViewLayout readerViewLayout = this.layout;
        int defaultId = ReaderViewLayout.DEFAULT_ID;
        readerViewLayout.onCatalogDismiss();
    }

    public LayoutDismissListener(ReaderViewLayout layout) {
        this.layout = layout;
    }
}
