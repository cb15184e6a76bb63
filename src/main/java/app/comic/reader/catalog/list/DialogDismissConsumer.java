/*
 * An RxJava consumer that dismisses the resolution dialog whenever it receives an item; the item's
 * value is ignored.
 */
package app.comic.reader.catalog.list;

import com.fenrivel.novel.feature.comic.ui.dialog.ComicResolutionDialog;

import io.reactivex.functions.Consumer;

public final class DialogDismissConsumer<T> implements Consumer<Object> {
    public final ComicResolutionDialog dialog;

    public DialogDismissConsumer(ComicResolutionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object obj) {
        this.dialog.dismiss();
    }
}
