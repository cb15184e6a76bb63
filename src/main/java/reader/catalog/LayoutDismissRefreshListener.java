/*
 * Dialog dismiss listener that calls the reader layout's catalog-dismiss handler. The underline
 * menu attaches it to the ReaderCatalogItemV2 dialog, which it shows again on later opens while
 * the layout still holds it.
 */
package reader.catalog;

import android.content.DialogInterface;

import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;

public final class LayoutDismissRefreshListener implements DialogInterface.OnDismissListener {
    public final ReaderViewLayout layout;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ReaderViewLayout readerViewLayout = this.layout;
        int defaultId = ReaderViewLayout.DEFAULT_ID;
        readerViewLayout.onCatalogDismiss();
    }

    public LayoutDismissRefreshListener(ReaderViewLayout layout) {
        this.layout = layout;
    }
}
