/*
 * Binds one book into the fixed-width card used when the works list has more than one item, and
 * wires up its click and impression analytics. bind picks a palette colour by position, loads the
 * cover, shows a mask over unavailable books, and fills the title and the info text, which is
 * ellipsized to a 125dp width. It then attaches a ClickAction and registers a pre-draw listener
 * that sends one show_book report once the card is visible on screen. bindCount links each
 * listener to the bind that created it, so listeners from older binds remove themselves without
 * reporting.
 */
package com.fenrivel.novel.feature.mine.profile.works.viewholder;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.ImageLoaderUtils;
import app.image.ToastUtils;
import app.book.model.ItemDataModel;
import app.settings.ssconfig.AppUtilsKt;
import app.navigation.AppNavigator;
import app.profile.content.ThemeGradients;
import lib.ui.kit.ext.view.AppUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.mine.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiHorizontalViewHolder extends BaseWorkViewHolder {
    /**
     * Looked up once in the constructor from the inflated card layout and reused on every bind.
     */
    public final ViewGroup container;
    public final SimpleDraweeView bookCoverBg;
    public final BookCoverView bookCover;
    public final AppCompatTextView bookTitle;
    public final AppCompatTextView bookInfo;
    public final View gradientBg;
    public final View bookCoverMask;

    /**
     * Pixel width of a 125dp card, computed once and passed to setEllipsizedText as the room
     * available for the info line.
     */
    public final int cardWidth;
    /**
     * Tracked per holder. It is set by the first show_book report and cleared when the holder
     * is bound again.
     */
    public boolean impressionLogged;
    /**
     * Goes up by one on each bind. A listener may report only while the value it captured still
     * equals this field.
     */
    private int bindCount;

    /**
     * Kept so that ClickAction can open the book with the parent's context and report with this
     * user id.
     */
    public final ViewGroup parent;
    public final String userId;

    public MultiHorizontalViewHolder(ViewGroup parent, String userId) {
        // Inflated without attaching to parent, because RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_multi_horizontal_card, parent, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullExpressionValue(this.itemView, "from(parent.context).inf\u2026ntal_card, parent, false)");
        this.parent = parent;
        this.userId = userId;

        View itemView = this.itemView;
        container = itemView.findViewById(R.id.container);
        bookCover = itemView.findViewById(R.id.book_cover);
        bookCoverBg = itemView.findViewById(R.id.book_cover_bg);
        bookTitle = itemView.findViewById(R.id.book_title);
        bookInfo = itemView.findViewById(R.id.book_info);
        gradientBg = itemView.findViewById(R.id.gradient_bg);
        bookCoverMask = itemView.findViewById(R.id.book_cover_mask);

        cardWidth = AppUtils.dpToPx(BaseApplication.getAppContext(), 125.0f);
    }

    @Override
    public void bind(int position, int itemCount, ItemDataModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Position wraps around the palette. With four colours, position 5 uses index 1, so
        // neighbouring cards differ and the palette repeats.
        final int pos = position % ThemeGradients.colors.size();
        int color = ThemeGradients.colors.get(pos);
        // The palette entry is a colour resource id. It is resolved here for the solid background,
        // and createGradient gets the same id.
        container.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), color));
        gradientBg.setBackground(ThemeGradients.createGradient(color));
        Intrinsics.checkNotNullExpressionValue(bookCover, "bookCover");
        BookCoverView.bindCover(bookCover, data.thumbUrl, null, null, 6, null);
        ImageLoaderUtils.loadImage(bookCoverBg, data.thumbUrl);

        // The same two conditions that block opening in ClickAction. The mask must also be hidden
        // explicitly, because a recycled holder may still show it from an earlier book.
        if (AppUtilsKt.isStatusThreeOrTwo(data.bookStatus) || data.filteredByPelneFen) {
            bookCoverMask.setVisibility(View.VISIBLE);
        } else {
            bookCoverMask.setVisibility(View.GONE);
        }

        bookTitle.setText(data.bookName);
        Intrinsics.checkNotNullExpressionValue(bookInfo, "bookInfo");
        AppUtilsKt.setEllipsizedText(bookInfo, cardWidth, data);

        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // A fresh ClickAction is built on every bind and captures this bind's data, so a click
        // acts on the book the card currently shows.
        AppUtils.bindPressFeedback(itemView, new ClickAction(data, this), 1, 0.0f, 0, null, null, 60);

        // Report the book impression once, the first time the card becomes visible
        impressionLogged = false;
        // Pre-increment, so the first bind captures 1, and the field is updated before the new
        // listener is added.
        final int bindId = ++bindCount;
        itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Each bind adds another listener. Once the flag is set or a newer bind exists,
                // remaining listeners remove themselves on their next pre-draw.
                if (impressionLogged || bindId != bindCount) {
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                } else {
                    Rect rect = new Rect();
                    // getGlobalVisibleRect is false while no part of the card is on screen; the
                    // listener then stays registered and checks again at the next pre-draw.
                    if (itemView.getGlobalVisibleRect(rect)) {
                        impressionLogged = true;
                        Params params = new Params();
                        params.put("book_id", data.bookId);
                        params.put("module_name", "profile");
                        params.put("profile_position", "works");
                        params.put("user_id", userId);
                        params.put("page_type", "host_page");
                        // These three keys are always sent, with null values, in both show_book
                        // and click_book.
                        params.put("post_id", null);
                        params.put("comment_id", null);
                        params.put("book_rank", null);
                        ReportManager.report("show_book", params);
                        itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                }
                // Returning true lets the frame draw as usual whether or not a report was sent.
                return true;
            }
        });
    }

    /**
     * Click handler built on each bind. The in-review check comes first, so a book that is both in
     * review and filtered shows only the in-review toast. An openable book is reported as
     * click_book and then opened.
     */
    private static final class ClickAction extends Lambda implements Function0 {
        final ItemDataModel data;
        final MultiHorizontalViewHolder owner;

        ClickAction(ItemDataModel data, MultiHorizontalViewHolder owner) {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
            this.data = data;
            this.owner = owner;
        }

        @Override
        public Object invoke() {
            if (AppUtilsKt.isStatusThreeOrTwo(data.bookStatus)) {
                ToastUtils.showResToast(ebooks.reader.mytopia.R.string.library_history_inreview_toast);
            } else if (data.filteredByPelneFen) {
                ToastUtils.showResToast(ebooks.reader.mytopia.R.string.book_status_adultcontent_cannotread_toast);
            } else {
                Params params = new Params();
                params.put("book_id", data.bookId);
                params.put("module_name", "profile");
                params.put("profile_position", "works");
                params.put("user_id", owner.userId);
                params.put("page_type", "host_page");
                params.put("post_id", null);
                params.put("comment_id", null);
                params.put("book_rank", null);
                ReportManager.report("click_book", params);

                // The opened page receives the same context fields as the click report except the
                // book id, which goes to openBook separately.
                PageRecorder recorder = new PageRecorder();
                recorder.extraInfo.put("module_name", "profile");
                recorder.extraInfo.put("profile_position", "works");
                recorder.extraInfo.put("user_id", owner.userId);
                recorder.extraInfo.put("page_type", "host_page");
                // Opens the book in the parent's context with its id, genre, this recorder and a
                // one-item list holding this book.
                AppNavigator.openBook$default(AppNavigator.INSTANCE, owner.parent.getContext(), data.bookId, recorder, null, 0, 0, false, data.genre, null, null, false,
                        AppUtilsKt.singletonListOf(data), null, null, null, null, null, null, 259960);
            }
            // Function0 must return a value, so Unit is returned on every branch.
            return Unit.INSTANCE;
        }
    }
}
