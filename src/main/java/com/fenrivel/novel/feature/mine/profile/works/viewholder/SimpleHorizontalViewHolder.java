/*
 * Binds the single book shown when the works list has exactly one item. It follows the same steps
 * as the multi-item card, but the text width comes from the screen width. bind sets a palette
 * colour and gradient, loads the cover and background image, toggles the unavailable-book mask,
 * fills the title and ellipsized info, attaches a ClickAction, and registers a pre-draw listener
 * that reports show_book once the card is visible. impressionListener holds the listener from the
 * latest bind, and onPreDraw compares against it by identity, so any other listener removes itself
 * instead of reporting.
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
import app.image.ScreenUtils;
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

public final class SimpleHorizontalViewHolder extends BaseWorkViewHolder {
    public final ViewGroup container;
    public final SimpleDraweeView bookCoverBg;
    public final BookCoverView bookCover;
    public final AppCompatTextView bookTitle;
    public final AppCompatTextView bookInfo;
    public final View gradientBg;
    public final View bookCoverMask;

    /**
     * Pixel width given to setEllipsizedText for the info line; unlike the multi card it scales
     * with the screen.
     */
    public final int cardWidth;
    public boolean impressionLogged;
    /**
     * Replaced on every bind. Only the listener this field points to may still report an
     * impression.
     */
    private ViewTreeObserver.OnPreDrawListener impressionListener;

    /**
     * Kept so that ClickAction can open the book with the parent's context and report with this
     * user id.
     */
    public final ViewGroup parent;
    public final String userId;

    public SimpleHorizontalViewHolder(ViewGroup parent, String userId) {
        // Inflated without attaching to parent, because RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_simple_horizontal_card, parent, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullExpressionValue(this.itemView, "from(parent.context).inf\u2026ntal_card, parent, false)");

        this.parent = parent;
        this.userId = userId;

        View itemView = this.itemView;
        // View references are resolved once here and reused on every bind.
        container = itemView.findViewById(R.id.container);
        bookCover = itemView.findViewById(R.id.book_cover);
        bookCoverBg = itemView.findViewById(R.id.book_cover_bg);
        bookTitle = itemView.findViewById(R.id.book_title);
        bookInfo = itemView.findViewById(R.id.book_info);
        gradientBg = itemView.findViewById(R.id.gradient_bg);
        bookCoverMask = itemView.findViewById(R.id.book_cover_mask);

        // Screen width minus 144dp. For example, on a 1080px-wide screen where 144dp is 432px, the
        // text gets 648px.
        cardWidth = ScreenUtils.getScreenWidth(BaseApplication.getAppContext()) - AppUtils.dpToPx(BaseApplication.getAppContext(), 144.0f);
    }


    @Override
    public void bind(int position, int itemCount, ItemDataModel data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Wraps position around the palette, so with four colours position 6 uses index 2.
        final int pos = position % ThemeGradients.colors.size();
        int color = ThemeGradients.colors.get(pos);
        // The palette entry is a colour resource id, resolved here; createGradient gets the same
        // id.
        container.setBackgroundColor(ContextCompat.getColor(BaseApplication.getAppContext(), color));
        gradientBg.setBackground(ThemeGradients.createGradient(color));
        Intrinsics.checkNotNullExpressionValue(bookCover, "bookCover");
        BookCoverView.bindCover(bookCover, data.thumbUrl, null, null, 6, null);
        ImageLoaderUtils.loadImage(bookCoverBg, data.thumbUrl);

        // Mirrors the two conditions that make ClickAction show a toast instead of opening the
        // book. Hiding the mask in the other branch clears it when a recycled holder gets an
        // available book.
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
        // A new ClickAction per bind captures the current data, so clicks follow the book that is
        // bound now.
        AppUtils.bindPressFeedback(itemView, new ClickAction(data, this), 1, 0.0f, 0, null, null, 60);

        // Report the book impression once per bind, the first time the card becomes visible
        impressionLogged = false;
        // The field is assigned inside the call, so it already points to the new listener before
        // that listener can run, and older listeners see a mismatch.
        itemView.getViewTreeObserver().addOnPreDrawListener(impressionListener = new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Every bind registers a new listener. Listeners from earlier binds, and any left
                // once the flag is set, drop out on their next pre-draw.
                if (impressionLogged || impressionListener != this) {
                    itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                } else {
                    Rect rect = new Rect();
                    // False while the card is entirely off screen; the listener then stays and
                    // retries on the next pre-draw.
                    if (itemView.getGlobalVisibleRect(rect)) {
                        // The flag is reset on each bind, so each bound book reports show_book at
                        // most once.
                        impressionLogged = true;
                        Params params = new Params();
                        params.put("book_id", data.bookId);
                        params.put("module_name", "profile");
                        params.put("profile_position", "works");
                        params.put("user_id", userId);
                        params.put("page_type", "host_page");
                        params.put("post_id", null);
                        params.put("comment_id", null);
                        params.put("book_rank", null);
                        ReportManager.report("show_book", params);
                        itemView.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                }
                // Returning true never cancels the frame being drawn.
                return true;
            }
        });
    }

    /**
     * Runs on press. The in-review toast takes precedence over the filtered toast, and only a book
     * passing both checks is reported as click_book and opened.
     */
    private static final class ClickAction extends Lambda implements Function0 {
        final ItemDataModel data;
        final SimpleHorizontalViewHolder owner;

        ClickAction(ItemDataModel data, SimpleHorizontalViewHolder owner) {
            // Arity 0 matches Function0's argument-free invoke.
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

                // Carries the same profile context as the click report to the opened page; the
                // book id is passed to openBook on its own.
                PageRecorder recorder = new PageRecorder();
                recorder.extraInfo.put("module_name", "profile");
                recorder.extraInfo.put("profile_position", "works");
                recorder.extraInfo.put("user_id", owner.userId);
                recorder.extraInfo.put("page_type", "host_page");
                // Opens the book with its id, genre, this recorder and a one-item list containing
                // only this book.
                AppNavigator.openBook$default(AppNavigator.INSTANCE, owner.parent.getContext(), data.bookId, recorder, null, 0, 0, false, data.genre, null, null, false,
                        AppUtilsKt.singletonListOf(data), null, null, null, null, null, null, 259960);
            }
            // Unit is the value Function0 expects from a call that produces nothing.
            return Unit.INSTANCE;
        }
    }
}
