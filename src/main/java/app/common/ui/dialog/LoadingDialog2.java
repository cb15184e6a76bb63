/*
 * Shows a loading dialog in a fixed style and layout, with a tip line filled from the public
 * message field when the dialog's content is created.
 */
package app.common.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.baselib.R;

/**
 * 一个通用的没有按钮的dialog
 */
public class LoadingDialog2 extends app.base.widget.dialog.AbsLoadingDialog {
    public String message;
    public LoadingDialog2(Context context) {
        super(context, R.style.SimpleLoadingDialog);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.widget_simple_loading_dialog);

        TextView tipTextView = findViewById(R.id.tipTextView);
        // message is read only here, so it has to be set before the dialog is first created; null
        // or empty hides the tip.
        if (TextUtils.isEmpty(message)) {
            tipTextView.setVisibility(View.GONE);
        }
        else {
            tipTextView.setText(message);
            tipTextView.setVisibility(View.VISIBLE);
        }
    }
}
