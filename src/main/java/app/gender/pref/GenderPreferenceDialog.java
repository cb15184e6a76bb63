/*
 * Bottom-anchored dialog in which the user selects male, female or both. The constructor inflates
 * the layout, fills in labels from the helper, and sets up throttled click streams. The two option
 * containers toggle maleSelected and femaleSelected through their listeners; the save button runs
 * ConfirmClickListener and the close button runs CloseClickListener. realShow sizes and styles the
 * window, sets cancelability from dialogType and reports a show event. realDismiss reports a click
 * event: next if the confirm path set saved, close otherwise.
 */
package app.gender.pref;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.helper.CommonHelper;
import analytics.event.Params;
import app.report2.ReportManager;
import app.common.ui.dialog.QueueableDialog;
import app.image.ClickObservables;
import app.image.LogUtils2;
import app.activity.ActivityRecordManager;
import app.jalrimex.AgeFlowType;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class GenderPreferenceDialog extends QueueableDialog {
    /**
     * Toggled by MaleClickListener and FemaleClickListener. Both start false, and the save button
     * starts disabled.
     */
    public boolean maleSelected;
    public boolean femaleSelected;
    /**
     * 2 marks the required dialog and 0 the dialog that can be cancelled by touching outside. Any
     * other value behaves like 2 in realShow but is reported as tab_optional.
     */
    public final int dialogType;
    public final FrameLayout maleContainer;
    public final FrameLayout femaleContainer;
    public ImageView maleCheckBox;
    public ImageView femaleCheckBox;
    public final TextView maleText;
    public TextView femaleText;
    public TextView saveButton;
    public ImageView closeButton;
    /**
     * Set only by ConfirmClickListener, just before it dismisses; it decides which event
     * realDismiss sends.
     */
    public boolean saved;

    @Override
    public void realDismiss() {
        // The parent dismiss runs first; the event is reported afterwards, in both branches.
        super.realDismiss();
        if (!saved) {
            boolean maleSelected = this.maleSelected;
            boolean femaleSelected = this.femaleSelected;
            int currentType = this.dialogType;
            // Any type other than 2 is reported as tab_optional; for example, 0 gives
            // tab_optional.
            String type = new String(currentType != 2 ? "tab_optional" : "tab_required");
            String tabName = this.getTabName();
            // Maps the selection to both, male or female, or to an empty string when nothing is
            // selected.
            String gender = maleSelected && femaleSelected ? "both" : (maleSelected ? "male" : (femaleSelected ? "female" : ""));
            // clicked_content is close here because saved stayed false: any dismiss that
            // ConfirmClickListener did not start ends up in this branch.
            Params params = CommonHelper.newTwoPairEntry("popup_type", "gender", "clicked_content", "close");
            params.put("gender", gender);
            params.put("type", type);
            params.put("tab_name", tabName);
            ReportManager.reportEvent("cold_start_gender_popup_click", params);
        } else {
            boolean maleSelected = this.maleSelected;
            boolean femaleSelected = this.femaleSelected;
            int currentType = this.dialogType;
            String type = new String(currentType != 2 ? "tab_optional" : "tab_required");
            String tabName = this.getTabName();
            String gender = maleSelected && femaleSelected ? "both" : (maleSelected ? "male" : (femaleSelected ? "female" : ""));
            // Same event as the close branch, except that clicked_content is next.
            Params params = CommonHelper.newTwoPairEntry("popup_type", "gender", "clicked_content", "next");
            params.put("gender", gender);
            params.put("type", type);
            params.put("tab_name", tabName);
            ReportManager.reportEvent("cold_start_gender_popup_click", params);
        }
    }

    @Override
    public void realShow() {
        Window window = this.getWindow();
        // Without a window, nothing is styled, no show event is reported and super.realShow is not
        // reached.
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the dialog spans the full width, fits its
        // content's height and sits at the bottom.
        params.width = -1;
        params.height = -2;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        window.setWindowAnimations(R.style.picker_view_slide_anim);
        window.setDimAmount(0.5f);

        // Any nonzero type blocks both back-press and outside-touch cancellation. Type 0 enables
        // outside touch and leaves cancelable as it was.
        if (dialogType != 0) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else {
            setCanceledOnTouchOutside(true);
        }

        String type = dialogType == 2 ? "tab_required" : "tab_optional";
        String tabName = this.getTabName();

        Params reportParams = CommonHelper.newTwoPairEntry("type", type, "popup_type", "gender");
        reportParams.put("tab_name", tabName);
        // Reported before super.realShow, so the show event is sent before the parent shows the
        // dialog.
        ReportManager.reportEvent("cold_start_gender_popup_show", reportParams);

        super.realShow();
    }

    public final String getTabName() {
        // The tab name comes from the last visible activity. It is an empty string when that
        // activity is null or is not the main activity.
        Activity mainActivity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        MainFragmentActivity mainActivityRef = mainActivity instanceof MainFragmentActivity ? (MainFragmentActivity) mainActivity : null;
        return mainActivityRef != null ? mainActivityRef.currentTabName() : "";
    }

    public GenderPreferenceDialog(Context context, int dialogType, AgeFlowType ageFlow, int defaultStyle) {
        super(context, R.style.CommonDialog);
        // bit 2 of the mask: use the default dialog type
        dialogType = ((defaultStyle & 2) != 0) ? 2 : dialogType;
        Intrinsics.checkNotNullParameter(context, "context");
        // Stores the possibly overridden type. With defaultStyle 4, 4 & 2 is 0 and the caller's
        // type is kept; with 6, it would become 2.
        this.dialogType = dialogType;

        LogUtils2.infoLogAlt("GenderPreferenceCollect", CommonHelper.concatInt("dialog type = ", this.dialogType));

        // This must come before the lookups below: each findViewById result is null-checked and
        // would throw without the inflated layout.
        this.setContentView(R.layout.layout_gender_preference_collect_dialog);

        View maleContainerView = this.findViewById(R.id.male_container);
        Intrinsics.checkNotNullExpressionValue(maleContainerView, "findViewById(R.id.male_container)");
        maleContainer = (FrameLayout) maleContainerView;
        View femaleContainerView = this.findViewById(R.id.female_container);
        Intrinsics.checkNotNullExpressionValue(femaleContainerView, "findViewById(R.id.female_container)");
        femaleContainer = (FrameLayout) femaleContainerView;
        View maleCheckBoxView = this.findViewById(R.id.male_check_box);
        Intrinsics.checkNotNullExpressionValue(maleCheckBoxView, "findViewById(R.id.male_check_box)");
        maleCheckBox = (ImageView) maleCheckBoxView;
        View femaleCheckBoxView = this.findViewById(R.id.female_check_box);
        Intrinsics.checkNotNullExpressionValue(femaleCheckBoxView, "findViewById(R.id.female_check_box)");
        femaleCheckBox = (ImageView) femaleCheckBoxView;
        View maleTextView = this.findViewById(R.id.tv_male);
        Intrinsics.checkNotNullExpressionValue(maleTextView, "findViewById(R.id.tv_male)");
        maleText = (TextView) maleTextView;
        View femaleTextView = this.findViewById(R.id.tv_female);
        Intrinsics.checkNotNullExpressionValue(femaleTextView, "findViewById(R.id.tv_female)");
        femaleText = (TextView) femaleTextView;
        View saveButtonView = this.findViewById(R.id.btn_save);
        Intrinsics.checkNotNullExpressionValue(saveButtonView, "findViewById(R.id.btn_save)");
        saveButton = (TextView) saveButtonView;
        View closeButtonView = this.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(closeButtonView, "findViewById(R.id.iv_close)");
        closeButton = (ImageView) closeButtonView;

        // Labels are read from the helper's own fields, and a null label becomes empty text.
        maleText.setText(GenderPreferenceHelper.getInstance().maleLabel != null ? GenderPreferenceHelper.getInstance().maleLabel : "");
        femaleText.setText( GenderPreferenceHelper.getInstance().femaleLabel != null ? GenderPreferenceHelper.getInstance().femaleLabel : "");

        // Draws both options unselected. The first argument is true for the male views and false
        // for the female ones, as in the click listeners.
        GenderPreferenceHelper.getInstance().updateGenderViews(true, maleSelected, maleText, maleCheckBox);
        GenderPreferenceHelper.getInstance().updateGenderViews(false, femaleSelected, femaleText, femaleCheckBox);
        // The save button stays disabled until a toggle selects at least one gender.
        saveButton.setEnabled(false);

        GenderPreferenceHelper.getInstance().centerTextOnPreDraw(femaleText);
        GenderPreferenceHelper.getInstance().centerTextOnPreDraw(maleText);

        // Since realShow also blocks cancelling, the required dialog offers no close control.
        if (dialogType == 2) {
            // The close button keeps its layout space but cannot be seen.
            closeButton.setVisibility(View.INVISIBLE);
        }

        Observable saveClicks = ClickObservables.clicks(saveButton);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // throttleFirst keeps the first click in each 500 ms window and drops the rest, so a
        // double tap saves or closes only once.
        saveClicks.throttleFirst(500L, unit).subscribe((Consumer) (new ConfirmClickListener(this)));
        ClickObservables.clicks(closeButton).throttleFirst(500L, unit).subscribe((Consumer) (new CloseClickListener(this)));


        // The option containers use SingleViewClickSource with the same 500 ms throttle, so a
        // quick second tap does not toggle the option back.
        ClickObservables.SingleViewClickSource maleClickSource = new ClickObservables.SingleViewClickSource((View) maleContainer);
        Observable maleClicks = Observable.create(maleClickSource);
        maleClicks.throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Consumer) (new MaleClickListener(this)));

        ClickObservables.SingleViewClickSource femaleClickSource = new ClickObservables.SingleViewClickSource((View) femaleContainer);
        Observable femaleClicks = Observable.create(femaleClickSource);
        femaleClicks.throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe((Consumer) (new FemaleClickListener(this)));
    }
}
