/*
 * An RxJava Consumer that takes a loaded bookshelf list, copies it into a mutable list and has
 * BookListUtils group it into the view model's itemsCache. It uses grouping mode 1 when the
 * "mylist_filter_v435" config flag is enabled and mode 0 otherwise. It then always posts a SUCCESS
 * Resource with null payloads, so the grouped books travel through itemsCache rather than through
 * the posted value.
 */
package app.library.history

import bookshelf.model.BookShelfModel
import app.library.view.BookListUtils
import app.resource.Resource
import app.settings.ssconfig.SsConfigManager
import app.config.model.EnableFlagConfigAlt
import com.fenrivel.novel.pages.library.filter.vm.LibraryFilterViewModel
import io.reactivex.functions.Consumer

class BookShelfLocalDataConsumer<T>(val viewModel: LibraryFilterViewModel<BookShelfModel>) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // The cast is unchecked: a null is accepted, but an element of another type fails only
        // when it is read.
        val books = t as List<BookShelfModel>?
        if (!books.isNullOrEmpty()) {
            val data = mutableListOf<BookShelfModel>()
            data.addAll(books)
            // EnableFlagConfigAlt(false, 1) is passed as the default value for the lookup.
            val status = SsConfigManager.getValue("mylist_filter_v435", EnableFlagConfigAlt(false, 1)).enable
            BookListUtils.groupBooksByType(if (status) 1 else 0, data,
                viewModel.itemsCache)
        }
        viewModel.itemsLiveData.postValue(Resource(Resource.Status.SUCCESS, null, null, null))
    }

}
