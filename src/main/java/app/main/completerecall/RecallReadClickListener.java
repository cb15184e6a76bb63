/*
 * Handles a tap on the dialog's read button. It reports a recall click for the book, with the
 * current tab as page name, then opens the book detail page with a recorder carrying the tab name
 * and module name complete_recall. Finally it dismisses the dialog. The cell's whole book list is
 * passed to the detail page along with the offered book's id.
 */
package app.main.completerecall;

import app.navigation.AppNavigator;
import b.t.b.sequel.BookRecallReporter;
import app.report2.PageRecorder;

import io.reactivex.functions.Consumer;

public final class RecallReadClickListener<T> implements Consumer<Object> {
    public final CompleteRecallDialog dialog;

    public RecallReadClickListener(CompleteRecallDialog completeRecallDialog) {
        this.dialog = completeRecallDialog;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        BookRecallReporter.reportClick$default(BookRecallReporter.INSTANCE, this.dialog.book.bookId, null, null, false, this.dialog.getPageName(), 14);
        PageRecorder recorder = new PageRecorder();
        recorder.params.put("tab_name", this.dialog.getPageName());
        recorder.params.put("module_name", "complete_recall");
        AppNavigator.openBookDetail$default(AppNavigator.INSTANCE, this.dialog.getContext(), this.dialog.book.bookId, recorder, null, 0, 0, false, null, null, null, false, this.dialog.cellModel.getBookList(), null, null, null, null, null, null, 260088);
        this.dialog.dismiss();
    }
}
