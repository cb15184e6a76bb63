/*
 * Shows a bottom sheet where the user toggles category tags and saves them as preferences. The
 * constructor copies each tag's committed focus into selected, then binds two TagAdapters to flex
 * layouts: one over the model's top tags and one over the rest. Tapping an item flips
 * CategoryTag.selected through TagClickListener and rebinds its TagViewHolder with animation. Save
 * runs SubmitClickListener, which sets isSubmitting and shows the progress bar until
 * SubmitCallback clears both. The tag objects are shared with the model, so every toggle is
 * written straight into the data that the submit reads.
 */
package app.ui.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.anim.CubicBezierInterpolator;
import app.common.ui.dialog.QueueDialog;
import app.image.ClickObservables;
import app.util2.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.pages.talvetix.holder.unlimited.UnlimitedCategoryCollectHolder;
import com.fenrivel.novel.platform.baseres.widget.flexbox.FlexBoxLayout;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryCollectDialog extends QueueDialog {
    /**
     * Owns the tag lists; the adapters and the submit path read and change the same CategoryTag
     * objects held here.
     */
    public final CategoryPreferenceModel model;
    /**
     * Refreshed from the model by SubmitCallback after a successful save.
     */
    public final UnlimitedCategoryCollectHolder holder;
    /**
     * Created on its first getValue, which the constructor triggers when it sets this adapter on
     * recommendLayout; it lists the model's top tags.
     */
    public final Lazy selectedAdapter = AppUtilsKt.createLazy(() -> new TagAdapter(true));
    /**
     * Adapter for the remaining tags, shown in moreLayout.
     */
    public final Lazy otherAdapter = AppUtilsKt.createLazy(() -> new TagAdapter(false));
    public final ImageView closeView;
    public final FlexBoxLayout recommendLayout;
    public final FlexBoxLayout moreLayout;
    public final View saveButton;
    public ProgressBar progressBar;
    /**
     * True from a save click until SubmitCallback runs; while it is set, tag clicks and further
     * save clicks are ignored.
     */
    public boolean isSubmitting;

    public final class TagAdapter extends FlexBoxLayout.Adapter {
        /**
         * Copy of one of the model's lists, taken at construction; the elements are the same
         * CategoryTag objects, so toggles reach the model.
         */
        public final List<CategoryTag> tags = new ArrayList();

        public TagAdapter(boolean recommended) {
            this.tags.clear();
            this.tags.addAll(recommended ? CategoryCollectDialog.this.model.topTags : CategoryCollectDialog.this.model.otherTags);
        }

        @Override
        public int getItemCount() {
            return this.tags.size();
        }

        @Override
        public void onBindViewHolder(FlexBoxLayout.ViewHolder viewHolder, int i) {
            TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
            Intrinsics.checkNotNullParameter(tagViewHolder, "holder");
            // getOrNull yields null for an index outside the list, and in that case the item is
            // left unbound.
            CategoryTag tag = CollectionsKt.getOrNull(this.tags, i);
            if (tag != null) {
                Intrinsics.checkNotNullParameter(tag, "data");
                tagViewHolder.getTagText().setText(tag.name);
                // Binds without animation: on the first bind the item takes its natural size and
                // gets measured, and later binds reuse that width.
                tagViewHolder.bindState(tag, false);
                // Throttling keeps only the first click in each 500 ms window, so a double tap
                // toggles the tag only once.
                ClickObservables.clicks(tagViewHolder.itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new TagClickListener(CategoryCollectDialog.this, tag, tagViewHolder));
            }
        }

        @Override
        public FlexBoxLayout.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            CategoryCollectDialog categoryCollectDialog = CategoryCollectDialog.this;
            // attachToRoot is false, so the parent only supplies layout parameters to the inflated
            // item.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_unlimited_category_collect_dialog_select, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …og_select, parent, false)");
            return categoryCollectDialog.new TagViewHolder(inflate);
        }
    }

    public CategoryCollectDialog(Context context, CategoryPreferenceModel categoryPreferenceModel, UnlimitedCategoryCollectHolder unlimitedCategoryCollectHolder) {
        super(context, R.style.CommonDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(categoryPreferenceModel, "model");
        Intrinsics.checkNotNullParameter(unlimitedCategoryCollectHolder, "holder");
        this.model = categoryPreferenceModel;
        this.holder = unlimitedCategoryCollectHolder;
        // Start from the last committed selection
        for (CategoryTag categoryTag : categoryPreferenceModel.allTags) {
            // Discards toggles left in selected by an earlier dialog on the same model that closed
            // without saving.
            categoryTag.selected = categoryTag.focus;
        }
        // Content must be set before the findViewById calls below, which would otherwise find
        // nothing and fail their checks.
        setContentView(R.layout.layout_unlimited_category_collect_dialog);
        View closeFound = findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(closeFound, "findViewById(R.id.iv_close)");
        this.closeView = (ImageView) closeFound;
        View recommendFound = findViewById(R.id.recommend_flex_layout);
        Intrinsics.checkNotNullExpressionValue(recommendFound, "findViewById(R.id.recommend_flex_layout)");
        this.recommendLayout = (FlexBoxLayout) recommendFound;
        View moreFound = findViewById(R.id.more_flex_layout);
        Intrinsics.checkNotNullExpressionValue(moreFound, "findViewById(R.id.more_flex_layout)");
        this.moreLayout = (FlexBoxLayout) moreFound;
        View saveFound = findViewById(R.id.btn_save);
        Intrinsics.checkNotNullExpressionValue(saveFound, "findViewById(R.id.btn_save)");
        this.saveButton = saveFound;
        View progressFound = findViewById(com.facebook.share.R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressFound, "findViewById(R.id.progress_bar)");
        this.progressBar = (ProgressBar) progressFound;
        // Reading each Lazy's value here creates the adapter, so the model's lists are copied at
        // this point.
        this.moreLayout.setAdapter((TagAdapter) this.otherAdapter.getValue());
        this.recommendLayout.setAdapter((TagAdapter) this.selectedAdapter.getValue());
        // Save and close clicks are throttled to one per 500 ms; SubmitClickListener also ignores
        // taps while a submit is in flight.
        Observable.create(new ClickObservables.ViewClickOnSubscribe(this.saveButton)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new SubmitClickListener(this));
        Observable.create(new ClickObservables.ViewClickOnSubscribe(this.closeView)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new DismissClickListener(this));
    }

    @Override
    public void realShow() {
        // When there is no window, nothing is configured and super.realShow is not called, so the
        // dialog is not shown.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // -1 is MATCH_PARENT, which gives a full-size window anchored
            // to the bottom.
            attributes.width = -1;
            attributes.height = -1;
            attributes.gravity = Gravity.BOTTOM;
            window.setAttributes(attributes);
            // The slide animation and the 50% dim are set before super.realShow, so they apply
            // when the window appears.
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            window.setDimAmount(0.5f);
            super.realShow();
        }
    }

    /**
     * Holds one tag item. It is the FadeTarget for the animation listeners, which set the icon's
     * alpha through targetView and the text margin through applyAnimatedValue.
     */
    public final class TagViewHolder extends FlexBoxLayout.ViewHolder implements ProfileSettingsView.FadeTarget {
        /**
         * Each view lookup runs on first use and is cached after that.
         */
        public final Lazy tagTextLazy = AppUtilsKt.createLazy(new TagTextFinder(this.itemView));
        public final Lazy selectIconLazy = AppUtilsKt.createLazy(new SelectIconFinder(this.itemView));
        /**
         * Both background colors are resolved once per holder; bindState picks one based on
         * selected.
         */
        public final int selectedColor = ContextCompat.getColor(this.itemView.getContext(), R.color.components_C3_8);
        public final int normalColor = ContextCompat.getColor(this.itemView.getContext(), R.color.layout_L3_4);

        public TagViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }

        /** The check icon fades (AlphaAnimListener). */
        @Override
        public View targetView() {
            return getSelectIcon();
        }

        /** The text margin slides (FloatAnimListener). */
        @Override
        public void applyAnimatedValue(float value) {
            setTextMargin(value);
        }

        /**
         * Converts dp to pixels with the item view's context; for example, dp(12f) gives the
         * selected start padding.
         */
        public final int dp(float f) {
            return AppUtils.dpToPx(this.itemView.getContext(), f);
        }

        // Pins the item to its measured width so toggling does not resize it
        public final void applyMeasuredWidth(CategoryTag categoryTag) {
            // -1 from the CategoryTag constructor, or 0, means the tag is not measured yet, and
            // the item then keeps its current size.
            int width = categoryTag.measuredWidth;
            if (width > 0) {
                ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
                layoutParams.width = width;
                // -2 is WRAP_CONTENT, so only the width is fixed.
                layoutParams.height = -2;
                this.itemView.setLayoutParams(layoutParams);
                // Padding is zeroed because the recorded width already includes it; spacing now
                // comes from the start margin that setTextMargin sets.
                this.itemView.setPadding(0, 0, 0, 0);
            }
        }

        public final TextView getTagText() {
            Object value = this.tagTextLazy.getValue();
            return (TextView) value;
        }

        /**
         * With animate false, the final look is set at once; with true, an icon fade and a
         * text-margin slide each run for 150 ms. In both cases the background color and text style
         * switch immediately.
         */
        public final void bindState(CategoryTag categoryTag, boolean animate) {
            float startAlpha;
            float endAlpha;
            int iconVisibility = 8;
            if (animate) {
                applyMeasuredWidth(categoryTag);
                // Selecting fades the icon in from 0 to 1; deselecting fades it out from 1 to 0.
                if (categoryTag.selected) {
                    startAlpha = 0.0f;
                } else {
                    startAlpha = 1.0f;
                }
                if (categoryTag.selected) {
                    endAlpha = 1.0f;
                } else {
                    endAlpha = 0.0f;
                }
                // The icon must be visible for a fade-out to show; TagAnimatorListener sets its
                // final visibility when the fade ends.
                getSelectIcon().setVisibility(View.VISIBLE);
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(startAlpha, endAlpha);
                valueAnimator.setInterpolator(new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 0.1d));
                valueAnimator.addUpdateListener(new AlphaAnimListener(this));
                valueAnimator.addListener(new TagAnimatorListener(this, categoryTag));
                valueAnimator.setDuration(150L);
                valueAnimator.start();
                // The start margin moves from 21 to 12 dp when selecting and from 12 to 21 dp when
                // deselecting, which are the same end values the non-animated path sets.
                ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(categoryTag.selected ? 21.0f : 12.0f, categoryTag.selected ? 12.0f : 21.0f);
                valueAnimator2.setInterpolator(new LinearInterpolator());
                valueAnimator2.addUpdateListener(new FloatAnimListener(this));
                valueAnimator2.setDuration(150L);
                valueAnimator2.start();
            } else {
                // Unmeasured case: padding gives the item its natural size, and the posted
                // runnable records the width so the next bind can pin it.
                int width = categoryTag.measuredWidth;
                if (width > 0) {
                    applyMeasuredWidth(categoryTag);
                    setTextMargin(categoryTag.selected ? 12.0f : 21.0f);
                } else {
                    if (categoryTag.selected) {
                        // Selected: 12 dp start, 8 dp end, 6 dp top and bottom. Unselected: 21 dp
                        // on both sides.
                        this.itemView.setPadding(dp(12.0f), dp(6.0f), dp(8.0f), dp(6.0f));
                    } else {
                        this.itemView.setPadding(dp(21.0f), dp(6.0f), dp(21.0f), dp(6.0f));
                    }
                    // Posting moves the width read onto the view's message queue instead of doing
                    // it during binding.
                    this.itemView.post(new ApplyWidthRunnable(categoryTag, this));
                }
                ImageView selectIcon = getSelectIcon();
                if (categoryTag.selected) {
                    // 0 is VISIBLE and the default 8 is GONE.
                    iconVisibility = 0;
                }
                selectIcon.setVisibility(iconVisibility);
            }
            this.itemView.setBackgroundColor(categoryTag.selected ? this.selectedColor : this.normalColor);
            TextView tagText = getTagText();
            boolean selected = categoryTag.selected;
            // Selected tags use medium weight with the T4 text color; others use regular weight
            // with T1.
            AppUtils.applyTextStyle(tagText,
                    selected ? R.style.TextStyle_OP_Medium_14 : R.style.TextStyle_OP_Regular_14,
                    selected ? R.color.texticon_T4 : R.color.texticon_T1);
        }

        /**
         * Converts f dp to pixels and sets it as the text's start margin; when the text's layout
         * params are not MarginLayoutParams, nothing changes.
         */
        public final void setTextMargin(float f) {
            TextView tagText = getTagText();
            CategoryCollectDialog categoryCollectDialog = CategoryCollectDialog.this;
            ViewGroup.LayoutParams layoutParams = tagText.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = null;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.setMarginStart(AppUtils.dpToPx(categoryCollectDialog.getContext(), f));
                // Setting the params again is what makes the changed margin take effect in layout.
                getTagText().setLayoutParams(marginLayoutParams);
            }
        }

        public final ImageView getSelectIcon() {
            Object value = this.selectIconLazy.getValue();
            return (ImageView) value;
        }
    }
}
