/*
 * Handles a tap on a book row in a category book list by opening the book page and then reporting
 * a click_book event. Both steps read the category id and filter from the adapter. Navigation gets
 * the adapter's recorder, or a new one, with classification, status and a zero-based rank added.
 * The report copies that recorder's extras into fresh params and then overrides them with a
 * one-based string rank and a lower-cased classification.
 */
package app.category.ui;

import android.content.Context;
import android.view.View;

import analytics.event.Params;
import app.book.model.ItemDataModel;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.util2.AppUtils;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.category.CategoryBookListAdapter;

import java.util.Locale;

public final class BookClickListener implements View.OnClickListener {
    public final CategoryBookListAdapter adapter;
    public final CategoryBookListAdapter.BookViewHolder bookViewHolder;
    public final ItemDataModel book;
    public final int position;

    @Override
    public final void onClick(View view) {
        // The click goes to the instrumentation agent before navigation or reporting.
        ClickAgent.onClick(view);
        PageRecorder pageRecorder = this.adapter.store;
        // With no recorder on the adapter, a fresh one is used, so the extras put below reach only
        // the opened page.
        if (pageRecorder == null) {
            pageRecorder = new PageRecorder();
        }
        AppNavigator appNavigator = AppNavigator.INSTANCE;
        Context context = this.bookViewHolder.getItemContext();
        String bookId = this.book.bookId;
        String categoryId = this.adapter.categoryId;
        // When the adapter has a recorder, these puts write into that shared object, so its extras
        // keep the last tapped row's classification, status and rank for later readers.
        pageRecorder.extraInfo.put("classification", categoryId);
        String status = this.adapter.filter;
        pageRecorder.extraInfo.put("status", status);
        // This rank is the zero-based position as an Integer, while the report sends position + 1
        // as a string: position 3 goes as 3 here and as "4" there.
        Integer rank = Integer.valueOf(this.position);
        pageRecorder.extraInfo.put("rank", rank);
        // The adapter's whole data list is passed along with the tapped book and its genre.
        AppNavigator.openBookPage$default(appNavigator, context, bookId, pageRecorder, null, 0, 0, false, this.book.genre, null, null, false, this.adapter.dataList, null, null, null, null, null, null, 259960);

        CategoryBookListAdapter.BookViewHolder holder = this.bookViewHolder;
        String clickedBookId = this.book.bookId;
        int i = this.position;
        CategoryBookListAdapter categoryBookListAdapter = holder.adapter;
        String holderCategoryId = categoryBookListAdapter.categoryId;
        String holderStatus = categoryBookListAdapter.filter;
        PageRecorder adapterRecorder = categoryBookListAdapter.store;
        Params params = new Params();
        if (adapterRecorder != null) {
            params.putAll(adapterRecorder.extraInfo);
        }
        params.put("book_id", clickedBookId);
        params.put("rank", String.valueOf(i + 1));
        // Lower-casing uses the root locale so the value does not depend on the device language; a
        // null category id stays null.
        String lowerCase = holderCategoryId != null ? AppUtils.toLowerCaseChecked(Locale.ROOT, "ROOT", holderCategoryId, Locale.ROOT, "this as java.lang.String).toLowerCase(locale)") : null;
        params.put("classification", lowerCase);
        params.put("status", holderStatus);
        ReportManager.reportEvent("click_book", params);
    }

    public BookClickListener(CategoryBookListAdapter categoryBookListAdapter, CategoryBookListAdapter.BookViewHolder bookViewHolder, ItemDataModel itemDataModel, int i) {
        this.adapter = categoryBookListAdapter;
        this.bookViewHolder = bookViewHolder;
        this.book = itemDataModel;
        this.position = i;
    }
}
