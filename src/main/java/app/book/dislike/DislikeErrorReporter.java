/*
 * Error handler for the book-action request. When the request fails and $reportClick is false, it
 * asks DislikeManager to send the same dislike again, this time with $reportClick set to true.
 */
package app.book.dislike;

import com.fenrivel.novel.rpc.model.BookDislikeReason;

import io.reactivex.functions.Consumer;

public final class DislikeErrorReporter<T> implements Consumer<Throwable> {
    public final String $bookId;
    public final Integer $questionId;
    public final BookDislikeReason $reason;
    public final boolean $reportClick;
    public final String $voteOptions;
    public final String $position;

    public DislikeErrorReporter(boolean reportClick, String bookId, BookDislikeReason reason, String voteOptions, String position, Integer questionId) {
        this.$reportClick = reportClick;
        this.$bookId = bookId;
        this.$reason = reason;
        this.$voteOptions = voteOptions;
        this.$position = position;
        this.$questionId = questionId;
    }

    @Override
    public final void accept(Throwable throwable) {
        // Sends the request once more, marked so that a second failure is not retried
        if (!this.$reportClick) {
            // The resend is queued through dislikeBook as a new idle task that rebuilds the
            // request from the same arguments.
            DislikeManager.INSTANCE.dislikeBook(this.$bookId, this.$reason, this.$voteOptions, this.$position, this.$questionId, true);
        }
    }
}
