package app.feature.videorec.layer.anim;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.event.Params;
import app.book.model.ItemDataModel;
import app.talvetix.model.VideoDataModel;
import app.feature.videorec.layer.VideoRecBookBaseLayer;
import app.image.ScreenUtils;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.player.event.ItemData;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.social.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Overlay card for the first book linked to a recommended video; it dims on event 4002 and
 * brightens back on 4003.
 */
public final class VideoRecBookLayer extends VideoRecBookBaseLayer {
    public View itemView;
    /**
     * 20dp in pixels, used for both side margins and, doubled, for the bottom margin.
     */
    public final int margin = AppUtils.dpToPx(BaseApplication.getAppContext(), 20.0f);

    @Override
    public boolean handleEvent(ItemData itemData) {
        // Unlike the base class, this dereferences itemData, so a null event throws.
        Integer type = itemData.getType();
        if (type != null && type.intValue() == 4002) {
            View view = this.itemView;
            if (view != null) {
                AppUtils.buildConfig(new FadeOutQuickAnimate(view)).start();
            }
        } else if (type != null && type.intValue() == 4003) {
            View view2 = this.itemView;
            if (view2 != null) {
                AppUtils.buildConfig(new FadeInQuickAnimate(view2)).start();
            }
        }
        // The base call only logs; false is always returned.
        super.handleEvent(itemData);
        return false;
    }

    @Override
    public int getLayerId() {
        return 2020;
    }

    @Override
    public ArrayList<Integer> getEventTypes() {
        // Keep in step with the two types handled above.
        return CollectionsKt.arrayListOf(Integer.valueOf(4002), Integer.valueOf(4003));
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> createViews(Context context, LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent; its placement comes from the layout params returned alongside
        // it.
        this.itemView = layoutInflater.inflate(R.layout.item_video_rec_book_item, (ViewGroup) null);
        // Full width, wrapped height, aligned to the parent's bottom edge.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(12);
        layoutParams.setMarginEnd(this.margin);
        layoutParams.setMarginStart(this.margin);
        // Bottom margin is 40dp on ordinary screens and 20dp on long ones.
        layoutParams.bottomMargin = !ScreenUtils.isLongScreen() ? this.margin * 2 : this.margin;
        VideoDataModel bookModel = getBookModel();
        View view = this.itemView;
        if (view != null) {
            // Starts gone and turns visible only if the model has at least one book; a null model
            // or empty list still returns the hidden view. Only the first book is shown.
            view.setVisibility(View.GONE);
        }
        List<ItemDataModel> cellBookInfos = bookModel != null ? bookModel.getCellBookInfos() : null;
        ItemDataModel book = cellBookInfos != null ? CollectionsKt.firstOrNull(cellBookInfos) : null;
        if (book != null) {
            View view2 = this.itemView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            View view3 = this.itemView;
            BookCoverView bookCoverView = view3 != null ? (BookCoverView) view3.findViewById(R.id.book_cover) : null;
            if (bookCoverView != null) {
                BookCoverView.bindCoverImage$default(bookCoverView, book.thumbUrl, null, null, 6, null);
            }
            View view4 = this.itemView;
            TextView textView = view4 != null ? (TextView) view4.findViewById(R.id.book_title) : null;
            if (textView != null) {
                textView.setText(book.bookName);
            }
            View view5 = this.itemView;
            TextView textView2 = view5 != null ? (TextView) view5.findViewById(R.id.book_info) : null;
            if (textView2 != null) {
                textView2.setText(book.recommendInfo);
            }
            View view6 = this.itemView;
            ViewGroup viewGroup = view6 != null ? (ViewGroup) view6.findViewById(R.id.book_group) : null;
            if (viewGroup != null) {
                AppUtils.setThrottledClickListener(viewGroup, new BookClickAction(context, bookModel, book));
            }
            String str = book.bookId;
            View view7 = this.itemView;
            if (view7 != null) {
                // The impression waits until the card is actually visible rather than firing at
                // creation.
                view7.getViewTreeObserver().addOnPreDrawListener(new ShowBookOnPreDrawListener(bookModel, view7, this, str));
            }
        }
        return AppUtilsKt.singletonListOf(new Pair<>(this.itemView, layoutParams));
    }

    /** Opens the recommended book and reports the click. */
    public final class BookClickAction extends Lambda implements Function0 {
        private final Context context;
        private final VideoDataModel model;
        private final ItemDataModel book;

        public BookClickAction(Context context, VideoDataModel model, ItemDataModel book) {
            super(0);
            this.context = context;
            this.model = model;
            this.book = book;
        }

        @Override
        public Object invoke() {
            // Rank and entry recorder are read at click time, from whatever media data is attached
            // then.
            Bundle bundle = getBundle();
            int i = 0;
            if (bundle != null) {
                i = bundle.getInt("rank", 0);
            }
            PageRecorder enterFrom = getEnterFrom();
            PageRecorder pageRecorder = null;
            // With no entry recorder the detail page opens with a null recorder; otherwise the
            // picked recorder carries the rank plus one and the video id.
            if (enterFrom != null) {
                pageRecorder = enterFrom.pick("tab_name", "module_name", "enter_type");
                pageRecorder.extraInfo.put("rank", Integer.valueOf(i + 1));
                pageRecorder.extraInfo.put("video_id", model.videoId);
            }
            AppNavigator navigator = AppNavigator.INSTANCE;
            AppNavigator.openBookDetail$default(navigator, context, book.bookId, pageRecorder, null, 0, 0, false, book.genre, null, null, false, AppUtilsKt.singletonListOf(book), null, null, null, null, null, null, 259960);
            // The click is reported after navigation, with the same rank plus one and the three
            // entry keys.
            String str2 = book.bookId;
            String videoId = model.videoId;
            Intrinsics.checkNotNullParameter(str2, "bookId");
            Intrinsics.checkNotNullParameter(videoId, "videoId");
            Params params = new Params();
            params.put("book_id", str2);
            params.put("rank", i + 1);
            params.put("video_id", videoId);
            String[] strArr = {"tab_name", "module_name", "enter_type"};
            params.putAll(enterFrom != null ? enterFrom.pick(strArr) : null);
            ReportManager.reportEvent("click_book", params);
            return Unit.INSTANCE;
        }
    }
}
