// Stand-in for com.bytedance.hybrid.spark.page.SparkPopup (the hybrid container's bottom or center
// popup), written from its callers: a dialog fragment that holds one SparkView.
package com.bytedance.hybrid.spark.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;

public class SparkPopup extends DialogFragment {
    protected SparkView sparkView;
    protected SparkContext sparkContext;
    /** The drag handle above a bottom sheet, or null for a center popup. */
    public SheetHandle sheetHandle;
    public BottomSheetBehavior<View> bottomSheetBehavior = new BottomSheetBehavior<>();
    public final PopupParams popupParams = new PopupParams();
    /** The last expand (3) or half-screen (4) state reported to the page, or 0. */
    public int currentSlideStateFlag;
    /** Whether the sheet follows the soft keyboard. */
    public boolean keyboardObserving = true;

    /** How the popup was asked to behave. */
    public static class PopupParams {
        /** Once expanded, the sheet can no longer be hidden or dragged. */
        public boolean lockOnFullScreen;
    }

    /** The drag handle of a bottom sheet, with the host's own sheet callback if it set one. */
    public static class SheetHandle extends View {
        public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;

        public SheetHandle(android.content.Context context) {
            super(context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sparkContext = getArguments() != null ? getArguments().getParcelable("sparkContext") : null;
        sparkView = new SparkView(inflater.getContext());
        if (sparkContext != null) {
            sparkView.bindSparkContext(sparkContext);
        }
        return sparkView;
    }

    public SparkView getSparkView() {
        return sparkView;
    }

    public SparkContext getSparkContext() {
        return sparkContext;
    }

    /** A swipe down closed the popup. */
    public void onBottomDismiss() {
        dismissAllowingStateLoss();
    }

    /** A swipe down closed the popup; fromUser tells whether the user swiped it. */
    public void onBottomDismiss(boolean fromUser) {
        onBottomDismiss();
    }

    /** Starts or stops following the soft keyboard. */
    public void keyboardObserver(boolean observe) {
        keyboardObserving = observe;
    }

    @Override
    public void onDestroyView() {
        if (sparkView != null) {
            sparkView.destroy();
        }
        super.onDestroyView();
    }
}
