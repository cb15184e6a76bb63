/*
 * Bottom-sheet onboarding dialog with an age page and an interest-category page. The constructor
 * inflates the layout, looks up the views, binds policy links and wires listeners. Close opens an
 * exit confirmation, picking an age enables continue, and continue runs the age "next" logic that
 * reports through the PelneFenCallback. Category listeners write selectedCategories and call
 * updateButtonState, which sets hasValidSelection and the done button's label and look.
 */
package app.jalrimex;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;

import app.anim.CubicBezierInterpolator;
import app.common.ui.dialog.QueueableDialog;
import app.consent.ui.LoginPolicyText;
import app.image.ScreenUtils;
import app.player.callback.AppUtils;
import app.ui.category.prefer.CategoryItem2;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PelneFenDialog extends QueueableDialog {

    /**
     * Host told of a confirmed age range; may be null, in which case the range is still saved but
     * not reported.
     */
    public PelneFenCallback callback;
    /**
     * View fields are public so the listener classes in this package can reach them; any may be
     * null if the layout lacks its id, so every use is null-checked.
     */
    public LinearLayout agePage;
    public LinearLayout categoryPage;
    public ImageView closeButton;
    public TextView titleView;
    public TextView continueButton;
    public TextView skipButton;
    public TextView doneButton;
    public AgePickerSelector agePicker;
    public FrameLayout categoryContainer;
    public TextView bottomTipsView;
    public View bottomMargin;
    public List<CategoryItem2> selectedCategories;
    /**
     * True only while 1 to 5 categories are selected, as set by updateButtonState.
     */
    public boolean hasValidSelection;
    /**
     * Mirrors the last flag passed to setCancelable so getCancelable can report it.
     */
    private boolean cancelable = true;
    public long animationDuration = 300L;
    public CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.36, 0.0, 0.4, 1.0);

    /** The callback under the name the splash sets. */
    public PelneFenCallback getListener() {
        return callback;
    }

    public void setListener(PelneFenCallback listener) {
        callback = listener;
    }

    public boolean getCancelable() {
        return cancelable;
    }

    @Override
    public void setCancelable(boolean flag) {
        cancelable = flag;
        super.setCancelable(flag);
    }

    public PelneFenDialog(Context context) {
        // Uses the CommonDialog theme; the content view must be set before the lookups below, or
        // findViewById returns null.
        super(context, R.style.CommonDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(R.layout.layout_new_splash_select_dialog);
        this.agePage = (LinearLayout) findViewById(R.id.page_pelnefen);
        this.categoryPage = (LinearLayout) findViewById(R.id.page_category);
        this.closeButton = (ImageView) findViewById(R.id.iv_close);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.continueButton = (TextView) findViewById(R.id.tv_continue);
        this.skipButton = (TextView) findViewById(R.id.tv_skip);
        this.doneButton = (TextView) findViewById(R.id.tv_done);
        this.agePicker = (AgePickerSelector) findViewById(R.id.age_picker_selector);
        this.categoryContainer = (FrameLayout) findViewById(R.id.fl_category_list);
        this.bottomTipsView = (TextView) findViewById(R.id.tv_bottom_tips);
        this.bottomMargin = findViewById(R.id.bottom_margin);
        TextView textView = this.bottomTipsView;
        if (textView != null) {
            LoginPolicyText.bindPolicyLinks(textView, new TermsOfServiceAction(this), new PrivacyPolicyAction(this));
        }
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            // Close does not dismiss this dialog; it records a close click and shows an exit
            // confirmation on top of it.
            AppUtils.setThrottledClickListener(imageView, new ShowAgeDialogAction(this));
        }
        AgePickerSelector agePickerSelector = this.agePicker;
        if (agePickerSelector != null) {
            agePickerSelector.setAgeSelectListener(new AgePickerEnableListener(this));
        }
        TextView textView2 = this.continueButton;
        if (textView2 != null) {
            AppUtils.setThrottledClickListener(textView2, new PelneFenNextAction(this));
        }
    }

    @Override
    public void realShow() {
        Window window = getWindow();
        // Without a window there is nothing to size, so the dialog is not shown at all.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and content height, pinned to the bottom with a slide animation and half
        // dimming behind.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        window.setDimAmount(0.5f);
        // Outside taps and the back key are both disabled, so the user can leave only through the
        // dialog's own buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        super.realShow();
    }

    /**
     * Builds a two-column grid decoration. Each item gets half of the screen width minus 48 dp,
     * truncated by integer division. Example: if dpToPx gives 144 px for 48 dp and 48 px for 16
     * dp, then on a 1080 px screen each item is (1080 - 144) / 2 = 468 px and the row width passed
     * is 1032 px.
     */
    public final RecyclerView.ItemDecoration createItemDecoration() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int itemWidth = (screenWidth - AppUtils.dpToPx(getContext(), 48.0f)) / 2;
        return new FixedPaddingGridItemDecoration(
                2,
                AppUtils.dpToPx(getContext(), 8.0f),
                screenWidth - AppUtils.dpToPx(getContext(), 16.0f),
                itemWidth,
                AppUtils.dpToPx(getContext(), 8.0f),
                0,
                AppUtils.dpToPx(getContext(), 8.0f)
        );
    }

    /**
     * Three cases by count. Above 5, the label drops the counter. At 0 or less, it shows the
     * counter with the unselected look. From 1 to 5, the selection is valid and the button gets
     * the selected background. Example: 3 gives "(3/5)" and true, 0 gives "(0/5)" and false, and 6
     * gives the bare label and false.
     */
    public static final void updateButtonState(PelneFenDialog dialog, int count) {
        if (count > 5) {
            dialog.hasValidSelection = false;
            TextView textView = dialog.doneButton;
            if (textView != null) {
                textView.setText(dialog.getContext().getString(R.string.Newcomer_interest_button));
            }
            TextView textView2 = dialog.doneButton;
            if (textView2 != null) {
                textView2.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.shape_black_btn_unselected));
            }
        } else if (count <= 0) {
            dialog.hasValidSelection = false;
            TextView textView3 = dialog.doneButton;
            if (textView3 != null) {
                textView3.setText(dialog.getContext().getString(R.string.Newcomer_interest_button) + " (" + count + "/5)");
            }
            TextView textView4 = dialog.doneButton;
            if (textView4 != null) {
                textView4.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.shape_black_btn_unselected));
            }
        } else {
            dialog.hasValidSelection = true;
            TextView textView5 = dialog.doneButton;
            if (textView5 != null) {
                textView5.setText(dialog.getContext().getString(R.string.Newcomer_interest_button) + " (" + count + "/5)");
            }
            TextView textView6 = dialog.doneButton;
            if (textView6 != null) {
                textView6.setBackground(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.shape_black_btn));
            }
        }
    }
}
