package app.pelnefen.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.common.ui.dialog.QueueDialog;
import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.widget.agepicker.AgePickerSelector;

import ebooks.reader.mytopia.R;

/**
 * The age range dialog of the profile and settings pages: the user picks a range on the age
 * picker and confirms with "done" (the next listener gets the picked AgeRange), or cancels (the
 * close listener gets the range the dialog opened with). With showRemainCount the subtitle tells
 * how many changes are left.
 */
public class AgeInfoProvider extends QueueDialog {

    /** Hears the dialog's buttons; arg is the AgeRange. Implement either method. */
    public interface AgeSelectDialogListener {
        default void onButtonClicked(AgeInfoProvider dialog, Object arg) {
        }

        default void onAgeSelected(AgeInfoProvider dialog, Object arg) {
            onButtonClicked(dialog, arg);
        }
    }

    public static class Builder {
        public int mode;
        /** Where the dialog was opened from: 1 is the first launch, else the profile settings page. */
        public int source;
        public boolean showRemainCount;
        public int remainCount;
        public boolean cancelable = true;
        public AgeRange ageRange = AgeRange.Unknown;
        public AgeSelectDialogListener closeListener;
        public AgeSelectDialogListener nextListener;

        public Builder setOnCloseListener(AgeSelectDialogListener listener) {
            closeListener = listener;
            return this;
        }

        public Builder setOnNextListener(AgeSelectDialogListener listener) {
            nextListener = listener;
            return this;
        }

        public AgeInfoProvider build(Activity activity) {
            return new AgeInfoProvider(activity, this);
        }
    }

    public final Builder builder;
    public final AgePickerSelector agePicker;
    public final TextView doneButton;

    public AgeInfoProvider(Activity activity, Builder builder) {
        super(activity, R.style.PelneFenPickerWithGenderStyle);
        this.builder = builder;
        setContentView(R.layout.layout_age_range_picker_page);
        setCancelable(builder.cancelable);
        agePicker = findViewById(R.id.age_range_picker);
        doneButton = findViewById(R.id.tv_done);
        TextView subTitle = findViewById(R.id.tv_sub_title_page2);
        if (builder.showRemainCount && subTitle != null) {
            subTitle.setText(activity.getString(R.string.profile_edit_agerange_popup_lefttime, String.valueOf(builder.remainCount)));
        }
        if (builder.ageRange != null && builder.ageRange != AgeRange.Unknown) {
            agePicker.setDefaultAgeRange(builder.ageRange);
        }
        doneButton.setEnabled(agePicker.getAgeRange() != AgeRange.Unknown);
        agePicker.setAgeSelectListener(range -> doneButton.setEnabled(range != AgeRange.Unknown));
        doneButton.setOnClickListener(v -> {
            if (builder.nextListener != null) {
                builder.nextListener.onAgeSelected(this, agePicker.getAgeRange());
            }
        });
        setOnCancelListener(d -> {
            if (builder.closeListener != null) {
                builder.closeListener.onAgeSelected(this, builder.ageRange);
            }
        });
    }

    /** Shows the option for range with the text resId (e.g. the 16-17 range where a region has it). */
    public void addAgeRangeOption(AgeRange range, int resId) {
        agePicker.setRangeText(range, resId);
    }

    public void addOption(AgeRange range, int resId) {
        addAgeRangeOption(range, resId);
    }

    public AgeRange getAgeRange() {
        return agePicker.getAgeRange();
    }

    public void dismissDialog() {
        dismiss();
    }
}
