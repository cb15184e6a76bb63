/*
 * Popup menu with a block entry and a report entry, inflated from a layout and given a shadow
 * background. Both groups pass their clicks through AppUtils.setClickWithFeedback to onClick.
 * onClick reports index 0 for block_group or 1 for report_group to the listener, if one is set,
 * and then dismisses the popup.
 */
package feature.mine.report.dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.mine.R;

public final class ReportMenuPopup extends PopupWindow implements View.OnClickListener {
    public final Activity activity;

    /**
     * Public and mutable; it must be set before the user taps, because with a null listener a tap
     * only closes the popup.
     */
    public OnItemSelectedListener listener;

    public interface OnItemSelectedListener{
        void onItemSelected(int selectedIndex);
    }

    public ReportMenuPopup(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent, so the root's layout params from the XML are not applied, and
        // the WRAP_CONTENT size set below governs the popup.
        View rootView = inflater.inflate(R.layout.layout_object_edit_switch_window, null);
        setContentView(rootView);
        setElevation(30.0f);
        setBackgroundDrawable(ContextCompat.getDrawable(BaseApplication.getAppContext(), R.drawable.shadow_common_edit_switch_window));
        // Being both outside-touchable and focusable lets a tap outside the popup close it.
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = this.getContentView().findViewById(R.id.block_group);
        Integer zero = 0;
        if (view != null) {
            // Both groups receive identical arguments, with this popup as the click target.
            AppUtils.setClickWithFeedback(view, this, zero, 0.0F, 0, null, null, 60);
         }

        view = this.getContentView().findViewById(R.id.report_group);
        if (view != null) {
            AppUtils.setClickWithFeedback(view, this, zero, 0.0F, 0, null, null, 60);
         }
    }

    @Override
    public void onClick(View v) {
        // The id is boxed so that a null view leaves clickId null; that click is ignored, as is
        // any id other than the two groups.
        Integer clickId = v != null ? v.getId() : null;
        if (clickId != null && clickId == R.id.block_group) {
            if (listener != null) {
                listener.onItemSelected(0);
            }
            this.dismiss();
        } else if (clickId != null && clickId == R.id.report_group) {
            if (listener != null) {
                listener.onItemSelected(1);
            }
            this.dismiss();
        }
    }
}
