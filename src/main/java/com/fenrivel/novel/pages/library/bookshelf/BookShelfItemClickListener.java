/*
 * Turns taps and long presses on bookshelf grid items into actions, reading the adapter and edit
 * state from the fragment at click time. The row at the last data position with no info is the
 * add-book slot: a tap outside edit mode opens the add-book page, and a long press ignores it. In
 * edit mode, a tap flips the item's selection and refreshes the delete button. Outside edit mode,
 * a tap first checks review status, then adult content, then opens the reader with ranking data. A
 * long press outside edit mode enters edit mode at the pressed position and reports it.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener;
import com.fenrivel.novel.pages.library.bookshelf.adapter.BaseBookShelfAdapter;

import core.app.base.data.ReportArgs;
import core.app.base.report.Analytics;
import core.app.base.report.BookshelfChannelInfo;
import core.app.base.report.ChannelInfo;
import core.app.base.ui.dialog.DialogBuilder;
import core.app.novel.pages.library.bookshelf.BookshelfConfirmListener;
import core.app.novel.pages.library.bookshelf.BookshelfReporter;
import core.app.novel.pages.library.bookshelf.model.BookshelfInfo;
import core.app.novel.pages.library.bookshelf.model.BookshelfItem;
import core.app.novel.router.Navigator;
import core.common.util.Toaster;
import core.lib.ui.utils.device.ApiServiceLocator;

import e.books.reading.apps.databinding.FragmentBookshelfBinding;

import ebooks.reader.mytopia.R;

public final class BookShelfItemClickListener extends RecyclerViewItemClickListener {
    public final BookShelfFragment fragment;

    public BookShelfItemClickListener(FragmentBookshelfBinding binding, RecyclerView rvBookshelf, BookShelfFragment fragment) {
        super(rvBookshelf);
        // Only the fragment is kept, so each click sees its current adapter and inEditMode rather
        // than values captured at construction.
        this.fragment = fragment;

    }

    @Override
    public void onItemClick(View view, int position) {
        BaseBookShelfAdapter bookShelfAdapter =  fragment.adapter;
        if (bookShelfAdapter != null) {
            BookshelfItem bookShelfItem = bookShelfAdapter.getItem(position);
            if (bookShelfItem != null) {
                int itemCount = bookShelfAdapter.getDataCount();
                // The add-book slot is identified by both conditions: it is the last data row and
                // its info is null.
                if (position == itemCount - 1 && bookShelfItem.info == null) {
                    // 点击的是 添加书籍
                    BookShelfFragment host = fragment;
                    // In edit mode the add-book slot does nothing, and the early return also skips
                    // adapter.onItemClicked.
                    if (host.inEditMode) {
                        return;
                    }
                    Navigator navigator = Navigator.INSTANCE;
                    Context context = host.getContext();
                    ChannelInfo channelInfo = new BookshelfChannelInfo("bookshelf", "edit", "add");
                    channelInfo.params.put("enter_tab_from", "library_more");
                    Navigator.openAddBook(navigator, context, channelInfo, false, 4);
                    ReportArgs moduleArgs = new ReportArgs();
                    moduleArgs.put("tab_name", "library");
                    moduleArgs.put("module_name", "library_more");
                    Analytics.report("click_module", moduleArgs);
                    return;
                }
                if (fragment.inEditMode) {
                    // 编辑模式，处理选中/取消选中逻辑
                    bookShelfItem.selected = !bookShelfItem.selected;
                    fragment.updateDeleteButton();
                } else {
                    BookshelfInfo info = bookShelfItem.info;
                    if (info != null) {
                        // Review status is checked before adult content, so a book under review
                        // shows the review dialog even if it is also marked adult. Confirming that
                        // dialog hands the bookId to BookshelfConfirmListener.
                        if (ApiServiceLocator.isTrue((Object) info.reviewStatus)) {
                            BookShelfFragment host = fragment;
                            String bookId = info.bookId;
                            DialogBuilder dialog = new DialogBuilder(host.getContext());
                            dialog.setContent(R.string.library_settings_under_review);
                            dialog.setCancelText(R.string.common_cancel);
                            dialog.setConfirm(R.string.common_confirm, new BookshelfConfirmListener(host, bookId));
                            dialog.showDialog();
                        } else if (info.adultContent) {
                            // 书籍涉及成人内容,无法阅读
                            Toaster.showResource(R.string.book_status_adultcontent_cannotread_toast);
                        } else {
                            // 正常跳转
                            ChannelInfo channelInfo = new ChannelInfo();
                            channelInfo.params.put("tab_name", "library");
                            // rank is 1-based, so position 0 is reported as rank 1.
                            Integer rank = position + 1;
                            channelInfo.params.put("rank", rank);
                            // Only addType 2 reports as built_in, with its pool_id. Every other
                            // addType reports as user_added.
                            if (info.addType == 2) {
                                channelInfo.params.put("module_name", "built_in");
                                Long poolId = info.poolId;
                                channelInfo.params.put("pool_id", poolId);
                            } else {
                                channelInfo.params.put("module_name", "user_added");
                            }
                            Navigator.openReader(Navigator.INSTANCE, fragment.getContext(), info.bookId, channelInfo, null, 0, 0, 56);
                            // The reporter gets the 0-based position. A null poolId is turned into
                            // the string "null" by String.valueOf.
                            BookshelfReporter.INSTANCE.reportClick(info.bookId, info.addType, position, String.valueOf(info.poolId), null);
                        }
                    }
                }
                // Runs for every tap that reaches this point, in either mode.
                bookShelfAdapter.onItemClicked(view, position);

            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (!fragment.inEditMode) {

            RecyclerHeaderFooterAdapter bookShelfAdapter= fragment.adapter;
            if (bookShelfAdapter != null) {
                BookshelfItem bookShelfItem = (BookshelfItem) bookShelfAdapter.getItem(position);
                if (bookShelfItem != null) {
                    int itemCount = bookShelfAdapter.getDataCount();
                    if (position == itemCount - 1 && bookShelfItem.info == null) {
                        return;
                    }
                    fragment.toggleEditMode( position, 0);
                    ReportArgs enterArgs = new ReportArgs();
                    enterArgs.put("tab_name", "library");
                    enterArgs.put("enter_type", "click_book");
                    Analytics.report("enter_library_management", enterArgs);
                }
            }
        }
    }

}
