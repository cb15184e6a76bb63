/*
 * Like the bookshelf consumer, but for reading-history items: a non-empty list is copied and
 * grouped into itemsCache, always with mode 0 and with no config lookup.
 */
package app.library.history

import app.anim.margin.BookHistoryItem
import app.library.view.BookListUtils
import app.resource.Resource
import com.fenrivel.novel.pages.library.filter.vm.LibraryFilterViewModel
import io.reactivex.functions.Consumer

class ReadHistoryLocalDataConsumer<T>(val viewModel: LibraryFilterViewModel<BookHistoryItem>) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        val books = t as List<BookHistoryItem>?
        if (!books.isNullOrEmpty()) {
            val data = mutableListOf<BookHistoryItem>()
            data.addAll(books)
            BookListUtils.groupBooksByType(0,data,viewModel.itemsCache)
        }
        // A null or empty list still posts SUCCESS, leaving itemsCache as it was.
        viewModel.itemsLiveData.postValue(Resource(Resource.Status.SUCCESS, null, null, null))
    }

}
