/*
 * Feeds the comic book-end recommendation list and attaches click and exposure reporting to each
 * item. On bind it builds one PageRecorder from the page extras and fixed report fields. That
 * recorder is then shared by the click handler, which opens the book page and reports click_book,
 * and by a pre-draw exposure listener. The listener is kept in a view tag so a recycled view drops
 * its old listener before it gets a new one.
 */
package com.fenrivel.novel.feature.comic.recommend.bookend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.comic.bookend.action.BookExposureListener;
import app.comic.page.loader.ComicPageUtilsKt;
import app.navigation.AppNavigator;
import app.talvetix.cell.BaseCellModel;
import app.book.model.BookCategory;
import app.book.model.ItemDataModel;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.player.callback.AppUtils;

import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter;

import ebooks.reader.mytopia.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public class CommonComicBookEndAdapter extends ReaderRecommendAdapter {

    /**
     * The context whose page extras are read on each bind and which is used to open the book page.
     */
    public final Context context;
    /**
     * Supplies the recommend reason and the module name for every item in this list.
     */
    public final BaseCellModel recommendModel;
    public final String bookId;
    public final String fromComicType;

    public CommonComicBookEndAdapter(Context context,
                                     int layoutId,
                                     BaseCellModel recommendModel,
                                     String bookId,
                                     String fromComicType) {
        super(layoutId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(recommendModel, "recommendModel");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(fromComicType, "fromComicType");
        this.context = context;
        this.recommendModel = recommendModel;
        this.bookId = bookId;
        this.fromComicType = fromComicType;
    }

    @Override
    public int getBookType() {
        // Reports every item as a comic, whatever the genre of the item.
        return BookCategory.COMIC.getValue();
    }

    @Override
    public boolean isNightMode() {
        return false;
    }

    @Override
    public View createItemView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(la…utId, root, attachParent)");
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);

        // The extras are copied into the recorder, and tab_name is taken from them. tab_name is
        // used only if it is a String; otherwise it stays empty.
        Map extra = AppUtils.getPageExtras(this.context);
        Intrinsics.checkNotNullExpressionValue(extra, "getExtra(context)");
        // Held in an ObjectRef so the click listener created below can read the chosen tab name.
        ObjectRef tabName = new ObjectRef();
        tabName.element = "";
        Object tabValue = extra.get("tab_name");
        if (tabValue instanceof String) {
            tabName.element = tabValue;
        }

        ItemDataModel item = this.items.get(position);
        int genre = item.genre;
        String recommendReason = this.recommendModel.getRecommendReason();
        // Example: a model with no recommend reason reports "common".
        if (recommendReason == null) {
            recommendReason = "common";
        }

        String reason = recommendReason;
        PageRecorder recorder = new PageRecorder();
        recorder.extraInfo.putAll(extra);
        recorder.extraInfo.put("from_id", this.bookId);
        recorder.extraInfo.put("recommend_reason", reason);
        recorder.extraInfo.put("genre", genre);
        // Rank is counted from 1, so position 0 reports "1".
        recorder.extraInfo.put("rank", String.valueOf(position + 1));
        recorder.extraInfo.put("module_name", "reader_end");
        recorder.extraInfo.put("reader_end_module_name", this.recommendModel.getCellEngName());
        recorder.extraInfo.put("from_genre", 1);
        recorder.extraInfo.put("from_comic_type", this.fromComicType);
        if (item.isComic()) {
            // comic_type is added only for comic items, using the converted show type of the item.
            recorder.extraInfo.put("comic_type", ComicPageUtilsKt.flipComicShowType(item.comicShowType));
        }

        ItemDataModel exposureItem = this.items.get(position);
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        AppUtils.setClickWithFeedback(itemView, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {

                AppNavigator navigator = AppNavigator.INSTANCE;
                Context context = CommonComicBookEndAdapter.this.context;
                // The item is read again at click time by the bound position.
                String bookId = CommonComicBookEndAdapter.this.items.get(position).bookId;
                navigator.openBookPage(navigator, context, bookId,recorder,null,0,0,false, CommonComicBookEndAdapter.this.items.get(position).genre, null,null,false, CommonComicBookEndAdapter.this.items,null,null,null,null,null,null,259960);

                CommonComicBookEndAdapter adapter = CommonComicBookEndAdapter.this;
                String fromId = adapter.bookId;
                String tab = (String) tabName.element;
                Intrinsics.checkNotNullExpressionValue(recorder, "recorder");
                // Only the keys listed in addFilterParams are carried into the click event from
                // the recorder.
                PageRecorder filteredRecorder = adapter.addFilterParams(recorder);
                java.util.Map<String, String> recommendInfo = adapter.recommendInfo;
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                Intrinsics.checkNotNullParameter("reader_end", "moduleName");
                Intrinsics.checkNotNullParameter(fromId, "fromId");
                Intrinsics.checkNotNullParameter(tab, "tabName");
                Intrinsics.checkNotNullParameter(reason, "recommendReason");
                Params params = new Params();
                params.put("tab_name", tab);
                params.put("module_name", "reader_end");
                params.put("book_id", bookId);
                params.put("genre", genre);
                // The filtered recorder entries are merged after tab_name, module_name, book_id
                // and genre are set.
                params.putAll(filteredRecorder);
                params.put("rank", String.valueOf(position + 1));
                params.put("from_id", fromId);
                params.put("recommend_reason", reason);
                params.put("recommend_info", recommendInfo);
                params.put("from_genre", 1);
                ReportManager.report("click_book", params);
            }
        }, 1, 0.0F, 0, null, null, 60);

        // A recycled view may still carry the listener from its last bind. It is removed first so
        // one view never has two exposure listeners.
        Object tag = holder.itemView.getTag(R.id.item_on_preDraw_listener);

        if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
        }
        // A listener is attached only while the item flag is false. It is stored in the tag so the
        // next bind of this view can remove it.
        if (!exposureItem.flag) {
            BookExposureListener exposureListener = new BookExposureListener(exposureItem, holder, this, this.bookId, genre, position, (String) tabName.element, recorder);
            holder.itemView.setTag(R.id.item_on_preDraw_listener, exposureListener);
            holder.itemView.getViewTreeObserver().addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) exposureListener);

        }

    }

    public final PageRecorder addFilterParams(PageRecorder pageRecorder) {
        // Keeps only these category, source, module and comic-type keys from the recorder and
        // drops the rest.
        PageRecorder result = pageRecorder.pick("category_book_status", "category_dimension", "detail_category_name", "detail_category_rank", "source", "label_hot", "reader_end_module_name","comic_type","from_comic_type");
        Intrinsics.checkNotNullExpressionValue(result, "pageRecorder.getFilterPa…FROM_COMIC_TYPE\n        )");
        return result;
    }
}
