/*
 * Switches the comic reader to vertical up-down paging when the user taps the vertical option in
 * the bottom settings bar. It returns at once if the client's settings already report
 * TURN_UP_DOWN, so repeated taps neither reset the frame controller nor send duplicate events.
 * Otherwise it sets TURN_UP_DOWN on the frame controller, marks the scroll label selected and the
 * swipe label unselected, and reports a "reader_setting_select" event.
 * HorizontalPageTurnClickListener does the reverse.
 */
package app.comic.reader.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.comic.ComicReader;
import app.comic.preload.BaseComicController;
import app.comic.event.PageTurnMode;
import app.comic.listener.ReaderSettings;
import app.comic.reader.data.ComicReaderDataSource;
import app.report2.ReportManager;
import analytics.event.Params;
import app.book.model.BookCategory;

import com.fenrivel.novel.feature.comic.ui.widget.ComicReaderBottom;

import ebooks.reader.mytopia.comic.R;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalPageTurnClickListener implements View.OnClickListener {
    public final ComicReaderBottom readerBottom;

    public VerticalPageTurnClickListener(ComicReaderBottom readerBottom) {
        this.readerBottom = readerBottom;
    }

    public final void onClick(View v) {
        ComicReaderDataSource readerState = this.readerBottom.readerState;
        PageTurnMode pageTurnMode;
        // The mode can be read only when reader state, client and settings all exist; this branch
        // then handles the whole click and returns.
        if (readerState != null) {
            ComicReader client = readerState.getClient();
            if (client != null) {
                ReaderSettings settings = client.comicConfig;
                if (settings != null) {
                    pageTurnMode = settings.getPageTurnMode();
                    if (pageTurnMode == PageTurnMode.TURN_UP_DOWN) {
                        return;
                    }
                    // A null reader state, client or controller skips only the mode change; the
                    // labels and the report still follow.
                    readerState = this.readerBottom.readerState;
                    if (readerState != null) {
                        ComicReader reader = readerState.getClient();
                        if (reader != null) {
                            BaseComicController controller = reader.frameController;
                            if (controller != null) {
                                controller.setPageTurnMode(PageTurnMode.TURN_UP_DOWN);
                            }
                        }
                    }

                    // The scroll label gets the selected background and the swipe label the
                    // unselected one, marking vertical as the active mode. A missing label is
                    // skipped.
                    TextView modeText = this.readerBottom.scrollModeText;
                    if (modeText != null) {
                        modeText.setBackground(ContextCompat.getDrawable(this.readerBottom.getContext(), R.drawable.bg_page_turning_mode_selected_true));
                    }

                    modeText = this.readerBottom.swipeModeText;
                    if (modeText != null) {
                        modeText.setBackground(ContextCompat.getDrawable(this.readerBottom.getContext(), R.drawable.bg_page_turning_mode_selected_false));
                    }

                    // The book id is null without reader state, and the event is still sent.
                    String bookId = null;
                    readerState = this.readerBottom.readerState;
                    if (readerState != null) {
                        bookId = readerState.getBookId();
                    }

                    Intrinsics.checkNotNullParameter("next_type", "setting");
                    Intrinsics.checkNotNullParameter("vertical", "clickContent");
                    Params params = new Params();
                    params.put("book_id", bookId);
                    params.put("setting", "next_type");
                    params.put("clicked_content", "vertical");
                    params.put("genre", BookCategory.COMIC.getValue());
                    // Reports setting "next_type" with content "vertical". Returning here keeps
                    // the fallback below from running the switch and the report a second time.
                    ReportManager.reportEvent("reader_setting_select", params);
                    return;
                }
            }
        }

        // Reached when reader state, client or settings is missing. The current mode is unknown,
        // so the check below cannot return and the switch goes ahead.
        pageTurnMode = null;
        if (pageTurnMode == PageTurnMode.TURN_UP_DOWN) {
            return;
        }

        readerState = this.readerBottom.readerState;
        if (readerState != null) {
            ComicReader reader = readerState.getClient();
            if (reader != null) {
                BaseComicController controller = reader.frameController;
                if (controller != null) {
                    controller.setPageTurnMode(PageTurnMode.TURN_UP_DOWN);
                }
            }
        }

        // The same label update as the first branch, so the bar shows vertical mode even when no
        // controller was reached.
        TextView modeText = this.readerBottom.scrollModeText;
        if (modeText != null) {
            modeText.setBackground(ContextCompat.getDrawable(this.readerBottom.getContext(), R.drawable.bg_page_turning_mode_selected_true));
        }

        modeText = this.readerBottom.swipeModeText;
        if (modeText != null) {
            modeText.setBackground(ContextCompat.getDrawable(this.readerBottom.getContext(), R.drawable.bg_page_turning_mode_selected_false));
        }

        String bookId = null;
        readerState = this.readerBottom.readerState;
        if (readerState != null) {
            bookId = readerState.getBookId();
        }

        Intrinsics.checkNotNullParameter("next_type", "setting");
        Intrinsics.checkNotNullParameter("vertical", "clickContent");
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("setting", "next_type");
        params.put("clicked_content", "vertical");
        params.put("genre", BookCategory.COMIC.getValue());
        // Reported as in the first branch, so a switch from an unknown mode is logged like any
        // other.
        ReportManager.reportEvent("reader_setting_select", params);
    }
}
