/*
 * Shows a dislike dialog that lists the reasons from DislikeReasonManager in a RecyclerView that
 * does not scroll. When a row is tapped, a click consumer receives that row's reason together with
 * this dialog. BaseDislikeDialog drives the flow. getLayoutId picks the layout from its showBelow
 * flag, initContentLayout attaches the inner Adapter, and onBindView measures the reason texts
 * against a width it is given. Each bound row sizes its divider from the shared
 * BaseDislikeDialog.contentWidth, either at once or after the divider's next layout pass.
 */
package com.fenrivel.novel.pages.talvetix.dislike;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.book.dislike.BaseDislikeDialog;
import app.book.dislike.DislikeReasonManager;
import app.book.dislike.ViewWidthUpdater;
import app.book.dislike.InvokeRunnable;
import app.book.dislike.DialogShowListener;
import app.book.dislike.DislikeReasonClickConsumer;
import lib.shared.app.util.LazyHelper;
import lib.shared.base.util.LogWrapper;
import app.image.ClickObservable;

import com.fenrivel.novel.rpc.model.BookDislikeReason;
import com.fenrivel.novel.widget.FixRecyclerView;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DislikeWithReasonDialog extends BaseDislikeDialog {

    // Bit 8 of the defaults mask leaves isUseDrawable at its default of true.
    public DislikeWithReasonDialog(View view, Function1 dislikeCallBack, DialogShowListener dialogShowListener, boolean isUseDrawable, int i) {
        this(view, dislikeCallBack, dialogShowListener, (i & 8) != 0 ? true : isUseDrawable);
    }

    /**
     * Java requires the base constructor to run first, so the not-null checks below run after
     * BaseDislikeDialog has already received the arguments; a null argument then throws
     * NullPointerException from the Kotlin intrinsics.
     */
    public DislikeWithReasonDialog(View targetView, Function1<? super BookDislikeReason, Unit> onDislikeCallBack, DialogShowListener onDialogShowListener, boolean isUseDrawable) {
        super(targetView, isUseDrawable, onDislikeCallBack, onDialogShowListener);
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        Intrinsics.checkNotNullParameter(onDislikeCallBack, "onDislikeCallBack");
        Intrinsics.checkNotNullParameter(onDialogShowListener, "onDialogShowListener");
    }

    @Override
    public int getLayoutId() {
        // When showBelow is true the under_book layout is used, otherwise the below_book layout;
        // initContentLayout expects either one to contain a recycler_view id.
        return this.showBelow ? ebooks.reader.mytopia.R.layout.layout_dislike_with_reason_under_book_dialog : ebooks.reader.mytopia.R.layout.layout_dislike_with_reason_below_book_dialog;
    }

    @Override
    public void initContentLayout() {
        // The base content is set up first, so that findViewById can find recycler_view
        // afterwards.
        super.initContentLayout();
        FixRecyclerView recyclerView = (FixRecyclerView) findViewById(ebooks.reader.mytopia.R.id.recycler_view);
        // Mode 2 is View.OVER_SCROLL_NEVER, so no edge glow is drawn when the list reaches its
        // ends.
        recyclerView.setOverScrollMode(2);
        recyclerView.setNestedScrollingEnabled(false);
        Context context = recyclerView.getContext();
        // Vertical scrolling is refused here and nested scrolling is off above, so the list
        // neither scrolls itself nor passes scroll gestures to a parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(new Adapter());
    }

    // Returns whether the widest reason text is wider than the given width.
    @Override
    public boolean onBindView(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A detached row is inflated from the same item layout, so the measurement uses the row
        // TextView's paint, with its text size and typeface; the one TextView is reused for every
        // reason.
        TextView reasonTv = (TextView) LayoutInflater.from(getContext()).inflate(ebooks.reader.mytopia.R.layout.layout_dislike_with_reason_item, (ViewGroup) null, false).findViewById(ebooks.reader.mytopia.R.id.reason_tv);
        // Starting at -1 means an empty reason list gives false for any width of zero or more, and
        // true only when i is below -1.
        float maxWidth = -1.0f;
        for (BookDislikeReason bookDislikeReason : DislikeReasonManager.getInstance().getDislikeReasons()) {
            Intrinsics.checkNotNullExpressionValue(reasonTv, "reasonTv");
            String reasonText = bookDislikeReason.reason;
            Intrinsics.checkNotNullExpressionValue(reasonText, "it.reason");
            Intrinsics.checkNotNullParameter(reasonTv, "textView");
            Intrinsics.checkNotNullParameter(reasonText, "content");
            reasonTv.setText(reasonText);
            TextPaint paint = reasonTv.getPaint();
            // getDesiredWidth returns the single-line width of the whole text in this paint. For
            // example, reasons 120 and 180 wide with i = 150 give a maximum of 180, and 180 > 150,
            // so the method returns true.
            float desiredWidth = StaticLayout.getDesiredWidth(reasonTv.getText().toString(), 0, reasonTv.getText().length(), paint);
            LogWrapper.i("TextViewWidthHelper", AppUtils.concat("getTextViewWidth: ", desiredWidth));
            maxWidth = Math.max(maxWidth, desiredWidth);
        }
        return maxWidth > ((float) i);
    }

    /**
     * Adapts the reason list to rows; each bind sets the text, sizes and shows or hides the
     * divider, and wires a throttled click.
     */
    public final class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public final List<BookDislikeReason> reasons;

        public Adapter() {
            // The list reference is taken once here, and getItemCount and onBindViewHolder both
            // use this reference, while onBindView asks the manager again on each call.
            this.reasons = DislikeReasonManager.getInstance().getDislikeReasons();
        }

        @Override
        public int getItemCount() {
            return this.reasons.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            BookDislikeReason bookDislikeReason = this.reasons.get(position);
            // isLast is true only for the final position; for example, with 4 reasons it is true
            // at position 3.
            boolean isLast = position == this.reasons.size() - 1;
            Intrinsics.checkNotNullParameter(bookDislikeReason, "data");
            holder.getReasonTv().setText(bookDislikeReason.reason);
            View divider = holder.getDividerView();
            ViewWidthUpdater updateAction = new ViewWidthUpdater(divider);
            // Run now if the content width is known, otherwise after the divider is laid out.
            if (BaseDislikeDialog.contentWidth > 0) {
                updateAction.invoke();
            } else {
                divider.post(new InvokeRunnable(updateAction));
            }
            View dividerView = holder.getDividerView();
            if (dividerView != null) {
                // Visibility 4 is INVISIBLE and 0 is VISIBLE, so the last row keeps its divider's
                // space but draws no line.
                dividerView.setVisibility(isLast ? 4 : 0);
            }
            View[] viewArr = new View[1];
            viewArr[0] = holder.itemView;
            Intrinsics.checkNotNullParameter(viewArr, "clickView");
            // The whole row view is the click source, so a tap anywhere on the row counts.
            Observable observable = Observable.create(new ClickObservable.ClickSource(0, -1.0f, -1, Arrays.copyOf(viewArr, 1)));
            Intrinsics.checkNotNullExpressionValue(observable, "create(\n            View\u2026w\n            )\n        )");
            // throttleFirst lets the first click through and drops the rest for 500 ms. Taps at 0
            // ms and 200 ms therefore deliver the reason to DislikeReasonClickConsumer once.
            observable.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new DislikeReasonClickConsumer(DislikeWithReasonDialog.this, bookDislikeReason));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The parent is not used; the ViewHolder inflates its row with a null root and
            // attachToRoot false, and RecyclerView attaches the view itself.
            return new ViewHolder();
        }

        /**
         * Holds one reason row and resolves its reason_tv TextView and divider view through
         * LazyHelper.lazy, so each findViewById runs on first access only.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {
            public final Lazy reasonTv$delegate;
            public final Lazy dividerView$delegate;

            public ViewHolder() {
                super(LayoutInflater.from(DislikeWithReasonDialog.this.getContext()).inflate(ebooks.reader.mytopia.R.layout.layout_dislike_with_reason_item, (ViewGroup) null, false));
                final class DislikeWithReasonDialog_ViewHolderTvSupplier extends Lambda implements Function0 {
                    public DislikeWithReasonDialog_ViewHolderTvSupplier() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        // Searches only this holder's own itemView, so rows never read one
                        // another's views.
                        return (TextView) ViewHolder.this.itemView.findViewById(ebooks.reader.mytopia.R.id.reason_tv);
                    }
                }
                this.reasonTv$delegate = LazyHelper.lazy(new DislikeWithReasonDialog_ViewHolderTvSupplier());
                final class DislikeWithReasonDialog_ViewHolderDividerSupplier extends Lambda implements Function0 {
                    public DislikeWithReasonDialog_ViewHolderDividerSupplier() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        return ViewHolder.this.itemView.findViewById(ebooks.reader.mytopia.R.id.divider);
                    }
                }
                this.dividerView$delegate = LazyHelper.lazy(new DislikeWithReasonDialog_ViewHolderDividerSupplier());
            }

            public final TextView getReasonTv() {
                return (TextView) this.reasonTv$delegate.getValue();
            }

            public final View getDividerView() {
                return (View) this.dividerView$delegate.getValue();
            }
        }
    }
}
