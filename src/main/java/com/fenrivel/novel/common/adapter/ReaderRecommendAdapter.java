/*
 * Abstract RecyclerView adapter for recommended-book rows. It holds one mutable ItemDataModel list
 * and binds each entry's name, cover, recommendation text and, for the comic book type, a
 * comics-or-novels label. Subclasses supply the item view, the book type and the night-mode
 * answer; night mode together with the reader_night_mode_test_v452 setting picks the cover
 * opacity. Every setData form ends in the three-argument version, which replaces the list contents
 * in place.
 */
package com.fenrivel.novel.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.BookCategory;
import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import app.config.model.VersionConfig;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ReaderRecommendAdapter extends RecyclerView.Adapter<ReaderRecommendAdapter.ViewHolder> {

    public final int itemLayoutId;
    public final List<ItemDataModel> items;
    /** items under the name the comic single recommendation page reads them by. */
    public final List<ItemDataModel> dataList;
    public Map<String, String> recommendInfo;

    public ReaderRecommendAdapter(int itemLayoutId) {
        super();
        this.itemLayoutId = itemLayoutId;
        this.items = new ArrayList<>();
        // dataList is the same object as items, not a copy, so setData's clear and addAll show
        // through both names.
        this.dataList = this.items;
    }

    public static void setDataDefault(
        ReaderRecommendAdapter readerRecommendAdapter, List list, BaseCellModel baseCellModel, boolean z, int i, Object obj) {
        // The mask value 4 marks the third data argument as defaulted: i = 4 forces z to true
        // whatever was passed, and i = 0 keeps z. obj is not read.
        if ((i & 4) != 0) {
            z = true;
        }
        readerRecommendAdapter.setData(list, baseCellModel, z);
    }

    /** setDataDefault under the name the reader's chapter-end layouts call it by. */
    public static void setData$default(
        ReaderRecommendAdapter readerRecommendAdapter, List list, BaseCellModel baseCellModel, boolean z, int i, Object obj) {
        setDataDefault(readerRecommendAdapter, list, baseCellModel, z, i, obj);
    }
    /** setData that notifies the adapter (bookList true, as setDataDefault's bit 4 gives). */
    public void setData(List<ItemDataModel> list, BaseCellModel recommendModel) {
        setData(list, recommendModel, true);
    }

    /**
     * Old items are cleared before anything else, so a null list throws from addAll with the list
     * already empty, and a null recommendModel throws after the new items are in. With bookList
     * false, the caller must notify the adapter.
     */
    public void setData(List<ItemDataModel> list, BaseCellModel recommendModel, boolean bookList) {
        items.clear();
        items.addAll(list);
        recommendInfo = recommendModel.getRecommendInfo();
        if (bookList) {
        notifyDataSetChanged();
        }
    }

    public abstract int getBookType();

    public abstract boolean isNightMode();

    public abstract View createItemView(Context context, int i, ViewGroup viewGroup, boolean z);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        TextView textView = viewHolder.bookName;
        if (textView != null) {
            textView.setText(this.items.get(position).bookName);
        }
        BookCoverView bookCoverView = viewHolder.bookCover;
        if (bookCoverView != null) {
            ItemDataModel item = this.items.get(position);
            // isDark is set on each bind, so the cover follows the subclass's current night-mode
            // answer.
            BookCoverView.ExtrasData extrasData = new BookCoverView.ExtrasData(null, (String) null, 3);
            extrasData.isDark = isNightMode();
            BookCoverView.bindBook$default(bookCoverView, item, extrasData, true, null, 8, null);
        }
        if (bookCoverView != null) {
        View comicLabelIfShown = bookCoverView.getComicLabelIfShown(false);
        if (comicLabelIfShown != null) {
            comicLabelIfShown.setBackgroundResource(R.drawable.bg_bookcover_comic_label_recommend);
        }
        }
        // Only the comic book type labels each cover, as comics or novels according to the item's
        // isComic.
        if (getBookType() == BookCategory.COMIC.getValue()) {
            boolean isComic = this.items.get(position).isComic();
            String str;
            if (isComic) {
                str = BaseApplication.getAppContext().getString(R.string.common_comics);
            } else {
                str = BaseApplication.getAppContext().getString(R.string.common_novels);
            }
            if (bookCoverView != null) {
                BookCoverView.updateComicLabel$default(bookCoverView, true, false, str, 2, null);
            }
        }
        TextView textView2 = viewHolder.bookInfo;
        if (textView2 != null) {
            textView2.setText(this.items.get(position).recommendInfo);
        }
        if (isNightMode()) {
            // With remote config disabled, the default VersionConfig(0, 1) decides. Both
            // night-mode branches read the same setting, so night mode gives 0.65 for a non-zero
            // version and 0.5 for version 0.
            VersionConfig defaultValue = new VersionConfig(0, 1);
            if ((SsConfigManager.isEnabled() ? SsConfigManager.getValueWith("reader_night_mode_test_v452",
                defaultValue, true, false) : defaultValue).getVersion() != 0) {
                if (bookCoverView != null) {
                    bookCoverView.setBookCoverAlpha(0.65f);
                    return;
                }
                return;
            }
        }
        if (isNightMode()) {
            VersionConfig defaultValue2 = new VersionConfig(0, 1);
            if ((SsConfigManager.isEnabled() ? SsConfigManager.getValueWith("reader_night_mode_test_v452",
                defaultValue2, true, false) : defaultValue2).getVersion() == 0) {
                if (bookCoverView != null) {
                    bookCoverView.setBookCoverAlpha(0.5f);
                    return;
                }
                return;
            }
        }
        // Resetting to full opacity matters because holders are recycled: a holder last bound in
        // night mode would otherwise keep a dimmed cover.
        if (bookCoverView != null) {
            bookCoverView.setBookCoverAlpha(1.0f);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Each holder gets a fresh view built by the subclass from itemLayoutId, and every row
        // uses that one layout whatever the view type.
        View createItemView = createItemView(context, this.itemLayoutId, parent, false);
        return new ViewHolder(createItemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public BookCoverView bookCover;
        public TextView bookDesc;
        public TextView bookInfo;
        public TextView bookName;

        /**
         * Any of the four ids may be absent from the item layout; the field is then null, and
         * onBindViewHolder skips null views.
         */
        public ViewHolder(View view) {
            super(view);
            this.bookName = (TextView) view.findViewById(R.id.tv_book_name);
            this.bookCover = (BookCoverView) view.findViewById(R.id.book_cover);
            this.bookInfo = (TextView) view.findViewById(R.id.tv_book_info);
            this.bookDesc = (TextView) view.findViewById(R.id.tv_book_des);
        }
    }
}
