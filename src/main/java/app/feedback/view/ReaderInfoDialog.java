package app.feedback.view;

import app.novel.biz.reader.feedback.model.ReaderInfo;
import app.reader.feature.read.feedback.model.TypoDialogReaderInfo;

/**
 * The reader's feedback dialogs for picked text (IFeedback.createMoreDialog, createTypoDialog):
 * given the picked text's info, then shown. An implementation takes the info in either of its
 * two forms; the other form is handed on to it.
 */
public interface ReaderInfoDialog {

    interface OnDismissListener {
        void onDismiss();
    }

    void show();

    void dismiss();

    boolean isShown();

    void setOnDismissListener(OnDismissListener listener);

    default void setReaderInfo(ReaderInfo readerInfo) {
        setReaderInfo(readerInfo instanceof TypoDialogReaderInfo ? (TypoDialogReaderInfo) readerInfo : new TypoDialogReaderInfo(readerInfo));
    }

    default void setReaderInfo(TypoDialogReaderInfo readerInfo) {
        setReaderInfo((ReaderInfo) readerInfo);
    }
}
