/*
 * Bottom sheet that offers four novel creation statuses (All, Loading, TodayUpdate, End) as
 * single-choice options. The constructor binds the option views, preselects the option matching
 * the given status, and subscribes throttled click streams to the close button, the save button
 * and each option. mCurrentModel tracks the live choice and mOriginSelectModel the starting one,
 * and SaveConsumer compares the two to decide whether to call saveInvoke.
 */
package app.search.filter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.ui.dialog.QueueDialog;
import app.image.ClickObservables;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.rpc.model.NovelCreationStatus;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The CheckResult lint check is suppressed because the Disposables returned by subscribe in the
 * constructor and in FilterOption are not kept.
 */
@SuppressLint("CheckResult")
public final class SearchFilterDialog extends QueueDialog {
    /**
     * Receives the newly chosen status, and is called only from SaveConsumer and only when the
     * choice has changed.
     */
    public final Function1<NovelCreationStatus, Unit> saveInvoke;
    /**
     * The status the dialog opened with, where null is treated as All.
     */
    public final NovelCreationStatus status;
    public List<FilterOption> items;
    /**
     * The currently highlighted option. Option clicks and SaveConsumer throw
     * UninitializedPropertyAccessException while it is still null, which is the case when no
     * option matched the initial status.
     */
    public FilterOption mCurrentModel;
    /**
     * The option selected at construction, which stays fixed so that save can tell whether the
     * user changed anything.
     */
    public FilterOption mOriginSelectModel;
    public ImageView closeIv;
    public TextView saveBtn;

    public SearchFilterDialog(Context activity, NovelCreationStatus status, Function1<? super NovelCreationStatus, Unit> saveInvoke) {
        super(activity, R.style.CommonDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(saveInvoke, "saveInvoke");
        this.status = status;
        this.saveInvoke = (Function1<NovelCreationStatus, Unit>) saveInvoke;
        // The content view must be set before the findViewById calls below, or those calls would
        // return null and the not-null checks would throw.
        setContentView(R.layout.dialog_search_filter);
        View findViewById = findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_close)");
        closeIv = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.btn_save);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.btn_save)");
        saveBtn = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_all);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_all)");
        View findViewById4 = findViewById(R.id.tv_ongoing);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.tv_ongoing)");
        View findViewById5 = findViewById(R.id.tv_daily_update);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.tv_daily_update)");
        View findViewById6 = findViewById(R.id.tv_completed);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.tv_completed)");
        // Each FilterOption starts unselected. Its constructor already styles it and subscribes
        // its click stream, so all four options respond to taps as soon as the dialog is built.
        this.items = CollectionsKt.mutableListOf(new FilterOption[]{new FilterOption((TypefaceTextView) findViewById3, false, NovelCreationStatus.All), new FilterOption((TypefaceTextView) findViewById4, false, NovelCreationStatus.Loading), new FilterOption((TypefaceTextView) findViewById5, false, NovelCreationStatus.TodayUpdate), new FilterOption((TypefaceTextView) findViewById6, false, NovelCreationStatus.End)});
        Iterator<FilterOption> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FilterOption next = it.next();
            // Preselect the option for the current status; a null status selects "All".
            if (next.status == this.status || (this.status == null && next.status == NovelCreationStatus.All)) {
                // The loop does not stop at a match, but at most one option can match, because the
                // four enum constants differ and a null status matches only All.
                next.updateStyle(true);
                this.mOriginSelectModel = next;
                this.mCurrentModel = next;
            }
        }
        ImageView imageView = this.closeIv;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        if (imageView != null) {
            // throttleFirst keeps only the first click in each 500 ms window, so a double tap on
            // close dismisses once.
            Observable.create(new ClickObservables.SingleViewClickSource(imageView)).throttleFirst(500, timeUnit).subscribe(new DismissConsumer<>(this));
            TextView textView = this.saveBtn;
            if (textView != null) {
                // The save button is throttled the same way, so a quick double tap cannot call
                // saveInvoke twice within 500 ms.
                Observable.create(new ClickObservables.SingleViewClickSource(textView)).throttleFirst(500, timeUnit).subscribe(new SaveConsumer<>(this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("saveBtn");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("closeIv");
            throw null;
        }
    }

    @Override
    public void realShow() {
        Window window = getWindow();
        // Without a window the method returns before super.realShow, so the dialog is not shown.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width (MATCH_PARENT), content height (WRAP_CONTENT), pinned to the bottom.
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // The slide animation, the half-strength dim and cancel-on-outside-touch are all set
        // before super.realShow, so they apply when the sheet appears.
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        window.setDimAmount(0.5f);
        setCanceledOnTouchOutside(true);
        super.realShow();
    }

    /**
     * One selectable status row, holding its text view, whether it is highlighted and the status
     * it stands for. The selected flag changes only through updateStyle.
     */
    public final class FilterOption {
        public final TypefaceTextView textView;
        public boolean selected;
        public final NovelCreationStatus status;

        public FilterOption(TypefaceTextView textView, boolean selected, NovelCreationStatus status) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            this.textView = textView;
            this.selected = selected;
            this.status = status;
            updateStyle(selected);
            Observable.create(new ClickObservables.SingleViewClickSource(textView)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public final void accept(Object it) {
                    SearchFilterDialog.FilterOption option = SearchFilterDialog.FilterOption.this;
                    // Tapping the option that is already selected does nothing, so a second tap
                    // cannot clear the choice.
                    if (!option.selected) {
                        // The new option is highlighted before the old one is cleared. If
                        // mCurrentModel is null, the exception is thrown after this option is
                        // already styled as selected.
                        option.updateStyle(true);
                        SearchFilterDialog dialog = SearchFilterDialog.this;
                        FilterOption localModel = dialog.mCurrentModel;
                        if (localModel != null) {
                            localModel.updateStyle(false);
                            dialog.mCurrentModel = option;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mCurrentModel");
                            throw null;
                        }
                    }
                }
            });
        }

        /**
         * Sets the flag and rebuilds the background and text style together, so the selected field
         * matches what the view shows.
         */
        public final void updateStyle(boolean selected) {
            this.selected = selected;
            GradientDrawable drawableCustom = new GradientDrawable();
            Dialog currentDialog = SearchFilterDialog.this;
            drawableCustom.setCornerRadius(AppUtils.dpToPx(BaseApplication.getAppContext(), 6));
            // Selected options get the C3_8 fill, medium text and T4 colour, and unselected ones
            // get C1_4, regular text and T1.
            drawableCustom.setColor(ContextCompat.getColor(currentDialog.getContext(), selected ? R.color.components_C3_8 : R.color.components_C1_4));
            this.textView.setBackground(drawableCustom);
            AppUtils.applyTextStyle(this.textView, selected ? R.style.TextStyle_OP_Medium_14 : R.style.TextStyle_OP_Regular_14, selected ? R.color.texticon_T4 : R.color.texticon_T1);
        }
    }
}
