/*
 * BookCellListener implementation with no members, whose constructor ignores the page it is given.
 */
package app.ug.upload.coldboot.view;

import app.ug.upload.coldboot.listener.BookCellSource;
import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ColdBootBookDetailPage;

public final class NoOpBookCellListener implements BookCellSource.BookCellListener {
    public NoOpBookCellListener(ColdBootBookDetailPage page) {
    }
}
