package lib.app.novel.detail

import app.book.data.BookDataRepository
import app.book.model.BookKind
import com.fenrivel.novel.rpc.model.MGetBookDetailData
import com.fenrivel.novel.rpc.model.NovelScene
import io.reactivex.Observable

/** Book details as the reader asks for them; the request goes through the book data repository. */
object BookDetailManager {

    @JvmStatic
    fun getService(): BookDetailManager = this

    /** The detail of a book, requested in the scene of the place that asks (a book being read: READER). */
    fun getBookDetail(bookId: String, kind: BookKind): Observable<MGetBookDetailData> =
        BookDataRepository.getInstance().getBookDetail(
            bookId,
            if (kind == BookKind.READ) NovelScene.READER else NovelScene.DETAIL,
            false
        )
}
