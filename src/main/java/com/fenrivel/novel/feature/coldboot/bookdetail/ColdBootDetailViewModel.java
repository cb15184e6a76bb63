/*
 * Exposes a boolean status LiveData for the cold-boot book detail screen and receives
 * bookshelf-add events from the message bus; for a non-empty book list it requests the book data
 * service with book type 0.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail;

import androidx.lifecycle.ViewModel;

import app.bookdetail.data.BookDetailData;
import app.book.model.BookCategory;
import reader.event.BookList;

import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ColdBootDetailViewModel extends ViewModel {
    public final StatusMutableLiveData<Boolean> statusData;

    public ColdBootDetailViewModel() {
        BookCategory.NOVEL.getValue();
        statusData = new StatusMutableLiveData<>();
    }

    public final BookDetailData getBookDataService(int bookType) {
        // bookDataService is never assigned, so this access always fails
        Intrinsics.throwUninitializedPropertyAccessException("bookDataService");
        throw null;
    }

    @Subscriber
    public final void onAddBookshelfCallback(BookList event) {
        Collection collection;
        // A null event, a null book collection or an empty one returns at once, so only a
        // non-empty list reaches the service lookup.
        if (event == null || (collection = event.books) == null || collection.isEmpty()) {
            return;
        }
        getBookDataService(0);
        throw null;
    }
}
