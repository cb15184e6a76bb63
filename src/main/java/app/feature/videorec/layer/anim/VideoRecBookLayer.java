/*
 * Player layer that overlays a recommended book card on the video. createViews inflates the card,
 * fills it from the first cell book of the model in the media bundle, and wires a click action and
 * a first-visibility report. While attached, it reacts to event types 4002 and 4003 by dimming or
 * restoring the card with the fade animations. The card view is kept in itemView, which the event
 * handler and the listeners share.
 */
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

public final class VideoRecBookLayer extends VideoRecBookBaseLayer {
    public View itemView;
    /**
     * Side and bottom spacing of the card: 20 dp converted to pixels once, when the layer is
     * constructed.
     */
    public final int margin = AppUtils.dpToPx(BaseApplication.getAppContext(), 20.0f);

    @Override
    public boolean handleEvent(ItemData itemData) {
        Integer type = itemData.getType();
        // Type 4002 dims the card to alpha 0.3 and type 4003 brings it back to 1.0; any other
        // type, or a card not yet created, changes nothing.
        if (type != null && type.intValue() == 4002) {
            View cardView = this.itemView;
            if (cardView != null) {
                AppUtils.buildConfig(new FadeOutQuickAnimate(cardView)).start();
            }
        } else if (type != null && type.intValue() == 4003) {
            View cardView = this.itemView;
            if (cardView != null) {
                AppUtils.buildConfig(new FadeInQuickAnimate(cardView)).start();
            }
        }
        // The base call only adds a debug log; the event is always returned as not handled.
        super.handleEvent(itemData);
        return false;
    }

    @Override
    public int getLayerId() {
        return 2020;
    }

    @Override
    public ArrayList<Integer> getEventTypes() {
        // These are the only two types this layer registers for, matching the cases handled in
        // handleEvent.
        return CollectionsKt.arrayListOf(Integer.valueOf(4002), Integer.valueOf(4003));
    }

    @Override
    public List<Pair<View, RelativeLayout.LayoutParams>> createViews(Context context, LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.itemView = layoutInflater.inflate(R.layout.item_video_rec_book_item, (ViewGroup) null);
        // Full width (-1) and wrapped height (-2); rule 12 pins the card to the parent's bottom
        // edge.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams.addRule(12);
        layoutParams.setMarginEnd(this.margin);
        layoutParams.setMarginStart(this.margin);
        // Regular screens get double the bottom margin: with a 20 dp margin that is 40 dp on a
        // normal screen and 20 dp on a long one.
        layoutParams.bottomMargin = !ScreenUtils.isLongScreen() ? this.margin * 2 : this.margin;
        VideoDataModel bookModel = getBookModel();
        View card = this.itemView;
        if (card != null) {
            // The card starts hidden and is shown only when the model has at least one cell book,
            // so a missing model or an empty list leaves an invisible view in the layer.
            card.setVisibility(View.GONE);
        }
        List<ItemDataModel> cellBookInfos = bookModel != null ? bookModel.getCellBookInfos() : null;
        // Only the first cell book is displayed, even if the list holds more.
        ItemDataModel book = cellBookInfos != null ? CollectionsKt.firstOrNull(cellBookInfos) : null;
        if (book != null) {
            View visibleCard = this.itemView;
            if (visibleCard != null) {
                visibleCard.setVisibility(View.VISIBLE);
            }
            View coverCard = this.itemView;
            BookCoverView bookCoverView = coverCard != null ? (BookCoverView) coverCard.findViewById(R.id.book_cover) : null;
            if (bookCoverView != null) {
                BookCoverView.bindCoverImage$default(bookCoverView, book.thumbUrl, null, null, 6, null);
            }
            View titleCard = this.itemView;
            TextView titleView = titleCard != null ? (TextView) titleCard.findViewById(R.id.book_title) : null;
            if (titleView != null) {
                titleView.setText(book.bookName);
            }
            View infoCard = this.itemView;
            TextView infoView = infoCard != null ? (TextView) infoCard.findViewById(R.id.book_info) : null;
            if (infoView != null) {
                infoView.setText(book.recommendInfo);
            }
            View groupCard = this.itemView;
            ViewGroup bookGroup = groupCard != null ? (ViewGroup) groupCard.findViewById(R.id.book_group) : null;
            if (bookGroup != null) {
                // Registered through the throttled click helper; the action captures the whole
                // model so it can pass the video id along with the book.
                AppUtils.setThrottledClickListener(bookGroup, new BookClickAction(context, bookModel, book));
            }
            String bookId = book.bookId;
            View observedCard = this.itemView;
            if (observedCard != null) {
                // Registered after the views are filled; the listener removes itself once the card
                // has been reported or the model is already marked shown.
                observedCard.getViewTreeObserver().addOnPreDrawListener(new ShowBookOnPreDrawListener(bookModel, observedCard, this, bookId));
            }
        }
        // The pair is returned even when no book exists, so the hidden card is still added with
        // these layout params.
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
            Bundle bundle = getBundle();
            int rank = 0;
            if (bundle != null) {
                rank = bundle.getInt("rank", 0);
            }
            PageRecorder enterFrom = getEnterFrom();
            PageRecorder pageRecorder = null;
            if (enterFrom != null) {
                // Without an entry recorder the detail page opens with a null recorder, and the
                // extra rank and video id are not passed along.
                pageRecorder = enterFrom.pick("tab_name", "module_name", "enter_type");
                pageRecorder.extraInfo.put("rank", Integer.valueOf(rank + 1));
                pageRecorder.extraInfo.put("video_id", model.videoId);
            }
            AppNavigator navigator = AppNavigator.INSTANCE;
            // Passes the book id, the recorder, the book's genre and a one-item list holding this
            // book.
            AppNavigator.openBookDetail$default(navigator, context, book.bookId, pageRecorder, null, 0, 0, false, book.genre, null, null, false, AppUtilsKt.singletonListOf(book), null, null, null, null, null, null, 259960);
            String bookId = book.bookId;
            String videoId = model.videoId;
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(videoId, "videoId");
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("rank", rank + 1);
            params.put("video_id", videoId);
            String[] entryKeys = {"tab_name", "module_name", "enter_type"};
            // Rank is one-based as in the show_book report, e.g. bundle rank 0 is sent as 1.
            params.putAll(enterFrom != null ? enterFrom.pick(entryKeys) : null);
            ReportManager.reportEvent("click_book", params);
            return Unit.INSTANCE;
        }
    }
}
