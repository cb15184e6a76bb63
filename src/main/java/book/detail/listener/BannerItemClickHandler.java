/*
 * Handles taps on the book detail banner. A tap on the current position opens that book, and a tap
 * elsewhere asks the page's listener to move the banner. For the current book, a live audio book
 * reports a "listen" open event and shows its detail through the presenter, while any other book
 * opens the reader. When no book data is loaded, only live audio shows an error toast. All the
 * state it reads (position, book data, type, tracker and presenter) lives on the shared page.
 */
package book.detail.listener;

import app.log.LogUtils;
import app.image.ToastUtils;
import app.bookdetail.data.BookDetailData;
import app.book.model.BookCategory;
import app.detail.contract.BookDetailView;
import app.detail.contract.BookEventReporter;

import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;
import com.fenrivel.novel.pages.detail.widget.BookDetailBannerClickView;

import ebooks.reader.mytopia.R;

public final class BannerItemClickHandler extends BookDetailBannerClickView.ItemClickListener {
    public final BookDescriptionPage page;

    public BannerItemClickHandler(BookDescriptionPage bookDescriptionPage) {
        super();
        this.page = bookDescriptionPage;
    }

    @Override
    public void onItemClick(int position, boolean isClickBookInner) {
        LogUtils.debug("BookDescriptionPage", "onItemClickWithArea > position=" + position + " isClickBookInner=" + isClickBookInner);
        // A negative position is ignored, so no event, toast or navigation follows.
        if (position < 0) {
            return;
        }
        page.bookIds.size();
        int currentPosition = page.position;
        if (position == currentPosition) {
            BookDetailData bookInfo = page.bookInfo;
            if (bookInfo != null) {
                // Computed once and used both for the event report and for choosing the presenter
                // call below.
                boolean isLiveAudio = page.bookType == BookCategory.LIVE_AUDIO.getValue();
                if (isLiveAudio) {
                    BookEventReporter tracker = page.tracker;
                    if (tracker != null) {
                        String id = bookInfo.bookInfo.id;
                        tracker.reportBookOpen(id, page.hasOtherBooks(), "listen", null, bookInfo.bookInfo.genre.toString(), null, page.activity.getIntent(), page.bookType == BookCategory.LIVE_AUDIO.getValue() ? "cover" : null);
                    }
                }
                if (isLiveAudio) {
                    BookDetailView presenter = page.presenter;
                    if (presenter != null) {
                        presenter.showBookDetail(bookInfo);
                    }
                } else {
                    BookDetailView presenter2 = page.presenter;
                    if (presenter2 != null) {
                        presenter2.openReader();
                    }
                }
            } else if (page.bookType == BookCategory.LIVE_AUDIO.getValue()) {
                ToastUtils.showResToast(R.string.TTUser_real_voice_error);
            }
        } else if (isClickBookInner) {
            // A tap inside a book's area jumps straight to the tapped position.
            if (page.pageListener != null) {
                page.pageListener.onLoaded(position, isClickBookInner);
            }
        } else {
            // A click beside the current book moves the banner one step towards it
            int target = position < currentPosition ? currentPosition - 1 : currentPosition + 1;
            // With the current position at 3, a tap outside the book at 5 passes 4 and a tap at 0
            // passes 2, so the banner moves at most one step per tap.
            if (page.pageListener != null) {
                page.pageListener.onLoaded(target, isClickBookInner);
            }
        }
    }
}
