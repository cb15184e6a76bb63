// Stand-in for com.bytedance.hybrid.spark.page.SparkPopup (the hybrid container's bottom or center
// popup), written from its callers: a dialog fragment that holds one SparkView.
package com.bytedance.hybrid.spark.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.bytedance.hybrid.spark.SparkContext;

public class SparkPopup extends DialogFragment {
    protected SparkView sparkView;
    protected SparkContext sparkContext;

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

    @Override
    public void onDestroyView() {
        if (sparkView != null) {
            sparkView.destroy();
        }
        super.onDestroyView();
    }
}
