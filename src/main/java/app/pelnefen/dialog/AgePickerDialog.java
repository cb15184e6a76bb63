/*
 * Builds a bottom-sheet dialog where the user picks an age range on a wheel and may tick male,
 * female or both, then hands the choice to one of two callbacks. The constructor inflates one of
 * two layouts and wires the pieces together: the wheel goes to AgeSelectDispatcher, and the gender
 * rows and the close and confirm buttons go to throttled click handlers in this package. Those
 * handlers read or flip this dialog's public fields. Each age selection and each gender toggle
 * calls refreshConfirmState, so the confirm button follows the current state. The policy links in
 * the bottom tips run TermsAgeClickAction and PrivacyAgeClickAction.
 */
package app.pelnefen.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.jalrimex.AgeFlowType;
import app.common.ui.dialog.QueueDialog;
import app.consent.ui.LoginPolicyText;
import app.debug.DebugSettings;
import app.gender.pref.GenderPreferenceHelper;
import app.image.ClickObservables;
import app.image.ScreenUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AgePickerDialog extends QueueDialog {
   /**
    * True for the AgeRangeWithOptionalGender flow. It picks the newer layout and lets confirm
    * enable with no gender ticked.
    */
   public final boolean optionalGender;

   /**
    * Either callback may be null when its bit in defaultMask is set; the click handlers then skip
    * the call.
    */
   public final Function2<AgeRange, NovelGender, Unit> confirmCallback;
   public final Function2<AgeRange, NovelGender, Unit> closeCallback;

   public ViewGroup dialogRoot;
   public ImageView closeButton;
   public AgePickerSelector agePicker;

   public final FrameLayout maleContainer;
   public final FrameLayout femaleContainer;
   public ImageView maleCheckBox;
   public ImageView femaleCheckBox;
   public final TextView maleText;
   public TextView femaleText;

   /**
    * Both flags start false, and the toggle handlers flip them on each accepted tap.
    */
   public boolean maleChecked;
   public boolean femaleChecked;
   public TextView confirmButton;


    public AgePickerDialog(Activity activity, Function2 confirmFn, Function2 closeFn, AgePickerSelector.OnAgeSelectListener ageSelectFn,

    AgeFlowType pelneFenType, int defaultMask) {

        super(activity, R.style.PelneFenPickerWithGenderStyle);

        Intrinsics.checkNotNullParameter(activity, "activity");

        Intrinsics.checkNotNullParameter(pelneFenType, "pelneFenType");

        // Bits 2 and 4 of defaultMask leave the callbacks unset
        Function2 confirm = (defaultMask & 2) != 0 ? null : confirmFn;
        // For example, a mask of 6 drops both callbacks, 2 drops only confirm, and 0 keeps both.
        Function2 close = (defaultMask & 4) != 0 ? null : closeFn;

        confirmCallback = confirm;

        closeCallback = close;

       optionalGender = pelneFenType == AgeFlowType.AgeRangeWithOptionalGender;

   // Both layouts must contain every view id looked up below, since the fields are used without
   // null checks.
   setContentView(optionalGender ? R.layout.pickerview_age_with_gender_new_style : R.layout.pickerview_age_with_gender);

       dialogRoot = findViewById(R.id.dialog_root);

       closeButton = findViewById(R.id.iv_close);
       AgePickerSelector wheel = findViewById(R.id.age_picker_selector);

       // The dispatcher gets a null delegate, so a wheel selection only re-evaluates the confirm
       // button.
       wheel.setAgeSelectListener(new AgeSelectDispatcher(null, this));

       agePicker = wheel;

       maleContainer = findViewById(R.id.male_container);

       femaleContainer = findViewById(R.id.female_container);

       maleCheckBox = findViewById(R.id.male_check_box);

       femaleCheckBox = findViewById(R.id.female_check_box);

       maleText = findViewById(R.id.tv_male);

       femaleText = findViewById(R.id.tv_female);

       confirmButton = findViewById(R.id.confirm_button);

       TextView tips = findViewById(R.id.tv_bottom_tips);
       // Each policy link opens its page and reports the click together with the wheel's range at
       // the time of the tap.
       LoginPolicyText.bindPolicyLinks(
           tips,
           new TermsAgeClickAction(this),
           new PrivacyAgeClickAction(this)
       );

       femaleText.setText(getContext().getString(R.string.reading_preference_female));
       maleText.setText(getContext().getString(R.string.reading_preference_male));
       GenderPreferenceHelper.getInstance().centerTextOnPreDraw(femaleText);
       GenderPreferenceHelper.getInstance().centerTextOnPreDraw(maleText);

        // Screens under 360dp, or the debug switch, get the compact gender row
        boolean smallScreen = (!DebugSettings.getInstance().smallScreenDebug
                && ScreenUtils.pxToDp(BaseApplication.getAppContext(),
                ScreenUtils.getScreenHeight(BaseApplication.getAppContext())) >= 360) ? false : true;

       // The check uses the screen height, not the width. Only the male label shrinks to 12sp, and
       // the 12dp end margin is applied only when the container's params are LinearLayout params.
       if (smallScreen) {

           maleText.setTextSize(12f);

           ViewGroup.LayoutParams maleParams = maleContainer.getLayoutParams();

           LinearLayout.LayoutParams marginParams = maleParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) maleParams : null;

           if (marginParams != null) {
               marginParams.setMarginEnd(ScreenUtils.dp2px(12f));
           }
       }

       // Each click stream keeps the first tap in any 500 ms window and drops the rest, so a quick
       // double tap toggles a gender once instead of twice.
       Observable.create(new ClickObservables.SingleViewClickSource(maleContainer))
               .throttleFirst(500L, TimeUnit.MILLISECONDS)
               .subscribe(new MaleToggleHandler(this));
       Observable.create(new ClickObservables.SingleViewClickSource(femaleContainer))
               .throttleFirst(500L, TimeUnit.MILLISECONDS)
               .subscribe(new FemaleToggleHandler(this));
       ClickObservables.clicks(closeButton)
               .throttleFirst(500L, TimeUnit.MILLISECONDS)
               .subscribe(new CloseClickHandler(this));
       // Until the first selection or toggle, the confirm button keeps the enabled state from the
       // layout, because refreshConfirmState is not called in the constructor.
       ClickObservables.clicks(confirmButton)
               .throttleFirst(500L, TimeUnit.MILLISECONDS)
               .subscribe(new ConfirmClickHandler(this));
   }


    /**
     * Returns null when neither box is ticked; otherwise the helper maps the two flags, including
     * both ticked, to a NovelGender.
     */
    public final NovelGender getSelectedGender() {

       if (!maleChecked && !femaleChecked) {

           return null;

       } else {

           return GenderPreferenceHelper.getInstance().toNovelGender(maleChecked, femaleChecked);

       }

   }


    /**
     * Confirm is disabled for the Unknown and NoFilter ranges whatever the gender. For any other
     * range it is enabled when gender is optional or at least one box is ticked. For example, with
     * a valid range and nothing ticked, the optional flow gives enabled and the required flow
     * gives disabled.
     */
    public final void refreshConfirmState() {

        NovelGender gender = getSelectedGender();


        AgeRange ageRange = agePicker.getAgeRange();

       if (ageRange == AgeRange.Unknown || ageRange == AgeRange.NoFilter) {

           confirmButton.setEnabled(false);

       } else {

           if (!optionalGender && gender == null) {

               confirmButton.setEnabled(false);

           } else {

               confirmButton.setEnabled(true);

           }

       }

   }


    /**
     * Lays the window out full width with wrap-content height at the bottom, slides it in and dims
     * the screen by half. Back presses and outside touches do not dismiss it. With no window,
     * nothing is shown.
     */
    @Override
    public void realShow() {

       Window window = this.getWindow();

       if (window != null) {

           WindowManager.LayoutParams params = window.getAttributes();

           params.width = -1;

           params.height = -2;

           // The full-width sheet sits on the bottom edge.
           params.gravity = Gravity.BOTTOM;

           window.setAttributes(params);

           window.setWindowAnimations(R.style.picker_view_slide_anim);

           window.setDimAmount(0.5f);

           setCanceledOnTouchOutside(false);

           setCancelable(false);

           super.realShow();

       }

   }


    /**
     * Static accessor that the terms and privacy click actions use to read the wheel's current
     * range.
     */
    public static final AgeRange access$getCurrentAgeRange(AgePickerDialog dialog) {
        return dialog.agePicker.getAgeRange();
    }
}
